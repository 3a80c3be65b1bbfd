package app.core.resource;

/**
 * Resources that have a close method and must be released once no longer used.
 */
public interface CloseableResource extends AutoCloseable {
}
