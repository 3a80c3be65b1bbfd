/*
 * Marker type: it is an AutoCloseable and declares no members of its own.
 */
package app.common.resource;

public interface ManagedResource extends AutoCloseable {
}
