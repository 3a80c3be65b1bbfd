/*
 * Implements one two-argument function object whose integer case number picks among unrelated
 * behaviours, each working on a single captured value. The behaviours include UI content lambdas
 * driven by a Composer and a changed-flags integer, media clip trimming, navigation after a
 * deletion result and slide reordering. They also cover paste handling, pointer and slider
 * callbacks, form input gating, snapshot change batching, alignment offsets and delimiter search.
 * Each case casts the captured value and both arguments to the types it expects, so the case
 * number and the argument types must match at every call site. There is no shared state between
 * cases beyond what the captured object itself holds.
 */
package app.navgraph

import android.os.Bundle
import auth.AuthFormController
import app.imagegen.effect.ButtonLabelProvider
import clipboard.PasteCallbacks
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.videoeditor.ui.simple.SlidesFragment
import com.lanrovo.videoeditor.ui.video.VideoTrimmerFragment
import com.lanrovo.jalvomex.R
import components.FieldUpdateJob
import components.SliderController
import app.anchor.SliderValueAction
import composables.ComposableLambdas
import content.ProContentLambda
import draw.ClipModifiers
import forms.FormElement
import app.coroutine.BackgroundModifier
import app.ui.lambda.TopBarCloseActionContent
import app.ai.QuaveRioQuality
import app.ai.ModelItem
import geometry.PointerOffset
import graphics.Colors
import graphics.Shapes
import graphics.SolidBrush
import app.support.AppHelpers
import solnevik.ResourceHolder
import images.ImageComposables
import input.FieldValue
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import app.pager.LabelProvider
import lambdas.CaseLambda
import layout.ContentScaling
import layoututil.BoxLayouts
import layoututil.PaddingModifiers
import layoututil.SizeModifiers
import locale.LocaleProvider
import material.ColorPalette
import material.ColorPaletteLocal
import material.SnackbarEntry
import material.TextComposables
import material.TypeScale
import material.TypeScaleLocal
import nav.NavigationController
import node.NodeSetters
import app.subscription.SubscriptionItemUiData
import pointer.PointerChange
import app.imagepreview.PreviewImageScreenViewModel
import app.ui.appbar.ProUiComponents
import app.compose3.ActionFunctionReference
import resources.StringResources
import app.runtime.Composer
import runtime.ComposerMarkers
import runtime.ComposerUpdates
import runtime.RuntimeErrors
import savers.MapSaverFunction
import saving.SaveScope
import app.screens.ScreensKt
import shapes.RoundedShapes
import app.slide.Slide
import snackbar.SnackbarViews
import snapshots.ChangeObserver
import app.editor.state.ResourceSource
import app.editor.state.StringSource
import style.TextAlignment
import app.mivovia.ui2.SubscriptionComposables
import tasks.Launcher
import text.TextCase
import textinput.PasteTargetNode
import app.flow.TextFieldHelper
import texttoimage.screen.TextToImageScreens
import app.templates2.UiUtils
import transfer.PasteContent
import ui.Alignments
import ui.BoxAlignment
import ui.HorizontalAlignment
import ui.ModifierMaterializer
import ui.ModifierRoot
import ui.VerticalAlignment
import unit.IntOffsetValue
import app.ui.density.IntSizeValue
import unit.LayoutDirectionValue
import form.validation.MaxLengthValidation
import vector.CloseCommand
import vector.LineCommand
import vector.MoveCommand
import vector.RelativeLineCommand
import vector.VectorBuilder

/**
 * Two-argument callback shared by many call sites; [caseId] selects the behaviour and
 * [captured] holds the value the selected behaviour works on.
 */
