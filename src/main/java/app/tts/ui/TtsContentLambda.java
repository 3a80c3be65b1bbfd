/*
 * Builds the composable content of a TTSFragment through one BiCallback class whose kind picks the
 * level: kind 0 wraps kind 1 in AppTheme.ThemeContent, kind 1 draws ScreenChrome and hands kind 2
 * to z3_2.c with a remembered dispatcher, and kind 2 calls TtsScreen. Each level receives the
 * Composer and an int flags value, and skips its group instead of drawing when shouldRender says
 * so. The fragment is the only state shared between levels.
 */
package app.tts.ui;

import app.compose4.ComposableLambdaKt;

import com.google.android.gms.internal.measurement.z3_2;
import com.lanrovo.feature.tts.TTSFragment;

import lang.Unit;

import app.theme2.AppTheme;

import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.EmptyMarker;

import app.wrappers.DispatchLambda;

import calraVel.ReceiverFunction;

import app.redwood.DispatchingFunctionReference;

import app.config4.KoinLambdaDispatcher;

import reflection.CallableRef;

import widgets.ScreenChrome;

import callbacks.ActionCallback;
import callbacks.BiCallback;
import callbacks.ValueCallback;

public final class TtsContentLambda implements BiCallback {
    public final int kind;
    public final TTSFragment fragment;

    public TtsContentLambda(TTSFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 of the flags goes in as is, and the second argument is false only when the
                // low two bits equal 2; for example flags 2 gives (0, false) and flags 3 gives (1,
                // true).
                if (composer.shouldRender(intValue & 1, (intValue & 3) != 2)) {
                    // A fresh kind-1 lambda is built on each pass and wrapped by composableLambda
                    // before going into the theme.
                    AppTheme.ThemeContent(ComposableLambdaKt.composableLambda(-475960172, new TtsContentLambda(this.fragment, 1), composer), composer, 6);
                } else {
                    composer.skipGroup();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldRender(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ScreenChrome.Content(0, composer2);
                    // The dispatcher is created only while its slot still holds
                    // ComposerEmpty.EMPTY, so one KoinLambdaDispatcher is kept across later passes
                    // of this group.
                    Object dispatcher = composer2.rememberedValue();
                    if (dispatcher == ComposerEmpty.EMPTY) {
                        dispatcher = new KoinLambdaDispatcher(3);
                        composer2.updateRememberedValue(dispatcher);
                    }
                    z3_2.c((ValueCallback) dispatcher, ComposableLambdaKt.composableLambda(1958831477, new TtsContentLambda(this.fragment, 2), composer2), composer2, 54);
                } else {
                    composer2.skipGroup();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.shouldRender(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Each of the five callbacks follows the same steps: it is rebuilt and stored
                    // when composer.changed reports a different fragment or its slot is empty, and
                    // otherwise the stored one is reused, so TtsScreen gets the same callbacks
                    // while the fragment stays the same. The five blocks read slots in this order
                    // on every pass, so reordering or removing one would hand a block the value
                    // stored by another.
                    TTSFragment ttsFragment = this.fragment;
                    boolean closeChanged = composer3.changed(ttsFragment);
                    Object closeSlot = composer3.rememberedValue();
                    EmptyMarker empty = ComposerEmpty.EMPTY;
                    if (closeChanged || closeSlot == empty) {
                        // The close callback is a reference to the fragment's closeFragment method
                        // rather than a lambda.
                        ReceiverFunction closeReference = new ReceiverFunction(0, ttsFragment, TTSFragment.class, "closeFragment", "closeFragment()V", 0, 13);
                        composer3.updateRememberedValue(closeReference);
                        closeSlot = closeReference;
                    }
                    ActionCallback onClose = (ActionCallback) (CallableRef) closeSlot;
                    boolean dispatchChanged = composer3.changed(ttsFragment);
                    Object dispatchSlot = composer3.rememberedValue();
                    if (dispatchChanged || dispatchSlot == empty) {
                        dispatchSlot = new DispatchLambda(19, ttsFragment);
                        composer3.updateRememberedValue(dispatchSlot);
                    }
                    ValueCallback onDispatch = (ValueCallback) dispatchSlot;
                    boolean helpChanged = composer3.changed(ttsFragment);
                    Object helpSlot = composer3.rememberedValue();
                    if (helpChanged || helpSlot == empty) {
                        // Help and navigate reuse TtsActionLambda with kinds 0 and 1, the help web
                        // page and the auth navigation.
                        helpSlot = new TtsActionLambda(ttsFragment, 0);
                        composer3.updateRememberedValue(helpSlot);
                    }
                    ActionCallback onHelp = (ActionCallback) helpSlot;
                    boolean navigateChanged = composer3.changed(ttsFragment);
                    Object navigateSlot = composer3.rememberedValue();
                    if (navigateChanged || navigateSlot == empty) {
                        navigateSlot = new TtsActionLambda(ttsFragment, 1);
                        composer3.updateRememberedValue(navigateSlot);
                    }
                    ActionCallback onNavigate = (ActionCallback) navigateSlot;
                    boolean resultChanged = composer3.changed(ttsFragment);
                    Object resultSlot = composer3.rememberedValue();
                    if (resultChanged || resultSlot == empty) {
                        // handleResult takes a GeneratedTTSResult, as its descriptor shows.
                        resultSlot = new DispatchingFunctionReference(1, ttsFragment, TTSFragment.class, "handleResult", "handleResult(Lcom/lanrovo/feature/tts/model/GeneratedTTSResult;)V", 0, 7);
                        composer3.updateRememberedValue(resultSlot);
                    }
                    TtsScreenKt.TtsScreen(onClose, onDispatch, onHelp, onNavigate, (ValueCallback) (CallableRef) resultSlot, composer3, 0);
                } else {
                    composer3.skipGroup();
                }
                return Unit.INSTANCE;
        }
    }
}
