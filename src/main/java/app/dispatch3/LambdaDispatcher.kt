/*
 * Bundles many unrelated one-argument behaviours into one function type, with the integer kind
 * picking the branch that runs on each call. Every branch casts the captured payload and the call
 * argument to the types it expects, so a kind paired with the wrong payload fails with a
 * ClassCastException. The branches cover three near-identical drag-scroll handlers, type and
 * collection rendering, supported MIME queries over a SQL connection, UI updates for several
 * fragments, coroutine launches and an indicator clip path. Side-effect branches return Unit, and
 * the rest return a computed value or a dispose callback. Any kind without its own branch shows
 * the payload as a dialog.
 */
package app.dispatch3

import adjustment.AdjustViewModel
import adjustoptions.AdjustOption
import android.app.Dialog
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import backgroundtasks.BackgroundTask
import callbacks.SelectionCallback
import celllayout.CellLayoutInfo
import celllayout.CellScrollState
import checks.Preconditions
import com.google.android.gms.internal.measurement.b5_2
import com.google.android.gms.internal.measurement.g4
import com.lanrovo.redwood.media.myaimedia.MyAIMediaFragment
import com.lanrovo.redwood.toolbox.fragment.AdjustFragment
import com.lanrovo.videoeditor.ui.export.RenderingFragment
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.videoeditor.ui.music.VisualizerFragment
import com.lanrovo.jalvomex.R
import disposables.EffectResource
import draw.CacheScope
import drawing.DrawBlock
import app.backhandler.DisposeCallback
import effects.ObserverDisposeCallback
import geometry.BoundsRect
import gestures.ScrollContext
import graphics.GraphicsPath
import graphics.PathFactory
import graphics.PathOutline
import graphics.RectOutline
import graphics.RoundRectOutline
import indexing.IndexedSource
import itemlayout.ItemLayoutInfo
import itemlayout.ItemScrollState
import kotlin.jvm.internal.TypeReference
import kotlin.math.abs
import kotlin.math.roundToInt
import kotlin.reflect.KTypeProjection
import kotlin.reflect.KVariance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptorKt
import kotlinx.serialization.internal.TripleSerializer
import kotlinx.serialization.modules.SerializersModuleCollector
import layoutcommon.ReleasableHandle
import layoutcommon.ReleasableItem
import layoutcommon.ScopeInvalidator
import layoutnode.NodeLocals
import lifecycleobservers.OwnerObserver
import materialui.ModalDialog
import materialui.ShapeIndicatorNode
import materialui.ShapeSet
import materialui.ShapeTokens
import app.media4.MediaKindConverter
import app.media4.MediaRequest
import app.media4.SupportedMime
import app.music2.EmptyState
import app.music2.IdleState
import app.music2.MusicClickListener
import app.music2.MusicState
import music.SoundItem
import app.music2.SoundListAdapter
import app.music2.VisualizerClickListener
import app.music2.VisualizerData
import music.VisualizerState
import pagerstate.PagerScrollTarget
import playback.TrackPlayer
import predicates.ValuePredicate
import refresh.RefreshViewModel
import rendering.PermissionResult
import rendering.RenderingTask
import runtime.MutableIntValue
import screenstate.ScreenEvent
import screenstate.ScreenStateHolder
import selection.SelectionResult
import app.sql.SqlConnection
import sqlutil.StatementColumns
import tokens.ShapeKey
import toggles.SwitchController
import toggles.SwitchTask
import transitions.TransitionRunner
import units.DpValue
import app.viewmodel.BaseViewModel
import viewmodeltasks.ViewModelTask
import viewutils.RecyclerViews

/**
 * Shared function object: [kind] selects the behaviour and [payload] is the captured value.
 */
