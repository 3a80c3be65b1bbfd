package panels

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.editor2.AudioType
import app.generation.target.GeneratedTTSResult
import app.generation.target.VideoEditor
import app.media3.VideoQuality
import app.musiclibrary.LibraryMusicResult
import app.redwood.params.AspectRatio
import app.redwood.params.RedwoodTemplatesOutput
import app.redwood.params.Template
import app.redwood.params.TemplateType
import app.timeline.TemplateTimelineItem
import backend.LocalBackend
import com.caltetix.feature.redwoodtemplatestyle.ProjectEditStyleFragment
import com.caltetix.feature.redwoodtemplatestyle.model.TemplateProjectStyleResult
import com.lanrovo.feature.tts.TTSFragment
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.RedwoodActivity
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.lanrovo.RedwoodTemplateActivity
import com.lanrovo.redwood.sticker.StickerFragment
import com.lanrovo.redwood.sticker.fragment.EmojiFragment
import com.lanrovo.redwood.timeline.TimelineView
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import login.LoginPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import redwood.RedwoodSession
import start.AppRunner
import start.DeviceMediaProvider
import template.IntroTemplateCompose
import java.io.File

/**
 * The panels opened from the Redwood editor the way its code opens them, and what
 * each hands back becoming a layer of the project: the picture row's sticker, the sound row's
 * voice-over, a spoken text (and its editing again), an intro (request 105) and its style.
 */
