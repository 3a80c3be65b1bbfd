/*
 * Maps an integer kind to one small UI or state action on a single target object. The constructor
 * fixes kind and target. Each invoke() call casts target to the type that kind expects and runs
 * that branch, so a mismatched pair fails with ClassCastException. Branches that compute something
 * return it directly, and the rest fall through to UnitValue.INSTANCE. No state is kept between
 * calls beyond the two constructor fields.
 */
package app.binding2

import app.account2.CaptchaInterceptor
import android.app.ActivityOptions
import android.app.PendingIntent
import android.os.Build
import android.util.Log
import android.widget.EditText
import animation.TransitionInterpolator
import app.collect.CollectionUtils
import app.core2.ListUtils
import collect.MapUtils
import com.lanrovo.redwood.dialog.mediaoptions.RedwoodMediaOptionsBottomSheet
import com.lanrovo.redwood.timeline.maintrack.MainTrackView
import com.lanrovo.videoeditor.ui.screen.single.ScreenAreaView
import com.lanrovo.videoeditor.ui.screen.single.TextAreaFragment
import com.lanrovo.videoeditor.ui.screen.single.TrimAreaView
import com.lanrovo.videoeditor.ui.screen.single.VideoAreaFragment
import com.lanrovo.videoeditor.ui.simple.SlidesAddTextDialog
import com.lanrovo.videoeditor.ui.simple.SlidesMediaLibFragment
import com.lanrovo.videoeditor.ui.stock.ui.FilterDialogFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockListFragment
import com.lanrovo.jalvomex.R
import common.ClosableHandle
import common.EmptyNodeState
import compat.ActivityOptionsHelper
import core.UnitValue
import coroutines.TaskScope
import functions.Producer
import holders.HolderFactory
import holders.HolderRegistry
import lazylist.LazyListInfo
import lazylist.LazyListItem
import logging.AppLog
import mediaoptions.MediaOptionsHolder
import app.navigation.actions.NavigationSuiteScreenState
import nodes.ComposeNodeHolder
import nodes.NodeTransforms
import playback.DurationHolder
import playback.PlaybackUtils
import texttoimage.imagepreview.ChangeOptionsBottomSheetState
import texttoimage.imagepreview.PreviewImageViewModel
import scrolling.ScrollInfo
import scrolling.ScrollItem
import seekbar.SeekBarState
import app.session2.SessionSource
import app.navigation.SettingsRouteEntry
import stock.ListBuilders
import app.templates.model.CategoryTemplates
import app.templates.model.Record
import app.templates.model.RecordKey
import app.timeline2.LayerItemView
import transition.AutoTransition
import transition.BaseTransition

class ActionDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) : Producer {

    // Each kind runs one small action on its target; actions without a result return UnitValue.INSTANCE.
    override fun invoke(): Any? {
        when (kind) {
            // Builds a 350 ms AutoTransition limited to the selected frame view and returns it
            // without beginning it, so no view is animated by this branch itself.
            0 -> {
                val host = target as ScreenAreaView
                val transition: BaseTransition = AutoTransition()
                transition.setDuration(350L)
                transition.addTarget(host.selectedFrameView)
                transition.setInterpolator(TransitionInterpolator(1))
                return transition
            }

            1 -> {
                val controller = target as TextAreaFragment
                val companion = TextAreaFragment.Companion
                return controller.resolveHost()
            }

            // The width is read on every call and never cached, so each invoke() reflects the
            // track's size at that moment.
            2 -> {
                val host = target as TrimAreaView
                return host.views.track.width
            }

            3 -> {
                val fragment = target as VideoAreaFragment
                val selected = VideoAreaFragment.selectedItems
                val sheet = fragment.optionsSheet
                // The sheet is shown only when one exists and is not already showing, so repeated
                // invokes never call show() on a visible sheet.
                sheet?.takeIf { !it.isShowing }?.show()
            }

            4 -> {
                val vm = target as PreviewImageViewModel
                vm.sendEvent(ChangeOptionsBottomSheetState(false))
            }

            5 -> {
                val host = target as RedwoodMediaOptionsBottomSheet
                val slot = host.values
                return MediaOptionsHolder(slot)
            }

            6 -> {
                val host = target as SlidesAddTextDialog
                val editor = host.binding.doneButton as EditText
                val text = editor.text
                val callback = host.inputController
                if (callback != null) {
                    // pendingIndex is read only when a callback is set, and it must then be
                    // non-null or !! throws NullPointerException before the dialog is dismissed.
                    val idx = host.pendingIndex!!
                    callback.invoke(text.toString(), idx)
                }
                // This runs whether or not a callback was set, so the dialog closes even when the
                // text is not passed anywhere; a null dialog is simply skipped.
                host.dialog?.dismiss()
            }

            7 -> {
                val host = target as SlidesMediaLibFragment
                host.openPicker()
            }

            8 -> {
                val state = target as SeekBarState
                val value = state.progress()
                // Float division keeps the fraction: a progress of 45 becomes 0.45f, whereas
                // integer division would have truncated it to 0.
                return value.toFloat() / 100.0f
            }

            9 -> {
                val order = target as SessionSource
                return order.current()
            }

            10 -> {
                val order = target as ClosableHandle
                order.close()
            }

            11 -> {
                val remote = target as android.app.RemoteAction
                val runnable = remote.actionIntent

                // On API 34 and above, the PendingIntent is sent with options that allow a
                // background activity start, and a cancelled intent is only logged. Below 34, it
                // is sent without options and PendingIntent.CanceledException escapes to the
                // caller of invoke().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {

                    try {
                        val launchOptions =
                            ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic())
                        runnable.send(launchOptions.toBundle())

                    } catch (exc: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: " + runnable + " error: " + exc)

                    }

                } else {
                    runnable.send()
                }
            }

