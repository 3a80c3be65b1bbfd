/*
 * Renders composable content for one of seven cases picked by variant: a pager page or its
 * placeholder, three argument-driven screens, an inspiration tile, a video tile, and a rating row
 * with a loading fallback. The captured primary and secondary values mean different things per
 * variant and are cast on each call. p3 is always the composer, and p4, where it is read, is the
 * changed-bit mask. Callbacks built here are remembered in the composer and rebuilt only when
 * their inputs change or nothing is stored yet.
 */
package app.ui.grid

import app.compose3.ScreenController
import app.dispatch.NumberFormatCompat
import aj0.DeferredAction
import android.icu.number.Notation
import android.icu.number.NumberFormatter
import android.icu.number.UnlocalizedNumberFormatter
import android.icu.text.DecimalFormat
import android.os.Build
import app.compose4.RestartableLambda
import app.inspiration.Inspiration
import app.stockui.ScreenState
import app.mivovia.navigation.NavigationActions
import app.screens.ArgumentsScreen
import app.templates2.StateScreen
import app.model.Rating
import http2.BoundCallback
import app.compose5.Arrangements
import app.compose5.RowPolicies
import app.compose5.Sizing
import app.ui.modifier.Alignments
import app.ui.modifier.ModifierMaterializer
import app.ui.modifier.ModifierRoot
import app.fragment.NodeSetters
import java.math.RoundingMode
import java.util.Locale
import jv.AppIcons
import app.icons2.RatingIconEmpty
import app.icons2.RatingIconFull
import mh0.ListAccess
import app.theme2.AppPalette
import app.theme2.PaletteLocals
import app.koin.definitions.PagerItemScope
import app.ui6.ColorLocals
import app.ui6.IconView
import app.ui6.Label
import app.ui6.ThemeColors
import app.ui6.TypographyLocals
import app.ui6.TypographySet
import app.inspiration.compose.InspirationTiles
import ui.templates.PagerPlaceholders
import app.auth.LoadingIndicator
import app.dialog.errors.VideoItem
import app.myaccount.navigation.ScreenArguments
import app.lambdas2.VideoTile
import app.runtime.ComposeContext
import app.runtime.ComposerSentinels
import app.runtime.NodeUpdater
import app.runtime.ValueState
import w2.PainterLoader
import w2.VectorAsset
import app.ui.widget.RatingBar
import app.ui.widget.RatingBarStyle
import app.media.compose.ControllerScreen
import app.media.compose.ModifierHelpers

/**
 * Shared lambda class for four-argument composable content: pager pages,
 * navigation destinations, grid items and the rating row.
 */
