/*
 * Holds an ImageButton, a TextView and a RecyclerView as final fields set once by the constructor;
 * implements a_2 and has no methods.
 */
package ui.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

public final class ImageButtonListBinding implements a_2 {
    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The three types differ, so the compiler rejects a misordered call; values are stored without
     * checks.
     */
    public ImageButtonListBinding(@NonNull ImageButton backButton, @NonNull TextView titleText,
                @NonNull RecyclerView recyclerView) {
        this.backButton = backButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
