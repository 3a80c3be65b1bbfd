/*
 * Holds direct references to an action button, a title label and a list view, so callers can reach
 * them without repeated lookups. The constructor only stores the three views it is given.
 */
package app.binding;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

public final class ActionRecyclerBinding implements a_2 {
    public final @NonNull ImageButton actionButton;

    public final @NonNull TextView titleText;

    public final @NonNull RecyclerView recyclerView;

    public ActionRecyclerBinding(@NonNull ImageButton actionButton, @NonNull TextView titleText,
            @NonNull RecyclerView recyclerView) {
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }
}
