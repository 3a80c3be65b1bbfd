/*
 * Wraps one c_2 function object and an index in a java.util.function.Predicate. test casts the
 * function to a type chosen by the index and unboxes the Boolean it returns: 0 uses
 * LambdaDispatcher, 1 CallbackDispatcher, 2 FilterLambda, 4 to 6 RenderLambda, and 3, 7 to 11 and
 * any other index CallbackRouter.
 */
package app.toolbox2;

import app.callbacks2.CallbackDispatcher;
import app.compose2.LambdaDispatcher;
import app.dispatch.FilterLambda;
import app.textimage.state.CallbackRouter;

import com.lanrovo.redwood.toolbox.view.ToolboxView;

import java.util.function.Predicate;

import ui.render.RenderLambda;

import uj0.c_2;

// Adapts one of several boolean-returning function objects to a Predicate, chosen by index.
public final class ToolboxPredicate implements Predicate {
    public final int index;
    public final c_2 function;

    /**
     * The index must match the runtime type of callback; a mismatch makes test throw
     * ClassCastException, and a null result from invoke throws NullPointerException when unboxed.
     */
    public ToolboxPredicate(c_2 callback, int index) {
        this.index = index;
        this.function = callback;
    }

    @Override
    public final boolean test(Object obj) {
        // Cases that share a type still cast separately, so index 5, for instance, casts to
        // RenderLambda and returns its Boolean just as 4 and 6 do.
        switch (this.index) {
            case 0:
                LambdaDispatcher dispatcher = (LambdaDispatcher) this.function;
                int flags = ToolboxView.DEFAULT_FLAGS;
                return ((Boolean) dispatcher.invoke(obj)).booleanValue();
            case 1:
                return ((Boolean) ((CallbackDispatcher) this.function).invoke(obj)).booleanValue();
            case 2:
                return ((Boolean) ((FilterLambda) this.function).invoke(obj)).booleanValue();
            case 3:
                return ((Boolean) ((CallbackRouter) this.function).invoke(obj)).booleanValue();
            case 4:
                return ((Boolean) ((RenderLambda) this.function).invoke(obj)).booleanValue();
            case 5:
                return ((Boolean) ((RenderLambda) this.function).invoke(obj)).booleanValue();
            case 6:
                return ((Boolean) ((RenderLambda) this.function).invoke(obj)).booleanValue();
            case 7:
                return ((Boolean) ((CallbackRouter) this.function).invoke(obj)).booleanValue();
            case 8:
                return ((Boolean) ((CallbackRouter) this.function).invoke(obj)).booleanValue();
            case 9:
                return ((Boolean) ((CallbackRouter) this.function).invoke(obj)).booleanValue();
            case 10:
                return ((Boolean) ((CallbackRouter) this.function).invoke(obj)).booleanValue();
            case 11:
                return ((Boolean) ((CallbackRouter) this.function).invoke(obj)).booleanValue();
            // Any index above 11 or below 0 lands here and is treated as a CallbackRouter.
            default:
                return ((Boolean) ((CallbackRouter) this.function).invoke(obj)).booleanValue();
        }
    }
}