class LambdaDispatcher(
   val kind: Int,
   val payload: Any?
) : (Any?) -> Any? {

   /**
    * The converter is not kept; only mediaKind becomes the payload, and kind 15 makes invoke run
    * the MIME query filtered by that kind.
    */
   constructor(converter: MediaKindConverter, mediaKind: MediaRequest) : this(15, mediaKind)

   /**
    * The scroll context is dropped; only the target is captured, and kind 21 makes each call move
    * the pager's target page by the given pixel delta.
    */
   constructor(target: PagerScrollTarget, context: ScrollContext) : this(21, target)

   /**
    * Each branch reads input differently: a scroll delta, a type projection, a database
    * connection, a UI state or a flag, depending on kind.
    */
   override fun invoke(input: Any?): Any? {
      val target = payload
      when (kind) {
         // Kind 0 applies a drag delta to a list scroll state and returns how much of it was
         // consumed, in the caller's sign.
         0 -> {
            val state = target as ListScrollState
            var consumed = 0f
            // The delta is negated on entry and the result negated on return, so the caller gets
            // consumption in its own sign convention.
            var distance = -(input as Float)
            // A negative distance needs forward room and a positive one needs backward room;
            // otherwise nothing is touched and zero is returned. A zero distance passes both
            // checks.
            if ((!(distance < 0f) || state.canScrollForward()) && (!(distance > 0f) || state.canScrollBackward())) {
               // Each call clears any remainder above half a pixel before it returns, so a larger
               // pending value on entry breaks that rule.
               if (!(abs(state.pendingScroll) <= 0.5f)) {
                  Preconditions.fail("entered drag with non-zero pending scroll")
               }
               state.hasScrolled = true
               // Sub-pixel amounts build up across calls. For example, 0.3 then 0.4 gives 0.7,
               // which crosses the half-pixel threshold on the second call.
               state.pendingScroll += distance
               if (abs(state.pendingScroll) > 0.5f) {
                  val pendingBefore = state.pendingScroll
                  // Only whole pixels shift the layout, so 2.6 rounds to 3 and -2.6 to -3.
                  val delta = Math.round(pendingBefore)
                  // copyWithScrollDelta returns null when the existing layout can't absorb the
                  // shift without a new measure, which sends control to the remeasure path.
                  var scrolled: ListLayoutInfo? =
                     (state.layoutInfoState.value as ListLayoutInfo).copyWithScrollDelta(delta, !state.lookaheadPassOccurred)
                  if (scrolled != null) {
                     val approach = state.approachLayoutInfo
                     // An approach layout, if there is one, must shift by the same delta. If it
                     // can't, the fast path is dropped so the two layouts don't diverge.
                     if (approach != null) {
                        val scrolledApproach = approach.copyWithScrollDelta(delta, true)
                        if (scrolledApproach != null) {
                           state.approachLayoutInfo = scrolledApproach
                        } else {
                           scrolled = null
                        }
                     }
                  }
                  if (scrolled != null) {
                     // The fast path installs the shifted layout without measuring, then
                     // invalidates placement. Prefetch gets the difference between the pending
                     // value before and after the apply.
                     state.applyMeasureResult(scrolled, state.lookaheadPassOccurred, true)
                     ScopeInvalidator.invalidateScope(state.placementInvalidator)
                     state.notifyPrefetchOnScroll(pendingBefore - state.pendingScroll, scrolled)
                  } else {
                     // The slow path asks for a full remeasure if a remeasurement hook is set, and
                     // reports prefetch against the layout that is current now.
                     state.remeasurement?.forceRemeasure()
                     state.notifyPrefetchOnScroll(pendingBefore - state.pendingScroll, state.currentLayoutInfo())
                  }
               }
               // Any unused remainder above half a pixel is taken off the reported distance and
               // cleared. For example, a distance of -10 with -3 left over reports -7, and the
               // caller sees 7.
               if (!(abs(state.pendingScroll) <= 0.5f)) {
                  distance -= state.pendingScroll
                  state.pendingScroll = 0f
               }
               consumed = distance
            }
            // A blocked scroll returns zero, so the caller treats the whole delta as unconsumed.
            return -consumed
         }
         1 -> {
            // Kind 1 only wraps the captured resource in a dispose callback for the caller to
            // hold; invoking does nothing else to the resource.
            return DisposeCallback(3, target as EffectResource)
         }
         2 -> {
            // Kind 2 renders a type projection as text. A star projection carries a null variance
            // and becomes "*".
            val projection = input as KTypeProjection
            val variance = projection.variance
            val type = projection.type
            if (variance == null) {
               return "*"
            }
            // A TypeReference renders itself through asString(true), and any other type falls back
            // to toString. The result then takes an "in " or "out " prefix for those variances, so
            // an OUT projection of T reads "out T".
            val typeName = (type as? TypeReference)?.asString(true) ?: type.toString()
            return when (variance) {
               KVariance.INVARIANT -> typeName
               KVariance.IN -> "in $typeName"
               KVariance.OUT -> "out $typeName"
            }
         }
         3 -> {
            return ObjectSerializer.a(target as ObjectSerializer<*>, input as ClassSerialDescriptorBuilder)
         }
         4 -> {
            return PluginGeneratedSerialDescriptorKt.a(target as SerialDescriptor, input as Int)
         }
         5 -> {
            return TripleSerializer.a(target as TripleSerializer<*, *, *>, input as ClassSerialDescriptorBuilder)
         }
         6 -> {
            return SerializersModuleCollector.a(target as KSerializer<*>, input as List<*>)
         }
         7 -> {
            // Kind 7 is a plain indexed lookup; what an out-of-range index does is up to
            // IndexedSource.
            return (target as IndexedSource).valueAt(input as Int)
         }
         8 -> {
            // Kind 8 runs the same drag algorithm as kind 0 on an item scroll state, except that
            // it never sets hasScrolled.
            val state = target as ItemScrollState
            var consumed = 0f
            var distance = -(input as Float)
            if ((!(distance < 0f) || state.canScrollForward()) && (!(distance > 0f) || state.canScrollBackward())) {
               if (!(abs(state.pendingScroll) <= 0.5f)) {
                  Preconditions.fail("entered drag with non-zero pending scroll")
               }
               state.pendingScroll += distance
               if (abs(state.pendingScroll) > 0.5f) {
                  val pendingBefore = state.pendingScroll
                  // roundToInt rounds the same way as Math.round in kind 0, so all three scroll
                  // kinds pick the same whole-pixel delta.
                  val delta = pendingBefore.roundToInt()
                  var scrolled: ItemLayoutInfo? =
                     (state.layoutInfoState.value as ItemLayoutInfo).copyWithScrollDelta(delta, !state.lookaheadPassOccurred)
                  if (scrolled != null) {
                     val approach = state.approachLayoutInfo
                     if (approach != null) {
                        val scrolledApproach = approach.copyWithScrollDelta(delta, true)
                        if (scrolledApproach != null) {
                           state.approachLayoutInfo = scrolledApproach
                        } else {
                           scrolled = null
                        }
                     }
                  }
                  if (scrolled != null) {
                     state.applyMeasureResult(scrolled, state.lookaheadPassOccurred, true)
                     ScopeInvalidator.invalidateScope(state.placementInvalidator)
                     state.notifyPrefetchOnScroll(pendingBefore - state.pendingScroll, scrolled)
                  } else {
                     state.remeasurement?.forceRemeasure()
                     state.notifyPrefetchOnScroll(pendingBefore - state.pendingScroll, state.currentLayoutInfo())
                  }
               }
               if (!(abs(state.pendingScroll) <= 0.5f)) {
                  distance -= state.pendingScroll
                  state.pendingScroll = 0f
               }
               consumed = distance
            }
            return -consumed
         }
         9 -> {
            // Kind 9 builds a screen event from the holder's two current values plus the selected
            // value and hands it to the holder.
            val holder = target as ScreenStateHolder
            val result = input as SelectionResult
            holder.onEvent(ScreenEvent(holder.primaryValue, holder.secondaryValue, result.value))
            return Unit
         }
         10 -> {
            // Kind 10 wraps the releasable item in a dispose callback and returns it without
            // releasing anything now.
            return DisposeCallback(7, target as ReleasableItem)
         }
         11 -> {
            // Kind 11 does the same for a releasable handle, with a different callback kind.
            return DisposeCallback(9, target as ReleasableHandle)
         }
         12 -> {
            // A missing predicate accepts every input, so null means no filtering.
            val predicate = target as ValuePredicate?
            return if (predicate != null) predicate.test(input) else true
         }
         13 -> {
            // Kind 13 renders one collection element. A collection that contains itself prints a
            // placeholder instead of recursing, and a null element renders as "null".
            val collection = target as AbstractCollection<*>
            return if (input === collection) "(this Collection)" else input.toString()
         }
         14 -> {
            // Kind 14 renders a map entry as key=value. A key or value that is the map itself
            // prints a placeholder, so an entry ("a", 1) gives "a=1".
            val map = target as AbstractMap<*, *>
            val entry = input as Map.Entry<*, *>
            val builder = StringBuilder()
            val key = entry.key
            builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
            val value = entry.value
            return builder.append(if (value !== map) value.toString() else "(this Map)").toString()
         }
         15 -> {
            // Kind 15 returns every supported MIME row whose type column matches the captured
            // media kind's text form. No match gives an empty list.
            val mediaKind = target as MediaRequest
            val connection = input as SqlConnection
            val statement = connection.prepare("select * from supported_mimes where type = ?")
            val list: ArrayList<SupportedMime>
            try {
               statement.bindText(1, MediaKindConverter.toText(mediaKind))
               // Column positions are looked up by name once, before stepping, rather than on each
               // row.
               val mimeIndex = StatementColumns.indexOf(statement, "mime")
               val typeIndex = StatementColumns.indexOf(statement, "type")
               list = ArrayList()
               // Each row's type text is turned back into a media kind through the same converter
               // that produced the bound parameter.
               while (statement.step()) {
                  val mime = statement.getText(mimeIndex)
                  val type = MediaKindConverter.fromText(statement.getText(typeIndex))
                  list.add(SupportedMime(mime, type))
               }
            } finally {
               // The statement is closed even when binding or stepping throws. In that case the
               // exception propagates and no list is returned.
               statement.close()
            }
            return list
         }
         16 -> {
            val connection = input as SqlConnection
            // Kind 16 is the same read as kind 15 without the type filter, so it lists every row
            // of the table.
            val statement = connection.prepare("select * from supported_mimes")
            val list: ArrayList<SupportedMime>
            try {
               val mimeIndex = StatementColumns.indexOf(statement, "mime")
               val typeIndex = StatementColumns.indexOf(statement, "type")
               list = ArrayList()
               while (statement.step()) {
                  val mime = statement.getText(mimeIndex)
                  val typeText = statement.getText(typeIndex)
                  val type = MediaKindConverter.fromText(typeText)
                  list.add(SupportedMime(mime, type))
               }
            } finally {
               statement.close()
            }
            return list
         }
         17 -> {
            // Kind 17 repeats the kind 0 drag algorithm for a cell scroll state. It doesn't set
            // hasScrolled, and its slow path reads the layout straight from the captured state
            // holder.
            val state = target as CellScrollState
            var consumed = 0f
            var distance = -(input as Float)
            // The state holder is read once into a local. The fast-path copy and the slow-path
            // prefetch both read its value at the moment they run.
            val layoutInfoState = state.layoutInfoState
            if ((!(distance < 0f) || state.canScrollForward()) && (!(distance > 0f) || state.canScrollBackward())) {
               if (!(abs(state.pendingScroll) <= 0.5f)) {
                  Preconditions.fail("entered drag with non-zero pending scroll")
               }
               state.pendingScroll += distance
               if (abs(state.pendingScroll) > 0.5f) {
                  val pendingBefore = state.pendingScroll
                  val delta = pendingBefore.roundToInt()
                  var scrolled: CellLayoutInfo? =
                     (layoutInfoState.value as CellLayoutInfo).copyWithScrollDelta(delta, !state.lookaheadPassOccurred)
                  if (scrolled != null) {
                     val approach = state.approachLayoutInfo
                     if (approach != null) {
                        val scrolledApproach = approach.copyWithScrollDelta(delta, true)
                        if (scrolledApproach != null) {
                           state.approachLayoutInfo = scrolledApproach
                        } else {
                           scrolled = null
                        }
                     }
                  }
                  if (scrolled != null) {
                     state.applyMeasureResult(scrolled, state.lookaheadPassOccurred, true)
                     ScopeInvalidator.invalidateScope(state.placementInvalidator)
                     state.notifyPrefetchOnScroll(pendingBefore - state.pendingScroll, scrolled)
                  } else {
                     state.remeasurement?.forceRemeasure()
                     state.notifyPrefetchOnScroll(pendingBefore - state.pendingScroll, layoutInfoState.value as CellLayoutInfo)
                  }
               }
               if (!(abs(state.pendingScroll) <= 0.5f)) {
                  distance -= state.pendingScroll
                  state.pendingScroll = 0f
               }
               consumed = distance
            }
            return -consumed
         }
         18 -> {
            val fragment = target as MyAIMediaFragment
            // Kind 18 returns whatever the fragment's scopeSource produces, without using input.
            return fragment.scopeSource()
         }
         19 -> {
            val fragment = target as AdjustFragment
            val option = input as AdjustOption
            // Kind 19 writes the picked option into the view model's selected-option state, which
            // resolves the lazy view model on first use.
            val selectedOption = (fragment.viewModelLazy.value as AdjustViewModel).selectedOption
            selectedOption.value = option
            return Unit
         }
         20 -> {
            // Kind 20 acts only on a granted permission result; a denial leaves the screen
            // unchanged and returns Unit.
            val fragment = target as RenderingFragment
            val result = input as PermissionResult
            if (result.granted) {
               fragment.binding().pushPrompt.visibility = View.GONE
               val preferences = g4.b
               val editor = preferences.edit()
               // The enabled flag is written and committed before the badge appears, so the stored
               // value and the visible state agree.
               editor.putBoolean("me_push_notif_enabled", true)
               editor.commit()
               val context = fragment.requireContext()
               val badge = fragment.binding().pushEnabledBadge
               badge.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_in))
               badge.visibility = View.VISIBLE
               // The follow-up task runs in the view lifecycle scope, so it is tied to the
               // fragment's view rather than the fragment.
               fragment.viewLifecycleOwner.lifecycleScope.launch(block = RenderingTask(fragment, null, 0))
            }
            return Unit
         }
         21 -> {
            // Kind 21 turns a pixel delta into a whole page step and sets the pager's target page.
            val scrollTarget = target as PagerScrollTarget
            val delta = input as Float
            val pager = scrollTarget.pager
            // For example, a delta of 540 with a page size plus spacing of 400 gives 1.35, which
            // rounds to one page. A zero page size gives no step and avoids dividing by zero.
            val pageDelta = (if (pager.pageSizeWithSpacing() != 0) delta / pager.pageSizeWithSpacing() else 0f).roundToInt()
            // The new page is the current page plus the step, clamped by coercePage to the pager's
            // valid range.
            val page = pager.coercePage((pager.position.currentPage as MutableIntValue).intValue() + pageDelta)
            pager.targetPage.setInt(page)
            return Unit
         }
         22 -> {
            // Kind 22 reacts only when the requested enabled flag differs from the stored one, so
            // repeating the same value launches nothing.
            val controller = target as SwitchController
            val scope = controller.scope
            val enabled = input as Boolean
            val enabledState = controller.enabledState
            if ((enabledState.value as Boolean) != enabled) {
               // The state is updated before any task starts, so launched tasks see the new value.
               enabledState.value = enabled
               if (!enabled) {
                  // Disabling launches the first switch task, and enabling with the gate not ready
                  // launches the second one instead.
                  scope.launch(block = SwitchTask(controller, null, 0))
               } else if (!controller.gate.isReady()) {
                  scope.launch(block = SwitchTask(controller, null, 1))
               } else if (controller.gate.isReady()) {
                  // Enabling with the gate ready runs the background task on Dispatchers.Default
                  // instead of the controller's own dispatcher.
                  scope.launch(Dispatchers.Default, block = BackgroundTask(controller, null, 17))
               }
            }
            return Unit
         }
         23 -> {
            // Kind 23 launches the refresh task in the view model's scope only for true; false
            // does nothing.
            val viewModel: BaseViewModel = target as RefreshViewModel
            if (input as Boolean) {
               viewModel.coroutineScope().launch(block = ViewModelTask(viewModel, null, 20))
            }
            return Unit
         }
         24 -> {
            // Kind 24 registers a new observer on the owner's lifecycle and returns a callback
            // that holds both the owner and that observer.
            val owner = target as LifecycleOwner
            val observer = OwnerObserver(4, owner)
            owner.lifecycle.addObserver(observer)
            return ObserverDisposeCallback(owner, 11, observer)
         }
         25 -> {
            // Kind 25 renders a music state. The first render after a pending transition hides the
            // loading view and starts a delayed transition once, then clears the flag.
            val fragment = target as NewMusicFragment
            val state = input as MusicState?
            if (fragment.pendingTransition) {
               fragment.pendingTransition = false
               fragment.musicBinding().loadingView.visibility = View.GONE
               TransitionRunner.beginDelayed(fragment.musicBinding().root, fragment.contentTransition)
            }
            fragment.resetState()
            // The state is forced non-null here, so a null emission throws after resetState has
            // already run.
            fragment.render(state!!)
            // Save and cancel listeners are set again on every render, replacing earlier ones.
            fragment.musicBinding().saveButton.setOnClickListener(MusicClickListener(fragment, 1))
            fragment.musicBinding().cancelButton.setOnClickListener(MusicClickListener(fragment, 2))
            // When selection is locked, the pick button keeps whatever listener it already had.
            if (!state.selectionLocked) {
               fragment.musicBinding().pickButton.setOnClickListener(MusicClickListener(fragment, 3))
            }
            return Unit
         }
         26 -> {
            // Kind 26 renders a visualizer state. The first content hides the spinner under a
            // one-time delayed transition.
            val fragment = target as VisualizerFragment
            val playerLazy = fragment.playerLazy
            val state = input as VisualizerState
            if (fragment.awaitingContent) {
               TransitionRunner.beginDelayed(fragment.binding().root, fragment.fadeTransition)
               fragment.awaitingContent = false
            }
            fragment.binding().progressView.visibility = View.GONE
            // The two empty-looking states show the same views and differ only in the listener
            // mode given to the action button.
            when (state) {
               is EmptyState -> {
                  fragment.binding().emptyView.visibility = View.VISIBLE
                  fragment.binding().actionButton.visibility = View.VISIBLE
                  fragment.binding().actionButton.setOnClickListener(VisualizerClickListener(fragment, 0))
               }
               is IdleState -> {
                  fragment.binding().emptyView.visibility = View.VISIBLE
                  fragment.binding().actionButton.visibility = View.VISIBLE
                  fragment.binding().actionButton.setOnClickListener(VisualizerClickListener(fragment, 2))
               }
               is VisualizerData -> {
                  // For data, the list is submitted with a selection callback and the player is
                  // attached before the first selected item is looked for.
                  val items = state.items
                  fragment.binding().emptyView.visibility = View.GONE
                  fragment.binding().actionButton.visibility = View.VISIBLE
                  (RecyclerViews.requireAdapter(fragment.binding().soundList) as SoundListAdapter)
                     .submit(items, SelectionCallback(3, fragment))
                  fragment.binding().playerView.setPlayer(playerLazy.value as TrackPlayer)
                  fragment.binding().actionButton.setOnClickListener(VisualizerClickListener(fragment, 1))
                  val selected = items.firstOrNull { (it as SoundItem).selected } as SoundItem?
                  if (selected == null) {
                     fragment.binding().playerView.visibility = View.GONE
                     val soundList = fragment.binding().soundList
                     val bottom = b5_2.v(64)
                     soundList.setPadding(soundList.paddingLeft, soundList.paddingTop, soundList.paddingRight, bottom)
                     return Unit
                  }
                  fragment.binding().playerView.visibility = View.VISIBLE
                  val soundList = fragment.binding().soundList
                  val bottom = b5_2.v(200)
                  soundList.setPadding(soundList.paddingLeft, soundList.paddingTop, soundList.paddingRight, bottom)
                  // The selected item's URL becomes the player's media item, its title fills the
                  // track label, and prepare starts loading it.
                  val mediaItem = MediaItem.Builder().setUri(selected.source.url).build()
                  fragment.binding().playerView.findViewById<TextView>(R.id.selectedTrack).text = selected.title
                  (playerLazy.value as TrackPlayer).setMediaItem(mediaItem)
                  (playerLazy.value as TrackPlayer).prepare()
                  return Unit
               }
               else -> throw NoWhenBranchMatchedException()
            }
            // This is reached only by the empty and idle states; the data branch returns earlier
            // on both of its paths.
            return Unit
         }
         27 -> {
            // Kind 27 stamps the flow with wall-clock milliseconds. A state flow skips equal
            // values, so two calls in the same millisecond emit once.
            val flow = target as MutableStateFlow<Long>
            flow.value = System.currentTimeMillis()
            return Unit
         }
         28 -> {
            // Kind 28 builds the indicator's drawing path and returns the draw result for that
            // path.
            val node = target as ShapeIndicatorNode
            val scope = input as CacheScope
            val height = (node.heightSource.current() as DpValue).value
            // The height is in dp and is scaled by density into pixels, so 3 dp at density 2 gives
            // 6 px.
            val heightPx = scope.density() * height
            val shapePath = PathFactory.create()
            val shape = node.shape
            // An explicit shape on the node wins. Otherwise the indicator shape comes from the
            // shape set in the node's locals.
            val outline = (shape ?: ShapeTokens.fromKey(
               NodeLocals.currentValueOf(node, ShapeTokens.LocalShapes) as ShapeSet,
               ShapeKey.INDICATOR
            )).createOutline(scope.params.size(), scope.params.layoutDirection, scope)
            when (outline) {
               is RectOutline -> GraphicsPath.addRect(shapePath, outline.rect)
               is RoundRectOutline -> GraphicsPath.addRoundRect(shapePath, outline.roundRect)
               is PathOutline -> GraphicsPath.addPath(shapePath, outline.path)
               else -> throw NoWhenBranchMatchedException()
            }
            // Strip of the given height along the bottom edge; size packs width in the high and height in the low 32 bits.
            val bottomPath = PathFactory.create()
            // For a 100 by 40 size and a 6 px height, the strip is the rect from (0, 34) to (100,
            // 40).
            GraphicsPath.addRect(
               bottomPath,
               BoundsRect(
                  0f,
                  Float.fromBits((scope.params.size() and 0xffffffffL).toInt()) - heightPx,
                  Float.fromBits((scope.params.size() shr 32).toInt()),
                  Float.fromBits((scope.params.size() and 0xffffffffL).toInt())
               )
            )
            val clipped = PathFactory.create()
            clipped.op(bottomPath, shapePath, 1)
            // The combined path is handed to the draw block with the node, and that block does the
            // drawing with content.
            return scope.onDrawWithContent(DrawBlock(clipped, 17, node))
         }
         else -> {
            // Every other kind shows the captured dialog at once and returns a callback that holds
            // it.
            val dialog: Dialog = target as ModalDialog
            dialog.show()
            return DisposeCallback(10, dialog)
         }
      }
   }
}
