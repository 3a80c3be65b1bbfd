/*
 * Routes a two-argument call to one of eleven bodies. Kind 0 moves a text-selection handle by a
 * pointer delta. Kinds 2 and 4 run their own skip check and keep remembered callbacks. Every other
 * kind forwards its four slots and flag to a single composable. In the composable bodies p1 is the
 * composer. Only kinds 2 and 4 read p2 as the changed bits; the forwarding bodies pass a fixed
 * value from ChangedFlags.update instead. Some constructors fix the kind and others take it as an
 * argument, and invoke casts the slots back by kind, so both sides must agree on the slot layout.
 */
@file:Suppress("UNCHECKED_CAST")

package app.magnifier

import aitypes.AiTypeCards
import androidx.media3.exoplayer.ExoPlayer
import buttons.IconButtons
import clear.ClearLambda
import clearbutton.ClearButtonContent
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.models.TTSVoiceDto
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.musiclibrary.library.AudioSelectionMode
import com.lanrovo.musiclibrary.library.MusicType
import composables.ComposableLambdas
import editor.EditorOption
import editor.EditorSection
import geometry.PointerOffset
import iconcontent.IconContentLambda
import icons.ToggledIcons
import iconset.UntoggledIcons
import kotlin.jvm.internal.Ref
import listsections.ListSections
import modifiers.UiModifier
import musicpicker.MusicSelectors
import options.OptionRows
import runtime.ChangedFlags
import runtime.ComposerDefaults
import runtime.MutableValue
import runtime.UiComposer
import runtime.ValueState
import search.SearchUiState
import search.SearchViewModel
import searchactions.SearchActionReference
import searchbar.SearchBars
import searchbar.SearchFunctionReference
import sections.SectionHeaders
import selectiongestures.AdjustmentModes
import stylecard.StyleCards
import styles.StyleCardConfig
import textbuffer.TextInputState
import textinput.DragHandle
import textrange.PackedRanges
import textvalue.TextValue
import titlebar.TitleBars
import toggle.ToggleLambda
import voiceplayback.VoicePlayback
import voices.VoiceItems

