/*
 * Builds the template search screen from three functions that each take a composer and a changed
 * bitmask. TemplateGrid draws a search text field with a focus-dependent border, a search action
 * and leading and trailing icons. ExpandableTemplateSection gets a TemplatesSearchViewModel,
 * collects its state, runs three effects that sync expansion, the applied input and the typed
 * text, and hosts a search bar with InputFieldContent and SearchBarContent. TemplateResultsContent
 * shows suggestions, a loading view or a results grid depending on the result. Each function ends
 * by registering a lambda that calls it again with bit 0 of changed set.
 */
package app.templates

import actions.SearchAction
import app.editor.alerts.KoinDefinitions
import callbacks.ViewModelCallback
import effects.EffectBlock
import icons.TrailingIconContent
import searchbar.InputFieldContent
import searchbar.SearchBarContent
import searchresult.Initial
import searchresult.Loading
import semantics.SemanticsBlock
import stateflow.collectValue
import tasks.SuspendTask
import templatecontent.TemplateSuggestionList
import templatecontent.TemplatesLoadingView
import templategrid.TemplateResultsGrid
import app.templates4.TemplatesSearchState
import templatesearch.TemplatesSearchViewModel
import app.ui6.AppColors
import theme.LocalAppColors

/**
 * Draws a single text field with its icons and search action; expanded and onExpandedChange reach
 * both the field and its leading icon.
 */
