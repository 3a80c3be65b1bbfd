/*
 * Common type for project states, each exposing the id of its project.
 */
package app.projects3;

public interface ProjectStatus {
    long getProjectId();
}
