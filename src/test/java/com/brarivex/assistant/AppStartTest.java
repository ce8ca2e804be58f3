/*
 * Robolectric tests of start-up. They check that the application is MainApplication and that its
 * React context holds both packages' modules by name. They also check that the main activity puts
 * the tagged main component view under the content root with AppTheme, and that Back finishes the
 * activity on the default SDK but moves the task back on API 30.
 */
package com.brarivex.assistant;

import static com.brarivex.assistant.AssistantStart.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  private MainActivity launch() {
    return Robolectric.buildActivity(MainActivity.class).setup().get();
  }

  @Test
  public void startUpMakesMainApplicationWithTheModulesOfPackageList() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
    // The first module call builds the React context, and with it every package's modules.
    assertEquals("AudioSessionManager", module("AudioSessionManager").getName());
    assertEquals("BackgroundTaskManager", module("BackgroundTaskManager").getName());
  }

  @Test
  public void mainScreenShowsTheMainComponentInTheAppTheme() {
    MainActivity activity = launch();
    // The delegate's root view carries the main component's name as its tag, which is how the test
    // tells which component is shown.
    assertEquals("main", ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getTag());
    assertEquals(R.style.AppTheme, activity.getThemeResId());
  }

  @Test
  public void backFinishesOnSdk35AndMovesTheTaskBackOnApi30() {
    MainActivity activity = launch();
    activity.onBackPressed();
    assertTrue(activity.isFinishing());

    // Set before the second launch so that activity is created and handles Back as on API 30 (R),
    // while the first ran on the runner's default SDK.
    ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
    MainActivity old = launch();
    old.onBackPressed();
    assertTrue(shadowOf(old).isTaskMovedToBack());
    assertFalse(old.isFinishing());
  }
}