            12 -> {
                val order = target as SettingsRouteEntry
                order.perform()
            }

            13 -> {
                val host = target as MainTrackView
                val marker = host.resources
                val dimenId = R.dimen.layer_arrow_width
                val width = marker.getDimension(dimenId)
                // getDimension returns pixels already scaled for the display, and toInt()
                // truncates, so 12.75 becomes 12.
                return width.toInt()
            }

            14 -> {
                val host = target as CaptchaInterceptor
                val logger = "Challenge failure: Opening lock"
                AppLog.DEFAULT.log(logger)
                // closing is reset before the lock is opened; swapping the two would open the lock
                // while closing still reads true.
                host.closing.set(false)
                host.lock.open()
            }

            15 -> {
                val order = target as CategoryTemplates

                val crossRef: Iterable<*> = order.crossRefs
                // The map is presized from crossRefs through the size helpers, with 10 passed as
                // the fallback. Any capacity below 16 is then raised to 16, so a computed 5
                // becomes 16.
                val contentSize = MapUtils.mapCapacity(CollectionUtils.collectionSizeOrDefault(crossRef, 10))
                val capacity = if (contentSize < 16) 16 else contentSize
                val outMap = LinkedHashMap<RecordKey, Any?>(capacity)
                val entryIter = crossRef.iterator()
                while (entryIter.hasNext()) {
                    // Every element must be a Record or the cast throws ClassCastException.
                    // LinkedHashMap keeps entries in crossRefs order, and a key equal to an
                    // earlier one replaces that value while keeping its first position.
                    val listRec = entryIter.next() as Record
                    outMap.put(RecordKey(listRec.id), listRec.value)
                }
                return outMap
            }

            16 -> {
                val scope = target as TaskScope
                val ctx = scope.context()
                val resolved = PlaybackUtils.sanitize(ctx)
                return resolved
            }

            17 -> {
                val owner = target as DurationHolder
                val provider = owner.source

                // With no source the duration is 0. Otherwise the state's value must be a Number,
                // and toLong() truncates it, so 1500.9 becomes 1500.
                owner.durationMillis = if (provider != null) (provider.valueState.value as Number).toLong() else 0L
            }

            18 -> {
                val node = target as ComposeNodeHolder
                // Detached nodes get the shared EmptyNodeState.empty instead of being passed to
                // NodeTransforms.resolve.
                if (node.isAttached) {
                    return NodeTransforms.resolve(node)
                }
                return EmptyNodeState.empty
            }

            19 -> {
                val host = target as LazyListInfo
                val count = host.layoutInfo.totalCount
                val lastVisible = ListUtils.lastOrNull(host.layoutInfo.visibleItems) as LazyListItem?
                val lastIdx = lastVisible?.index ?: 0

                // The result is true when the last visible item is among the final four. With 20
                // items, index 16 gives 17 > 16, which is true, while index 15 gives 16 > 16,
                // which is false. With nothing visible, lastIdx is 0, so the result is true only
                // when count is below 5.
                return (lastIdx + 1) > (count - 4)
            }

            20 -> {
                val host = target as ScrollInfo
                val count = host.layoutInfo.viewportSize

                val lastVisible = ListUtils.lastOrNull(host.layoutInfo.visibleItems) as ScrollItem?
                val lastIdx = lastVisible?.index ?: 0
                // This is the same last-four test as kind 19, except that count here is
                // viewportSize rather than a total item count.
                return (lastIdx + 1) > (count - 4)
            }

            21 -> {
                val host = target as LayerItemView

                val resolved = host.resources.getDimension(R.dimen.layer_arrow_width)
                // The value is truncated before doubling, so 12.75 px becomes 12 and then 24, not
                // 25.
                return resolved.toInt() * 2
            }

            22 -> {
                val groupState = target as NavigationSuiteScreenState

                val groupDestinations = groupState.topLevelDestinations
                // Returns the number of top-level destinations, not the list itself.
                val order = groupDestinations.size
                return order
            }

            23 -> {
                val controller = target as FilterDialogFragment
                return controller.resolveHost()
            }

            24 -> {
                val host = target as StockFragment
                val count = host.spanCount
                return ListBuilders.createList(count)
            }

            25 -> {
                val controller = target as StockListFragment
                val delegates = StockListFragment.delegatedProperties
                return controller.resolveHost()
            }

            else -> {
                // Every kind not matched above, including negative values, lands here, so target
                // must then be a HolderRegistry.
                val source = target as HolderRegistry
                return HolderFactory(0, source)
            }
        }
        // Only branches without their own return reach this line: kinds 3, 4, 6, 7, 10, 11, 12, 14
        // and 17.
        return UnitValue.INSTANCE
    }

}
