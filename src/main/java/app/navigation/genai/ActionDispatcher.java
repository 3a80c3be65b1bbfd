package app.navigation.genai;

import app.quatavik.QuataVikScreens;
import app.addimages.ReferenceMediaKt;
import app.collect.AppUtilsKt;
import app.ui.util.ComposeUtils;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;


/**
 * Calls one composable with modifier and label, chosen by kind.
 */
public final class ActionDispatcher implements Function2 {
    public final Modifier modifier;
    public final int kind;
    public final String label;

    /**
     * The two constructors differ only in argument order. The int argument is not stored.
     */
    public ActionDispatcher(Modifier modifier, String label, int ignored, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.label = label;
    }

    public ActionDispatcher(String label, Modifier modifier, int ignored, int kind) {
        this.kind = kind;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object nullable) {
        int kind = this.kind;
        Composer composer1 = (Composer)composer;
        // Kinds 0 to 3 each pick a named composable. Any other value, including negatives, takes
        // the default branch.
        switch (kind) {
        case 0: 
            AppUtilsKt.UrlImageWithProgress(RecomposeScopeImplKt.updateChangedFlags(1), modifier, label, composer1);
            break;

        case 1: 
            ComposeUtils.LabeledTitle(RecomposeScopeImplKt.updateChangedFlags(1), modifier, label, composer1);
            break;

        case 2: 
            ReferenceMediaKt.ReferenceTitle(RecomposeScopeImplKt.updateChangedFlags(1), modifier, label, composer1);
            break;

        case 3: 
            QuataVikScreens.HeyAiHeader(RecomposeScopeImplKt.updateChangedFlags(1), modifier, label, composer1);
            break;

        default: 
            com.bumptech.glide.f_2.a(RecomposeScopeImplKt.updateChangedFlags(1), modifier, label, composer1);
            break;
        }
        return Unit.INSTANCE;
    }
}
