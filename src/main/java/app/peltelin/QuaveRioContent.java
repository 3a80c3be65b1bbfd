package app.peltelin;

import app.compose.lambdas.ActionCallback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.compose3.QuaveRioScreenKt;
import androidx.compose.runtime.Composer;
import app.theme2.ThemeDefaults;
import app.ui6.DispatchingLambda;
import app.ui6.DefinitionDispatcher;
import app.ads2.ModuleRegistry;

import com.google.android.gms.internal.measurement.z3_2;
import com.lanrovo.feature.quaverio.QuaveRioFragment;
import com.lanrovo.feature.quaverio.model.QuaveRioMode;

import kotlin.Unit;

// Shared composable lambda class; tag selects which body runs.
public final class QuaveRioContent implements Function2 {
    public final int tag;
    public final QuaveRioFragment fragment;

    public QuaveRioContent(QuaveRioFragment fragment, int tag) {
        this.tag = tag;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Tags nest: 0 builds a tag 1 instance, 1 builds tag 2, and 2 draws the screen.
        switch (tag) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    // Both arguments come from changed: its lowest bit, and whether its low two
                    // bits differ from 2; for example, changed 2 gives 0 and false.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        Object rememberedValue = composer.rememberedValue();
                        // The dispatcher is created once per slot and reused on later
                        // recompositions.
                        if (rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new DefinitionDispatcher(11);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        z3_2.c((Function1) rememberedValue, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -425340136, true, new QuaveRioContent(this.fragment, 1)), composer, 54);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ThemeDefaults.ThemeContent(androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -1723547965, true, new QuaveRioContent(this.fragment, 2)), composer, 6);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) obj;
                    int changed = (Integer) obj2;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        ModuleRegistry.register(0, composer);
                        QuaveRioFragment quaveRioFragment = this.fragment;
                        // The current mode is read from viewModel each time this group runs.
                        QuaveRioMode mode = (QuaveRioMode) quaveRioFragment.viewModel.getValue();
                        // Both callbacks are rebuilt when the fragment instance changes, so they
                        // never hold an old fragment; otherwise the remembered ones are reused.
                        boolean fragmentChanged = composer.changedInstance(quaveRioFragment);
                        Object rememberedValue = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        if (fragmentChanged || rememberedValue == empty) {
                            rememberedValue = new DispatchingLambda(2, quaveRioFragment);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function1 onModeSelected = (Function1) rememberedValue;
                        // rememberedValue is read twice in a row for two different callbacks, so
                        // the reads depend on order; keep the two blocks in this order.
                        boolean fragmentChanged2 = composer.changedInstance(quaveRioFragment);
                        Object rememberedBack = composer.rememberedValue();
                        if (fragmentChanged2 || rememberedBack == empty) {
                            rememberedBack = new QuaveRioLambda(quaveRioFragment, 2);
                            composer.updateRememberedValue(rememberedBack);
                        }
                        QuaveRioScreenKt.QuaveRioScreen(null, mode, onModeSelected, (ActionCallback) rememberedBack, null, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
