/*
 * Function2 callback that forwards a stored modifier and label to one of five render calls, chosen
 * by kind. invoke casts its first argument to the composer type, ignores the second, and always
 * returns Unit.
 */
package app.navigation.genai;

import app.quatavik.QuataVikScreens;
import app.addimages.ReferenceMediaKt;
import app.collect.AppUtilsKt;
import app.ui.util.ComposeUtils;

import app.combinators.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.coroutine2.o_2;
import app.coroutine2.p_2;

public final class ActionDispatcher implements Function2 {
    public final q_2 modifier;
    public final int kind;
    public final String label;

    /**
     * Both constructors store the same fields and differ only in parameter order; the third int
     * argument is discarded.
     */
    public ActionDispatcher(q_2 modifier, String label, int ignored, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.label = label;
    }

    public ActionDispatcher(String label, q_2 modifier, int ignored, int kind) {
        this.kind = kind;
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composer, Object nullable) {
        int kind = this.kind;
        o_2 composer1 = (o_2)composer;
        switch (kind) {
        case 0: 
            AppUtilsKt.UrlImageWithProgress(p_2.H(1), modifier, label, composer1);
            break;

        case 1: 
            ComposeUtils.LabeledTitle(p_2.H(1), modifier, label, composer1);
            break;

        case 2: 
            ReferenceMediaKt.ReferenceTitle(p_2.H(1), modifier, label, composer1);
            break;

        case 3: 
            QuataVikScreens.HeyAiHeader(p_2.H(1), modifier, label, composer1);
            break;

        // Any kind outside 0 to 3 lands here, e.g. kind 7 or -1.
        default: 
            com.bumptech.glide.f_2.a(p_2.H(1), modifier, label, composer1);
            break;
        }
        return Unit.INSTANCE;
    }
}
