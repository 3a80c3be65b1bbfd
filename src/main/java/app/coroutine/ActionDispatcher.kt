/*
 * Dispatches on an integer kind to one of twenty-nine numbered actions or a final fallback. Each
 * branch casts the two stored values to the types it needs and acts on them when invoke is called.
 * Most branches do one of three things: forward second to first as a one-argument callback, store
 * a value into a holder, or launch a coroutine job on a view model's scope. The rest compute and
 * return a value: a scroll delta, filtered text with its offset mapping, a packed handle point, a
 * decoded drawable, a key or a slot path. Nothing is kept between calls except first, kind and
 * second, and a kind paired with arguments of the wrong types fails with a ClassCastException.
 */
package app.coroutine

import adapters.OptionAdapter
import adapters.OptionViewHolder
import adapters.TypeAdapter
import adapters.TypeItem
import adapters.TypeViewHolder
import adapters.VideoViewHolder
import ads.AdLoadState
import app.rewardedads.AdType
import ads.AdsManager
import android.content.Context
import android.graphics.ImageDecoder
import android.view.View
import callbacks.ListenerInvoker
import com.lanrovo.design.view.AspectRatioView
import com.lanrovo.design.view.DurationFilterView
import com.lanrovo.design.view.SortByView
import com.lanrovo.design.view.TemplateTypeView
import com.lanrovo.templates.data.models.Filter
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment
import com.lanrovo.videoeditor.ui.stock.ui.StockListFragment
import com.lanrovo.jalvomex.R
import contexts.ContextUtils
import coroutines.Builders
import dialogjobs.DialogJob
import dialogs.DialogViewModel
import duration.DurationRange
import editor.EditorAction
import editor.EditorItem
import events.SelectedItem
import flows.StateStream
import focus.FocusHelper
import geometry.PointValue
import guard.ScopeGuard
import handlers.ActionHolder
import handlers.CallbackHolder
import imaging.DecodeListener
import imaging.HeaderBytes
import imaging.HeaderPrefixSource
import imaging.ImageSourceDecoder
import imaging.WrappedImageSource
import images.ImageSource
import input.InputModifierNode
import inspection.PathBuilder
import java.util.UUID
import keys.KeyUtils
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import layout.LayoutLocals
import navigation.ScreenNavigator
import node.DrawScopeNode
import node.NodeUtils
import platform.DirectionInfo
import platform.PlatformLocals
import projectevents.ProjectEvent
import projectjobs.ProjectJob
import projects.ProjectViewModel
import results.ResultGroup
import results.ResultItem
import runnables.RunnableWrapper
import runtime.MutableValue
import runtime.SlotMath
import runtime.SlotWrapper
import schedule.ScheduleRequest
import schedule.ScheduleViewModel
import selection.HandleMappings
import selection.SelectionManager
import snapshot.TextSnapshot
import streams.Streams
import suppliers.ContextSupplier
import tasks.CancelTask
import text.CharacterTransformer
import text.InputSession
import text.MappingOptions
import text.OffsetMapping
import text.TextFieldStateHolder
import text.TextScrollNode
import text.TransformedText
import textlayout.RangeValue
import textselection.Handle
import tooling.CompositionInspector
import tooling.SlotLocation
import tooling.SlotPath
import unit.SizeValue
import videos.SelectVideosAdapter
import videos.VideoSelection
import work.Scheduling
import work.WorkController
import wrappers.ValueWrapper

/**
 * Runs one of several small actions, chosen by [kind], on [first] and [second].
 */
