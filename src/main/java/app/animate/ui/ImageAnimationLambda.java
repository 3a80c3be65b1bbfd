/*
 * Builds the image animation screen as a chain of nested composable callbacks, reusing this one
 * class with a variant number for each level. Variant 0 provides a value looked up as
 * "redwoodScope" and wraps variant 1. Variant 1 wraps variant 2 in ThemeDefaults.ThemedContent.
 * Variant 2 places variant 3 inside q8_2.a. Variant 3 builds remembered callbacks bound to the
 * fragment and calls AnimationFragment.ImageAnimationScreen. Every level hands the same fragment
 * and value down. Every level calls composer.W() instead of doing its work when composer.T returns
 * false.
 */
package app.animate.ui;

import app.dispatch.ActionCallbackHandler;
import app.dispatch.EditorCallbackHandler;
import app.factory.ThemeDefaults;

import com.lanrovo.redwood.toolbox.animate.ImageAnimationFragment;

import fj0.f0_2;

import app.combinators.n_2;

import app.layout2.q8_2;

import app.coroutine2.o_2;
import app.coroutine2.p_2;

public final class ImageAnimationLambda implements uj0.e_2 {

    public final int variant;

    public final ImageAnimationFragment fragment;

    public final int value;

    /**
     * Used for the inner levels. Arguments come in the order value, fragment, variant.
     */
    public ImageAnimationLambda(int i, ImageAnimationFragment imageAnimationFragment, int i2) {
        this.variant = i2;
        this.value = i;
        this.fragment = imageAnimationFragment;
    }

    /**
     * Entry point, always variant 0. The fragment comes before the value here, the reverse of the
     * other constructor's order.
     */
    public ImageAnimationLambda(ImageAnimationFragment imageAnimationFragment, int i) {
        this.variant = 0;
        this.fragment = imageAnimationFragment;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                o_2 composer = (o_2) obj;
                int changed = (Integer) obj2;
                // composer.T receives the low bit of changed and whether its two low bits differ
                // from 2. For example, changed = 2 passes 0 and false, while changed = 3 passes 1
                // and true.
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    ImageAnimationFragment imageAnimationFragment = this.fragment;
                    // Provides the fragment's "redwoodScope" to the themed content below.
                    p_2.a(em0.b_2.a.a(new em0.a_2(qr.d_2.j(imageAnimationFragment).d("redwoodScope"), null)),
                            c2.f_2.d(-1058630290, new ImageAnimationLambda(this.value, imageAnimationFragment, 1), composer),
                            composer, 56);
                } else {
                    composer.W();
                }
                return f0_2.a;
            }
            case 1: {
                o_2 composer = (o_2) obj;
                int changed = (Integer) obj2;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // Each level passes a different numeric key alongside its inner lambda, so
                    // each nested callback has its own key.
                    ThemeDefaults.ThemedContent(c2.f_2.d(-1634500455, new ImageAnimationLambda(this.value, this.fragment, 2), composer), composer, 6);
                } else {
                    composer.W();
                }
                return f0_2.a;
            }
            case 2: {
                o_2 composer = (o_2) obj;
                int changed = (Integer) obj2;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    // The level-3 lambda is the eighth argument of q8_2.a, and most other
                    // arguments are null or zero.
                    q8_2.a(i0.c_2.L(n_2.g), null, 0L, 0L, 0.0f, 0.0f, null, c2.f_2.d(1580667102, new ImageAnimationLambda(this.value, this.fragment, 3), composer), composer, 12582912, 126);
                } else {
                    composer.W();
                }
                return f0_2.a;
            }
            // Any variant other than 0, 1 or 2 lands here. Only 3 is created by the chain above.
            default: {
                o_2 composer = (o_2) obj;
                int changed = (Integer) obj2;
                if (composer.T(changed & 1, (changed & 3) != 2)) {
                    ImageAnimationFragment imageAnimationFragment = this.fragment;
                    // Each callback is remembered and only recreated when the fragment changes.
                    boolean submitChanged = composer.i(imageAnimationFragment);
                    // Each of the three slots follows the same pattern. It reads the stored object
                    // with O(), then creates and stores a new handler with n0 when i() reports the
                    // fragment changed or the slot still holds the empty marker u1.k.a.
                    Object submitSlot = composer.O();
                    u1.e_2 empty = u1.k.a;
                    if (submitChanged || submitSlot == empty) {
                        // Binds emitSubmitAndDismiss on the fragment. Its descriptor takes one
                        // ImageAnimationResult, so this handler is used as the one-argument
                        // onSubmit callback.
                        submitSlot = new EditorCallbackHandler(1, imageAnimationFragment, ImageAnimationFragment.class, "emitSubmitAndDismiss", "emitSubmitAndDismiss(Lcom/lanrovo/redwood/toolbox/animate/ImageAnimationResult;)V", 0, 19);
                        composer.n0(submitSlot);
                    }
                    uj0.c_2 onSubmit = (uj0.c_2) submitSlot;
                    boolean refillChanged = composer.i(imageAnimationFragment);
                    Object refillSlot = composer.O();
                    if (refillChanged || refillSlot == empty) {
                        // The refill and low-credits handlers bind no-argument fragment methods,
                        // so each serves as a plain action callback.
                        refillSlot = new ActionCallbackHandler(0, imageAnimationFragment, ImageAnimationFragment.class, "emitRefillRequest", "emitRefillRequest()V", 0, 6);
                        composer.n0(refillSlot);
                    }
                    uj0.a_2 onRefill = (uj0.a_2) refillSlot;
                    boolean lowCreditsChanged = composer.i(imageAnimationFragment);
                    Object lowCreditsSlot = composer.O();
                    if (lowCreditsChanged || lowCreditsSlot == empty) {
                        lowCreditsSlot = new ActionCallbackHandler(0, imageAnimationFragment, ImageAnimationFragment.class, "emitLowCreditsRequest", "emitLowCreditsRequest()V", 0, 7);
                        composer.n0(lowCreditsSlot);
                    }
                    uj0.a_2 onLowCredits = (uj0.a_2) lowCreditsSlot;
                    // Passes null and 0 for the two parameters between the callbacks and the
                    // composer.
                    AnimationFragment.ImageAnimationScreen(this.value, onSubmit, onRefill, onLowCredits, null, composer, 0);
                } else {
                    composer.W();
                }
                return f0_2.a;
            }
        }
    }
}
