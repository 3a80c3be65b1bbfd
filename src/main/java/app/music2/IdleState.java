/*
 * Singleton UiState with no fields; it has no equals override, so only INSTANCE equals itself.
 */
package app.music2;

public final
class IdleState
extends UiState
{
 public static final IdleState INSTANCE=new IdleState();
 
 
}
