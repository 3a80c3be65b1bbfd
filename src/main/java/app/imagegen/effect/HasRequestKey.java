package app.imagegen.effect;

/**
 * Implemented by types that expose a string request key.
 */
public interface HasRequestKey{
    String getRequestKey();
}
