/*
 * Renders one row of an editor lazy list: the invoke method receives the list scope, the row
 * index, the composer and the change flags, and draws items[index] with the composable that
 * switchId selects. The four fields are set once by a constructor and read on every call, so
 * items, callback and selected must hold the types the chosen branch casts them to, or the cast
 * throws. Every branch follows the same order: work out which inputs changed, ask the composer
 * whether to run, open a replace group, emit the row, then close the group, or else skip to the
 * group end. Each branch decides selection itself by comparing the row with selected, using
 * equality, identity, an id or a key.
 */
package app.editor.panels

import app.ai.AIStyleModel
import ai.AspectRatio
import app.ai.QuaveRioQuality
import app.ai.ModelVariant
import aiimage.AiImageApi
import mivovia.ui2.MivoViaComposables
import base.FunctionBase
import base.UnitValue
import checks.Preconditions
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import app.compose.slots.CreditsUi
import app.ui.compose2.EditorDialogs
import app.editor.ui.EditorComposablesKt
import ui.editor.fasttrack.FastTrackSections
import app.forms.ui.FormFieldsKt
import account.AuthFormElement
import functions.ActionCallback
import functions.ComposeLambda3
import functions.SuspendFunction2
import functions.ValueCallback
import generate.GenerateComposables
import app.imaging.ComposeUiUtils
import app.inspiration.InspirationCategoryModel
import app.inspiration.compose.InspirationComposablesKt
import app.ui.list.ItemList
import itemlist.ItemListEntry
import app.compose5.BoxMeasurePolicy
import app.compose5.ImageDefaults
import app.compose5.LayoutDefaults
import app.compose5.LayoutDefaults2
import layout.WeightModifier
import app.dispatch3.LazyListHolder
import listutils.CollectionUtils
import app.coroutine.BackgroundModifier
import app.mivovia.navigation.NavActions
import app.fragment.ComposeNodeFactory
import orientation.VideoOrientation
import pager.IdHolder
import app.editor.state.QualityDialogState
import quality.QualityItem
import references.ReferenceImage
import app.refill.MelnoVexModel
import app.runtime.ComposerEmpty
import runtime.NodeUpdater
import runtime.RuntimeComposer
import app.scene.ScreenComposables
import scopes.LayoutScope
import screenactions.ScreenClickLambda
import search.SearchLambda
import search.ui.SearchSectionsKt
import sections.StyleSectionItem
import sources.ImageSource
import app.styles.StyleComponents
import styles.StyleLambda
import app.ui6.AppColors
import app.ui6.AppColorsKey
import theme.AppTypography
import app.ui6.AppTypographyKey
import app.ui6.DialogComponents
import app.ui6.TextComposable
import tts.models.TtsLanguageModel
import ui.Alignments
import app.ui.modifier.ComposedModifierHelper
import ui.ModifierRoot
import app.style.fonts.ViewModelLambda
import app.ui9.ImageComposable

// Item content for the editor's lazy lists; switchId picks which list's item is rendered.
class ComposableItemContent : ComposeLambda3 {

    /**
     * Chooses the branch in invoke; 0 to 13 each have their own item type, and any other value
     * renders Screen rows.
     */
    @JvmField
    val switchId: Int

    /**
     * Rows read by position: invoke casts items[index] to the branch's item type, so an index
     * outside the list throws before anything is drawn.
     */
    @JvmField
    val items: List<*>

    /**
     * Row action; each branch casts it to the callback type its composable expects, such as
     * ValueCallback, ActionCallback or NavActions.
     */
    @JvmField
    val callback: FunctionBase

    /**
     * Extra state that differs by branch and is not always a selected item: a selection to compare
     * against, the QualityDialogState in branch 2, the full section list in branch 5, a clear
     * callback in branch 6, or a Long id in branch 9. Null only works where the branch casts to a
     * nullable type.
     */
    @JvmField
    val selected: Any?

