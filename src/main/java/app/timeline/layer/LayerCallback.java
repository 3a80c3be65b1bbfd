/*
 * Empty marker interface that declares no methods.
 */
package app.timeline.layer;

public interface LayerCallback {
}
