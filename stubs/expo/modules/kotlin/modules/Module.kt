// Stand-in for Expo's Module and its definition builder, with the declarations its modules use.
package expo.modules.kotlin.modules

import expo.modules.kotlin.AppContext
import expo.modules.kotlin.Promise

abstract class Module {
  lateinit var appContext: AppContext

  abstract fun definition(): ModuleDefinitionData

  /** Hands the event to the JavaScript side. */
  fun sendEvent(name: String, body: Map<String, Any?>?) {
    appContext.eventListener?.accept(name, body)
  }
}

class ModuleDefinitionData(val name: String, val functions: Map<String, (List<Any?>, Promise) -> Any?>)

@Suppress("FunctionName")
class ModuleDefinitionBuilder {
  private var name = ""
  private val functions = HashMap<String, (List<Any?>, Promise) -> Any?>()

  fun Name(name: String) {
    this.name = name
  }

  /** Declares the events the module sends; the JavaScript side may listen to any of them. */
  fun Events(vararg events: String) {}

  fun AsyncFunction(name: String, body: (Promise) -> Unit) {
    functions[name] = { _, promise -> body(promise); null }
  }

  fun AsyncFunction(name: String, body: (String?, Promise) -> Unit) {
    // Extra arguments are ignored here, whereas Expo rejects a call with more arguments than the
    // function declares.
    functions[name] = { args, promise -> body(args.getOrNull(0) as String?, promise); null }
  }

  fun Function(name: String, body: () -> Any?) {
    functions[name] = { _, _ -> body() }
  }

  fun build() = ModuleDefinitionData(name, functions)
}

@Suppress("FunctionName")
fun Module.ModuleDefinition(block: ModuleDefinitionBuilder.() -> Unit) =
    ModuleDefinitionBuilder().apply(block).build()
