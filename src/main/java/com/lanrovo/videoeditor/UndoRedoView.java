/*
 * A compound view that shows an undo icon and count next to a redo icon and count, all taken from
 * an inflated layout. The constructor inflates the layout into this view and finds the four
 * children. It keeps them in a binding and gives each one a click listener built with this view,
 * and it throws if any child is missing. setCallbacks stores the two functions. updateCounts
 * redraws the counts, icons, colors and redo visibility from an UndoRedoCount, and it chooses
 * drawables by whether the default locale is right-to-left.
 */
package com.lanrovo.videoeditor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import bc.ColorTextClickListener;
import bc.Second22ClickListener;
import bc.Second5ClickListener;

import com.lanrovo.jalvomex.R;

import e.ViewBindingFinder;

import e0.ContextCompat;

import gh.Function0;

import ic.LocaleUtils;

import java.util.Locale;

import pe.UndoRedoCount;

import ph.Intrinsics;

import ug.Unit;

import vc.Second15ClickListener;

import xd.ViewUndoRedoBinding;

public final class UndoRedoView extends LinearLayout {

    public final ViewUndoRedoBinding binding;
    /**
     * Both stay null until setCallbacks runs; this class only stores them.
     */
    public Function0<Unit> onUndo;
    public Function0<Unit> onRedo;


