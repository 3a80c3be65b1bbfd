package app.tts;

import com.lanrovo.feature.tts.TTSFragment;

import app.actions.ActionReference;
import app.music.LambdaDispatcher;
import app.saveable.DispatchFunction;
import app.theme.ThemeKt;
import app.ui.dispatch.UiEventDispatcher;

import dialog.DialogsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;

/**
 * The variants nest. Variant 0 passes a variant 1 instance to TtsThemedContent, variant 1 passes a
 * variant 2 instance to gj0.y_2.e, and variant 2 builds the screen.
 */
public final class TtsFragmentContent implements Function2 {
    public final int variant;

    public final TTSFragment fragment;

    public TtsFragmentContent(TTSFragment fragment, int i) {
        this.variant = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // For example, flags 2 gives T(0, false), while flags 3 gives T(1, true). Flags 2
                // goes to the else branch, which only calls W.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ThemeKt.TtsThemedContent(ComposableLambdaKt.composableLambda(composer, -475960172, true, new TtsFragmentContent(this.fragment, 1)), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    // This call comes before the content below in every pass.
                    DialogsKt.showDialogFromState(0, composer2);
                    Object rememberedValue = composer2.rememberedValue();
                    // No change key is checked, so the LambdaDispatcher is built only when O()
                    // returns u1.k.a and is never replaced.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new LambdaDispatcher(8);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    gj0.y_2.e((Function1) rememberedValue, ComposableLambdaKt.composableLambda(composer2, 1958831477, true, new TtsFragmentContent(this.fragment, 2)), composer2, 54);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int flags3 = (Integer) obj2;
                if (composer3.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    TTSFragment fragment = this.fragment;
                    // i(fragment) is checked again before each of the five O() reads, and each
                    // read pairs with its own n0 store. Keep the five blocks in this order.
                    boolean changed = composer3.changedInstance(fragment);
                    Object rememberedValue2 = composer3.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || rememberedValue2 == empty) {
                        // "closeFragment()V" is a JVM descriptor for a no-argument void method. It
                        // has to match TTSFragment.closeFragment.
                        ActionReference actionReference = new ActionReference(0, fragment, TTSFragment.class, "closeFragment", "closeFragment()V", 0, 16);
                        composer3.updateRememberedValue(actionReference);
                        rememberedValue2 = actionReference;
                    }
                    // This throws ClassCastException if the stored value is not both a bk0.g_2 and
                    // a Function0.
                    Function0 closeAction = (Function0) (bk0.g_2) rememberedValue2;
                    boolean changed2 = composer3.changedInstance(fragment);
                    Object rememberedValue3 = composer3.rememberedValue();
                    if (changed2 || rememberedValue3 == empty) {
                        rememberedValue3 = new DispatchFunction(27, fragment);
                        composer3.updateRememberedValue(rememberedValue3);
                    }
                    Function1 callback = (Function1) rememberedValue3;
                    boolean changed3 = composer3.changedInstance(fragment);
                    Object rememberedValue4 = composer3.rememberedValue();
                    if (changed3 || rememberedValue4 == empty) {
                        // Variant 0 of TtsHelpAction opens help.
                        rememberedValue4 = new TtsHelpAction(fragment, 0);
                        composer3.updateRememberedValue(rememberedValue4);
                    }
                    Function0 openHelp = (Function0) rememberedValue4;
                    boolean changed4 = composer3.changedInstance(fragment);
                    Object rememberedValue5 = composer3.rememberedValue();
                    if (changed4 || rememberedValue5 == empty) {
                        // Variant 1 of TtsHelpAction launches the paywall.
                        rememberedValue5 = new TtsHelpAction(fragment, 1);
                        composer3.updateRememberedValue(rememberedValue5);
                    }
                    Function0 openPaywall = (Function0) rememberedValue5;
                    boolean changed5 = composer3.changedInstance(fragment);
                    Object rememberedValue6 = composer3.rememberedValue();
                    if (changed5 || rememberedValue6 == empty) {
                        // The descriptor declares a single GeneratedTTSResult parameter and a void
                        // return. It must match TTSFragment.handleResult.
                        rememberedValue6 = new UiEventDispatcher(1, fragment, TTSFragment.class, "handleResult", "handleResult(Lcom/lanrovo/feature/tts/model/GeneratedTTSResult;)V", 0, 22);
                        composer3.updateRememberedValue(rememberedValue6);
                    }
                    // Argument order is close, callback, help, paywall, then result handler;
                    // swapping two Function0s still compiles.
                    TtsScreenKt.TtsScreen(closeAction, callback, openHelp, openPaywall, (Function1) (bk0.g_2) rememberedValue6, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
