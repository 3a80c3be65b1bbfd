package app.animate.ui;

import app.dispatch.ActionCallbackHandler;
import app.dispatch.EditorCallbackHandler;
import app.factory.ThemeDefaults;

import com.lanrovo.redwood.toolbox.animate.ImageAnimationFragment;

import kotlin.Unit;


import app.layout2.q8_2;

import app.coroutine2.p_2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

/**
 * One lambda class for four nested composable levels; variant picks the level, and each level
 * creates the next, passing value and fragment down.
 */
public final class ImageAnimationLambda implements kotlin.jvm.functions.Function2 {

    public final int variant;

    public final ImageAnimationFragment fragment;

    public final int value;

    /**
     * Argument order is value, then fragment, then variant.
     */
    public ImageAnimationLambda(int i, ImageAnimationFragment imageAnimationFragment, int i2) {
        this.variant = i2;
        this.value = i;
        this.fragment = imageAnimationFragment;
    }

    /**
     * Entry point; always starts at level 0.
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
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // When the low two bits of changed equal 2, the inputs are unchanged and the level
                // may be skipped through W().
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ImageAnimationFragment imageAnimationFragment = this.fragment;
                    // Provides the fragment's "redwoodScope" to the themed content below.
                    p_2.a(em0.b_2.a.a(new em0.a_2(qr.d_2.j(imageAnimationFragment).d("redwoodScope"), null)),
                            ComposableLambdaKt.composableLambda(composer, -1058630290, true, new ImageAnimationLambda(this.value, imageAnimationFragment, 1)),
                            composer, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Level 1 wraps the rest in the app theme.
                    ThemeDefaults.ThemedContent(ComposableLambdaKt.composableLambda(composer, -1634500455, true, new ImageAnimationLambda(this.value, this.fragment, 2)), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Level 2 hosts level 3 as the content slot of q8_2.a.
                    q8_2.a(WindowInsetsPadding_androidKt.safeDrawingPadding(Modifier.Companion), null, 0L, 0L, 0.0f, 0.0f, null, ComposableLambdaKt.composableLambda(composer, 1580667102, true, new ImageAnimationLambda(this.value, this.fragment, 3)), composer, 12582912, 126);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ImageAnimationFragment imageAnimationFragment = this.fragment;
                    // Each callback is remembered and only recreated when the fragment changes.
                    boolean submitChanged = composer.changedInstance(imageAnimationFragment);
                    // Slots are read in the same order on every composition; reordering these
                    // three blocks would hand each callback another's stored slot.
                    Object submitSlot = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    // A new handler is stored when the fragment differs or the slot is still empty
                    // on first composition.
                    if (submitChanged || submitSlot == empty) {
                        submitSlot = new EditorCallbackHandler(1, imageAnimationFragment, ImageAnimationFragment.class, "emitSubmitAndDismiss", "emitSubmitAndDismiss(Lcom/lanrovo/redwood/toolbox/animate/ImageAnimationResult;)V", 0, 19);
                        composer.updateRememberedValue(submitSlot);
                    }
                    kotlin.jvm.functions.Function1 onSubmit = (kotlin.jvm.functions.Function1) submitSlot;
                    boolean refillChanged = composer.changedInstance(imageAnimationFragment);
                    Object refillSlot = composer.rememberedValue();
                    if (refillChanged || refillSlot == empty) {
                        refillSlot = new ActionCallbackHandler(0, imageAnimationFragment, ImageAnimationFragment.class, "emitRefillRequest", "emitRefillRequest()V", 0, 6);
                        composer.updateRememberedValue(refillSlot);
                    }
                    kotlin.jvm.functions.Function0 onRefill = (kotlin.jvm.functions.Function0) refillSlot;
                    boolean lowCreditsChanged = composer.changedInstance(imageAnimationFragment);
                    Object lowCreditsSlot = composer.rememberedValue();
                    if (lowCreditsChanged || lowCreditsSlot == empty) {
                        lowCreditsSlot = new ActionCallbackHandler(0, imageAnimationFragment, ImageAnimationFragment.class, "emitLowCreditsRequest", "emitLowCreditsRequest()V", 0, 7);
                        composer.updateRememberedValue(lowCreditsSlot);
                    }
                    kotlin.jvm.functions.Function0 onLowCredits = (kotlin.jvm.functions.Function0) lowCreditsSlot;
                    // The screen gets the initial value plus the three remembered callbacks.
                    AnimationFragment.ImageAnimationScreen(this.value, onSubmit, onRefill, onLowCredits, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
