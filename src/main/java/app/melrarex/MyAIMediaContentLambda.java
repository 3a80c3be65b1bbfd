/*
 * Composable content for the AI media fragment, where kind selects one of three nested levels.
 * Kind 0 remembers a dispatcher and passes it, with the kind 1 lambda, to z3_2.c. Kind 1 wraps the
 * kind 2 lambda in ThemeDefaults.ThemeContent. Kind 2 reads the fragment's view model and calls
 * VideoGenerationUi.authGate. Each level skips its work when shouldExecute returns false, and
 * every branch returns Unit.
 */
package app.melrarex;

import functions.SuspendFunction2;
import functions.ValueCallback;
import functions.ActionCallback;

import app.compose4.ComposableLambdaKt;

import flow.LoadAlbumsContinuation;

import com.google.android.gms.internal.measurement.z3_2;
import com.lanrovo.redwood.media.myaimedia.MyAIMediaFragment;

import generation.GenerationState;

import app.dispatch3.LambdaDispatcher;

import lang.Unit;
import lang.LazyValue;

import app.theme2.ThemeDefaults;

import app.runtime.ComposerEmpty;
import app.runtime.Composer;

import app.caldaza.VideoGenerationUi;

public final class MyAIMediaContentLambda implements SuspendFunction2 {
    /**
     * 0 and 1 have their own cases, and any other value runs the last branch, which nested code
     * reaches with 2.
     */
    public final int kind;
    public final MyAIMediaFragment fragment;

    public MyAIMediaContentLambda(MyAIMediaFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Passes bit 0 of changed and whether the low two bits differ from 2. If
                // shouldExecute returns false, skipToGroupEnd replaces the whole body.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    MyAIMediaFragment fragment = this.fragment;
                    boolean fragmentChanged = composer.changed(fragment);
                    Object remembered = composer.rememberedValue();
                    // A new dispatcher is built only when the fragment differs from the last
                    // composition or nothing is remembered yet, so later recompositions reuse the
                    // stored instance.
                    if (fragmentChanged || remembered == ComposerEmpty.EMPTY) {
                        remembered = new LambdaDispatcher(18, fragment);
                        composer.updateRememberedValue(remembered);
                    }
                    // The remembered value is passed as a callback, and the kind 1 lambda is
                    // wrapped by rememberLambda under a fixed key.
                    z3_2.c((ValueCallback) remembered, ComposableLambdaKt.rememberLambda(-1711465655, new MyAIMediaContentLambda(fragment, 1), composer), composer, 48);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The kind 2 lambda for the same fragment goes through rememberLambda under
                    // its own key before ThemeContent receives it.
                    ThemeDefaults.ThemeContent(ComposableLambdaKt.rememberLambda(1829160830, new MyAIMediaContentLambda(this.fragment, 2), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default: {
                MyAIMediaFragment fragment = this.fragment;
                // Only the lazy holder is taken here, and getValue is called only inside the
                // executing branch, so a skipped group never resolves the view model.
                Object viewModelLazy = fragment.aiMediaViewModelLazy;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // generationState is read off the view model and passed to authGate separately
                    // from the view model itself.
                    GenerationState generationState = ((LoadAlbumsContinuation) ((LazyValue) viewModelLazy).getValue()).generationState;
                    LoadAlbumsContinuation viewModel = (LoadAlbumsContinuation) ((LazyValue) viewModelLazy).getValue();
                    boolean fragmentChanged = composer.changed(fragment);
                    Object remembered = composer.rememberedValue();
                    // Follows the same remember rule as kind 0, but stores a MyAIMediaActionLambda
                    // of kind 2 that is handed to authGate as its action.
                    if (fragmentChanged || remembered == ComposerEmpty.EMPTY) {
                        remembered = new MyAIMediaActionLambda(fragment, 2);
                        composer.updateRememberedValue(remembered);
                    }

                    VideoGenerationUi.authGate(null, (ActionCallback) remembered, viewModel, generationState, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
