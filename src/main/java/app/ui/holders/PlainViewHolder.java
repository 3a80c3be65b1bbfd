package app.ui.holders;

import android.view.View;

import app.delegate.ItemViewHolder;

/**
 * Wraps a given view as an ItemViewHolder, with no binding or click handling.
 */
public final class PlainViewHolder extends ItemViewHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
