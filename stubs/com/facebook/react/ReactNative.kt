// Stand-ins for React Native's application, host and package types. React Native's JS engine and
// bridge are native code that can't load on a JVM: the host makes the React context and its
// packages' native modules, and the activity shows a plain root view for the main component.
package com.facebook.react

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.widget.FrameLayout
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext

interface ReactApplication {
  val reactNativeHost: ReactNativeHost
  val reactHost: ReactHost?
}

/** The new architecture's host, which this app leaves off. */
interface ReactHost

interface ReactPackage {
  /**
   * There is no createViewManagers, which React Native's ReactPackage also requires.
   */
  fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule>
}

abstract class ReactNativeHost protected constructor(private val application: Application) {
  abstract fun getPackages(): List<ReactPackage>

  abstract fun getJSMainModuleName(): String

  abstract fun getUseDeveloperSupport(): Boolean

  /** Made on first use, with the native modules of every package. */
  val reactContext: ReactApplicationContext by lazy {
    // Built at once with no JavaScript, unlike React Native, which makes its context after loading
    // the bundle in the background.
    ReactApplicationContext(application).also { context ->
      getPackages().flatMap { it.createNativeModules(context) }.forEach(context::addNativeModule)
    }
  }
}

open class ReactActivityDelegate(private val activity: Activity, private val componentName: String?) {
  open fun getMainComponentName(): String? = componentName

  open fun onCreate(savedInstanceState: Bundle?) {
    (activity.application as ReactApplication).reactNativeHost.reactContext
    activity.setContentView(FrameLayout(activity).apply { tag = getMainComponentName() })
  }
}
