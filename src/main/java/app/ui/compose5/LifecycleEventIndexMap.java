/*
 * Builds a lookup table from Lifecycle.Event ordinals to small codes: ON_START gives 1, ON_STOP 2,
 * ON_RESUME 3, ON_PAUSE 4, and every other event stays 0.
 */
package app.ui.compose5;

import androidx.lifecycle.Lifecycle;

public abstract class LifecycleEventIndexMap {
  public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

  static {
    int[] mapping = new int[Lifecycle.Event.values().length];
    // Each entry sits in its own try, so a constant missing at run time raises NoSuchFieldError
    // and leaves only its own entry at 0.
    try {
      mapping[Lifecycle.Event.ON_START.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[Lifecycle.Event.ON_STOP.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[Lifecycle.Event.ON_RESUME.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      mapping[Lifecycle.Event.ON_PAUSE.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$androidx$lifecycle$Lifecycle$Event = mapping;
  }
}
