/*
 * Renders a video generation UI through composer-driven functions (model selectors, a scaffolded
 * form, before/after comparison layers, a vertical pager, a navigation host and an animated
 * banner) and adds unrelated static helpers for exceptions, charsets, text measurement caching,
 * navigation options, cue text sizes and atomic field updates. Every composable function follows
 * one protocol: it opens a restart group, folds per-parameter change bits into a dirty mask, then
 * either runs its body or skips to the group end, and finally closes the group and stores a
 * restart block built from its arguments. imageModelSelector and videoModelSelector both delegate
 * to modelSelector, and videoGenerationForm calls videoModelSelector as one of its sections.
 * Remembered values are read and written in a fixed call order, so each function's sequence of
 * rememberedValue calls is part of how it works.
 */
package app.caldaza

import aimodels.AiModel
import aimodels.ImageModel
import aimodels.VideoModel
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.RelativeSizeSpan
import animation.AnimatedContents
import aspectratio.AspectRatioSection
import backhandler.BackOwners
import bannerlambdas.BannerContent
import banners.BannerInfo
import basics.ValuePair
import beforeafter.ComparisonMode
import beforeafter.ComparisonRestart
import beforeafter.ImageLayer
import beforeafter.LayersRestart
import beforeafter.SliderContent
import callbacks.Action
import callbacks.BinaryCallback
import callbacks.ContentSlot
import callbacks.UnaryCallback
import charsets.DefaultCharsets
import com.google.android.gms.internal.play_billing.l0_2
import com.lanrovo.redwood.media.myaimedia.navigation.MyAIMediaMainRoute
import com.lanrovo.jalvomex.R
import composablelambda.ComposableContent
import composablelambda.ComposableContents
import composablelambda.RestartBlock
import concurrency.CoroutineScope
import cues.CueBuilder
import fonts.FontResolver
import formblocks.GenerationFormRestart
import generationform.FormContent
import generationscreen.ScreenRestart
import geometry.Sizes
import gestures.FlingBehavior
import gestures.Orientation
import graphics.GraphicsContext
import helpers.Helpers
import helpers.Store
import http.MediaType
import java.io.PrintWriter
import java.io.StringWriter
import java.nio.charset.Charset
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import jdkreflect.SuppressedAccess
import jdkversion.PlatformVersion
import keyhash.KeyHashes
import labels.InfoRows
import lazylayout.LazyLayouts
import lazylayout.LazyMeasurePolicy
import lazylist.ListStates
import lazylist.ValueReference
import layout.Arrangements
import layout.BoxPolicies
import layout.Columns
import layout.ContentPadding
import layout.Sizing
import layout.Spacing
import listlambdas.StateReader
import lists.ListLookup
import liststate.ListStateDerivations
import locals.Locals
import material.BottomBarContent
import material.ColorLocals
import material.ColorScheme
import material.Scaffolds
import material.Texts
import app.ui6.Typography
import material.TypographyLocals
import mediaargs.StartArguments
import mediarestarts.MyMediaRestart
import mediaroutes.MyMediaGraph
import modelselector.CollapseOnScrollEffect
import modelselector.ImageSelectorRestart
import modelselector.ModelListContent
import modelselector.ModelSelectorRestart
import modelselector.ScrollToSelectedEffect
import modelselector.VideoSelectorRestart
import modifiers.Alignments
import modifiers.Modifier
import modifiers.ModifierMaterializer
import modifiers.ModifierRoot
import navigation.NavOptions
import navigation.NavOptionsBuilder
import navigation.Navigator
import options.OptionSection
import pager.PageSize
import pager.PagerBeyondBoundsState
import pager.PagerMeasurePolicy
import pager.PagerRestartBlock
import pager.PagerSemanticState
import pager.PagerState
import pagerlambdas.ItemProviderFactory
import paint.ColorValue
import parentscreen.ParentViewModel
import prompt.PromptSection
import quality.QualityComponents
import references.ReferenceMediaSection
import reflection.PropertyGetter
import resources.Strings
import app.runtime.Composer
import runtime.ComposerConstants
import runtime.MutableState
import runtime.RuntimeOps
import runtime.RuntimeToken
import runtime.State
import saveable.Saveables
import scrolling.OverscrollEffect
import scrolling.ScrollModifiers
import slotlambdas.SlotContent
import storelambdas.EntryTransform
import support.SharedHolder
import textcache.TextMeasureCache
import textformat.TextAlignment
import textstyle.TextStyle
import textstyle.TextStyles
import uinode.NodeUpdaters
import app.ui.density.Density
import units.DpSizeValue
import app.ui.density.LayoutDirection
import units.SimpleDensity
import unnamed.InitialStateFactory
import videogeneration.VideoGenerationState
import widgets.Widgets

/**
 * Holds no instance state. Every entry point lives in the companion as a JvmStatic function, and
 * subclasses only supply execute.
 */
abstract class VideoGenerationUi {

    constructor()

    /**
     * The value argument is not stored, so both constructors leave the object in the same state.
     */
    constructor(value: Int)

    /**
     * Subclasses define the work. Nothing in this class calls it.
     */
    abstract fun execute()

