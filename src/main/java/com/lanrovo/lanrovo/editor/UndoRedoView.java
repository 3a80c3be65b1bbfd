/*
 * Undo/redo control that inflates its own layout, binds two icons and two counters, and attaches a
 * click listener to each of the four views. Callers store their undo and redo callbacks through
 * setListeners and push new counts through updateCounts. updateCounts refreshes the counter text
 * and switches icons and colours between active and inactive. When its count is zero, the undo
 * pair stays visible with an inactive look, while the redo pair is hidden entirely. Construction
 * fails at once if the inflated layout lacks any of the four expected views.
 */
package com.lanrovo.lanrovo.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrovo.jalvomex.R;

import c0.ContextCompat;

import cc.UndoRedoCount;

import ef.Function0;

import mb.ViewUndoRedoBinding;

import n4.Intrinsics;

import ue.Unit;

import zb.UndoRedoClickListener;

public final class UndoRedoView extends LinearLayout {

    public static final int defaultValue = 0;

    public final ViewUndoRedoBinding binding;

    public Function0<Unit> onUndoListener;
    public Function0<Unit> onRedoListener;

    public UndoRedoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, defaultValue);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as the root attaches the layout's children to this view, so the
        // lookups below search the inflated tree.
        View view = LinearLayout.inflate(context, R.layout.view_undo_redo, this);
        // i tracks the id being looked up, so if a lookup returns null the error below names that
        // exact view; for example, a missing redoCount leaves i at R.id.redoCount.
        int i = R.id.redoAction;
        ImageView imageView = (ImageView) e.a_2.h(view, R.id.redoAction);
        if (imageView != null) {
            i = R.id.redoCount;
            TextView textView = (TextView) e.a_2.h(view, R.id.redoCount);
            if (textView != null) {
                i = R.id.undoAction;
                ImageView imageView2 = (ImageView) e.a_2.h(view, R.id.undoAction);
                if (imageView2 != null) {
                    i = R.id.undoCount;
                    TextView textView2 = (TextView) e.a_2.h(view, R.id.undoCount);
                    if (textView2 != null) {
                        ViewUndoRedoBinding binding = new ViewUndoRedoBinding(view, imageView, textView, imageView2, textView2);
                        this.binding = binding;
                        // Each listener gets this view and its own index from 0 to 3 (undo icon,
                        // undo count, redo icon, redo count), so both the icons and the counter
                        // texts are clickable.
                        imageView2.setOnClickListener(new UndoRedoClickListener(this, 0));
                        textView2.setOnClickListener(new UndoRedoClickListener(this, 1));
                        imageView.setOnClickListener(new UndoRedoClickListener(this, 2));
                        textView.setOnClickListener(new UndoRedoClickListener(this, 3));
                        return;
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Both callbacks are required and replace any earlier ones; until this is called, the listener
     * fields are null.
     */
    public final void setListeners(Function0<Unit> onUndo, Function0<Unit> onRedo) {
        Intrinsics.checkNotNullParameter(onUndo, "onUndo");
        Intrinsics.checkNotNullParameter(onRedo, "onRedo");
        this.onUndoListener = onUndo;
        this.onRedoListener = onRedo;
    }

    public final void updateCounts(UndoRedoCount undoRedoCount) {
        Intrinsics.checkNotNullParameter(undoRedoCount, "undoRedoCount");

        TextView textView = (TextView) this.binding.undoCount;
        textView.setText(String.valueOf(undoRedoCount.undoCount));
        this.binding.redoCount.setText(String.valueOf(undoRedoCount.redoCount));

        // A count of zero or below gets the inactive icon and the duration colour; any positive
        // count gets the active ones.
        if (undoRedoCount.undoCount > 0) {
            ((ImageView) this.binding.undoAction).setImageResource(R.drawable.ic_undo_icon);
            textView.setTextColor(ContextCompat.d_2.a(getContext(), R.color.colorActive));
        } else {
            ((ImageView) this.binding.undoAction).setImageResource(R.drawable.ic_undo_inactive_icon);
            textView.setTextColor(ContextCompat.d_2.a(getContext(), R.color.colorDuration));
        }

        if (undoRedoCount.redoCount > 0) {
            this.binding.redoAction.setVisibility(View.VISIBLE);
            this.binding.redoCount.setVisibility(View.VISIBLE);
            ((ImageView) this.binding.redoAction).setImageResource(R.drawable.ic_redo_icon);
            this.binding.redoCount.setTextColor(ContextCompat.d_2.a(getContext(), R.color.colorActive));
        } else {
            // GONE rather than INVISIBLE, so the hidden redo views also give up their space in the
            // layout.
            this.binding.redoAction.setVisibility(View.GONE);
            this.binding.redoCount.setVisibility(View.GONE);
            ((ImageView) this.binding.redoAction).setImageResource(R.drawable.ic_redo_inactiv_icon);
            this.binding.redoCount.setTextColor(ContextCompat.d_2.a(getContext(), R.color.colorDuration));
        }
    }
}
