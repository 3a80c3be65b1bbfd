/*
 * Collects view events into a list and, after each event, sets a boolean state to whether the list
 * is non-empty. Kind 0 adds AddItemEvent objects and removes the item held by a RemoveItemEvent,
 * and any other kind does the same with EnterEvent and ExitEvent.
 */
package ui.viewstate;

import app.coroutine2.MutableState;
import app.stock.FlowCollector;

import coroutine.Continuation;

import java.util.ArrayList;

import lang.Unit;

public final class StateFlowCollector implements FlowCollector {
    public final int kind;
    public final ArrayList items;
    public final MutableState itemsState;

    public StateFlowCollector(ArrayList items, MutableState itemsState, int kind) {
        this.kind = kind;
        this.items = items;
        this.itemsState = itemsState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // For example, in kind 0 adding A and then B gives [A, B] and true; removing A leaves [B]
        // and still true; removing B leaves an empty list and false.
        switch (kind) {
            case 0:
                {
                    ViewEvent event = (ViewEvent) value;
                    boolean isAdd = event instanceof AddItemEvent;
                    ArrayList items = this.items;
                    if (isAdd) {
                        items.add(event);
                    } else if (event instanceof RemoveItemEvent) {
                        // The list holds the add events themselves, so the removed item must equal
                        // a stored AddItemEvent; remove takes out the first match and does nothing
                        // if there is none.
                        items.remove(((RemoveItemEvent) event).item);
                    }
                    // This runs for every event, including ones of other types that leave the list
                    // unchanged, so the state is written again each time.
                    Boolean notEmpty = !items.isEmpty();
                    itemsState.setValue(notEmpty);
                    return Unit.INSTANCE;
                }
            default:
                {
                    ViewEvent event = (ViewEvent) value;
                    boolean isEnter = event instanceof EnterEvent;
                    ArrayList items = this.items;
                    if (isEnter) {
                        items.add(event);
                    } else if (event instanceof ExitEvent) {
                        // The ExitEvent's enter field is looked up by equals, so the exit must
                        // refer to the EnterEvent that was added.
                        items.remove(((ExitEvent) event).enter);
                    }
                    Boolean notEmpty = !items.isEmpty();
                    itemsState.setValue(notEmpty);
                    return Unit.INSTANCE;
                }
        }
    }
}