    constructor(items: List<*>, callback: ValueCallback, selected: Any?, switchId: Int) {
        // Takes the callback as a ValueCallback; the fields are assigned only in the constructors
        // and never change afterwards.
        this.switchId = switchId
        this.items = items
        this.callback = callback
        this.selected = selected
    }

    /**
     * Same fields with the looser FunctionBase callback type, for branches that cast it to
     * ActionCallback or NavActions instead of ValueCallback.
     */
    constructor(items: List<*>, selected: Any?, callback: FunctionBase, switchId: Int) {
        this.switchId = switchId
        this.items = items
        this.selected = selected
        this.callback = callback
    }

    /**
     * p0 is the list scope (LazyListHolder, IdHolder or LayoutScope depending on the branch), p1
     * the row index, p2 the composer and p3 the incoming flags; every branch falls through to
     * return UnitValue.instance.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? {
        // Each branch computes the dirty bits (6 = scope changed, 0x30 = index changed) and skips when unchanged.
        when (switchId) {
            // Language rows: the selected language and the row are both handed to ItemDetails,
            // which decides on its own whether the row is highlighted.
            0 -> {
                val scope = p0 as LazyListHolder
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                var dirty: Int
                // When the caller left both scope bits clear, the composer compares the scope
                // itself and records 4 if it changed or 2 if not; if the caller already set either
                // bit, its flags are kept unchanged. The index bits 32 and 16 below follow the
                // same pattern.
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                // 0x93 keeps the bits 1, 2, 16 and 128. Example: scope unchanged (2), index
                // unchanged (16) and 128 already set in flags give 2|16|128 = 146, so the second
                // argument is false and the composer may skip; a changed scope (4) or index (32),
                // or bit 1, makes it true.
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // The cast accepts a null entry, but the index must still lie inside items.
                    val item = items[index] as TtsLanguageModel?
                    composer.startReplaceGroup(1401939604)
                    PanelComposables.ItemDetails(
                        selected as TtsLanguageModel?,
                        item,
                        callback as ValueCallback,
                        composer,
                        0
                    )
                    // Closes the replace group opened above; every startReplaceGroup needs a
                    // matching end or the group structure goes out of balance.
                    composer.end(false)
                } else {
                    // Nothing relevant changed, so the output already recorded for this group is
                    // kept as it is.
                    composer.skipToGroupEnd()
                }
            }
            // Quality rows; a row counts as selected when its quality field equals the selected
            // one's, so distinct objects with the same quality both light up, and a null selection
            // marks none.
            1 -> {
                val scope = p0 as LazyListHolder
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    // Unlike most branches this cast is non-null, so a null entry throws here.
                    val item = items[index] as QuaveRioQuality
                    composer.startReplaceGroup(1583830695)
                    val selectedQuality = selected as QuaveRioQuality?
                    GenerateComposables.GenerateActionButton(
                        null,
                        selectedQuality != null && item.quality == selectedQuality.quality,
                        item,
                        callback as ValueCallback,
                        composer,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Quality slider rows; here selected is the dialog state rather than a selection, and
            // it supplies the list used to find the last row.
            2 -> {
                val scope = p0 as LazyListHolder
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val item = items[index] as QualityItem?
                    composer.startReplaceGroup(-347595641)
                    EditorDialogs.SliderPanel(item, callback as ValueCallback, composer, 0)
                    // No separator after the last item.
                    if (index != CollectionUtils.getLastIndex((selected as QualityDialogState).qualityItemList)) {
                        // Example: with three quality items, indices 0 and 1 get the padded icon
                        // and index 2 does not. Both paths open a group, so the two end calls
                        // below always balance.
                        composer.startReplaceGroup(-1396680380)
                        ImageComposable.checkIcon(
                            LayoutDefaults.horizontalPadding(ModifierRoot.instance, 16f, 0.0f, 2),
                            0.0f,
                            composer,
                            6,
                            2
                        )
                    } else {
                        composer.startReplaceGroup(-350420703)
                    }
                    // The first end closes whichever inner group was opened, the second closes the
                    // row group.
                    composer.end(false)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Colour preset rows; p0 is an IdHolder here, and each entry is itself a list handed
            // whole to ColorPresetRow together with the selected list and the callback.
            3 -> {
                val idHolder = p0 as IdHolder
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(idHolder)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val row = items[index] as List<*>?
                    composer.startReplaceGroup(-751434269)
                    EditorComposablesKt.ColorPresetRow(row, selected as List<*>?, callback as ValueCallback, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Form fields; selected carries a SuspendFunction2 and callback an ActionCallback,
            // both passed unchanged to bindFormField with the row element.
            4 -> {
                val scope = p0 as LazyListHolder
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val element = items[index] as AuthFormElement?
                    composer.startReplaceGroup(-524302334)
                    FormFieldsKt.bindFormField(
                        element,
                        selected as SuspendFunction2?,
                        callback as ActionCallback,
                        composer,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Style sections; selected holds the full section list, which is used only to find the
            // last section.
            5 -> {
                val scope = p0 as LazyListHolder
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                // Cast before the skip check, so a selected of the wrong type fails even on calls
                // that would skip.
                val sections = selected as List<*>
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val section = items[index] as StyleSectionItem
                    composer.startReplaceGroup(743114443)
                    // The last section gets no bottom padding.
                    val bottomPadding =
                        if (sections.indexOf(section) == CollectionUtils.getLastIndex(sections)) 0f else 20f
                    // indexOf compares by equality and returns the first match, so the position
                    // comes from the section's first occurrence in the selected list, not from
                    // index. Example: three distinct sections get bottom padding 20, 20 and 0.
                    ItemList.ItemListContent(
                        LayoutDefaults.padding(ModifierRoot.instance, 0.0f, 0.0f, 0.0f, bottomPadding, 7),
                        section.elements as Array<ItemListEntry>?,
                        callback as NavActions,
                        null,
                        composer,
                        0,
                        20
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Search category rows built inline: a full-width clickable box holding the category
            // text and a clear button. Here selected is the clear callback, not a selection.
            6 -> {
                val scope = p0 as LazyListHolder
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                // Both callbacks are cast before the skip check, so a wrong type fails on every
                // call, skipped or not.
                val onClear = selected as ValueCallback?
                val onSelect = callback as ValueCallback
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val category = items[index] as String
                    composer.startReplaceGroup(-1445509317)
                    // The select lambda is rebuilt only when the callback or the category changed,
                    // or when the slot holds nothing yet, so recompositions reuse the same
                    // instance.
                    val selectInvalid = composer.changed(onSelect) or composer.changed(category)
                    var selectAction = composer.rememberedValue()
                    val empty = ComposerEmpty.value
                    // ComposerEmpty.value marks a slot that has never been written; the same
                    // sentinel is reused for the clear lambda below.
                    if (selectInvalid || selectAction === empty) {
                        selectAction = SearchLambda(onSelect, category, 1)
                        composer.updateRememberedValue(selectAction)
                    }
                    val onCategoryClick = selectAction as ActionCallback
                    val modifier = BackgroundModifier.clickable(ModifierRoot.instance, false, null, onCategoryClick, 15)
                        .then(ImageDefaults.fullWidth)
                    val measurePolicy = BoxMeasurePolicy.boxMeasurePolicy(LayoutDefaults2.start, Alignments.Center, composer, 54)
                    // Collected before the node starts so each can be written into it by the
                    // setters that follow.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val resolvedModifier = ComposedModifierHelper.resolve(modifier, composer)
                    val factory = ComposeNodeFactory.factory
                    // Emit the row node and apply its policy, locals, key hash and modifier.
                    composer.startReusableNode()
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused and the setters update it where values changed.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(ComposeNodeFactory.setMeasurePolicy, measurePolicy, composer)
                    NodeUpdater.set(ComposeNodeFactory.setLocalMap, localMap, composer)
                    NodeUpdater.setHash(composer, keyHash, ComposeNodeFactory.setCompositeKeyHash)
                    NodeUpdater.apply(composer, ComposeNodeFactory.setResolvedLocals)
                    NodeUpdater.set(ComposeNodeFactory.setModifier, resolvedModifier, composer)
                    if (!(1.0f > 0.0)) {
                        Preconditions.requireFailed("invalid weight; must be greater than zero")
                    }
                    // Text colour and style are read from the composition locals for the app
                    // colours and typography.
                    TextComposable.text(
                        category,
                        WeightModifier(1.0f, true),
                        (composer.readLocal(AppColorsKey.local) as AppColors).textColor,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        (composer.readLocal(AppTypographyKey.local) as AppTypography).titleStyle,
                        composer,
                        0,
                        0,
                        131064
                    )
                    // The clear lambda keeps its own remembered slot, keyed on the clear callback
                    // and the category, so it does not reuse the select lambda.
                    val clearInvalid = composer.changed(onClear) or composer.changed(category)
                    var clearAction = composer.rememberedValue()
                    if (clearInvalid || clearAction === empty) {
                        clearAction = SearchLambda(onClear, category, 2)
                        composer.updateRememberedValue(clearAction)
                    }
                    DialogComponents.actionButton(
                        clearAction as ActionCallback,
                        null,
                        false,
                        null,
                        null,
                        SearchSectionsKt.clearIcon,
                        composer,
                        1572864,
                        62
                    )
                    // end(true) closes the node started by startReusableNode, then end(false)
                    // closes the row group; the closes must mirror the opens in reverse order.
                    composer.end(true)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Credit rows; selection uses equals, so a null selected also matches a null entry.
            7 -> {
                val scope = p0 as LazyListHolder
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val credit = items[index] as MelnoVexModel?
                    composer.startReplaceGroup(-575259645)
                    val isSelected = (selected as MelnoVexModel?) == credit
                    CreditsUi.showCreditsSheet(null, credit, callback as ValueCallback, isSelected, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Aspect ratio tiles sized 96; selection compares key() values, and with nothing
            // selected the left side is null, so a tile counts as selected only if its own key is
            // null.
            8 -> {
                val scope = p0 as LazyListHolder
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val aspectRatio = items[index] as AspectRatio
                    composer.startReplaceGroup(1900829953)
                    val modifier = ImageDefaults.size(ModifierRoot.instance, 96f, 0.0f, 2)
                    val onRatioClick = callback as ValueCallback
                    val selectedRatio = selected as AspectRatio?
                    ComposeUiUtils.ContentSheet(
                        modifier,
                        onRatioClick,
                        aspectRatio,
                        selectedRatio?.key() == aspectRatio.key(),
                        composer,
                        6
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Style rows; selected is the chosen style's Long id rather than a style object.
            9 -> {
                val idHolder = p0 as IdHolder
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                val onStyleClick = callback as ValueCallback
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(idHolder)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                // isSelected starts true and is cleared when there is no selected id or the ids
                // differ. Example: a style with id 7 and selected 7 stays selected; selected null
                // or 8 turns it false.
                var isSelected = true
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val style = items[index] as AIStyleModel
                    composer.startReplaceGroup(-265982486)
                    val styleId = style.id
                    val selectedId = selected as Long?
                    if (selectedId == null || styleId != selectedId) {
                        isSelected = false
                    }
                    // The click lambda is keyed on the callback and the style instance, so a
                    // different style object at the same index gets a fresh lambda.
                    val invalid = composer.changed(onStyleClick) or composer.changedInstance(style)
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction === ComposerEmpty.value) {
                        clickAction = StyleLambda(onStyleClick, style, 0)
                        composer.updateRememberedValue(clickAction)
                    }
                    StyleComponents.StyleItem(null, isSelected, style, clickAction as ActionCallback, composer, 0, 1)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Reference image cards at 90% of the width; selected is the current image source,
            // passed along with the row so ImageCard decides the highlight.
            10 -> {
                val idHolder = p0 as IdHolder
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(idHolder)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val image = items[index] as ReferenceImage?
                    composer.startReplaceGroup(1938459402)
                    AiImageApi.ImageCard(
                        LayoutDefaults.fillMaxWidth(ModifierRoot.instance, 0.9f),
                        selected as ImageSource?,
                        image,
                        callback as ValueCallback,
                        composer,
                        70
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Inspiration categories; selection uses equals, so a null selection matches a null
            // entry.
            11 -> {
                val scope = p0 as LazyListHolder
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                val onCategoryClick = callback as ValueCallback
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val category = items[index] as InspirationCategoryModel?
                    composer.startReplaceGroup(1692740617)
                    val isSelected = (selected as InspirationCategoryModel?) == category
                    // The click lambda is remembered against the callback and the category
                    // instance, so a new category object rebuilds it.
                    val invalid = composer.changed(onCategoryClick) or composer.changedInstance(category)
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction === ComposerEmpty.value) {
                        clickAction = ViewModelLambda(onCategoryClick, 27, category)
                        composer.updateRememberedValue(clickAction)
                    }
                    InspirationComposablesKt.actionSection(null, category, isSelected, clickAction as ActionCallback, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Model variant cards; a row is selected when it equals selected, so a null selection
            // also matches a null entry.
            12 -> {
                val scope = p0 as LazyListHolder
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val model = items[index] as ModelVariant?
                    composer.startReplaceGroup(-1693657035)
                    FastTrackSections.SelectableCard(
                        null,
                        model,
                        model == (selected as ModelVariant?),
                        callback as ValueCallback,
                        composer,
                        0
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Orientation tiles sized 96; selection uses identity (===), so only the very instance
            // held in selected is highlighted, never an equal copy.
            13 -> {
                val scope = p0 as LazyListHolder
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(scope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val orientation = items[index] as VideoOrientation?
                    composer.startReplaceGroup(-36566913)
                    MivoViaComposables.OrientationSelector(
                        ImageDefaults.size(ModifierRoot.instance, 96f, 0.0f, 2),
                        callback as ValueCallback,
                        orientation,
                        (selected as VideoOrientation?) === orientation,
                        composer,
                        6
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every switchId other than 0 to 13 lands here and renders Screen rows, with a
                // LayoutScope as p0.
                val layoutScope = p0 as LayoutScope
                val index = (p1 as Number).toInt()
                val composer = p2 as RuntimeComposer
                val flags = (p3 as Number).toInt()
                val onScreenSelected = callback as ValueCallback
                var dirty: Int
                if ((flags and 6) == 0) {
                    dirty = (if (composer.changed(layoutScope)) 4 else 2) or flags
                } else {
                    dirty = flags
                }
                if ((flags and 0x30) == 0) {
                    dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
                    val screen = items[index] as Screen
                    composer.startReplaceGroup(-1613607534)
                    val id = screen.id
                    val selectedScreen = selected as Screen?
                    val isSelected = id == selectedScreen?.id
                    // The click lambda depends only on the callback, so it is not rebuilt when a
                    // different screen appears at this index.
                    val invalid = composer.changed(onScreenSelected)
                    var clickAction = composer.rememberedValue()
                    if (invalid || clickAction === ComposerEmpty.value) {
                        clickAction = ScreenClickLambda(onScreenSelected, 3)
                        composer.updateRememberedValue(clickAction)
                    }
                    ScreenComposables.ScreenItem(screen, isSelected, clickAction as ValueCallback, composer, 0)
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

        return UnitValue.instance
    }
}
