// Stand-in for the Intercom SDK, a client of a remote messaging service: it connects to nothing.
package com.intercom.reactnative

import android.app.Application

object IntercomModule {
  @JvmStatic fun initialize(application: Application, apiKey: String, appId: String) {}
}
