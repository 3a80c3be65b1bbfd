package app.imagegen.effect;

/**
 * Implemented by types that expose a numeric project id.
 */
public interface HasProjectId{
    long getProjectId();
}
