/*
 * Provides three actions behind one function value, chosen by kind: two return a value from the
 * music library fragment, and the third builds and shows a bottom sheet for choosing a genre. The
 * genre sheet inflates its own layout and checks each required child view in a fixed order. It
 * fills an ItemHolderAdapter with the fragment's current genres and the genre text already on
 * screen. A click on a genre goes back to the fragment together with the dialog.
 */
package app.music2

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.exoplayer.ExoPlayer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanrovo.videoeditor.ui.music.addmusic.MusicLibraryFragment
import com.lanrovo.jalvomex.R

class MusicGenreAction(
    private val fragment: MusicLibraryFragment,
    private val kind: Int
) : () -> Any? {
    // kind 0 and 1 supply lazily created values, any other kind opens the genre picker
    override fun invoke(): Any? {
        return when (kind) {
            0 -> fragment.m0()
            1 -> {
                // A new ExoPlayer is built on every call with this branch; nothing here keeps or
                // reuses it.
                val context = fragment.l0()
                ExoPlayer.Builder(context).build()
            }
            else -> {
                // The genre list is read once, when the sheet opens; nothing here observes later
                // changes.
                val genres = fragment.viewModel.genreState.genres.value
                val genreBottomDialog = BottomSheetDialog(fragment.l0(), R.style.BottomSheetDialog)
                // The layout is inflated without a parent; setContentView below attaches it to the
                // sheet.
                val view = LayoutInflater.from(fragment.l0()).inflate(R.layout.fragment_music_genre, null, false)
                // missingId is moved forward before each lookup, so the exception names the first
                // view that is absent. If the cancel view and both dividers exist but genreLabel
                // does not, the message names genreLabel.
                var missingId = R.id.cancel
                val cancel = ViewBindings.findChildViewById<TextView>(view, R.id.cancel)
                if (cancel != null) {
                    missingId = R.id.genreDivider
                    if (ViewBindings.findChildViewById<View>(view, R.id.genreDivider) != null) {
                        missingId = R.id.genreDivider2
                        if (ViewBindings.findChildViewById<View>(view, R.id.genreDivider2) != null) {
                            missingId = R.id.genreLabel
                            if (ViewBindings.findChildViewById<TextView>(view, R.id.genreLabel) != null) {
                                missingId = R.id.genreRecycler
                                val genreRecycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.genreRecycler)
                                if (genreRecycler != null) {
                                    // The root must be a ConstraintLayout, otherwise this cast
                                    // throws.
                                    val root = view as ConstraintLayout
                                    val genreAdapter = ItemHolderAdapter { item ->
                                        fragment.onGenreClicked(item, genreBottomDialog)
                                    }
                                    with(genreRecycler) {
                                        adapter = genreAdapter
                                        layoutManager = LinearLayoutManager(fragment.l0())
                                    }
                                    // The genre shown on the library screen is handed to the
                                    // adapter as the selected one.
                                    val selectedGenre = fragment.binding.genreText.text.toString()
                                    genreAdapter.items.clear()
                                    genreAdapter.items.addAll(genres)
                                    genreAdapter.selectedGenre = selectedGenre
                                    // The items are replaced in place, and then positions 0 to
                                    // genres.size - 1 are rebound, so five genres refresh rows 0
                                    // to 4.
                                    genreAdapter.notifyItemRangeChanged(0, genres.size)
                                    // The dialog's dismiss reference is wrapped in an
                                    // ActionClickListener for the cancel view.
                                    cancel.setOnClickListener(ActionClickListener(0, genreBottomDialog::dismiss))
                                    genreBottomDialog.setContentView(root)
                                    genreBottomDialog.show()
                                    // Unit is returned only after the sheet is shown; every path
                                    // that misses a view reaches the throw below instead.
                                    return Unit
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
    }
}
