/*
 * Packs many unrelated one-argument callbacks into one function object, chosen by an integer kind:
 * text-link styling and clipping, child placement, WebView creation, size scaling, outline
 * drawing, database inserts and upserts, loop shutdown and transition registration. Each call
 * casts the captured first and second values and the argument to the types that kind expects, so
 * the kind given to the constructor must match the objects passed with it, or a ClassCastException
 * is thrown at call time. Most kinds return Unit. Kind 4 returns the new WebView, kind 10 returns
 * null, kind 7 builds a kind-8 instance to draw with, and kinds 0, 26, 28 and the fallback return
 * DisposalLambda objects built from the same captured pair.
 */
@file:Suppress("UNCHECKED_CAST")

package app.editor5

import adapters.InsertStatementAdapter
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallTool
import android.content.Context
import android.database.SQLException
import android.os.Bundle
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import animation.EmptyDisposal
import animation.ScaleValue
import animation.TransitionAnimation
import animation.TransitionEntry
import animation.TransitionHolder
import app.player5.TransitionState
import callbacks.IndexedLambda
import channels.ResultChannel
import channels.ResultSink
import com.lanrovo.redwood.templates.screen.RedwoodScreenEditFragment
import com.lanrovo.redwood.templates.screen.TextAreaFragment
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import composables.ComposableContent
import dao.CategoryUpdateAdapter
import dao.CategoryUpsertDao
import app.scheduling.ServiceProvider
import dao.TemplateCategoryDao
import database.DbConnection
import drawing.DrawCacheScope
import editor.TemplateEditorViewModel
import effects.DisposalLambda
import app.templates5.TemplateCategoryEntity
import events.TaskEvent
import files.FileStore
import files.TimestampValue
import app.editor.callbacks2.FontScale
import geometry.AreaSize
import geometry.PointOffset
import graphics.ClipPath
import graphics.LayerScope
import graphics.OutlineShape
import graphics.PaintSource
import graphics.ShapeOutline
import grids.EndlessGridScope
import interaction.InteractionSink
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import launching.UndispatchedLambda
import layout.PlaceableNode
import layout.Placer
import loading.LoadResult
import app.model.AspectRatio
import model.SelectionItem
import navigation.NavigationSuiteScope
import observers.ValueListener
import options.SelectableItem
import placeholders.DataSource
import app.project.sync2.ProjectUpdateError
import redwood.RedwoodScreen
import app.redwood.params.TemplateType
import render.DrawingScope
import routing.RouteController
import app.text.ItemHolder
import shared.CapturingLambda
import shared.OverloadTag
import shared.SuspendTaskLambda
import shared.TaskTarget
import app.brarivia.SpeakerSelectionViewModel
import sqlite.BoundStatement
import state.LoopState
import state.MutableValue
import state.ReadableValue
import state.UpdateLoop
import state.ValueTracker
import storage.QueryBinder
import text.AnnotatedRange
import text.SpanStyleValue
import app.di.definitions2.TextLayoutResultHolder
import text.TextLink
import units.PixelOffset
import upsert.UpsertHelper
import app.viewmodel.BaseViewModel
import webview.WebContentClient
import webview.WebViewState

/**
 * Single-argument function object whose behaviour is selected by [kind],
 * working on the captured [first] and [second] values.
 */
class DispatchLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : (Any?) -> Any? {

    /**
     * The tag is never read and only selects this overload; this is kind 6, with the size state as
     * first and the scale as second, the order the kind-6 branch casts them in.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") tag: OverloadTag,
        scale: ScaleValue,
        size: MutableValue<*>,
    ) : this(size, 6, scale)

    /**
     * The scope is never read; this builds kind 1, with the range as first and the holder of
     * interaction flags as second.
     */
    constructor(
        @Suppress("UNUSED_PARAMETER") scope: LinkLayoutScope,
        range: AnnotatedRange,
        stateHolder: LinkStateHolder,
    ) : this(range, 1, stateHolder)

    /**
     * Builds kind 11: the Boolean state is first and the view model is second, which is the
     * reverse of the parameter order.
     */
    constructor(
        viewModel: TemplateEditorViewModel,
        state: MutableValue<*>,
    ) : this(state, 11, viewModel)

