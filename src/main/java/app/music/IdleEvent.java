/*
 * Stateless idle state, shared through the single INSTANCE.
 */
package app.music;

public final class IdleEvent extends MusicUiState {
    public static final IdleEvent INSTANCE = new IdleEvent();
}
