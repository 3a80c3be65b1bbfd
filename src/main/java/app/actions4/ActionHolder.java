/*
 * Holds one shared ClickThrottle, created when this class is first loaded.
 */
package app.actions4;

public final class ActionHolder {

        public static final ClickThrottle instance = new ClickThrottle();
        }
