/*
 * Turns touch gestures on a text field into selection changes on a shared TextFieldState. onDown
 * places a collapsed cursor when the press lands beside the text; otherwise it makes a first
 * selection and records its start as the anchor. Each onDrag adds its delta to the down position,
 * rebuilds the selection from the anchor to that point and picks which handle is moving. onRelease
 * and onCancel both run reset, which restores the drag fields. Because reset checks for the reset
 * value of dragPosition, a second reset does nothing.
 */
package app.magnifier;

import app.dispatch.DispatchLambda;

import app.geometry.Offset;

import app.haptics.HapticFeedback;

import app.ping.TextFieldValue;

import app.projects.EditState;
import app.projects.TextLayout;

import app.selection.SelectionAdjust;

import app.text.TextAlignment;

import app.textrange.TextRange;
import app.textrange.TextRanges;

import app.ui2.SelectionAnchor;
import app.ui2.SelectionScope;

public final class SelectionDragHandler implements SelectionScope {

    /**
     * Start of the first non-collapsed selection in this gesture, or -1 while there is none; once
     * set, every onDrag selects from it.
     */
    public int anchorOffset;
    /**
     * The down position and the running sum of drag deltas are both packed Offsets, and the
     * current pointer is their sum.
     */
    public long dragPosition;
    public long dragDelta;

    /**
     * Handle being dragged, passed to updateHandleDragging; onDrag picks it by which end of the
     * selection changed.
     */
    public SelectionAnchor handleState;
    /**
     * Stays true until a drag changes the selection or a cursor is placed; if it is still true
     * when reset runs, onUnchangedRelease is called.
     */
    public boolean pendingReset;
    public SelectionAdjust selectionAdjust;
    public final DispatchLambda onDeselect;

    public final TextFieldState state;

    public SelectionDragHandler(final TextFieldState state, final DispatchLambda onDeselect) {
        this.state = state;
        this.onDeselect = onDeselect;
        this.anchorOffset = -1;
        // both packed coordinates are NaN: no drag in progress
        this.dragPosition = 9205357640488583168L;
        this.dragDelta = 0L;
        this.handleState = SelectionAnchor.SelectionEnd;
        this.pendingReset = true;
        this.selectionAdjust = TextAlignment.NONE;
    }

    @Override // app.ui2.SelectionScope
    public final void onCancel() {
        this.reset();
    }

    @Override // app.ui2.SelectionScope
    public final void onDown(final long dragPosition, final SelectionAdjust selectionAdjust) {
        final TextFieldState fieldState = this.state;
        // A disabled field ignores the press and leaves every drag field as it was.
        if (!fieldState.enabled) {
            return;
        }
        final EditState editState = fieldState.editState;
        final TextLayout textLayout = fieldState.textLayout;

        fieldState.updateHandleDragging(this.handleState, dragPosition);
        fieldState.setShowCursorHandle(false);
        fieldState.dragInputType.setValue(SendManager.Touch);
        this.dragPosition = dragPosition;
        this.dragDelta = 0L;
        fieldState.previousDragOffset = -1;
        this.pendingReset = true;
        this.selectionAdjust = selectionAdjust;

        // Without a layout result no offsets can be computed, so the press is recorded but selects
        // nothing.
        if (textLayout.layoutResult() == null) {
            return;
        }
        if (!textLayout.isPositionOnText(dragPosition)) {
            // pressed beside the text: place a collapsed cursor there
            final int offset = textLayout.offsetForPosition(dragPosition, true);
            final HapticFeedback hapticFeedback = fieldState.hapticFeedback;
            if (hapticFeedback != null) {
                hapticFeedback.perform(9);
            }
            editState.setSelection(TextRanges.pack(offset, offset));
            fieldState.setShowCursorHandle(true);
            // Placing a cursor counts as a change, so reset will not call onUnchangedRelease.
            this.pendingReset = false;
            fieldState.updateToolbarState(EditorEffect.Cursor);
            return;
        }

        // Empty text has nothing to select, so the press stops here without setting an anchor.
        if (editState.currentValue().text.length() == 0) {
            return;
        }

        final int offset = textLayout.offsetForPosition(dragPosition, true);
        // updateSelection gets a copy of the current value whose selection is TextRange.ZERO,
        // starting and ending at the pressed offset, so the old selection is not passed in.
        final long selection = fieldState.updateSelection(new TextFieldValue(fieldState.editState.currentValue(), TextRange.ZERO, null, null, null, null, 60), offset, offset, false, this.selectionAdjust, false, false);
        editState.setSelection(selection);
        fieldState.updateToolbarState(EditorEffect.Selection);

        // The high 32 bits of a packed range hold its start, and that start becomes the anchor.
        this.anchorOffset = (int) (selection >> 32);
    }