@RunWith(AppRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class EditorPanelsTest {
    private val backend = LocalBackend.start()
    private lateinit var activity: FragmentActivity
    private lateinit var controller: org.robolectric.android.controller.ActivityController<RedwoodActivity>
    private lateinit var session: RedwoodSession

    @After
    fun tearDown() {
        stopKoin()
        backend.stop()
    }

    private fun settle(ms: Long = 1_500, until: () -> Boolean = { false }) {
        val deadline = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < deadline && !until()) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The editor opened on a picked photo (or the device's [media] at [uri]), signed in. */
    private fun openEditor(media: String = "photo.jpg", uri: String = "content://media/external/images/media/1"): RedwoodFragment {
        LoginPreferences.preferences.edit().putString("login_token_key", "demo-session").putInt("login_UserId_key", 1).commit()
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        DeviceMediaProvider.install(context, listOf(File("src/test/resources/start/$media")))
        val intent = Intent(context, RedwoodActivity::class.java)
            .putParcelableArrayListExtra("media", arrayListOf(Uri.parse(uri)))
        controller = Robolectric.buildActivity(RedwoodActivity::class.java, intent).setup()
        activity = controller.get()
        session = GlobalContext.get().getScope("redwoodScope").get()
        settle(20_000) { session.project.id != -1L && session.timelineManager.timeline.mainItems().size == 1 }
        return activity.supportFragmentManager.fragments.filterIsInstance<RedwoodFragment>().single()
    }

    /** Taps an option of the row's options sheet (RedwoodMediaOptionsBottomSheet) by its label: its row. */
    private fun option(label: String) {
        val sheet = ShadowDialog.getLatestDialog()
        fun find(view: View): View? = if (view is TextView && view.text == label) view
            else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        (find(sheet.window!!.decorView)!!.parent as View).performClick()
        settle(500)
    }

    private fun timeline() = session.timelineManager.timeline

    /** The picture row: a sticker; its emoji page's first emoji is the sticker added. */
    private fun addSticker(redwood: RedwoodFragment) {
        activity.findViewById<View>(R.id.imageBackgroundLayout).performClick()
        settle(500)
        option("Sticker")
        val picker = redwood.childFragmentManager.findFragmentByTag("tool_fragment_tag") as StickerFragment
        picker.requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(2, false)
        var emojis: EmojiFragment? = null
        settle(5_000) { emojis = picker.childFragmentManager.fragments.filterIsInstance<EmojiFragment>().firstOrNull { it.isResumed }; emojis != null }
        val grid: RecyclerView = emojis!!.binding.cancelButton
        settle(5_000) { (grid.adapter?.itemCount ?: 0) > 0 }
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 720, 1280)
        grid.getChildAt(1).performClick()
        settle(5_000) { timeline().overlays.isNotEmpty() }
    }

    /** The sound row's options (its first tap clears the selection), then the one labelled [label]. */
    private fun soundOption(label: String) {
        activity.findViewById<View>(R.id.musicBackgroundLayout).performClick()
        settle(200)
        activity.findViewById<View>(R.id.musicBackgroundLayout).performClick()
        settle(500)
        option(label)
    }

    @Test
    fun theRowsOpenTheStickerAndRecordPanelsWhosePicksBecomeLayers() {
        val redwood = openEditor()
        addSticker(redwood)
        assertEquals(1, timeline().overlays.size)

        // The sound row: a recording from the editor's position, a voice-over layer once added.
        soundOption("Record")
        val recorder = redwood.childFragmentManager.findFragmentByTag("tool_fragment_tag") as RecordFragment
        recorder.binding.recordButton.performClick()
        settle(3_800)
        recorder.binding.recordButton.performClick()
        settle(300)
        recorder.binding.submit.performClick()
        settle(500)
        val voice = timeline().audioItems.single()
        assertEquals(AudioType.VOICEOVER, voice.audioType)
        assertEquals(Uri.fromFile(recorder.viewModel.file), voice.uri)
        assertEquals(null, redwood.childFragmentManager.findFragmentByTag("tool_fragment_tag"))
    }

    @Test
    fun aOneClipProjectShowsItsStickerAndMusicInTheLayerRows() {
        // One clip of 2 s: a 3 s sticker is cut to the project's end, and the layer rows, as wide
        // as the project, show it and the music (a row no wider than its margins showed none).
        val redwood = openEditor("clip.mp4", "content://media/external/video/media/1")
        addSticker(redwood)
        assertEquals(0L to 2_000_000L, timeline().overlays.single().let { it.start to it.end })
        soundOption("Music")
        // The library's pick (its own test downloads it), as the library hands it to the editor.
        redwood.childFragmentManager.setFragmentResult("music_library_result_key", androidx.core.os.bundleOf(
            "music_selection" to LibraryMusicResult(Uri.parse("${backend.url}media/sound/slow-tide.mp3"), 30_000, "slow-tide", "Slow tide", null),
        ))
        fun shown(row: Int) = activity.findViewById<android.view.ViewGroup>(row).childCount
        settle(2_000) { shown(R.id.imageLayer) == 1 && shown(R.id.audioLayer) == 1 }
        assertEquals(1 to 1, shown(R.id.imageLayer) to shown(R.id.audioLayer))
        assertEquals(2_000_000L, timeline().audioItems.single().end)
    }

    @Test
    fun aSpokenTextIsALayerAndEditingItOpensTheSpeechPanelAgain() {
        val redwood = openEditor()
        activity.findViewById<View>(R.id.textToSpeechBackgroundLayout).performClick()
        settle(500)
        val tts = redwood.childFragmentManager.findFragmentByTag("TTSFragment") as TTSFragment
        // The panel hands the speech back as its code does (its own test makes it through the service).
        tts.parentFragmentManager.setFragmentResult("TTSFragmentRequestKey", androidx.core.os.bundleOf(
            "TTSFragmentResponseKey" to GeneratedTTSResult("Welcome home", 3, 1.2f, null, "${backend.url}media/tts/1.mp3", 1.5),
        ))
        settle(500)
        val spoken = timeline().audioItems.single()
        assertEquals(AudioType.TTS to 1_500_000L, spoken.audioType to spoken.mediaEndUs)
        assertEquals("Welcome home", spoken.ttsData!!.text)

        redwood.requireView().findViewById<TimelineView>(R.id.timelineView).onItemEditClick(spoken.id)
        settle(500)
        val again = redwood.childFragmentManager.findFragmentByTag("TTSFragment") as TTSFragment
        @Suppress("DEPRECATION")
        assertEquals(VideoEditor("Welcome home", 3, 1.2f, ""), again.requireArguments().getParcelable<VideoEditor>("tts_input_params_key"))
    }

    @Test
    fun aSpeechResultClosesItsPanelSoBackLeavesTheEditor() {
        val redwood = openEditor()
        activity.findViewById<View>(R.id.textToSpeechBackgroundLayout).performClick()
        settle(500)
        val tts = redwood.childFragmentManager.findFragmentByTag("TTSFragment") as TTSFragment
        tts.parentFragmentManager.setFragmentResult("TTSFragmentRequestKey", androidx.core.os.bundleOf(
            "TTSFragmentResponseKey" to GeneratedTTSResult("Welcome home", 3, 1.2f, null, "${backend.url}media/tts/1.mp3", 1.5),
        ))
        settle(500)
        assertEquals(0, redwood.childFragmentManager.backStackEntryCount)
        assertEquals(View.GONE, redwood.requireView().findViewById<View>(R.id.fragmentContainerInRedwood).visibility)
    }

    @Test
    fun anIntroGoesIntoTheMainTrackAndItsStyleEditorOpensOnIt() {
        val redwood = openEditor()
        activity.findViewById<View>(R.id.addTimelineIntro).performClick()
        settle(500)
        val asked = shadowOf(activity).nextStartedActivityForResult
        assertEquals(RedwoodTemplateActivity::class.java.name, asked.intent.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(TemplateType.Intro, asked.intent.getParcelableExtra<IntroTemplateCompose>("EXTRA_REDWOOD_TO_TEMPLATE")!!.templateType)

        // The templates' result (their own test picks it), back to the fragment under request 105:
        // the intro before the photo.
        val template = Template(null, 111, 5L, AspectRatio.Landscape, TemplateType.Intro, 8_000_000L, "media/image/t111.png", VideoQuality.HD720, 1, "demo@example.com")
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra("EXTRA_TEMPLATE_TO_REDWOOD", RedwoodTemplatesOutput(listOf(template))))
        settle(500)
        val intro = timeline().mainItems().first() as TemplateTimelineItem
        assertEquals(Triple(5L, 0L, 8_000_000L), Triple(intro.templateProjectId, intro.start, intro.end))
        assertEquals(8_000_000L, timeline().mainItems()[1].start)

        // Its template project's style, a subscriber's tool: the intro tapped on the timeline has no
        // "Tools" in the toolbox without a plan; with one stored (as the subscription sync stores
        // the backend's) and the editor back in front, it has, and a tap on it opens the style editor.
        fun tapIntro() {
            redwood.requireView().findViewById<android.view.ViewGroup>(R.id.contentFrameLayout).getChildAt(0).performClick()
            settle(500)
        }
        fun toolbox(): Map<String, View> {
            val list = redwood.requireView().findViewById<RecyclerView>(R.id.toolButtonRecycler)
            return (0 until list.childCount).map { list.getChildAt(it) }.associateBy { it.findViewById<TextView>(R.id.buttonText).text.toString() }
        }
        tapIntro()
        assertEquals(listOf("Trim", "Transform", "Filter", "Adjust", "Edit"), toolbox().keys.toList())
        RuntimeEnvironment.getApplication().getSharedPreferences("subscription_shared_pref_file_name", android.content.Context.MODE_PRIVATE).edit()
            .putString("subscription_data_object_key", """[{"creditRate":1,"credits":3.0,"endDate":"","fontLimit":0,"gateway":"google","hd1080Videos":0,
            "hd720Videos":0,"hdMax":720,"id":1,"noWatermark":true,"orderNumber":"o","startDate":"","status":"active",
            "tariffId":1,"title":"t","type":"pro","videoLimitUpdateCount":0,"videoUnlimited":false,"videoUpdatePeriod":"month",
            "nextBillingDate":"","addOns":[]}]""").commit()
        controller.pause().stop().restart().resume()
        settle()
        tapIntro()
        assertEquals(listOf("Tools", "Trim", "Transform", "Filter", "Adjust", "Edit"), toolbox().keys.toList())
        toolbox().getValue("Tools").performClick()
        settle(500)
        val style = redwood.childFragmentManager.findFragmentByTag("ProjectEditStyleFragment") as ProjectEditStyleFragment
        assertEquals(5L, style.requireArguments().getLong("my_videos_project_id_key"))
        style.sendResultAndClose(TemplateProjectStyleResult(5L, 111L, TemplateType.Intro, VideoQuality.HD1080))
        settle(500)
        assertEquals(VideoQuality.HD1080, (timeline().mainItems().first() as TemplateTimelineItem).quality)
    }
}
