/*
 * Two-argument function that stores the arguments of one of two calls and replays that call when
 * invoked. The first constructor sets variant 0 and holds a TtsViewState with eight callbacks for
 * TtsScreenKt.TtsContent. The second sets variant 1 and holds the inputs for
 * TimelineContent.render. The generic fields are shared by both shapes, so each field's real type
 * depends on variant, and invoke casts them back exactly as the matching constructor stored them.
 * The incoming flag value is ignored. The stored changedFlags with bit 1 set, passed through
 * u1.p_2.H, goes to the call instead.
 */
package app.tts;

import app.combinators.Modifier2;
import app.core2.ScaleAnimator;
import app.layout2.TimelineContent;
import app.ui.layout.DefinitionFactory;
import app.upgrade.TtsViewState;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TtsScreenLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the TtsContent shape and 1 for the timeline shape.
     * invoke treats every value other than 0 as the timeline shape.
     */
    public final int variant;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;
    public final Object fifthArg;
    /**
     * sixthArg, eighthArg and ninthArg are typed Function because both shapes store a function
     * value in them.
     */
    public final Function sixthArg;
    public final Object seventhArg;
    public final Function eighthArg;
    public final Function ninthArg;
    /**
     * Stored unchanged. Bit 1 is ORed in only when invoke replays the call.
     */
    public final int changedFlags;

    public TtsScreenLambda(TtsViewState ttsViewState, Function0 function0, Function1 callback, Function1 callback2, Function1 callback3, Function1 callback4, Function0 function02, Function1 callback5, Function1 callback6, int i) {
        this.variant = 0;
        this.firstArg = ttsViewState;
        this.secondArg = function0;
        this.thirdArg = callback;
        this.fourthArg = callback2;
        this.fifthArg = callback3;
        this.sixthArg = callback4;
        this.seventhArg = function02;
        this.eighthArg = callback5;
        this.ninthArg = callback6;
        this.changedFlags = i;
    }

    public TtsScreenLambda(ScaleAnimator scaleAnimator, u1.z0_2 timelineItem, u1.u0_2 mutableState, u1.u0_2 mutableState2, Modifier2 modifier2, DefinitionFactory definitionFactory, c2.e_2 composableLambda, c2.e_2 composableLambda2, Function2 function2, int i) {
        this.variant = 1;
        this.firstArg = scaleAnimator;
        this.secondArg = timelineItem;
        // The second shape stores mutableState in seventhArg and mutableState2 in thirdArg, out of
        // argument order. invoke reads them from the same fields, so both places must change
        // together.
        this.seventhArg = mutableState;
        this.thirdArg = mutableState2;
        this.fourthArg = modifier2;
        this.fifthArg = definitionFactory;
        this.sixthArg = composableLambda;
        this.eighthArg = composableLambda2;
        this.ninthArg = function2;
        this.changedFlags = i;
    }

    // Re-runs the captured composable with the stored change flags
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                TtsViewState ttsViewState = (TtsViewState) this.firstArg;
                Function0 function0 = (Function0) this.secondArg;
                Function1 callback = (Function1) this.thirdArg;
                Function1 callback2 = (Function1) this.fourthArg;
                Function1 callback3 = (Function1) this.fifthArg;
                Function1 callback4 = (Function1) this.sixthArg;
                Function0 function02 = (Function0) this.seventhArg;
                Function1 callback5 = (Function1) this.eighthArg;
                Function1 callback6 = (Function1) this.ninthArg;
                u1.o_2 composer = (u1.o_2) obj;
                ((Integer) obj2).intValue();
                // The flag argument is unboxed only as a cast, so a non-Integer throws
                // ClassCastException. Example: changedFlags 6 becomes 6 | 1 = 7 before u1.p_2.H is
                // applied, and a value that already has bit 1 set is unchanged by the OR.
                TtsScreenKt.TtsContent(ttsViewState, function0, callback, callback2, callback3, callback4, function02, callback5, callback6, composer, u1.p_2.H(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ScaleAnimator scaleAnimator = (ScaleAnimator) this.firstArg;
                u1.z0_2 timelineItem = (u1.z0_2) this.secondArg;
                u1.u0_2 mutableState = (u1.u0_2) this.seventhArg;
                u1.u0_2 mutableState2 = (u1.u0_2) this.thirdArg;
                Modifier2 modifier2 = (Modifier2) this.fourthArg;
                DefinitionFactory definitionFactory = (DefinitionFactory) this.fifthArg;
                c2.e_2 composableLambda = (c2.e_2) this.sixthArg;
                c2.e_2 composableLambda2 = (c2.e_2) this.eighthArg;
                Function2 function2 = (Function2) this.ninthArg;
                u1.o_2 composer2 = (u1.o_2) obj;
                ((Integer) obj2).getClass();
                // The getClass call above only makes a null flag throw NullPointerException.
                // Arguments are passed in render order, with mutableState from seventhArg before
                // mutableState2 from thirdArg.
                TimelineContent.render(scaleAnimator, timelineItem, mutableState, mutableState2, modifier2, definitionFactory, composableLambda, composableLambda2, function2, composer2, u1.p_2.H(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
