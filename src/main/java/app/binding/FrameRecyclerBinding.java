/*
 * Keeps a frame root, a title label and a list view together, so code filling the list and its
 * heading needs no lookups. The constructor just stores the three references.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

public final class FrameRecyclerBinding implements a_2 {
    public final @NonNull FrameLayout rootView;

    public final @NonNull TextView titleText;

    public final @NonNull RecyclerView recyclerView;

    public FrameRecyclerBinding(@NonNull FrameLayout rootView, @NonNull TextView titleText,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
