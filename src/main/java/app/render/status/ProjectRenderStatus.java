/*
 * Abstract base whose every concrete subclass must report its project id.
 */
package app.render.status;

public abstract class ProjectRenderStatus {
    public abstract long projectId();
}
