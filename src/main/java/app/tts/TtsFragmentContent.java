/*
 * Two-argument content function that builds the TTS screen in three nested stages chosen by
 * variant. Variant 0 wraps variant 1 in ThemeKt.TtsThemedContent. Variant 1 shows dialogs from
 * state and passes a remembered LambdaDispatcher plus variant 2 to gj0.y_2.e. Variant 2 remembers
 * five callbacks bound to the fragment and hands them to TtsScreenKt.TtsScreen. Each stage does
 * its work only when composer.T returns true for the incoming flags, and otherwise calls W.
 */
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

public final class TtsFragmentContent implements Function2 {
    /**
     * Values 1 and 2 are created by this class itself for the inner stages. Any value other than 0
     * and 1 runs the last stage.
     */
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
                u1.o_2 composer = (u1.o_2) obj;
                int flags = (Integer) obj2;
                // T gets false as its second argument only when the low two bits of flags equal 2.
                // For example, flags 2 gives false, while flags 0 or 3 gives true.
                if (composer.T(flags & 1, (flags & 3) != 2)) {
                    // The nested variant 1 instance is wrapped through c2.f_2.d with a fixed key
                    // and the same fragment, so every stage works on one fragment.
                    ThemeKt.TtsThemedContent(c2.f_2.d(-475960172, new TtsFragmentContent(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.W();
                }
                return Unit.INSTANCE;
            case 1:
                u1.o_2 composer2 = (u1.o_2) obj;
                int flags2 = (Integer) obj2;
                if (composer2.T(flags2 & 1, (flags2 & 3) != 2)) {
                    DialogsKt.showDialogFromState(0, composer2);
                    Object rememberedValue = composer2.O();
                    // The LambdaDispatcher captures nothing from this object, so it is built only
                    // when the stored slot equals u1.k.a, with no change check.
                    if (rememberedValue == u1.k.a) {
                        rememberedValue = new LambdaDispatcher(8);
                        composer2.n0(rememberedValue);
                    }
                    gj0.y_2.e((Function1) rememberedValue, c2.f_2.d(1958831477, new TtsFragmentContent(this.fragment, 2), composer2), composer2, 54);
                } else {
                    composer2.W();
                }
                return Unit.INSTANCE;
            default:
                u1.o_2 composer3 = (u1.o_2) obj;
                int flags3 = (Integer) obj2;
                if (composer3.T(flags3 & 1, (flags3 & 3) != 2)) {
                    TTSFragment fragment = this.fragment;
                    // Each of the five callbacks below follows the same pattern. It checks
                    // composer.i(fragment), reads the stored slot with O, and builds and stores a
                    // new object only if the fragment changed or the slot equals empty.
                    boolean changed = composer3.i(fragment);
                    Object rememberedValue2 = composer3.O();
                    Object empty = u1.k.a;
                    if (changed || rememberedValue2 == empty) {
                        // closeAction refers to the fragment's no-argument closeFragment method,
                        // as its descriptor closeFragment()V shows.
                        ActionReference actionReference = new ActionReference(0, fragment, TTSFragment.class, "closeFragment", "closeFragment()V", 0, 16);
                        composer3.n0(actionReference);
                        rememberedValue2 = actionReference;
                    }
                    Function0 closeAction = (Function0) (bk0.g_2) rememberedValue2;
                    boolean changed2 = composer3.i(fragment);
                    Object rememberedValue3 = composer3.O();
                    if (changed2 || rememberedValue3 == empty) {
                        // The DispatchFunction built from code 27 and the fragment becomes the
                        // one-argument callback passed second to TtsScreen.
                        rememberedValue3 = new DispatchFunction(27, fragment);
                        composer3.n0(rememberedValue3);
                    }
                    Function1 callback = (Function1) rememberedValue3;
                    boolean changed3 = composer3.i(fragment);
                    Object rememberedValue4 = composer3.O();
                    if (changed3 || rememberedValue4 == empty) {
                        // TtsHelpAction variant 0 opens the help page, and variant 1 below
                        // launches the paywall.
                        rememberedValue4 = new TtsHelpAction(fragment, 0);
                        composer3.n0(rememberedValue4);
                    }
                    Function0 openHelp = (Function0) rememberedValue4;
                    boolean changed4 = composer3.i(fragment);
                    Object rememberedValue5 = composer3.O();
                    if (changed4 || rememberedValue5 == empty) {
                        rememberedValue5 = new TtsHelpAction(fragment, 1);
                        composer3.n0(rememberedValue5);
                    }
                    Function0 openPaywall = (Function0) rememberedValue5;
                    boolean changed5 = composer3.i(fragment);
                    Object rememberedValue6 = composer3.O();
                    if (changed5 || rememberedValue6 == empty) {
                        // handleResult takes one GeneratedTTSResult, which matches the
                        // one-argument Function1 that TtsScreen receives last.
                        rememberedValue6 = new UiEventDispatcher(1, fragment, TTSFragment.class, "handleResult", "handleResult(Lcom/lanrovo/feature/tts/model/GeneratedTTSResult;)V", 0, 22);
                        composer3.n0(rememberedValue6);
                    }
                    TtsScreenKt.TtsScreen(closeAction, callback, openHelp, openPaywall, (Function1) (bk0.g_2) rememberedValue6, composer3, 0);
                } else {
                    composer3.W();
                }
                return Unit.INSTANCE;
        }
    }
}
