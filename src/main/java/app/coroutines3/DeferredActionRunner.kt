/*
 * Dispatches one of many unrelated actions through a single no-argument invoke. classId picks the
 * branch, and target and argument are cast to the types that branch expects. Most branches return
 * Unit, but branch 6 returns the updated text value, branch 11 returns a Boolean membership result
 * and branch 25 returns a wrapped offset. The two secondary constructors fix classId at 9 and 7
 * and store only what those branches read. A wrong target or argument type fails its cast when
 * invoke runs, not at construction.
 */
package app.coroutines3

import actions.ActionEvent
import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import auth.AuthNavigatorImpl
import catalog.CatalogEntry
import catalog.CatalogItem
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment
import com.lanrovo.lanrovo.ExportSettingsFragment
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import com.lanrovo.jalvomex.R
import common.PaywallController
import connectivity.ConnectivityCallback
import ej0.o_2
import events.SelectSoundEvent
import export.ExportState
import app.ui.density.j_2
import java.io.Closeable
import java.io.File
import k3.l2_2
import k3.m1
import k3.u0_2
import kotlin.jvm.internal.Ref
import app.genai.ui.p_2
import mi0.a0_2
import navigation.PaywallNavigation
import o6.c0_2
import o9.k
import o9.n_2
import o9.v_2
import options.OptionEvent
import paywall.PaywallFeature
import paywall.PaywallOrigin
import app.paywall.analytics.PaywallReason
import paywall.PaywallSource
import preview.PreviewViewModel
import project.ProjectViewModel
import project.SavedProject
import prompt.PromptTask
import prompt.PromptViewModel
import app.navigation4.m_2
import rb.x_2
import reward.RewardedExportResult
import app.editor5.d1_2
import app.editor5.l1
import app.editor5.u1_2
import s9.g_2
import storage.ProjectStorage
import app.runtime.o1_2
import app.runtime.t0_2
import app.di.definitions2.e_2
import app.di.definitions2.l
import app.di.definitions2.o0_2
import v.m0_2
import textfield.w_2

/**
 * Runs one of several small deferred actions, selected by [classId], on [target] and [argument].
 */
class DeferredActionRunner(val target: Any?, val classId: Int, val argument: Any?) : () -> Any? {

    /**
     * Keeps only the state and fragment for branch 9; the entry and navigator parameters are not
     * stored.
     */
    constructor(entry: k, state: n_2, navigator: g_2, fragment: c0_2) : this(state, 9, fragment)