class SwitchLambda(
    val caseId: Int,
    val captured: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Secondary constructor with the captured value first; the middle integer is ignored and never
     * stored.
     */
    constructor(captured: Any?, ignored: Int, caseId: Int) : this(caseId, captured)

    /**
     * Dispatches on caseId; a wrong argument type for the chosen case fails with
     * ClassCastException. Results differ by case: Unit, true, a flattened list, an IntOffsetValue,
     * or an (index, length) pair or null.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val closeItemListener = captured as CloseActionHandler
                val p1 = p1 as Composer
                val p2 = p2 as Int
                // Composable cases render only when skipOrNot accepts the low bits of the changed
                // flags; for example p2 = 2 makes the second test false, and p2 = 3 makes it true;
                // otherwise the group is skipped as a whole.
                if (p1.skipOrNot(p2 and 1, p2 and 3 != 2)) {
                    // The close content is rebuilt only when the handler changed or the remembered
                    // slot still holds the Empty marker, so recompositions with the same handler
                    // reuse one instance.
                    val invalid = p1.changed(closeItemListener)
                    var value = p1.rememberedValue()
                    if (invalid || value === ComposerMarkers.Empty) {
                        value = TopBarCloseActionContent(5, closeItemListener)
                        p1.updateRememberedValue(value)
                    }
                    ScreensKt.SelectionToolbar(value as Function1<*, *>, null, p1, 0)
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val fragment = captured as IntroVideoTrimmerFragment
                val p1 = p1 as Double
                val p2 = p2 as Double
                // The !! throws if the player has no current media entry; the call site must only
                // invoke this once media is loaded.
                val update = fragment.getPlayer().currentMediaEntry()!!
                val builder = update.buildUpon()
                // Multiplying by 1000 gives the millisecond value setStartMs takes; for example p1
                // = 2.5 becomes 2500.0 and then 2500 after rounding.
                val high = p1 * 1000
                builder.clipping.setStartMs(high.roundToLong())
                val high2 = p2 * 1000
                builder.clipping.setEndMs(high2.roundToLong())
                val clippingConfig = builder.build()
                // The seek position is set to the new start before the clipped entry is applied,
                // then the player is prepared and started, so playback restarts from the clip
                // start.
                fragment.seekPositionFlow.updateState(null, p1)
                fragment.getPlayer().setMediaEntry(clippingConfig)
                fragment.getPlayer().prepare()
                fragment.getPlayer().play()
                return Unit
            }
            2 -> {
                val it = captured as NavigationController
                val it3 = p2 as Bundle
                // A missing key yields null, which compares unequal to "SUCCESS", so navigation
                // happens only on an explicit success value.
                val tmp = it3.getString("deletion_status_key")
                val result = tmp == "SUCCESS"
                if (result) {
                    ScreensKt.navigateIfNotCurrent(it, R.id.action_nav_compose_ui)
                }
                return Unit
            }
            3 -> {
                captured as ModelItem
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.skipOrNot(p2 and 1, p2 and 3 != 2)) {
                    val name = captured.name
                    // The model name is drawn with the default text style and the primary text
                    // colour from the current palette.
                    val style = UiUtils.defaultTextStyle(p1.consume(TypeScaleLocal.Current) as TypeScale)
                    TextComposables.Text(
                        name, null, (p1.consume(ColorPaletteLocal.Current) as ColorPalette).textPrimary, null, 0L, null,
                        null, 0L, null, TextAlignment(5), 0L, 0, false, 0, 0, style, p1, 0, 0, 130042
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            4 -> {
                captured as GenAIStyleItem
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.skipOrNot(p2 and 1, p2 and 3 != 2)) {
                    val modifier = SizeModifiers.FillMaxSize
                    val videoPreviewUrl = captured.videoPreviewUrl
                    // The video preview URL is used when present and the thumbnail URL when it is
                    // null.
                    ImageComposables.RemoteImage(
                        modifier, videoPreviewUrl ?: captured.thumbnailUrl, 0f, ContentScaling.Crop,
                        null, null, null, p1, 3078, 244
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val it = captured as SlidesFragment
                val p1 = p1 as Slide
                val p2 = p2 as Int
                val slide = p1
                val targetIndex = p2
                val viewModel = it.getViewModel()
                val context = it.requireContext()
                // Reordering works on a mutable copy of the current slide list and publishes it
                // through updateSlides; nothing happens while the list value is null.
                val state = viewModel.slidesState
                @Suppress("UNCHECKED_CAST")
                val current = state.slides.value as List<Slide>?
                if (current != null) {
                    val slides = current.toMutableList()
                    var index = -1
                    // The loop does not stop early, so index ends as the last position holding an
                    // element equal to slide.
                    slides.forEachIndexed { i, item ->
                        if (item == slide) {
                            index = i
                        }
                    }
                    // Removing before inserting means targetIndex is read against the list without
                    // the moved slide; moving from 0 to 2 in [A, B, C] gives [B, C, A].
                    slides.removeAt(index)
                    slides.add(targetIndex, slide)
                    viewModel.updateSlides(context, state.withSlides(null, slides))
                }
                return Unit
            }
            6 -> {
                captured as PasteTargetNode
                val p1 = p1 as PasteContent
                // The node is prepared and the toolbar hidden before the clipboard is read.
                captured.prepareForPaste()
                captured.toolbarState.hide()
                val clipData = p1.clipData
                var hasText = false
                // The first pass only checks whether any clip item carries text, so a paste of
                // only non-text items leaves pasted as null.
                for (i in 0 until clipData.itemCount) {
                    hasText = hasText || clipData.getItemAt(i).text != null
                }
                val pasted = if (hasText) {
                    val builder = StringBuilder()
                    var appended = false
                    // Text items are joined with a newline between them and items without text are
                    // skipped; items "a", none, "b" give "a\nb".
                    for (i in 0 until clipData.itemCount) {
                        val element = clipData.getItemAt(i).text
                        if (element != null) {
                            if (appended) {
                                builder.append("\n")
                            }
                            builder.append(element)
                            appended = true
                        }
                    }
                    builder.toString()
                } else {
                    null
                }
                // afterPaste runs whether or not any text was found; the field text is replaced
                // only when there is text.
                PasteCallbacks.afterPaste(captured)
                if (pasted != null) {
                    TextFieldHelper.replaceText(captured.textState, pasted, false, 14)
                }
                // Returning true reports the paste as handled even when nothing was inserted.
                return true
            }
            7 -> {
                captured as QuaveRioQuality
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.skipOrNot(p2 and 1, p2 and 3 != 2)) {
                    val label = captured.option.label
                    val style = UiUtils.defaultTextStyle(p1.consume(TypeScaleLocal.Current) as TypeScale)
                    TextComposables.Text(
                        label, null, UiUtils.mutedColor(p1.consume(ColorPaletteLocal.Current) as ColorPalette), null,
                        0L, null, null, 0L, null, TextAlignment(5), 0L, 0, false, 0, 0, style, p1, 0, 0, 130042
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            8 -> {
                captured as Ref.FloatRef
                val p1 = p1 as PointerChange
                val p2 = p2 as Float
                // The change is consumed and the drag amount stored in the shared float holder,
                // which the code that created the holder reads afterwards.
                p1.consume()
                captured.element = p2
                return Unit
            }
            9 -> {
                captured as SliderController
                val from = p1 as Float
                val to = p2 as Float
                // The slider update runs as a coroutine in the controller's scope with the old and
                // new values; the function returns true at once without waiting for it.
                Launcher.launch(captured.getCoroutineScope(), null, null, SliderValueAction(captured, from, to, null), 3)
                return true
            }
            10 -> {
                val subscriptionItemUiData = captured as SubscriptionItemUiData
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.skipOrNot(p2 and 1, p2 and 3 != 2)) {
                    val statusText: String
                    val backgroundColor: Long
                    if (subscriptionItemUiData.isClosed) {
                        // Each branch sits in its own replaceable group with a distinct key, so
                        // switching between closed and open swaps the group contents instead of
                        // reusing slots.
                        p1.startReplaceableGroup(689344803)
                        statusText = StringResources.stringResource(R.string.subscriptions_status_closed, p1)
                        backgroundColor = (p1.consume(ColorPaletteLocal.Current) as ColorPalette).statusClosed
                        p1.endReplaceableGroup(false)
                    } else {
                        p1.startReplaceableGroup(689495649)
                        statusText = StringResources.stringResource(R.string.subscriptions_status_open, p1)
                        backgroundColor = (p1.consume(ColorPaletteLocal.Current) as ColorPalette).statusOpen
                        p1.endReplaceableGroup(false)
                    }
                    // The badge background is clipped to a rounded shape before the status colour
                    // is painted, so the colour follows the rounded outline.
                    val modifier = BackgroundModifier.background(
                        ClipModifiers.clip(ModifierRoot.Instance, RoundedShapes.rounded(28)),
                        backgroundColor,
                        Shapes.Rectangle
                    )
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.Centered, false)
                    // The key hash, local map and materialized modifier are read before the node
                    // is started, then written into the node by the setters below.
                    val keyHash = p1.compoundKeyHash.hashCode()
                    val localMap = p1.currentCompositionLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, p1)
                    val factory = NodeSetters.Constructor
                    // Emits the box layout node that hosts the status text
                    p1.startReusableNode()
                    // A new node is created only while the composer is inserting; on recomposition
                    // the existing node is reused and only its properties are updated.
                    if (p1.inserting) {
                        p1.createNode(factory)
                    } else {
                        p1.useNode()
                    }
                    // The measure policy, composition locals, key hash, deferred updates and
                    // modifier are applied in this order to the emitted node.
                    ComposerUpdates.set(NodeSetters.SetMeasurePolicy, measurePolicy, p1)
                    ComposerUpdates.set(NodeSetters.SetResolvedCompositionLocals, localMap, p1)
                    ComposerUpdates.setCompositeKeyHash(p1, keyHash, NodeSetters.SetCompositeKeyHash)
                    ComposerUpdates.applyUpdate(p1, NodeSetters.SetDeferredUpdates)
                    ComposerUpdates.set(NodeSetters.SetModifier, materialized, p1)
                    // Horizontal padding of 12 is applied around the status text so it does not
                    // touch the rounded edges.
                    val textModifier = PaddingModifiers.paddingSymmetric(ModifierRoot.Instance, 12f, 4)
                    val style = (p1.consume(TypeScaleLocal.Current) as TypeScale).body
                    TextComposables.Text(
                        statusText, textModifier, (p1.consume(ColorPaletteLocal.Current) as ColorPalette).statusText,
                        null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, style, p1, 0, 0, 131064
                    )
                    // Closes the group opened around the emitted box node together with its text
                    // child.
                    p1.endReplaceableGroup(true)
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            11 -> {
                captured as ArrayList<*>
                val p1 = p1 as Composer
                // Unlike most composable cases this one has no skip check and always calls
                // FeatureList with the captured list.
                SubscriptionComposables.FeatureList(ComposerUpdates.updateChangedFlags(1), captured, p1)
                return Unit
            }
            12 -> {
                captured as MapSaverFunction
                val p1 = p1 as SaveScope
                // The captured saver produces a map, which is flattened into one list of
                // alternating keys and values; {a=1, b=2} becomes [a, 1, b, 2] in the map's
                // iteration order.
                val it = captured.invoke(p1, p2) as Map<*, *>
                val destination = ArrayList<Any?>()
                for (entry in it.entries) {
                    destination.add(entry.key)
                    destination.add(entry.value)
                }
                return destination
            }
            13 -> {
                captured as ResourceHolder
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.skipOrNot(p2 and 1, p2 and 3 != 2)) {
                    // The resource id is resolved to a string during composition and drawn with
                    // the body style and TextAlignment(3).
                    val label = StringResources.stringResource(captured.textRes, p1)
                    val style = (p1.consume(TypeScaleLocal.Current) as TypeScale).body
                    TextComposables.Text(
                        label, null, 0L, null, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, style,
                        p1, 0, 0, 130046
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            14 -> {
                captured as StringSource
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.skipOrNot(p2 and 1, p2 and 3 != 2)) {
                    // Vertical padding of 8 is placed above and below the caption text.
                    val modifier = PaddingModifiers.paddingSymmetricDefault(ModifierRoot.Instance, 0f, 8f, 1)
                    TextComposables.Text(
                        StringResources.stringResource(captured.textRes(), p1), modifier, 0L, null, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, (p1.consume(TypeScaleLocal.Current) as TypeScale).caption,
                        p1, 48, 0, 131068
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            15 -> {
                captured as AuthFormController
                val p1 = p1 as FormElement
                val p2 = p2 as FieldValue
                // Only the first MaxLengthValidation on the element is used; elements without one
                // accept input of any length.
                val maxLength = p1.validations.firstOrNull { it is MaxLengthValidation } as? MaxLengthValidation
                // Input longer than the limit is dropped without launching the update; with a
                // limit of 10, a value of 11 characters is ignored and a value of 10 is kept.
                if (maxLength == null || p2.annotated.text.length <= maxLength.maxLength) {
                    val field = p1.field
                    Launcher.launch(captured.coroutineScope, null, null, FieldUpdateJob(captured, field, p2, null), 3)
                }
                return Unit
            }
            16 -> {
                captured as Ref.LongRef
                val p1 = p1 as PointerChange
                // As in case 8 the change is consumed, but here the packed offset value is stored
                // in a long holder instead of a float.
                val p2 = p2 as PointerOffset
                p1.consume()
                captured.element = p2.packedValue
                return Unit
            }
            17 -> {
                captured as ChangeObserver
                val p1 = p1 as Set<*>
                // pending holds null, one Set, or a List of Sets, so several notifications that
                // arrive before draining are batched.
                val pending = captured.pendingChanges
                while (true) {
                    val oldValue = pending.get()
                    // The new batch is derived from the old one; null plus B gives B, A plus B
                    // gives [A, B], and [A, B] plus C gives [A, B, C].
                    val newValue: Collection<*> = when (oldValue) {
                        null -> p1
                        is Set<*> -> listOf(oldValue, p1)
                        is List<*> -> oldValue + listOf(p1)
                        else -> RuntimeErrors.fail("Unexpected notification")
                    }
                    // compareAndSet publishes the batch only if no other thread replaced the value
                    // in between; if the stored value changed, the outer loop rebuilds the batch
                    // from the fresh value.
                    do {
                        if (pending.compareAndSet(oldValue, newValue)) {
                            // When drainChanges returns true, a CaseLambda for the observer is
                            // handed to the executor; in every successful case the function
                            // returns after one publish.
                            if (captured.drainChanges()) {
                                captured.onChangedExecutor.invoke(CaseLambda(8, captured))
                            }
                            return Unit
                        }
                    } while (pending.get() === oldValue)
                }
            }
            18 -> {
                captured as SnackbarEntry
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.skipOrNot(p2 and 1, p2 and 3 != 2)) {
                    // Horizontal padding of 16 is applied on both sides of the snackbar.
                    val modifier = PaddingModifiers.paddingSymmetricDefault(ModifierRoot.Instance, 0f, 16f, 1)
                    val message = captured.visuals.message
                    val iconTint = (p1.consume(ColorPaletteLocal.Current) as ColorPalette).iconTint
                    val style = (p1.consume(TypeScaleLocal.Current) as TypeScale).body
                    // The icon is kept in a static slot on StringResources, so the vector path
                    // below is built only on first use and shared after that.
                    var icon = StringResources.doneIcon
                    if (icon == null) {
                        // Builds the check-mark icon once and caches it
                        val builder = VectorBuilder("Filled.Done", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val brush = SolidBrush(Colors.Black)
                        // The path commands form one closed outline on a 24 by 24 viewport, filled
                        // with a solid black brush.
                        val nodes = ArrayList<Any>(32)
                        nodes.add(MoveCommand(9f, 16.2f))
                        nodes.add(LineCommand(4.8f, 12f))
                        nodes.add(RelativeLineCommand(-1.4f, 1.4f))
                        nodes.add(LineCommand(9f, 19f))
                        nodes.add(LineCommand(21f, 7f))
                        nodes.add(RelativeLineCommand(-1.4f, -1.4f))
                        nodes.add(LineCommand(9f, 16.2f))
                        nodes.add(CloseCommand.Instance)
                        VectorBuilder.addPath(builder, nodes, 0, brush, 1f, null, 1f, 1f, 0, 2, 1f)
                        icon = builder.build()
                        StringResources.doneIcon = icon
                    }
                    // The snackbar is drawn with the message, the cached icon and the icon tint
                    // from the current palette.
                    SnackbarViews.Snackbar(modifier, message, icon, iconTint, style, 0, 0L, 0f, null, null, p1, 6, 992)
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                captured as CaseLambda
                val p1 = p1 as Composer
                // The captured content lambda is passed on to AppHelpers.Content without a skip
                // check.
                AppHelpers.Content(captured, p1, ComposerUpdates.updateChangedFlags(1))
                return Unit
            }
            20 -> {
                captured as ActionFunctionReference
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.skipOrNot(p2 and 1, p2 and 3 != 2)) {
                    ProUiComponents.Header(
                        PaddingModifiers.paddingEach(ModifierRoot.Instance, 0f, 0f, 8f, 0f, 11),
                        StringResources.stringResource(R.string.ai_video_generator, p1),
                        ComposableLambdas.remember(-336192766, ProContentLambda(captured, 1), p1),
                        p1,
                        390
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            21 -> {
                captured as ResourceSource
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.skipOrNot(p2 and 1, p2 and 3 != 2)) {
                    val modifier = PaddingModifiers.paddingSymmetricDefault(ModifierRoot.Instance, 0f, 8f, 1)
                    TextComposables.Text(
                        StringResources.stringResource(captured.textRes(), p1), modifier, 0L, null, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, (p1.consume(TypeScaleLocal.Current) as TypeScale).caption,
                        p1, 48, 0, 131068
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            22 -> {
                captured as HorizontalAlignment
                val p1 = p1 as IntSizeValue
                val p2 = p2 as LayoutDirectionValue
                // The width is the high 32 bits of the packed size; a size of 100 by 40 is (100
                // shl 32) or 40, and shifting right by 32 gives 100, which is aligned within a
                // space starting at 0.
                val x = captured.align(0, (p1.packedValue shr 32).toInt(), p2)
                // Packs (x, 0) into a single offset value
                val packed = (x.toLong() shl 32) or (0L and 0xFFFFFFFFL)
                return IntOffsetValue(packed)
            }
            23 -> {
                captured as VerticalAlignment
                val p1 = p1 as IntSizeValue
                // The height is the low 32 bits of the packed size; for the size 100 by 40 this
                // gives 40.
                val y = captured.align(0, (p1.packedValue and 0xFFFFFFFFL).toInt())
                // Packs (0, y) into a single offset value
                val packed2 = (0L shl 32) or (y.toLong() and 0xFFFFFFFFL)
                return IntOffsetValue(packed2)
            }
            24 -> {
                captured as BoxAlignment
                val p1 = p1 as IntSizeValue
                val p2 = p2 as LayoutDirectionValue
                // The box alignment takes the whole packed size and returns a packed offset
                // directly, so no unpacking is needed.
                val offset = captured.align(0L, p1.packedValue, p2)
                return IntOffsetValue(offset)
            }
            25 -> {
                captured as LabelProvider
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.skipOrNot(p2 and 1, p2 and 3 != 2)) {
                    val label = StringResources.stringResource(captured.labelRes, p1)
                    val style = (p1.consume(TypeScaleLocal.Current) as TypeScale).body
                    TextComposables.Text(
                        label, null, 0L, null, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, style,
                        p1, 0, 0, 130046
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            26 -> {
                captured as ButtonLabelProvider
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.skipOrNot(p2 and 1, p2 and 3 != 2)) {
                    // The label is lowercased first so that capitalize with the first current
                    // locale decides the only casing left in the final text.
                    val lower = StringResources.stringResource(captured.labelRes, p1).lowercase()
                    val label = TextCase.capitalize(lower, LocaleProvider.Instance.current().first())
                    val style = (p1.consume(TypeScaleLocal.Current) as TypeScale).body
                    TextComposables.Text(
                        label, null, 0L, null, 0L, null, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, style,
                        p1, 0, 0, 130046
                    )
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            27 -> {
                val it = captured as VideoTrimmerFragment
                val p1 = p1 as Double
                val p2 = p2 as Double
                val update = it.getPlayer().currentMediaEntry()!!
                val builder = update.buildUpon()
                val high = p1 * 1000
                builder.clipping.setStartMs(high.roundToLong())
                val high2 = p2 * 1000
                builder.clipping.setEndMs(high2.roundToLong())
                val item = builder.build()
                // The seek position is set to the new start before the clipped entry is applied
                // and playback is restarted, the same sequence as case 1.
                it.seekPositionFlow.updateState(null, p1)
                it.getPlayer().setMediaEntry(item)
                it.getPlayer().prepare()
                it.getPlayer().play()
                return Unit
            }
            28 -> {
                captured as PreviewImageScreenViewModel
                val p1 = p1 as Composer
                val p2 = p2 as Int
                if (p1.skipOrNot(p2 and 1, p2 and 3 != 2)) {
                    // Each callback is a remembered function reference to a view model method,
                    // rebuilt only when the view model changed or the slot is still the Empty
                    // marker.
                    val changed = p1.changed(captured)
                    var onBack = p1.rememberedValue()
                    if (changed || onBack === ComposerMarkers.Empty) {
                        onBack = ActionFunctionReference(
                            0, captured, PreviewImageScreenViewModel::class.java, "popBackStack",
                            "popBackStack()Lkotlinx/coroutines/Job;", 8, 25
                        )
                        p1.updateRememberedValue(onBack)
                    }
                    // The back action is cast once here, while the options action is cast at the
                    // call below.
                    val onBackAction = onBack as Function0<*>
                    val changed2 = p1.changed(captured)
                    var onOptions = p1.rememberedValue()
                    if (changed2 || onOptions === ComposerMarkers.Empty) {
                        val functionReference = ActionFunctionReference(
                            0, captured, PreviewImageScreenViewModel::class.java, "showOptionsBottomSheet",
                            "showOptionsBottomSheet()Lkotlinx/coroutines/Job;", 8, 26
                        )
                        p1.updateRememberedValue(functionReference)
                        onOptions = functionReference
                    }
                    // The options callback is passed before the back callback, in the order
                    // PreviewScreen declares them.
                    TextToImageScreens.PreviewScreen(null, onOptions as Function0<*>, onBackAction, p1, 0)
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val delimiters = captured as List<String>
                val p1 = p1 as CharSequence
                val p2 = p2 as Int
                // Finds the first delimiter at or after the start index, as (index, delimiter)
                val match: Pair<Int, String>? = if (delimiters.size == 1) {
                    val delimiter = delimiters.single()
                    val index = p1.indexOf(delimiter, p2, false)
                    if (index >= 0) index to delimiter else null
                } else {
                    // A negative start index is raised to 0, and the range reaches p1.length so an
                    // empty delimiter can match at the end of the text.
                    val indices = p2.coerceAtLeast(0)..p1.length
                    var found: Pair<Int, String>? = null
                    if (p1 is String) {
                        for (index in indices) {
                            // At each position the first delimiter in list order that matches
                            // wins, so with ["ab", "a"] the text "abc" matches "ab" at 0 and not
                            // "a".
                            val delimiter = delimiters.firstOrNull { it.regionMatches(0, p1, index, it.length, false) }
                            if (delimiter != null) {
                                found = index to delimiter
                                break
                            }
                        }
                    } else {
                        for (index in indices) {
                            val delimiter = delimiters.firstOrNull { it.regionMatches(0, p1, index, it.length, false) }
                            if (delimiter != null) {
                                found = index to delimiter
                                break
                            }
                        }
                    }
                    found
                }
                // The result is the match index paired with the delimiter's length; delimiters
                // [",", ";"], text "a;b,c" and start 0 give (1, 1), and no match gives null.
                return match?.let { it.first to it.second.length }
            }
        }
    }
}
