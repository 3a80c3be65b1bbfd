/*
 * Implements one function object whose behaviour depends on opcode: each branch casts captured and
 * the argument to the types it expects, then updates them, launches work or returns a computed
 * value. The branches cover turning a key/value list into a map, saveability checks, navigation
 * options, UI status and visibility updates, pointer hit tests, a paging decision, and the
 * creation of dispose actions. The casts are unchecked, so an opcode paired with the wrong
 * captured or argument type fails with ClassCastException. Any opcode above 28 falls to the last
 * branch.
 */
package ui.saveable

import android.graphics.Point
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.datastore.core.CorruptionException
import cache.JournalCache
import collection.ReadCounts
import com.giphy.sdk.ui.views.GiphyGridView
import com.google.android.gms.internal.measurement.PickResults
import com.google.firebase.sessions.SessionData
import com.lanrovo.core.model.obmelio.ReferenceImage
import com.lanrovo.core.network.templates.model.TemplateDataDto
import com.lanrovo.feature.quaverio.QuaveRioFragment
import com.lanrovo.redwood.core.getBoundingBox
import com.lanrovo.redwood.sticker.StickerFragment
import com.lanrovo.redwood.sticker.fragment.EmojiFragment
import com.lanrovo.redwood.sticker.fragment.GifFragment
import com.lanrovo.redwood.timeline.timelinelayer.LayerFlagLayout
import com.lanrovo.videoeditor.ui.style.StylesFragment
import content.GifContent
import database.DatabaseHolder
import disposal.ReleaseTarget
import dispose.DisposeAction
import effects.EffectTarget
import factories.IndexedFactory
import generation.GenerationHandler
import gifs.GifSelection
import hit.HitRegion
import items.ItemSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lambdas.IndexedLambda
import logging.ErrorLog
import lookup.IndexLookup
import mapping.MapConsumer
import navigation.NavigateOptions
import navigation.PopUpOptions
import navigator.NavigationAction
import nodes.Node
import picker.PickerViewModel
import picker.ProcessPickedItems
import playback.ConnectionState
import playback.IdleState
import pointer.PointerChange
import references.ReferenceSelection
import refresh.RefreshTask
import refresh.RefreshViewModel
import result.PickResult
import retry.RetryHandler
import selection.SelectableItem
import semantic.SemanticValue
import semantics.SemanticSetters
import semantics.SemanticsReceiver
import sessions.SessionDataStore
import sheets.SheetActions
import snapshot.StateObserver
import status.LoadStatus
import stickers.StickerViewModel
import tasks.IndexedTask
import text.TextActions
import text.TextHolder
import timeline.LayerView
import toggle.ToggleIntent
import toggle.ToggleViewModel
import vector.ItemVector

