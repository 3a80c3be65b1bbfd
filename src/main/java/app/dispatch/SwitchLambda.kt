/*
 * Runs one of twenty-two small actions chosen by an integer selector, each taking its inputs from
 * three untyped captured slots that it casts to the types that branch expects. A caller builds one
 * instance with the captured values and the selector, then invokes it later through the
 * ActionCallback interface. Calls share nothing beyond those captured objects. The branches cover
 * saving work progress, decrementing a packed counter, colour input, scroll and bring-into-view
 * bookkeeping, building grid and list item providers, sheet and tooltip actions, dialog flows and
 * link clicks. If the selector and the captured values don't match, the first cast throws a
 * ClassCastException.
 */
package app.dispatch

import activityresult.ResultLauncher
import agent.CounterHolder
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import annotated.TaggedRange
import app.player5.MergedDaoBlock
import app.runtime.Anchor
import app.runtime.ComputedState
import app.runtime.MutableIntState
import app.runtime.MutableState
import app.runtime.ReadState
import app.runtime.SlotWriter
import asyncutil.CoroutineLauncher
import asyncutil.CoroutineScope
import boundsprovider.BoundsSource
import bringintoview.ResponderNode
import callbacks.ActionCallback
import callbacks.ComposeLambda3
import callbacks.PairCallback
import callbacks.ValueCallback
import checks.Preconditions
import clickactions.ItemClickAction
import app.actions4.ClickThrottle
import com.google.android.gms.internal.ads.jb_2
import com.lanrovo.design.view.RedwoodColorPicker
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.ui.music.addmusic.UploadedMusicFragment
import com.lanrovo.videoeditor.ui.music.addvoiceover.AddVoiceoverFragment
import com.lanrovo.videoeditor.ui.preview.PreviewFragment
import com.lanrovo.videoeditor.ui.preview.WatermarkDialog
import com.lanrovo.videoeditor.ui.preview.WatermarkMediaLibFragment
import com.wang.avi.AVLoadingIndicatorView
import colorinput.HexInputState
import commonutil.CommonUtils
import confirm.ConfirmDialog
import constraints.NetworkConstraintTracker
import dialogs.BaseDialog
import exporting.ExportAction
import galleryitems.GalleryItem
import geometry.RectF2
import gridlayout.GridContent
import gridlayout.GridItemProvider
import gridlayout.GridItemScope
import gridlayout.GridState
import items.ItemState
import items.LoadedItemState
import keymaps.RangeKeyIndexMap
import layout.NodeCoordinates
import layoutmath.LayoutDelta
import lazylayout.LayoutItemProvider
import lazylayout.LayoutScrollState
import lazyvals.LazyValue
import listutil.ListUtils
import lockstate.PackedCounter
import lockstate.StateTracker
import musicvm.MusicViewModel
import palette.PaletteEntry
import permissions.PermissionHolder
import ranges.IndexRange
import reflection.SourceTrace
import reporting.EventReporter
import resolving.ItemSource
import resolving.ResolveRequest
import resolving.Resolver
import roomutil.DbUtil
import runtimeinfo.TraceSource
import scrolling.BoundsRequest
import scrolling.ScrollAnimationState
import scrolling.ScrollSpec
import scrolling.ViewportNode
import sheets.BottomSheetState
import sheets.IndexedSuspendBlock
import sheets.SheetActionBlock
import sheets.SheetValue
import sheets.TooltipState
import storage.StorageChecks
import suspendlambdas.ScrollSuspendBlock
import tooltips.DismissBlock
import tracing.TraceFrame
import tracing.TraceResult
import uihandlers.LinkOpener
import vectors.GrowableVector
import worker.Logger2
import worker.ProgressData
import worker.WorkInfoState
import workmodel.ProgressEntry
import java.util.NoSuchElementException
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlin.jvm.internal.Ref

/**
 * Shared no-argument callback: [selector] picks the behaviour, the other fields carry its captured values.
 */
