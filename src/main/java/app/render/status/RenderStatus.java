/*
 * Empty abstract base with only a public no-argument constructor and no state.
 */
package app.render.status;

public abstract class RenderStatus {
    public RenderStatus() {
    }
}