// Several two-argument lambdas merged into one class; kind selects the body that runs.
class ComposeLambda2 : Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField val quaternary: Any?
    @JvmField val flag: Boolean

    /**
     * Kind 10 has no branch of its own and falls to the else branch, which shows the music
     * selector.
     */
    constructor(mode: AudioSelectionMode, onDismiss: Function0<*>, onSelect: Function1<*, *>, type: MusicType, flag: Boolean, marker: Int) {
        kind = 10
        primary = mode
        secondary = onDismiss
        tertiary = onSelect
        quaternary = type
        this.flag = flag
    }

    /**
     * Kind 0. firstRef becomes the running drag offset and secondRef the drag origin, the roles
     * the drag branch reads them in.
     */
    constructor(controller: TextSelectionController, firstRef: Ref.LongRef, secondRef: Ref.LongRef, handle: DragHandle, flag: Boolean) {
        kind = 0
        primary = firstRef
        tertiary = controller
        quaternary = handle
        secondary = secondRef
        this.flag = flag
    }

    /**
     * Kind 2. viewModel is kept so the search callbacks can be built from it during composition.
     */
    constructor(uiState: SearchUiState, viewModel: SearchViewModel, inputState: TextInputState, flag: Boolean, onBack: Function0<*>) {
        kind = 2
        primary = uiState
        secondary = viewModel
        tertiary = inputState
        this.flag = flag
        quaternary = onBack
    }

    /**
     * Kind 5. The label string and onChange are passed unchanged to the option row.
     */
    constructor(modifier: UiModifier, option: EditorOption, label: String, flag: Boolean, onChange: Function1<*, *>, marker: Int) {
        kind = 5
        primary = modifier
        secondary = option
        tertiary = label
        this.flag = flag
        quaternary = onChange
    }

    /**
     * The caller supplies kind. The slot order (modifier, content, extra, click callback) fits
     * branches such as 3, 6 and 8, which read a modifier, an item, a helper object and an onClick.
     */
    constructor(modifier: UiModifier, content: Any?, flag: Boolean, extra: Any?, onClick: Function0<*>, marker: Int, kind: Int) {
        this.kind = kind
        primary = modifier
        secondary = content
        this.flag = flag
        tertiary = extra
        quaternary = onClick
    }

    /**
     * The caller supplies kind. The slot order puts the callback third, which fits branches such
     * as 1 and 9, whose tertiary slot is a function.
     */
    constructor(first: Any?, flag: Boolean, second: Any?, callback: Function<*>, third: Any?, marker: Int, kind: Int) {
        this.kind = kind
        primary = first
        this.flag = flag
        secondary = second
        tertiary = callback
        quaternary = third
    }

    /**
     * Kind 7. count may be null and reaches the section header unchanged.
     */
    constructor(flag: Boolean, count: Int?, section: EditorSection, onChange: Function1<*, *>, onClick: Function0<*>, marker: Int) {
        kind = 7
        this.flag = flag
        primary = count
        secondary = section
        tertiary = onChange
        quaternary = onClick
    }

    /**
     * Kind 4. Two mutable states drive which trailing button is drawn, and onClear is wrapped for
     * the clear button.
     */
    constructor(flag: Boolean, value: TextValue, toggleState: MutableValue, onClear: Function1<*, *>, shownState: MutableValue) {
        kind = 4
        this.flag = flag
        primary = value
        secondary = toggleState
        tertiary = onClear
        quaternary = shownState
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Sentinel that rememberedValue returns for a slot with nothing stored yet; the branches
        // compare against it by identity.
        val empty = ComposerDefaults.empty
        when (kind) {
            0 -> {
                val dragRef = primary as Ref.LongRef
                val controller = tertiary as TextSelectionController
                val handle = quaternary as DragHandle
                val startRef = secondary as Ref.LongRef
                val delta = p2 as PointerOffset
                // Deltas add up in dragRef, so the handle position is always origin plus total
                // drag, not the last position plus the newest delta.
                dragRef.element = PointerOffset.plus(dragRef.element, delta.packed)
                val fieldState = controller.fieldState
                val selectionState = controller.selectionState
                val layout = fieldState.layoutResult()
                // With no text layout yet, the delta is still added, but no offset can be computed
                // and the selection stays as it is.
                if (layout != null) {
                    val paragraphs = layout.paragraphs
                    controller.setDragPosition(handle, PointerOffset.plus(startRef.element, dragRef.element))
                    // The dragged end takes its offset from the drag position, and the other end
                    // is kept from the current range. The range packs start in the high 32 bits
                    // and end in the low 32 bits: start 3 and end 9 pack as (3 shl 32) or 9, and
                    // shr 32 gives back 3 while the mask gives 9.
                    val isStartHandle = flag
                    val start: Int
                    if (isStartHandle) {
                        start = paragraphs.offsetAt(controller.currentDragPosition())
                    } else {
                        val range = selectionState.current().range
                        start = (range shr 32).toInt()
                    }
                    val end: Int
                    if (isStartHandle) {
                        val range = selectionState.current().range
                        end = (range and 0xffffffffL).toInt()
                    } else {
                        end = paragraphs.offsetAt(controller.currentDragPosition())
                    }
                    // The range is read before updateSelection, so the check below can compare the
                    // range before and after the drag.
                    val previous = selectionState.current().range
                    val updated = controller.updateSelection(selectionState.current(), start, end, isStartHandle, AdjustmentModes.handleDrag, false, false)
                    // A drag never collapses an existing range. Previous (2,6) updated to (4,4) is
                    // dropped, while any non-collapsed result, or any result after a collapsed
                    // (4,4), is committed.
                    if (PackedRanges.isCollapsed(previous) || !PackedRanges.isCollapsed(updated)) {
                        selectionState.commit(updated)
                    }
                }
                return Unit
            }

            1 -> {
                val title = primary as String
                val onBack = secondary as () -> Unit
                val onAction = tertiary as () -> Unit
                val modifier = quaternary as UiModifier
                val composer = p1 as UiComposer
                // p2 is not read here. A fixed value from ChangedFlags.update is passed instead,
                // and the same holds for kinds 3, 5, 6, 7, 8, 9 and the else branch.
                val changed = ChangedFlags.update(1)
                TitleBars.titleBar(title, flag, onBack, onAction, modifier, composer, changed)
                return Unit
            }

            2 -> {
                val uiState = primary as SearchUiState
                val viewModel = secondary as SearchViewModel
                val inputState = tertiary as TextInputState
                val onBack = quaternary as () -> Unit
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // Whether to run is decided from the low bit and from whether the low two bits
                // equal 2. Changed 2 gives (0, false) and changed 3 gives (1, true); when the body
                // is not run, the composer skips the group.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    val expanded = uiState.expanded
                    val filter = uiState.filter
                    // A missing filter is passed as null rather than false.
                    val filterChecked: Boolean? = if (filter != null) filter.checked else null
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var expandCallback = composer.rememberedValue()
                    // The expand callback is rebuilt only when viewModel is a different instance
                    // or nothing was stored yet. Otherwise the stored reference is reused, so the
                    // search bar receives the same object on each run.
                    if (viewModelChanged || expandCallback === empty) {
                        val reference = SearchFunctionReference(1, viewModel, SearchViewModel::class.java, "onExpandedChange",
                            "onExpandedChange(Z)Lkotlinx/coroutines/Job;", 8, 1)
                        composer.updateRememberedValue(reference)
                        expandCallback = reference
                    }
                    val onExpandedChange = expandCallback as Function1<Any?, Any?>
                    // The search callback gets its own changedInstance check and remembered slot,
                    // handled the same way as the expand callback just above.
                    val viewModelChangedAgain = composer.changedInstance(viewModel)
                    var searchCallback = composer.rememberedValue()
                    if (viewModelChangedAgain || searchCallback === empty) {
                        val reference = SearchActionReference(1, viewModel, SearchViewModel::class.java, "onSearch", "onSearch(Ljava/lang/String;)V", 0,
                            16)
                        composer.updateRememberedValue(reference)
                        searchCallback = reference
                    }
                    val onSearch = searchCallback as Function1<Any?, Any?>
                    SearchBars.searchBar(null, expanded, inputState, flag, filterChecked, onBack, onExpandedChange, onSearch, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val modifier = primary as UiModifier
                val item = secondary as GenAIStyleItem
                val config = tertiary as StyleCardConfig
                val onClick = quaternary as () -> Unit
                val composer = p1 as UiComposer
                val changed = ChangedFlags.update(4097)
                StyleCards.styleCard(modifier, item, flag, config, onClick, composer, changed)
                return Unit
            }

            4 -> {
                val value = primary as TextValue
                val toggleState = secondary as MutableValue
                val onClear = tertiary as Function1<Any?, Any?>
                val shownState: ValueState = quaternary as MutableValue
                val composer = p1 as UiComposer
                val changed = p2 as Int
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    // With flag set, non-empty text gets a toggle icon. Without it, a clear button
                    // appears only when shownState is true and the text is non-empty. Every path
                    // opens one replace group and closes it once.
                    if (flag) {
                        composer.startReplaceGroup(1498060077)
                        if (value.text.plain.length == 0) {
                            composer.endGroup(false)
                        } else {
                            // The icon follows toggleState's current Boolean at composition time,
                            // choosing between the toggled and untoggled icon.
                            val icon = if (toggleState.value as Boolean) ToggledIcons.toggledIcon() else UntoggledIcons.untoggledIcon()
                            // The toggle callback is rebuilt only when toggleState changed or no
                            // callback was stored yet.
                            val stateChanged = composer.changed(toggleState)
                            var onToggle = composer.rememberedValue()
                            if (stateChanged || onToggle === empty) {
                                onToggle = ToggleLambda(toggleState, 10)
                                composer.updateRememberedValue(onToggle)
                            }
                            IconButtons.iconButton(onToggle as () -> Unit, null, false, null, null,
                                ComposableLambdas.remember(2008688633, IconContentLambda(icon, 1), composer), composer, 1572864, 62)
                            composer.endGroup(false)
                        }
                    } else {
                        if ((shownState.value as Boolean) && value.text.plain.length > 0) {
                            composer.startReplaceGroup(1498464596)
                            // The clear callback wraps onClear and is rebuilt only when onClear
                            // itself changes or nothing was stored.
                            val callbackChanged = composer.changed(onClear)
                            var onClearClick = composer.rememberedValue()
                            if (callbackChanged || onClearClick === empty) {
                                onClearClick = ClearLambda(onClear, 4)
                                composer.updateRememberedValue(onClearClick)
                            }
                            IconButtons.iconButton(onClearClick as () -> Unit, null, false, null, null, ClearButtonContent.content, composer, 1572864, 62)
                        } else {
                            // The path that draws nothing still opens a group, so the endGroup
                            // below always has a matching start.
                            composer.startReplaceGroup(1494944112)
                        }
                        composer.endGroup(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val modifier = primary as UiModifier
                val option = secondary as EditorOption
                val label = tertiary as String
                val onChange = quaternary as Function1<Any?, Any?>
                val composer = p1 as UiComposer
                val changed = ChangedFlags.update(1)
                OptionRows.optionRow(modifier, option, label, flag, onChange, composer, changed)
                return Unit
            }

            6 -> {
                val modifier = primary as UiModifier
                val model = secondary as AiVideTypeModel
                val player = tertiary as ExoPlayer
                val onClick = quaternary as () -> Unit
                val composer = p1 as UiComposer
                val changed = ChangedFlags.update(1)
                AiTypeCards.typeCard(modifier, model, flag, player, onClick, composer, changed)
                return Unit
            }

            7 -> {
                // count may be null; it is forwarded as is, with flag placed first in the section
                // header's arguments.
                val count = primary as Int?
                val section = secondary as EditorSection
                val onChange = tertiary as Function1<Any?, Any?>
                val onClick = quaternary as () -> Unit
                val composer = p1 as UiComposer
                val changed = ChangedFlags.update(7)
                SectionHeaders.sectionHeader(flag, count, section, onChange, onClick, composer, changed)
                return Unit
            }

            8 -> {
                val modifier = primary as UiModifier
                val voice = secondary as TTSVoiceDto
                val playback = tertiary as VoicePlayback
                val onClick = quaternary as () -> Unit
                val composer = p1 as UiComposer
                val changed = ChangedFlags.update(1)
                VoiceItems.voiceItem(modifier, voice, flag, playback, onClick, composer, changed)
                return Unit
            }

            9 -> {
                val modifier = primary as UiModifier
                val list = secondary as List<*>
                val onItem = tertiary as Function1<Any?, Any?>
                val onClick = quaternary as () -> Unit
                val composer = p1 as UiComposer
                val changed = ChangedFlags.update(1)
                // Unlike the other forwarding branches, this one passes flag second, right after
                // the modifier.
                ListSections.listSection(modifier, flag, list, onItem, onClick, composer, changed)
                return Unit
            }

            else -> {
                val mode = primary as AudioSelectionMode
                val onDismiss = secondary as () -> Unit
                val onSelect = tertiary as Function1<Any?, Any?>
                val type = quaternary as MusicType
                val composer = p1 as UiComposer
                val changed = ChangedFlags.update(1)
                // Runs for kind 10 and for any other kind not matched above. An unknown kind
                // therefore opens the music selector and fails only if its slots hold other types.
                MusicSelectors.musicSelector(mode, onDismiss, onSelect, type, flag, composer, changed)
                return Unit
            }
        }
    }
}
