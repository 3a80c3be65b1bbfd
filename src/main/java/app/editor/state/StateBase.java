/*
 * Abstract base type with no state or behaviour, extended by DefaultState.
 */
package app.editor.state;

public abstract class StateBase {
    public StateBase() {
        super();
    }
}
