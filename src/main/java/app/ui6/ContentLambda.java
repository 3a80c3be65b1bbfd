package app.ui6;

import app.timeline.ComposeLambda;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.navigation.NavBackStackEntry;

/**
 * Three renderings chosen by kind. The five-argument constructor always gives kind 0.
 */
public final class ContentLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final Object primaryContent;
    public final Object secondaryContent;
    public final Object header;
    public final Object footer;
    public final Object actions;

    public ContentLambda(ComposableLambda p1, ComposableLambda p2, ComposableLambda p3, ComposableLambda p4, ComposableLambda p5) {
        super();
        this.kind = 0;
        this.primaryContent = p1;
        this.secondaryContent = p2;
        this.header = p3;
        this.footer = p4;
        this.actions = p5;
    }

    /**
     * The parameter order differs from the field order. Footer, actions and header come in
     * positions three, four and five.
     */
    public ContentLambda(Object primaryContent, Object secondaryContent, Object footer, Object actions, Object header, int kind) {
        super();
        this.kind = kind;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.footer = footer;
        this.actions = actions;
        this.header = header;
    }

    @Override
    public final Object invoke(Object composer, Object number) {
        switch (kind) {
            case 0: {
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) number).intValue();
                // Rendering is skipped only when the flags say unchanged and the composer allows
                // skipping. Otherwise V() keeps the last output.
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Fields are cast to the slot types SlotLayout expects, so a wrong type throws
                    // ClassCastException.
                    SlotLayout.render((kotlin.jvm.functions.Function2) this.primaryContent, (kotlin.jvm.functions.Function2) this.secondaryContent, (ComposableLambda) this.header,
                            (kotlin.jvm.functions.Function2) this.footer, (kotlin.jvm.functions.Function2) this.actions, composer2, 384);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer number2 = (Composer) composer;
                int i = ((Number) number).intValue();
                q9.m_2 secondary = (q9.m_2) this.secondaryContent;
                NavBackStackEntry primaryContent2 = (NavBackStackEntry) this.primaryContent;
                // This branch uses C() to decide skipping, unlike the S() check in the other two.
                if ((i & 3) == 2 && number2.getSkipping()) {
                    number2.skipToGroupEnd();
                } else {
                    // The remembered NavigationLambda is rebuilt only when primaryContent2 or
                    // secondary changes by instance. A new actions value alone keeps the old
                    // lambda.
                    boolean changedInstance2 = number2.changedInstance(primaryContent2) | number2.changedInstance(secondary);
                    g2.r_2 actions2 = (g2.r_2) this.actions;
                    Object any = number2.rememberedValue();
                    if (changedInstance2 || any == Composer.Companion.getEmpty()) {
                        any = new NavigationLambda(actions2, primaryContent2, secondary, 3);
                        number2.updateRememberedValue(any);
                    }
                    EffectsKt.DisposableEffect(primaryContent2, (kotlin.jvm.functions.Function1) any, number2, 0);
                    int i3 = 384;
                    dm.a_2.d(primaryContent2, (f2.e_2) this.footer,
                            ComposableLambdaKt.composableLambda(number2, -497631156, true, new ComposeLambda((q9.l) this.header, 12, primaryContent2)),
                            number2, i3);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                // In this kind primaryContent must be a String. Other values fail the cast.
                String text = (String) this.primaryContent;
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) number).intValue();
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Both wrapped lambdas use fixed keys and must keep the same order every time
                    // so their remembered slots line up.
                    ComposableLambda label = ComposableLambdaKt.composableLambda(composer2, -1242867499, true, new ContentSlotLambda(text, (r1.e_2) this.footer, (kotlin.jvm.functions.Function1) this.actions, 4));
                    r1.q_2 secondary = (r1.q_2) this.secondaryContent;
                    r1.p_2.g(label, text, secondary,
                            ComposableLambdaKt.composableLambda(composer2, -824130446, true, new ContentSlotLambda(secondary, text, (ComposableLambda) this.header, 5)),
                            composer2, 3078);
                } else {
                    composer2.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
