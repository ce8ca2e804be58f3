/*
 * Gives the two React packages whose native modules the React context registers: the audio session
 * package and Expo's package, which wraps the modules ExpoModulesPackageList names.
 */
package com.facebook.react;

import com.obtalor.audiosessionmanager.AudioSessionManagerPackage;
import expo.modules.ExpoModulesPackage;
import java.util.Arrays;
import java.util.List;

/** The app's React packages, as autolinking lists them. */
public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {}

  public List<ReactPackage> getPackages() {
    return Arrays.asList(new AudioSessionManagerPackage(), new ExpoModulesPackage());
  }
}
