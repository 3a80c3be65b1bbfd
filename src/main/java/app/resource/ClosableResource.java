/*
 * Marker interface that adds nothing to AutoCloseable, so implementations work with
 * try-with-resources.
 */
package app.resource;

public interface ClosableResource extends AutoCloseable {
}
