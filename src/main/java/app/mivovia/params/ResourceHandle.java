/*
 * Adds no members to AutoCloseable; implementers supply close() and can be used in
 * try-with-resources.
 */
package app.mivovia.params;

public interface ResourceHandle extends AutoCloseable {
}
