/*
 * No-argument action that reads or writes the single MutableValue it holds, with $classId choosing
 * the operation. Most ids set the state to true, set it to false or flip it. Others read a
 * callback or factory stored in the state and build an object from it, or return the stored value
 * itself. The id therefore fixes the type the state must hold, and a mismatch shows up as a
 * ClassCastException only when invoke runs.
 */
package app.mivovia.ui;

import java.util.List;

import kotlin.KotlinNothingValueException;

import core.UnitResult;

import errors.ErrorHelper;

import functions.ActionCallback;
import functions.ValueCallback;

import app.text.ItemHolder;

import layers.GifLayer;

import ui.layout.LazyItemsSource;

import app.dispatch3.LazyListBuilder;

import app.ui3.Track;

import pager.PagerContent;

import state.MutableStateHolder;
import state.MutableValue;

public final class StateToggleAction implements ActionCallback {
    public final int $classId;
    public final MutableValue $state;

    /**
     * The id and the state object are fixed for the life of the action, so one instance always
     * performs the same operation on the same state.
     */
    public StateToggleAction(MutableValue mutableState, int i) {
        this.$classId = i;
        this.$state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$classId) {
            case 0:
                this.$state.setValue(Boolean.TRUE);
                return UnitResult.INSTANCE;
            case 1:
                this.$state.setValue(Boolean.FALSE);
                return UnitResult.INSTANCE;
            case 2:
                MutableValue mutableState = this.$state;
                // Ids 2, 3, 4 and 26 flip the flag, so true becomes false and false becomes true;
                // a null state value throws NullPointerException on unboxing.
                mutableState.setValue(((Boolean) mutableState.getValue()).booleanValue() ? Boolean.FALSE : Boolean.TRUE);
                return UnitResult.INSTANCE;
            case 3:
                MutableValue mutableState2 = this.$state;
                mutableState2.setValue(((Boolean) mutableState2.getValue()).booleanValue() ? Boolean.FALSE : Boolean.TRUE);
                return UnitResult.INSTANCE;
            case 4:
                MutableValue mutableState3 = this.$state;
                mutableState3.setValue(((Boolean) mutableState3.getValue()).booleanValue() ? Boolean.FALSE : Boolean.TRUE);
                return UnitResult.INSTANCE;
            case 5:
                this.$state.setValue(Boolean.FALSE);
                return UnitResult.INSTANCE;
            case 6:
                this.$state.setValue(Boolean.TRUE);
                return UnitResult.INSTANCE;
            case 7:
                this.$state.setValue(Boolean.FALSE);
                return UnitResult.INSTANCE;
            case 8:
                // Ids 8, 9 and 14 expect the state to hold a ValueCallback and wrap the callback
                // current at call time in a new LazyListBuilder, PagerContent or LazyItemsSource.
                return new LazyListBuilder((ValueCallback) this.$state.getValue());
            case 9:
                return new PagerContent((ValueCallback) this.$state.getValue());
            case 10:
                this.$state.setValue(Boolean.TRUE);
                return UnitResult.INSTANCE;
            case 11:
                this.$state.setValue(Boolean.FALSE);
                return UnitResult.INSTANCE;
            case 12:
                ActionCallback factory = (ActionCallback) this.$state.getValue();
                // Id 12 treats the stored value as a factory and returns what it produces, cast to
                // GifLayer.
                return (GifLayer) factory.invoke();
            case 13:
                this.$state.setValue(Boolean.TRUE);
                return UnitResult.INSTANCE;
            case 14:
                return new LazyItemsSource((ValueCallback) this.$state.getValue());
            case 15:
                this.$state.setValue(Boolean.FALSE);
                return UnitResult.INSTANCE;
            case 16:
                // Id 16 returns the stored Track with no null check, whereas ids 24, 25 and 27
                // reject null.
                return (Track) this.$state.getValue();
            case 17:
                // Id 17 expects a String state and clears it to the empty string instead of
                // writing a Boolean.
                this.$state.setValue("");
                return UnitResult.INSTANCE;
            case 18:
                // Id 18 creates a holder, lets the stored callback fill it, then returns that same
                // holder.
                ItemHolder itemHolder = new ItemHolder();
                ((ValueCallback) this.$state.getValue()).invoke(itemHolder);
                return itemHolder;
            case 19:
                MutableStateHolder mutableStateHolder = this.$state;
                // Returns null only when the field itself is null, not when the value it holds is
                // null.
                if (mutableStateHolder != null) {
                    return (List) mutableStateHolder.getValue();
                }
                return null;
            case 20:
                Boolean bool = (Boolean) this.$state.getValue();
                // The unboxing throws NullPointerException if the state holds null.
                return Boolean.valueOf(bool.booleanValue());
            case 21:
                this.$state.setValue(Boolean.FALSE);
                return UnitResult.INSTANCE;
            case 22:
                this.$state.setValue(Boolean.FALSE);
                return UnitResult.INSTANCE;
            case 23:
                this.$state.setValue(Boolean.FALSE);
                return UnitResult.INSTANCE;
            case 24:
                Track track2 = (Track) this.$state.getValue();
                if (track2 == null) {
                    // The explicit throw after fail means this branch can never return a null
                    // Track.
                    ErrorHelper.fail("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return track2;
            case 25:
                Track track3 = (Track) this.$state.getValue();
                if (track3 == null) {
                    ErrorHelper.fail("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return track3;
            case 26:
                MutableValue mutableState4 = this.$state;
                mutableState4.setValue(((Boolean) mutableState4.getValue()).booleanValue() ? Boolean.FALSE : Boolean.TRUE);
                return UnitResult.INSTANCE;
            case 27:
                Track track4 = (Track) this.$state.getValue();
                if (track4 == null) {
                    ErrorHelper.fail("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return track4;
            default:
                // Ids 0 to 27 each have a case, so only a negative id or one of 28 or more reaches
                // here and sets the state to false.
                this.$state.setValue(Boolean.FALSE);
                return UnitResult.INSTANCE;
        }
    }
}
