/*
 * Abstract Reducer whose subclasses turn a LanguageBottomSheetViewState into a ReducerResult.
 */
package app.ui.screens;

import app.invalidation.Reducer;

import lang.ReducerResult;

public abstract class MviEffectHandler implements Reducer {
    public abstract ReducerResult handle(LanguageBottomSheetViewState languageBottomSheetViewState);
}
