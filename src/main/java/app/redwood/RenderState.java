/*
 * States report no templates and are not renderable unless an implementation overrides these
 * defaults.
 */
package app.redwood;

public interface RenderState {
    default boolean hasTemplates() {
        return false;
    }

    default boolean isRenderable() {
        return false;
    }
}
