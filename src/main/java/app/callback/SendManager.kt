package app.callback

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The device tab's filter bar over its media list (the add bar's height kept below the list). */
class SendManager(val filterBar: View, val recyclerView: RecyclerView, val mediaBtnLayoutHeight: Int)
