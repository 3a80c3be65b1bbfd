package com.lanrovo.musiclibrary.databinding

import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.wang.avi.AVLoadingIndicatorView

/**
 * Binds res/layout/fragment_music_library_redwood.xml (a page of the music library): the views
 * MusicLibraryFragment looks up (the binding its code names is a merged one of other layouts).
 */
class FragmentMusicLibraryRedwoodBinding(
    private val rootView: ConstraintLayout,
    val backButton: ImageView,
    val clearTextBtn: ImageView,
    val emptyState: LinearLayout,
    val genreList: RecyclerView,
    val genreTitle: TextView,
    val musicList: RecyclerView,
    val noResult: LinearLayout,
    val noUploadedMusic: TextView,
    val progressBar: AVLoadingIndicatorView,
    val searchField: EditText,
    val signInState: ComposeView,
    val topBar: ConstraintLayout,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
