package recycler

import androidx.recyclerview.widget.ConcatAdapter

/** The scene list's adapter: its undo/redo row over its scene rows, one after the other. */
typealias ScrollAdapter = ConcatAdapter
