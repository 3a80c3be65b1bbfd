/*
 * Immutable editor event pairing an integer area id with a long screen id.
 */
package app.actions;

public final class AreaScreenId extends EditorEvent {
    public final int areaId;
    public final long screenId;

    public AreaScreenId(int areaId, long screenId) {
        this.areaId = areaId;
        this.screenId = screenId;
    }
}
