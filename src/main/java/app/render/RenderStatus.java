/*
 * Abstract base for render statuses, each of which must report the project id it concerns.
 */
package app.render;

public abstract class RenderStatus {
    public abstract long getProjectId();
}
