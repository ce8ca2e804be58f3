/*
 * Lets JavaScript request and release Android audio focus for media playback and read the phone's
 * call mode and speakerphone state. The constructor builds one focus request that both promise
 * methods hand to the system, resolving with null when it is granted and rejecting otherwise; the
 * two boolean methods run synchronously on the JavaScript thread.
 */
package com.obtalor.audiosessionmanager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class AudioSessionManagerModule extends ReactContextBaseJavaModule {
    private AudioManager audioManager;
    /**
     * Kept as a field because abandoning focus must pass the same request object that was used to
     * gain it.
     */
    private AudioFocusRequest audioFocusRequest;

    public AudioSessionManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
        audioManager = (AudioManager) reactContext.getSystemService(Context.AUDIO_SERVICE);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();
        audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                .setAudioAttributes(audioAttributes)
                .setOnAudioFocusChangeListener(focusChange -> {})
                .build();
    }

    @Override
    public String getName() {
        return "AudioSessionManager"; 
    }

    @ReactMethod
    public void requestAudioFocus(Promise promise) {
        int result = audioManager.requestAudioFocus(audioFocusRequest);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            promise.resolve(null);
        } else {
            promise.reject("Audio focus request denied");
        }
    }

    @ReactMethod
    public void abandonAudioFocus(Promise promise) {
        int result = audioManager.abandonAudioFocusRequest(audioFocusRequest);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            promise.resolve(null);
        } else {
            promise.reject("Failed to abandon audio focus");
        }
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean isMicrophoneInUse() {
        // Only call and communication modes count, so recording outside those modes returns false.
        return audioManager.getMode() == AudioManager.MODE_IN_COMMUNICATION || 
               audioManager.getMode() == AudioManager.MODE_IN_CALL;
    }

    @ReactMethod(isBlockingSynchronousMethod = true)
    public boolean isSpeakerInUse() {
        return audioManager.isSpeakerphoneOn();
    }
}
