package expo.modules.inappupdates;

public final class R {
  private R() {}
}
