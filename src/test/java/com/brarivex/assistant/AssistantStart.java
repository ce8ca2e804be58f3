/*
 * Boots the app under Robolectric and lets a text script on standard input act as the JavaScript
 * side. Each line names Module.method and its arguments, the call goes through the module's
 * invoke, and the outcome is printed. Events sent by Expo modules are printed as they arrive.
 * After each call, runServices plays Android's part by creating a service the app asked to start
 * and destroying one it asked to stop. The static helpers module, expoAppContext and call are
 * shared with the other tests, and main runs this class's single test through JUnit.
 */
package com.brarivex.assistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.view.ViewGroup;
import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.ModuleHolder;
import java.util.Arrays;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

/** Launches the app under Robolectric and plays its JavaScript side from standard input. */
@RunWith(RobolectricTestRunner.class)
public class AssistantStart {
  /**
   * The one service created here and not yet destroyed, or null when none runs; only one service
   * is tracked at a time.
   */
  private ServiceController<? extends Service> service;

  public static void main(String[] args) {
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    Result result = JUnitCore.runClasses(AssistantStart.class);
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    // Exit code 0 when every test passed and 1 otherwise, so a calling script can check the run.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  public static NativeModule module(String name) {
    ReactApplication app = (ReactApplication) RuntimeEnvironment.getApplication();
    // Null for a name no package registered, and callers check for that.
    return app.getReactNativeHost().getReactContext().getNativeModule(name);
  }

  /** Where the JavaScript side listens to the Expo modules' events. */
  public static AppContext expoAppContext() {
    // Every Expo module holds the one AppContext that ExpoModulesPackage made, so this module's
    // context is the one all of them send events through.
    return ((ModuleHolder) module("BackgroundTaskManager")).getModule().getAppContext();
  }

  /** Calls as the JavaScript side does: what a synchronous method returns, else the promise. */
  public static Object call(NativeModule module, String method, Object... args) throws Exception {
    PromiseImpl promise = new PromiseImpl();
    Object returned = module.invoke(method, Arrays.asList(args), promise);
    // A synchronous method's non-null result is returned. An asynchronous method gives null, so
    // the caller gets the promise and reads resolved or rejected from it; a synchronous method
    // that returns null also yields the promise.
    return returned != null ? returned : promise;
  }

  /** Android's part: starts the service asked for, destroys a stopped one; returns the running one. */
  public Service runServices() throws Exception {
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    // Peek leaves the intent queued, so the null check on service below is what keeps a later pass
    // from starting it a second time.
    Intent started = app.peekNextStartedService();
    if (service == null && started != null) {
      Class<?> type = Class.forName(started.getComponent().getClassName());
      // Creating the service and then sending one start command (flags 0, startId 1) runs its
      // onStartCommand once, as Android would.
      service = Robolectric.buildService(type.asSubclass(Service.class), started).create().startCommand(0, 1);
    }
    // Taking the stop request consumes it. Clearing the started queue afterwards drops the
    // still-peeked start intent, so the next pass does not recreate the stopped service.
    if (app.getNextStoppedService() != null && service != null) {
      service.destroy();
      service = null;
      app.clearStartedServices();
    }
    return service == null ? null : service.get();
  }

  @Test
  public void run() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ViewGroup content = activity.findViewById(android.R.id.content);
    System.out.println("Main screen up: " + content.getChildAt(0).getTag());
    // Prints each event as "event name body" while the script runs.
    expoAppContext().setEventListener((name, body) -> System.out.println("event " + name + " " + body));
    Scanner in = new Scanner(System.in);
    while (in.hasNextLine()) {
      String[] words = in.nextLine().trim().split("\\s+");
      // For example, "AudioSessionManager.requestAudioFocus" splits into the module name and the
      // method, while "back" has no dot and gives a single part.
      String[] target = words[0].split("\\.", 2);
      NativeModule module = module(target[0]);
      if (words[0].equals("back")) {
        activity.onBackPressed();
        System.out.println("finishing: " + activity.isFinishing());
      } else if (module == null || target.length < 2) {
        System.out.println("no such module: " + words[0]);
      } else {
        // The word null becomes a null argument; every other word stays a string. For example,
        // "BackgroundTaskManager.start microphone" passes the single string "microphone".
        Object[] args = Arrays.stream(words, 1, words.length).map(w -> w.equals("null") ? null : w).toArray();
        try {
          Object result = call(module, target[1], args);
          PromiseImpl promise = result instanceof PromiseImpl ? (PromiseImpl) result : null;
          System.out.println(promise == null ? "returned: " + result
              : promise.rejected ? "rejected: " + promise.code + " " + promise.message
              : "resolved: " + promise.value);
        } catch (NoSuchMethodException e) {
          System.out.println("no such method: " + words[0]);
        }
        // Runs after every module call, even one that failed, so a start or stop request it made
        // is carried out before the next line.
        runServices();
      }
    }
  }
}
