package app.myvideos2;

import kotlin.Pair;

import app.dispatch2.MviEvent;

/**
 * Each event builds its own flow from the current screen view state.
 */
public abstract class ProjectFlowFactory implements MviEvent {

    public abstract Pair createFlow(MyVideosScreenViewState viewState);

}
