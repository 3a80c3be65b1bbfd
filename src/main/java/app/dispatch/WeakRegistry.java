package app.dispatch;

import java.util.WeakHashMap;

public final class WeakRegistry {
  /**
   * The map is static, so every caller shares it whatever INSTANCE is.
   */
  public static final WeakRegistry INSTANCE = new WeakRegistry ();

  // Weakly keyed: entries disappear once their keys are no longer referenced elsewhere.
  public static final WeakHashMap registry = new WeakHashMap<> ();
}
