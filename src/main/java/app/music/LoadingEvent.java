/*
 * Stateless loading state, shared through the single INSTANCE.
 */
package app.music;

public final class LoadingEvent extends MusicUiState {
    public static final LoadingEvent INSTANCE = new LoadingEvent();
}
