/*
 * Tests the background task Expo module through its ModuleHolder, as the JavaScript side would
 * call it. An AssistantStart instance does Android's part of creating and destroying the requested
 * service. Events are collected as "name detail" strings. startAs checks a start end to end: the
 * result map, the intent's SERVICE_TYPE extra, the event, and the running service's foreground
 * type and notification. The tests then cover a repeated start, end, the dataSync default, and the
 * errors reported when there is no React context.
 */
package expo.modules.backgroundtaskmanager;

import static com.brarivex.assistant.AssistantStart.module;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.pm.ServiceInfo;
import com.brarivex.assistant.AssistantStart;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import expo.modules.kotlin.AppContext;
import expo.modules.kotlin.ModuleHolder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskManagerModuleTest {
  /**
   * Used only for runServices and the service it tracks.
   */
  private final AssistantStart android = new AssistantStart();
  private final NativeModule module = module("BackgroundTaskManager");
  private final List<String> events = new ArrayList<>();

  {
    // Runs after the field initializers above, so module() has already built this test's React
    // context and its shared AppContext before the listener is set.
    AssistantStart.expoAppContext().setEventListener(this::onEvent);
  }

  private void onEvent(String name, Map<String, ?> body) {
    // Error events carry an error entry and start events a serviceType; a stop event has neither,
    // so it is recorded as "onServiceStopped null".
    events.add(name + " " + (body.containsKey("error") ? body.get("error") : body.get("serviceType")));
  }

  private Object call(String method, Object... args) throws Exception {
    Object result = AssistantStart.call(module, method, args);
    // Unwraps a promise to its resolved value; a rejected promise yields null here.
    return result instanceof PromiseImpl ? ((PromiseImpl) result).value : result;
  }

  private Service startAs(String type, String expected, int foregroundType) throws Exception {
    assertEquals(Map.of("success", true, "message", "Background service started successfully",
        "serviceType", expected), call("start", type));
    // Peeked, not taken, so the runServices call below still finds the start intent.
    assertEquals(expected, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService()
        .getStringExtra("SERVICE_TYPE"));
    assertEquals(List.of("onServiceStarted " + expected), events);
    Service service = android.runServices();
    assertEquals(foregroundType, service.getForegroundServiceType());
    assertNotNull(shadowOf(service).getLastForegroundNotification());
    return service;
  }

  @Test
  public void startAndEndRunTheForegroundServiceOnce() throws Exception {
    assertEquals(false, call("isRunning"));
    Service service = startAs("microphone", "microphone", ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
    assertEquals(true, call("isRunning"));
    assertEquals(true, ((Map<?, ?>) call("getStatus")).get("isRunning"));
    // A second start while the service runs succeeds without a new service or event, as the final
    // event list confirms.
    assertEquals(Map.of("success", true, "message", "Service is already running"), call("start", "dataSync"));

    assertEquals(Map.of("success", true, "message", "Background service stopped successfully"), call("end"));
    // end's stop request makes runServices destroy the service, so nothing is left running.
    assertEquals(null, android.runServices());
    assertEquals(true, shadowOf(service).isForegroundStopped());
    assertEquals(false, ((Map<?, ?>) call("getStatus")).get("isRunning"));
    assertEquals(Map.of("success", true, "message", "Service is not running"), call("end"));
    assertEquals(List.of("onServiceStarted microphone", "onServiceStopped null"), events);
  }

  @Test
  public void startWithoutATypeUsesDataSync() throws Exception {
    // A null type, as when the JavaScript side passes no argument, starts the service as dataSync.
    startAs(null, "dataSync", ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC);
    call("end");
    // Ending and destroying the service clears the companion's static running flag, so it does not
    // stay true.
    android.runServices();
  }

  @Test
  public void withoutAReactContextStartAndEndRejectAndReportTheError() throws Exception {
    BackgroundTaskManagerModule bare = new BackgroundTaskManagerModule();
    // An AppContext with a null React context, so neither start nor end has a context to work
    // with.
    bare.setAppContext(new AppContext(null));
    bare.getAppContext().setEventListener(this::onEvent);
    PromiseImpl start = (PromiseImpl) AssistantStart.call(new ModuleHolder(bare), "start", "dataSync");
    PromiseImpl end = (PromiseImpl) AssistantStart.call(new ModuleHolder(bare), "end");
    assertEquals(List.of("SERVICE_START_ERROR", "SERVICE_STOP_ERROR"), List.of(start.code, end.code));
    String error = "onServiceError " + end.message;
    // Each failure also sends onServiceError carrying the same message as the rejection.
    assertEquals(List.of(error, error), events);
    assertEquals("React context not available", end.message);
  }
}
