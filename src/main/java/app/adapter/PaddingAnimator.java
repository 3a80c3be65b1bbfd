/*
 * Applies one of two padding updates using a header view and a RecyclerView held in a
 * PaddingState. Kind 0 slides the header into place and then sets the list's bottom padding. Any
 * other kind only resets that padding, and only while the header is visible.
 */
package app.adapter;

import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.handlers.PaddingState;

public final class PaddingAnimator implements Runnable {
    public final int kind;
    public final View view;
    public final PaddingState state;

    public PaddingAnimator(View view, PaddingState state, int kind) {
        this.kind = kind;
        this.view = view;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Setting the translation first makes the header start below its place. With a
                // computed padding of 120 px it jumps down 120 and moves back to 0 over 200 ms at
                // constant speed.
                PaddingState state = this.state;
                ((View) state.header).setTranslationY(state.computeBottomPadding());
                ((View) state.header).animate().translationY(0.0f).setDuration(200L).setInterpolator(new LinearInterpolator()).start();
                RecyclerView recyclerView = (RecyclerView) state.recyclerView;
                int i = state.extraPadding;
                // Bottom padding is the computed padding plus extraPadding; for example 120 + 16
                // gives 136. The left, top and right padding keep their current values.
                int computeBottomPadding = state.computeBottomPadding() + i;
                recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), computeBottomPadding);
                break;
            }
            default: {
                PaddingState state = this.state;
                // 0 is View.VISIBLE. While the header is invisible or gone, the list padding is
                // left unchanged.
                if (((View) state.header).getVisibility() == 0) {
                    RecyclerView recyclerView = (RecyclerView) state.recyclerView;
                    int i = state.extraPadding;
                    int computeBottomPadding = state.computeBottomPadding() + i;
                    recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), computeBottomPadding);
                    return;
                }
                return;
            }
        }
    }
}
