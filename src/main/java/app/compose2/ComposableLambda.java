/*
 * Two-argument function that replays one composable call with arguments captured at construction,
 * using the composer it receives as its first argument. The constructor that was used fixes arity:
 * the first (arity 0) stores arguments for ProjectScreen.Content, and the second (arity 1) stores
 * callbacks and state for AppUtilsKt.ImageGenerationForm. The two variants share loosely typed
 * slots, and invoke casts each slot back to the type its variant stored. The second argument of
 * invoke is ignored, and the result is always Unit.
 */
package app.compose2;

import app.collect.AppUtilsKt;

import app.textimage.state.GeneratorState;

import fj0.Unit;

import ui.viewstate.l;

import app.combinators.Modifier;

import app.autofill.n_2;

import app.ui2.y0_2;
import app.ui2.z0_2;

import app.coroutine2.o_2;
import app.coroutine2.p_2;

import uj0.Function0;
import uj0.Function1;
import uj0.Function2;

import z3.x_2;

public final class ComposableLambda implements Function2 {
    public final int arity;
    public final Object arg0;
    public final Object arg1;
    public final Object arg3;
    public final Object arg2;
    public final Function1 arg4;
    public final Function1 arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;

    /**
     * The trailing int is not stored. Note that item goes into arg3 and str2 into arg2, so slot
     * numbers do not follow parameter order.
     */
    public ComposableLambda(Modifier modifier, String str, x_2 item, String str2, Function1 callback, Function1 callback2, l state, n_2 model, z0_2 firstState, y0_2 secondState, int i) {
        this.arity = 0;
        this.arg0 = modifier;
        this.arg1 = str;
        this.arg3 = item;
        this.arg2 = str2;
        this.arg4 = callback;
        this.arg5 = callback2;
        this.arg6 = state;
        this.arg7 = model;
        this.arg8 = firstState;
        this.arg9 = secondState;
    }

    /**
     * The trailing int is not stored. The first two Function1 arguments go into arg4 and arg5, the
     * next two into arg2 and arg3, and function5 into arg6.
     */
    public ComposableLambda(Function0 function0, GeneratorState generatorState, Function1 function, Function1 function2, Function1 function3, Function1 function4, Function1 function5, Function0 function02, Function1 function6, Function1 function7, int i) {
        this.arity = 1;
        this.arg0 = function0;
        this.arg1 = generatorState;
        this.arg4 = function;
        this.arg5 = function2;
        this.arg2 = function3;
        this.arg3 = function4;
        this.arg6 = function5;
        this.arg7 = function02;
        this.arg8 = function6;
        this.arg9 = function7;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any arity other than 0 takes the default branch, which reads the slots in the second
        // constructor's layout.
        switch (this.arity) {
            case 0: {
                Modifier modifier = (Modifier) this.arg0;
                String str = (String) this.arg1;
                x_2 item = (x_2) this.arg3;
                String str2 = (String) this.arg2;
                l state = (l) this.arg6;
                n_2 model = (n_2) this.arg7;
                z0_2 firstState = (z0_2) this.arg8;
                y0_2 secondState = (y0_2) this.arg9;
                o_2 composer = (o_2) obj;
                // The changed value comes from p_2.H applied to the constant 7; the other variant
                // uses 1.
                int changed = p_2.H(7);
                ProjectScreen.Content(modifier, str, item, str2, this.arg4, this.arg5, state, model, firstState, secondState, composer, changed);
                break;
            }
            default: {
                Function0 function0 = (Function0) this.arg0;
                GeneratorState uiState = (GeneratorState) this.arg1;
                Function1 function3 = (Function1) this.arg2;
                Function1 function4 = (Function1) this.arg3;
                Function1 function5 = (Function1) this.arg6;
                Function0 function02 = (Function0) this.arg7;
                Function1 function6 = (Function1) this.arg8;
                Function1 function7 = (Function1) this.arg9;
                o_2 composer = (o_2) obj;
                int changed = p_2.H(1);
                // arg4 and arg5 need no cast because those fields are already typed Function1.
                AppUtilsKt.ImageGenerationForm(function0, uiState, this.arg4, this.arg5, function3, function4, function5, function02, function6, function7, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
