/*
 * Abstract MviEvent whose subclasses map a LanguageBottomSheetState to an lh0.k via createFlow.
 */
package app.navigation5;

import lh0.k;

import app.dispatch2.MviEvent;

public abstract class ScreenEffect implements MviEvent {

    public abstract k createFlow(LanguageBottomSheetState viewState);

}
