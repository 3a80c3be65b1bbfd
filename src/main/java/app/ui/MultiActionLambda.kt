/*
 * Bundles four unrelated single-argument actions behind kind, storing their inputs in generic
 * fields whose meaning depends on kind. Kind 0 resets handle-drag state on the controller, kind 1
 * adds list items to a lazy grid scope, kind 2 handles a tap on a text field by focusing it and
 * placing the cursor, and any other kind pops a back-stack entry. The typed constructors fix kind
 * 0 and 3; kinds 1 and 2 come only from the general constructor.
 */
package app.ui

import app.collections.EntryDeque
import app.di.definitions2.LocaleTextUtils
import app.compose4.ComposableLambda
import app.geometry.FloatValueHolder
import app.grid.LazyGridScope
import app.ui.grid.ItemContentLambda
import textfield.TextFieldValue
import textfield.TextOffsetMapper
import app.iteration.Playable
import app.navigation.NavBackStackEntry
import app.platform.DefaultKeyboardController
import app.adapters.IndexProbe
import app.scroll.ScrollStateModel
import app.selection.HandleOffsets
import app.selection.ListenerHolder
import app.textfield.Mask
import app.textfield.PaintState
import gesture.ScrollState
import kotlin.jvm.internal.Ref

// kind picks which of the captured actions runs on invoke.
class MultiActionLambda : (Any?) -> Any? {
    val kind: Int
    val first: Any?
    val items: Any?
    val target: Any?
    val extra: Any?
    val flag: Boolean

    /**
     * Stores kind as given; any value other than 0, 1 or 2 runs the back-stack branch.
     */
    constructor(kind: Int, first: Any?, items: Any?, target: Any?, extra: Any?, flag: Boolean) {
        this.kind = kind
        this.first = first
        this.items = items
        this.flag = flag
        this.target = target
        this.extra = extra
    }

    /**
     * Fixes kind 0: the Controller goes into target, the two LongRef cells into first and items,
     * the PaintState into extra.
     */
    constructor(controller: Controller, first: Ref.LongRef, items: Ref.LongRef, extra: PaintState, flag: Boolean) {
        this.kind = 0
        this.first = first
        this.target = controller
        this.flag = flag
        this.extra = extra
        this.items = items
    }

    /**
     * Fixes kind 3: the two BooleanRef cells, the Playable navigator and the EntryDeque are used
     * by the back-stack branch.
     */
    constructor(first: Ref.BooleanRef, items: Ref.BooleanRef, target: Playable, flag: Boolean, extra: EntryDeque) {
        this.kind = 3
        this.first = first
        this.items = items
        this.target = target
        this.flag = flag
        this.extra = extra
    }

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val dragOffset = first as Ref.LongRef
                val controller = target as Controller
                val handle = extra as PaintState
                val startOffset = items as Ref.LongRef
                val position = p1 as FloatValueHolder

                // The handle position for the flag side is passed through HandleOffsets.adjust,
                // written to the shared drag cell and reported to the controller as the new
                // dragging position.
                val adjusted = HandleOffsets.adjust(controller.handlePosition(flag))
                dragOffset.element = adjusted
                controller.updateHandleDragging(handle, adjusted)
                // Clears the accumulated offset and sets previousDragIndex to -1, so the next drag
                // update has no earlier index to compare against.
                startOffset.element = 0L
                controller.previousDragIndex = -1
                return Unit
            }
            1 -> {
                val before = first as ((Any?) -> Any?)?
                val list = items as List<*>
                // The non-null cast runs before flag is checked, so target must be a function even
                // when flag is false.
                val after = target as (Any?) -> Any?
                val itemContent = extra as ComposableLambda
                val scope = p1 as LazyGridScope

                // before runs only when non-null; after runs only when flag is true, so items are
                // placed between the two.
                if (before != null) before.invoke(scope)
                val size = list.size
                val probe = IndexProbe(list, 17)
                val content = ItemContentLambda(list, itemContent, 1)
                val lambda = ComposableLambda(-1117249557, content, true)
                // Adds one grid item per list element, with IndexProbe supplying the per-index
                // lookup and ItemContentLambda rendering each element through itemContent.
                scope.items(size, null, probe, lambda)
                if (flag) after.invoke(scope)
                return Unit
            }
            2 -> {
                val state = first as ScrollState
                val focusModel = items as ScrollStateModel
                val listener = target as ListenerHolder
                val mapper = extra as TextOffsetMapper
                val position = p1 as FloatValueHolder

                // A focused field only shows the keyboard, skipped when keyboardController is
                // null; an unfocused one requests focus through the model.
                if (state.hasFocus()) {
                    (state.keyboardController as DefaultKeyboardController?)?.show()
                } else {
                    ScrollStateModel.requestFocus(focusModel)
                }

                // Focus is checked again after the request above, and nothing more happens unless
                // flag is set.
                if (state.hasFocus() && flag) {
                    // In selection mode the tap goes to the listener and the cursor is not moved.
                    if (state.handleState() == Mask.Selection) {
                        listener.handleTap(position)
                    } else {
                        val layout = state.layoutResult()
                        if (layout != null) {
                            val packed = position.packedValue
                            val holder = state.valueHolder
                            val onChange = state.onValueChange
                            // The tap is turned into a layout offset, mapped back to an index in
                            // the original text and collapsed into an empty range; a tap mapping
                            // to index 7 gives the range 7 to 7.
                            val layoutOffset = layout.offsetForPosition(packed, true)
                            val index = mapper.toOriginal(layoutOffset)
                            val range = LocaleTextUtils.textRange(index, index)
                            val next = TextFieldValue.copyWith(
                                holder.value as TextFieldValue,
                                null,
                                range,
                                5
                            )
                            // The new value reaches the field only through onValueChange; the
                            // holder is not written here.
                            onChange.invoke(next)
                            // The handle switches to Cursor only when the text is non-empty; on
                            // empty text the handle state stays as it was.
                            if (state.textDelegate.annotatedString.text.length > 0) {
                                state.handleStateHolder.setValue(Mask.Cursor)
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                val popped = first as Ref.BooleanRef
                val handled = items as Ref.BooleanRef
                val navigator = target as Playable
                val deque = extra as EntryDeque
                val entry = p1 as NavBackStackEntry
                // Both flags are set before pop is called.
                popped.element = true
                handled.element = true
                navigator.pop(entry, flag, deque)
                return Unit
            }
        }
    }
}
