/*
 * Keeps title, subtitle and footer labels alongside a list view, all typed so text can be set
 * without casts. The constructor copies the four references unchanged, and no root view is held.
 */
package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bb.a_2;

public final class TextRecyclerBinding implements a_2 {
    public final @NonNull TextView titleText;

    public final @NonNull TextView subtitleText;

    public final @NonNull TextView footerText;

    public final @NonNull RecyclerView recyclerView;

    public TextRecyclerBinding(@NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView footerText, @NonNull RecyclerView recyclerView) {
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.recyclerView = recyclerView;
    }
}
