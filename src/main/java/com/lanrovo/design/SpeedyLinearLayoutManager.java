/*
 * Linear layout manager for RecyclerView that lays items out horizontally; the protected
 * constructor passes orientation 0, which is LinearLayoutManager's horizontal value.
 */
package com.lanrovo.design;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpeedyLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void H0(RecyclerView recyclerView, int position) {
        throw null;
    }

    protected SpeedyLinearLayoutManager() {
        super(0);
    }
}
