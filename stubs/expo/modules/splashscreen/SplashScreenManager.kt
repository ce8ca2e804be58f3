// Stand-in for Expo's splash screen: the launch theme gives way to the application's theme.
package expo.modules.splashscreen

import android.app.Activity

object SplashScreenManager {
  fun registerOnActivity(activity: Activity) {
    // Only applies the app theme and shows no splash screen, unlike Expo's manager.
    activity.setTheme(activity.applicationInfo.theme)
  }
}
