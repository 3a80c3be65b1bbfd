/*
 * Holds four captured values and a Boolean, and on each call runs the one body its kind selects.
 * That body works on a text selection controller, an input field, a navigation controller or a
 * grid scope. The drag-start body ignores the argument. The tap body reads it as a pointer
 * position, the pop body as a back-stack entry, and every other kind as the grid scope. Refs
 * handed to the constructors are written through, so their holders see the new drag origin, the
 * cleared drag offset or the popped markers once the call returns.
 */
@file:Suppress("UNCHECKED_CAST")

package app.magnifier

import backstack.BackStackEntry
import composables.ComposableBlock
import focus.FocusTarget
import geometry.PointerOffset
import grid.GridScope
import griditems.GridItemLambda
import keyboard.DelegatingKeyboardController
import kotlin.jvm.internal.Ref
import listkeys.ListKeyLambda
import navigation.NavigationController
import navstate.EntryStateQueue
import selectiongestures.SelectionGestureHandler
import selectiongestures.SelectionPositions
import textinput.DragHandle
import textinput.HandleMode
import textinput.InputFieldState
import textrange.RangePacking
import textvalue.OffsetMap
import textvalue.TextValue

// Several one-argument lambdas merged into one class; kind selects the body that runs.
class ComposeLambda1 : Function1<Any?, Any?> {
    /**
     * Picks the branch in invoke: 0 starts a handle drag, 1 handles a tap, 2 pops a back-stack
     * entry, and any other value builds grid content.
     */
    @JvmField val kind: Int
    /**
     * The four slots are untyped. Each branch casts them back to its own types, so the slots must
     * be filled in the layout that branch expects, or invoke throws ClassCastException.
     */
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val flag: Boolean
    @JvmField val tertiary: Any?
    @JvmField val quaternary: Any?

    constructor(kind: Int, first: Any?, second: Any?, third: Any?, fourth: Any?, flag: Boolean) {
        this.kind = kind
        primary = first
        secondary = second
        this.flag = flag
        tertiary = third
        quaternary = fourth
    }

    /**
     * Fixed to kind 0. firstRef becomes the drag origin and secondRef the accumulated drag offset
     * that this branch clears.
     */
    constructor(controller: TextSelectionController, firstRef: Ref.LongRef, secondRef: Ref.LongRef, handle: DragHandle, flag: Boolean) {
        kind = 0
        primary = firstRef
        tertiary = controller
        this.flag = flag
        quaternary = handle
        secondary = secondRef
    }

    /**
     * Fixed to kind 2. flag and savedStates are later handed unchanged to popEntry.
     */
    constructor(poppedRef: Ref.BooleanRef, handledRef: Ref.BooleanRef, navigator: NavigationController, flag: Boolean, savedStates: EntryStateQueue) {
        kind = 2
        primary = poppedRef
        secondary = handledRef
        tertiary = navigator
        this.flag = flag
        quaternary = savedStates
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val startRef = primary as Ref.LongRef
                val controller = tertiary as TextSelectionController
                val handle = quaternary as DragHandle
                val dragRef = secondary as Ref.LongRef
                // Turns the handle position selected by flag into an offset and records it as the
                // drag origin, then tells the controller the dragged handle sits there.
                startRef.element = SelectionPositions.toOffset(controller.handlePosition(flag))
                controller.setDragPosition(handle, startRef.element)
                // Clearing the drag offset to 0 and previousIndex to -1 means the new gesture
                // starts from the handle itself, not from values left by an earlier drag.
                dragRef.element = 0L
                controller.previousIndex = -1
            }

            1 -> {
                val state = primary as InputFieldState
                val focusTarget = secondary as FocusTarget
                val gestureHandler = tertiary as SelectionGestureHandler
                val offsetMap = quaternary as OffsetMap
                val position = p1 as PointerOffset
                // An unfocused field only requests focus. A field that is already focused shows
                // the keyboard again if a keyboard controller is attached.
                if (!state.hasFocus()) {
                    FocusTarget.requestFocus(focusTarget)
                } else {
                    val keyboard = state.keyboardController
                    if (keyboard != null) {
                        (keyboard as DelegatingKeyboardController).show()
                    }
                }
                // hasFocus is read again after any request, so the cursor moves only if the field
                // is focused at this point and flag is set.
                if (state.hasFocus() && flag) {
                    if (state.handleMode() != HandleMode.Selection) {
                        val layout = state.layout()
                        if (layout != null) {
                            val packed = position.packed
                            val editor = state.editor
                            val onValueChange = state.onValueChange
                            // The layout gives an offset for the tapped point;
                            // offsetMap.toOriginal converts it into an offset in the stored text.
                            val offset = offsetMap.toOriginal(layout.offsetForPosition(packed, true))
                            // The stored text is kept, but the selection collapses to the tapped
                            // offset; offset 5, for example, packs as the range (5,5), a bare
                            // cursor.
                            onValueChange.invoke(TextValue.copyWith(editor.currentValue as TextValue, null, RangePacking.pack(offset, offset), 5))
                            // Cursor handle mode is entered only for non-empty text, so tapping an
                            // empty field leaves the handle mode unchanged.
                            if (state.delegate.text.plain.length > 0) {
                                val cursor = HandleMode.Cursor
                                state.handleModeState.value = cursor
                            }
                        }
                    } else {
                        // While the field is in Selection mode, the tap goes to the gesture
                        // handler and the cursor is not moved.
                        gestureHandler.onTap(position)
                    }
                }
                return Unit
            }

            2 -> {
                val poppedRef = primary as Ref.BooleanRef
                val handledRef = secondary as Ref.BooleanRef
                val navigator = tertiary as NavigationController
                val savedStates = quaternary as EntryStateQueue
                val entry = p1 as BackStackEntry
                // Both refs are set before popEntry runs, so whoever holds them can tell
                // afterwards that this callback was invoked.
                poppedRef.element = true
                handledRef.element = true
                navigator.popEntry(entry, flag, savedStates)
            }

            else -> {
                // The header is optional and runs whenever present. The footer must be non-null
                // but runs only when flag is set.
                val header = primary as Function1<Any?, Any?>?
                val list = secondary as List<*>
                val footer = tertiary as Function1<Any?, Any?>
                val itemContent = quaternary as ComposableBlock
                val scope = p1 as GridScope
                if (header != null) {
                    header.invoke(scope)
                }
                val size = list.size
                // Keys come from ListKeyLambda and item bodies from GridItemLambda over the same
                // list. The count is the list size at this moment, so an empty list adds no items
                // while the header and footer still run.
                val keyLambda = ListKeyLambda(list, 24)
                val itemLambda = GridItemLambda(list, itemContent, 1)
                scope.items(size, null, keyLambda, ComposableBlock(itemLambda, true, -1117249557))
                if (flag) {
                    footer.invoke(scope)
                }
                return Unit
            }
        }
        return Unit
    }
}
