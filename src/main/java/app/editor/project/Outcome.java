package app.editor.project;

/**
 * Marker for editor results such as OpenRedwood, Welredor and RenderFail.
 */
public interface Outcome {
}
