/*
 * Callback for start-up notices: one call when starting, and other calls that carry an int code
 * and a payload.
 */
package app.scroll;

public interface StartupListener {
    void onEvent(int code, Object data);

    void onStarted();
}