fun TemplateGrid(
    modifier: i2.q_2,
    expanded: Boolean,
    textFieldState: b1.g_2,
    showFilterButton: Boolean,
    hasActiveFilters: Boolean?,
    onFiltersClick: () -> Unit,
    onExpandedChange: (Boolean) -> Unit,
    onSearch: (Any?) -> Unit,
    composer: u1.o_2,
    changed: Int
) {
    composer.d0(942950463)
    // Each parameter sets one bit of its own pair: the higher bit when the composer's g, f or h
    // call reports it, the lower one otherwise, and 6 is always set for modifier. For example, if
    // only expanded is reported, dirty holds 32 in place of 16.
    val dirty = changed or 6 or (if (composer.g(expanded)) 32 else 16) or (if (composer.f(textFieldState)) 256 else 128) or
            (if (composer.g(showFilterButton)) 2048 else 1024) or (if (composer.f(hasActiveFilters)) 16384 else 8192) or
            (if (composer.h(onFiltersClick)) 131072 else 65536) or (if (composer.h(onExpandedChange)) 1048576 else 524288) or
            (if (composer.h(onSearch)) 8388608 else 4194304)
    val resultModifier: i2.q_2
    // The mask keeps bit 0 and the lower bit of each pair, and 4793490 is that mask minus bit 0.
    // The comparison is therefore false only when bit 0 is clear and no parameter set its higher
    // bit.
    if (composer.S(dirty and 1, (0x492493 and dirty) != 4793490)) {
        val colors = composer.j(LocalAppColors) as AppColors
        var focusRequesterValue = composer.N()
        val empty = u1.k.a
        // The focus requester is created only while the slot holds the u1.k.a marker and is then
        // stored with m0, so later passes reuse the same object.
        if (focusRequesterValue === empty) {
            focusRequesterValue = n2.w_2()
            composer.m0(focusRequesterValue)
        }
        val focusRequester = focusRequesterValue as n2.w_2
        val focusManager = composer.j(k3.k1.i) as n2.n_2
        val interactionValue = composer.N()
        val interactionSource = (if (interactionValue === empty) a0.w_2.e(composer) else interactionValue) as g0.l
        // Focus is derived from the interaction source that is also handed to the field, so the
        // border follows the field's own focus.
        val focusedState = hi0.v_2.i(interactionSource, composer, 6)
        val inputField = p1.l6_2.a
        val isFocused = focusedState.getValue() as Boolean
        val baseModifier = i2.n_2.g
        val borderModifier: i2.q_2
        // The border is only drawn while the field has focus
        if (isFocused) {
            composer.b0(-1943193799)
            // The border is 1f wide, uses the D colour from the p1.z_2.a lookup and has an 8f
            // rounded shape, the same shape used for the field.
            borderModifier = a0.x_2.h(baseModifier, 1f, (composer.j(p1.z_2.a) as p1.y_2).D, r0.f_2.a(8f))
            composer.q(false)
        } else {
            composer.b0(-1943085175)
            composer.q(false)
            borderModifier = baseModifier
        }
        // The focus requester is attached after the border, so it wraps the border-modified chain.
        val focusedModifier = n2.d_2.j(borderModifier, focusRequester)
        val shape = r0.f_2.a(8f)
        val textStyle = (composer.j(p1.hb_2.a) as p1.gb_2).f
        val colorSchemeKey = p1.z_2.a
        val focusedContainerColor = (composer.j(colorSchemeKey) as p1.y_2).B
        // Both container colours read the same B field, so the container does not change with
        // focus; accent fills four of the colour slots.
        val unfocusedContainerColor = (composer.j(colorSchemeKey) as p1.y_2).B
        val accent = colors.accent
        val fieldColors = p1.fa_2.c(0L, 0L, 0L, focusedContainerColor, unfocusedContainerColor, 0L, 0L, null, accent, accent, 0L, accent,
            accent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2145812431, 4095)
        // (dirty and 0x1c00000) == 8388608 means onSearch set its higher bit, and (dirty and
        // 0x380) == 256 means textFieldState did. For example, a new onSearch lambda makes the
        // first test true, so a fresh SearchAction is stored.
        val onSearchChanged = ((0x1c00000 and dirty) == 8388608) or ((dirty and 0x380) == 256) or composer.h(focusManager)
        var onSearchValue = composer.N()
        if (onSearchChanged || onSearchValue === empty) {
            onSearchValue = SearchAction(onSearch, textFieldState, focusManager, 12)
            composer.m0(onSearchValue)
        }
        val onSearchAction = onSearchValue as Function1<Any?, Unit>
        // Tag 0 of ComposeLambda draws ExpandToggleIcon and builds its toggle action from
        // expanded, onExpandedChange and the focus requester.
        val leadingIcon = c2.g_2.d(206438309, ComposeLambda(expanded, onExpandedChange, focusRequester, 0), composer)
        val trailingIcon = c2.g_2.d(
            1852205939,
            TrailingIconContent(textFieldState, hasActiveFilters, showFilterButton, onFiltersClick),
            composer
        )
        // The last argument moves parameter bits into the callee's layout. textFieldState's bits
        // (0x380) go to 0xe, expanded's bits (0x70) go to 0x380, and onExpandedChange's bits
        // (0x380000) go to 0x1c00. For example, expanded's 32 becomes 256.
        inputField.a(textFieldState, onSearchAction, expanded, onExpandedChange, focusedModifier, false, textStyle, contentLambda,
            leadingIcon, trailingIcon, null, shape, fieldColors, interactionSource, composer,
            (dirty shr 6 and 0xe) or 0x36000000 or (dirty shl 3 and 0x380) or (dirty shr 9 and 0x1c00))
        resultModifier = baseModifier
    } else {
        composer.V()
        resultModifier = modifier
    }
    // The lambda captures resultModifier, which is baseModifier after a full pass and the received
    // modifier after a skipped one.
    val recomposeScope = composer.s()
    if (recomposeScope != null) {
        // When s returns a scope, its d is set to a call of this function with the same arguments,
        // the new composer and H(changed or 1).
        recomposeScope.d = { nextComposer: Any?, _: Any? ->
            TemplateGrid(resultModifier, expanded, textFieldState, showFilterButton, hasActiveFilters, onFiltersClick,
                onExpandedChange, onSearch, nextComposer as u1.o_2, u1.p_2.H(changed or 1))
        }
    }
}

