/*
 * A single action with no arguments and no result, run by whoever holds it.
 */
package app.callback;

public interface Callback {

    void run();
}
