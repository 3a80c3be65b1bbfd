/*
 * Marker subtype of AutoCloseable that adds no methods, so implementations work in
 * try-with-resources.
 */
package resources2;

public interface ClosableResource extends AutoCloseable {
}