fun ExpandableTemplateSection(
    modifier: i2.q_2,
    onExpandedChanged: (Boolean) -> Unit,
    onTemplateClick: Function3<Any?, Any?, Any?, Unit>,
    showTemplateFiltersBottomSheetClick: () -> Unit,
    showFilters: Boolean,
    viewModel: TemplatesSearchViewModel?,
    composer: u1.o_2,
    changed: Int
) {
    composer.d0(-1386787206)
    // A parameter's bits are computed only when the caller left its pair at zero; otherwise the
    // caller's bits are kept. For example, with changed = 0, modifier adds 4 if f reports it and 2
    // if not.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onExpandedChanged)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.h(onTemplateClick)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.h(showTemplateFiltersBottomSheetClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.g(showFilters)) 16384 else 8192)
    }
    // The view model is never compared; its pair is simply set to 0x10000 whenever the caller left
    // it at zero.
    if ((0x30000 and changed) == 0) {
        dirty = dirty or 0x10000
    }
    val resolvedViewModel: TemplatesSearchViewModel?
    if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
        composer.X()
        val dirtyDefaults: Int
        val currentViewModel: TemplatesSearchViewModel
        // The passed viewModel is used only when bit 0 of changed is set and A returns false; on
        // that path it must be non-null, or the cast throws.
        if ((changed and 1) != 0 && !composer.A()) {
            composer.V()
            // Both branches clear the view model's pair (0x70000) from the bits used further down.
            dirtyDefaults = dirty and 0x70000.inv()
            currentViewModel = viewModel as TemplatesSearchViewModel
        } else {
            // Resolves the view model from the Koin scope of the current store owner
            val owner = w6.a_2.a(composer)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val extras = wn.a_2.g(owner)
            val koinScope = fk0.b_2.a(composer)
            // This branch resolves the view model through Koin whatever viewModel was passed.
            currentViewModel = qr.d_2.B(TemplatesSearchViewModel::class, owner.l(), null, extras, null, koinScope, null)
                    as TemplatesSearchViewModel
            dirtyDefaults = dirty and 0x70000.inv()
        }
        composer.r()
        val state = collectValue(currentViewModel.state, composer) as TemplatesSearchState
        // The text falls back to an empty string when input or its term is null, and
        // textFieldState is seeded with it.
        val initialText = state.input?.term?.text ?: ""
        val textFieldState = b1.j_2.h(initialText, composer, 2)
        val keyboardController = composer.j(k3.k1.p) as k3.l2_2
        val expanded = state.expanded
        // (dirtyDefaults and 0x70) == 32 means onExpandedChanged set its higher bit. The effect is
        // rebuilt when that happens or when f reports state or textFieldState, and it is passed to
        // u1.p_2.f with expanded.
        val expandedChanged = ((dirtyDefaults and 0x70) == 32) or composer.f(state) or composer.f(textFieldState)
        var expandedEffect = composer.N()
        val empty = u1.k.a
        if (expandedChanged || expandedEffect === empty) {
            expandedEffect = EffectBlock(onExpandedChanged, state, textFieldState, null, 10)
            composer.m0(expandedEffect)
        }
        u1.p_2.f(expandedEffect as Function2<Any?, Any?, Any?>, expanded, composer)
        val input = state.input
        // applied is null when there is no input, and that value is passed with the second effect.
        val applied = if (input != null) input.isApplied else null
        val appliedChanged = composer.f(state) or composer.h(currentViewModel)
        var appliedEffect = composer.N()
        if (appliedChanged || appliedEffect === empty) {
            appliedEffect = SuspendTask(state, currentViewModel, null, 27)
            composer.m0(appliedEffect)
        }
        u1.p_2.f(appliedEffect as Function2<Any?, Any?, Any?>, applied, composer)
        val text = textFieldState.c().y
        // The third effect is rebuilt when the view model or text field changes, and it is passed
        // to u1.p_2.f with the field's current text.
        val textChanged = composer.h(currentViewModel) or composer.f(textFieldState)
        var textEffect = composer.N()
        if (textChanged || textEffect === empty) {
            textEffect = SuspendTask(currentViewModel, textFieldState, null, 28)
            composer.m0(textEffect)
        }
        u1.p_2.f(textEffect as Function2<Any?, Any?, Any?>, text, composer)
        val unspecified = p2.r_2.g
        val containerColor: Long
        // 4 and 1 evaluate to 0, as do 4 and 2 below, so containerColor and dividerColor are
        // always p2.r_2.g here.
        if ((4 and 1) != 0) {
            containerColor = p1.z_2.d(t1.t0_2.a, composer)
        } else {
            containerColor = unspecified
        }
        val dividerColor = if ((4 and 2) != 0) p1.z_2.d(t1.u0_2.a, composer) else unspecified
        val inputTextToken = t1.t0_2.d
        val focusedTextColor = p1.z_2.d(inputTextToken, composer)
        val unfocusedTextColor = p1.z_2.d(inputTextToken, composer)
        val disabledTextToken = t1.w_2.g
        val disabledTextBase = p1.z_2.d(disabledTextToken, composer)
        val disabledAlpha = t1.w_2.h
        // Each disabled colour is built by passing disabledAlpha and the matching base colour to
        // p2.r_2.b; the placeholder reuses the disabled text token.
        val disabledTextColor = p2.r_2.b(disabledAlpha, disabledTextBase)
        val cursorColor = p1.z_2.d(t1.w_2.b, composer)
        val selectionColors = composer.j(g1.g1_2.a) as g1.f1_2
        val leadingIconToken = t1.t0_2.e
        val focusedLeadingIconColor = p1.z_2.d(leadingIconToken, composer)
        val unfocusedLeadingIconColor = p1.z_2.d(leadingIconToken, composer)
        val disabledLeadingIconBase = p1.z_2.d(t1.w_2.k, composer)
        val disabledLeadingIconColor = p2.r_2.b(t1.w_2.l, disabledLeadingIconBase)
        val trailingIconToken = t1.t0_2.g
        val focusedTrailingIconColor = p1.z_2.d(trailingIconToken, composer)
        val unfocusedTrailingIconColor = p1.z_2.d(trailingIconToken, composer)
        val disabledTrailingIconBase = p1.z_2.d(t1.w_2.o, composer)
        val disabledTrailingIconColor = p2.r_2.b(t1.w_2.p, disabledTrailingIconBase)
        val placeholderToken = t1.t0_2.f
        val focusedPlaceholderColor = p1.z_2.d(placeholderToken, composer)
        val unfocusedPlaceholderColor = p1.z_2.d(placeholderToken, composer)
        val disabledPlaceholderColor = p2.r_2.b(disabledAlpha, p1.z_2.d(disabledTextToken, composer))
        val prefixToken = t1.w_2.F
        val focusedPrefixColor = p1.z_2.d(prefixToken, composer)
        val unfocusedPrefixColor = p1.z_2.d(prefixToken, composer)
        val disabledPrefixColor = p2.r_2.b(disabledAlpha, p1.z_2.d(prefixToken, composer))
        val suffixToken = t1.w_2.G
        val focusedSuffixColor = p1.z_2.d(suffixToken, composer)
        val unfocusedSuffixColor = p1.z_2.d(suffixToken, composer)
        val disabledSuffixColor = p2.r_2.b(disabledAlpha, p1.z_2.d(suffixToken, composer))
        // 0x100000, 0x200000 and 0x400000 each lie above the 0xfffff mask, so all three container
        // colours equal containerColor.
        val focusedContainerColor = if ((0x100000 and 0xfffff) != 0) p1.z_2.d(t1.t0_2.a, composer) else containerColor
        val unfocusedContainerColor = if ((0x200000 and 0xfffff) != 0) p1.z_2.d(t1.t0_2.a, composer) else containerColor
        val disabledContainerColor = if ((0x400000 and 0xfffff) != 0) p1.z_2.d(t1.t0_2.a, composer) else containerColor
        val inputFieldColors = p1.fa_2.c(focusedTextColor, unfocusedTextColor, disabledTextColor, focusedContainerColor,
            unfocusedContainerColor, disabledContainerColor, cursorColor, selectionColors, focusedLeadingIconColor,
            unfocusedLeadingIconColor, disabledLeadingIconColor, focusedTrailingIconColor, unfocusedTrailingIconColor,
            disabledTrailingIconColor, focusedPlaceholderColor, unfocusedPlaceholderColor, disabledPlaceholderColor,
            focusedPrefixColor, unfocusedPrefixColor, disabledPrefixColor, focusedSuffixColor, unfocusedSuffixColor,
            disabledSuffixColor, composer, 1204058760, 2191)
        val barColors = p1.h6_2(containerColor, dividerColor, inputFieldColors)
        val insets = i0.c_2.j(0)
        val callbackChanged = composer.h(currentViewModel)
        var viewModelCallback = composer.N()
        // The callback wraps the current view model and is rebuilt only when h reports it. It is
        // applied to the received modifier through h3.b0_2.r.
        if (callbackChanged || viewModelCallback === empty) {
            viewModelCallback = ViewModelCallback(4, currentViewModel)
            composer.m0(viewModelCallback)
        }
        val callbackModifier = h3.b0_2.r(modifier, viewModelCallback as Function1<Any?, Unit>, 7)
        var semanticsBlock = composer.N()
        // The semantics block depends on nothing, so it is created once and then read back.
        if (semanticsBlock === empty) {
            semanticsBlock = SemanticsBlock(18)
            composer.m0(semanticsBlock)
        }
        val semanticsModifier = r3.q_2.a(callbackModifier, false, semanticsBlock as Function1<Any?, Unit>)
        val isExpanded = state.expanded
        val referenceChanged = composer.h(currentViewModel)
        var expandedChange = composer.N()
        // The search bar's expansion callback is a bound reference to the view model's
        // onExpandedChange, renewed when the view model changes. The onExpandedChanged parameter
        // only reaches the first effect.
        if (referenceChanged || expandedChange === empty) {
            val onExpandedChange: (Boolean) -> Unit = currentViewModel::onExpandedChange
            expandedChange = onExpandedChange
            composer.m0(expandedChange)
        }
        val onExpandedChange = expandedChange as (Boolean) -> Unit
        // The bar receives the InputFieldContent and SearchBarContent lambdas together with the
        // remembered callbacks, the bar colours and zero insets.
        p1.v6_2.a(
            c2.g_2.d(-44811942, InputFieldContent(state, currentViewModel, textFieldState, showFilters,
                showTemplateFiltersBottomSheetClick), composer),
            isExpanded, onExpandedChange, semanticsModifier, null, barColors, 0.0f, 0.0f, insets,
            c2.g_2.d(1039907891, SearchBarContent(state, textFieldState, currentViewModel, keyboardController,
                onTemplateClick, 2), composer),
            composer, 805306374
        )
        // Handing the resolved view model to the re-invocation means the next call, which has bit
        // 0 set, can take it from the parameter instead of resolving it again when A returns
        // false.
        resolvedViewModel = currentViewModel
    } else {
        composer.V()
        resolvedViewModel = viewModel
    }
    val recomposeScope = composer.s()
    if (recomposeScope != null) {
        recomposeScope.d = { nextComposer: Any?, _: Any? ->
            ExpandableTemplateSection(modifier, onExpandedChanged, onTemplateClick, showTemplateFiltersBottomSheetClick,
                showFilters, resolvedViewModel, nextComposer as u1.o_2, u1.p_2.H(changed or 1))
        }
    }
}

