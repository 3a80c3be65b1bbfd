@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.templates

import actions.SearchAction
import app.editor.alerts.KoinDefinitions
import callbacks.ViewModelCallback
import effects.EffectBlock
import icons.TrailingIconContent
import searchbar.InputFieldContent
import app.ui.components.SearchBarContent
import searchresult.Initial
import searchresult.Loading
import semantics.SemanticsBlock
import stateflow.collectValue
import media.SuspendTask
import templatecontent.TemplateSuggestionList
import templatecontent.TemplatesLoadingView
import templategrid.TemplateResultsGrid
import app.templates4.TemplatesSearchState
import templatesearch.TemplatesSearchViewModel
import app.ui6.AppColors
import theme.LocalAppColors
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import app.compose.lowered.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import app.compose.lowered.ColorSchemeKt
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.material3.LocalTypography
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.foundation.border
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt

fun TemplateGrid(
    modifier: Modifier,
    expanded: Boolean,
    textFieldState: b1.g_2,
    showFilterButton: Boolean,
    hasActiveFilters: Boolean?,
    onFiltersClick: () -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    onSearch: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(942950463)
    // Each parameter owns a 3-bit slot after bit 0; the lower value (16, 128, 1024, ...) marks it
    // unchanged and the doubled value marks it changed. The first slot is always forced to 6.
    val dirty = changed or 6 or (if (composer.changed(expanded)) 32 else 16) or (if (composer.changed(textFieldState)) 256 else 128) or
            (if (composer.changed(showFilterButton)) 2048 else 1024) or (if (composer.changed(hasActiveFilters)) 16384 else 8192) or
            (if (composer.changedInstance(onFiltersClick)) 131072 else 65536) or (if (composer.changedInstance(onExpandedChange)) 1048576 else 524288) or
            (if (composer.changedInstance(onSearch)) 8388608 else 4194304)
    val resultModifier: Modifier
    // 4793490 is 0x492492, the lower value of every slot; the body is skipped only when bit 0 is
    // clear and every slot reads unchanged.
    if (composer.shouldExecute((0x492493 and dirty) != 4793490, dirty and 1)) {
        val colors = composer.consume(LocalAppColors) as AppColors
        var focusRequesterValue = composer.rememberedValue()
        val empty = Composer.Empty
        // Built only on the first pass, while the read slot still holds the empty marker, then
        // written back so later passes reuse the same instance.
        if (focusRequesterValue === empty) {
            focusRequesterValue = n2.w_2()
            composer.updateRememberedValue(focusRequesterValue)
        }
        val focusRequester = focusRequesterValue as n2.w_2
        val focusManager = composer.consume(k3.k1.i) as n2.n_2
        val interactionValue = composer.rememberedValue()
        val interactionSource = (if (interactionValue === empty) MutableInteractionSource() else interactionValue) as MutableInteractionSource
        val focusedState = hi0.v_2.i(interactionSource, composer, 6)
        val inputField = p1.l6_2.a
        val isFocused = focusedState.getValue() as Boolean
        val baseModifier = Modifier
        val borderModifier: Modifier
        // The border is only drawn while the field has focus
        if (isFocused) {
            composer.startReplaceGroup(-1943193799)
            // Same 8f r0.f_2.a shape as the field, so the border follows its outline.
            borderModifier = baseModifier.border(1f.dp, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceBright, RoundedCornerShape(8f.dp))
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1943085175)
            composer.endReplaceGroup()
            borderModifier = baseModifier
        }
        val focusedModifier = n2.d_2.j(borderModifier, focusRequester)
        val shape = RoundedCornerShape(8f.dp)
        val textStyle = (composer.consume(LocalTypography) as Typography).headlineSmall
        val colorSchemeKey = MaterialTheme
        // Focused and unfocused containers share color B, so the background does not shift when
        // focus changes.
        val focusedContainerColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).outlineVariant.value.toLong()
        val unfocusedContainerColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).outlineVariant.value.toLong()
        val accent = colors.accent
        val fieldColors = p1.fa_2.c(0L, 0L, 0L, focusedContainerColor, unfocusedContainerColor, 0L, 0L, null, accent, accent, 0L, accent,
            accent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2145812431, 4095)
        // Rebuilt when the onSearch slot reads 8388608 or the textFieldState slot reads 256, the
        // changed values set above, or when composer.h fires for focusManager.
        val onSearchChanged = ((0x1c00000 and dirty) == 8388608) or ((dirty and 0x380) == 256) or composer.changedInstance(focusManager)
        var onSearchValue = composer.rememberedValue()
        if (onSearchChanged || onSearchValue === empty) {
            onSearchValue = SearchAction(onSearch, textFieldState, focusManager, 12)
            composer.updateRememberedValue(onSearchValue)
        }
        val onSearchAction = onSearchValue as Function1<Any?, Unit>
        val leadingIcon = composableLambda(composer, 206438309, true, ComposeLambda(expanded, onExpandedChange, focusRequester, 0))
        val trailingIcon = composableLambda(composer, 1852205939, true, TrailingIconContent(textFieldState, hasActiveFilters, showFilterButton, onFiltersClick))
        // The last argument moves slots into inputField.a's argument order: textFieldState bits
        // 7-9 to 1-3 (0xe), expanded bits 4-6 to 7-9 (0x380), onExpandedChange bits 19-21 to 10-12
        // (0x1c00).
        inputField.a(textFieldState, onSearchAction, expanded, onExpandedChange, focusedModifier, false, textStyle, contentLambda,
            leadingIcon, trailingIcon, null, shape, fieldColors, interactionSource, composer,
            (dirty shr 6 and 0xe) or 0x36000000 or (dirty shl 3 and 0x380) or (dirty shr 9 and 0x1c00))
        resultModifier = baseModifier
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        // The re-entry lambda calls this function again with bit 0 of changed set and the modifier
        // chosen above.
        recomposeScope.updateScope { nextComposer: Any?, _: Any? ->
            TemplateGrid(resultModifier, expanded, textFieldState, showFilterButton, hasActiveFilters, onFiltersClick,
                onExpandedChange, onSearch, nextComposer as Composer, updateChangedFlags(changed or 1))
        }
    }
}