    public UndoRedoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.e(context, "context");
        // With this view as root, the inflated children are attached here, and the returned view
        // is this view itself.
        View view = View.inflate(context, R.layout.view_undo_redo, this);
        // i records the id being looked up, so the error below names the first missing child; if
        // redoCount is absent, i is R.id.redoCount when the throw is reached.
        int i = R.id.redoAction;
        ImageView redoAction = (ImageView) ViewBindingFinder.findChildViewById(view, R.id.redoAction);
        if (redoAction != null) {
            i = R.id.redoCount;
            TextView redoCount = (TextView) ViewBindingFinder.findChildViewById(view, R.id.redoCount);
            if (redoCount != null) {
                i = R.id.undoAction;
                ImageView undoAction = (ImageView) ViewBindingFinder.findChildViewById(view, R.id.undoAction);
                if (undoAction != null) {
                    i = R.id.undoCount;
                    TextView undoCount = (TextView) ViewBindingFinder.findChildViewById(view, R.id.undoCount);
                    if (undoCount != null) {
                        binding = new ViewUndoRedoBinding(view, redoAction, redoCount, undoAction, undoCount);
                        // The icon and the count each get their own listener, so a tap on either
                        // one reaches a listener.
                        undoAction.setOnClickListener(new Second5ClickListener(this, 8));
                        undoCount.setOnClickListener(new ColorTextClickListener(this, 7));
                        redoAction.setOnClickListener(new Second15ClickListener(this, 7));
                        redoCount.setOnClickListener(new Second22ClickListener(this, 8));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into its
        // full resource name for the message.
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }


    /**
     * Replaces both callbacks together, and the earlier ones are dropped.
     */
    public final void setCallbacks(Function0<Unit> onUndo, Function0<Unit> onRedo) {
        Intrinsics.e(onUndo, "onUndo");
        Intrinsics.e(onRedo, "onRedo");
        this.onUndo = onUndo;
        this.onRedo = onRedo;
    }

    /**
     * Set undo and redo counts
     */
    public final void updateCounts(UndoRedoCount undoRedoCount) {
        Intrinsics.e(undoRedoCount, "undoRedoCount");
        // String.valueOf writes plain ASCII digits whatever the locale, so a count of 12 always
        // shows as "12".
        TextView undoCount = (TextView) binding.undoCount;
        undoCount.setText(String.valueOf(undoRedoCount.undoCount));
        TextView redoCount = binding.redoCount;
        redoCount.setText(String.valueOf(undoRedoCount.redoCount));

        // The locale is read on every call, so a change of default locale shows up at the next
        // update.
        Locale locale = Locale.getDefault();
        Intrinsics.d(locale, "getDefault()");

        // The undo and redo icons are swapped for this kind of locale
        if (LocaleUtils.isRtl(locale)) {

            // In the undo slot, a positive count gets the active redo drawable and colorActive
            // text, and zero gets the inactive one and colorDuration text; the slot itself is
            // never hidden.
            if (undoRedoCount.undoCount > 0) {
                ((ImageView)binding.undoAction).setImageResource(R.drawable.ic_redo_icon);
                TextView undoCount1 = (TextView) binding.undoCount;
                undoCount1.setTextColor(ContextCompat.d_2.a(getContext(), R.color.colorActive));
            } else {
                ((ImageView)binding.undoAction).setImageResource(R.drawable.ic_redo_inactiv_icon);
                TextView undoCount1 = (TextView) binding.undoCount;
                undoCount1.setTextColor(ContextCompat.d_2.a(getContext(), R.color.colorDuration));
            }

            // Unlike undo, the redo pair is hidden when its count is 0 and made visible again once
            // the count is positive. For example, counts 3 and 0 leave only the undo slot, showing
            // the active redo icon.
            if (undoRedoCount.redoCount > 0) {
                View redoAction = binding.redoAction;
                Intrinsics.d(redoAction, "binding.redoAction");
                redoAction.setVisibility(View.VISIBLE);
                TextView redoCount2 = binding.redoCount;
                Intrinsics.d(redoCount2, "binding.redoCount");
                redoCount2.setVisibility(View.VISIBLE);
                binding.redoAction.setImageResource(R.drawable.ic_undo_icon);
                binding.redoCount.setTextColor(ContextCompat.d_2.a(getContext(), R.color.colorActive));
            } else {
                View redoAction = binding.redoAction;
                Intrinsics.d(redoAction, "binding.redoAction");
                redoAction.setVisibility(View.GONE);
                TextView redoCount2 = binding.redoCount;
                Intrinsics.d(redoCount2, "binding.redoCount");
                redoCount2.setVisibility(View.GONE);
                binding.redoAction.setImageResource(R.drawable.ic_undo_inactive_icon);
                binding.redoCount.setTextColor(ContextCompat.d_2.a(getContext(), R.color.colorDuration));
            }

        } else {

            // Left-to-right: each slot shows its own drawables, and the same count-above-zero rule
            // picks the active or inactive ones.
            if (undoRedoCount.undoCount > 0) {
                ((ImageView)binding.undoAction).setImageResource(R.drawable.ic_undo_icon);
                TextView undoCount1 = (TextView) binding.undoCount;
                undoCount1.setTextColor(ContextCompat.d_2.a(getContext(), R.color.colorActive));
            } else {
                ((ImageView)binding.undoAction).setImageResource(R.drawable.ic_undo_inactive_icon);
                TextView undoCount1 = (TextView) binding.undoCount;
                undoCount1.setTextColor(ContextCompat.d_2.a(getContext(), R.color.colorDuration));
            }

            // Same visibility rule as above: counts 2 and 0 show the active undo icon and hide the
            // redo pair.
            if (undoRedoCount.redoCount > 0) {
                View redoAction = binding.redoAction;
                Intrinsics.d(redoAction, "binding.redoAction");
                redoAction.setVisibility(View.VISIBLE);
                TextView redoCount2 = binding.redoCount;
                Intrinsics.d(redoCount2, "binding.redoCount");
                redoCount2.setVisibility(View.VISIBLE);
                binding.redoAction.setImageResource(R.drawable.ic_redo_icon);
                binding.redoCount.setTextColor(ContextCompat.d_2.a(getContext(), R.color.colorActive));
            } else {
                View redoAction = binding.redoAction;
                Intrinsics.d(redoAction, "binding.redoAction");
                redoAction.setVisibility(View.GONE);
                TextView redoCount2 = binding.redoCount;
                Intrinsics.d(redoCount2, "binding.redoCount");
                redoCount2.setVisibility(View.GONE);
                binding.redoAction.setImageResource(R.drawable.ic_redo_inactiv_icon);
                binding.redoCount.setTextColor(ContextCompat.d_2.a(getContext(), R.color.colorDuration));
            }
        }
    }
}
