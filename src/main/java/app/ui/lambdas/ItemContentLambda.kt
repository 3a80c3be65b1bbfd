/*
 * Renders one entry of a lazy list or grid for a Compose item slot. The class holds the full item
 * list, a selection value, a callback and an integer kind. Compose calls invoke with a scope, the
 * item index, the Composer and change flags. invoke first uses those flags to decide whether the
 * body can be skipped, then branches on kind. Each branch casts the element, the selection and the
 * callback to the types that kind expects and emits one composable inside its own replace group.
 * Several branches keep their click lambdas in the Composer's remembered slots, so a new lambda is
 * built only when its inputs change.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui.lambdas

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import ai.generation.AIStyleModel
import ai.generation.QuaveRioOptions
import ai.generation.VideoSource2
import app.components.DividersKt
import app.editor.dialogs.EditorDialogs
import app.editor.style.StyleComponents
import app.forms.AuthForm
import app.forms.AuthFormElement
import app.grid.GridEntry
import app.gridstate.GridState
import app.inspiration.InspirationCategory
import app.library.LibraryEntry
import app.libraryui.LibraryEntryKt
import app.list.GenAiStyleComposables
import app.list.StyleTab
import app.navigation.actions2.NavigationActionsHandler
import app.scene.ui.SceneEditorComposablesKt
import app.sections.ComposeItem
import app.templates.TemplateOption
import app.ui.compose3.ContentProvider
import app.ui.compose3.ItemListKt
import app.ui.mediapicker.PickerSectionsKt
import app.ui.mediapicker.model.ItemModel
import app.constraints.RefillComposablesKt
import app.ui.settings.SettingsScreens
import app.ui.textlist.TextListIcons
import app.ui.util.ComposeUtils
import app.ui.wrappers.ComposeComponents
import app.gartevia.VideoTemplateComponents
import com.google.android.gms.internal.measurement.y3_2
import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import refill.MelnoVexModel

// Content of a lazy list or grid item; [kind] picks the composable that shows the item at the given index.
class ItemContentLambda(
    private val items: List<*>,
    private val selected: Any?,
    private val callback: Function<*>,
    private val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Takes the callback before the selection and forwards to the primary constructor, so both
     * argument orders build the same object.
     */
    constructor(items: List<*>, callback: Function1<*, *>, selected: Any?, kind: Int) :
        this(items, selected, callback, kind)

    /**
     * Compose passes every argument untyped, so index and changed must be Numbers and composer
     * must be a Composer, or the casts throw. The method returns Unit whether it skips or draws.
     */
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val level = (index as Number).toInt()
        val comp = composer as Composer
        val changedFlags = (changed as Number).toInt()
        val i = level
        // Compose change flags for the scope and index parameters
        var dirty = changedFlags
        // Bits 0b0110 hold the scope's state, and zero there means unknown, so the Composer is
        // asked and 4 (changed) or 2 (unchanged) is set. Example: changed = 0 with an unchanged
        // scope gives dirty = 2.
        if ((changedFlags and 6) == 0) {
            dirty = (if (comp.changed(scope)) 4 else 2) or changedFlags
        }
        // Bits 0x30 hold the index's state the same way, with 32 for changed and 16 for unchanged;
        // because these bits do not overlap the scope's bits, both states can be combined with OR.
        if ((changedFlags and 0x30) == 0) {
            dirty = dirty or if (comp.changed(level)) 32 else 16
        }
        // The mask 0x93 keeps bit 0, bit 0x80 and the unchanged bits of both parameters. The
        // result is 146 only when 0x80, 0x10 and 0x02 are set and bit 0 is clear, and only then is
        // false passed so the body may skip. Example: dirty = 18 masks to 18, not 146, so the body
        // runs.
        if (!comp.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            // Skipping must still close the group Compose opened for this call, or the slot table
            // falls out of step.
            comp.skipToGroupEnd()
            return Unit
        }
        // Each branch opens a replace group under its own key, so content from different kinds is
        // kept apart. A kind paired with lists of the wrong types throws ClassCastException at the
        // casts.
        when (kind) {
            0 -> {
                val item = items[i] as QuaveRioOptions
                comp.startReplaceGroup(-1693657035)
                // The item is marked selected when it equals the selection value.
                ItemSelector.OptionItem(null, item, item == selected, callback as (QuaveRioOptions) -> Unit, comp, 0)
                comp.endReplaceGroup()
            }
            1 -> {
                val sel = selected as List<*>
                val item = items[i] as ComposeItem
                comp.startReplaceGroup(743114443)
                // The selection is the section list. Bottom padding is 20 dp except for the item
                // whose first index equals the last index, which gets 0. Example: with three
                // sections the third gets 0. With an empty list both sides are -1, so every item
                // gets 0.
                val padding = if (sel.indexOf(item) != sel.lastIndex) 20f else 0f
                ItemListKt.ContentSection(Modifier.padding(bottom = padding.dp), item.contents as Array<ContentProvider>, callback as NavigationActionsHandler, null, comp, 0, 20)
                comp.endReplaceGroup()
            }
            2 -> {
                val click = callback as (InspirationCategory) -> Unit
                val item = items[i] as InspirationCategory
                comp.startReplaceGroup(1692740617)
                val isSelected = (selected as InspirationCategory?) == item
                // The click lambda is rebuilt when the callback or the item instance changes, or
                // when the slot still holds Composer.Empty on first composition. Otherwise the
                // stored lambda is reused, so the chip sees a stable parameter.
                val invalid = comp.changed(click) or comp.changedInstance(item)
                var onClick = comp.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { click(item) }
                    comp.updateRememberedValue(onClick)
                }
                ComposeComponents.InspirationCategoryChip(null, item, isSelected, onClick as () -> Unit, comp, 0)
                comp.endReplaceGroup()
            }
            3 -> {
                val item = items[i] as AuthFormElement
                comp.startReplaceGroup(-347595641)
                EditorDialogs.AuthFormElementField(item, callback as (AuthFormElement) -> Unit, comp, 0)
                // Divider after every element but the last
                if (i != (selected as AuthForm).elements.lastIndex) {
                    comp.startReplaceGroup(-1396680380)
                    DividersKt.ListDivider(Modifier.padding(horizontal = 16.dp), 0f, comp, 6, 2)
                } else {
                    // An empty group on this path keeps both paths opening exactly one group, so
                    // the next endReplaceGroup always has a group to close.
                    comp.startReplaceGroup(-350420703)
                }
                comp.endReplaceGroup()
                comp.endReplaceGroup()
            }
            4 -> {
                val item = items[i] as TemplateOption
                comp.startReplaceGroup(-36566913)
                // Selection here is by identity (===), not equality.
                VideoTemplateComponents.TemplateOptionCard(i0.k2_2.o(Modifier, 96f, 0f, 2), callback as (TemplateOption) -> Unit, item, selected === item, comp, 6)
                comp.endReplaceGroup()
            }
            5 -> {
                val item = items[i] as List<*>
                comp.startReplaceGroup(-751434269)
                // Each item is itself a list shown as one row, and the whole selection list is
                // passed along for that row to check.
                StyleComponents.StyleOptionsRow(item, selected as List<*>, callback as (Any?) -> Unit, comp, 0)
                comp.endReplaceGroup()
            }
            6 -> {
                // In this kind, selected holds a second String callback for the icon button rather
                // than a selection.
                val onAction = selected as (String) -> Unit
                val click = callback as (String) -> Unit
                val item = items[i] as String
                comp.startReplaceGroup(-1445509317)
                // Keyed on the callback and the string, so a row that now shows different text
                // gets a lambda that captures the new text.
                val invalid = comp.changed(click) or comp.changed(item)
                var onClick = comp.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { click(item) }
                    comp.updateRememberedValue(onClick)
                }
                // The row modifier carries the remembered click, so a tap anywhere on the row
                // calls the callback with this string.
                val rowModifier = a0.x_2.m(Modifier, null, false, onClick as () -> Unit, 15).then(i0.k2_2.a)
                val measurePolicy = rowMeasurePolicy(i0.l.e, i2.d_2.Q, comp, 54)
                // The row's layout node is emitted directly. Its key hash, composition locals and
                // materialized modifier are read before the node starts.
                val compositeKeyHash = comp.compositeKeyHashCode.hashCode()
                val localMap = comp.currentCompositionLocalMap
                val materialized = comp.materialize(rowModifier)
                val factory = ComposeUiNode.Constructor
                comp.startReusableNode()
                // On first insertion a new node is created. On recomposition useNode moves onto
                // the existing one, so startReusableNode, then createNode or useNode, then endNode
                // must stay in this order.
                if (comp.inserting) {
                    comp.createNode(factory)
                } else {
                    comp.useNode()
                }
                // Updater writes each value only on insertion or when it differs from the stored
                // one, so unchanged rows do no node work.
                Updater<ComposeUiNode>(comp).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(comp).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(comp).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                u1.p_2.A(comp, j3.g_2.h)
                Updater<ComposeUiNode>(comp).set(materialized, ComposeUiNode.SetModifier)
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight; must be greater than zero")
                }
                // A weight of 1 with fill set lets the text take the row width left over after the
                // icon button.
                Text(
                    item, LayoutWeightElement(1.0f, true), (comp.consume(p1.w_2.a) as p1.v_2).q, null, 0L, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, (comp.consume(p1.xa_2.a) as p1.wa_2).g, comp, 0, 0, 131064
                )
                // The icon's lambda is remembered separately, keyed on the action callback and the
                // string, so it changes independently of the row click.
                val iconInvalid = comp.changed(onAction) or comp.changed(item)
                var onIconClick = comp.rememberedValue()
                if (iconInvalid || onIconClick === Composer.Empty) {
                    onIconClick = { onAction(item) }
                    comp.updateRememberedValue(onIconClick)
                }
                IconButton(onIconClick as () -> Unit, null, false, null, null, TextListIcons.actionIcon, comp, 1572864, 62)
                // Closes the node begun by startReusableNode; this must come before the group end.
                comp.endNode()
                comp.endReplaceGroup()
            }
            7 -> {
                val click = callback as (GenMivoViaType) -> Unit
                val item = items[i] as GenMivoViaType
                comp.startReplaceGroup(-1774056505)
                // Matched by code rather than object equality, so a separate instance with the
                // same code still shows as selected.
                val isSelected = item.code == (selected as GenMivoViaType?)?.code
                val invalid = comp.changed(click) or comp.changedInstance(item)
                var onClick = comp.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { click(item) }
                    comp.updateRememberedValue(onClick)
                }
                SettingsScreens.VideoTypeOption(item, isSelected, onClick as () -> Unit, comp, 0)
                comp.endReplaceGroup()
            }
            8 -> {
                val item = items[i] as LibraryEntry
                comp.startReplaceGroup(-524302334)
                // The callback takes no arguments, so the row receives it as-is and no item-bound
                // lambda is built.
                LibraryEntryKt.LibraryEntryRow(item, selected as uj0.e_2, callback as () -> Unit, comp, 0)
                comp.endReplaceGroup()
            }
            9 -> {
                val item = items[i] as ItemModel
                comp.startReplaceGroup(-1619660565)
                // The selection and the item are passed as they are, and PickerItem decides
                // whether they match.
                PickerSectionsKt.PickerItem(selected as ItemModel?, item, callback as (ItemModel) -> Unit, comp, 0)
                comp.endReplaceGroup()
            }
            10 -> {
                val item = items[i] as VideoSource2
                comp.startReplaceGroup(1900829953)
                val modifier = i0.k2_2.o(Modifier, 96f, 0f, 2)
                val click = callback as (VideoSource2) -> Unit
                // Matched by sourceKey. A null selection gives null, which equals the item's key
                // only if that key is also null.
                val sel = selected as VideoSource2?
                ComposeUtils.VideoSourceCard(modifier, click, item, sel?.sourceKey() == item.sourceKey(), comp, 6)
                comp.endReplaceGroup()
            }
            11 -> {
                val click = callback as (Any?) -> Unit
                val item = items[i] as Screen
                comp.startReplaceGroup(-1613607534)
                // Matched by id, so an updated copy of the selected screen still shows as
                // selected.
                val isSelected = item.id == (selected as Screen?)?.id
                // Only the callback keys this lambda. It forwards its argument instead of
                // capturing the item, so a changed item needs no new lambda.
                val invalid = comp.changed(click)
                var onClick = comp.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { value: Any? -> click(value) }
                    comp.updateRememberedValue(onClick)
                }
                SceneEditorComposablesKt.SceneItem(item, isSelected, onClick as (Any?) -> Unit, comp, 0)
                comp.endReplaceGroup()
            }
            12 -> {
                val item = items[i] as MelnoVexModel
                comp.startReplaceGroup(-575259645)
                val isSelected = (selected as MelnoVexModel?) == item
                RefillComposablesKt.MelnoVexItem(null, item, callback as (MelnoVexModel) -> Unit, isSelected, comp, 0)
                comp.endReplaceGroup()
            }
            13 -> {
                val click = callback as (AIStyleModel) -> Unit
                val item = items[i] as AIStyleModel
                comp.startReplaceGroup(-265982486)
                // The selection is an optional id: null selects nothing, and otherwise the item's
                // id must equal it.
                val tag = selected as Long?
                val isSelected = tag != null && item.id == tag
                val invalid = comp.changed(click) or comp.changedInstance(item)
                var onClick = comp.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { click(item) }
                    comp.updateRememberedValue(onClick)
                }
                GenAiStyleComposables.StyleItem(null, isSelected, item, onClick as () -> Unit, comp, 0, 1)
                comp.endReplaceGroup()
            }
            14 -> {
                val click = callback as (StyleTab) -> Unit
                val item = items[i] as StyleTab
                comp.startReplaceGroup(-370414224)
                // Both tabs are compared through tabKey. The selection must be a non-null
                // StyleTab, or the cast throws.
                val isSelected = GenAiStyleComposables.tabKey(item) == GenAiStyleComposables.tabKey(selected as StyleTab)
                val invalid = comp.changed(click) or comp.changedInstance(item)
                var onClick = comp.rememberedValue()
                if (invalid || onClick === Composer.Empty) {
                    onClick = { click(item) }
                    comp.updateRememberedValue(onClick)
                }
                GenAiStyleComposables.StyleTabItem(item, isSelected, onClick as () -> Unit, comp, 0)
                comp.endReplaceGroup()
            }
            else -> {
                // Any kind outside 0 to 14 lands here and draws a grid entry, with selected
                // carrying the GridState.
                val item = items[i] as GridEntry
                comp.startReplaceGroup(1938459402)
                y3_2.b(i0.c_2.l(Modifier, 0.9f), selected as GridState, item, callback as (GridEntry) -> Unit, comp, 70)
                comp.endReplaceGroup()
            }
        }
        return Unit
    }
}
