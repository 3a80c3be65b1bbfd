/*
 * Packs many small state callbacks into one Function0 class: each instance holds a MutableState
 * and a kind, and invoke runs the branch for that kind. Most branches write to the state (null,
 * FALSE, TRUE, an empty string, or the negation of the current Boolean) and return Unit. The rest
 * read the state and return something found in, or built from, its value.
 */
package app.quaverio.ui;

import core.Unit;

import scroll.ScrollableState;

import java.util.List;

import content.ContentBuilder;

import app.coroutine2.SelectionState;
import app.coroutine2.MutableState;

import functions.Callback;
import functions.Function0;

import app.layout.lazy.LazyListScope;
import app.layout.lazyitems.LazyLambda;
import components.GridBuilder;
import results.ResultHolder;

// The kind picks the action performed on the captured state.
public final class StateToggleAction implements Function0 {
    /**
     * Values 0 through 28 have their own case. Any other value, negative included, takes the
     * default branch and sets the state to FALSE.
     */
    public final int kind;
    public final MutableState state;

    public StateToggleAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2: {
                MutableState mutableState = this.state;
                // Toggle: the current value must be a non-null Boolean, or the cast or unboxing
                // throws, so true becomes false and false becomes true.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 3:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 4: {
                MutableState mutableState = this.state;
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 5:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 10: {
                MutableState mutableState = this.state;
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 11:
                // Cases 11, 12 and 16 expect the state to hold a Callback and wrap it in a new
                // LazyListScope, LazyLambda or GridBuilder, respectively. The state itself is left
                // unchanged.
                return new LazyListScope((Callback) this.state.getValue());
            case 12:
                return new LazyLambda((Callback) this.state.getValue());
            case 13: {
                // The state holds a Function0 that is run again on every call, and its result is
                // cast to ResultHolder before being returned.
                Function0 function0 = (Function0) this.state.getValue();
                return (ResultHolder) function0.invoke();
            }
            case 14:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 16:
                return new GridBuilder((Callback) this.state.getValue());
            case 17: {
                MutableState mutableState = this.state;
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return Unit.INSTANCE;
            }
            case 18:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                // Returns the stored value cast to ScrollableState without changing it, and a null
                // value comes back as null.
                return (ScrollableState) this.state.getValue();
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                // Unlike the other reset cases, this one clears the state to an empty string
                // rather than to null or FALSE.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 25: {
                // A fresh ContentBuilder is made per call, filled by the Callback held in the
                // state, and returned, so builders from earlier calls are not reused.
                ContentBuilder contentBuilder = new ContentBuilder();
                ((Callback) this.state.getValue()).invoke(contentBuilder);
                return contentBuilder;
            }
            case 26: {
                SelectionState selectionState = this.state;
                // This is the only branch that checks the state reference for null; with a null
                // state it returns null, where the other branches would throw.
                return selectionState != null ? (List) selectionState.getValue() : null;
            }
            case 27: {
                Boolean value = (Boolean) this.state.getValue();
                // The unboxing makes a null value throw here instead of being returned.
                value.booleanValue();
                return value;
            }
            case 28:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
