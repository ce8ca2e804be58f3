// Stand-ins for React Native's bridge types: a call from the JavaScript side names a module and a
// method, and gets back what a synchronous method returns or what its Promise was settled with.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReactMethod(val isBlockingSynchronousMethod: Boolean = false)

interface Promise {
  fun resolve(value: Any?)

  fun reject(message: String)

  fun reject(code: String, message: String?, throwable: Throwable?)
}

class PromiseImpl : Promise {
  /**
   * Keeps the outcome in fields, unlike React Native's PromiseImpl, which passes it to JavaScript
   * callbacks.
   */
  @JvmField var rejected = false
  @JvmField var value: Any? = null
  @JvmField var code: String? = null
  @JvmField var message: String? = null

  override fun resolve(value: Any?) {
    this.value = value
  }

  override fun reject(message: String) = reject("EUNSPECIFIED", message, null)

  override fun reject(code: String, message: String?, throwable: Throwable?) {
    rejected = true
    this.code = code
    this.message = message
  }
}

interface NativeModule {
  fun getName(): String

  /** Runs a call from the JavaScript side; NoSuchMethodException for an unknown method. */
  @Throws(Exception::class)
  fun invoke(method: String, args: List<Any?>, promise: Promise): Any?
}

class ReactApplicationContext(base: Context) : ContextWrapper(base) {
  private val nativeModules = LinkedHashMap<String, NativeModule>()

  fun getNativeModule(moduleName: String): NativeModule? = nativeModules[moduleName]

  fun addNativeModule(module: NativeModule) {
    nativeModules[module.getName()] = module
  }
}

abstract class ReactContextBaseJavaModule(reactContext: ReactApplicationContext) : NativeModule {
  /** The @ReactMethod of that name, with the Promise last where it takes one. */
  override fun invoke(method: String, args: List<Any?>, promise: Promise): Any? {
    val target = javaClass.methods.firstOrNull {
      it.name == method && it.isAnnotationPresent(ReactMethod::class.java)
    } ?: throw NoSuchMethodException("${getName()}.$method")
    val all = if (target.parameterTypes.lastOrNull() == Promise::class.java) args + promise else args
    // Arguments pass as given, unlike React Native, which converts JavaScript values to each
    // parameter's type.
    return target.invoke(this, *all.toTypedArray())
      .takeIf { target.getAnnotation(ReactMethod::class.java).isBlockingSynchronousMethod }
  }
}
