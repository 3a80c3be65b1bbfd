/*
 * Bundles many unrelated one-argument lambdas into one class. Each instance stores up to four
 * captured values and a case number, and invoke casts those values and its argument to the types
 * that case needs before running that case's body. The primary constructor fills captured2,
 * receiver, captured and extra in that order. The secondary constructors reorder their arguments,
 * and two of them fix the case number. Cases build link accessibility and click handling, lazy
 * list content, lifecycle and input-session effects, a size measurement, a capped store update, a
 * navigation call and frame-driven animation steps.
 */
package app.ui

import ai.generation.AIImageModel
import ai.generation.AIImageModelGroup
import welratro.viewmodel.WelraTroViewModel
import android.os.Bundle
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.LifecycleOwner
import androidx.media3.exoplayer.ExoPlayer
import app.welratro.LifecycleEventHandler
import app.assets.AssetKeyLambda
import app.catalog.MapHolder
import app.dispatch2.DispatchingLambda
import app.editor.ClosableSession
import app.editor.EditorSnapshot
import app.editor.EditorState
import app.genai.GenAiState
import app.layout.LayoutMeasureResult
import app.profile2.ProfileStore
import app.scroll.FlingController
import app.text.EditCommandCallback
import app.ui.lambdas.StyleKeyLambda
import app.video.AspectRatio
import app.videotype.VideoTypeKeyLambda
import com.google.android.gms.internal.play_billing.n1_2
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import lambdas.MeasureConfig
import lambdas.ModelKeyLambda

/**
 * Implements (Any?) -> Any? so one instance can be passed wherever a one-argument lambda is
 * expected. Which body runs is fixed at construction by caseIndex.
 */
class ComposeLambda(captured2: Any?, receiver: Any?, captured: Any?, extra: Any?, caseIndex: Int) : (Any?) -> Any? {
  @JvmField val captured2: Any? = captured2
  @JvmField val receiver: Any? = receiver
  @JvmField val captured: Any? = captured
  @JvmField val extra: Any? = extra
  /**
   * Selects the branch in invoke. Values 0 to 17 pick their own case, and any other value,
   * negative included, runs the final else branch.
   */
  @JvmField val caseIndex: Int = caseIndex

  /**
   * Fixes the case to 8 for the size measurement. captured0 is accepted but not stored, and
   * captured1 becomes extra.
   */
  constructor(captured2: ArrayList<*>?, receiver: Ref.IntRef?, captured: List<*>?, captured0: Int, captured1:
      MeasureConfig?) : this(captured2, receiver, captured, captured1, 8)

  /**
   * Fills the same fields as the primary constructor, but the parameter list takes extra before
   * captured and the case number last.
   */
  constructor(captured0: List<*>?, receiver: Any?, extra: Any?, captured: Function1<*, *>?, captured1: Int) :
      this(captured0, receiver, captured, extra, captured1)

  /**
   * Fixes the case to 10. The second argument becomes captured and the player becomes receiver.
   */
  constructor(captured: List<*>?, captured1: Function1<*, *>?, receiver: ExoPlayer?, extra: MutableState<*>?) :
      this(captured, receiver, captured1, extra, 10)