fun ExpandableTemplateSection(
    modifier: Modifier,
    onExpandedChanged: (Boolean) -> Unit,
    onTemplateClick: Function3<Any?, Any?, Any?, Unit>,
    showTemplateFiltersBottomSheetClick: () -> Unit,
    showFilters: Boolean,
    viewModel: TemplatesSearchViewModel?,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(-1386787206)
    // A slot is filled only where the caller left it zero; a slot the caller already set is kept
    // as given.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onExpandedChanged)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onTemplateClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(showTemplateFiltersBottomSheetClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(showFilters)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        // viewModel is never compared; when the caller leaves its slot empty, it is set to
        // 0x10000.
        dirty = dirty or 0x10000
    }
    val resolvedViewModel: TemplatesSearchViewModel?
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        composer.startDefaults()
        val dirtyDefaults: Int
        val currentViewModel: TemplatesSearchViewModel
        // Re-entry passes the already resolved view model with bit 0 set, so it is not resolved
        // again; on this path viewModel must be non-null or the cast throws.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            // The viewModel slot is cleared on both paths before later checks read dirtyDefaults.
            dirtyDefaults = dirty and 0x70000.inv()
            currentViewModel = viewModel as TemplatesSearchViewModel
        } else {
            // Resolves the view model from the Koin scope of the current store owner
            val owner = w6.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = wn.a_2.g(owner)
            val koinScope = fk0.b_2.a(composer)
            currentViewModel = qr.d_2.B(TemplatesSearchViewModel::class, owner.l(), null, extras, null, koinScope, null)
                    as TemplatesSearchViewModel
            dirtyDefaults = dirty and 0x70000.inv()
        }
        composer.endDefaults()
        val state = collectValue(currentViewModel.state, composer) as TemplatesSearchState
        // Falls back to an empty string when there is no input or no term.
        val initialText = state.input?.term?.text ?: ""
        val textFieldState = b1.j_2.h(initialText, composer, 2)
        val keyboardController = composer.consume(LocalSoftwareKeyboardController) as k3.l2_2
        val expanded = state.expanded
        // The onExpandedChanged slot reads 32 when it changed; the block is also rebuilt when
        // state or textFieldState changes.
        val expandedChanged = ((dirtyDefaults and 0x70) == 32) or composer.changed(state) or composer.changed(textFieldState)
        var expandedEffect = composer.rememberedValue()
        val empty = Composer.Empty
        if (expandedChanged || expandedEffect === empty) {
            expandedEffect = EffectBlock(onExpandedChanged, state, textFieldState, null, 10)
            composer.updateRememberedValue(expandedEffect)
        }
        EffectsKt.LaunchedEffect(expanded, expandedEffect as Function2<Any?, Any?, Any?>, composer, 0)
        val input = state.input
        val applied = if (input != null) input.isApplied else null
        // SuspendTask 27 is rebuilt whenever state or the view model changes and is handed to
        // u1.p_2.f with applied, which is null when there is no input.
        val appliedChanged = composer.changed(state) or composer.changedInstance(currentViewModel)
        var appliedEffect = composer.rememberedValue()
        if (appliedChanged || appliedEffect === empty) {
            appliedEffect = SuspendTask(state, currentViewModel, null, 27)
            composer.updateRememberedValue(appliedEffect)
        }
        EffectsKt.LaunchedEffect(applied, appliedEffect as Function2<Any?, Any?, Any?>, composer, 0)
        val text = textFieldState.c().y
        // SuspendTask 28 reads from the same textFieldState instance and is passed with the
        // current text.
        val textChanged = composer.changedInstance(currentViewModel) or composer.changed(textFieldState)
        var textEffect = composer.rememberedValue()
        if (textChanged || textEffect === empty) {
            textEffect = SuspendTask(currentViewModel, textFieldState, null, 28)
            composer.updateRememberedValue(textEffect)
        }
        EffectsKt.LaunchedEffect(text, textEffect as Function2<Any?, Any?, Any?>, composer, 0)
        val unspecified = Color.Transparent.value.toLong()
        val containerColor: Long
        // 4 and 1 is 0, so containerColor is always unspecified; 4 and 2 is also 0, so
        // dividerColor is as well.
        if ((4 and 1) != 0) {
            containerColor = ColorSchemeKt.getValue(t1.t0_2.a, composer, 0)
        } else {
            containerColor = unspecified
        }
        val dividerColor = if ((4 and 2) != 0) ColorSchemeKt.getValue(t1.u0_2.a, composer, 0) else unspecified
        val inputTextToken = t1.t0_2.d
        val focusedTextColor = ColorSchemeKt.getValue(inputTextToken, composer, 0)
        val unfocusedTextColor = ColorSchemeKt.getValue(inputTextToken, composer, 0)
        val disabledTextToken = t1.w_2.g
        val disabledTextBase = ColorSchemeKt.getValue(disabledTextToken, composer, 0)
        val disabledAlpha = t1.w_2.h
        val disabledTextColor = Color(disabledTextBase.toULong()).copy(alpha = disabledAlpha).value.toLong()
        val cursorColor = ColorSchemeKt.getValue(t1.w_2.b, composer, 0)
        val selectionColors = composer.consume(g1.g1_2.a) as g1.f1_2
        val leadingIconToken = t1.t0_2.e
        val focusedLeadingIconColor = ColorSchemeKt.getValue(leadingIconToken, composer, 0)
        val unfocusedLeadingIconColor = ColorSchemeKt.getValue(leadingIconToken, composer, 0)
        val disabledLeadingIconBase = ColorSchemeKt.getValue(t1.w_2.k, composer, 0)
        val disabledLeadingIconColor = Color(disabledLeadingIconBase.toULong()).copy(alpha = t1.w_2.l).value.toLong()
        val trailingIconToken = t1.t0_2.g
        val focusedTrailingIconColor = ColorSchemeKt.getValue(trailingIconToken, composer, 0)
        val unfocusedTrailingIconColor = ColorSchemeKt.getValue(trailingIconToken, composer, 0)
        val disabledTrailingIconBase = ColorSchemeKt.getValue(t1.w_2.o, composer, 0)
        val disabledTrailingIconColor = Color(disabledTrailingIconBase.toULong()).copy(alpha = t1.w_2.p).value.toLong()
        val placeholderToken = t1.t0_2.f
        val focusedPlaceholderColor = ColorSchemeKt.getValue(placeholderToken, composer, 0)
        val unfocusedPlaceholderColor = ColorSchemeKt.getValue(placeholderToken, composer, 0)
        val disabledPlaceholderColor = Color((ColorSchemeKt.getValue(disabledTextToken, composer, 0)).toULong()).copy(alpha = disabledAlpha).value.toLong()
        val prefixToken = t1.w_2.F
        val focusedPrefixColor = ColorSchemeKt.getValue(prefixToken, composer, 0)
        val unfocusedPrefixColor = ColorSchemeKt.getValue(prefixToken, composer, 0)
        val disabledPrefixColor = Color((ColorSchemeKt.getValue(prefixToken, composer, 0)).toULong()).copy(alpha = disabledAlpha).value.toLong()
        val suffixToken = t1.w_2.G
        val focusedSuffixColor = ColorSchemeKt.getValue(suffixToken, composer, 0)
        val unfocusedSuffixColor = ColorSchemeKt.getValue(suffixToken, composer, 0)
        val disabledSuffixColor = Color((ColorSchemeKt.getValue(suffixToken, composer, 0)).toULong()).copy(alpha = disabledAlpha).value.toLong()
        // 0x100000 and 0xfffff is 0, so all three container colors fall back to containerColor.
        val focusedContainerColor = if ((0x100000 and 0xfffff) != 0) ColorSchemeKt.getValue(t1.t0_2.a, composer, 0) else containerColor
        val unfocusedContainerColor = if ((0x200000 and 0xfffff) != 0) ColorSchemeKt.getValue(t1.t0_2.a, composer, 0) else containerColor
        val disabledContainerColor = if ((0x400000 and 0xfffff) != 0) ColorSchemeKt.getValue(t1.t0_2.a, composer, 0) else containerColor
        val inputFieldColors = p1.fa_2.c(focusedTextColor, unfocusedTextColor, disabledTextColor, focusedContainerColor,
            unfocusedContainerColor, disabledContainerColor, cursorColor, selectionColors, focusedLeadingIconColor,
            unfocusedLeadingIconColor, disabledLeadingIconColor, focusedTrailingIconColor, unfocusedTrailingIconColor,
            disabledTrailingIconColor, focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor,
            focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, focusedSuffixColor, unfocusedSuffixColor,
            disabledSuffixColor, composer, 1204058760, 2191)
        val barColors = p1.h6_2(containerColor, dividerColor, inputFieldColors)
        val insets = i0.c_2.j(0)
        val callbackChanged = composer.changedInstance(currentViewModel)
        var viewModelCallback = composer.rememberedValue()
        if (callbackChanged || viewModelCallback === empty) {
            viewModelCallback = ViewModelCallback(4, currentViewModel)
            composer.updateRememberedValue(viewModelCallback)
        }
        val callbackModifier = h3.b0_2.r(modifier, viewModelCallback as Function1<Any?, Unit>, 7)
        var semanticsBlock = composer.rememberedValue()
        // Built once with no inputs, so it is never rebuilt.
        if (semanticsBlock === empty) {
            semanticsBlock = SemanticsBlock(18)
            composer.updateRememberedValue(semanticsBlock)
        }
        val semanticsModifier = r3.q_2.a(callbackModifier, false, semanticsBlock as Function1<Any?, Unit>)
        val isExpanded = state.expanded
        val referenceChanged = composer.changedInstance(currentViewModel)
        var expandedChange = composer.rememberedValue()
        // The bound reference is kept until currentViewModel changes, so the same instance reaches
        // p1.v6_2.a on each pass.
        if (referenceChanged || expandedChange === empty) {
            val onExpandedChange: (Boolean) -> Unit = currentViewModel::onExpandedChange
            expandedChange = onExpandedChange
            composer.updateRememberedValue(expandedChange)
        }
        val onExpandedChange = expandedChange as (Boolean) -> Unit
        p1.v6_2.a(
            composableLambda(composer, -44811942, true, InputFieldContent(state, currentViewModel, textFieldState, showFilters,
                showTemplateFiltersBottomSheetClick)),
            isExpanded, onExpandedChange, semanticsModifier, null, barColors, 0.0f, 0.0f, insets,
            composableLambda(composer, 1039907891, true, SearchBarContent(state, textFieldState, currentViewModel, keyboardController,
                onTemplateClick, 2)),
            composer, 805306374
        )
        resolvedViewModel = currentViewModel
    } else {
        composer.skipToGroupEnd()
        resolvedViewModel = viewModel
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope { nextComposer: Any?, _: Any? ->
            ExpandableTemplateSection(modifier, onExpandedChanged, onTemplateClick, showTemplateFiltersBottomSheetClick,
                showFilters, resolvedViewModel, nextComposer as Composer, updateChangedFlags(changed or 1))
        }
    }
}

