package app.media6;

import app.dispatch2.MviEvent;
import lh0.k;
import app.ai.state.MyAIMediaScreenState;

public abstract class MediaResultHandler implements MviEvent {

    /**
     * Each subclass builds its result from the given screen state.
     */
    public abstract k createResult(final MyAIMediaScreenState state);
}
