/*
 * Packs many small callbacks into one function class: invoke switches on kind, casts target and
 * argument to the types that kind expects, and runs one action on them. If target or argument has
 * the wrong type, the cast fails with ClassCastException, so each caller must pair the kind with
 * matching objects. Most kinds return Unit; kind 2 returns a new o0.p_2, kind 7 returns true and
 * kind 22 returns a computed value. The three secondary constructors fix the kind to 26, 6 and 23
 * and drop the parameters those kinds do not use. Any kind outside 0 to 28 takes the last branch.
 */
package app.editor.state

import ai.generation.VideoSource2
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import android.widget.ImageButton
import app.aidialog.LowAiCreditsDialogState
import app.analytics.AnalyticsData
import app.analytics.ReasonInfo
import app.analytics.SourceInfo
import app.analytics.ToolInfo
import app.async.SelectionTask
import app.callbacks2.CallbackDispatcher
import app.ixlevel.ShowDialog
import app.common.ValueSource
import app.credits2.PlanViewModel
import app.editor.EditorCoroutine
import app.events.EventsViewModel
import app.events.ItemSelectedEvent
import app.genai3.GenAIRenderModeOption
import app.mediautil.CommonUtils
import app.paywall.PremiumLauncher
import app.planning.PlanTask
import app.redwood.ui.ResumableTask
import app.redwood.ui.ViewState
import app.upsell.PaywallLauncher
import app.videoexport.VideoExportViewModel
import billing.ProjectExportOption
import com.lanrovo.lanrovo.ExportSettingsFragment
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.videoeditor.data.models.scenemodel.SceneData
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import com.lanrovo.jalvomex.R
import java.io.Closeable
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import refill.MelnoVexModel

/** Runs one of several small actions, chosen by [kind], on [target] and [argument]. */
class PreviewActions(val target: Any?, val kind: Int, val argument: Any?) : () -> Any? {

    // Only the state and the fragment are kept.
    constructor(entry: o9.k?, state: o9.m_2?, navigator: s9.g_2?, fragment: o6.b0_2?) : this(state, 26, fragment)

    /**
     * Fixes kind 6 with state as target and entry as argument; saveState is not stored, so it has
     * no effect on the action.
     */
    constructor(state: o9.m_2?, entry: o9.k?, saveState: Boolean) : this(state, 6, entry)

