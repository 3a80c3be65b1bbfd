package com.lanrovo.videoeditor.ui.preview

import android.media.AudioAttributes
import android.media.MediaPlayer
import android.view.View
import app.editor.EditorRenderState
import app.music2.CallbackAdapter
import com.lanrovo.videoeditor.MainEditorViewModel
import java.util.Locale

/*
 * The Preview tab's binding of its view model (PreviewFragment: the project, its length, the render's
 * state, the music's progress), which the fragment's file calls and does not hold.
 */

/**
 * The project's title and scenes; the watermark row (a user whose plans give a custom watermark opens
 * its sheet, another is asked to upgrade: the paywall); the export (the project rendered); the music
 * (the project's first track) made ready to play.
 */
internal fun PreviewFragment.bindProject(state: PreviewState) {
    val project = state.project
    binding.title.text = project.title
    setupScreenAdapter()
    (binding.recyclerView.adapter as CallbackAdapter).submitList(project.screens.filterNot { it.hidden })
    binding.watermarkText.visibility = if (state.meta.hasFreePreviewWithoutWatermark) View.GONE else View.VISIBLE
    binding.addWatermark.setOnClickListener {
        if (state.meta.hasCustomWatermark) {
            WatermarkDialog().also {
                it.thumbUrl = project.watermark?.path
                it.imageUrl = project.watermark?.path ?: project.screens.firstOrNull()?.path
            }.show(childFragmentManager, "WatermarkDialog")
        } else {
            (requireActivity() as com.lanrovo.videoeditor.EditorActivity).editorViewModel.navigationEvents.value =
                MainEditorViewModel.NavigationEvent.OpenPremium(null, null)
        }
    }
    binding.exportLayout.setOnClickListener { previewViewModel().export() }
    binding.musicControls.startIcon.setOnClickListener { playMusic(it as android.widget.ImageButton) }
    val music = project.sounds.firstOrNull()?.path
    if (music != null && mediaPlayer == null) {
        mediaPlayer = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            runCatching {
                setDataSource(music)
                setOnPreparedListener(this@bindProject)
                prepareAsync()
            }
        }
    }
}

/** The project's length (m:ss) under its title. */
internal fun PreviewFragment.bindDuration(seconds: Double) {
    val total = seconds.toLong()
    binding.subtitle.text = String.format(Locale.US, "%d:%02d", total / 60, total % 60)
}

/** While a render runs the preview is busy (its loader shows, its export is off). */
internal fun PreviewFragment.handleRenderEvents(state: Any?) {
    val busy = state is EditorRenderState.Active
    binding.loader.visibility = if (busy) View.VISIBLE else View.GONE
    binding.exportLayout.isEnabled = !busy
}

/** The music's progress, while it plays. */
fun PreviewFragment.showMusicProgress() {
    val player = mediaPlayer ?: return
    if (!isPlaying || view == null) return
    binding.musicControls.contentDescription = "${player.currentPosition / 1000}s"
}