    @Override // app.ui2.SelectionScope
    public final void onDrag(final long delta) {
        final TextFieldState fieldState = this.state;
        if (!fieldState.enabled) {
            return;
        }
        final EditState editState = fieldState.editState;
        final TextLayout textLayout = fieldState.textLayout;
        if (textLayout.layoutResult() == null || editState.currentValue().text.length() == 0) {
            return;
        }

        // Deltas add up so the position is always measured from the down point; for example, down
        // at (10,5) with deltas (3,0) then (2,1) gives (15,6).
        this.dragDelta = Offset.plus(this.dragDelta, delta);
        final long position = Offset.plus(this.dragPosition, this.dragDelta);

        final int anchor = this.anchorOffset;
        final SelectionAdjust selectionAdjust;
        int startOffset;
        int endOffset;
        // With an anchor, or with the pointer over text, offsetForPosition gets false and the
        // range runs from the anchor, or else from the down point, to the pointer. Without an
        // anchor, a pointer still on its start offset changes nothing.
        if (anchor >= 0 || textLayout.isPositionOnText(position)) {
            final Integer anchorValue = (anchor >= 0) ? anchor : null;
            if (anchorValue != null) {
                startOffset = anchorValue;
            }
            else {
                startOffset = textLayout.offsetForPosition(this.dragPosition, false);
            }
            endOffset = textLayout.offsetForPosition(position, false);
            if (this.anchorOffset >= 0 || startOffset != endOffset) {
                selectionAdjust = this.selectionAdjust;
                fieldState.updateToolbarState(EditorEffect.Selection);
            }
            else {
                return;
            }
        }
        else {
            // Pointer beside the text with no anchor: offsets use true, and a drag that stays on
            // one offset uses TextAlignment.NONE instead of the stored adjustment.
            final int start = textLayout.offsetForPosition(this.dragPosition, true);
            startOffset = start;
            endOffset = textLayout.offsetForPosition(position, true);
            if (start != endOffset) {
                selectionAdjust = this.selectionAdjust;
            }
            else {
                selectionAdjust = TextAlignment.NONE;
            }
        }

        final long oldSelection = editState.currentValue().selection;
        final long selection = fieldState.updateSelection(fieldState.editState.currentValue(), startOffset, endOffset, false, selectionAdjust, false, false);

        // The first non-collapsed result fixes the anchor, so later drags extend from that start.
        if (this.anchorOffset == -1 && !TextRange.isCollapsed(selection)) {
            this.anchorOffset = (int) (selection >> 32);
        }

        final long range = selection;
        // a reversed range gets its ends swapped so that start comes first
        long contraction = range;
        if (TextRange.isReversed(range)) {
            contraction = TextRanges.pack((int) (range & 0xFFFFFFFFL), (int) (range >> 32));
        }

        if (!TextRange.areEqual(contraction, oldSelection)) {
            final int contractedStart = (int) (contraction >> 32);
            final int contractedEnd = (int) (contraction & 0xFFFFFFFFL);
            final int oldStart = (int) (oldSelection >> 32);
            final int oldEnd = (int) (oldSelection & 0xFFFFFFFFL);

            // If only the start moved, the handle is SelectionStart; if only the end moved, it is
            // SelectionEnd. If both moved, centers decide: old 4..8 has center 6 and new 2..12 has
            // center 7, which gives SelectionEnd.
            if (contractedStart != oldStart && contractedEnd == oldEnd) {
                this.handleState = SelectionAnchor.SelectionStart;
            }
            else if (contractedStart == oldStart && contractedEnd != oldEnd) {
                this.handleState = SelectionAnchor.SelectionEnd;
            }
            else {
                final float newCenter = (contractedStart + contractedEnd) / 2.0f;
                final float oldCenter = (oldStart + oldEnd) / 2.0f;
                if (newCenter > oldCenter) {
                    this.handleState = SelectionAnchor.SelectionEnd;
                }
                else {
                    this.handleState = SelectionAnchor.SelectionStart;
                }
            }
            this.pendingReset = false;
        }

        // A collapsed result never replaces a non-collapsed selection, but any result replaces a
        // collapsed one.
        if (TextRange.isCollapsed(oldSelection) || !TextRange.isCollapsed(contraction)) {
            editState.setSelection(contraction);
        }
        fieldState.updateHandleDragging(this.handleState, position);
    }

    @Override // app.ui2.SelectionScope
    public final void onRelease() {
        this.reset();
    }

    @Override // app.ui2.SelectionScope
    public final void onStart() {
    }

    @Override // app.ui2.SelectionScope
    public final void onStop() {
    }

    public final void reset() {
        // the mask drops the sign bits of both packed coordinates
        if ((this.dragPosition & 0x7FFFFFFF7FFFFFFFL) == 9205357640488583168L) {
            return;
        }
        final TextFieldState fieldState = this.state;
        fieldState.clearDragging();
        this.anchorOffset = -1;
        this.dragPosition = 9205357640488583168L;
        this.dragDelta = 0L;
        fieldState.previousDragOffset = -1;
        this.selectionAdjust = TextAlignment.NONE;
        fieldState.dragInputType.setValue(SendManager.None);
        this.onDeselect.invoke();
        if (this.pendingReset) {
            fieldState.onUnchangedRelease();
        }
    }
}
