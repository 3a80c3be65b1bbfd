package com.lanrovo.videoeditor.ui.music.addmusic

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.music2.VoiceoverPlayerViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lanrovo.design.databinding.FragmentMusicGenreBinding
import com.lanrovo.jalvomex.R
import kotlinx.coroutines.launch
import timber.log.Timber

/** The library page's name for all the genres' tracks together. */
const val ALL_GENRES = "All"

/**
 * The music sheet's library of [genre] (null: every genre's tracks, "All"): the genres are loaded once
 * (v1/sounds/genres, with their tracks) and the tracks become the library page's list.
 */
fun VoiceoverPlayerViewModel.showGenre(genre: String?) {
    viewModelScope.launch {
        val genres = runCatching { library.loadGenres() }.onFailure { Timber.e(it) }.getOrDefault(emptyList())
        val sounds = if (genre == null) genres.flatMap { it.sounds }.distinctBy { it.id } else genres.firstOrNull { it.genre == genre }?.sounds.orEmpty()
        mutableState.setValue(MusicState.MusicListSelected(sounds.map { MusicItem(it) }, genre ?: ALL_GENRES))
    }
}

/**
 * The genre sheet over the library page: "All" and the library's genres, the one shown marked; a genre
 * chosen closes it and goes to [onChosen], cancel closes it. Built as the tree's genre sheets of other
 * versions build theirs (app/musiclist MusicGenreSheetAction).
 */
fun showGenreSheet(fragment: MusicLibraryFragment, genres: List<String>, onChosen: (String) -> Unit) {
    val context = fragment.requireContext()
    val dialog = BottomSheetDialog(context, R.style.CustomBottomSheetDialog)
    val sheet = FragmentMusicGenreBinding.inflate(LayoutInflater.from(context), null, false)
    val shown = fragment.binding.text.text.toString()
    sheet.genreRecycler.layoutManager = LinearLayoutManager(context)
    sheet.genreRecycler.adapter = GenreAdapter(listOf(ALL_GENRES) + genres, shown) { genre ->
        dialog.dismiss()
        onChosen(genre)
    }
    sheet.cancel.setOnClickListener { dialog.dismiss() }
    dialog.setContentView(sheet.root)
    dialog.show()
}

/** The genre sheet's rows: a genre's name, the one shown in bold. */
class GenreAdapter(
    private val genres: List<String>,
    private val shown: String,
    private val onGenre: (String) -> Unit,
) : RecyclerView.Adapter<GenreAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.genreTv)
    }

    override fun getItemCount() = genres.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val holder = Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_row_music_genre, parent, false))
        holder.itemView.setOnClickListener {
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onGenre(genres[position])
        }
        return holder
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.name.text = genres[position]
        holder.name.typeface = if (genres[position] == shown) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
