// Stand-ins for Expo's host and activity wrappers, which hand every call on to what they wrap,
// its lifecycle dispatcher, and its package of the modules that ExpoModulesPackageList names.
package expo.modules

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactHost
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.kotlin.AppContext
import expo.modules.kotlin.ModuleHolder

class ReactNativeHostWrapper(application: Application, private val host: ReactNativeHost) :
    ReactNativeHost(application) {
  override fun getPackages() = host.getPackages()

  override fun getJSMainModuleName() = host.getJSMainModuleName()

  override fun getUseDeveloperSupport() = host.getUseDeveloperSupport()

  companion object {
    // Ignores both arguments and returns an empty host, unlike Expo, which builds React Native's
    // new-architecture host from them.
    fun createReactHost(context: Context, reactNativeHost: ReactNativeHost): ReactHost =
        object : ReactHost {}
  }
}

class ReactActivityDelegateWrapper(
    activity: ReactActivity,
    isNewArchitectureEnabled: Boolean,
    private val delegate: ReactActivityDelegate
) : ReactActivityDelegate(activity, null) {
  override fun getMainComponentName() = delegate.getMainComponentName()

  /**
   * Only onCreate is forwarded, unlike Expo's wrapper, which forwards every lifecycle call.
   */
  override fun onCreate(savedInstanceState: Bundle?) = delegate.onCreate(savedInstanceState)
}

/** Expo hands these only to its packages' lifecycle listeners: no package here has one. */
object ApplicationLifecycleDispatcher {
  fun onApplicationCreate(application: Application) {}

  fun onConfigurationChanged(application: Application, newConfig: Configuration) {}
}

class ExpoModulesPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
    val appContext = AppContext(reactContext)
    return ExpoModulesPackageList.getModulesList().map { moduleClass ->
      ModuleHolder(moduleClass.getDeclaredConstructor().newInstance().also { it.appContext = appContext })
    }
  }
}
