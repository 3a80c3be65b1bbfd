/*
 * Builds screen-selection content on two nested levels that share one captured set of inputs.
 * Variant 0 calls z8_2.a with a modifier and a content lambda. That lambda wraps a new
 * ScreenSelectionContent with the same captures and variant 1, so running it reaches the second
 * branch. Variant 1 builds a modifier, gets or rebuilds a remembered NavGraphContentLambda over
 * the state, fragment, nav controller, source and callback, and hands it to
 * ImageComposable.NavigationContent. Each branch first tests composer.S with bits of the changed
 * int and calls composer.V when that test is false.
 */
package app.screens2;

import app.adapters.NavGraphContentLambda;
import com.lanrovo.redwood.templates.RedwoodTemplateScreenSelectionFragment;
import app.compose5.j2_2;
import app.ui.modifier.q_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import o9.c0_2;
import app.ui6.y_2;
import app.ui6.z8_2;
import app.ui6.z_2;
import p2.x_2;
import app.runtime.o_2;
import app.runtime.p2_2;
import app.ui9.ImageComposable;

public final class ScreenSelectionContent implements Function2 {
    public final c0_2 navController;
    public final p2_2 state;
    public final RedwoodTemplateScreenSelectionFragment fragment;
    public final jb.j_2 source;
    public final ScreenSelectionCallback callback;
    /**
     * A value of 0 selects the outer wrapper, and any other value selects the inner navigation
     * content.
     */
    public final int variant;

    public ScreenSelectionContent(c0_2 navController, p2_2 state, RedwoodTemplateScreenSelectionFragment fragment, jb.j_2 source, ScreenSelectionCallback callback, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.state = state;
        this.fragment = fragment;
        this.source = source;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                o_2 composer = (o_2) composerArg;
                int intValue = ((Number) changedArg).intValue();
                if (composer.S(intValue & 1, (intValue & 3) != 2)) {
                    // The inner level gets exactly this object's captured fields, so a field added
                    // here must also be passed into the nested constructor, or variant 1 never
                    // sees it.
                    z8_2.a(i0.c_2.v(i0.c_2.K(i2.n_2.g).x(j2_2.c)), null, 0L, 0L, 0.0f, 0.0f, null, c2.g_2.d(-1420062709, new ScreenSelectionContent(this.navController, this.state, this.fragment, this.source, this.callback, 1), composer), composer, 12582912, 126);
                } else {
                    composer.V();
                }
                return Unit.INSTANCE;
            default:
                o_2 composer2 = (o_2) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                if (composer2.S(intValue2 & 1, (intValue2 & 3) != 2)) {
                    q_2 modifier = a0.x_2.g(j2_2.c, ((y_2) composer2.j(z_2.a)).n, x_2.b);
                    // The non-short-circuit | runs every composer.f and composer.h check on every
                    // pass. Leaving an input out of this list would let the remembered lambda
                    // outlive a change to that input.
                    boolean changed = composer2.f(this.state) | composer2.h(this.fragment) | composer2.h(this.navController) | composer2.f(this.source) | composer2.f(this.callback);
                    Object remembered = composer2.N();
                    // rebuild the remembered callback when an input changed or nothing is stored yet
                    if (changed || remembered == u1.k.a) {
                        c0_2 navController2 = this.navController;
                        ScreenSelectionCallback screenSelectionCallback = this.callback;
                        remembered = new NavGraphContentLambda(this.state, this.fragment, navController2, this.source, screenSelectionCallback, 5);
                        composer2.m0(remembered);
                    }
                    // The value from composer2.N is cast to Function1, so whatever that slot holds
                    // on reuse must be a Function1, or the cast throws.
                    ImageComposable.NavigationContent(modifier, this.navController, (Function1) remembered, composer2, 384);
                } else {
                    composer2.V();
                }
                return Unit.INSTANCE;
        }
    }
}
