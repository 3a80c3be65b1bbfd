/*
 * Empty base type for screen states, extended by IdleState, EmptyState and VisualizerData.
 */
package app.music2;

public abstract
class UiState
{
 
}
