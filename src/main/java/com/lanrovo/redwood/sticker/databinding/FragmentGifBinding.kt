package com.lanrovo.redwood.sticker.databinding

import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.giphy.sdk.ui.views.GiphyGridView
import com.lanrovo.design.NestedScrollableHost

/**
 * Binds res/layout/fragment_gif.xml (a GIF or sticker page): the views GifFragment looks up, under
 * the names it reads them by (the clear button as addMusicButton, the grid as itemProgressBar, the
 * suggestions as musicTitle, the search field as uploadProgressBar).
 */
class FragmentGifBinding(
    private val rootView: LinearLayout,
    val backgroundText: ImageView,
    val addMusicButton: ImageView,
    val emptyView: View,
    val itemProgressBar: GiphyGridView,
    val nestedScrollableHost: NestedScrollableHost,
    val noResult: TextView,
    val musicTitle: RecyclerView,
    val searchInputLayout: FrameLayout,
    val uploadProgressBar: EditText,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView
}
