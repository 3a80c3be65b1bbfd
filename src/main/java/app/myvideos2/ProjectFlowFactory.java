/*
 * Abstract MviEvent whose subclasses turn a MyVideosScreenViewState into an lh0.k through
 * createFlow.
 */
package app.myvideos2;

import lh0.k;

import app.dispatch2.MviEvent;

public abstract class ProjectFlowFactory implements MviEvent {

    public abstract k createFlow(MyVideosScreenViewState viewState);

}
