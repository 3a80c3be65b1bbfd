/*
 * Draws one row or cell of a lazy list for one of several screens. A single function object stores
 * the list, a selection callback and two untyped slots, `extra` and `payload`, and `kind` decides
 * how `invoke` casts them. Every branch follows the same steps: work out the recompose flags, skip
 * when nothing changed, otherwise look up `items[index]`, remember the click callbacks it needs,
 * and call the matching item composable. Each branch opens a replace group with its own key and
 * must close it, so start and end calls stay paired.
 */
package mivovia.ui

import app.account.screen.MyAccountScreenState
import accountactions.AccountActionLambda
import actions.IndexedAction
import android.content.Context
import androidx.media3.exoplayer.ExoPlayer
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import com.lanrovo.videoeditor.data.models.projectdatamodel.Screen
import editor.ScreenSelectLambda
import app.model.AspectRatio
import foundation.TapGestureLambda
import graphics.ColorDefaults
import interaction.Clickables
import language.LanguageItems
import app.compose5.LayoutDefaults
import layout.SizeModifiers
import app.dispatch3.LazyListHolder
import menu.MenuItem
import menu.MenuList
import app.more.MoreScreenState
import moremenu.MenuSection
import platform.LocalContextKey
import resources.StringResources
import app.runtime.Composer
import app.runtime.ComposerEmpty
import runtime.MutableState
import screens.ScreenComponents
import selection.ItemSelectLambda
import app.settings.items.DeleteAccountGroup
import settings.ListItemModel
import app.settings.items.SettingGroup
import settingsui.SettingsComponents
import app.ai.AIStyleModel
import styleui.StyleClickLambda
import app.styles.StyleComponents
import app.ui6.AppColors
import app.ui6.AppColorsKey
import app.ui6.TextComposable
import app.ui6.Typography
import theme.TypographyKey
import tts.models.TtsLanguageModel
import ui.ModifierComposedHelper
import app.ui.modifier.ModifierCompanion
import util.CollectionUtils

/**
 * Lazy-list item content shared by several screens; [kind] selects which kind of item is drawn.
 */
class MivoViaContentLambda : (Any?, Any?, Any?, Any?) -> Any {
    /**
     * Chooses the branch in `invoke`: 0 casts items to `AiVideTypeModel`, 1 to `AIStyleModel`, 2
     * to `MenuSection`, 3 to `TtsLanguageModel`, 4 to `SettingGroup`, and any other value to
     * `Screen`; `extra` and `payload` must hold the types that branch casts them to.
     */
    val kind: Int
    val items: List<*>
    val onSelect: (Any?) -> Any?
    val extra: Any?
    val payload: Any?

    constructor(items: List<*>, onSelect: (Any?) -> Any?, extra: Any?, payload: Any?, kind: Int) {
        this.kind = kind
        this.items = items
        this.onSelect = onSelect
        this.extra = extra
        this.payload = payload
    }
    /**
     * Fills the same fields as the first constructor, taking the arguments in a different order.
     */
    constructor(items: List<*>, extra: Any?, payload: Any?, onSelect: (Any?) -> Any?, kind: Int) {
        this.kind = kind
        this.items = items
        this.extra = extra
        this.payload = payload
        this.onSelect = onSelect
    }
    /**
     * Fixes `kind` at 2. `extra` holds the more-screen state and `payload` holds the action run by
     * a triple tap on the label under the last section.
     */
    constructor(items: List<*>, state: MoreScreenState, onSelect: (Any?) -> Any?, onTripleTap: () -> Unit) {
        kind = 2
        this.items = items
        extra = state
        this.onSelect = onSelect
        payload = onTripleTap
    }

