/*
 * Stateless singleton whose only method does nothing.
 */
package app.drm;

public final class NoOpHelper {
    public static final NoOpHelper INSTANCE = new NoOpHelper();

    public final void noOp() {
    }
}
