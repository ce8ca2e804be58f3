/*
 * Names the Expo module classes to create, here only the background task manager's, which
 * ExpoModulesPackage instantiates through their no-argument constructors.
 */
package expo.modules;

import expo.modules.backgroundtaskmanager.BackgroundTaskManagerModule;
import expo.modules.kotlin.modules.Module;
import java.util.Collections;
import java.util.List;

/** The app's Expo modules, as autolinking lists them. */
public class ExpoModulesPackageList {
  public static List<Class<? extends Module>> getModulesList() {
    return Collections.singletonList(BackgroundTaskManagerModule.class);
  }
}
