/*
 * Implements many unrelated callback interfaces in a single class, each instance built from an
 * integer kind and a target object. Every callback casts target to the type its behaviour needs.
 * The methods f, onActivityResult and invoke serve several behaviours each and switch on kind to
 * pick one. The behaviours cover fragment results, billing updates, IME content, a no-backup
 * SQLite helper, trim ranges, event-table upkeep, picker and permission results, voice recording
 * and task completion. The creator must pair kind and target with the interface that will actually
 * be called, or the cast throws ClassCastException.
 */
package dispatch

import android.content.ClipData
import android.content.Context
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputContentInfo
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.FileProvider
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.PlaybackException
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.android.billingclient.api.BillingClient
import app.billing.result.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.gms.internal.ads.jg1
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.lanrovo.redwood.templates.screen.ImageAreaFragment
import com.lanrovo.redwood.templates.screen.VideoAreaFragment
import com.lanrovo.redwood.toolbox.fragment.RecordFragment
import com.lanrovo.redwood.toolbox.fragment.TrimFragment
import com.lanrovo.videoeditor.ui.export.ExportFragment
import com.lanrovo.videoeditor.ui.music.VisualizerFragment
import com.lanrovo.videoeditor.ui.music.addmusic.AddMusicFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.videoeditor.ui.music.recorder.VoiceRecorderFragment
import com.lanrovo.jalvomex.R
import app.billing2.BillingManager
import app.billing3.PurchaseErrorCode
import app.billing3.PurchaseFailure
import app.billing3.PurchaseResult
import app.billing3.PurchaseSuccess
import app.compose.content.ScreenContentLambda
import app.media.MediaOrigin
import app.media.PickedMedia
import app.music2.PulseAnimations
import app.recorder.RecordButtonState
import app.tasks.TaskStatus
import app.tasks.TaskStatusHolder
import app.trim.TrimRangeListener
import app.trim.TrimValues
import kotlinx.coroutines.flow.launchIn
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared callback implementation; [kind] selects which behaviour runs for the captured [target].
 */
