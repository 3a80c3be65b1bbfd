/*
 * Holds one shared StateHolder built on IconProvider(0), which reads this field.
 */
package app.icons;

import app.runtime.StateHolder;

public abstract class SelectionState {
    public static final StateHolder instance = new StateHolder(new IconProvider(0));
}