    /**
     * Fixes kind 23 with range as target and uriHandler as argument; scope is dropped.
     */
    constructor(scope: s0.v1_2?, range: u3.e_2?, uriHandler: k3.t0_2?) : this(range, 23, uriHandler)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val fragment = target as PreviewFragment
                val button = argument as ImageButton
                // When playing, the player is paused; otherwise the button goes to playMusic. The
                // flag is cleared and the play icon set even when mediaPlayer is null.
                if (fragment.isPlaying) {
                    fragment.mediaPlayer?.pause()
                    fragment.isPlaying = false
                    button.setImageResource(R.drawable.ic_play_miss_music)
                } else {
                    fragment.playMusic(button)
                }
                return Unit
            }
            1 -> {
                val fragment = target as PreviewFragment
                val option = argument as ProjectExportOption
                // The analytics event is sent before the export starts, and only the option's
                // quality reaches startExport.
                fragment.getAnalytics().logEvent("ad_rewarded_template_export", null)
                fragment.getViewModel().startExport(option.quality)
                return Unit
            }
            2 -> {
                val state = target as u1.c0_2
                val owner = argument as o0.y_2
                val value = state.value as o0.o_2
                val context = (owner.d.L as m0.n0_2).value as ak0.h_2
                // Unlike most kinds, this returns the new o0.p_2 built from owner, the state's
                // value and a3.a_2 applied to the context read from owner.d.L.
                return o0.p_2(owner, value, a3.a_2(context, value))
            }
            3 -> {
                (target as (Any?) -> Any?).invoke((argument as GenAIRenderModeOption).mode)
                return Unit
            }
            4 -> {
                val viewModel = target as EventsViewModel
                val event = argument as ItemSelectedEvent
                val id = event.id
                val optionalId = event.optionalId
                val item = event.item
                // The selection runs in the view model's scope, so it can outlive this call; only
                // the event's id, optionalId and item are passed on.
                viewModel.getViewModelScope().launch(block = SelectionTask(item, viewModel, id, optionalId, null, 5))
                return Unit
            }
            5 -> {
                val viewModel = target as PlanViewModel
                // The activity is found from the given context before the plan task starts in the
                // view model's scope.
                val activity = CommonUtils.findActivity(argument as Context)
                viewModel.getViewModelScope().launch(block = PlanTask(viewModel, activity, null, 13))
                return Unit
            }
            6 -> {
                val state = target as o9.m_2
                val entry = argument as o9.k
                // Under the lock on state.a, the list in state.b is cut to the items before the
                // first one equal to entry, so entry and everything after it are dropped. Example:
                // [A, B, C, D] with entry C leaves [A, B]. If entry is absent, the whole list is
                // copied back unchanged.
                synchronized(state.a) {
                    val backStack = state.b
                    val value = backStack.value as Iterable<*>
                    val arrayList = ArrayList<Any?>()
                    for (item in value) {
                        if (item as o9.k == entry) break
                        arrayList.add(item)
                    }
                    backStack.value = arrayList
                }
                return Unit
            }
            7 -> {
                val sheetState = target as p1.z6_2
                val scope = argument as CoroutineScope
                // The task launches only when the function in sheetState.d.b accepts
                // PartiallyExpanded; true is returned either way.
                if ((sheetState.d.b as (Any?) -> Any?).invoke(p1.a7_2.PartiallyExpanded) as Boolean) {
                    scope.launch(block = p1.s2_2(sheetState, null, 7))
                }
                return true
            }
            8 -> {
                val key = target as p1.z7_2
                val state = argument as p1.x0_2
                // Nothing happens when key equals state.a. Otherwise every element of state.b that
                // matches the CallbackDispatcher predicate is removed, and then c() is called on
                // state.c if it is set.
                if (key != state.a) {
                    val b = state.b
                    val predicate = CallbackDispatcher(6, key)
                    (b as MutableList<Any?>).removeAll(predicate as (Any?) -> Boolean)
                    val c = state.c
                    if (c != null) {
                        c.c()
                    }
                }
                return Unit
            }
            9 -> {
                (target as ConnectivityManager).unregisterNetworkCallback(argument as ConnectivityManager.NetworkCallback)
                return Unit
            }
            10 -> {
                val closeableRef = target as Ref.ObjectRef<*>
                val sourceRef = argument as Ref.ObjectRef<*>
                // The first ref's element is cast to a non-null Closeable, so it must be set. The
                // second ref's element may be null and is then skipped. The first is always
                // handled before the second.
                al0.c_2.b(closeableRef.element as Closeable)
                val source = sourceRef.element as dl0.o_2?
                if (source != null) {
                    al0.c_2.b(source)
                }
                return Unit
            }
            11 -> {
                (target as (Any?) -> Any?).invoke((argument as ValueSource).current())
                return Unit
            }
            12 -> {
                (target as (Any?) -> Any?).invoke(argument as VideoSource2?)
                return Unit
            }
            13 -> {
                val viewModel = target as VideoExportViewModel
                val event = argument as ShowDialog
                val a = event.id
                val b = event.dialog
                // Only the dialog and id from the event reach the coroutine, which runs in the
                // export view model's scope.
                viewModel.getViewModelScope().launch(block = EditorCoroutine(b, viewModel, a, null, 14))
                return Unit
            }
            14 -> {
                (target as q9.m_2).i(argument as o9.k, false)
                return Unit
            }
            15 -> {
                (target as (Any?) -> Any?).invoke(argument as SceneData?)
                return Unit
            }
            16 -> {
                (target as (Any?) -> Any?).invoke(argument)
                return Unit
            }
            17 -> {
                val state = target as ViewState
                val fragment = argument as ExportSettingsFragment
                // There are three outcomes. A signed-out user gets the paywall through
                // alertConfig. A signed-in user without a subscription gets the premium screen
                // tagged with Redwood, export settings and remove watermark. A subscriber gets
                // nothing.
                if (!state.isSignIn) {
                    (fragment.alertConfig as PaywallLauncher).open(fragment)
                } else if (!state.hasSubscription) {
                    PremiumLauncher.startPremiumActivity(
                        fragment.getRouter(), fragment.j0(), null, null, null, null, null,
                        AnalyticsData(SourceInfo.REDWOOD, ToolInfo.EXPORT_SETTINGS, ReasonInfo.REMOVE_WATERMARK),
                        62
                    )
                }
                return Unit
            }
            18 -> {
                val activity = target as MainActivity
                val dialog = argument as j.f_2
                // The activity is told of the confirmation before the dialog is dismissed.
                activity.onDialogConfirmed()
                dialog.dismiss()
                return Unit
            }
            19 -> {
                val onDone = target as () -> Any?
                val fragment = argument as RedwoodFragment
                // onDone runs first; only then is the resumable task launched in the editor view
                // model's scope.
                onDone.invoke()
                val editorViewModel = fragment.getEditorViewModel()
                editorViewModel.getViewModelScope().launch(block = ResumableTask(null, editorViewModel))
                return Unit
            }
            20 -> {
                (target as (Any?) -> Any?).invoke(argument as MelnoVexModel?)
                return Unit
            }
            21 -> {
                val value = target as z3.x_2
                val state = argument as u1.u0_2
                // The state is written only when u3.o0_2.c reports the b fields as not matching or
                // the c fields differ, so an equal value causes no redundant write.
                if (!u3.o0_2.c(value.b, (state.value as z3.x_2).b) || value.c != (state.value as z3.x_2).c) {
                    state.value = value
                }
                return Unit
            }
            22 -> {
                val scope = target as s0.v1_2?
                val fallback = argument as u3.g_2?
                if (scope != null) {
                    val c = scope.c
                    // With an empty scope.c, the stored b is kept. Otherwise a builder seeded with
                    // scope.b is passed to each function in list order and its b is taken; with
                    // two functions, both receive the same builder, first then second. The result
                    // is stored back in scope.b, and a null result yields the fallback.
                    val b = if (c.isEmpty()) {
                        scope.b
                    } else {
                        val builder = s0.e1_2(scope.b)
                        var i = 0
                        val size = c.size
                        while (i < size) {
                            (c[i] as (Any?) -> Any?).invoke(builder)
                            i++
                        }
                        builder.b
                    }
                    scope.b = b
                    return b ?: fallback
                }
                return fallback
            }
            23 -> {
                val range = target as u3.e_2
                val uriHandler = argument as k3.t0_2
                val item = range.a as u3.n_2
                // A u3.m_2 item prefers its own handler c, and without one its a is opened through
                // uriHandler. A u3.l item is only passed to c when c is set. Any other item type
                // does nothing.
                if (item is u3.m_2) {
                    val c = item.c
                    if (c != null) {
                        c.a(item)
                    } else {
                        try {
                            uriHandler.a(item.a)
                        } catch (ignored: IllegalArgumentException) {
                            // A link that cannot be opened is ignored.
                        }
                    }
                } else if (item is u3.l) {
                    val c = item.c
                    c?.a(item)
                }
                return Unit
            }
            24 -> {
                (target as (Any?) -> Any?).invoke(argument)
                return Unit
            }
            25 -> {
                (target as (Any?) -> Any?).invoke((argument as LowAiCreditsDialogState).primaryAction)
                return Unit
            }
            26 -> {
                val state = target as o9.m_2
                val fragmentHost = argument as o6.b0_2
                // Every entry in the current list of state.f.g is passed to state.c. The verbose
                // log line is written only when s9.g_2.n() returns true.
                for (item in state.f.g.value as Iterable<*>) {
                    val entry = item as o9.k
                    if (s9.g_2.n()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry " + entry + " due to fragment " + fragmentHost + " viewmodel being cleared")
                    }
                    state.c(entry)
                }
                return Unit
            }
            27 -> {
                val composer = target as u1.o_2
                val reference = argument as u1.t0_2
                // Forwards the reference's a, g and b fields to composer.F, with true as the last
                // argument.
                composer.F(reference.a, reference.g, reference.b, true)
                return Unit
            }
            28 -> {
                val owner = target as oc.f_2
                val callback = argument as u1.o1_2
                // The callback runs only when the counter read from owner.r is exactly zero.
                if ((owner.r as c2.a_2).get() == 0) {
                    callback.invoke()
                }
                return Unit
            }
            else -> {
                val set = target as v.l0_2
                val scope = argument as u1.w_2
                // elements and metadata run in parallel: metadata word index covers elements
                // index*8 to index*8+7. lastIndex is size minus 2, so a metadata array with fewer
                // than two words visits nothing.
                val elements = set.b
                val metadata = set.a
                val lastIndex = metadata.size - 2
                // Visits every occupied slot of the set, eight slots per metadata word.
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var slot = metadata[index]
                        // When this whole-word test matches, every tag byte has its top bit set,
                        // so the word is skipped without a byte-by-byte scan.
                        if ((slot.inv() shl 7 and slot and -9187201950435737472L) != -9187201950435737472L) {
                            // The count is 8 for every word before lastIndex and 7 for the word at
                            // lastIndex. Example: three metadata words give lastIndex 1, so word 0
                            // scans elements 0 to 7 and word 1 scans elements 8 to 14.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            var offset = 0
                            while (offset < count) {
                                // A tag below 128, with its top bit clear, marks a slot whose
                                // element is handed to scope.B. The shift then brings the next
                                // slot's tag into the low byte. Example: index 1, offset 3 reads
                                // element 11.
                                if ((slot and 0xFFL) < 128L) {
                                    scope.B(elements[(index shl 3) + offset])
                                }
                                slot = slot shr 8
                                offset++
                            }
                            // A short count only happens on the word at lastIndex, so breaking
                            // here ends the scan.
                            if (count != 8) {
                                break
                            }
                        }
                        if (index == lastIndex) break
                        index++
                    }
                }
                return Unit
            }
        }
    }
}
