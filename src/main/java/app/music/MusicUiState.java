/*
 * Common abstract base for the music screen states IdleEvent, LoadingEvent and VisualizerData.
 */
package app.music;

public abstract class MusicUiState {
}
