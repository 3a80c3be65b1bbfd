package com.lanrovo.design;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.scroll.ErrorReporter;
import ui.scroll.PopupHolder;

public final class CenterLayoutManager extends LinearLayoutManager {
    public final float scrollSpeed;
    public final ErrorReporter smoothScroller;

    public CenterLayoutManager(Context context) {
        super(0);
        this.scrollSpeed = 100.0f;
        // Only one scroller is made, here, and every call below reuses it.
        this.smoothScroller = new ErrorReporter(2, context, this);
    }

    @Override
    public final void H0(RecyclerView recyclerView, int i) {
        PopupHolder popupHolder = this.smoothScroller;
        // Writes i into field a of that shared instance, overwriting the value from any earlier
        // call, before passing it to I0.
        popupHolder.a = i;
        I0(popupHolder);
    }
}
