/*
 * Packs many composable calls and one fragment result callback into a single two-argument
 * function, selected by type. Each constructor stores two objects in parent and composableLambda
 * plus an int, and either fixes type or takes it from an argument; invoke then casts the stored
 * objects to whatever its branch expects, so objects stored for one type but read under another
 * throw ClassCastException. Most branches take the Composer from p1 and forward a changed value
 * from ComposeUpdater.updateChangedFlags; branches 6, 10, 18 and 25 read changed flags from p2 and
 * may skip, and branch 17 treats p1 and p2 as a result key and Bundle.
 */
package app.ui

import android.os.Bundle
import app.about.AboutScreens
import app.cards.CardIcons
import app.color.ColorUtils
import app.color.Shape
import app.combinators.Alignments
import app.combinators.Modifier2
import app.combinators.ModifierChain
import app.combinators.ModifierMaterializer
import app.container.ContainerComposables
import app.coroutine2.ComposeUpdater
import app.coroutine2.Composer
import app.coroutine2.ComposerDefaults
import app.coroutine2.MutableState
import app.template.ScreenLike
import app.dispatch.ComposeNavHelper
import app.dispatch.DispatchingThunk
import app.foundation.FoundationModifiers
import app.fragment.FragmentTransaction
import app.ui.ButtonContent
import app.header.ClearIcon
import app.header.ui.HeaderComposables
import app.home.HomeViewModel
import app.home.ui.HomeUi
import app.icons.IconSet
import app.lazy.grid.GridItemProvider
import app.lazy.layout.LazyItemProvider
import app.lazy.list.ListItemProvider
import app.lazy.pager.PagerItemProvider
import app.lazy.staggered.StaggeredGridItemProvider
import app.locals.ComposeUpdaterHolder
import app.material.Buttons
import app.layout2.ColorScheme
import app.material.ColorSchemeLocal
import app.material.IconComposable
import app.material.SnackbarHostState
import app.material.SurfaceComposables
import app.material.TextComposables
import app.material.Typography
import app.layout2.TypographyLocal
import app.navigation.NavController
import app.node.NodeSetters
import app.overlay.OverlayState
import app.overlay.ui.OverlayComposables
import app.receiver.Receiver
import app.ui.actions.ComposableLambda
import app.runtime.lambda.ComposableLambdas
import app.save.SaveComposables
import app.shape.RoundedShapes
import app.slot.ContentSlot
import app.snackbar.AppSnackbar
import app.spark.ClickAction
import app.strings.StringJoin
import app.text.ItemCard
import app.ui.compose3.ContentProvider
import app.ui.layout.Arrangements
import app.ui.layout.PaddingModifiers
import app.ui.layout.PaddingValues
import app.ui.layout.RowPolicies
import app.ui.layout.SizeModifiers
import app.editor.references.QuaveRioGeneratorState
import app.caldaza.ui.VideoGeneratorComposables
import app.voice.TtsResponse
import app.voice.ui.VoiceToolsKt
import app.voice.ui.VoiceToolsScreen
import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.feature.tts.TTSFragment
import com.lanrovo.lanrovo.RedwoodFragment
import kotlinx.coroutines.launch

class ComposableLambdaWrapper : Function2<Any?, Any?, Any?> {
    /**
     * Branch selector read by invoke; values 0 to 25 have their own branch and every other value
     * falls to the video generator branch.
     */
    @JvmField
    val type: Int

    /**
     * Second stored object; depending on type it is a modifier, string, lambda, shape, list,
     * provider, state or fragment, not only a composable lambda.
     */
    @JvmField
    val composableLambda: Any?

    @JvmField
    val intValue: Int

    /**
     * First stored object, cast per branch like composableLambda; the lazy item branches pass it
     * on uncast.
     */
    @JvmField
    val parent: Any?

    constructor(flags: Int, parent: Any?, composableLambda: LazyItemProvider) {
        type = 10
        this.composableLambda = composableLambda
        intValue = flags
        this.parent = parent
    }

    /**
     * Builds branch 9 with overlay state as parent, the modifier as composableLambda and flags as
     * the value later passed to Overlay.
     */
    constructor(
        p1: OverlayState,
        p2: Modifier2,
        flags: Int,
        type: Int,
    ) {
        this.type = 9
        this.parent = p1
        this.composableLambda = p2
        intValue = flags
    }

    /**
     * Builds branch 17, the fragment result callback; intValue is the value later passed to
     * selectVoiceIdLegacy.
     */
    constructor(parent: RedwoodFragment, i: Int, ttsFragment: TTSFragment) {
        type = 17
        this.parent = parent
        intValue = i
        composableLambda = ttsFragment
    }