// One function object serving many call sites; [opcode] selects the branch and [captured] is the value it works on.
class DispatchLambda(
    val opcode: Int,
    val captured: Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (opcode) {
            0 -> {
                val consumer = captured as MapConsumer
                val list = p1 as List<*>
                val map = LinkedHashMap<String, Any?>()
                // An odd-sized list cannot pair every key, so it is rejected before any entry is
                // written; for example ["a", 1, "b", 2] becomes {a=1, b=2}, while ["a", 1, "b"]
                // throws.
                if (list.size % 2 != 0) {
                    throw IllegalStateException("non-zero remainder")
                }
                // The list holds alternating keys and values.
                for (index in list.indices step 2) {
                    // Each key must be a String or the cast throws; a repeated key keeps its later
                    // value, and LinkedHashMap keeps the order in which keys were first inserted.
                    map[list[index] as String] = list[index + 1]
                }
                return consumer.invoke(map)
            }
            1 -> {
                val registry = (captured as StateHolder).parentRegistry
                // With no parent registry every value counts as saveable; otherwise the parent
                // registry decides. The parentRegistry read here is the field that
                // rememberStateHolder assigns on every pass.
                return registry?.canBeSaved(p1) ?: true
            }
            2 -> {
                val viewModel = captured as PickerViewModel
                val data = p1 as PickResult
                // Only a result code of -1 is treated as success; any other result is ignored and
                // nothing is launched.
                val isOk = data.resultCode == -1
                if (isOk) {
                    val items = PickResults.itemsOf(data)
                    // The picked items are processed in a coroutine on the view model's scope, so
                    // this returns before processing finishes.
                    viewModel.scope().launch(block = ProcessPickedItems(items, viewModel, null))
                }
                return Unit
            }
            3 -> {
                val action = captured as NavigationAction
                val options = p1 as NavigateOptions
                // The pop target is the start destination of the controller's current graph.
                val startId = action.host.controller.graph().start.id
                val configure: (Any?) -> Any? = IndexedLambda(17)
                options.popUpToId = startId
                options.inclusive = false
                val popUp = PopUpOptions()
                // The fresh PopUpOptions is configured by IndexedLambda(17), and its inclusive and
                // saveState values then overwrite the options. The final inclusive flag therefore
                // comes from that lambda, not from the false set just above.
                configure(popUp)
                options.inclusive = popUp.inclusive
                options.saveState = popUp.saveState
                // Single-top and state restoration are enabled for every navigation configured
                // here.
                options.singleTop = true
                options.restoreState = true
                return Unit
            }
            4 -> {
                val viewModel = captured as ToggleViewModel
                // The raw Boolean is wrapped in a ToggleIntent and dispatched, so the view model
                // decides how the state changes.
                viewModel.dispatch(ToggleIntent(p1 as Boolean))
                return Unit
            }
            5 -> {
                TextActions.setText(captured as TextHolder, p1 as String)
                return Unit
            }
            6 -> {
                val value = captured as SemanticValue?
                val receiver = p1 as SemanticsReceiver
                // A null captured value leaves the receiver untouched.
                if (value != null) {
                    SemanticSetters.assign(receiver, value)
                }
                return Unit
            }
            7 -> {
                val target = captured as EffectTarget
                // Returns a new dispose action rather than running anything; branch 15 does the
                // same with index 2 for a ReleaseTarget.
                return DisposeAction(1, target)
            }
            8 -> {
                val region = captured as HitRegion
                val change = p1 as PointerChange
                // The change is consumed only when its position falls inside the region; changes
                // outside the region are left as they are.
                if (region.contains(change.position)) {
                    change.consume()
                }
                return Unit
            }
            9 -> {
                val observer = captured as StateObserver
                // Reads are recorded under the observer's lock. Both currentMap and its scope must
                // be set before this runs, because the !! operators throw otherwise.
                synchronized(observer.lock) {
                    val scopeMap = observer.currentMap!!
                    val scope = scopeMap.scope!!
                    val token = scopeMap.token
                    var reads = scopeMap.reads
                    // The read counts are created lazily on the first recorded read. They are
                    // stored both on the map and in scopeReads under the current scope, so later
                    // calls find them through scopeMap.reads.
                    if (reads == null) {
                        reads = ReadCounts()
                        scopeMap.reads = reads
                        scopeMap.scopeReads.set(scope, reads)
                    }
                    // Records the value p1 against the current token and scope.
                    scopeMap.recordRead(p1, token, scope, reads)
                }
                return Unit
            }
            10 -> {
                val item = captured as SelectableItem
                val newState = p1 as SelectableItem
                // Items match by id alone, so a different instance with the same id still matches.
                return newState.id == item.id
            }
            11 -> {
                val holder = captured as DatabaseHolder
                // Stores the connection passed in, replacing any connection the holder had before.
                holder.connection = p1 as SqlConnectionAlias
                return Unit
            }
            12 -> {
                val viewModel = captured as StickerViewModel
                // The error is logged before Failure is posted, so every reported throwable ends
                // with observers of loadStatus seeing Failure.
                ErrorLog.instance.error(p1 as Throwable)
                viewModel.loadStatus.post(LoadStatus.Failure)
                return Unit
            }
            13 -> {
                val fragment = captured as StickerFragment
                // Loading reports true to the status callback. Success and Failure expand the
                // host's sheet, but only when a host is attached. Null and any other status change
                // nothing.
                when (p1 as LoadStatus?) {
                    LoadStatus.Loading -> fragment.statusCallback.invoke(true)
                    LoadStatus.Success, LoadStatus.Failure -> {
                        val host = fragment.host
                        if (host != null) {
                            SheetActions.expand(host.sheet.behavior)
                        }
                    }
                    else -> {}
                }
                return Unit
            }
            14 -> {
                val fragment = captured as StylesFragment
                val status = p1 as LoadStatus?
                val loader = fragment.binding.loader
                // Both loader views follow the same rule: they are visible only while the status
                // is Loading, and gone for any other status, including null.
                loader.visibility = if (status == LoadStatus.Loading) View.VISIBLE else View.GONE
                val loaderView = fragment.binding.loaderView
                loaderView.visibility = if (status != LoadStatus.Loading) View.GONE else View.VISIBLE
                return Unit
            }
            15 -> {
                val target = captured as ReleaseTarget
                return DisposeAction(2, target)
            }
            16 -> {
                val handler = captured as GenerationHandler
                val fragment = p1 as QuaveRioFragment
                // Hands the captured generation handler to the fragment passed in, replacing any
                // handler the fragment had.
                fragment.handler = handler
                return Unit
            }
            17 -> {
                val selection = captured as ReferenceSelection
                val image = p1 as ReferenceImage
                return image.id == selection.image.id
            }
            18 -> {
                val cache = captured as JournalCache
                // This only sets the flag; nothing in this branch clears it.
                cache.hasJournalErrors = true
                return Unit
            }
            19 -> {
                val point = captured as Point
                val layer = p1 as LayerView
                val binding = layer.binding
                val flag = binding.flag as LayerFlagLayout
                // A hidden flag never counts as hit, wherever the point lies.
                if (flag.visibility == View.VISIBLE) {
                    val bounds = flag.getBoundingBox()
                    return bounds.contains(point.x, point.y)
                }
                return false
            }
            20 -> {
                val data = captured as TemplateDataDto
                val list = p1 as List<*>
                // More pages exist while the last page was full and not everything is loaded yet.
                return data.templates.isNotEmpty() && list.size != data.totalCount && data.templates.size >= 20
            }
            21 -> {
                val handler = captured as RetryHandler
                @Suppress("UNCHECKED_CAST")
                val state = handler.holder.state as MutableStateFlow<ConnectionState>
                // The state is reset to IdleState only when it holds some other state.
                if (state.value !is IdleState) {
                    state.update { IdleState }
                }
                // The same Long value of 300 is returned whether or not the state was reset.
                return 300L
            }
            22 -> {
                val vector = captured as ItemVector
                val items = vector.items
                val size = vector.size
                // Only the first size entries are detached, and slots at or beyond size are not
                // touched. Each detached entry must be a Node, or the cast throws.
                for (index in 0 until size) {
                    (items[index] as Node).detach()
                }
                return Unit
            }
            23 -> {
                val factory = captured as IndexedFactory
                return factory.invoke()
            }
            24 -> {
                val store = captured as SessionDataStore
                val error = p1 as CorruptionException
                // The corruption is logged as a warning rather than rethrown. The returned
                // SessionData carries a newly generated session.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", error)
                return SessionData(store.generator.generateSession(null))
            }
            25 -> {
                val viewModel = captured as RefreshViewModel
                // Only true starts a refresh; false does nothing.
                if (p1 as Boolean) {
                    viewModel.scope().launch(block = RefreshTask(viewModel, null, 0))
                }
                return Unit
            }
            26 -> {
                val fragment = captured as EmojiFragment
                val emoji = p1 as String
                (fragment.binding.emojiText as TextView).text = emoji
                (fragment.binding.emojiText as TextView).post(IndexedTask(fragment, 5, emoji))
                return Unit
            }
            27 -> {
                val fragment = captured as GifFragment
                val state = p1 as GifSelection
                val gridView = fragment.binding.gridView as GiphyGridView
                val content = if (state.isTrending) {
                    // Trending content is picked by the ordinal of the content type; any ordinal
                    // other than 0 or 1 throws NoWhenBranchMatchedException.
                    when (fragment.contentType.ordinal) {
                        0 -> GifContent.trendingGifs
                        1 -> GifContent.trendingStickers
                        else -> throw NoWhenBranchMatchedException()
                    }
                } else {
                    // A selection that is not trending searches with the selection's query.
                    fragment.searchContent(state.query)
                }
                gridView.content = content
                return Unit
            }
            28 -> {
                val lookup = captured as IndexLookup
                // The argument must be an Int index, or the cast throws.
                return lookup.valueAt(p1 as Int)
            }
            else -> {
                val source = captured as ItemSource
                // Every opcode not listed above lands here, so a wrong opcode shows up as a
                // ClassCastException on captured.
                return source.keyAt(p1 as Int, source.keyCache)
            }
        }
    }
}

private typealias SqlConnectionAlias = sqlite.SqlConnection
