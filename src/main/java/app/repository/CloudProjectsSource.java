package app.repository;

/**
 * The source of the user's cloud projects (My videos' cloud tab): what app/cloud/CloudProjectRepository
 * implements over the projects API (IxleVelApi, v1/projects/unified-projects).
 */
public interface CloudProjectsSource {
}
