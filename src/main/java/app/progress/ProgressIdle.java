/*
 * A FetchResult with no fields; the shared INSTANCE compares by identity.
 */
package app.progress;

public final class ProgressIdle extends FetchResult {
    public static final ProgressIdle INSTANCE = new ProgressIdle();
}