class DispatchingCallback : ListenerSet.Event<Any?>, nk.a_2, ActivityResultCallback<Any?>, TrimRangeListener,
    OnCompleteListener<Any?>, PurchasesUpdatedListener, InputConnectionCompat.OnCommitContentListener,
    SupportSQLiteOpenHelper.Factory, FragmentResultListener, Consumer<Any?> {

    /**
     * Selects the branch inside f, onActivityResult and invoke; the other callbacks ignore it.
     * Kinds not listed in a when fall into its else branch.
     */
    @JvmField
    val kind: Int

    /**
     * Receives the callback's effects; each branch casts it to the type it expects.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Ignores its first argument and takes the same two values as the other constructor, with kind
     * given last.
     */
    constructor(_unused: l7.a_2?, target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val callback = target as ScreenContentLambda
        // getInt yields 0 when the duration key is absent, while the screen id is checked with
        // containsKey so that a missing id arrives as null, not 0.
        callback(
            result.getInt("DURATION_EDIT_DIALOG_RESULT_DURATION"),
            if (result.containsKey("DURATION_EDIT_DIALOG_RESULT_SCREEN_ID")) result.getLong("DURATION_EDIT_DIALOG_RESULT_SCREEN_ID") else null
        )
    }

    override fun accept(it: Any?) {
        val callback = target as ho.c0_2
        callback.a(it as v8.a_2)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val events = (target as BillingManager).purchaseEvents
        val responseCode = billingResult.responseCode
        // An OK code with a null or empty purchase list is not a success and falls through to the
        // failure branch, mapped through PurchaseErrorCode or to UNKNOWN.
        when {
            responseCode == BillingClient.BillingResponseCode.OK && purchases != null && purchases.isNotEmpty() ->
                events.k(PurchaseSuccess(purchases, billingResult.debugMessage))
            // A user cancel emits PurchaseResult itself rather than a failure carrying a code.
            responseCode == BillingClient.BillingResponseCode.USER_CANCELED ->
                events.k(PurchaseResult)
            else ->
                events.k(PurchaseFailure(
                    billingResult.debugMessage,
                    PurchaseErrorCode[billingResult.responseCode] ?: PurchaseErrorCode.UNKNOWN
                ))
        }
    }

    override fun onCommitContent(inputContentInfo: InputContentInfoCompat, flags: Int, opts: Bundle?): Boolean {
        val view = target as o.s_2
        var extras = opts
        // The IME asked for a read permission on the content URI.
        if ((flags and 1) != 0) {
            try {
                // The permission must be granted before the receiving view reads the URI. If the
                // request throws, the content is refused and false is returned.
                inputContentInfo.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val info = inputContentInfo.unwrap() as InputContentInfo
            // Copies the caller's bundle rather than writing into it, or creates one when none was
            // given.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", info)
        }
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri)
            .setExtras(extras)
            .build()
        // performReceiveContent returns whatever part the view did not consume, so true means the
        // view took all of the content.
        return ViewCompat.performReceiveContent(view, payload) == null
    }

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val context = target as Context
        val name = configuration.name
        val callback = configuration.callback
        // A null or empty name is rejected, so an in-memory database cannot be built through this
        // factory.
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration " +
                        "that uses the no backup directory."
            )
        }
        val configBuilder = SupportSQLiteOpenHelper.Configuration.builder(context)
        // Copies the name and callback into a fresh configuration that places the file in the
        // no-backup directory and allows data loss during recovery, then delegates to the
        // framework factory.
        configBuilder.name(name).callback(callback).noBackupDirectory(true).allowDataLossOnRecovery(true)
        return FrameworkSQLiteOpenHelperFactory().create(configBuilder.build())
    }

    override fun setTrimRange(startValue: Float, endValue: Float, absoluteValues: TrimValues) {
        val trimFragment = target as TrimFragment
        // Writes the relative start and end and the absolute values into the trim view model's
        // three state holders.
        with(trimFragment.viewModel) {
            trimStart.value = startValue
            trimEnd.value = endValue
            trimValues.value = absoluteValues
        }
    }

    override fun f(): Any? {
        // Kinds 6, 7 and 8 run database work on the target's store, and every other kind runs the
        // loop in the else branch.
        return when (kind) {
            6 -> {
                // Collects the dropped-event counters stored in the database.
                val store = (target as mk.c_2) as mk.h_2
                val builder = ik.a_2(0)
                builder.g = null
                builder.r = ArrayList<Any?>()
                builder.y = null
                builder.J = ""
                val metricsByLogSource = HashMap<Any?, Any?>()
                val db = store.c()
                // The read runs inside a transaction that is marked successful only after the rows
                // are loaded, and endTransaction in finally closes it on every path.
                db.beginTransaction()
                val metrics = try {
                    val loaded = mk.h_2.r(
                        db.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        aq.p_2(store, metricsByLogSource, builder, 8)
                    ) as ik.b_2
                    db.setTransactionSuccessful()
                    loaded
                } finally {
                    db.endTransaction()
                }
                metrics
            }
            7 -> {
                // Drops events older than the configured age and records them as dropped.
                val store = (target as mk.d_2) as mk.h_2
                // For example, if store.r.b() returns 1000000 and store.J.d is 600000, the cutoff
                // is 400000, and rows with timestamp_ms below 400000 are counted and deleted.
                val cutoff = store.r.b() - store.J.d
                val db = store.c()
                db.beginTransaction()
                val deleted = try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = db.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Each transport's count is recorded before the delete, with the same
                            // arguments in the same transaction, so the recorded counts match the
                            // rows removed.
                            store.m(count.toLong(), ik.d_2.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    // Returns the number of deleted rows, which becomes the result of f for kind
                    // 7.
                    val removed = db.delete("events", "timestamp_ms < ?", args)
                    db.setTransactionSuccessful()
                    removed
                } finally {
                    db.endTransaction()
                }
                deleted
            }
            8 -> {
                val store = ((target as c1.h_2).O as mk.c_2) as mk.h_2
                val db = store.c()
                db.beginTransaction()
                try {
                    // Both statements commit together, so the dropped counters are never cleared
                    // without the upload time being updated.
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.r.b())
                        .execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                null
            }
            else -> {
                // Calls O with 1 and false for each element returned by the store's i call.
                val initializer = target as fq.b_2
                for (transportContext in ((initializer.g as mk.d_2) as mk.h_2).i(lp.c_2(2)) as Iterable<*>) {
                    (initializer.r as fk.q_2).O(transportContext as fk.i_2, 1, false)
                }
                null
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        // The kinds are 12 and 20 for permission results, 14 for export, 15, 16 and 18 for single
        // URI picks, and 27 and else for media picks.
        when (kind) {
            12 -> {
                val fragment = target as RecordFragment
                val granted = result as Boolean
                fragment.viewModel.onPermissionResult(granted)
            }
            14 -> {
                val fragment = target as ExportFragment
                // Saves the video only when both pending path and name are set. The activity
                // finishes in either case.
                if (fragment.pendingVideoPath != null && fragment.pendingVideoName != null) {
                    val viewModel = fragment.viewModel
                    val path = fragment.pendingVideoPath!!
                    val name = fragment.pendingVideoName!!
                    viewModel.saveVideo(path, name)
                }
                fragment.requireActivity().finish()
            }
            15 -> {
                val fragment = target as VisualizerFragment
                val uri = result as Uri?
                if (uri != null) {
                    fragment.viewModel.onAudioPicked(uri)
                }
            }
            16 -> {
                val fragment = target as AddMusicFragment
                val uri = result as Uri?
                if (uri != null) {
                    fragment.viewModel.onMusicPicked(uri)
                }
            }
            18 -> {
                val fragment = target as AddVoiceoverFragment
                val uri = result as Uri?
                if (uri != null) {
                    // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which keeps read access to
                    // the picked audio after this result is handled.
                    fragment.requireContext().contentResolver.takePersistableUriPermission(uri, 1)
                    fragment.viewModel.addVoiceover(uri, false)
                }
            }
            20 -> {
                val fragment = target as VoiceRecorderFragment
                val granted = result as Boolean
                // A denied permission leaves the recorder UI untouched.
                if (granted) {
                    startVoiceRecording(fragment)
                }
            }
            27 -> {
                val fragment = target as ImageAreaFragment
                // Returns early when the pick was not OK or carried no media. Only the first item
                // is used.
                val item = firstPickedMedia(result as ActivityResult) ?: return
                if (item.origin == MediaOrigin.Network) {
                    // Only network images show the loading view here, since that load is
                    // asynchronous by URL. URI loads get no indicator from this branch.
                    fragment.binding.loadingView.visibility = 0
                    fragment.editorViewModel.loadImageFromUrl(fragment.requireContext(), item.url, fragment.areaIndex)
                } else {
                    val viewModel = fragment.editorViewModel
                    val context = fragment.requireContext()
                    val uri = item.uri
                    viewModel.loadImageFromUri(fragment.areaIndex, context, uri)
                }
            }
            else -> {
                val fragment = target as VideoAreaFragment
                val item = firstPickedMedia(result as ActivityResult) ?: return
                if (item.origin == MediaOrigin.Network) {
                    val viewModel = fragment.editorViewModel
                    val url = item.url
                    val index = fragment.areaIndex
                    val context = fragment.requireContext()
                    viewModel.loadVideoFromUrl(url, index, context)
                } else {
                    val viewModel = fragment.editorViewModel
                    val uri = item.uri
                    viewModel.loadVideoFromUri(fragment.areaIndex, fragment.requireContext(), uri)
                }
            }
        }
    }

    /** Returns the first item of the "media" list of a successful pick, or null when there is none. */
    private fun firstPickedMedia(result: ActivityResult): PickedMedia? {
        // -1 is Activity.RESULT_OK, so any other result code counts as no selection.
        if (result.resultCode != -1) {
            return null
        }
        var media: List<*> = emptyList<Any>()
        val data = result.data
        if (data != null) {
            // A missing "media" extra is treated the same as an empty list.
            val picked = data.getParcelableArrayListExtra<Parcelable>("media")
            if (picked != null) {
                media = picked
            }
        }
        if (media.isEmpty()) {
            return null
        }
        // The first element is cast to PickedMedia, and a different type throws
        // ClassCastException.
        return media.first() as PickedMedia
    }

    private fun startVoiceRecording(fragment: VoiceRecorderFragment) {
        val context = fragment.requireContext()
        val date = Date()
        val prefix = org.conscrypt.a_2.e(
            '_', "RFVM_",
            SimpleDateFormat("yyyy_MM_dd_HHmmss", Locale.getDefault()).format(date)
        )
        val directory = File(context.cacheDir, "local")
        // The directory is created first so that createTempFile can write into it on first use.
        directory.mkdirs()
        val file = File.createTempFile(prefix, ".mp3", directory)
        val uri = FileProvider.d(context, file, "com.lanrovo.jalvomex.fileprovider")
        // The fragment keeps both the file and its content URI, and the recorder writes to the
        // file's absolute path.
        fragment.recordedFile = Pair(file, uri)
        val recorder = MediaRecorder()
        fragment.mediaRecorder = recorder
        // MediaRecorder needs the audio source before the output format and the encoder after it,
        // and prepare must come after all configuration.
        recorder.setAudioSource(1)
        fragment.mediaRecorder!!.setAudioSamplingRate(48000)
        fragment.mediaRecorder!!.setAudioEncodingBitRate(1536000)
        fragment.mediaRecorder!!.setAudioChannels(1)
        fragment.mediaRecorder!!.setOutputFormat(2)
        fragment.mediaRecorder!!.setOutputFile(fragment.recordedFile!!.first.absolutePath)
        fragment.mediaRecorder!!.setAudioEncoder(3)
        // A failure in prepare or start is logged and the UI stays in its idle state.
        try {
            fragment.mediaRecorder!!.prepare()
            fragment.mediaRecorder!!.start()
        } catch (e: Exception) {
            hl0.d_2.a.b("Exception " + e.message)
            return
        }
        (fragment.binding.recordingStatusText as TextView).text = fragment.getString(R.string.voiceoverRecord_recording)
        (fragment.binding.controlsLayout as ConstraintLayout).visibility = 8
        val activity = fragment.requireActivity()
        val indicator = fragment.binding.recordingIndicator
        indicator.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.fade_in))
        indicator.visibility = 0
        (fragment.binding.recordButton as Button).text = fragment.getString(R.string.voiceoverRecord_stop)
        fragment.recordButtonState = RecordButtonState.Stop
        (fragment.binding.hintText as TextView).visibility = 8
        val binding = fragment.binding
        // The three rings get arguments 1, 2 and 3 so that each pulse is started with a different
        // value.
        PulseAnimations.startPulse(binding.pulseRing1, 1L)
        PulseAnimations.startPulse(binding.pulseRing2, 2L)
        PulseAnimations.startPulse(binding.pulseRing3, 3L)
        // The timer collects in lifecycleScope, so its job is cancelled with the fragment's
        // lifecycle. It is also kept in timerJob for stopping it earlier.
        fragment.timerJob = fragment.timerFlow.launchIn(fragment.lifecycleScope)
    }

    /**
     * Multiplies dp by the value from target's k.b(); a value of 2.0 turns 8 dp into 16.
     */
    fun scaleByDensity(dp: Float): Float = (target as n4.q_2).k.b() * dp

    override fun invoke(p1: Any?) {
        // Kinds 0 to 2 pass the target into a method of the event receiver, and kind 4 stores a
        // PlaybackException. All other kinds, including 3, take the else branch.
        when (kind) {
            0 -> (p1 as a7.w0_2).d0(target as c7.c_2)
            1 -> (p1 as a7.w0_2).M((target as k7.w_2).g.w0)
            2 -> (p1 as a7.w0_2).U(target as a7.o0_2)
            4 -> (p1 as l7.j_2).o = target as PlaybackException
            else -> {
                val data = target as jg1
                (p1 as l7.j_2).let {
                    // Adds to the receiver's running y and z totals rather than replacing them, so
                    // repeated events accumulate.
                    it.y += data.h
                    it.z += data.f
                }
            }
        }
    }

    override fun onComplete(task: Task<Any?>) {
        val tcs = (target as TaskStatusHolder).status
        // A cancelled task is not successful either, so cancellation is also reported as ERROR.
        if (task.isSuccessful) {
            tcs.value = TaskStatus.SUCCESSFUL
        } else {
            tcs.value = TaskStatus.ERROR
        }
    }

}
