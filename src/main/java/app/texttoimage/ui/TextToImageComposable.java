/*
 * Builds the composable tree for a TextToImageFragment from three nested variants of this
 * Function2. Variant 0 gives a Container a remembered LambdaDispatcher callback and wraps it
 * around a composable lambda of variant 1. Variant 1 wraps ThemeContent around variant 2. Variant
 * 2 draws TextToImageContent with the fragment's current mode and two callbacks remembered per
 * fragment. Each variant calls skipToGroupEnd instead of doing its work when shouldExecute returns
 * false.
 */
package app.texttoimage.ui;

import app.ads2.ModuleRegistry;
import app.compose4.ComposableLambdaKt;
import app.coroutine.LambdaDispatcher;
import app.coroutine.SwitchFunction;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.EmptyMarker;
import app.texttoimage.ui2.TextToImageScreenKt;
import app.theme2.ThemeDefaults;

import com.google.android.gms.internal.measurement.ComposeContainer;
import com.lanrovo.feature.texttoimage.TextToImageFragment;
import com.lanrovo.feature.texttoimage.model.TextToImageMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextToImageComposable implements Function2 {
    public final int variant;
    public final TextToImageFragment fragment;

    public TextToImageComposable(TextToImageFragment textToImageFragment, int i) {
        this.variant = i;
        this.fragment = textToImageFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        // The second argument carries the changed flags, whose low bits feed shouldExecute in
        // every variant.
        int changedFlags = ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second argument is true unless the low two flag bits equal 2; the composer's
                // answer decides whether the content is built or skipToGroupEnd is called.
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Object rememberedCallback = composer.rememberedValue();
                    // EMPTY marks a slot with nothing stored yet, so the LambdaDispatcher is
                    // created once and the stored instance is reused on later passes.
                    if (rememberedCallback == ComposerEmpty.EMPTY) {
                        rememberedCallback = new LambdaDispatcher(20);
                        composer.updateRememberedValue(rememberedCallback);
                    }
                    Function1 valueCallback = (Function1) rememberedCallback;
                    // The nested variant 1 receives the same fragment, so the whole tree works on
                    // one fragment; the lambda key is a fixed integer.
                    ComposeContainer.Container(valueCallback, ComposableLambdaKt.composableLambda(-280599832, new TextToImageComposable(this.fragment, 1), composer), composer, 54);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ThemeDefaults.ThemeContent(ComposableLambdaKt.composableLambda(-1034940643, new TextToImageComposable(this.fragment, 2), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                    ModuleRegistry.register(0, composer);
                    TextToImageFragment fragment = this.fragment;
                    TextToImageMode value = (TextToImageMode) fragment.viewModel.getValue();
                    TextToImageMode textToImageMode = value;
                    // A null view-model value is replaced by the companion's defaultMode before it
                    // reaches the screen.
                    if (value == null) {
                        TextToImageMode.Companion.getClass();
                        textToImageMode = TextToImageMode.defaultMode;
                    }
                    boolean changedForHandler = composer.changed(fragment);
                    Object rememberedHandler = composer.rememberedValue();
                    EmptyMarker empty = ComposerEmpty.EMPTY;
                    // The handler is rebuilt when the composer reports a different fragment or
                    // when nothing is stored yet; otherwise the stored SwitchFunction is reused.
                    if (changedForHandler || rememberedHandler == empty) {
                        rememberedHandler = new SwitchFunction(10, fragment);
                        composer.updateRememberedValue(rememberedHandler);
                    }
                    Function1 valueCallback = (Function1) rememberedHandler;
                    boolean changedForAction = composer.changed(fragment);
                    Object rememberedAction = composer.rememberedValue();
                    // The action follows the same rule; TextToImageAction variant 2 runs the
                    // fragment's navigation callback.
                    if (changedForAction || rememberedAction == empty) {
                        rememberedAction = new TextToImageAction(fragment, 2);
                        composer.updateRememberedValue(rememberedAction);
                    }
                    // The mode, the value callback and the action come from this fragment; the two
                    // nulls and the 0 flags are passed as given.
                    TextToImageScreenKt.TextToImageContent(null, textToImageMode, valueCallback, (Function0) rememberedAction, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
