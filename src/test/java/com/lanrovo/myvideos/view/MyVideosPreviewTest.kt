/*
 * Sends an OpenPreview effect through the LanrovoAppViewModel that MainActivity gets from Koin,
 * then builds the activity it started from that same intent and checks the player. The video URL
 * points at the LocalBackend, so the address comes from the test.
 */
package com.lanrovo.myvideos.view

import app.actions2.LanrovoAppViewModel
import app.actions2.OpenPreview
import backend.LocalBackend
import com.lanrovo.lanrovo.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppRunner
import start.ComposeNodes

/**
 * Watch a finished video: the main screen's navigation effect OpenPreview opens the preview
 * player on that video's URL.
 */
@RunWith(AppRunner::class)
class MyVideosPreviewTest {

    private val backend = LocalBackend.start()

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun openPreviewPlaysTheVideo() {
        val url = backend.url + "media/video.mp4"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ComposeNodes.settle()

        // getViewModel returns the activity's own instance, so the effect goes to what
        // MainActivity handles; settle lets it run and start the preview.
        main.getViewModel<LanrovoAppViewModel>().sendEffect(OpenPreview(url))
        ComposeNodes.settle()

        val started = shadowOf(main).nextStartedActivity
        assertEquals(MyVideosPreviewActivity::class.java.name, started.component!!.className)
        // The started intent is reused, so the preview receives the URL exactly as MainActivity
        // passed it.
        val preview = Robolectric.buildActivity(MyVideosPreviewActivity::class.java, started).setup().get()
        // The player's current item carries the URL and playWhenReady is set, so playback starts
        // without a tap.
        assertEquals(url, preview.exoPlayer.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals(true, preview.exoPlayer.playWhenReady)
    }
}
