/*
 * Abstract MviEvent whose subclasses build a Pair result from a MyAIMediaScreenState.
 */
package app.media6;

import app.dispatch2.MviEvent;
import kotlin.Pair;
import app.ai.state.MyAIMediaScreenState;

public abstract class MediaResultHandler implements MviEvent {

    public abstract Pair createResult(final MyAIMediaScreenState state);
}
