// Stand-ins for Expo's AppContext, Promise and ModuleHolder: a module as React Native's bridge
// reaches it, by the name its definition gives; a call runs the function the definition declares.
package expo.modules.kotlin

import android.content.Context
import com.facebook.react.bridge.NativeModule
import expo.modules.kotlin.modules.Module
import java.util.function.BiConsumer

class AppContext(val reactContext: Context?) {
  /** The JavaScript side's listener to the events that modules send. */
  var eventListener: BiConsumer<String, Map<String, Any?>?>? = null
}

interface Promise {
  fun resolve(value: Any?)

  fun reject(code: String, message: String?, cause: Throwable?)
}

class ModuleHolder(val module: Module) : NativeModule {
  private val definition = module.definition()

  override fun getName() = definition.name

  override fun invoke(method: String, args: List<Any?>, promise: com.facebook.react.bridge.Promise): Any? {
    // Arguments reach the function as given, unlike Expo, which converts each one to its declared
    // type.
    val function = definition.functions[method] ?: throw NoSuchMethodException("${getName()}.$method")
    return function(args, object : Promise {
      override fun resolve(value: Any?) = promise.resolve(value)

      override fun reject(code: String, message: String?, cause: Throwable?) =
          promise.reject(code, message, cause)
    })
  }
}