class ScreenLambda(
    @JvmField val primary: Any?,
    @JvmField val variant: Int,
    @JvmField val secondary: Any?
) : (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // The composer returns this sentinel when nothing has been remembered in the slot yet, and
        // the checks below compare against it by identity.
        val empty = ComposerSentinels.empty
        val secondary = this.secondary
        val primary = this.primary
        when (variant) {
            0 -> {
                val pages = primary as List<*>
                val pageContent = secondary as RestartableLambda
                val scope = p1 as PagerItemScope
                val page = p2 as Int
                val index: Int = page
                val composer = p3 as ComposeContext
                val changed = p4 as Int
                // When the lookup yields null, the placeholder is shown instead. The two branches
                // start groups with different keys, so each keeps its own group.
                val item = ListAccess.getOrNullAt(index, pages)
                if (item != null) {
                    composer.startGroup(1808797769)
                    // The item is inserted as the second argument, so the page bits move from 0x70
                    // to 0x380 while the scope bits at 0xe stay put: changed 0x14 becomes 0x84.
                    pageContent.call(scope, item, page, composer, ((changed shl 3) and 0x380) or (changed and 0xe))
                    composer.endGroup(false)
                } else {
                    composer.startGroup(1808840115)
                    // The placeholder takes only the scope, so only the scope bits are passed on.
                    val placeholderChanged: Int = changed and 0xe
                    PagerPlaceholders.emptyPage.invoke(scope, composer, placeholderChanged)
                    composer.endGroup(false)
                }
            }
            1 -> {
                val controller = primary as ScreenController
                val navigation = secondary as NavigationActions
                val composer = p3 as ComposeContext
                ControllerScreen.content(controller, navigation, composer, 0)
            }
            2 -> {
                val navigation = primary as NavigationActions
                val screenState = secondary as ScreenState
                val composer = p3 as ComposeContext
                StateScreen.content(navigation, screenState, composer, 0)
            }
            3 -> {
                val onClick = primary as (Any?) -> Any?
                val progress = secondary as ValueState
                val inspiration = p2 as Inspiration
                val composer = p3 as ComposeContext
                val changed = p4 as Int
                // The progress is read here, during composition, and handed to the tile as a
                // Float.
                val fraction = (progress.value as Number).toFloat()
                // The click callback is rebuilt only when onClick or the inspiration changes, or
                // on first composition while the slot still holds the sentinel.
                val invalid = composer.changed(onClick) or composer.changedInstance(inspiration)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === empty) {
                    remembered = BoundCallback(onClick, 27, inspiration)
                    composer.updateRememberedValue(remembered)
                }
                // The inspiration is the tile's first argument, so its bits shift down from 0x70
                // to 0xe: 0x20 becomes 0x4.
                InspirationTiles.tile(inspiration, fraction, remembered as () -> Any?, composer, (changed shr 3) and 0xe)
            }
            4 -> {
                val arguments = primary as ScreenArguments
                val extraArguments = secondary as ScreenArguments
                val composer = p3 as ComposeContext
                ArgumentsScreen.content(arguments, extraArguments, null, composer, 0)
            }
            5 -> {
                val onSelect = primary as (Any?) -> Any?
                val onAction = secondary as (Any?) -> Any?
                val video = p2 as VideoItem
                val composer = p3 as ComposeContext
                var changed = p4 as Int
                // If the caller left the video bits at 0x30 unset, they are filled in from a
                // comparison: 32 when the video changed, 16 when it did not.
                if ((changed and 0x30) == 0) {
                    changed = changed or (if (composer.changed(video)) 32 else 16)
                }
                // The second test is false only when bits 0x10 and 0x80 are set and bit 0x01 is
                // clear. For example, 0x90 gives false, while 0xA0 from a changed video gives
                // true. When shouldExecute returns false, the tile is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 0x91) != 144)) {
                    VideoTile.tile(video, onSelect, onAction, composer, (changed shr 3) and 0xe)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val rating = primary as Rating?
                val onClick = secondary as () -> Any?
                val visible = p2 as Boolean
                val composer = p3 as ComposeContext
                // The row is drawn only when it is visible and a rating exists. Otherwise a small
                // loading indicator is shown in its own group.
                if (visible && rating != null) {
                    val score = rating.value
                    composer.startGroup(-2058700876)
                    val invalid = composer.changed(onClick)
                    var remembered = composer.rememberedValue()
                    // The clickable modifier's action is remembered and rebuilt only when onClick
                    // changes.
                    if (invalid || remembered === empty) {
                        remembered = DeferredAction(onClick, 17)
                        composer.updateRememberedValue(remembered)
                    }
                    val clickAction = remembered as () -> Any?
                    val base = ModifierRoot.base
                    val modifier = ModifierHelpers.clickable(7, clickAction, base, false)
                    val alignment = Alignments.centerVertically
                    val rowPolicy = RowPolicies.rowPolicy(Arrangements.spaced(8f), alignment, composer, 54)
                    val keyHash = composer.groupKeyHash.hashCode()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val factory = NodeSetters.factory
                    // The row's layout node is created while inserting and reused otherwise. The
                    // setters below then apply the measure policy, locals, key hash, attach hook
                    // and modifier in that order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(NodeSetters.setMeasurePolicy, rowPolicy, composer)
                    NodeUpdater.set(NodeSetters.setLocals, locals, composer)
                    NodeUpdater.setHash(composer, keyHash, NodeSetters.setKeyHash)
                    NodeUpdater.runInit(composer, NodeSetters.onAttach)
                    NodeUpdater.set(NodeSetters.setModifier, materialized, composer)

                    // Compact notation ("1.2K") where the platform supports it
                    val formatted: String
                    // The locale used is the device default. Below API 30 the pattern #.# keeps at
                    // most one decimal, so 3.75 shows as 3.8 and 4.0 as 4.
                    if (Build.VERSION.SDK_INT >= 30) {
                        val formatter = NumberFormatter.with().notation(Notation.compactShort())
                        val roundingMode = RoundingMode.HALF_DOWN
                        formatted = (NumberFormatCompat.applyRounding(formatter) as UnlocalizedNumberFormatter)
                            .locale(Locale.getDefault())
                            .format(score).toString()
                    } else {
                        formatted = DecimalFormat("#.#").format(score).toString()
                    }
                    Label.show(
                        formatted, null, (composer.read(ColorLocals.current) as ThemeColors).mutedText, null, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0,
                        (composer.read(TypographyLocals.current) as TypographySet).labelStyle, composer, 0, 0, 131066
                    )
                    val starSize = 16f
                    val starStyle = RatingBarStyle.standard
                    val filledIcon = PainterLoader.load(RatingIconFull.icon.value as VectorAsset, composer)
                    val emptyIcon = PainterLoader.load(RatingIconEmpty.icon.value as VectorAsset, composer)
                    val styleFlags = RatingBarStyle.flags
                    // The same score, converted to Float, fills the rating bar, whose stars use
                    // the 16 size that is also applied to the trailing icon.
                    RatingBar.draw(score.toFloat(), starSize, 4f, starStyle, filledIcon, emptyIcon, composer, 18902448)
                    val iconModifier = Sizing.sized(base, starSize)
                    IconView.draw(
                        AppIcons.icon, AppIcons.iconSpec.description, iconModifier,
                        (composer.read(PaletteLocals.current) as AppPalette).iconTint, composer, 384, 0
                    )
                    // endGroup(true) closes the row node opened by startReusableNode, then
                    // endGroup(false) closes the visible-branch group. The closes must mirror the
                    // order of the opens.
                    composer.endGroup(true)
                    composer.endGroup(false)
                } else {
                    composer.startGroup(-2057727321)
                    LoadingIndicator.show(null, 0L, 0L, 16f, composer, 3072, 7)
                    composer.endGroup(false)
                }
            }
        }
        // Every variant returns Unit; all output goes through the composer.
        return Unit
    }
}
