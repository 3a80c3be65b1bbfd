package com.lanrovo.lanrovo

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import backend.LocalBackend
import com.lanrovo.jalvomex.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import start.AppRunner

/**
 * The watermark remover sheet: the free row waits for the rewarded ad's answer (no ad
 * service here, so it offers to remove for free once told), a tap on it goes to the host, and the
 * upgrade row goes to the host and closes the sheet.
 */
@RunWith(AppRunner::class)
class WatermarkRemoverTest {

    private lateinit var backend: LocalBackend

    @Before
    fun start() {
        backend = LocalBackend.start()
    }

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    @Test
    fun theSheetOffersBothWaysAndHandsThemToItsHost() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val taps = mutableListOf<String>()
        val sheet = WatermarkRemoverFragment()
        sheet.onRemoveForFreeClick = { taps += "free" }
        sheet.onUpgradeClick = { taps += "upgrade" }
        sheet.show(activity.supportFragmentManager, "watermark")
        shadowOf(Looper.getMainLooper()).idle()

        val binding = sheet.binding
        assertEquals(true, binding.removeForFreeLayout.isEnabled)
        assertEquals(activity.getString(R.string.remove_for_free), binding.removeForFreeText.text.toString())
        binding.removeForFreeLayout.performClick()
        assertEquals(true, sheet.isAdded)
        binding.upgradeToProLayout.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("free", "upgrade"), taps)
        assertEquals(false, sheet.isAdded)
    }
}
