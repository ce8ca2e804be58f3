/*
 * Drives the audio session module through the harness's call path and checks its answers against
 * Robolectric's AudioManager shadow. Focus request and abandon resolve while the shadow grants
 * them and reject with fixed messages once it refuses. The microphone counts as in use only in
 * call and communication modes, and speaker use follows the speakerphone.
 */
package com.obtalor.audiosessionmanager;

import static com.brarivex.assistant.AssistantStart.call;
import static com.brarivex.assistant.AssistantStart.module;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.PromiseImpl;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AudioSessionManagerModuleTest {
  private final NativeModule module = module("AudioSessionManager");
  private final AudioManager audio = RuntimeEnvironment.getApplication().getSystemService(AudioManager.class);

  /**
   * Focus methods return nothing from invoke, so call hands back the promise; the cast relies on
   * that, and the method reduces it to "resolved" or the rejection message.
   */
  private String focus(String method) throws Exception {
    PromiseImpl promise = (PromiseImpl) call(module, method);
    return promise.rejected ? promise.message : "resolved";
  }

  @Test
  public void focusCallsResolveWhenGrantedAndRejectWhenRefused() throws Exception {
    assertEquals("resolved", focus("requestAudioFocus"));
    assertEquals("resolved", focus("abandonAudioFocus"));
    // From here on, the shadow refuses, and the test expects both request and abandon to reject.
    shadowOf(audio).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
    assertEquals("Audio focus request denied", focus("requestAudioFocus"));
    assertEquals("Failed to abandon audio focus", focus("abandonAudioFocus"));
  }

  @Test
  public void microphoneIsInUseOnlyInACallOrCommunication() throws Exception {
    for (int mode : new int[] {AudioManager.MODE_IN_CALL, AudioManager.MODE_IN_COMMUNICATION, AudioManager.MODE_NORMAL}) {
      audio.setMode(mode);
      // MODE_IN_CALL and MODE_IN_COMMUNICATION must give true and MODE_NORMAL false, with the
      // result returned directly by a synchronous method.
      assertEquals(mode != AudioManager.MODE_NORMAL, call(module, "isMicrophoneInUse"));
    }
  }

  @Test
  public void speakerFollowsTheSpeakerphone() throws Exception {
    audio.setSpeakerphoneOn(true);
    assertEquals(true, call(module, "isSpeakerInUse"));
    audio.setSpeakerphoneOn(false);
    assertEquals(false, call(module, "isSpeakerInUse"));
  }
}