  override fun invoke(value: Any?): Any? {
    when(caseIndex) {
      0 -> {
        val linkRanges = captured2 as List<AnnotatedString.Range<String>>
        val text = receiver as AnnotatedString
        val onUrlClick = captured as ((String) -> Any?)?
        val uriHandler = extra as UriHandler
        val clearAndSetSemantics = value as SemanticsPropertyReceiver
        // With exactly one link range, the whole text is announced as a button whose click opens
        // that link. With any other count, including zero, each range becomes its own custom
        // action, so an empty list adds no link actions.
        if (linkRanges.size == 1) {
          clearAndSetSemantics.role = Role.Button
          // The label quotes the linked text. For example, text "See terms" with a range from 4 to
          // 9 is labelled "Link (terms)".
          clearAndSetSemantics.set(SemanticsActions.OnClick, AccessibilityAction(
              "Link (${text.subSequence(linkRanges[0].start, linkRanges[0].end).text})",
              DispatchingLambda(linkRanges, onUrlClick, uriHandler, 1)))
        } else {
          clearAndSetSemantics.set(SemanticsActions.CustomActions, linkRanges.map { range ->
              CustomAccessibilityAction(
              "Link (${text.subSequence(range.start, range.end).text})",
              DispatchingLambda(range, onUrlClick, uriHandler, 2)) })
        }
      }
      1 -> {
        val result = captured2 as MutableState<TextLayoutResult?>
        val text = receiver as AnnotatedString
        val onUrlClick = captured as ((String) -> Any?)?
        val uriHandler = extra as UriHandler
        val position = value as Offset
        // Maps the tap position to a character offset through the stored layout. If no layout has
        // been stored yet, there is no annotation and the tap does nothing.
        val stringAnnotation = result.value?.let { layout ->
            val offset = layout.multiParagraph.getOffsetForPosition(position)
            // Only the first annotation at that offset is examined, and it must carry the tag url
            // to count.
            text.getStringAnnotations(offset, offset).firstOrNull() }
        if (stringAnnotation != null && stringAnnotation.tag == "url") {
            // A supplied onUrlClick takes precedence, and the UriHandler opens the uri only when
            // onUrlClick is null.
            stringAnnotation.item.also { uri ->
            if (onUrlClick != null) onUrlClick.invoke(uri)
            else uriHandler.openUri(uri)
        }
        }
      }
      2 -> {
        val snapshot = captured2 as () -> Any?
        val then = receiver as (() -> Boolean)?
        val onCancel = captured as EditorState
        val oldSnapshot = extra as EditorSnapshot
        val writeResult = value as ClosableSession
        // The snapshot function runs first, whatever then returns.
        snapshot.invoke()
        // A null then counts as true, so the session is closed unless then explicitly returns
        // false.
        if (then?.invoke() != false) {
          writeResult.close()
        }
        // The old snapshot is restored on every path, after any close.
        onCancel.restore(oldSnapshot)
      }
      3 -> {
        val dragState = captured2 as Ref.FloatRef
        val fling = receiver as FlingController
        val scrollScope = captured as e0.k3_2
        val onDelta = extra as (Float) -> Boolean
        val now = value as y.i_2
        // delta is the new value minus the total already consumed. For example, a value of 50 with
        // 30 consumed gives 20.
        val delta = (now.e.value as Number).toFloat() - dragState.element
        if (!e0.d2_2.a(delta)) {
          // remaining is the part of delta that the fling controller did not take. For example,
          // delta 20 with 15 taken leaves 5.
          val remaining = delta - fling.scrollDistance(scrollScope, delta)
          // If e0.d2_2.a returns false for the remainder, the step ends here after now.a(), and
          // delta is not added to the consumed total.
          if (!e0.d2_2.a(remaining)) {
            now.a()
            return Unit
          }
          dragState.element += delta
        }
        // onDelta receives the running total rather than this step's delta, and a true result also
        // calls now.a().
        if (onDelta(dragState.element)) { now.a() }
      }
      4 -> {
        val lifecycleOwner = captured2 as LifecycleOwner
        val viewModel = receiver as WelraTroViewModel
        val firstState = captured as MutableState<*>
        val secondState = extra as MutableState<*>
        (value as DisposableEffectScope).run {
          // The observer is added when the effect enters and removed in the returned onDispose, so
          // each registration has one matching removal. The onDispose result is returned instead
          // of Unit.
          val lifecycleEventHandler = LifecycleEventHandler(viewModel, firstState, secondState, 0)
          lifecycleOwner.lifecycle.addObserver(lifecycleEventHandler)
          return onDispose { lifecycleOwner.lifecycle.removeObserver(lifecycleEventHandler) }
        }
      }
      5 -> {
        val models = captured2 as List<AIImageModelGroup>
        val groupState = receiver as MutableState<Set<Any?>>
        val model = extra as AIImageModel?
        val state = captured as Function1<*, *>
        (value as LazyListScope).run {
          // Every group gets a header item. Its models are added only when the group key is in
          // groupState's set, so a collapsed group contributes one item.
          models.forEach { group ->
            val expanded = groupState.value.contains(group.key)
            // The group_ and model_ prefixes keep a group key and a model id with equal text from
            // producing the same lazy list key.
            item(key = "group_${group.key}") {
              ModelGroupHeader(group, expanded, model, state, groupState)
            }
            if (expanded) group.models.forEachIndexed { index, imageModel ->
              item(key = "model_${imageModel.id}") {
                ModelListItem(imageModel, model, index, group, state)
              }
            }
          }
        }
      }
      6 -> {
        val styles = captured2 as List<GenAIStyleItem>
        val selectedStyle = receiver as GenAIStyleItem?
        val genAiState = extra as GenAiState
        val onStyleClick = captured as Function1<*, *>
        (value as LazyListScope).run {
          // Items are keyed through StyleKeyLambda(5), so per-item state follows that key rather
          // than the list position.
          items(styles, key = StyleKeyLambda(5)) { style ->
            StyleItemCard(style, selectedStyle, genAiState, onStyleClick)
          }
        }
      }
      7 -> {
        val map = captured2 as MapHolder
        val columns = receiver as Function2<*, *, *>
        val setDefault = captured as () -> Unit
        val footer = extra as @Composable () -> Unit
        (value as LazyListScope).run {
          // Categories follow the map's value iteration order. The footer is added once after
          // them, even when there are no categories.
          val categories = map.categories.values.toList()
          items(categories) { category -> CategoryRow(category, columns, setDefault) }
          item { footer() }
        }
      }
      8 -> {
        val dimens = captured2 as ArrayList<Int>?
        val currentSection = receiver as Ref.IntRef
        val stickyHeaderIndexes = captured as List<*>
        val config = extra as MeasureConfig
        val measuredItem = value as LayoutMeasureResult
        // height sums the main-axis size of every entry. For example, two vertical entries packed
        // as (100 shl 32) or 40 and (100 shl 32) or 60 give 100.
        var height = 0
        // Null sizes count as zero entries, so a height of 0 is still recorded.
        val count = measuredItem.sizes?.size() ?: 0
        // Each entry packs width in the high and height in the low 32 bits.
        for (i in 0 until count) {
          val size = if (config.orientation == Orientation.Vertical) {
            (measuredItem.sizes?.get(i) ?: 0L) and 0xffffffffL
          } else {
            (measuredItem.sizes?.get(i) ?: 0L) shr 32
          }
          height += size.toInt()
        }
        // A null dimens skips the recording, but the section counter below still advances.
        dimens?.add(height)
        // The counter stops at stickyHeaderIndexes.size. With 3 headers it goes 0, 1, 2, 3 over
        // successive calls and then stays at 3.
        if (currentSection.element != stickyHeaderIndexes.size) {
          currentSection.element++
        }
      }
      9 -> {
        val models = captured2 as List<AIImageModel>
        val selectedModel = receiver as AIImageModel?
        val groupKey = extra as String?
        val state = captured as Function1<*, *>
        (value as LazyListScope).run {
          // Items are keyed through ModelKeyLambda(2), and groupKey reaches every chip unchanged.
          items(models, key = ModelKeyLambda(2)) { imageModel ->
            ModelChip(imageModel, selectedModel, groupKey, state)
          }
        }
      }
      10 -> {
        val entityList = captured2 as List<Any?>
        val onEntityClick = captured as Function1<*, *>?
        val player = receiver as ExoPlayer?
        val playbackPosition = extra as MutableState<*>
        (value as LazyListScope).run {
          // Items are unkeyed, so their state is tied to position. Every item receives the same
          // player and playback position state.
          items(entityList) { entity ->
            UgcVideoItem(entity, onEntityClick, player, playbackPosition)
          }
        }
      }
      11 -> {
        val videoSizes = captured2 as List<Any?>
        val selectedRatio = receiver as AspectRatio?
        val screen = extra as Screen?
        val onSizeSelect = captured as Function1<*, *>
        (value as LazyListScope).run {
          // Items are unkeyed, and every entry receives the same selected ratio, screen and
          // callback.
          items(videoSizes) { entity ->
            VideoSizeItem(entity, selectedRatio, screen, onSizeSelect)
          }
        }
      }
      12 -> {
        val videoTypes = captured2 as List<GenMivoViaType>
        val selectedType = receiver as GenMivoViaType?
        val genAiState = extra as GenAiState
        val onCategoryClick = captured as Function1<*, *>
        (value as LazyListScope).run {
          // Items are keyed through VideoTypeKeyLambda(3), and all of them share genAiState and
          // the click callback.
          items(videoTypes, key = VideoTypeKeyLambda(3)) { type ->
            VideoTypeItem(type, selectedType, genAiState, onCategoryClick)
          }
        }
      }
      13 -> {
        val fieldState = captured2 as s0.a1_2
        val inputService = receiver as z3.y_2
        val fieldValue = captured as z3.x_2
        val imeOptions = extra as z3.k
        val effectScope = value as DisposableEffectScope
        // Work on entry happens only when fieldState.b() returns true. Otherwise the effect only
        // registers its empty dispose callback.
        if (fieldState.b()) {
          val processor = fieldState.d
          val onValueChange = fieldState.v
          val onImeAction = fieldState.w
          // The ref starts empty and is filled once the session exists, which lets the edit
          // callback built before the session reach it later.
          val sessionRef = Ref.ObjectRef<z3.a0_2>()
          val onEditCommand = EditCommandCallback(processor, onValueChange, sessionRef, 10)
          val platformService = inputService.a
          platformService.a(fieldValue, imeOptions, onEditCommand, onImeAction)
          val session = z3.a0_2(inputService, platformService)
          // The same session is stored in inputService.b, in the ref and in fieldState.e.
          inputService.b.set(session)
          sessionRef.element = session
          fieldState.e = session
        }
        return effectScope.onDispose { }
      }
      14 -> {
        val profileStore = captured2 as ProfileStore
        val mediaUri = receiver as String?
        val genre = captured as String?
        val key = extra as g6.e_2
        val editor = value as g6.b_2
        // If mediaUri matches the stored last value, the count is left alone. The entry is moved
        // into key's set only when findKey returns a non-null key whose a differs from genre.
        if ((n1_2.n(editor, ProfileStore.lastKey, "") as String) == mediaUri) {
          val currentKey = profileStore.findKey(editor, mediaUri)
          if (currentKey != null && currentKey.a != genre) {
            synchronized(profileStore) {
              profileStore.removeValue(editor, mediaUri)
              // The stored set is copied, extended with mediaUri and written back whole under key.
              val values = HashSet(n1_2.n(editor, key, HashSet<String>()) as Collection<*>)
              values.add(mediaUri)
              editor.e(key, values)
            }
          }
        } else {
          val countKey = ProfileStore.countKey
          var currentCount = n1_2.n(editor, countKey, 0L) as Long
          // At the limit, the smallest stored value is dropped from its set first.
          if (currentCount + 1L == 30L) {
            synchronized(profileStore) {
              val end = n1_2.n(editor, countKey, 0L) as Long
              var oldestKeyName = ""
              var oldestSet: Set<*> = HashSet<Any?>()
              var oldest: String? = null
              for (entry in editor.a().entries) {
                val entryValue = entry.value
                if (entryValue is Set<*>) {
                  for (item in entryValue as Set<String>) {
                    // The scan keeps the lexicographically smallest string across all set-valued
                    // entries. On ties the first one found stays, because equal items are skipped.
                    if (oldest != null && oldest.compareTo(item) <= 0) continue
                    oldestKeyName = (entry.key as g6.e_2).a
                    oldest = item
                    oldestSet = entryValue
                  }
                }
              }
              val remaining = HashSet(oldestSet)
              remaining.remove(oldest)
              editor.e(km0.c_2.w(oldestKeyName), remaining)
              // end is read again inside the lock, so the decrement starts from the stored count.
              currentCount = end - 1L
              editor.d(ProfileStore.countKey, currentCount)
            }
          }
          // Adds mediaUri to key's set, stores the incremented count and records mediaUri as the
          // last value.
          val values = HashSet(n1_2.n(editor, key, HashSet<String>()) as Collection<*>)
          values.add(mediaUri)
          editor.e(key, values)
          editor.d(ProfileStore.countKey, currentCount + 1L)
          editor.d(ProfileStore.lastKey, mediaUri)
        }
        // This case returns null, unlike the cases that fall through to Unit.
        return null
      }
      15 -> {
        val isSelected = captured2 as Ref.BooleanRef
        val navigationHandler = receiver as t9.e_2
        val navOptions = captured as o9.v_2
        val extras = extra as Bundle?
        val entry = value as o9.k
        // The flag is set before navigationHandler.a is called, which receives an empty list as
        // its last argument.
        isSelected.element = true
        navigationHandler.a(navOptions, extras, entry, emptyList())
      }
      16 -> {
        val data = captured2 as List<Any?>
        val selectedId = receiver as Long?
        val callback = captured as Function1<*, *>
        val selectedAssets = extra as AspectRatio?
        (value as LazyListScope).run {
          // An unkeyed SeeAllItem always comes first, ahead of the keyed asset rows.
          item { SeeAllItem(selectedId, callback) }
          items(data, key = AssetKeyLambda(13)) { asset ->
            AssetItem(asset, selectedAssets, selectedId, callback)
          }
        }
      }
      17 -> {
        val animation = captured2 as y.c_2
        val state = receiver as y.k
        val onFrame = captured as ((Any?) -> Any?)?
        val running = extra as Ref.BooleanRef
        val scope = value as y.i_2
        y.d_2.s(scope, animation.c)
        val current = scope.e
        val clamped = y.c_2.a(animation, current.value)
        // running is set only when clamping changed the value, and then the new value is written
        // to both animation and state. onFrame runs on both paths.
        if (clamped != current.value) {
          animation.c.r.value = clamped
          state.r.value = clamped
          onFrame?.invoke(animation)
          scope.a()
          running.element = true
        } else onFrame?.invoke(animation)
      }
      else -> {
        val animationState = captured2 as MutableState<State<*>?>
        val transition = receiver as y.g0_2
        val durationScale = captured as Ref.FloatRef
        val receiverScope = extra as CoroutineScope
        val frameTimeNanos = value as Long
        val playTimeSource = animationState.value
        // A non-null play time state overrides the frame time supplied by the caller.
        val timeNanos = if (playTimeSource != null) (playTimeSource.value as Number).toLong() else frameTimeNanos
        val animations = transition.a
        // Restart all animations when first run or when the duration scale changed.
        if (transition.c == Long.MIN_VALUE
            || durationScale.element != y.d_2.n(receiverScope.coroutineContext)) {
          // The start time is reset to this frame, and every animation gets L set so that its own
          // start is taken again on the next timed step.
          transition.c = frameTimeNanos
          val content = animations.g
          val size = animations.y
          for (index in 0 until size) {
            (content[index] as y.e0_2).L = true
          }
          durationScale.element = y.d_2.n(receiverScope.coroutineContext)
        }
        val scale = durationScale.element
        // A zero scale skips timing: each value is set from animation.J.y_3 and L is set, while
        // transition.d is left unchanged.
        if (scale == 0.0F) {
          val content = animations.g
          val size = animations.y
          for (index in 0 until size) {
            val animation = content[index] as y.e0_2
            animation.y_3.value = animation.J.y_3
            animation.L = true
          }
        } else {
          // Elapsed time is divided by the scale. For example, 200,000,000 ns since the start at
          // scale 2 gives 100,000,000 ns.
          val playTimeNanos = ((timeNanos - transition.c) / scale).toLong()
          val content = animations.g
          val size = animations.y
          var isAllFinished = true
          for (index in 0 until size) {
            val animation = content[index] as y.e0_2
            if (!animation.K) {
              animation.N.b.value = false
              // An animation with L set records the current play time as its own start M, so its
              // playTime begins at 0.
              if (animation.L) {
                animation.L = false
                animation.M = playTimeNanos
              }
              val playTime = playTimeNanos - animation.M
              animation.y_3.value = animation.J.g(playTime)
              // Animations whose K is already true are skipped. transition.d ends true when at
              // least one animation still has K false.
              animation.K = animation.J.f(playTime)
            }
            if (!animation.K) {
              isAllFinished = false
            }
          }
          transition.d.value = !isAllFinished
        }
      }
    }
    // Every case that has no return of its own produces Unit.
    return Unit
  }
}