    /**
     * The argument's type depends on the kind (a collector, a LayerScope, a Placer, a Context, a
     * DbConnection and so on), and none of the branches checks it before the cast.
     */
    override fun invoke(value: Any?): Any? = when (kind) {

        // Returns a kind-15 DisposalLambda built from the state and the interaction sink, and
        // ignores the argument.
        0 -> {
            val state = first as MutableValue<*>
            val interactions = second as InteractionSink
            DisposalLambda(state, 15, interactions)
        }

        // Builds the link's span style from interaction bit flags: 1 means focused, 2 hovered and
        // 4 pressed. Each active state's style is merged over the style built so far, in the order
        // base, focused, hovered, pressed. For example, flags 5 apply the base, focused and
        // pressed styles but skip the hovered one.
        1 -> {
            val range = first as AnnotatedRange
            val interactionFlags = (second as LinkStateHolder).interactionFlags
            val collector = value as StyleCollector
            val link = range.item as TextLink
            val baseStyle = link.styles()?.style
            var focusedStyle =
                if ((interactionFlags.intValue and 1) != 0) link.styles()?.focusedStyle else null
            // With no base style, the focused style, or null, carries on to the next merge
            // unchanged.
            if (baseStyle != null) {
                focusedStyle = baseStyle.merge(focusedStyle)
            }
            var hoveredStyle =
                if ((interactionFlags.intValue and 2) != 0) link.styles()?.hoveredStyle else null
            if (focusedStyle != null) {
                hoveredStyle = focusedStyle.merge(hoveredStyle)
            }
            var pressedStyle: SpanStyleValue? = null
            if ((interactionFlags.intValue and 4) != 0) {
                pressedStyle = link.styles()?.pressedStyle
            }
            // A null hovered result falls back to the pressed style alone, so an inactive or
            // absent pressed style leaves mergedStyle null.
            val mergedStyle = if (hoveredStyle != null) hoveredStyle.merge(pressedStyle) else pressedStyle
            val styleRef = kotlin.jvm.internal.a0_2()
            // The handle returned by addStyle is kept on the collector; the style itself is passed
            // in through a CapturingLambda that captures the range and the merged style.
            collector.styleHandle = collector.builder.addStyle(CapturingLambda(styleRef, range, mergedStyle, 10))
            Unit
        }

        // Clips the layer to the link's text range, but only when the stored layout was computed
        // from the same text as the scope's current text. A stale or missing layout leaves the
        // layer's shape and clip untouched.
        2 -> {
            val firstInfo = first as LinkLayoutScope
            val secondInfo = second as AnnotatedRange
            val drawScope = value as LayerScope
            val firstHolder = firstInfo.text
            val resultState = firstInfo.layoutState

            val secondHolder = resultState.value as TextLayoutResultHolder?
            val secondVersion = secondHolder?.layoutInput?.text

            val alignedRect: ClipPath? =
                if (firstHolder == secondVersion) {
                    val currentHolder = resultState.value as TextLayoutResultHolder?
                    if (currentHolder != null) {
                        val layout = currentHolder.paragraphs
                        // A null slot means the range could not be resolved against this layout,
                        // so no clip is applied.
                        val slot = LinkLayoutScope.resolveSlot(secondInfo, currentHolder)
                        if (slot != null) {
                            val endOffset = slot.end
                            val startOffset = slot.start
                            val path = currentHolder.pathForRange(startOffset, endOffset)
                            val startBox = currentHolder.boundingBox(startOffset)
                            // endOffset - 1 addresses the last character inside the range, because
                            // the slot's end is exclusive.
                            val endBox = currentHolder.boundingBox(endOffset - 1)
                            // When the range sits on one line, the path's origin becomes the
                            // leftmost of the start and end boxes. A range that wraps onto several
                            // lines uses x = 0, because its path can reach the left edge of the
                            // text.
                            val isAligned = layout.lineForOffset(startOffset) == layout.lineForOffset(endOffset - 1)
                            val targetX = if (isAligned) {
                                kotlin.math.min(endBox.left, startBox.left)
                            } else {
                                0.0f
                            }
                            val targetTop = startBox.top
                            // Packs x into the high 32 bits and top into the low 32 bits, the same
                            // layout PointOffset is read back with. For example, x = 10f and top =
                            // 5f translate the path by (-10, -5).
                            val packedOffset =
                                ((java.lang.Float.floatToRawIntBits(targetX).toLong()) shl 32) or
                                    (java.lang.Float.floatToRawIntBits(targetTop).toLong() and 0xffffffffL)
                            // flipping both sign bits negates the offset
                            path.translate(PointOffset(packedOffset xor -0x7fffffff80000000L))
                            path
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }

            val boxedRect: Wrapper?
            if (alignedRect != null) {
                boxedRect = Wrapper(alignedRect)
            } else {
                boxedRect = null
            }
            // Only a resolved path changes the layer: the shape is set first and clipping is then
            // turned on, so clipping uses the link's path.
            if (boxedRect != null) {
                drawScope.updateShape(boxedRect)
                drawScope.updateClip(true)
            }
            Unit
        }

        // Places children in two passes. Entries in the first list carry a fixed PixelOffset;
        // entries in the second carry an optional lambda that supplies the offset when called, and
        // a null lambda places the node at packed offset 0. Either list may be null, and a null
        // list is skipped.
        3 -> {
            val previousOffsets = first as List<*>?
            val currentOffsets = second as List<*>?
            val placer = value as Placer

            if (previousOffsets != null) {
                for (staleEntry in previousOffsets.indices) {
                    val entry = previousOffsets[staleEntry] as Pair<*, *>
                    Placer.placeAt(placer, entry.first as PlaceableNode, (entry.second as PixelOffset).packedValue)
                }
            }

            if (currentOffsets != null) {
                for (entryIndex in currentOffsets.indices) {
                    val entry = currentOffsets[entryIndex] as Pair<*, *>
                    val id = entry.first as PlaceableNode
                    val haloOffset = entry.second as (() -> Any?)?
                    var offsetPx = 0L
                    if (haloOffset != null) {
                        offsetPx = (haloOffset.invoke() as PixelOffset).packedValue
                    }
                    Placer.placeAt(placer, id, offsetPx)
                }
            }

            Unit
        }

        // Factory for a WebView that fills its parent (-1 is MATCH_PARENT for both dimensions).
        4 -> {
            val view = first as WebViewState
            val component = second as WebContentClient

            val context = value as Context
            val typedView = WebView(context)
            typedView.layoutParams = FrameLayout.LayoutParams(-1, -1)
            val savedState: Bundle? = view.savedBundle
            // A saved Bundle restores the earlier page state, so a recreated view resumes instead
            // of reloading from scratch.
            if (savedState != null) {
                typedView.restoreState(savedState)
            }
            typedView.webViewClient = component
            typedView.clipToOutline = true
            val settings: WebSettings = typedView.settings
            settings.javaScriptEnabled = true
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true
            // Publishes the created view into the shared state so that other code holding the
            // WebViewState can reach it.
            view.webView.value = typedView

            typedView
        }

        5 -> {
            val scope = first as CoroutineScope
            val module = second as TaskTarget
            val reminder = value as TaskEvent
            // Launches one coroutine for each incoming event in the captured scope; the launch
            // does not wait for the work to finish.
            scope.launch(block = SuspendTaskLambda(reminder, module, null, 26))
            Unit
        }

        // Scales the intrinsic size by the current scale and writes the result into the animated
        // state. Width sits in the high 32 bits and height in the low 32 bits. For example, 100×50
        // at scale 0.5 gives 50×25.
        6 -> {
            val normalizedValues = second as ReadableValue<*>
            val animatedValue = first as MutableValue<Any?>
            val intrinsicSize = value as AreaSize
            val scale = (normalizedValues.value as Number).toFloat()
            val widthWithIntrinsics =
                java.lang.Float.intBitsToFloat((intrinsicSize.packedValue shr 32).toInt()) * scale
            val heightWithIntrinsics =
                java.lang.Float.intBitsToFloat((intrinsicSize.packedValue and 0xffffffffL).toInt()) * scale
            val shouldUpdate =
                java.lang.Float.intBitsToFloat(((animatedValue.value as AreaSize).packedValue shr 32).toInt()) != widthWithIntrinsics ||
                    java.lang.Float.intBitsToFloat(((animatedValue.value as AreaSize).packedValue and 0xffffffffL).toInt()) != heightWithIntrinsics
            // The write happens only when a component differs from the current value, so an
            // unchanged size does not reassign the state.
            if (shouldUpdate) {
                animatedValue.value = AreaSize(
                    (java.lang.Float.floatToRawIntBits(widthWithIntrinsics).toLong() shl 32) or
                        (java.lang.Float.floatToRawIntBits(heightWithIntrinsics).toLong() and 0xffffffffL)
                )
            }
            Unit
        }

        // Builds the outline for the cache's current size and layout direction, then registers a
        // kind-8 instance, wrapped in an IndexedLambda, as the draw callback. The return value is
        // whatever onDraw returns.
        7 -> {
            val animatedShader = first as OutlineShape
            val animatedShaderState = second
            val shaderState = value as DrawCacheScope
            val containerSize = shaderState.cacheParams.size()
            val renderedShader = animatedShader.createOutline(
                containerSize,
                shaderState.cacheParams.getLayoutDirection(),
                shaderState
            )
            val updatedShaderState = DispatchLambda(
                renderedShader,
                8,
                animatedShaderState
            )
            shaderState.onDraw(IndexedLambda(19, updatedShaderState))
        }

        // Draws the outline built by kind 7, painting it with whatever the captured PaintSource
        // resolves to when the draw runs.
        8 -> {
            val shaderBrush = first as ShapeOutline
            val updatedShader = second
            ShapeOutline.drawOutline(
                value as DrawingScope,
                shaderBrush,
                (updatedShader as PaintSource).resolve()
            )
            Unit
        }

        9 -> {
            val callback = first as (SelectionItem) -> Any?
            val result = second as SelectionItem
            callback.invoke(result)
            Unit
        }

        // The text is bound at the binder's key index before bindRemaining fills in the other
        // parameters from the same text.
        10 -> {
            val binder = first as QueryBinder
            val text = second as String
            val statement = value as BoundStatement
            statement.bindText(QueryBinder.KEY_INDEX, text)
            binder.bindRemaining(statement, text)
            null
        }

        11 -> {
            val viewModel: BaseViewModel = second as TemplateEditorViewModel
            val state = first as MutableValue<Boolean>
            val code = value as String
            // The flag is cleared before the launch, so the state changes at once, even though the
            // coroutine runs later in the view model's scope.
            state.value = false
            viewModel.scope().launch(block = androidx.lifecycle.w0_2(viewModel, code, null, 8))
            Unit
        }

        12 -> {
            val handler = first as (SelectableItem, Int?) -> Any?
            val retryCount = second as Int?
            val inviteResult = value as SelectableItem
            handler.invoke(inviteResult, retryCount)
            Unit
        }

        13 -> {
            val manager = first as SpeakerSelectionViewModel
            val invite = second as Int?
            val message = value as SelectableItem
            manager.select(message, invite)
            Unit
        }

        14 -> {
            val idManager = first as FileStore
            val scope = second as TimestampValue
            val connection = value as DbConnection
            val syncMonitor = idManager.insertAdapter
            syncMonitor.insert(connection, scope)
            Unit
        }

        // The tracker records the value before the optional listener is told about it.
        15 -> {
            val tracker = first as ValueTracker
            val listener = second as ValueListener?
            val newValue = value
            tracker.record(newValue)
            if (listener != null) {
                listener.onValue(newValue)
            }
            Unit
        }

        // Closes the update loop under its state lock, so the close cause and the ShutDown state
        // are set together.
        16 -> {
            val loop = first as UpdateLoop
            val event = second as Throwable?
            val notifier = value as Throwable?
            synchronized(loop.stateLock) {
                // A secondary failure is attached only when there is a primary cause, and
                // cancellations are dropped. For example, an IOException cause with an
                // IllegalStateException argument keeps the IllegalStateException as suppressed,
                // while a CancellationException argument is discarded.
                if (event != null) {
                    var resolvedFailure = notifier
                    if (resolvedFailure != null) {
                        if (resolvedFailure is CancellationException) {
                            resolvedFailure = null
                        }
                        if (resolvedFailure != null) {
                            event.addSuppressed(resolvedFailure)
                        }
                    }
                }
                // The cause is stored even when it is null, which records a shutdown without an
                // error.
                loop.closeCause = event
                loop.stateFlow.updateState(null, LoopState.ShutDown)
            }
            Unit
        }

        17 -> {
            val job = first as Job
            val sink = second as ResultSink
            val result = value as LoadResult
            // The job is cancelled before the result is offered to the channel.
            job.cancel(null)
            (sink as ResultChannel).offer(result)
            Unit
        }

        // Upserts each item one at a time. An insert that throws SQLException goes to
        // checkConflict, and if that returns, the same entry is updated instead.
        18 -> {
            val upsertDao = first as CategoryUpsertDao
            val items = second as ArrayList<*>
            val connection = value as DbConnection
            val upsertHelper = upsertDao.upsertHelper
            val size = items.size
            var index = 0
            while (index < size) {
                val entry = items[index]
                // The index moves forward before the insert is tried, so after the catch branch
                // the loop still goes on to the next entry.
                index++
                try {
                    (upsertHelper.insertAdapter as InsertStatementAdapter).insert(connection, entry)
                } catch (error: SQLException) {
                    UpsertHelper.checkConflict(error)
                    (upsertHelper.updateAdapter as CategoryUpdateAdapter).update(connection, entry)
                }
            }
            Unit
        }

        // Inserts the whole list in one call through the DAO's batch adapter.
        19 -> {
            val adapter = first as TemplateCategoryDao
            val pairs = second as List<*>
            val batchScope = value as DbConnection
            adapter.batchAdapter.insertAll(batchScope, pairs)
            Unit
        }

        20 -> {
            val ruleIndex = first as TemplateCategoryDao
            val rule = second as TemplateCategoryEntity
            val dao = value as DbConnection
            val syncLock = ruleIndex.insertAdapter
            syncLock.insert(dao, rule)
            Unit
        }

        21 -> {
            val injector = first as ServiceProvider
            val segment = second as List<*>
            val current = value as DbConnection
            val initializer = injector.insertAdapter
            initializer.insertAll(current, segment)
            Unit
        }

        // Hides the progress overlay (8 is View.GONE), then hands the error to the fragment's
        // handler with paywall analytics: Scene templates report TEMPLATE_TOOLS and every other
        // type reports INTRO_OUTRO.
        22 -> {
            val fragment = first as RedwoodScreenEditFragment
            val redwoodScreen = second as RedwoodScreen
            val infoDialog = value as ProjectUpdateError?

            fragment.binding.progressOverlay.visibility = 8
            val funnelTool =
                if (redwoodScreen.templateType() == TemplateType.Scene) PaywallTool.TEMPLATE_TOOLS
                else PaywallTool.INTRO_OUTRO

            fragment.projectUpdateErrorHandler.handle(
                infoDialog!!,
                true,
                PaywallAnalyticsData(
                    PaywallAnalyticsSource.REDWOOD,
                    funnelTool,
                )
            )
            Unit
        }

        // Chooses the area's scale from its font scale type: null means 1.0, 0 means the primary
        // scale, and any other value the secondary scale. For example, scale type 2 uses
        // secondaryScale.
        23 -> {
            val area = first as Area
            val textAreaFragment = second as TextAreaFragment
            val fontScale = value as FontScale
            val scaleRule = area.font
            val scaleFactor = scaleRule?.scaleType
            val matchAllLines = scaleFactor
            if (matchAllLines != null) {
                if (scaleFactor!! == 0) {
                    textAreaFragment.applyAreaScale(area, fontScale.primaryScale.toDouble())
                } else {
                    textAreaFragment.applyAreaScale(area, fontScale.secondaryScale.toDouble())
                }
            } else {
                textAreaFragment.applyAreaScale(area, 1.0)
            }
            Unit
        }

        24 -> {
            val streams = first as List<*>
            val aspectRatio = second as AspectRatio
            val gridScope = value as EndlessGridScope
            // Shows 4 grid items when there are streams and 10 when the list is empty; each item's
            // content is a DataSource built for the aspect ratio.
            val layoutMetrics = if (streams.isNotEmpty()) 4 else 10
            val content = DataSource(19, aspectRatio)
            EndlessGridScope.items(gridScope, layoutMetrics, ComposableContent(899792543, content, true))
            Unit
        }

        25 -> {
            val listener = first as RouteController
            val callback = second as (NavigationSuiteScope) -> Any?
            val dataSource = value as ItemHolder
            // Builds a navigation scope from the item holder and the route controller and passes
            // it to the captured callback.
            callback.invoke(NavigationSuiteScope(dataSource, listener))
            Unit
        }

        26 -> {
            val holder = first as TransitionHolder
            val transition = second as TransitionEntry
            // Registers the transition and marks the holder active, then returns a DisposalLambda
            // over the same holder and entry.
            holder.entries.add(transition)
            holder.active.value = true
            DisposalLambda(holder, 17, transition)
        }

        27 -> {
            val scope = first as CoroutineScope
            val transitionState = second as TransitionState
            // UNDISPATCHED starts the block on the calling thread right away and runs it until its
            // first suspension, instead of queueing it on a dispatcher. Nothing needs releasing
            // afterwards, so an EmptyDisposal is returned.
            scope.launch(
                start = CoroutineStart.UNDISPATCHED,
                block = UndispatchedLambda(transitionState, null)
            )
            EmptyDisposal()
        }

        28 -> {
            val stateLock = first as TransitionState
            val transitionState = second as TransitionState
            // Adds the child state to the parent's list and returns a DisposalLambda over the same
            // pair.
            stateLock.childStates.add(transitionState)
            DisposalLambda(stateLock, 18, transitionState)
        }

        else -> {
            // Every kind not matched above, including any value outside 0..28, ends up here and
            // casts its values to a TransitionState and a TransitionAnimation.
            val target = first as TransitionState
            val childAnimation = second as TransitionAnimation
            DisposalLambda(target, 19, childAnimation)
        }
    }
}
