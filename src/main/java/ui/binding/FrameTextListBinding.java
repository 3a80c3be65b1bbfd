/*
 * Holds a FrameLayout, a TextView and a RecyclerView as final fields set once by the constructor;
 * implements a_2 and has no methods.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

public final class FrameTextListBinding implements a_2 {
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final TextView text;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Each parameter has a distinct type, so mistakes in argument order fail to compile.
     */
    public FrameTextListBinding(@NonNull FrameLayout frame,
                @NonNull TextView text, @NonNull RecyclerView recyclerView) {
        this.frame = frame;
        this.text = text;
        this.recyclerView = recyclerView;
    }
}
