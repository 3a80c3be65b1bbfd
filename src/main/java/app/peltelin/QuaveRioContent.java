/*
 * Composable bodies chained by tag. Tag 0 passes a remembered DefinitionDispatcher(11) and a tag-1
 * instance to z3_2.c. Tag 1 wraps a tag-2 instance in ThemeDefaults.ThemeContent. Any other tag
 * draws QuaveRioScreen from the fragment's view model. Each body takes the Composer and the
 * changed bitmask and returns Unit, and each nested instance reuses the same fragment.
 */
package app.peltelin;

import functions.ActionCallback;
import functions.SuspendFunction2;
import functions.ValueCallback;

import app.compose3.QuaveRioScreenKt;
import app.compose4.ComposableLambdaKt;
import app.runtime.Composer;
import app.runtime.ComposerEmpty;
import app.runtime.EmptyMarker;
import app.theme2.ThemeDefaults;
import app.ui6.DispatchingLambda;
import app.ui6.DefinitionDispatcher;
import app.ads2.ModuleRegistry;

import com.google.android.gms.internal.measurement.z3_2;
import com.lanrovo.feature.quaverio.QuaveRioFragment;
import com.lanrovo.feature.quaverio.model.QuaveRioMode;

import lang.Unit;

// Shared composable lambda class; tag selects which body runs.
public final class QuaveRioContent implements SuspendFunction2 {
    public final int tag;
    public final QuaveRioFragment fragment;

    public QuaveRioContent(QuaveRioFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (tag) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Runs the body unless the composer reports it can skip, judged from bit 0 of
                    // changed and whether the low two bits differ from 2. A skipped group still
                    // calls skipToGroupEnd so the composer's group structure stays balanced.
                    if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                        // rememberedValue returns ComposerEmpty.Empty when nothing is stored yet,
                        // so the dispatcher is built once and reused on later recompositions.
                        Object rememberedValue = composer.rememberedValue();
                        if (rememberedValue == ComposerEmpty.Empty) {
                            rememberedValue = new DefinitionDispatcher(11);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        // The nested instance keeps this fragment and uses tag 1, which continues
                        // the chain in the next case.
                        z3_2.c((ValueCallback) rememberedValue, ComposableLambdaKt.rememberLambda(-425340136, new QuaveRioContent(this.fragment, 1), composer), composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                        // Tag 2 becomes the themed content, so QuaveRioScreen is drawn inside
                        // ThemeContent whenever it is entered through this chain.
                        ThemeDefaults.ThemeContent(ComposableLambdaKt.rememberLambda(-1723547965, new QuaveRioContent(this.fragment, 2), composer), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                        ModuleRegistry.register(0, composer);
                        QuaveRioFragment quaveRioFragment = this.fragment;
                        QuaveRioMode mode = (QuaveRioMode) quaveRioFragment.viewModel.getValue();
                        boolean fragmentChanged = composer.changedInstance(quaveRioFragment);
                        Object rememberedValue = composer.rememberedValue();
                        EmptyMarker empty = ComposerEmpty.Empty;
                        // The callback is rebuilt when the fragment instance changed or nothing is
                        // remembered yet; otherwise the remembered DispatchingLambda is reused, so
                        // it never keeps a replaced fragment.
                        if (fragmentChanged || rememberedValue == empty) {
                            rememberedValue = new DispatchingLambda(2, quaveRioFragment);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ValueCallback onModeSelected = (ValueCallback) rememberedValue;
                        // A second remembered slot holds the back callback; rememberedValue takes
                        // no key, so these slots are matched by call order and this pair must stay
                        // after the first.
                        boolean fragmentChanged2 = composer.changedInstance(quaveRioFragment);
                        Object rememberedBack = composer.rememberedValue();
                        if (fragmentChanged2 || rememberedBack == empty) {
                            rememberedBack = new QuaveRioLambda(quaveRioFragment, 2);
                            composer.updateRememberedValue(rememberedBack);
                        }
                        // The remembered DispatchingLambda and the tag-2 QuaveRioLambda are passed
                        // as the screen's value and action callbacks, with null for the first and
                        // fifth parameters.
                        QuaveRioScreenKt.QuaveRioScreen(null, mode, onModeSelected, (ActionCallback) rememberedBack, null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