    /**
     * `p1` is the lazy item scope, `p2` the item index, `p3` the composer and `p4` the caller's
     * changed bits; every branch returns `Unit`.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (kind) {
        0 -> {
            val lazyItem = p1 as LazyListHolder
            val index = p2 as Int
            val composer = p3 as Composer
            val changed = p4 as Int
            val selectedType = payload as MutableState<*>
            // Recompose flags for the item scope and the index
            var flags = if ((changed and 6) == 0) (if (composer.changed(lazyItem)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) flags = flags or (if (composer.changed(index)) 32 else 16)
            // Skips only when the masked flags equal 146: scope and index both reported unchanged
            // (2 and 16), bit 0x80 set and bit 1 clear. With `changed = 0` and nothing changed,
            // flags are 2 | 16 = 18, and 18 & 0x93 = 18, so the body still runs.
            if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                // `index` must be within `items`; otherwise the lookup throws.
                val model = items[index] as AiVideTypeModel
                composer.startReplaceGroup(-1706907062)
                val onSelect = this.onSelect
                val selectChanged = composer.changed(onSelect) or composer.changed(model.ordinal)
                // Remembered slots are read back in call order, so the two `rememberedValue` calls
                // here must keep their order and run on every composition of this branch.
                var callback = composer.rememberedValue()
                val empty = ComposerEmpty.MARKER
                if (selectChanged || callback === empty) {
                    callback = IndexedAction(onSelect, 20, model)
                    composer.updateRememberedValue(callback)
                }
                val clickModifier = Clickables.clickable(7, callback as () -> Unit, ModifierCompanion.INSTANCE, false)
                // The state starts as null in the selector, so no card is selected until a value
                // is stored.
                val selected = selectedType.value as AiVideTypeModel? == model
                val exoPlayer = extra as ExoPlayer
                val ordinalChanged = composer.changed(model.ordinal)
                var onItemClick = composer.rememberedValue()
                // This action captures the shared selection state and is rebuilt only when the
                // model's ordinal changes.
                if (ordinalChanged || onItemClick === empty) {
                    onItemClick = IndexedAction(model, 21, selectedType)
                    composer.updateRememberedValue(onItemClick)
                }
                mivoViaTypeItem(clickModifier, model, selected, exoPlayer, onItemClick as () -> Unit, composer, 0)
                composer.endGroup(false)
            } else composer.skipToGroupEnd()
            return Unit }
        1 -> {
            val lazyItem = p1 as LazyListHolder
            val index = p2 as Int
            val composer = p3 as Composer
            val changed = p4 as Int
            var flags = if ((changed and 6) == 0) (if (composer.changed(lazyItem)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) flags = flags or (if (composer.changed(index)) 32 else 16)
            if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                val item = items[index] as AIStyleModel
                composer.startReplaceGroup(619162637)
                // `extra` must be an `AspectRatio`; the cell takes that ratio and a fixed height
                // of 80.
                val ratio = (extra as AspectRatio).ratio
                val itemModifier = SizeModifiers.height(LayoutDefaults.aspectRatio(ModifierCompanion.INSTANCE, ratio), 80f)
                val itemId = item.id
                // A null id means no style is selected; otherwise the item whose `id` equals it is
                // marked.
                val pId = payload as Long?
                val selected = if (pId == null) false else itemId == pId.toLong()
                val onSelect = this.onSelect
                val itemChanged = composer.changed(onSelect) or composer.changedInstance(item)
                var callback = composer.rememberedValue()
                // The click lambda is rebuilt when the callback or the item instance changes, and
                // on first composition.
                if (itemChanged || callback === ComposerEmpty.MARKER) {
                    callback = StyleClickLambda(onSelect, item, 1)
                    composer.updateRememberedValue(callback)
                }
                StyleComponents.styleItem(itemModifier, selected, item, callback as () -> Unit, composer, 0, 0)
                composer.endGroup(false)
            } else composer.skipToGroupEnd()
            return Unit }
        2 -> {
            val lazyItem = p1 as LazyListHolder
            val index = p2 as Int
            val composer = p3 as Composer
            val changed = p4 as Int
            val state = extra as MoreScreenState
            var flags = if ((changed and 6) == 0) (if (composer.changed(lazyItem)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) flags = flags or (if (composer.changed(index)) 32 else 16)
            if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                val item = items[index] as MenuSection
                composer.startReplaceGroup(-1746061570)
                // Position is checked against the state's own list, not `items`. For a list of
                // three sections, the section at index 2 gives `isLast` true.
                val isLast = state.items.indexOf(item) == CollectionUtils.lastIndex(state.items)
                // Only the sign-in section gets a secondary colour, the theme accent; the other
                // branch opens and closes an empty group so both paths leave the same group
                // structure.
                val secondary: ColorDefaults? = when (item) {
                    MenuSection.SING_IN -> {
                        composer.startReplaceGroup(-194866637)
                        val accent = (composer.consume(AppColorsKey.LOCAL) as AppColors).accent
                        composer.endGroup(false)
                        ColorDefaults(accent)
                    }
                    else -> {
                        composer.startReplaceGroup(-1745868783)
                        composer.endGroup(false)
                        null
                    }
                }
                // The last section has no bottom gap, since the label follows it; every other
                // section has 20 below it.
                val bottom = if (isLast) 0.0f else 20.0f
                val padding = LayoutDefaults.paddingDefault(ModifierCompanion.INSTANCE, 0.0f, 0.0f, 0.0f, bottom, 7)
                MenuList.menuItems(padding, item.items as Array<MenuItem>, onSelect, secondary, composer, 0, 4)
                // The last section also shows the app label; a triple tap on it runs the payload action
                if (isLast) {
                    composer.startReplaceGroup(-1745569911)
                    var paddingModifier = LayoutDefaults.paddingSymmetricDefault(SizeModifiers.FILL_MAX_WIDTH, 0.0f, 20f, 1)
                    val onTripleTap = payload as () -> Unit
                    // Adds the tap handler to the padded, full-width modifier, so taps anywhere
                    // across the label's width count.
                    paddingModifier = ModifierComposedHelper.composed(paddingModifier, TapGestureLambda(onTripleTap, 5))
                    val context = composer.consume(LocalContextKey.LOCAL_CONTEXT) as Context
                    // The label is a fixed prefix followed by the version read from the current
                    // `Context`.
                    val text = "Studioapp " + CollectionUtils.appVersion(context)
                    val textStyle = (composer.consume(TypographyKey.LOCAL) as Typography).bodyStyle
                    TextComposable.text(text, paddingModifier, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131068)
                } else composer.startReplaceGroup(-1749317098)
                composer.endGroup(false)
                // Closes the replace group opened at the start of this branch.
                composer.endGroup(false)
            } else composer.skipToGroupEnd()
            return Unit }
        3 -> {
            val lazyItem = p1 as LazyListHolder
            val index = p2 as Int
            val composer = p3 as Composer
            val changed = p4 as Int
            var flags = if ((changed and 6) == 0) (if (composer.changed(lazyItem)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) flags = flags or (if (composer.changed(index)) 32 else 16)
            if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                val item = items[index] as TtsLanguageModel
                composer.startReplaceGroup(1716275427)
                // Selection is an equality check against `extra`; a null `extra` selects nothing.
                val selected = item == (extra as TtsLanguageModel?)
                // `payload` must be the full language list; its last index decides whether this
                // row is the final one.
                val isLast = index == CollectionUtils.lastIndex(payload as List<*>)
                val onSelect = this.onSelect
                val itemChanged = composer.changed(onSelect) or composer.changedInstance(item)
                val callback = composer.rememberedValue()
                // Reuses the stored select action unless the callback or the item changed; a new
                // one is stored before it is used.
                val act = if (itemChanged || callback === ComposerEmpty.MARKER) {
                    ItemSelectLambda(onSelect, 15, item).also { composer.updateRememberedValue(it) }
                } else callback
                LanguageItems.languageItem(item, selected, isLast, act as () -> Unit, composer, 0)
                composer.endGroup(false)
            } else composer.skipToGroupEnd()
            return Unit }
        4 -> {
            val lazyItem = p1 as LazyListHolder
            val index = p2 as Int
            val composer = p3 as Composer
            val changed = p4 as Int
            var flags = if ((changed and 6) == 0) (if (composer.changed(lazyItem)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) flags = flags or (if (composer.changed(index)) 32 else 16)
            if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                val g = items[index] as SettingGroup
                composer.startReplaceGroup(831912403)
                // Delete-account groups are drawn with the theme's danger colour, and all other
                // groups with no secondary colour.
                val secondary: ColorDefaults? = if (g is DeleteAccountGroup) {
                    composer.startReplaceGroup(165385942)
                    val danger = (composer.consume(AppColorsKey.LOCAL) as AppColors).danger
                    composer.endGroup(false)
                    ColorDefaults(danger)
                } else {
                    composer.startReplaceGroup(832022668)
                    composer.endGroup(false)
                    null
                }
                // `extra` is passed on as a second callback, and `payload` must be the account
                // screen state wrapped in the account action.
                SettingsComponents.settingsGroup(null, onSelect, g.items().toTypedArray<ListItemModel>(), secondary, AccountActionLambda(5, payload as MyAccountScreenState), extra as (Any?) -> Any?, composer, 0)
                val title = g.title()
                // A group without a title still opens and closes an empty group, keyed differently
                // from the titled path.
                if (title == null) composer.startReplaceGroup(832512065).also { composer.endGroup(false) }
                else {
                    composer.startReplaceGroup(832512066)
                    // The title is a string resource id, resolved in the current composition.
                    val titleText = StringResources.stringResource(title.toInt(), composer)
                    val padding = LayoutDefaults.paddingSymmetric(ModifierCompanion.INSTANCE, 16f, 8f)
                    val textStyle = (composer.consume(TypographyKey.LOCAL) as Typography).bodyStyle
                    TextComposable.text(titleText, padding, 0L, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131068)
                    composer.endGroup(false)
                }
                composer.endGroup(false)
            } else composer.skipToGroupEnd()
            return Unit }
        else -> {
            // Any `kind` outside 0–4 lands here: `extra` is the aspect ratio and `payload` the
            // currently selected `Screen`.
            val lazyItem = p1 as LazyListHolder
            val index = p2 as Int
            val composer = p3 as Composer
            val changed = p4 as Int
            var flags = if ((changed and 6) == 0) (if (composer.changed(lazyItem)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) flags = flags or (if (composer.changed(index)) 32 else 16)
            if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
                val bg = items[index] as Screen
                composer.startReplaceGroup(278912063)
                val ratio = (extra as AspectRatio).ratio
                val itemModifier = LayoutDefaults.aspectRatio(ModifierCompanion.INSTANCE, ratio)
                // Selection compares the selected screen with this item by equality.
                val selected = (payload as Screen) == bg
                val onSelect = this.onSelect
                val screenChanged = composer.changed(onSelect) or composer.changed(bg)
                val callback = composer.rememberedValue()
                val next = if (screenChanged || callback === ComposerEmpty.MARKER) {
                    ScreenSelectLambda(onSelect, 1, bg).also { composer.updateRememberedValue(it) }
                } else callback
                ScreenComponents.screenThumbnail(itemModifier, bg, selected, next as () -> Unit, composer, 0)
                composer.endGroup(false)
            } else composer.skipToGroupEnd()
            return Unit }
        }
    }
}