    companion object {

        // Stays null until ensureSharedHolder runs. As a JvmField it is also read and written
        // directly from Java as a static field.
        @JvmField
        var sharedHolder: SharedHolder? = null

        // Wraps modelSelector for image models and adds an optional image count. Each parameter
        // owns a slot in dirty: the higher bit (32 for model, 256 for models, 2048 for the count,
        // 16384 for the callback) means changed, and the lower bit means unchanged. A slot the
        // caller already filled in changed is kept as given and is not compared again. Bit 8 of
        // defaults marks the count as defaulted, which forces its slot to 0xc00 and passes null on
        // to modelSelector.
        @JvmStatic
        fun imageModelSelector(
            modifier: Modifier?,
            model: ImageModel?,
            models: List<AiModel>?,
            imageCount: Int?,
            onModelSelected: UnaryCallback,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(1950136644)
            // Or-ing in 6 fills the modifier slot with both bits, so the modifier argument is
            // never compared. The executing branch passes ModifierRoot.instance instead of reading
            // it.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(model)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(models)) 256 else 128)
            }
            // The defaults bit wins over any caller-provided count bits. A defaulted count is
            // treated as settled and becomes null in the body, even if imageCount holds a value.
            val countDefaulted = defaults and 8
            if (countDefaulted != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(imageCount)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onModelSelected)) 16384 else 8192)
            }
            val usedModifier: Modifier?
            val usedCount: Int?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                if (countDefaulted != 0) {
                    usedCount = null
                } else {
                    usedCount = imageCount
                }
                // Clearing bit 0 keeps this call's own flag out of modelSelector. modelSelector
                // reads model, models, count and callback at the same slots (0x30, 0x180, 0xc00,
                // 0x6000), so the rest of the mask is passed through unchanged.
                val flags = 0xfffe and dirty
                val root = ModifierRoot.instance
                modelSelector(root, model, models, usedCount, onModelSelected, composer, flags)
                usedModifier = root
            } else {
                // On skip, the incoming modifier and count are kept so that the restart block
                // replays what the caller passed rather than the substituted values.
                composer.skipToGroupEnd()
                usedModifier = modifier
                usedCount = imageCount
            }
            val scope = composer.endRestartGroup()
            // When the composer returns a scope, its block receives the same arguments plus the
            // original changed and defaults masks. This lets a later recomposition call this
            // function again with identical inputs.
            if (scope != null) {
                scope.block = ImageSelectorRestart(usedModifier, model, models, usedCount, onModelSelected, changed, defaults, 0)
            }
        }

        // Draws a titled, collapsible model list inside a column spaced 6 apart, followed by an
        // optional image-count row. It keeps the selected index, an expanded flag, a scrolled flag
        // and two effects in remembered slots. The list state starts at the selected model's
        // position.
        @JvmStatic
        fun modelSelector(
            modifier: Modifier?,
            selectedModel: AiModel?,
            models: List<AiModel>?,
            imageCount: Int?,
            onModelSelected: UnaryCallback?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(164401465)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // For the model slot, bit 0x40 set by the caller switches the test from changed to
                // changedInstance.
                dirty = dirty or (if (if ((changed and 0x40) == 0) composer.changed(selectedModel) else composer.changedInstance(selectedModel)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(models)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(imageCount)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(onModelSelected)) 16384 else 8192)
            }
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // modelChanged is 1 when the model slot reads exactly 32, or when 0x40 is set and
                // changed(selectedModel) reports a difference. Otherwise the remembered index is
                // reused. Example: a slot of 16 without 0x40 gives 0, so no lookup runs.
                val modelChanged = if ((dirty and 0x70) != 32 && ((dirty and 0x40) == 0 || !composer.changed(selectedModel))) 0 else 1
                // The remembered slots are consumed in call order. Reordering these
                // read-and-update blocks would hand each one another block's stored value, because
                // they all compare against the same empty sentinel.
                var initialIndex = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (modelChanged != 0 || initialIndex === empty) {
                    initialIndex = ListLookup.indexOfItem(models, selectedModel)
                    composer.updateRememberedValue(initialIndex)
                }
                // The lookup result may be null. The list state then starts at 0, while the scroll
                // effect below still receives the null index.
                val selectedIndex = initialIndex as Int?
                val listState = ListStates.remember(selectedIndex ?: 0, 2, composer)
                // With an empty input array, no argument change resets the saveable value. Its
                // initial value comes from InitialStateFactory(4), which is itself remembered once
                // in the preceding slot.
                val noInputs = arrayOfNulls<Any>(0)
                var expandedFactory = composer.rememberedValue()
                if (expandedFactory === empty) {
                    expandedFactory = InitialStateFactory(4)
                    composer.updateRememberedValue(expandedFactory)
                }
                val expanded = Saveables.rememberSaveable(noInputs, expandedFactory as Action, composer, 48) as MutableState
                var scrolledState = composer.rememberedValue()
                if (scrolledState === empty) {
                    // Built only on the first composition, from the list state that existed then.
                    scrolledState = ListStateDerivations.scrolledState(listState)
                    composer.updateRememberedValue(scrolledState)
                }
                val isScrolled = scrolledState as State
                // Kotlin's or on Booleans evaluates both sides, so both changed calls always run
                // and the composer sees the same number of comparisons every time.
                val indexChanged = composer.changed(selectedIndex) or composer.changed(listState)
                var scrollEffect = composer.rememberedValue()
                if (indexChanged || scrollEffect === empty) {
                    scrollEffect = ScrollToSelectedEffect(selectedIndex, listState, null, 0)
                    composer.updateRememberedValue(scrollEffect)
                }
                // The scroll effect object is rebuilt when the index or list state changes, and it
                // is launched with selectedIndex as its key.
                RuntimeOps.launchedEffect(scrollEffect as BinaryCallback, selectedIndex, composer)
                // Reading the derived value here makes the current scrolled flag the key of the
                // collapse effect below.
                val scrolled = isScrolled.value as Boolean
                val expandedChanged = composer.changed(expanded)
                var collapseEffect = composer.rememberedValue()
                if (expandedChanged || collapseEffect === empty) {
                    collapseEffect = CollapseOnScrollEffect(isScrolled, expanded, null, 0)
                    composer.updateRememberedValue(collapseEffect)
                }
                // The collapse effect receives both the scrolled state and the expanded state, and
                // it is keyed on the scrolled boolean read just above.
                RuntimeOps.launchedEffect(collapseEffect as BinaryCallback, scrolled, composer)
                val columnPolicy = Columns.measurePolicy(Arrangements.spacedBy(6f), Alignments.columnAlignment, composer, 6)
                // Emit the column node and apply its policy, locals, key hash and modifier.
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(modifier, composer)
                val nodeFactory = NodeUpdaters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeOps.setNode(NodeUpdaters.setMeasurePolicy, columnPolicy, composer)
                RuntimeOps.setNode(NodeUpdaters.setLocalMap, localMap, composer)
                RuntimeOps.setKeyHash(composer, keyHash, NodeUpdaters.setKeyHash)
                RuntimeOps.applyInit(composer, NodeUpdaters.initNode)
                RuntimeOps.setNode(NodeUpdaters.setModifier, materialized, composer)
                val horizontalPadding = 16f
                val root = ModifierRoot.instance
                val titleModifier = Spacing.paddingHorizontal(root, horizontalPadding, 0.0f, 2)
                val title = Strings.stringResource(R.string.text_to_image_title_model, composer)
                val typographyLocal = TypographyLocals.typography
                val titleStyle = (composer.consume(typographyLocal) as Typography).titleStyle
                val colorsLocal = ColorLocals.colors
                // The title takes its color from the scheme's titleText and its style from the
                // typography's titleStyle. Both come from composition locals consumed at this
                // point.
                Texts.text(
                    title, titleModifier, (composer.consume(colorsLocal) as ColorScheme).titleText, null, 0L, null, null, 0L,
                    null, TextAlignment(5), 0L, 0, false, 0, 0, titleStyle, composer, 48, 0, 130040
                )
                // The list fills the width at a height of 54. Its content lambda is remembered
                // under a fixed key and captures dirty, so the list content receives the same
                // change bits this function computed.
                Widgets.collapsibleList(
                    Sizing.height(Sizing.fillWidth, 54f, 0.0f, 2), 0L, expanded.value as Boolean?,
                    ComposableContents.remember(815497071, ModelListContent(models, listState, selectedModel, onModelSelected, dirty), composer),
                    composer, 3078
                )
                // The two branches use different replace-group keys. When imageCount switches
                // between null and a value, the count row's slots are therefore not matched
                // against the empty branch.
                if (imageCount == null) {
                    composer.startReplaceGroup(-16469601)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-16469600)
                    val countModifier = Spacing.paddingHorizontal(root, horizontalPadding, 0.0f, 2)
                    // The count is passed as the only format argument of ai_tools_image_count.
                    val countText = Strings.stringResourceWithArgs(R.string.ai_tools_image_count, arrayOf<Any?>(imageCount), composer)
                    val countColor = Helpers.secondaryTextColor(composer.consume(colorsLocal) as ColorScheme)
                    val typography = composer.consume(typographyLocal) as Typography
                    val captionStyle = typography.captionStyle
                    // The secondary text color is computed twice from the scheme and passed in two
                    // argument positions. The label uses captionStyle.
                    InfoRows.labeledRow(
                        countModifier, countText, Helpers.infoIcon(), countColor, captionStyle, 0,
                        Helpers.secondaryTextColor(composer.consume(colorsLocal) as ColorScheme), horizontalPadding, null, null,
                        composer, 12582918, 800
                    )
                    composer.end(false)
                }
                // end(true) closes the column node opened by startReusableNode. Each replace group
                // has already been closed inside its branch.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ModelSelectorRestart(modifier, selectedModel, models, imageCount, onModelSelected, changed, 0)
            }
        }

        // Uses modelSelector for video models without a count. Bit 1 of defaults selects
        // ModifierRoot.instance in place of the modifier argument, and the count slot is always
        // filled because null is passed for it.
        @JvmStatic
        fun videoModelSelector(
            modifier: Modifier?,
            model: VideoModel?,
            models: List<AiModel>?,
            onModelSelected: UnaryCallback,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(-995902140)
            val modifierDefaulted = defaults and 1
            var dirty: Int
            // A defaulted modifier is marked settled with 6, so it is never compared.
            if (modifierDefaulted != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(model)) 32 else 16)
            }
            // Besides the models slot, 0xc00 fills the count slot so that modelSelector does not
            // compare the null count it receives.
            var flags = (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(models)) 256 else 128) else dirty) or 0xc00
            if ((changed and 0x6000) == 0) {
                flags = flags or (if (composer.changedInstance(onModelSelected)) 16384 else 8192)
            }
            val usedModifier: Modifier?
            if (composer.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
                if (modifierDefaulted != 0) {
                    usedModifier = ModifierRoot.instance
                } else {
                    usedModifier = modifier
                }
                // Example: a changed callback sets 16384 and keeps bit 0 clear, so modelSelector
                // receives the callback slot as changed and recomputes accordingly.
                modelSelector(usedModifier, model, models, null, onModelSelected, composer, 0xfffe and flags)
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = VideoSelectorRestart(usedModifier, model, models, onModelSelected, changed, defaults, 0)
            }
        }

        // Lays out a scaffold whose bottom bar gets the state, the generate click and the
        // fast-track callback, and whose body is built by FormContent from the state and the form
        // callbacks. Unlike the selectors, every slot is compared here whatever the caller set in
        // changed. The modifier argument is not read in the executing branch.
        @JvmStatic
        fun videoGenerationScreen(
            modifier: Modifier?,
            state: VideoGenerationState,
            onAddMediaClick: Action,
            removeReferenceMedia: UnaryCallback,
            generateVideoClick: Action,
            onPromptInputValueChange: UnaryCallback,
            onModelSelected: UnaryCallback,
            onAspectRatioSelected: UnaryCallback,
            onOptionSelected: UnaryCallback,
            onQualitySelected: UnaryCallback,
            onFastTrackEnabledChange: UnaryCallback,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-600292809)
            // The modifier slot is forced to 6. State and nine callbacks fill the slots from 0x30
            // to 0x30000000, using up the 32-bit mask, so the fast-track callback gets its own
            // mask, dirty1.
            val dirty = changed or 6 or (if (composer.changed(state)) 32 else 16) or (if (composer.changedInstance(onAddMediaClick)) 256 else 128) or
                (if (composer.changedInstance(removeReferenceMedia)) 2048 else 1024) or (if (composer.changedInstance(generateVideoClick)) 16384 else 8192) or
                (if (composer.changedInstance(onPromptInputValueChange)) 131072 else 65536) or (if (composer.changedInstance(onModelSelected)) 1048576 else 524288) or
                (if (composer.changedInstance(onAspectRatioSelected)) 8388608 else 4194304) or (if (composer.changedInstance(onOptionSelected)) 67108864 else 33554432) or
                (if (composer.changedInstance(onQualitySelected)) 536870912 else 268435456)
            // dirty1 holds only the fast-track slot: 4 when the callback instance changed, 2 when
            // it did not.
            val dirty1 = if (composer.changedInstance(onFastTrackEnabledChange)) 4 else 2
            val usedModifier: Modifier?
            if (composer.shouldExecute(dirty and 1, (0x12492493 and dirty) != 306783378 || (dirty1 and 3) != 2)) {
                val insets = Spacing.noInsets
                // Both content lambdas are remembered under fixed keys with the current state and
                // callbacks. The scaffold receives them together with empty insets.
                val bottomBar = ComposableContents.remember(1374560700, BottomBarContent(state, generateVideoClick, onFastTrackEnabledChange, 6), composer)
                val content = ComposableContents.remember(
                    1863998470,
                    FormContent(
                        state, onAddMediaClick, removeReferenceMedia, onPromptInputValueChange, onModelSelected,
                        onAspectRatioSelected, onOptionSelected, onQualitySelected
                    ), composer
                )
                val root = ModifierRoot.instance
                Scaffolds.scaffold(root, null, bottomBar, null, null, 0, 0L, 0L, insets, content, composer, 805306758, 250)
                usedModifier = root
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
            }
            // On skip, the caller's modifier goes into the restart block. After execution, the
            // root modifier that was used goes into it instead.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ScreenRestart(
                    usedModifier, state, onAddMediaClick, removeReferenceMedia, generateVideoClick,
                    onPromptInputValueChange, onModelSelected, onAspectRatioSelected, onOptionSelected,
                    onQualitySelected, onFastTrackEnabledChange, changed
                )
            }
        }

        // Builds the scrollable form column: reference media, prompt, video model selector, then
        // option, quality and aspect-ratio sections that appear only when their lists are
        // non-null. It forwards each callback's change slot to the section that uses it by
        // shifting dirty.
        @JvmStatic
        fun videoGenerationForm(
            modifier: Modifier,
            state: VideoGenerationState,
            onAddMediaClick: Action?,
            removeReferenceMedia: UnaryCallback?,
            onPromptInputValueChange: UnaryCallback?,
            onModelSelected: UnaryCallback,
            onAspectRatioSelected: UnaryCallback?,
            onOptionSelected: UnaryCallback?,
            onQualitySelected: UnaryCallback?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-675176123)
            // Unlike the screen, the modifier is compared here, because it becomes the base of the
            // scroll column.
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(state)) 32 else 16) or
                (if (composer.changedInstance(onAddMediaClick)) 256 else 128) or (if (composer.changedInstance(removeReferenceMedia)) 2048 else 1024) or
                (if (composer.changedInstance(onPromptInputValueChange)) 16384 else 8192) or (if (composer.changedInstance(onModelSelected)) 131072 else 65536) or
                (if (composer.changedInstance(onAspectRatioSelected)) 1048576 else 524288) or (if (composer.changedInstance(onOptionSelected)) 8388608 else 4194304) or
                (if (composer.changedInstance(onQualitySelected)) 67108864 else 33554432)
            // 0x2492493 covers bit 0 and the unchanged bit of nine slots, and 38347922 is the
            // pattern in which all nine slots are unchanged and bit 0 is clear.
            if (composer.shouldExecute(dirty and 1, (0x2492493 and dirty) != 38347922)) {
                // The scroll state is remembered. The column fills its size, scrolls vertically,
                // and the four side values pad only the last side, by 16.
                val scrollState = ScrollModifiers.rememberScrollState(composer)
                val scrollModifier = Spacing.paddingSides(
                    ScrollModifiers.verticalScroll(modifier.then(Sizing.fillSize), scrollState, true), 0.0f, 0.0f, 0.0f, 16f, 7
                )
                // Sections are spaced 32 apart.
                val columnPolicy = Columns.measurePolicy(Arrangements.spacedBy(32f), Alignments.columnAlignment, composer, 6)
                // Emit the column node and apply its policy, locals, key hash and modifier.
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(scrollModifier, composer)
                val nodeFactory = NodeUpdaters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeOps.setNode(NodeUpdaters.setMeasurePolicy, columnPolicy, composer)
                RuntimeOps.setNode(NodeUpdaters.setLocalMap, localMap, composer)
                RuntimeOps.setKeyHash(composer, keyHash, NodeUpdaters.setKeyHash)
                RuntimeOps.applyInit(composer, NodeUpdaters.initNode)
                RuntimeOps.setNode(NodeUpdaters.setModifier, materialized, composer)
                // Adding media is enabled unless referenceMediaDisabled is set. For the flags,
                // dirty and 0x380 keeps onAddMediaClick in slot 2, and shifting left by 3 moves
                // removeReferenceMedia from 0x1c00 to 0xe000, its slot 4 position in the callee.
                ReferenceMediaSection.render(
                    null, state.referenceMedia, onAddMediaClick, !state.referenceMediaDisabled, removeReferenceMedia, composer,
                    (dirty and 0x380) or ((dirty shl 3) and 0xe000)
                )
                val prompt = state.promptValue
                val shifted = dirty shr 3
                PromptSection.render(null, prompt, onPromptInputValueChange, composer, (shifted and 0x1c00) or 0x180)
                // Shifting right by 3 moves onModelSelected from 0x70000 to 0xe000, the slot
                // videoModelSelector reads for its callback. Defaults 9 includes bit 1, so the
                // selector uses the root modifier.
                videoModelSelector(null, state.selectedModel, state.models, onModelSelected, composer, shifted and 0xe000, 9)
                val model = state.selectedModel
                // A null selected model yields no options, so the option section stays absent
                // until a model is chosen.
                val options = if (model != null) model.options else null
                if (options == null) {
                    composer.startReplaceGroup(271638311)
                } else {
                    composer.startReplaceGroup(271638312)
                    // Shifting right by 12 moves onOptionSelected from 0x1c00000 to 0x1c00, the
                    // callee's slot 3.
                    OptionSection.render(null, options, state.selectedOption, onOptionSelected, composer, (dirty shr 12) and 0x1c00)
                }
                // Both branches open a replace group with their own key, and this single end
                // closes whichever one began.
                composer.end(false)
                val option = state.selectedOption
                // Quality choices come from the selected option rather than from the model, so
                // this section appears only once an option that has qualities is selected.
                val qualities = if (option != null) option.qualities else null
                if (qualities == null) {
                    composer.startReplaceGroup(271846259)
                } else {
                    composer.startReplaceGroup(271846260)
                    // Shifting right by 15 moves onQualitySelected from 0xe000000 to 0x1c00.
                    QualityComponents.qualitySelector(null, qualities, state.selectedQuality, onQualitySelected, composer, (dirty shr 15) and 0x1c00, 1)
                }
                composer.end(false)
                val aspectRatios = state.aspectRatios
                if (aspectRatios == null) {
                    composer.startReplaceGroup(272039017)
                } else {
                    composer.startReplaceGroup(272039018)
                    // Shifting right by 9 moves onAspectRatioSelected from 0x380000 to 0x1c00.
                    AspectRatioSection.render(null, aspectRatios, state.selectedAspectRatio, onAspectRatioSelected, composer, (dirty shr 9) and 0x1c00, 1)
                }
                composer.end(false)
                // end(true) closes the column node after its last replace group.
                composer.end(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = GenerationFormRestart(
                    modifier, state, onAddMediaClick, removeReferenceMedia, onPromptInputValueChange, onModelSelected,
                    onAspectRatioSelected, onOptionSelected, onQualitySelected, changed, 1
                )
            }
        }

        // Wraps a placeholder slot and a slider built from the position, mode and before/after
        // contents. It hands both, with the modifier, to d_2.d. The position is compared as a
        // float and the mode by its ordinal.
        @JvmStatic
        fun beforeAfterComparison(
            modifier: Modifier?,
            position: Float,
            mode: ComparisonMode,
            placeholder: ComposableContent?,
            beforeContent: ComposableContent?,
            afterContent: ComposableContent?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(-63406422)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedFloat(position)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                // Comparing the ordinal as an int means that only a switch to a different enum
                // constant counts as a change.
                dirty = dirty or (if (composer.changedInt(mode.ordinal)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(placeholder)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changedInstance(beforeContent)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changedInstance(afterContent)) 131072 else 65536)
            }
            // 0x12493 covers bit 0 and the unchanged bits of six slots, and 74898 is the
            // all-unchanged pattern.
            if (composer.shouldExecute(dirty and 1, (0x12493 and dirty) != 74898)) {
                // The placeholder is passed twice: alone through SlotContent and inside
                // SliderContent. 0xdb0 fills slots 1 to 3 of the callee with both bits, so only
                // the modifier's slot, dirty and 0xe, carries real change information.
                com.bumptech.glide.d_2.d(
                    modifier, false, ComposableContents.remember(685323381, SlotContent(placeholder, 8), composer),
                    ComposableContents.remember(-1865992395, SliderContent(position, placeholder, beforeContent, afterContent, mode), composer),
                    composer, (dirty and 0xe) or 0xdb0
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = ComparisonRestart(modifier, position, mode, placeholder, beforeContent, afterContent, changed)
            }
        }

        // Stacks two image layers in a box, in an order chosen by the mode, and then optionally
        // composes an overlay with the given width, height and color. The ten object and float
        // parameters fill dirty, and the color alone fills dirty1.
        @JvmStatic
        fun comparisonLayers(
            modifier: Modifier?,
            beforeModifier: Modifier?,
            afterModifier: Modifier?,
            layerModifier: Modifier?,
            beforeContent: ComposableContent?,
            afterContent: ComposableContent?,
            overlay: ContentSlot?,
            mode: ComparisonMode,
            width: Float,
            height: Float,
            color: Long,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(668208058)
            // Each layer is invoked with 6, so each receives a fixed settled flag rather than the
            // parent's bits.
            val layerFlags = 6
            val dirty = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(beforeModifier)) 32 else 16) or
                (if (composer.changed(afterModifier)) 256 else 128) or (if (composer.changed(layerModifier)) 2048 else 1024) or
                (if (composer.changedInstance(beforeContent)) 16384 else 8192) or (if (composer.changedInstance(afterContent)) 131072 else 65536) or
                (if (composer.changedInstance(overlay)) 1048576 else 524288) or (if (composer.changedInt(mode.ordinal)) 8388608 else 4194304) or
                (if (composer.changedFloat(width)) 67108864 else 33554432) or (if (composer.changedFloat(height)) 536870912 else 268435456)
            // Like the screen's fast-track slot, dirty1 holds 4 when the color changed and 2 when
            // it did not.
            val dirty1 = if (!composer.changedLong(color)) 2 else 4
            // Skipping needs all ten unchanged bits set in dirty with bit 0 clear, and dirty1's
            // low pair equal to 2.
            if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 3) != 2)) {
                val boxPolicy = BoxPolicies.boxPolicy(Alignments.boxAlignment, false)
                // Emit the box node and apply its policy, locals, key hash and modifier.
                val keyHash = composer.compoundKeyHash.hashCode()
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(modifier, composer)
                val nodeFactory = NodeUpdaters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeOps.setNode(NodeUpdaters.setMeasurePolicy, boxPolicy, composer)
                RuntimeOps.setNode(NodeUpdaters.setLocalMap, localMap, composer)
                val keyHashSetter = NodeUpdaters.setKeyHash
                // The key hash is written only when the node is inserted or the remembered value
                // differs from the current hash. The column functions instead delegate this step
                // to RuntimeOps.setKeyHash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashes.update(keyHash, composer, keyHash, keyHashSetter)
                }
                RuntimeOps.setNode(NodeUpdaters.setModifier, materialized, composer)
                // The two ImageLayer objects take the before and after modifiers in swapped order,
                // together with index 0 or 1 and their own content. Each is remembered under a
                // fixed key.
                val firstLayer = ComposableContents.remember(-1435873381, ImageLayer(mode, beforeModifier, afterModifier, layerModifier, beforeContent, 0), composer)
                val secondLayer = ComposableContents.remember(-1226408048, ImageLayer(mode, afterModifier, beforeModifier, layerModifier, afterContent, 1), composer)
                // The mode decides which layer is drawn first.
                if (mode == ComparisonMode.BeforeAfter) {
                    // Each order has its own replace-group key, so switching the mode does not
                    // match one order's slots against the other's.
                    composer.startReplaceGroup(-1910330198)
                    firstLayer.invoke(composer, layerFlags)
                    secondLayer.invoke(composer, layerFlags)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1910288534)
                    secondLayer.invoke(composer, layerFlags)
                    firstLayer.invoke(composer, layerFlags)
                    composer.end(false)
                }
                // end(true) closes the box node before the overlay, so the overlay is composed
                // after the box rather than inside it.
                composer.end(true)
                if (overlay == null) {
                    composer.startReplaceGroup(-586100664)
                } else {
                    composer.startReplaceGroup(-2097116455)
                    // The overlay's size is the width and height packed into one value by
                    // Sizes.packSize.
                    val size = Sizes.packSize(width, height)
                    // The color slot moves from dirty1 into slot 1: a changed color gives 4,
                    // shifted left by 3 to 32 inside 0x70. Shifting dirty right by 12 places the
                    // 0x380000 slot into 0x380.
                    overlay.invoke(DpSizeValue(size), ColorValue(color), composer, ((dirty1 shl 3) and 0x70) or ((dirty shr 12) and 0x380))
                }
                composer.end(false)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = LayersRestart(
                    modifier, beforeModifier, afterModifier, layerModifier, beforeContent, afterContent, overlay, mode,
                    width, height, color, changed
                )
            }
        }

        // Composes a vertical lazy pager. It derives a page item provider from pageContent,
        // remembers a measure policy, semantic state and optional beyond-bounds state keyed on the
        // relevant inputs, and chains the pager state's modifiers into a scrollable lazy layout.
        // Inputs spread over two masks: changed covers state through pageSpacing, and changed1
        // covers pageOffset and pageContent.
        @JvmStatic
        fun verticalPager(
            state: PagerState,
            pageSize: PageSize?,
            modifier: Modifier,
            contentPadding: ContentPadding?,
            flingBehavior: FlingBehavior?,
            userScrollEnabled: Boolean,
            overscrollEffect: OverscrollEffect?,
            pageSpacing: Float,
            pageOffset: Float,
            pageContent: UnaryCallback?,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            // The orientation is fixed, so both the semantics and the scrollable use the vertical
            // axis.
            val orientation = Orientation.Vertical
            composer.startRestartGroup(-1904835166)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.changed(state)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                // This slot compares the constant 0. Since it is the same on every call, its slot
                // settles after the first composition.
                dirty = dirty or (if (composer.changedInt(0)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (if ((changed and 0x200) == 0) composer.changed(pageSize) else composer.changedInstance(pageSize)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                // Likewise, a constant false fills this slot.
                dirty = dirty or (if (composer.changedBoolean(false)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(flingBehavior)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changedBoolean(userScrollEnabled)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(overscrollEffect)) 67108864 else 33554432)
            }
            // pageSpacing takes the top slot, 0x30000000, and fills the first mask. The remaining
            // inputs go to dirty1 and dirty2.
            val dirtyAll = if ((changed and 0x30000000) == 0) dirty or (if (composer.changedFloat(pageSpacing)) 536870912 else 268435456) else dirty
            val dirty1: Int
            if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.changedFloat(pageOffset)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            val dirty2 = if ((changed1 and 0x30) == 0) dirty1 or (if (composer.changedInstance(pageContent)) 32 else 16) else dirty1
            val trueFlag = 1
            // dirty2 and 0x13 equals 18 only when pageOffset reads unchanged (2) and pageContent
            // reads unchanged (16), with bit 0 clear.
            if (composer.shouldExecute(dirtyAll and 1, (dirtyAll and 0x12492493) != 306783378 || (dirty2 and 0x13) != 18)) {
                // No parameter defaults are computed here. When bit 0 of changed is set and the
                // defaults are still valid, the defaults group is skipped as a whole.
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                val stateFlags = dirtyAll and 0xe
                val providerFlags = stateFlags or (dirty2 and 0x70)
                // rememberUpdated keeps the newest pageContent reachable to derived states that
                // are built only once.
                val latestContent = RuntimeOps.rememberUpdated(pageContent, composer)
                // Slot test pattern: a slot of 2 gives 2 xor 6 = 4, which is not greater than 4,
                // and 2 is not 4, so the result is false without a query. A slot of 4 is true
                // through its second clause. A slot of 0 gives 6, which is greater than 4, so
                // changed(state) is asked.
                val stateChanged = if (((providerFlags and 0xe) xor 6) > 4 && composer.changed(state) || (providerFlags and 6) == 4) 1 else 0
                var provider = composer.rememberedValue()
                val empty = ComposerConstants.empty
                if (stateChanged != 0 || provider === empty) {
                    // The item provider is exposed as a property reference over a derived state.
                    val stateClass = State::class.java
                    val policy = RuntimeToken.derivedPolicy
                    // StateReader reads the latest content, and the item provider is derived from
                    // that reader together with the pager state. Both use derivedPolicy.
                    val latestLambda = RuntimeOps.derived(StateReader(latestContent, 14), policy)
                    val itemProvider = RuntimeOps.derived(ItemProviderFactory(latestLambda, 16, state), policy)
                    // The reference names value and getValue, so callers read the derived provider
                    // through a PropertyGetter. It is rebuilt only when the state test above
                    // fires.
                    provider = ValueReference(0, 2, stateClass, itemProvider, "value", "getValue()Ljava/lang/Object;")
                    composer.updateRememberedValue(provider)
                }
                val itemProviderProperty = provider as PropertyGetter
                // The coroutine scope is remembered once and is then shared by every measure
                // policy built later.
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = RuntimeOps.rememberScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val coroutineScope = scopeValue as CoroutineScope
                // The graphics context comes from a composition local and is one of the measure
                // policy's keys.
                val graphics = composer.consume(Locals.graphicsContext) as GraphicsContext
                val shift6 = dirtyAll shr 6
                val shift12 = dirtyAll shr 12
                // Repacks slots for the policy keys: state stays at 0xe, contentPadding moves from
                // 0xe000 to 0x380, the false flag from 0x70000 to 0x1c00, the constant 0 from 0x70
                // to 0xe000, pageSpacing from 0x70000000 to 0x70000, pageOffset from dirty2's 0xe
                // to 0x380000, and pageSize from 0x380 to 0xe000000.
                val policyFlags = (shift6 and 0x1c00) or (stateFlags or (shift6 and 0x380)) or ((dirtyAll shl 9) and 0xe000) or
                    (shift12 and 0x70000) or ((dirty2 shl 18) and 0x380000) or ((dirtyAll shl 18) and 0xe000000)
                // Uses or rather than a short-circuiting test, so changed(itemProviderProperty)
                // runs even when the state already reports a change.
                val stateOrProviderChanged = (((policyFlags and 0xe) xor 6) > 4 && composer.changed(state) || (policyFlags and 6) == 4) or
                    composer.changed(itemProviderProperty)
                val layoutInputsChanged = (((policyFlags and 0x380) xor 0x180) > 256 && composer.changed(contentPadding) || (policyFlags and 0x180) == 256) or
                    stateOrProviderChanged or
                    (((policyFlags and 0x1c00) xor 0xc00) > 2048 && composer.changedBoolean(false) || (policyFlags and 0xc00) == 2048) or
                    (((policyFlags and 0xe000) xor 0x6000) > 16384 && composer.changedInt(0) || (policyFlags and 0x6000) == 16384) or
                    (((policyFlags and 0x70000) xor 0x30000) > 131072 && composer.changedFloat(pageSpacing) || (policyFlags and 0x30000) == 131072) or
                    (((policyFlags and 0x380000) xor 0x180000) > 1048576 && composer.changedFloat(pageOffset) || (policyFlags and 0x180000) == 1048576)
                // Any change among state, provider, padding, the constant flags, spacing, offset,
                // page size or graphics context rebuilds the measure policy.
                val policyKeysChanged = (((policyFlags and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(pageSize) || (policyFlags and 0x6000000) == 67108864) or
                    layoutInputsChanged or composer.changed(graphics)
                var measurePolicy = composer.rememberedValue()
                if (policyKeysChanged || measurePolicy === empty) {
                    measurePolicy = PagerMeasurePolicy(state, pageSize, itemProviderProperty, contentPadding, pageSpacing, coroutineScope, graphics)
                    composer.updateRememberedValue(measurePolicy)
                }
                val lazyPolicy = measurePolicy as LazyMeasurePolicy
                // The semantic key combines state with the false flag's slot, moved from 0x70000
                // to 0x70 by the shift right of 12.
                val semanticFlags = stateFlags or (shift12 and 0x70)
                val semanticStateChanged = if (((semanticFlags and 0xe) xor 6) > 4 && composer.changed(state) || (semanticFlags and 6) == 4) 1 else 0
                val semanticKey = (if (((semanticFlags and 0x70) xor 0x30) > 32 && composer.changedBoolean(false) || (semanticFlags and 0x30) == 32) 1 else 0) or
                    semanticStateChanged
                var semanticState = composer.rememberedValue()
                if (semanticKey != 0 || semanticState === empty) {
                    semanticState = PagerSemanticState(state)
                    composer.updateRememberedValue(semanticState)
                }
                val pagerSemantics = semanticState as PagerSemanticState
                val beyondBoundsModifier: Modifier
                // Beyond-bounds handling is added only when user scrolling is enabled. Otherwise
                // the root modifier takes its place, and each branch keeps its own replace group.
                if (userScrollEnabled) {
                    composer.startReplaceGroup(-1834596342)
                    // Follows the same slot rule as the other state tests: the state is queried
                    // only when its slot is undecided, and a slot of exactly 4 forces a rebuild.
                    val boundsKey = if ((((stateFlags xor 6) <= 4) || !composer.changed(state)) && (dirtyAll and 6) != 4) 0 else trueFlag
                    var boundsState = composer.rememberedValue()
                    if (boundsKey != 0 || boundsState === empty) {
                        boundsState = PagerBeyondBoundsState(state)
                        composer.updateRememberedValue(boundsState)
                    }
                    beyondBoundsModifier = LazyLayouts.beyondBounds(boundsState as PagerBeyondBoundsState, state.beyondBoundsInfo, orientation)
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(-1834291488)
                    composer.end(false)
                    beyondBoundsModifier = ModifierRoot.instance
                }
                // The modifier chain runs in this order: the caller's modifier, then the pager's
                // remeasurement and await-layout modifiers, then semantics, beyond bounds and the
                // scrolling node, and finally the scrollable wrapper built with the fling and
                // overscroll settings.
                LazyLayouts.lazyLayout(
                    itemProviderProperty,
                    ScrollModifiers.scrollable(
                        LazyLayouts.semantics(
                            modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), itemProviderProperty,
                            pagerSemantics, orientation, userScrollEnabled
                        ).then(beyondBoundsModifier).then(state.scrollingNode.modifier),
                        state, orientation, overscrollEffect, userScrollEnabled, flingBehavior, state.interactionSource, null
                    ),
                    state.prefetchState, lazyPolicy, composer, 0
                )
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = PagerRestartBlock(
                    state, pageSize, modifier, contentPadding, flingBehavior, userScrollEnabled, overscrollEffect,
                    pageSpacing, pageOffset, pageContent, changed, changed1
                )
            }
        }

        // Hosts the navigation graph that starts at MyAIMediaMainRoute. It uses a remembered nav
        // controller, and the graph builder captures the back dispatcher, start arguments, parent
        // view model and auth callback. The modifier argument is not read in the executing branch.
        @JvmStatic
        fun myAIMediaNavigation(
            modifier: Modifier?,
            openAuth: Action,
            parentViewModel: ParentViewModel,
            startArguments: StartArguments?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(747946911)
            val dirty = changed or 6 or (if (composer.changedInstance(openAuth)) 32 else 16) or
                (if (composer.changedInstance(parentViewModel)) 256 else 128) or (if (composer.changed(startArguments)) 2048 else 1024)
            val usedModifier: Modifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // The controller is created with no extra navigators.
                val navController = QualityComponents.rememberNavController(arrayOf<Navigator>(), composer)
                val owner = BackOwners.current(composer)
                // Without a back owner in scope, the builder receives a null dispatcher.
                val dispatcher = if (owner != null) owner.dispatcher() else null
                val route = MyAIMediaMainRoute
                // The builder is rebuilt when the start arguments' slot reads 2048, when any of
                // the controller, dispatcher or view model instances change, or when the openAuth
                // slot reads 32. Using or evaluates every comparison.
                val keysChanged = ((dirty and 0x1c00) == 2048) or (composer.changedInstance(navController) or composer.changedInstance(dispatcher)) or
                    composer.changedInstance(parentViewModel) or ((dirty and 0x70) == 32)
                var graph = composer.rememberedValue()
                if (keysChanged || graph === ComposerConstants.empty) {
                    val builder = MyMediaGraph(navController, dispatcher, startArguments, parentViewModel, openAuth, 6)
                    composer.updateRememberedValue(builder)
                    graph = builder
                }
                val graphBuilder = graph as UnaryCallback
                val root = ModifierRoot.instance
                // The root modifier is used, and flags 6 mark that modifier's slot as settled.
                Widgets.navHost(root, navController, route, graphBuilder, composer, 6, 0)
                usedModifier = root
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.block = MyMediaRestart(usedModifier, openAuth, parentViewModel, startArguments, changed, 24)
            }
        }

        // Shows the banner content with an animated visibility that is on exactly when banner is
        // non-null.
        @JvmStatic
        fun animatedBanner(modifier: Modifier?, banner: BannerInfo?, onTup: Action, composer: Composer, changed: Int) {
            composer.startRestartGroup(1907943076)
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(banner)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTup)) 256 else 128)
            }
            val usedModifier: Modifier?
            if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                val visible = banner != null
                // Kotlin's toString on a null receiver yields the text null, so a missing banner
                // still produces a label.
                val label = banner.toString()
                val content = ComposableContents.remember(-1064043417, BannerContent(banner, 6, onTup), composer)
                val root = ModifierRoot.instance
                // Shifting left by 3 moves the modifier slot into 0x70, slot 1 of
                // animatedVisibility. 0x180000 fills the content lambda's slot 6 with both bits.
                AnimatedContents.animatedVisibility(visible, root, null, null, label, null, content, composer, ((dirty shl 3) and 0x70) or 0x180000, 44)
                usedModifier = root
            } else {
                composer.skipToGroupEnd()
                usedModifier = modifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block stores the arguments and the original changed mask.
                scope.block = RestartBlock(usedModifier, banner, onTup, changed, 25)
            }
        }

        // Records exception as suppressed by throwable, through the direct API or a reflected
        // method, depending on the reported SDK level.
        @JvmStatic
        fun addSuppressedCompat(throwable: Throwable, exception: Throwable) {
            // Throwable.addSuppressed rejects self-suppression, so the identical object is skipped
            // and nothing happens.
            if (throwable !== exception) {
                val sdkVersion = PlatformVersion.sdkInt
                // An unknown SDK level (null) or a level of 19 or higher uses the direct call.
                // Example: level 18 goes on to the reflected method.
                if ((if (sdkVersion != null && sdkVersion < 19) 0 else 1) != 0) {
                    throwable.addSuppressed(exception)
                    return
                }
                // Older runtimes fall back to the reflected addSuppressed method.
                val addSuppressed = SuppressedAccess.addSuppressedMethod
                // When no reflected method is available, the exception is not recorded at all.
                if (addSuppressed != null) {
                    addSuppressed.invoke(throwable, exception)
                }
            }
        }

        // Returns the charset to use with a media type that carries it. Without a type, the result
        // is UTF-8 and null. With a declared charset, both come back unchanged.
        @JvmStatic
        fun charsetAndMediaType(mediaType: MediaType?): ValuePair<Charset, MediaType?> {
            var type = mediaType
            var charset = DefaultCharsets.utf8
            if (type != null) {
                val declared = MediaType.charsetOf(type)
                if (declared == null) {
                    // A type without a charset is reparsed from its string form with ";
                    // charset=utf-8" appended, and the default UTF-8 is kept. For example,
                    // text/plain becomes text/plain; charset=utf-8.
                    type = Helpers.parseMediaType("$type; charset=utf-8")
                } else {
                    charset = declared
                }
            }
            return ValuePair(charset, type)
        }

        // Delegates to store.edit for the key with EntryTransform(3), suspending for as long as
        // that call does.
        @JvmStatic
        suspend fun editEntry(store: Store, key: String) {
            store.edit(key, EntryTransform(3))
        }

        /** Reuses the given or the last cached measurer when its inputs still match. */
        @JvmStatic
        fun resolveTextCache(
            cache: TextMeasureCache?,
            layoutDirection: LayoutDirection,
            style: TextStyle,
            density: Density,
            fontResolver: FontResolver
        ): TextMeasureCache {
            // A hit needs the same layout direction object, an equal style after resolving
            // defaults for that direction, an equal density value, and the same font resolver
            // object. The font scale is not part of the match.
            if (cache != null && layoutDirection === cache.layoutDirection && TextStyles.resolveDefaults(style, layoutDirection) == cache.style &&
                density.density() == cache.density.density && fontResolver === cache.fontResolver
            ) {
                return cache
            }
            // The process-wide cached measurer is tried next, under the same four conditions.
            val cached = TextMeasureCache.cached
            if (cached != null && layoutDirection === cached.layoutDirection && TextStyles.resolveDefaults(style, layoutDirection) == cached.style &&
                density.density() == cached.density.density && fontResolver === cached.fontResolver
            ) {
                return cached
            }
            // On a miss, the resolved style is computed once and stored, so later comparisons
            // match against already resolved styles.
            val resolvedStyle = TextStyles.resolveDefaults(style, layoutDirection)
            val densityValue = density.density()
            val fontScale = density.fontScale()
            // The density is copied into a SimpleDensity holding both the density and the font
            // scale at this moment.
            val simpleDensity = SimpleDensity(densityValue, fontScale)
            val created = TextMeasureCache(layoutDirection, resolvedStyle, simpleDensity, fontResolver)
            // Each miss replaces the shared entry, so only the most recently built measurer is
            // kept there.
            TextMeasureCache.cached = created
            return created
        }

        @JvmStatic
        fun ensureSharedHolder() {
            // Creates the holder only while the field is null. Once set, later calls leave it
            // unchanged.
            if (sharedHolder == null) {
                synchronized(VideoGenerationUi::class.java) {
                    sharedHolder = SharedHolder(3)
                }
            }
        }

        /** Copies the builder's collected settings into the navigation options. */
        @JvmStatic
        fun buildNavOptions(configure: UnaryCallback): NavOptions {
            // configure runs before any field is read, so only the builder's final values reach
            // the assembler.
            val builder = NavOptionsBuilder()
            configure.invoke(builder)
            val launchSingleTop = builder.launchSingleTop
            val assembler = builder.assembler
            assembler.launchSingleTop = launchSingleTop
            assembler.restoreState = builder.restoreState
            // A route class takes precedence over an id: popUpToId is then forced to -1, and the
            // inclusive and save-state flags are copied in either case.
            val routeClass = builder.popUpToRouteClass
            if (routeClass != null) {
                val inclusive = builder.inclusive
                val saveState = builder.saveState
                assembler.popUpToRouteClass = routeClass
                assembler.popUpToId = -1
                assembler.popUpToInclusive = inclusive
                assembler.popUpToSaveState = saveState
            } else {
                val popUpToId = builder.popUpToId
                val inclusive = builder.inclusive
                val saveState = builder.saveState
                assembler.popUpToId = popUpToId
                assembler.popUpToInclusive = inclusive
                assembler.popUpToSaveState = saveState
            }
            return assembler.build()
        }

        /** Drops the cue's own text size and any size spans embedded in its text. */
        @JvmStatic
        fun clearTextSize(builder: CueBuilder) {
            // -3.4028235E38f is the negative of the largest float. It serves as the unset marker
            // that resolveTextSize also checks, and Int.MIN_VALUE marks the size type as unset.
            builder.textSize = -3.4028235E38f
            builder.textSizeType = Int.MIN_VALUE
            val text = builder.text
            // Text that is not Spanned, such as a plain String, carries no spans and is left as it
            // is.
            if (text is Spanned) {
                // Spans can only be removed from a Spannable, so read-only Spanned text is first
                // copied into a SpannableString. The bitmap is cleared only in that case.
                if (text !is Spannable) {
                    builder.text = SpannableString.valueOf(text)
                    builder.bitmap = null
                }
                val current = builder.text
                val spannable = current as Spannable
                val length = spannable.length
                // getSpans returns an array, so removing spans while looping over it leaves the
                // iteration intact. Spans of every other type are kept.
                for (span in spannable.getSpans(0, length, Any::class.java)) {
                    if (span is AbsoluteSizeSpan || span is RelativeSizeSpan) {
                        spannable.removeSpan(span)
                    }
                }
            }
        }

        /** Type 0 scales by innerHeight, type 1 by rawHeight, type 2 is an absolute size. */
        @JvmStatic
        fun resolveTextSize(size: Float, sizeType: Int, rawHeight: Int, innerHeight: Int): Float {
            // An unset size stays unset, whatever the type.
            if (size == -3.4028235E38f) {
                return -3.4028235E38f
            }
            val base: Float
            if (sizeType != 0) {
                if (sizeType != 1) {
                    if (sizeType != 2) {
                        // Any type other than 0, 1 or 2 also yields the unset marker.
                        return -3.4028235E38f
                    }
                    return size
                }
                base = rawHeight.toFloat()
            } else {
                base = innerHeight.toFloat()
            }
            // Example: a size of 0.05 with type 0 and an innerHeight of 1000 gives 50. With type 1
            // and a rawHeight of 1200, the result is 60.
            return size * base
        }

        @JvmStatic
        fun stackTraceToString(throwable: Throwable): String {
            val writer = StringWriter()
            val printWriter = PrintWriter(writer)
            throwable.printStackTrace(printWriter)
            // Flushing makes all printed lines reach the StringWriter before its contents are
            // read.
            printWriter.flush()
            val text = writer.toString()
            return text
        }

        // Attempts a compare-and-set on target's field. It returns true on success and false once
        // the field holds a value other than expected.
        @JvmStatic
        fun compareAndSetField(updater: AtomicReferenceFieldUpdater<l0_2, Any?>, target: l0_2, expected: Any?, update: Any?): Boolean {
            do {
                // compareAndSet compares by reference, matching the === checks in the loop
                // condition.
                if (updater.compareAndSet(target, expected, update)) {
                    return true
                }
            } while (updater.get(target) === expected || updater.get(target) === expected)
            return false
        }
    }
}