    /**
     * Keeps only the link source and URI handler for branch 7; the text state parameter is not
     * stored.
     */
    constructor(textState: u1_2, linkSource: e_2, uriHandler: u0_2) : this(linkSource, 7, uriHandler)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (classId) {
            0 -> {
                // Deletes the project's folder, named by its id under filesDir/projects, and only
                // then reloads storage, so the reload reads the directory after the files are
                // gone.
                val viewModel = target as ProjectViewModel
                val projectId = (argument as SavedProject).id
                val storage = viewModel.storage
                val filesDir = storage.context.filesDir
                val file = File(filesDir, "projects")
                ProjectStorage.deleteRecursively(File(file, projectId.toString()))
                storage.reload()
            }
            1 -> (target as m_2).i(argument as k?, false)
            2 -> {
                val controller = target as PaywallController
                // Tags the given source with the BLOCKED_COUNTRY reason before passing it on; if
                // onOpenPaywall is null, nothing happens.
                val source = PaywallSource.withReason(argument as PaywallSource, PaywallReason.BLOCKED_COUNTRY)
                controller.onOpenPaywall?.invoke(source)
            }
            3 -> {
                // Closes the resource first, then closes the optional source only when it is set;
                // a null resource element fails the Closeable cast.
                val resourceRef = target as Ref.ObjectRef<*>
                val sourceRef = argument as Ref.ObjectRef<*>
                bj0.c_2.b(resourceRef.element as Closeable)
                val source = sourceRef.element as o_2?
                if (source != null) {
                    bj0.c_2.b(source)
                }
            }
            4 -> (target as (Any?) -> Any?).invoke(argument as CatalogItem?)
            5 -> {
                val value = target as w_2
                val state = argument as u1.u0_2<Any?>
                // Writes the new value into state only when o0_2.c finds the b fields differ or
                // the c fields differ, so an equal value causes no state write.
                if (!o0_2.c(value.b, (state.value as w_2).b) || value.c != (state.value as w_2).c) {
                    state.value = value
                }
            }
            6 -> {
                val textState = target as u1_2?
                var result = argument as u3.g_2?
                if (textState != null) {
                    val callbacks = textState.c
                    val updated: u3.g_2?
                    if (callbacks.isEmpty()) {
                        updated = textState.b
                    } else {
                        val builder = d1_2(textState.b)
                        val size = callbacks.size
                        for (i in 0 until size) {
                            (callbacks[i] as (Any?) -> Any?).invoke(builder)
                        }
                        updated = builder.b
                    }
                    // The stored value is replaced even with null, but the returned result keeps
                    // the incoming argument when the update is null.
                    textState.b = updated
                    if (updated != null) {
                        result = updated
                    }
                }
                return result
            }
            7 -> {
                val linkSource = target as e_2
                val uriHandler = argument as u0_2
                val link = linkSource.a as u3.n_2
                // An m_2 link goes to its listener when one is set, otherwise its a value is
                // opened through the URI handler. An l link only notifies its listener, and other
                // link types do nothing.
                if (link is u3.m_2) {
                    val listener = link.c
                    if (listener != null) {
                        listener.a(link)
                    } else {
                        try {
                            uriHandler.a(link.a)
                        } catch (ignored: IllegalArgumentException) {
                            // Links that cannot be opened are ignored
                        }
                    }
                } else if (link is l) {
                    val listener = link.c
                    if (listener != null) {
                        listener.a(link)
                    }
                }
            }
            8 -> {
                val viewModel = target as PromptViewModel
                val visible = argument as u1.u0_2<Any?>
                // Starts PromptTask in the view model's scope and hides the visible flag at once,
                // without waiting for the task.
                a0_2.A(viewModel.scope(), null, null, PromptTask(viewModel, null, 1), 3)
                visible.value = false
            }
            9 -> {
                val state = target as n_2
                val fragment = argument as c0_2?
                for (entry in state.f.g.value as Iterable<k>) {
                    if (g_2.n()) {
                        Log.v(
                            "FragmentNavigator",
                            "Marking transition complete for entry " + entry + " due to fragment " + fragment +
                                " viewmodel being cleared"
                        )
                    }
                    state.c(entry)
                }
            }
            10 -> (target as (Any?) -> Any?).invoke(argument as ActionEvent?)
            11 -> {
                val entries = target as List<*>
                val entry = argument as CatalogEntry
                // Returns true on the first entry whose id matches; an empty list or no match
                // gives false. Example: ids [3, 7] with entry id 7 returns true on the second
                // item.
                if (!entries.isEmpty()) {
                    for (item in entries) {
                        if ((item as CatalogEntry).id == entry.id) {
                            return true
                        }
                    }
                    return false
                }
                return false
            }
            12 -> {
                val previewFragment = target as PreviewFragment
                val sound = argument as Sound
                // Cancels any running sound job, selects the sound in the view model, releases the
                // player and hides the sound panel (visibility 8 is View.GONE).
                val job = previewFragment.soundJob
                if (job != null) {
                    job.i(null)
                }
                val viewModel = previewFragment.viewModelLazy.value as PreviewViewModel
                viewModel.onEvent(SelectSoundEvent(sound, null))
                val player = previewFragment.mediaPlayer
                if (player != null) {
                    player.release()
                }
                (previewFragment.binding().soundPanel.root as ConstraintLayout).visibility = 8
            }
            13 -> {
                val previewFragment = target as PreviewFragment
                val imageButton = argument as ImageButton
                // Toggles playback. While playing, it pauses the player, clears the flag and shows
                // the play icon; otherwise playSound starts playback with the same button.
                if (previewFragment.isPlaying) {
                    val player = previewFragment.mediaPlayer
                    if (player != null) {
                        player.pause()
                    }
                    previewFragment.isPlaying = false
                    imageButton.setImageResource(R.drawable.ic_play_miss_music)
                } else {
                    previewFragment.playSound(imageButton)
                }
            }
            14 -> {
                val previewFragment = target as PreviewFragment
                val result = argument as RewardedExportResult
                // Logs the rewarded-ad event before starting the export with the request carried
                // by the reward result.
                previewFragment.analytics().logEvent("ad_rewarded_template_export", null)
                previewFragment.exportViewModel().startExport(result.request)
            }
            15 -> {
                val composer = target as u1.o_2
                val change = argument as t0_2
                composer.E(change.a, change.g, change.b, true)
            }
            16 -> {
                val navigator = target as v_2
                val action = argument as o1_2
                // Runs the action only when the counter read from navigator.r is 0; otherwise the
                // action is dropped, not queued.
                if ((navigator.r as c2.a_2).get() == 0) {
                    action.invoke()
                }
            }
            17 -> {
                val set = target as m0_2<*>
                val visitor = argument as u1.w_2
                val elements = set.b
                val metadata = set.a
                // The final metadata word is never read as a group. With 3 words, lastIndex is 1,
                // so only groups 0 and 1 are scanned.
                val lastIndex = metadata.size - 2
                // Visit every occupied slot, one metadata group of 8 slots at a time
                if (lastIndex >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Groups that fail this mask test are skipped without reading any of their
                        // slots.
                        if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                            // count is 8 for every group before lastIndex and 7 for lastIndex
                            // itself. With group 0 and lastIndex 1, (0-1).inv() is 0, so nothing
                            // is subtracted. When group equals lastIndex, 0.inv() is -1, whose top
                            // bit shifts down to 1.
                            val count = 8 - ((group - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                // Each byte of the word is one slot. A low byte below 128 marks
                                // the slot to visit, and its element sits at group*8 plus slot.
                                if ((0xffL and slots) < 128L) {
                                    visitor.B(elements[(group shl 3) + slot])
                                }
                                slots = slots shr 8
                            }
                            // Only the last group has fewer than 8 slots, so the loop ends after
                            // it.
                            if (count != 8) {
                                break
                            }
                        }
                        if (group == lastIndex) {
                            break
                        }
                        group++
                    }
                }
            }
            18 -> (target as ConnectivityManager).unregisterNetworkCallback(argument as ConnectivityCallback)
            19 -> {
                val listener = target as l1
                val connectivityManager = argument as ConnectivityManager
                // Under the shared lock, this removes the listener. Only when the last listener is
                // gone is the shared network callback unregistered and the fields f, d and e
                // reset.
                synchronized(vb.g_2.b) {
                    val listeners = vb.g_2.c
                    listeners.remove(listener)
                    if (listeners.isEmpty()) {
                        x_2.e().a(vb.h_2.a, "NetworkRequestConstraintController unregister shared callback")
                        connectivityManager.unregisterNetworkCallback(vb.g_2.a)
                        vb.g_2.f = false
                        vb.g_2.d = null
                        vb.g_2.e = false
                    }
                }
            }
            20 -> {
                val controller = target as wb.b_2
                val listener = argument as wb.a_2
                val tracker = controller.a
                synchronized(tracker.c) {
                    // Calls tracker.d() only when this call actually removed the listener and left
                    // the set empty; removing an absent listener does nothing more.
                    if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                        tracker.d()
                    }
                }
            }
            21 -> {
                val redwoodScreenEditFragment = target as RedwoodScreenEditFragment
                val screen = argument as Screen
                redwoodScreenEditFragment.screenViewModel().selectedScreenId.l(screen.id)
            }
            22 -> {
                val exportState = target as ExportState
                val exportSettingsFragment = argument as ExportSettingsFragment
                // A user who is not signed in goes to sign-in. A signed-in user who is not premium
                // gets the paywall tagged for watermark removal. A signed-in premium user triggers
                // nothing.
                if (!exportState.isSignedIn) {
                    (exportSettingsFragment.authNavigatorLazy.value as AuthNavigatorImpl).openSignIn(exportSettingsFragment)
                } else if (!exportState.isPremium) {
                    PaywallNavigation.open(
                        exportSettingsFragment.navController(), exportSettingsFragment.j0(), null, null, null, null, null,
                        PaywallSource(PaywallFeature.REDWOOD, PaywallOrigin.EXPORT_SETTINGS, PaywallReason.REMOVE_WATERMARK),
                        62
                    )
                }
            }
            23 -> {
                val activity = target as MainActivity
                val dialog = argument as j.f_2
                // Runs the activity's confirm handler before dismissing the dialog.
                activity.handleDialogConfirm()
                dialog.dismiss()
            }
            24 -> (target as Ref.ObjectRef<Any?>).element = (argument as () -> Any?).invoke()
            25 -> {
                // Evaluates the argument to an h3.y_2, maps it through the target's H and p_2.x,
                // and returns it wrapped in j_2 instead of Unit.
                val offset = p_2.x((target as z0.d_2).H((argument as () -> Any?).invoke() as h3.y_2))
                return j_2(offset)
            }
            26 -> {
                val owner = target as v0.d_2
                val value = argument as v0.g_2
                owner.d.invoke(value)
            }
            27 -> {
                val context = target as Context
                val classification = argument as TextClassification
                // The request code is the text's hash, or 0 when the text is null, so different
                // texts get separate pending intents.
                val text = classification.text
                // 201326592 = FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
                val activity = PendingIntent.getActivity(
                    context, text?.hashCode() ?: 0,
                    classification.intent, 201326592
                )
                // From API 34, the send passes options built by k9.v_2.c and logs a cancelled
                // intent. Older versions send with no options and no catch, so a CanceledException
                // there propagates.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        activity.send(k9.v_2.c(ActivityOptions.makeBasic()).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e)
                    }
                } else {
                    activity.send()
                }
            }
            28 -> (target as (Any?) -> Any?).invoke(argument as OptionEvent?)
            else -> {
                // Every classId above 28 lands here. The keyboard controller's a() runs only when
                // a controller is given, and the action runs in both cases.
                val keyboardController = target as l2_2?
                val action = argument as () -> Any?
                if (keyboardController != null) {
                    (keyboardController as m1).a()
                }
                action.invoke()
            }
        }
        // Branches without their own return end here with Unit.
        return Unit
    }
}
