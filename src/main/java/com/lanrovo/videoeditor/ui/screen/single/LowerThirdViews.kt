package com.lanrovo.videoeditor.ui.screen.single

import android.view.View
import app.ui.listeners.LowerThirdClickListener
import editor.ScreenEditState

/*
 * The lower third's tab binding of its scene (LowerThirdFragment: bindScreenState), which the
 * fragment's file calls and does not hold.
 */

/**
 * The lower third's start and duration, as minutes and seconds ("02" and "05" for 125; a null start or
 * duration shows 00:00). Only a scene with its video in (Screen.hasEmbeddedVideo) takes a change: the
 * covers lie over the time buttons otherwise, and the buttons then open nothing.
 */
internal fun LowerThirdFragment.bindScreenState(state: ScreenEditState) {
    val screen = state.screen
    val hasVideo = screen.hasEmbeddedVideo()
    binding.startCover.visibility = if (hasVideo) View.GONE else View.VISIBLE
    binding.durationCover.visibility = if (hasVideo) View.GONE else View.VISIBLE
    val start = screen.lowerThirdStart ?: 0
    val duration = screen.lowerThirdDuration ?: 0
    binding.startMinValue.text = String.format("%02d", start / 60)
    binding.startSecValue.text = String.format("%02d", start % 60)
    binding.durationMinValue.text = String.format("%02d", duration / 60)
    binding.durationSecValue.text = String.format("%02d", duration % 60)
    binding.startTimeBtn.setOnClickListener(if (hasVideo) LowerThirdClickListener(this, state, 0) else null)
    binding.durationTimeBtn.setOnClickListener(if (hasVideo) LowerThirdClickListener(this, state, 1) else null)
}
