// Stand-in for SoLoader, which loads Android native libraries: none loads on a JVM.
package com.facebook.soloader

import android.content.Context

object SoLoader {
  @JvmStatic fun init(context: Context, externalSoMapping: Any) {}
}
