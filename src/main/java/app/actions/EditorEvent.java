/*
 * Empty base type shared by editor events such as VideoTrimEvent and AreaScreenId.
 */
package app.actions;

public abstract class EditorEvent {
}