public final class SwitchLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val selector: Int,
) : ActionCallback {
    /**
     * Depending on the branch, this returns null, Unit, true, or a newly built object. Any
     * selector outside 0..20, negative ones included, falls into the final link branch.
     */
    override fun invoke(): Any? {
        when (selector) {
            0 -> {
                val updater = first as WorkProgressUpdater
                val id = second as UUID
                val data = third as ProgressData
                // The UUID string is the key for both the work spec lookup and the progress row.
                val workSpecId = id.toString()
                val tag = WorkProgressUpdater.TAG
                Logger2.get().debug(tag, "Updating progress for " + id + " (" + data + ")")
                val db = updater.workDatabase
                // The spec lookup, the state check and the progress write all run inside one
                // transaction, so they commit or roll back together.
                db.beginTransaction()
                try {
                    val spec = db.workSpecDao().getWorkSpec(workSpecId)
                    // A missing spec throws here. The catch below logs and rethrows it, and
                    // endTransaction then runs without the success mark, so nothing commits.
                    if (spec == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    if (spec.state == WorkInfoState.RUNNING) {
                        val progress = ProgressEntry(workSpecId, data)
                        val dao = db.workProgressDao()
                        // Progress is stored only while the spec is RUNNING. In any other state
                        // the call is logged and skipped, but the transaction still commits.
                        DbUtil.performBlocking(dao.database, false, true, MergedDaoBlock(dao, 8, progress))
                    } else {
                        Logger2.get()
                            .warning(
                                tag,
                                "Ignoring setProgressAsync(...). WorkSpec (" + workSpecId + ") is not in a RUNNING state."
                            )
                    }
                    // This is reached only when nothing above threw, so a failed write leaves the
                    // transaction unmarked.
                    db.setTransactionSuccessful()
                } catch (e: Throwable) {
                    Logger2.get().error(tag, "Error updating Worker progress", e)
                    throw e
                } finally {
                    // This ends the transaction whether or not it was marked successful.
                    db.endTransaction()
                }
                return null
            }
            1 -> {
                val tracker = first as StateTracker
                val holder = second as CounterHolder
                val ref = third as Ref.IntRef
                // The tracker is synced before the counter value is read.
                tracker.sync()
                val counter: AtomicInteger = holder.counter as PackedCounter
                val expected = ref.element
                var current: Int
                // Decrements the counter only while bits 27..30 still hold the expected value.
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == expected) current - 1 else current))
                return Unit
            }
            2 -> {
                val input = first as HexInputState
                val color = second as MutableIntState
                val picker = third as RedwoodColorPicker
                // Only text of exactly six characters is parsed, so shorter or longer input leaves
                // the colour unchanged. Example: "FF8800" becomes "#FF8800", which parseColor
                // turns into an opaque int. That int is stored in the state and then pushed to the
                // picker from the state.
                if (input.current().text.length == 6) {
                    color.setIntValue(Color.parseColor("#" + input.current().text))
                    picker.setColor(color.getIntValue())
                }
                return Unit
            }
            3 -> {
                val callback = first as PairCallback
                val entry = second as PaletteEntry
                val color = third as MutableIntState
                // Passes the palette entry's key together with the colour currently held in the
                // state.
                callback.invoke(entry.key, color.getIntValue())
                return Unit
            }
            4 -> {
                val node = first as ViewportNode
                val animation = second as ScrollAnimationState
                val spec = third as ScrollSpec
                // Pending requests are settled from the end of the vector. Each one whose bounds
                // are null or already fully visible is removed and its continuation resumed. The
                // loop stops at the first request still out of view, leaving it and all earlier
                // ones queued.
                val queue = node.pendingRequests
                while (true) {
                    val requests = queue.requests as GrowableVector
                    var size = requests.size
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (requests.content[size] as BoundsRequest).currentBounds.invoke() as RectF2?
                    if (bounds != null && !node.isFullyVisible(bounds)) {
                        break
                    }
                    val remaining = queue.requests as GrowableVector
                    (remaining.removeAt(remaining.size - 1) as BoundsRequest).continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking is switched off only once the focused bounds are fully visible.
                if (node.trackingFocus) {
                    val focused = node.focusedBounds.invoke() as RectF2?
                    if (focused != null && node.isFullyVisible(focused)) {
                        node.trackingFocus = false
                    }
                }
                // The animation value is recomputed after the queue has been drained, using the
                // spec and 0L.
                animation.value = ViewportNode.computeScrollDelta(node, spec, 0L)
                return Unit
            }
            5 -> {
                val scope = first as CoroutineScope
                val target = second as LayoutScrollState
                val delta = third as LayoutDelta
                // This only launches the coroutine; the scroll by the delta happens inside the
                // suspend block, so this call returns before any scrolling.
                CoroutineLauncher.launch(scope, null, null, ScrollSuspendBlock(target, delta, null, 23), 3)
                return Unit
            }
            6 -> {
                val resolver = first as Resolver
                val source = second as ItemSource
                val request = third as ResolveRequest
                // The handler is asserted non-null with !!, so a Resolver without one throws
                // NullPointerException here. The resolved result is returned to the caller
                // unchanged.
                return resolver.handler!!.resolve(request.target.key, source.items())
            }
            7 -> {
                val reporter = first as EventReporter
                val context = second as Context
                val item = third as ItemState
                // The item must be a LoadedItemState; any other ItemState fails the cast before
                // reporting.
                EventReporter.report(reporter, CommonUtils.fromContext(context), null, null, null, null, null, (item as LoadedItemState).value, 62)
                return Unit
            }
            8 -> {
                val holder = first as PermissionHolder
                val launcher = second as ResultLauncher
                val action = third as ExportAction
                // On API 28 and lower, the write-storage permission is requested first if it is
                // missing, and the export does not start in this call. On newer versions, or when
                // the permission is already held, the export starts directly.
                if (Build.VERSION.SDK_INT <= 28 && !StorageChecks.hasWritePermission(holder.hostContext())) {
                    launcher.launch("android.permission.WRITE_EXTERNAL_STORAGE")
                } else {
                    action.start()
                }
                return Unit
            }
            9 -> {
                val contentState = first as ComputedState
                val gridState = second as GridState
                val scope = third as GridItemScope
                val content = contentState.getValue() as GridContent
                // Both the content and the nearest index range are read at this moment, so the key
                // map and the provider are built from the same snapshot.
                val keyMap = RangeKeyIndexMap(gridState.scrollPosition.nearestRangeState.getValue() as IndexRange, content)
                return GridItemProvider(gridState, content, scope, keyMap)
            }
            10 -> {
                val contentState: ReadState = first as MutableState
                val keyState: ReadState = second as MutableState
                val countProvider = third as ActionCallback
                // Both states and the count callback are read at each invocation, so every call
                // yields a fresh provider over the current values. The count is truncated to an
                // Int.
                return LayoutItemProvider(
                    contentState.getValue() as ComposeLambda3, keyState.getValue() as ValueCallback,
                    (countProvider.invoke() as Number).toInt()
                )
            }
            11 -> {
                val node = first as ResponderNode
                // localRect may return null; in that case null is returned and the viewport is
                // never consulted.
                val rect = ResponderNode.localRect(node, second as NodeCoordinates, third as BoundsSource)
                var result: RectF2? = null
                if (rect != null) {
                    val viewport = node.viewportNode
                    // A packed viewport size of zero means the parents haven't been placed yet,
                    // and failState reports that.
                    if (PackedSize.equalsPacked(viewport.viewportSize, 0L)) {
                        Preconditions.failState("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // Flipping both sign bits of the packed offset negates it.
                    result = rect.translate(viewport.relocationOffset(rect, viewport.viewportSize, 0L) xor -0x7fffffff80000000L)
                }
                return result
            }
            12 -> {
                val sheet = first as BottomSheetState
                val scope = second as CoroutineScope
                val target = third as BottomSheetState
                // The launch happens only if the swipe state's confirm callback accepts Expanded.
                // True is returned in both cases.
                if ((sheet.swipeState.confirmChange as ValueCallback).invoke(SheetValue.Expanded) as Boolean) {
                    CoroutineLauncher.launch(scope, null, null, SheetActionBlock(target, null, 6), 3)
                }
                return true
            }
            13 -> {
                val fragment = first as UploadedMusicFragment
                val sound = second as Sound
                val dialog: BaseDialog = third as ConfirmDialog
                // The loading indicator is shown only when the fragment still has a root view. The
                // view model is resolved lazily either way.
                if (fragment.rootView != null) {
                    fragment.binding().loadingIndicator.smoothToShow()
                }
                val viewModel = (fragment.viewModelLazy as LazyValue).getValue() as MusicViewModel
                CoroutineLauncher.launch(viewModel.scope, null, null, IndexedSuspendBlock(viewModel, sound, null, 3), 3)
                // The dialog is dismissed right after the launch, not after the coroutine
                // finishes.
                dialog.dismiss()
                return Unit
            }
            14 -> {
                val throttle = first as ClickThrottle
                val callback = second as ValueCallback
                val item = third as GalleryItem
                throttle.run(ItemClickAction(callback, item, 1))
                return Unit
            }
            15 -> {
                val fragment = first as AddVoiceoverFragment
                val sound = second as Sound
                val dialog: BaseDialog = third as ConfirmDialog
                // Unlike selector 13, the binding here is used without checking for a view first.
                val binding = fragment.binding
                (binding.loadingView as AVLoadingIndicatorView).smoothToShow()
                val viewModel = fragment.viewModel()
                CoroutineLauncher.launch(viewModel.scope, null, null, IndexedSuspendBlock(viewModel, sound, null, 3), 3)
                dialog.dismiss()
                return Unit
            }
            16 -> {
                val tooltip = first as TooltipState
                val scope = second as CoroutineScope
                val visible = third as MutableState
                // A dismiss is started only for a visible tooltip. The visible flag is cleared
                // right away, while the dismiss block runs in the coroutine.
                if (tooltip.isVisible()) {
                    CoroutineLauncher.launch(scope, null, null, DismissBlock(tooltip, null, 24), 3)
                    visible.setValue(false)
                }
                return Unit
            }
            17 -> {
                val watermarkUrl = first as String?
                val fragment = second as PreviewFragment
                val watermarkName = third as String?
                if (watermarkUrl != null) {
                    // A non-null URL opens the watermark dialog with the URL and name, wired to
                    // the fragment's media library opener. A null URL goes straight to the library
                    // fragment and ignores the name.
                    val dialog = WatermarkDialog()
                    dialog.watermarkUrl = watermarkUrl
                    dialog.watermarkName = watermarkName
                    dialog.onOpenMediaLibrary = fragment::openMediaLibrary
                    dialog.show(fragment.hostFragmentManager(), "CustomWatermarkFragment")
                } else {
                    WatermarkMediaLibFragment().show(fragment.hostFragmentManager(), "WatermarkMediaLibFragment")
                }
                return Unit
            }
            18 -> {
                val anchor = first as Anchor?
                val writer = second as SlotWriter
                val source = third as TraceSource
                // With an anchor, the writer first advances by the gap between the anchor's index
                // and the current group. Example: anchor index 12 with current group 9 advances by
                // 3. Without an anchor, the writer stays where it is.
                if (anchor != null) {
                    writer.advanceBy(writer.anchorIndex(anchor) - writer.currentGroup)
                }
                val frames = SourceTrace.collect(writer, null, writer.currentGroup, null)
                val lastFrame = ListUtils.lastOrNull(frames) as TraceFrame?
                val key: Int? = lastFrame?.key
                // The key is null when no frame was collected, and framesFor is still called with
                // it.
                var sourceFrames = source.framesFor(key)
                // When a key and source frames both exist, the first source frame is swapped for
                // one that keeps its position but carries the key.
                if (key != null && !sourceFrames.isEmpty()) {
                    val head = ListUtils.first(sourceFrames) as TraceFrame
                    val rest = ListUtils.tail(sourceFrames)
                    val position = head.position
                    sourceFrames = ListUtils.plus(CommonUtils.listOfSingle(TraceFrame(position, null, key)), rest)
                }
                // The collected frames come first, followed by the source frames.
                return TraceResult(ListUtils.plus(frames, sourceFrames))
            }
            19 -> {
                val registered = first as Ref.BooleanRef
                val manager = second as ConnectivityManager
                val callback = third as jb_2
                // The callback is unregistered only when the flag shows it was registered. The
                // flag is not reset here.
                if (registered.element) {
                    Logger2.get().debug(NetworkConstraintTracker.TAG, "NetworkRequestConstraintController unregister callback")
                    manager.unregisterNetworkCallback(callback)
                }
                return Unit
            }
            20 -> {
                val ranges = first as List<*>
                val onClick = second as ValueCallback?
                val opener = third as LinkOpener
                // Only the first range is used, and an empty list throws IndexOutOfBoundsException
                // from get(0). The range's item must be a String.
                val link = (ranges.get(0) as TaggedRange).item as String
                if (onClick != null) {
                    onClick.invoke(link)
                } else {
                    opener.open(link)
                }
                // True is returned whichever handler ran.
                return true
            }
            else -> {
                val range = first as TaggedRange
                val onClick = second as ValueCallback?
                val opener = third as LinkOpener
                // This works like selector 20 but takes a single range: the click callback wins
                // when present, otherwise the opener handles the link.
                val link = range.item as String
                if (onClick != null) {
                    onClick.invoke(link)
                } else {
                    opener.open(link)
                }
                return true
            }
        }
    }
}