class ActionDispatcher(
    val first: Any?,
    val kind: Int,
    val second: Any?
) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Any kind outside 0 to 28, negatives included, falls to the final branch, which treats
        // first as a SelectVideosAdapter.
        when (kind) {
            0 -> {
                // Builds a painter state from the color filter, using the draw scope's canvas
                // size, its layout direction and the scope itself, and leaves it in
                // pendingPainterState.
                val receiver = first as PainterModifierNode
                val contentDrawScope = second as DrawScopeNode
                receiver.pendingPainterState =
                    receiver.colorFilter.create(
                        contentDrawScope.canvasScope.size(),
                        contentDrawScope.layoutDirection,
                        contentDrawScope
                    )
                return Unit
            }

            1 -> {
                // Reads the primaryKey layout local as seen from the input node and hands it back
                // through the ref's element.
                val state = first as Ref.ObjectRef<Any?>
                val width = second as InputNode
                state.element = NodeUtils.readLocal(width, LayoutLocals.primaryKey)
                return Unit
            }

            // Kinds 2, 5, 6, 13, 15, 18 and 19 only pass second, cast to the expected type
            // (unwrapped first for kind 6), to first as a one-argument callback, and then return
            // Unit.
            2 -> {
                (first as (Any?) -> Any?).invoke(second as SelectedItem)
                return Unit
            }

            3 -> {
                val holder = first as WorkController
                val workSpecId = second as UUID
                // The cancel task runs inside one database transaction. Scheduling runs only after
                // that call returns, so the schedulers start from the state the transaction left.
                val workDatabase = holder.workDatabase
                workDatabase.runInTransaction(
                    RunnableWrapper(
                        10,
                        CancelTask(
                            holder,
                            workSpecId
                        )
                    )
                )
                Scheduling.schedule(holder.config, holder.workDatabase, holder.schedulers)
                return Unit
            }

            4 -> {
                val holder = first as TemplateFiltersFragment
                val typeState = second as DurationRange
                // Every filter control is reset to its default look and the duration seek bar is
                // hidden first. A null selected filter therefore leaves the controls in that reset
                // state.
                with(holder.binding) {
                    (wrapperView as TemplateTypeView).resetCheckboxes()
                    (sortHeaderView as SortByView).refreshCheckboxes()
                    (templateMockupLayout as AspectRatioView).updateItemStates()
                    (sortByLayout as DurationFilterView).applyDefaultStyles()
                    (sortByLayout as DurationFilterView).applySecondsStyles()
                    (sortByLayout as DurationFilterView).findViewById<View>(R.id.durationSeekBarLayout)!!.visibility =
                        View.GONE
                }
                val filter: Filter? = holder.viewModel.selectedFilter.value
                if (filter != null) {
                    holder.bindFilter(filter)
                    (holder.binding.sortByLayout as DurationFilterView).setStartProgress(typeState.start ?: 0)
                    (holder.binding.sortByLayout as DurationFilterView).setEndProgress(typeState.end ?: 0)
                    // Duration bounds are updated only when the current filter state holds a
                    // non-null duration range.
                    holder.viewModel.filterState.value?.durationRange?.let { minutes ->
                        holder.updateDurationBounds(minutes)
                    }
                }
                return Unit
            }

            5 -> {
                (first as (Any?) -> Any?).invoke(second as EditorItem)
                return Unit
            }

            6 -> {
                (first as (Any?) -> Any?).invoke((second as ValueWrapper).value)
                return Unit
            }

            7 -> {
                val requester = first as TextScrollNode
                val delta = second as Ref.IntRef
                // Invalidates the scroll state, flips the sign of the ref's value and returns the
                // old value times the multiplier. For example, a delta of 3 on a detached node
                // returns 6 and leaves -3 in the ref, so a second call returns -6.
                requester.scrollState.invalidate()
                val multiplier =
                    if (requester.attached &&
                        (NodeUtils.readLocal(requester, PlatformLocals.directionKey) as DirectionInfo).isFlipped()
                    ) 1 else 2
                val current = delta.element
                delta.element = current * -1
                return multiplier * current
            }

            8 -> {
                val inputNode = first as InputModifierNode
                val state = second as InputSession
                // Focus is requested only while the input node is not disposed and the session's
                // focus node is attached. Otherwise nothing happens, and Unit is still returned.
                if (!inputNode.disposed) {
                    val focusState = state.focusNode
                    if (focusState.attached) {
                        FocusHelper.request(focusState.handle)
                    }
                }
                return Unit
            }

            9 -> {
                val textFieldState = first as TextFieldStateHolder
                second as CharacterTransformer
                // Rebuilds the buffer snapshot one code point at a time, recording each
                // replacement in the offset mapping. When no code point changes, it returns null.
                val current = textFieldState.buffer.snapshot()
                val filter = textFieldState.filterState.value as MappingOptions
                val mutableIndices = OffsetMapping(0, false)
                val codePoints = StringBuilder()
                var changed = false
                var index = 0
                while (index < current.text.length) {
                    // codePointAt reads a full surrogate pair, and index then advances by that
                    // code point's charCount, so the loop stays on code point boundaries.
                    val codePoint = Character.codePointAt(current, index)
                    // line feeds become spaces, carriage returns become zero-width no-break spaces
                    val filteredCodePoint = when (codePoint) {
                        10 -> 32
                        13 -> 65279
                        else -> codePoint
                    }
                    val originalLength = Character.charCount(codePoint)
                    if (filteredCodePoint != codePoint) {
                        val replacementLength = Character.charCount(filteredCodePoint)
                        // The replacement is recorded at the output length before appending. For
                        // example, a line feed reached when the output holds 4 chars is recorded
                        // as the span 4 to 5, replaced by 1 char.
                        mutableIndices.recordReplacement(
                            codePoints.length,
                            codePoints.length + originalLength,
                            replacementLength
                        )
                        changed = true
                    }
                    codePoints.appendCodePoint(filteredCodePoint)
                    index += originalLength
                }
                val replacedText = codePoints.toString()
                val filteredText: CharSequence = if (changed) replacedText else current
                // This is a reference check: when nothing changed, filteredText is the snapshot
                // object itself, and the caller gets null.
                if (filteredText === current) return null
                // The selection is remapped through the recorded replacements with the current
                // mapping options. The composition is remapped the same way only when one exists.
                val filteredParagraphs = CharacterTransformer.mapRange(current.selection, mutableIndices, filter)
                val composition = current.composition
                val filteredSpanStyles = if (composition != null) {
                    RangeValue(CharacterTransformer.mapRange(composition.packed, mutableIndices, filter))
                } else {
                    null
                }
                val filteredText1 = TextSnapshot(
                    filteredText,
                    filteredParagraphs,
                    filteredSpanStyles,
                    null,
                    null,
                    null,
                    56
                )
                return TransformedText(filteredText1, mutableIndices)
            }

            10 -> {
                val scope = first as ScopeGuard
                val checkpoint = second as () -> Any?
                if (!scope.isCancelled()) {
                    checkpoint()
                }
                return Unit
            }

            11 -> {
                (first as ActionHolder).action = second as () -> Any?
                return Unit
            }

            12 -> {
                val holder = first as CallbackHolder
                holder.callback = second as (Any?, Any?) -> Any?
                return Unit
            }

            13 -> {
                (first as (Any?) -> Any?).invoke(second as EditorAction)
                return Unit
            }

            14 -> {
                val owner = first as AdsManager
                val adType = second as AdType
                // The cached ad is cleared and its state set to UNLOADED before loadAd, so the new
                // load starts from an unloaded entry for that ad type.
                owner.loadedAds[adType] = null
                owner.loadStates[adType] = AdLoadState.UNLOADED
                owner.loadAd(adType, ListenerInvoker(23))
                return Unit
            }

            15 -> {
                (first as (Any?) -> Any?).invoke(second as ResultItem)
                return Unit
            }

            16 -> {
                val callback = first as StockListFragment
                val value = second as StateStream
                // The key is built from an array holding the fragment's stock type followed by the
                // stream.
                return KeyUtils.keyOf(arrayOf<Any?>(callback.stockType, value))
            }

            17 -> {
                val consumer = first as ScheduleViewModel
                val config = second as ScheduleRequest
                // Due date, action and next due date are read from the request when this branch
                // runs, and the job receives those values.
                val dueDate = config.dueDate
                val action = config.action
                val nextDueDate = config.nextDueDate
                Builders.launch(
                    consumer.coroutineScope,
                    null,
                    null,
                    ScheduleJob(nextDueDate, consumer, dueDate, action, null, 15),
                    3
                )
                return Unit
            }

            18 -> {
                (first as (Any?) -> Any?).invoke(second as List<*>)
                return Unit
            }

            19 -> {
                (first as (Any?) -> Any?).invoke(second as ResultGroup)
                return Unit
            }

            20 -> {
                val holder = first as ScreenNavigator
                holder.handle(second as VideoSelection)
                return Unit
            }

            21 -> {
                // Computes a point for the dragged selection handle. x is a value from the
                // translated drag position, clamped to the horizontal span of the handle's line; y
                // is that line's vertical middle. No drag position, empty text, no dragged handle
                // or no layout leaves the initial unspecified point.
                val holderScope = first as SelectionManager
                val constraints = (second as MutableValue<*>).value as SizeValue
                val size = constraints.packed
                val layoutCoordinates = holderScope.dragPosition()
                // two NaN floats packed into one long: no position
                var packedOffset = 9205357640488583168L
                if (layoutCoordinates != null) {
                    val position = layoutCoordinates.packed
                    val annotatedText = holderScope.annotatedText()
                    if (annotatedText != null && annotatedText.text.length != 0) {
                        val handle = holderScope.draggingHandle.value as Handle?
                        val handleOrder = if (handle == null) -1 else HandleMappings.handleOrder[handle.ordinal]
                        if (handleOrder != -1) {
                            val offsetBits = when (handleOrder) {
                                // The selection is a packed long: orders 1 and 2 take its high 32
                                // bits, and order 3 takes its low 32 bits.
                                1, 2 -> holderScope.textValue().selection shr 32
                                3 -> holderScope.textValue().selection and 0xFFFFFFFFL
                                else -> throw NoWhenBranchMatchedException()
                            }
                            val offset = offsetBits.toInt()
                            val state = holderScope.state
                            if (state != null) {
                                val textLayoutResult = state.layoutResult()
                                if (textLayoutResult != null) {
                                    val currentState = holderScope.state
                                    if (currentState != null) {
                                        val layoutText = currentState.textDelegate.text
                                        if (layoutText != null) {
                                            // The original offset is mapped into the transformed
                                            // text and clamped to 0 through the text length, so
                                            // lineForOffset always receives an in-range offset.
                                            val transformedOffset = holderScope.offsetMapping
                                                .originalToTransformed(offset)
                                                .coerceIn(0, layoutText.text.length)
                                            // Only the float in the high 32 bits of the translated
                                            // position is used here.
                                            val currentLineTop =
                                                Float.fromBits((textLayoutResult.translate(position) shr 32).toInt())
                                            val paragraph = textLayoutResult.layout
                                            val layout = paragraph.lines
                                            val currentLine = layout.lineForOffset(transformedOffset)
                                            val currentLineStart = paragraph.lineLeft(currentLine)
                                            val currentLineEnd = paragraph.lineRight(currentLine)
                                            // Clamping between the min and max of the line's left
                                            // and right values keeps the range valid whichever of
                                            // the two is smaller.
                                            val currentLineBottom = currentLineTop.coerceIn(
                                                min(currentLineStart, currentLineEnd),
                                                max(currentLineStart, currentLineEnd)
                                            )
                                            // A point is produced only when size is zero, or when
                                            // the clamp moved the value by at most half the int
                                            // width in size's high 32 bits. For example, width
                                            // 100, raw value 260 and a line edge at 200 gives a
                                            // move of 60, which exceeds 50, so no point is
                                            // produced.
                                            if (SizeValue.equalsPacked(size, 0L) ||
                                                !(abs(currentLineTop - currentLineBottom) >
                                                        (size shr 32).toInt() / 2)
                                            ) {
                                                val lineStart = layout.lineTop(currentLine)
                                                // y is halfway between the line's top and bottom.
                                                // For example, 20 and 40 give 30.
                                                val y = (layout.lineBottom(currentLine) - lineStart) / 2 + lineStart
                                                // The clamped value's raw bits go into the high half
                                                // and y's raw bits into the low half. Masking y
                                                // keeps sign extension from overwriting the high
                                                // half.
                                                packedOffset =
                                                    (currentLineBottom.toRawBits().toLong() shl 32) or
                                                            (y.toRawBits().toLong() and 0xFFFFFFFFL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return PointValue(packedOffset)
            }

            22 -> {
                val holder = first as MutableValue<Any?>
                val action = second as () -> Any?
                holder.value = true
                action.invoke()
                return Unit
            }

            23 -> {
                val batch = first as DialogViewModel
                val listener = second as Context
                // The host is resolved from the context before launching, and the dialog job
                // receives the view model and that host.
                val host = ContextUtils.requireHost(listener)
                Builders.launch(
                    batch.coroutineScope,
                    null,
                    null,
                    DialogJob(batch, host, null, 9),
                    3
                )
                return Unit
            }

            24 -> {
                val decoder = first as ImageSourceDecoder
                val imageSource = second as kotlin.jvm.internal.a0_2
                // The ref is passed to the decode listener. Whatever ImageDecoder it holds
                // afterwards is closed in the finally block.
                val decoderRef = Ref.ObjectRef<Any?>()
                var inputStream: ImageSource = decoder.source
                val header = inputStream.source()
                // When the source starts with either header, it is rebuilt as a buffered
                // HeaderPrefixSource wrapped with a context supplier. Otherwise the original
                // source is decoded as is.
                if (header.rangeEquals(0L, HeaderBytes.secondary) ||
                    header.rangeEquals(0L, HeaderBytes.primary)
                ) {
                    val buffered = Streams.buffer(HeaderPrefixSource(inputStream.source()))
                    val context: Context = decoder.options.context
                    inputStream = WrappedImageSource(buffered, ContextSupplier(context, 4), null)
                }
                try {
                    return ImageDecoder.decodeDrawable(
                        decoder.toDecoderSource(inputStream),
                        DecodeListener(decoderRef, decoder, imageSource)
                    )
                } finally {
                    // The decoder, when set, and the possibly wrapped source are both closed, even
                    // if decoding throws.
                    val imageDecoder = decoderRef.element as ImageDecoder?
                    if (imageDecoder != null) {
                        imageDecoder.close()
                    }
                    inputStream.close()
                }
            }

            25 -> {
                // Walks the groups in order looking for the first node or slot that is second,
                // either directly or as the value wrapped by a SlotWrapper. It returns that
                // location's path followed by the composition's stack path, or an empty path when
                // nothing matches.
                val composition = (first as CompositionInspector).composition
                val slotStore = composition.slotStore
                val reader = slotStore.openReader()
                var found: SlotLocation? = null
                var group = 0
                try {
                    search@ while (group < slotStore.groupsSize) {
                        if (reader.isNode(group)) {
                            val node = reader.node(group)
                            // The comparison uses identity, not equals, so only that exact object
                            // matches.
                            if (node === second || (node as? SlotWrapper)?.wrapped === second) {
                                found = SlotLocation(group, null)
                                break@search
                            }
                        }
                        val groups = reader.groups
                        val start = SlotMath.dataIndex(groups, group)
                        val next = group + 1
                        // A group's slot count is the next group's entry at stride 5, offset 4,
                        // minus this group's data index. The last group uses slotsSize instead.
                        // For example, start 10 and a next entry of 14 gives 4 slots.
                        val count = (if (next < reader.groupCount) groups[next * 5 + 4] else reader.slotsSize) - start
                        var slot = 0
                        while (slot < count) {
                            val data = reader.slot(group, slot)
                            if (data === second || (data as? SlotWrapper)?.wrapped === second) {
                                found = SlotLocation(group, slot)
                                break@search
                            }
                            slot++
                        }
                        group = next
                    }
                } finally {
                    // The reader is closed even if a lookup throws.
                    reader.close()
                }
                val location = found
                val list = if (location != null) {
                    // A fresh reader is opened for building the path, because the search reader is
                    // already closed.
                    val pathReader = slotStore.openReader()
                    val path = try {
                        PathBuilder.buildPath(pathReader, location.group, location.slot)
                    } finally {
                        pathReader.close()
                    }
                    path + composition.stackPath()
                } else {
                    emptyList()
                }
                return SlotPath(list)
            }

            26 -> {
                val fragment = first as ProjectViewModel
                val holder = second as ProjectEvent
                val dueDate = holder.dueDate
                val action = holder.action
                Builders.launch(
                    fragment.coroutineScope,
                    null,
                    null,
                    ProjectJob(action, fragment, dueDate, null, 7),
                    3
                )
                return Unit
            }

            27 -> {
                val holder = first as OptionViewHolder
                val adapter = second as OptionAdapter
                val position = holder.adapterPosition()
                // A position of -1 skips the click; any other position passes that item to
                // onItemClick.
                if (position != -1) {
                    adapter.onItemClick.invoke(adapter.getItem(position))
                }
                return Unit
            }

            28 -> {
                val adapter = first as TypeAdapter
                val holder = second as TypeViewHolder
                val position = holder.adapterPosition()
                if (position == -1) return Unit
                val type = adapter.getItem(position) as TypeItem
                // The callback receives the type item together with the holder's position.
                adapter.onItemClick.invoke(type, holder.adapterPosition())
                return Unit
            }

            else -> {
                // Every remaining kind lands here. The item at the holder's position, cast to
                // String, goes to the adapter's onSelect callback, and a position of -1 skips it.
                val selectVideosAdapter = first as SelectVideosAdapter
                val position = (second as VideoViewHolder).adapterPosition()
                if (position == -1) return Unit
                val imagePath =
                    selectVideosAdapter.getItem(
                        position
                    ) as String
                val listener = selectVideosAdapter.onSelect as (Any?) -> Any?
                listener(imagePath)
                return Unit
            }
        }
    }
}
