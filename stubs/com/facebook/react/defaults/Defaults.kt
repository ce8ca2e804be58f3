// Stand-ins for React Native's default host and activity delegate; the new architecture is off.
package com.facebook.react.defaults

import android.app.Application
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.ReactNativeHost

abstract class DefaultReactNativeHost protected constructor(application: Application) :
    ReactNativeHost(application) {
  open val isNewArchEnabled: Boolean = false
  open val isHermesEnabled: Boolean = true
}

/**
 * Ignores fabricEnabled, which React Native's delegate uses to turn on Fabric rendering.
 */
open class DefaultReactActivityDelegate(
    activity: ReactActivity,
    mainComponentName: String?,
    fabricEnabled: Boolean
) : ReactActivityDelegate(activity, mainComponentName)

object DefaultNewArchitectureEntryPoint {
  val fabricEnabled: Boolean = false
}