    /**
     * General form whose last argument becomes the branch selector and whose third argument
     * becomes intValue, whatever the parameter names say.
     */
    constructor(
        p1: Any?,
        p2: Any?,
        type: Int,
        intValue: Int,
    ) {
        this.type = intValue
        this.parent = p1
        this.composableLambda = p2
        this.intValue = type
    }

    /**
     * Like the previous constructor but with p1 stored as composableLambda and p2 as parent; the
     * fourth argument selects the branch and the third becomes intValue.
     */
    constructor(
        p1: Any?,
        p2: Any?,
        i: Int,
        flags: Int,
        type: Boolean,
    ) {
        this.type = flags
        this.composableLambda = p1
        this.intValue = i
        this.parent = p2
    }

    /**
     * Stores a lazy item provider with an explicit branch; only branches 7, 8, 10, 11 and 13 cast
     * composableLambda to a provider type.
     */
    constructor(composableLambda: LazyItemProvider, i: Int, parent: Any?, flags: Int, type: Int) {
        this.type = type
        this.composableLambda = composableLambda
        intValue = i
        this.parent = parent
    }

    /**
     * Builds branch 16, the save button, from a lambda and a screen.
     */
    constructor(parent: () -> Any?, child: ScreenLike, flags: Int) {
        this.type = 16
        this.parent = parent
        this.composableLambda = child
        intValue = flags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            // The low bit is forced on before updateChangedFlags, as in most forwarding branches
            // below.
            0 -> {
                val composableLambda = composableLambda as Modifier2
                SlotComposables.Slot(
                    parent,
                    composableLambda,
                    p1 as Composer,
                    ComposeUpdater.updateChangedFlags(intValue or 1)
                )
            }

            // Unlike branch 0, the low bit is set after updateChangedFlags, so it is present
            // whatever that call does to intValue.
            1 -> {
                val composableLambda = composableLambda as ComposableLambda
                composableLambda.call(
                    parent,
                    p1 as Composer,
                    ComposeUpdater.updateChangedFlags(intValue) or 1
                )
            }

            2 -> AboutScreens.AboutItemsScreen(
                parent as NavController,
                composableLambda as DispatchingThunk,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(intValue or 1)
            )
            3 -> HeaderComposables.TitleText(
                parent as ButtonContent,
                composableLambda as String,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(intValue or 1)
            )
            4 -> HeaderComposables.StatusContent(
                parent as ClearIcon,
                composableLambda as (Any?) -> Any?,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(intValue or 1)
            )
            // Parent is a lambda and composableLambda the content; both go to the scope provider
            // unchanged.
            5 -> {
                val parent = parent as (Any?) -> Any?
                val composableLambda = composableLambda as ComposableLambda
                ComposeNavHelper.KoinScopeProvider(
                    parent,
                    composableLambda,
                    p1 as Composer,
                    ComposeUpdater.updateChangedFlags(intValue or 1)
                )
            }
            // Reads changed from p2: when its low two bits are exactly 2, e.g. changed 2,
            // shouldExecute gets false as its second argument, while changed 3 or 0 gives true.
            // When it does not execute, the group is skipped.
            6 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    (parent as ComposableLambda).invoke(
                        composableLambda as ContentProvider,
                        composer,
                        (intValue shr 3) and 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Lazy item branches 7, 8, 11 and 13 pass intValue as Item's first argument, parent
            // untouched, and a changed value built from 1 alone, so intValue's bits never reach
            // the changed flags.
            7 -> (composableLambda as ListItemProvider).Item(
                intValue,
                parent,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(1)
            )
            8 -> (composableLambda as GridItemProvider).Item(
                intValue,
                parent,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(1)
            )
            // Overlay receives intValue as a plain argument, and its changed value is built from 1
            // alone.
            9 -> OverlayComposables.Overlay(
                parent as OverlayState,
                composableLambda as Modifier2,
                intValue,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(1)
            )
            // Same skip check as branch 6, but the provider's Item receives 0 as changed instead
            // of a value from updateChangedFlags.
            10 -> {
                val composableLambda = composableLambda as LazyItemProvider
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composableLambda.Item(intValue, parent, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            11 -> (composableLambda as StaggeredGridItemProvider).Item(
                intValue,
                parent,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(1)
            )
            12 -> VoiceToolsScreen.Content(
                parent as VoiceToolsKt,
                composableLambda as (Any?) -> Any?,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(intValue or 1)
            )
            13 -> (composableLambda as PagerItemProvider).Item(
                intValue,
                parent,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(1)
            )
            // The modifier goes first and the snackbar host state second, the reverse of the field
            // order most branches use.
            14 -> AppSnackbar.SnackbarHost(
                composableLambda as Modifier2,
                parent as SnackbarHostState,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(intValue or 1)
            )
            15 -> SurfaceComposables.ShapedSurface(
                parent as Receiver,
                composableLambda as Shape,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(intValue or 1)
            )
            16 -> SaveComposables.SaveButton(
                parent as () -> Any?,
                composableLambda as ScreenLike,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(intValue or 1)
            )
            // Fragment result callback: only the key TTSFragmentRequestKey is handled, and any
            // other key does nothing.
            17 -> {
                val parent = parent as RedwoodFragment
                val ttsFragment = composableLambda as TTSFragment
                val key = p1 as String
                val bundle = p2 as Bundle
                if (key == "TTSFragmentRequestKey") {
                    // The child fragment is removed before the response is read, so it goes away
                    // even when the Bundle holds no TtsResponse.
                    val transaction = FragmentTransaction(parent.childFragmentManager)
                    transaction.remove(ttsFragment)
                    transaction.commit()
                    val response = bundle.getParcelable<TtsResponse>("TTSFragmentResponseKey")
                    // A null response applies no voice; otherwise selectVoiceIdLegacy runs in a
                    // coroutine on the view model's scope with intValue as its first argument.
                    if (response != null) {
                        val viewModel = parent.editorViewModel
                        viewModel.scope().launch {
                            viewModel.selectVoiceIdLegacy(intValue, response)
                        }
                    }
                }
            }
            // Renders a text button showing CountText(intValue, 3), after the same skip check on
            // p2 as branch 6.
            18 -> {
                val onClick = parent as (Any?) -> Any?
                val sparkBackgroundColor = composableLambda as MutableState
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(
                        changed and 1,
                        (changed and 0b011) != 0b010
                    )
                ) {
                    // The same 12 value is used for the modifier padding and for all four sides of
                    // the content padding.
                    val padding = 12f
                    val modifier = PaddingModifiers.padding(ModifierChain.Default, padding, 0f, 2)
                    val commonTextButtonShape = RoundedShapes.roundedCorner(8f)
                    val contentPadding = PaddingValues(padding, padding, padding, padding)
                    // The click action is remembered: it is rebuilt only when onClick differs from
                    // the last composition or nothing has been stored yet, and otherwise the
                    // stored ClickAction is reused.
                    val invalid = composer.changed(onClick)
                    var action = composer.rememberedValue()
                    if (invalid || action === ComposerDefaults.Empty) {
                        action = ClickAction(1, sparkBackgroundColor, onClick)
                        composer.updateRememberedValue(action)
                    }
                    Buttons.Button(
                        action as () -> Any?,
                        modifier,
                        false,
                        commonTextButtonShape,
                        null,
                        null,
                        null,
                        contentPadding,
                        ComposableLambdas.rememberLambda(-926652694, CountText(intValue, 3), composer),
                        composer,
                        817889328,
                        372
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // The icon row gets the card and a list whose element type the cast does not check.
            19 -> {
                val parent = parent as ItemCard
                val composer = p1 as Composer
                CardIcons.IconRow(
                    parent,
                    composableLambda as List<*>,
                    composer,
                    ComposeUpdater.updateChangedFlags(intValue or 1)
                )
            }
            // Passes a single holder here; branch 21 passes an array of holders to provideValues
            // instead.
            20 -> ComposeUpdater.provideValue(
                parent as ComposeUpdaterHolder,
                composableLambda as (Any?, Any?) -> Any?,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(intValue or 1)
            )
            21 -> ComposeUpdater.provideValues(
                parent as Array<ComposeUpdaterHolder>,
                composableLambda as (Any?, Any?) -> Any?,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(intValue or 1)
            )
            // The view model is parent and the nav controller is composableLambda, the reverse of
            // branch 2, where the nav controller is parent.
            22 -> HomeUi.HomeScreen(
                parent as HomeViewModel,
                composableLambda as NavController,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(intValue or 1)
            )
            23 -> ContainerComposables.Container(
                composableLambda as Modifier2,
                parent as (Any?, Any?) -> Any?,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(intValue or 1)
            )
            24 -> (composableLambda as ContentSlot).Content(
                parent,
                p1 as Composer,
                ComposeUpdater.updateChangedFlags(intValue or 1)
            )
            // Builds a full-width bar by hand: an outer row with surface background and 16
            // padding, a clickable inner row that calls parent and shows the primary icon with the
            // count, then a separate clickable secondary icon that calls composableLambda.
            25 -> {
                val parent = parent as () -> Any?
                val composableLambda = composableLambda as () -> Any?
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val fillMaxWidth = SizeModifiers.fillMaxWidth
                    // The color scheme local is consumed several times in this branch, for the bar
                    // background and for each icon and text tint.
                    val colorSchemeLocal = ColorSchemeLocal.local
                    val modifier = PaddingModifiers.paddingAll(
                        FoundationModifiers.background(
                            fillMaxWidth,
                            (composer.consume(colorSchemeLocal) as ColorScheme).surface,
                            ColorUtils.rectangleShape
                        ),
                        16f
                    )
                    val arrangement = Arrangements.start
                    val alignment = Alignments.defaultVertical
                    val rowPolicy = RowPolicies.measurePolicy(arrangement, alignment, composer, 6)
                    // Key hash, local map and materialized modifier are read before the node is
                    // started and applied to it by the setters below.
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(modifier, composer)
                    val constructor = NodeSetters.constructor
                    // Emit the outer row node.
                    composer.startReusableNode()
                    // When inserting, a fresh node is created from the constructor; otherwise the
                    // node already at this position is reused, and the setters below update it
                    // either way.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // The outer node's setters run as measure policy, local map, key hash, init,
                    // then modifier.
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeUpdater.update(rowPolicy, composer, setMeasurePolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposeUpdater.update(localMap, composer, setLocalMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    ComposeUpdater.updateHash(composer, keyHash, setKeyHash)
                    val initialize = NodeSetters.initialize
                    ComposeUpdater.updateInit(composer, initialize)
                    val setModifier = NodeSetters.setModifier
                    ComposeUpdater.update(materialized, composer, setModifier)
                    val emptyModifier = ModifierChain.Default
                    // Clicks on the inner row invoke parent, while the secondary icon further down
                    // invokes composableLambda.
                    val clickableModifier = FoundationModifiers.clickable(emptyModifier, null, false, parent, 15)
                    val verticalPadding = 8f
                    val firstItemModifier = PaddingModifiers.padding(clickableModifier, 0f, verticalPadding, 1)
                    // The inner row spaces its children 4 apart and uses the same vertical
                    // alignment as the outer row.
                    val innerPolicy = RowPolicies.measurePolicy(Arrangements.spacedBy(4f), alignment, composer, 6)
                    val innerKeyHash = composer.compoundKeyHash.hashCode()
                    val innerLocalMap = composer.currentLocalMap()
                    val innerMaterialized = ModifierMaterializer.materialize(firstItemModifier, composer)
                    // Emit the clickable inner row node holding the icon and the count.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.update(innerPolicy, composer, setMeasurePolicy)
                    ComposeUpdater.update(innerLocalMap, composer, setLocalMap)
                    hd0_2.s(innerKeyHash, composer, setKeyHash, composer, initialize)
                    ComposeUpdater.update(innerMaterialized, composer, setModifier)
                    val firstIcon = HomeUi.primaryIcon()
                    val firstIconName = HomeUi.primaryIcon().name
                    IconComposable.Icon(
                        0,
                        4,
                        (composer.consume(colorSchemeLocal) as ColorScheme).onSurface,
                        null,
                        firstIconName,
                        composer,
                        firstIcon
                    )
                    // The count label wraps intValue in parentheses, e.g. 7 becomes (7).
                    val countText = StringJoin.join("(", intValue, ')')
                    // Text color and body style are read from the color scheme and typography
                    // locals here, so the label follows the current theme values.
                    val bodyStyle = (composer.consume(TypographyLocal.local) as Typography).bodyStyle
                    TextComposables.Text(
                        countText, null, (composer.consume(colorSchemeLocal) as ColorScheme).onSurface, null, 0L,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        bodyStyle, composer, 0, 0, 131066
                    )
                    // Closes the inner row node; the secondary icon is then emitted as a child of
                    // the outer row.
                    composer.end(true)
                    val secondItemModifier = PaddingModifiers.padding(
                        FoundationModifiers.clickable(emptyModifier, null, false, composableLambda, 15),
                        0f,
                        verticalPadding,
                        1
                    )
                    val secondIcon = IconSet.secondaryIcon()
                    val secondIconName = IconSet.secondaryIcon().name
                    IconComposable.Icon(
                        0,
                        0,
                        (composer.consume(colorSchemeLocal) as ColorScheme).onSurface,
                        secondItemModifier,
                        secondIconName,
                        composer,
                        secondIcon
                    )
                    // Closes the outer row node; each startReusableNode in this branch has one
                    // matching end(true).
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The default branch covers every type not listed above, including negative values
                // and values above 25.
                val composableLambda = composableLambda as Modifier2
                val parent = parent as QuaveRioGeneratorState
                val composer: Composer = p1 as Composer
                VideoGeneratorComposables.GeneratorContent(
                    composableLambda,
                    parent,
                    composer,
                    ComposeUpdater.updateChangedFlags(intValue or 1)
                )
            }
        }
        return Unit
    }
}
