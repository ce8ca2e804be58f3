// Stand-in for React Native's ReactActivity: the activity that hosts a React Native component.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {
  protected String getMainComponentName() {
    return null;
  }

  protected ReactActivityDelegate createReactActivityDelegate() {
    return new ReactActivityDelegate(this, getMainComponentName());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only onCreate reaches the delegate, unlike React Native's, which forwards every lifecycle
    // call.
    createReactActivityDelegate().onCreate(savedInstanceState);
  }

  /** No JavaScript back handler runs here, so Back goes straight to the default. */
  @Override
  public void onBackPressed() {
    invokeDefaultOnBackPressed();
  }

  public void invokeDefaultOnBackPressed() {
    super.onBackPressed();
  }
}