fun TemplateResultsContent(
    modifier: i2.q_2,
    searchState: TemplatesSearchState,
    gridStateScrollState: (Any?) -> Unit,
    searchQuery: (Any?) -> Unit,
    isLoadingMore: (Any?) -> Unit,
    effectiveExtractionFailed: (Any?) -> Unit,
    composer: u1.o_2,
    changed: Int
) {
    composer.d0(300394753)
    // searchState is reported through f, and the four callbacks through h, each into its own bit
    // pair.
    val dirty = changed or 6 or (if (composer.f(searchState)) 32 else 16) or (if (composer.h(gridStateScrollState)) 256 else 128) or
            (if (composer.h(searchQuery)) 2048 else 1024) or (if (composer.h(isLoadingMore)) 16384 else 8192) or
            (if (composer.h(effectiveExtractionFailed)) 131072 else 65536)
    val resultModifier: i2.q_2
    if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
        val keyboardController = composer.j(k3.k1.p) as k3.l2_2
        var connectionValue = composer.N()
        // The connection is built once from the keyboard controller and used only by the results
        // grid.
        if (connectionValue === u1.k.a) {
            connectionValue = KeyboardDismissConnection(keyboardController)
            composer.m0(connectionValue)
        }
        val scrollConnection = connectionValue as KeyboardDismissConnection
        val columnModifier = i0.c_2.v(i0.c_2.y(i0.j2_2.c))
        val alignment = i2.d_2.T
        val measurePolicy = i0.z_2.a(i0.m_2.c, alignment, composer, 48)
        val compositeKeyHash = composer.T.hashCode()
        val localMap = composer.l()
        val materializedModifier = i2.a_2.c(columnModifier, composer)
        val nodeFactory = j3.g_2.b
        // f0 opens the column that the q(true) call at the end closes. The node is created through
        // k when the composer's S property is set, and p0 is called otherwise. The measure policy,
        // locals, hash and modifier are then applied in that order.
        composer.f0()
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.p0()
        }
        u1.p_2.E(j3.g_2.f, measurePolicy, composer)
        u1.p_2.E(j3.g_2.e, localMap, composer)
        u1.p_2.v(composer, compositeKeyHash, j3.g_2.g)
        u1.p_2.A(composer, j3.g_2.h)
        u1.p_2.E(j3.g_2.d, materializedModifier, composer)
        val result = searchState.result
        // Initial shows suggestions with 16f top padding and Loading shows the loading view. Any
        // other result is read through templates() and isLoadingMore().
        val isInitial = result == Initial
        val baseModifier = i2.n_2.g
        if (isInitial) {
            composer.b0(700230772)
            val paddedModifier = i0.c_2.H(baseModifier, 0.0f, 16f, 0.0f, 0.0f, 13)
            val suggestions = searchState.suggestions
            // searchQuery's bits (0x1c00) are kept in place, and gridStateScrollState's bits
            // (0x380) move to 0xe000. For example, 256 becomes 16384.
            TemplateSuggestionList(paddedModifier, suggestions ?: emptyList(), searchState.recentSearches, searchQuery,
                gridStateScrollState, composer, (dirty and 0x1c00) or 6 or (dirty shl 6 and 0xe000))
            composer.q(false)
        } else if (result == Loading) {
            composer.b0(700578654)
            TemplatesLoadingView(null, composer, 0)
            composer.q(false)
        } else {
            composer.b0(700658107)
            val scrollModifier = c3.g_2.a(baseModifier, scrollConnection, null)
            val templates = result.templates()
            val loadingMore = result.isLoadingMore()
            val contentPadding = i0.c_2.g(0.0f, 16f, 0.0f, 20f, 5)
            // Shifting by 3 moves isLoadingMore's bits (0xe000) to 0x1c00 and
            // effectiveExtractionFailed's bits (0x70000) to 0xe000. For example, 16384 becomes
            // 2048.
            val shiftedDirty = dirty shr 3
            TemplateResultsGrid(scrollModifier, templates, loadingMore, isLoadingMore, effectiveExtractionFailed, false,
                contentPadding, null, composer, (shiftedDirty and 0x1c00) or 0x180000 or (shiftedDirty and 0xe000), 160)
            composer.q(false)
        }
        composer.q(true)
        resultModifier = baseModifier
    } else {
        composer.V()
        resultModifier = modifier
    }
    val recomposeScope = composer.s()
    if (recomposeScope != null) {
        // The re-invocation passes the same state and callbacks with bit 0 of changed set.
        recomposeScope.d = { nextComposer: Any?, _: Any? ->
            TemplateResultsContent(resultModifier, searchState, gridStateScrollState, searchQuery, isLoadingMore,
                effectiveExtractionFailed, nextComposer as u1.o_2, u1.p_2.H(changed or 1))
        }
    }
}

@JvmField
val contentLambda = c2.f_2(-1048343708, KoinDefinitions(3), false)
