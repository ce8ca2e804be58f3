package com.obtalor.audiosessionmanager;

public final class R {
  private R() {}
}
