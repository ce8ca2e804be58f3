package expo.modules.backgroundtaskmanager;

public final class R {
  private R() {}
}
