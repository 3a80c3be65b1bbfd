/*
 * Holds three TextViews and a RecyclerView as final fields set once by the constructor; implements
 * a_2 and declares no methods.
 */
package ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

public final class TextListBinding implements a_2 {
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * firstText, secondText and thirdText are three consecutive TextView parameters, so their
     * order at a call site decides which field gets which view.
     */
    public TextListBinding(@NonNull TextView firstText,
                @NonNull TextView secondText, @NonNull TextView thirdText,
                @NonNull RecyclerView recyclerView) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.recyclerView = recyclerView;
    }
}