fun TemplateResultsContent(
    modifier: Modifier,
    searchState: TemplatesSearchState,
    gridStateScrollState: (Any?) -> Unit,
    searchQuery: (Any?) -> Unit,
    isLoadingMore: (Any?) -> Unit,
    effectiveExtractionFailed: (Any?) -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(300394753)
    val dirty = changed or 6 or (if (composer.changed(searchState)) 32 else 16) or (if (composer.changedInstance(gridStateScrollState)) 256 else 128) or
            (if (composer.changedInstance(searchQuery)) 2048 else 1024) or (if (composer.changedInstance(isLoadingMore)) 16384 else 8192) or
            (if (composer.changedInstance(effectiveExtractionFailed)) 131072 else 65536)
    val resultModifier: Modifier
    if (composer.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
        val keyboardController = composer.consume(LocalSoftwareKeyboardController) as k3.l2_2
        // Created on the first pass only; later passes keep the keyboardController captured then.
        var connectionValue = composer.rememberedValue()
        if (connectionValue === Composer.Empty) {
            connectionValue = KeyboardDismissConnection(keyboardController)
            composer.updateRememberedValue(connectionValue)
        }
        val scrollConnection = connectionValue as KeyboardDismissConnection
        val columnModifier = Modifier.fillMaxSize().navigationBarsPadding().statusBarsPadding()
        val alignment = Alignment.CenterHorizontally
        val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, alignment, composer, 48)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materialize(columnModifier)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
        val result = searchState.result
        val isInitial = result == Initial
        val baseModifier = Modifier
        // Initial shows suggestions, Loading shows the loading view, any other result shows the
        // grid.
        if (isInitial) {
            composer.startReplaceGroup(700230772)
            val paddedModifier = baseModifier.padding(top = 16f.dp)
            val suggestions = searchState.suggestions
            // searchQuery keeps bits 10-12 (0x1c00) for argument 3, and gridStateScrollState moves
            // from bits 7-9 to 13-15 (0xe000) for argument 4. Null suggestions become an empty
            // list.
            TemplateSuggestionList(paddedModifier, suggestions ?: emptyList(), searchState.recentSearches, searchQuery,
                gridStateScrollState, composer, (dirty and 0x1c00) or 6 or (dirty shl 6 and 0xe000))
            composer.endReplaceGroup()
        } else if (result == Loading) {
            composer.startReplaceGroup(700578654)
            TemplatesLoadingView(null, composer, 0)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(700658107)
            val scrollModifier = c3.g_2.a(baseModifier, scrollConnection, null)
            val templates = result.templates()
            val loadingMore = result.isLoadingMore()
            val contentPadding = PaddingValues(top = 16f.dp, bottom = 20f.dp)
            val shiftedDirty = dirty shr 3
            // Shifting right by 3 puts isLoadingMore at bits 10-12 (0x1c00) and
            // effectiveExtractionFailed at 13-15 (0xe000), matching their argument positions.
            TemplateResultsGrid(scrollModifier, templates, loadingMore, isLoadingMore, effectiveExtractionFailed, false,
                contentPadding, null, composer, (shiftedDirty and 0x1c00) or 0x180000 or (shiftedDirty and 0xe000), 160)
            composer.endReplaceGroup()
        }
        composer.endNode()
        resultModifier = baseModifier
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val recomposeScope = composer.endRestartGroup()
    if (recomposeScope != null) {
        recomposeScope.updateScope { nextComposer: Any?, _: Any? ->
            TemplateResultsContent(resultModifier, searchState, gridStateScrollState, searchQuery, isLoadingMore,
                effectiveExtractionFailed, nextComposer as Composer, updateChangedFlags(changed or 1))
        }
    }
}

/**
 * Held at file level, so every TemplateGrid passes the same instance to inputField.a.
 */
@JvmField
val contentLambda = composableLambdaInstance(-1048343708, false, KoinDefinitions(3))
