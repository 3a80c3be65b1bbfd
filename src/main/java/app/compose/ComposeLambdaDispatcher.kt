/*
 * Supplies the bodies of many small composable lambdas through one Function3 class, picking the
 * body from the index fixed at construction. Each call receives an optional argument in p1, the
 * Composer in p2 and an Int of change flags in p3, and each branch casts these before using them.
 * Most branches first ask the composer through shouldExecute whether to run. When it says no, they
 * call skipToGroupEnd. Otherwise they emit text, icons, snackbars or layout nodes, reading
 * strings, typography and colors through the composer. Every group or node a branch opens is
 * closed before it returns, and remembered values are read from composer slots in a fixed order.
 */
package app.compose

import actions.ItemSelector
import app.gartevia.FragmentContentLambda
import app.ui.compose2.ClaimDialogs
import claims.ClaimKind
import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.jalvomex.R
import composable.ComposableLambdas
import constraintlayout.ConstraintScope
import constraintlayout.ConstraintSetHolder
import constraintlayout.Measurer
import app.ui.components.ContextMenuColors
import contextmenu.ContextMenuDimens
import fonts.FontLibraryItems
import foundation.Backgrounds
import graphics.BasicShapes
import icons.AddToProjectIcon
import icons.SpeechIcon
import icons.UpgradeIcon
import intl.LocaleList
import java.util.Locale
import app.ui.wrappers.LabelLambda
import app.compose.lambdas.ApplyLambda
import app.compose.lambdas.LayoutMeasurePolicy
import app.compose.lambdas.ToggleStateAction
import layout.Arrangements
import layout.Boxes
import layout.ModifierFactory
import layout.PaddingValues
import layout.Rows
import app.ui.layout.SizeModifiers
import material.ClaimItem
import app.layout2.ColorScheme
import material.ColorSchemeLocal
import material.IconButtons
import material.IconComponents
import material.Snackbars
import app.layout2.TextComposable
import app.layout2.TypographyLocal
import app.layout2.TypographyStyle
import measure.Layouts
import measure.MeasurePolicy
import app.ui.compose3.ContentProvider
import menu.ItemLabel
import app.ui.compose3.TitledContentProvider
import node.NodeSetters
import platform.UiLocals
import resources.Strings
import app.coroutine2.Composables
import app.coroutine2.ComposeUpdater
import app.coroutine2.Composer
import app.coroutine2.MutableState
import runtime.MutableStateImpl
import runtime.StateMarker
import app.util5.AppHelpers
import semantics.Semantics
import settings.SettingsOption
import shapes.Shapes
import text.TextCase
import theme.ThemeExtensions
import titles.TitleBars
import topbar.TopBarLambdas
import editor.sheets.Alignments
import editor.sheets.EmptyModifier
import editor.sheets.ModifierMaterializer
import units.Density
import unnamed.MediaAddIcon

/**
 * Bodies of several composable lambdas, selected by [index].
 */
class ComposeLambdaDispatcher(val index: Int) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Dispatches on index. Values 0 to 28 have their own branch, with 28 handing off to
     * generateAnywayLabel, and every other value, including negative ones, falls into the else
     * branch. Only branches 2, 3, 10, 20 to 23 and 25 read p1. p2 must be a Composer and p3 an
     * Int, or the casts throw ClassCastException. Every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (index) {
            0 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                // shouldExecute receives bit 0 of flags and whether the bits under mask 0x11
                // differ from 16. For flags 16 the second argument is false; for flags 0 or 17 it
                // is true. The argument-less branches reuse this exact test, except branch 15,
                // which does not test at all.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The label is lowercased with Locale.ROOT, so this step is the same on every
                    // device. Only afterwards is it passed to TextCase.capitalize, together with
                    // the first locale of the current LocaleList.
                    val label = Strings.stringResource(R.string.text_to_image_tab_generate, composer).lowercase(
                        Locale.ROOT
                    )
                    TextComposable.Text(
                        TextCase.capitalize(label, LocaleList.shared.current().first()), null, 0L, null, 0L, null, null,
                        0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    // When shouldExecute returns false, nothing is emitted and the composer skips
                    // to the end of the current group.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            1 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextComposable.Text(
                        Strings.stringResource(
                            R.string.custom_animate,
                            composer
                        ), null, 0L, null, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val claimItem = p1 as ClaimItem
                val composer = p2 as Composer
                var flags = p3 as Int
                // Mask 6 covers bits 1 and 2. If both are clear, the composer is asked whether
                // claimItem changed, and 4 is ORed in when it did or 2 when it did not. Flags that
                // already carry one of these bits are used as they are.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(claimItem)) 4 else 2)
                }
                // Branches with an argument use mask 0x13 and compare with 18. Take flags 16 with
                // an unchanged item: it becomes 18, masks to 18, and the second argument is false.
                // A changed item makes 20, which masks to 16, so the argument is true.
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val contentKey = claimItem.visuals.message
                    // The snackbar message also serves as the key into ClaimKind.registry. A
                    // message with no entry gives null and lands in the else branch, just like any
                    // kind other than NO_INTERNET.
                    val claimKind = ClaimKind.registry[contentKey]
                    when (claimKind) {
                        // For NO_INTERNET the item's own text is not shown. Instead the localized
                        // general_noInternet string appears in a full-width snackbar padded by 16,
                        // with corners rounded by 28 and the theme's snackbar colors.
                        ClaimKind.NO_INTERNET -> {
                            // Each of the two paths opens a replace group under its own key and
                            // closes it with end(false) before leaving. This keeps the two
                            // snackbar shapes apart in the composition.
                            composer.startReplaceGroup(55889728)
                            val message = Strings.stringResource(R.string.general_noInternet, composer)
                            Snackbars.Snackbar(
                                ModifierFactory.paddingSymmetric(
                                    ModifierFactory.fillMaxWidth(
                                        EmptyModifier.instance
                                    ), 16f, 0.0F, 2
                                ),
                                ClaimDialogs.backgroundLambda,
                                null,
                                true,
                                Shapes.rounded(28.0f),
                                (composer.consume(ColorSchemeLocal.key) as ColorScheme).snackbarBackground,
                                (composer.consume(ColorSchemeLocal.key) as ColorScheme).onSnackbar,
                                0L,
                                0L,
                                ComposableLambdas.rememberLambda(
                                    2085909174, LabelLambda(message, 1), composer
                                ),
                                composer,
                                805309488,
                                388
                            )
                            composer.end(false)
                        }

                        else -> {
                            composer.startReplaceGroup(56778467)
                            // Every other kind passes the whole item to DataSnackbar with the
                            // theme's snackbar colors. flags and 0xe forwards only bits 1 to 3, so
                            // flags 20 arrives as 4.
                            Snackbars.DataSnackbar(
                                claimItem,
                                null,
                                null,
                                (composer.consume(ColorSchemeLocal.key) as ColorScheme).snackbarBackground,
                                (composer.consume(ColorSchemeLocal.key) as ColorScheme).onSnackbar,
                                0L,
                                0L,
                                0L,
                                composer,
                                flags and 0xe,
                                462
                            )
                            composer.end(false)
                        }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            3 -> {
                val claimItem = p1 as ClaimItem
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(claimItem)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // This is the same data snackbar as in branch 2's fallback, but every color
                    // position is 0L instead of a theme color.
                    Snackbars.DataSnackbar(claimItem, null, null, 0L, 0L, 0L, 0L, 0L, composer, flags and 0xe, 510)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            4 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                // Branches 4, 5 and 6 emit nothing. They only skip when told to skip and otherwise
                // return an empty body.
                if (!composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            5 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (!composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            6 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (!composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            7 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The click handler is created once, as ItemSelector(22), and stored in the
                    // composer slot. Later passes read back that same instance instead of building
                    // a new one.
                    var removeIconLambda = composer.nextSlot()
                    if (removeIconLambda === Composables.EmptySlot) {
                        removeIconLambda = ItemSelector(22)
                        composer.updateValue(removeIconLambda)
                    }
                    // The stored value is cast to Function0<Unit> for the click.
                    // TopBarLambdas.removeIcon supplies the button's content.
                    IconButtons.IconButton(
                        removeIconLambda as Function0<Unit>, null, false, null, null,
                        TopBarLambdas.removeIcon, composer, 1572870, 62
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            8 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val label = Strings.stringResource(R.string.general_save, composer)
                    // Typography and color are read through composer.consume on every run of this
                    // body, so a new theme value reaches the label the next time it composes.
                    val style = (composer.consume(TypographyLocal.key) as TypographyStyle).buttonText
                    TextComposable.Text(
                        label, null,
                        (composer.consume(ColorSchemeLocal.key) as ColorScheme).accent, null, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0,
                        style, composer, 0, 0, 131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            9 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The Done label uses the title style and the primary color, whereas the Save
                    // labels in branches 8 and 14 use the button style and the accent color.
                    val label = Strings.stringResource(R.string.general_done, composer)
                    val style = (composer.consume(TypographyLocal.key) as TypographyStyle).titleText
                    TextComposable.Text(
                        label, null,
                        (composer.consume(ColorSchemeLocal.key) as ColorScheme).primary, null, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0,
                        style, composer, 0, 0, 131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            10 -> {
                val contextMenuColors = p1 as ContextMenuColors
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    // contextMenuColors gets the same change check as branch 2, so a new colors
                    // value sets bit 4 and forces the divider to be drawn again.
                    flags = flags or (if (composer.changed(contextMenuColors)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Draws a divider as an empty box. It fills the width, is padded by
                    // ContextMenuDimens.dividerPadding on one axis, is
                    // ContextMenuDimens.dividerThickness high and is filled with the divider color
                    // on a plain rectangle.
                    Boxes.EmptyBox(
                        Backgrounds.background(
                            SizeModifiers.height(
                                ModifierFactory.paddingSymmetric(
                                    EmptyModifier.instance,
                                    0.0F,
                                    ContextMenuDimens.dividerPadding,
                                    1
                                ).then(SizeModifiers.fillWidth
                                ), ContextMenuDimens.dividerThickness
                            ), contextMenuColors.dividerColor, BasicShapes.rectangle
                        ), composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            11 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                // Like branches 4 to 6, branch 11 emits nothing.
                if (!composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            12 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Header above the uploaded fonts. Branch 13 builds the library header the
                    // same way, only with a different string.
                    FontLibraryItems.SectionHeader(
                        Strings.stringResource(
                            R.string.editor_style_font_uploadedFonts,
                            composer
                        ), composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            13 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    FontLibraryItems.SectionHeader(
                        Strings.stringResource(
                            R.string.fonts_library,
                            composer
                        ), composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            14 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Identical to branch 8: the Save label in the button style and the accent
                    // color.
                    val label = Strings.stringResource(R.string.general_save, composer)
                    val style = (composer.consume(TypographyLocal.key) as TypographyStyle).buttonText
                    TextComposable.Text(
                        label, null,
                        (composer.consume(ColorSchemeLocal.key) as ColorScheme).accent, null, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0,
                        style, composer, 0, 0, 131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            15 -> {
                val composer = p2 as Composer
                // Branch 15 never reads p3 and never calls shouldExecute or skipToGroupEnd, so its
                // section title is emitted on every call. The title is padded by 4 on one side.
                TitleBars.SectionTitle(
                    ModifierFactory.paddingSides(EmptyModifier.instance, 0.0F, 4f, 0.0F, 0.0F, 13),
                    Strings.stringResource(R.string.templates_title, composer),
                    48,
                    composer,
                    390,
                    0
                )
                return Unit
            }

            16 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                // Branch 16 builds a constraint-based layout by hand. A Measurer, a
                // ConstraintScope, a Boolean state, a ConstraintSetHolder and a Unit state are
                // each remembered in a slot. These are then combined into a measure policy, a
                // toggle action and a semantics lambda, which all go to Layouts.Layout.
                val shouldCompose = composer.shouldExecute(flags and 1, (flags and 0x11) != 16)
                val result = Unit
                if (shouldCompose) {
                    val sizeModifier = SizeModifiers.fillSize
                    // The outer replace group stays open until the end(false) at the bottom of
                    // this branch. The inner group opened next is closed at once and holds
                    // nothing.
                    composer.startReplaceGroup(-1003410150)
                    composer.startReplaceGroup(212064437)
                    composer.end(false)
                    val density = composer.consume(UiLocals.density) as Density
                    val emptySlot = Composables.EmptySlot
                    // Each nextSlot call pairs with the value stored at the same position on the
                    // previous pass. For that reason the reads below must keep this order. Adding
                    // or removing one would hand a remembered value to the cast meant for a
                    // different type.
                    var measurerSlot = composer.nextSlot()
                    if (measurerSlot === emptySlot) {
                        // The Measurer is built from the density of the first pass only. Because
                        // the slot is filled just once, a later density change does not replace
                        // it.
                        measurerSlot = Measurer(density)
                        composer.updateValue(measurerSlot)
                    }
                    val measurer = measurerSlot as Measurer
                    var scopeSlot = composer.nextSlot()
                    if (scopeSlot === emptySlot) {
                        scopeSlot = ConstraintScope()
                        composer.updateValue(scopeSlot)
                    }
                    val constraintScope = scopeSlot as ConstraintScope
                    var flagSlot = composer.nextSlot()
                    if (flagSlot === emptySlot) {
                        // This Boolean state starts as false and is shared by the measure policy
                        // and the toggle action, so both work on the same value.
                        flagSlot = ComposeUpdater.mutableStateOf(false)
                        composer.updateValue(flagSlot)
                    }
                    val mutableState = flagSlot as MutableState<Boolean>
                    var holderSlot = composer.nextSlot()
                    if (holderSlot === emptySlot) {
                        // The holder wraps the same ConstraintScope instance that is also passed
                        // to the content lambda.
                        holderSlot = ConstraintSetHolder(constraintScope)
                        composer.updateValue(holderSlot)
                    }
                    val setHolder = holderSlot as ConstraintSetHolder
                    var invalidationSlot = composer.nextSlot()
                    if (invalidationSlot === emptySlot) {
                        val neverEqual = StateMarker.neverEqual
                        // The Unit state carries no data. It is built with StateMarker.neverEqual
                        // and shared by the measure policy and the content lambda.
                        val invalidationState = MutableStateImpl(result, neverEqual)
                        composer.updateValue(invalidationState)
                        invalidationSlot = invalidationState
                    }
                    val invalidation = invalidationSlot as MutableState<Unit>
                    // Kotlin's infix or on Booleans does not short-circuit, so changedInstance and
                    // changedInt both run on every pass. The policy is rebuilt when either reports
                    // a change, or when its slot is still empty.
                    val policyChanged = composer.changedInstance(measurer) or composer.changedInt(257)
                    var policySlot = composer.nextSlot()
                    if (policyChanged || policySlot === emptySlot) {
                        policySlot = LayoutMeasurePolicy(
                            invalidation,
                            measurer,
                            setHolder,
                            mutableState,
                            2
                        )
                        composer.updateValue(policySlot)
                    }
                    val layoutMeasurePolicy = policySlot as MeasurePolicy
                    var actionSlot = composer.nextSlot()
                    if (actionSlot === emptySlot) {
                        // The toggle action is remembered once, with no key check. It keeps the
                        // first mutableState and setHolder, which are themselves remembered once.
                        actionSlot = ToggleStateAction(
                            mutableState,
                            setHolder,
                            2
                        )
                        composer.updateValue(actionSlot)
                    }
                    val toggleAction = actionSlot as Function0<Unit>
                    val measurerChanged = composer.changedInstance(measurer)
                    var semanticsSlot = composer.nextSlot()
                    // The semantics lambda is rebuilt only when the measurer instance changes, the
                    // same key the measure policy checks.
                    if (measurerChanged || semanticsSlot === emptySlot) {
                        semanticsSlot = ApplyLambda(measurer, 2)
                        composer.updateValue(semanticsSlot)
                    }
                    // Layout receives the fill-size modifier with the remembered semantics, a
                    // remembered content lambda over invalidation, constraintScope and
                    // toggleAction, and the measure policy.
                    Layouts.Layout(
                        Semantics.semantics(sizeModifier, false, semanticsSlot as Function1<Any?, Unit>),
                        ComposableLambdas.rememberLambda(
                            1200550679,
                            FragmentContentLambda(
                                invalidation,
                                constraintScope,
                                toggleAction,
                                0
                            ), composer
                        ),
                        layoutMeasurePolicy,
                        composer,
                        48
                    )
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                // result is the same Unit instance used as the initial value of the invalidation
                // state.
                return result
            }

            17 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextComposable.Text(
                        Strings.stringResource(R.string.editor_style_font_upgrade, composer), null, 0L, null, 0L, null,
                        null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            18 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextComposable.Text(
                        Strings.stringResource(R.string.auth_signIn_title, composer), null, 0L, null, 0L, null, null,
                        0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            19 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                // Branch 19 emits two nodes by hand: a box and a row inside it. Each gathers its
                // measure policy, key hash, local map and materialized modifier before startNode.
                // It then creates the node through nodeFactory while inserting, or reuses the
                // existing one otherwise.
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // Outer box node
                    val boxModifier = ModifierFactory.paddingSymmetric(SizeModifiers.fillWidth, 0.0F, 18f, 1)
                    val boxMeasurePolicy = Boxes.measurePolicy(Alignments.center, false)
                    val boxKeyHash = composer.compoundKeyHash.hashCode()
                    val boxLocalMap = composer.currentLocalMap()
                    val boxMaterialized = ModifierMaterializer.materialize(boxModifier, composer)
                    val nodeFactory = NodeSetters.nodeFactory
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // These setters apply the box's measure policy, local map, key hash, update
                    // hook and modifier to the node that was just started. Each one goes through
                    // ComposeUpdater with the matching NodeSetters entry.
                    val measurePolicySetter = NodeSetters.measurePolicySetter
                    ComposeUpdater.set(boxMeasurePolicy, composer, measurePolicySetter)
                    val localMapSetter = NodeSetters.localMapSetter
                    ComposeUpdater.set(boxLocalMap, composer, localMapSetter)
                    val keyHashSetter = NodeSetters.keyHashSetter
                    ComposeUpdater.setCompositeHash(composer, boxKeyHash, keyHashSetter)
                    val updateHook = NodeSetters.updateHook
                    ComposeUpdater.update(composer, updateHook)
                    val modifierSetter = NodeSetters.modifierSetter
                    ComposeUpdater.set(boxMaterialized, composer, modifierSetter)
                    // Inner row node
                    val verticalAlignment = Alignments.centerVertically
                    // The row places its children from the start and centers them vertically, with
                    // no modifier of its own.
                    val rowMeasurePolicy = Rows.measurePolicy(
                        Arrangements.start,
                        verticalAlignment,
                        composer,
                        48
                    )
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val emptyModifier = EmptyModifier.instance
                    val rowMaterialized = ModifierMaterializer.materialize(emptyModifier, composer)
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUpdater.set(rowMeasurePolicy, composer, measurePolicySetter)
                    ComposeUpdater.set(rowLocalMap, composer, localMapSetter)
                    hd0_2.s(rowKeyHash, composer, keyHashSetter, composer, updateHook)
                    ComposeUpdater.set(rowMaterialized, composer, modifierSetter)
                    val upgradeIcon = UpgradeIcon.icon()
                    // UpgradeIcon.icon() is called twice: once for the drawn icon and once for the
                    // name used as its description.
                    val description = UpgradeIcon.icon().name
                    IconComponents.Icon(
                        0, 4, (composer.consume(ColorSchemeLocal.key) as ColorScheme).contentColor, null,
                        description, composer, upgradeIcon
                    )
                    // The label gets 8 of padding on the first of its four sides, between the icon
                    // and the text.
                    val textModifier = ModifierFactory.paddingSides(emptyModifier, 8f, 0.0F, 0.0F, 0.0F, 14)
                    val label = Strings.stringResource(R.string.subscriptions_upgrade, composer)
                    val style = (composer.consume(TypographyLocal.key) as TypographyStyle).buttonText
                    TextComposable.Text(
                        label, textModifier, (composer.consume(ColorSchemeLocal.key) as ColorScheme).contentColor,
                        null, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0,
                        0, style, composer, 48, 0, 131064
                    )
                    // The first end(true) closes the row node and the second closes the box node.
                    // Leaving one out would leave a node open for the caller.
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            20 -> {
                val contentProvider = p1 as TitledContentProvider
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    // If bit 8 is clear, the provider is compared with changed; if it is set, with
                    // changedInstance. Either way the result sets 4 or 2, as in the other branches
                    // that take an argument.
                    val changed = if ((flags and 8) == 0) {
                        composer.changed(contentProvider)
                    } else {
                        composer.changedInstance(contentProvider)
                    }
                    flags = flags or (if (changed) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // A missing endIcon opens an empty group, while a present one opens a group
                    // with the next key up. Because the keys differ, the two cases stay distinct,
                    // and both are closed by the shared end(false) below.
                    val endIcon = contentProvider.endIcon()
                    if (endIcon == null) {
                        composer.startReplaceGroup(1023116860)
                    } else {
                        composer.startReplaceGroup(1023116861)
                        ItemLabel.TrailingIcon(null, endIcon, composer, 0)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            21 -> {
                val contentProvider2 = p1 as TitledContentProvider
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    val changed = if ((flags and 8) == 0) {
                        composer.changed(contentProvider2)
                    } else {
                        composer.changedInstance(contentProvider2)
                    }
                    flags = flags or (if (changed) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val titleModifier = ModifierFactory.paddingSymmetric(EmptyModifier.instance, 0.0F, 18f, 1)
                    // The provider gives a string resource id, which is turned into text here
                    // rather than passed in ready-made.
                    val title = Strings.stringResource(
                        contentProvider2.title,
                        composer
                    )
                    val style = (composer.consume(TypographyLocal.key) as TypographyStyle).titleText
                    // The content color is read inside its own short replace group, which is
                    // closed before Text is called.
                    composer.startReplaceGroup(-48458042)
                    val color = (composer.consume(ColorSchemeLocal.key) as ColorScheme).contentColor
                    composer.end(false)
                    TextComposable.Text(
                        title,
                        titleModifier,
                        color, null, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0,
                        style,
                        composer,
                        48, 0, 131064
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            22 -> {
                val contentProvider3: ContentProvider = p1 as TitledContentProvider
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    val changed = if ((flags and 8) == 0) {
                        composer.changed(contentProvider3)
                    } else {
                        composer.changedInstance(contentProvider3)
                    }
                    flags = flags or (if (changed) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // This mirrors branch 20, using the provider's icon instead of its end icon.
                    // Without an icon only an empty group is left.
                    val icon = contentProvider3.icon()
                    if (icon == null) {
                        composer.startReplaceGroup(1907852605)
                    } else {
                        composer.startReplaceGroup(1907852606)
                        // The icon's name doubles as its content description. The tint is read
                        // inside its own short group.
                        val description = icon.name
                        composer.startReplaceGroup(-1639657570)
                        val tint = (composer.consume(ColorSchemeLocal.key) as ColorScheme).contentColor
                        composer.end(false)
                        IconComponents.Icon(0, 4, tint, null, description, composer, icon)
                    }
                    composer.end(false)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            23 -> {
                val settingsOption = p1 as SettingsOption
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    // The option is compared by its ordinal as an Int, not as an object. So only a
                    // change of position in the enum counts as a change.
                    flags = flags or (if (composer.changedInt(settingsOption.ordinal)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    val optionModifier = ModifierFactory.paddingSymmetric(EmptyModifier.instance, 0.0F, 20f, 1)
                    val title = Strings.stringResource(
                        settingsOption.titleRes,
                        composer
                    )
                    val style = (composer.consume(TypographyLocal.key) as TypographyStyle).optionText
                    TextComposable.Text(
                        title,
                        optionModifier,
                        (composer.consume(ColorSchemeLocal.key) as ColorScheme).contentColor, null, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0,
                        style,
                        composer,
                        48, 0, 131064
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            24 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The icon is padded by 4 on its third side, which separates it from the label
                    // emitted after it.
                    val iconModifier = ModifierFactory.paddingSides(EmptyModifier.instance, 0.0F, 0.0F, 4f, 0.0F, 11)
                    val icon = MediaAddIcon.icon()
                    // The icon drawn is MediaAddIcon, but its description is the name of
                    // AddToProjectIcon.
                    IconComponents.Icon(
                        384, 8, 0L, iconModifier, AddToProjectIcon.icon().name,
                        composer, icon
                    )
                    TextComposable.Text(
                        Strings.stringResource(R.string.mediaSelection_addToProject, composer), null,
                        0L, null, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            25 -> {
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    // A changed padding value sets bit 4, so Content runs again with the new
                    // padding.
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                if (composer.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
                    // Content receives an empty modifier padded by the given values, and a null
                    // second argument.
                    AppHelpers.Content(
                        ModifierFactory.padding(
                            EmptyModifier.instance,
                            padding
                        ), null, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            26 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    TextComposable.Text(
                        Strings.stringResource(
                            R.string.general_apply, composer
                        ), null, 0L, null, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            27 -> {
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    // The icon is read through lazyIcon.value, once for drawing and again for the
                    // name used as its description.
                    val lazyIcon = SpeechIcon.lazyIcon
                    val icon = lazyIcon.value
                    IconComponents.Icon(
                        0, 12, 0L, null, lazyIcon.value.name, composer,
                        icon
                    )
                    TextComposable.Text(
                        Strings.stringResource(R.string.redwood_tts_generate_speech, composer), null, 0L, null, 0L,
                        null, null, 0L,
                        null, null,
                        0L, 0, false, 0,
                        0, (composer.consume(TypographyLocal.key) as TypographyStyle).buttonText, composer, 0, 0, 131070
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            28 -> {
                // Branch 28 hands the same three arguments to generateAnywayLabel and returns its
                // Unit.
                return generateAnywayLabel(p1, p2, p3)
            }

            else -> {
                // Index 29, and any index not matched above, shows the Go back label. Its style
                // and color both come from ThemeExtensions, derived from the current typography
                // and color scheme.
                val composer = p2 as Composer
                val flags = p3 as Int
                if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
                    val label = Strings.stringResource(R.string.ai_avatar_language_mismatch_go_back, composer)
                    val style = ThemeExtensions.secondaryButtonStyle(
                        composer.consume(TypographyLocal.key) as TypographyStyle
                    )
                    TextComposable.Text(
                        label, null,
                        ThemeExtensions.secondaryButtonColor(composer.consume(ColorSchemeLocal.key) as ColorScheme),
                        null, 0L, null,
                        null, 0L, null,
                        null, 0L, 0, false, 0, 0,
                        style,
                        composer, 0, 0, 131066
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }

    /**
     * Emits the Generate anyway label in the secondary button style using the usual skip test, and
     * leaves p1 unread. Unlike the Go back label in the else branch, it passes no color from
     * ThemeExtensions.secondaryButtonColor, only the style.
     */
    private fun generateAnywayLabel(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any {
        val composer = p2 as Composer
        val flags = p3 as Int
        if (composer.shouldExecute(flags and 1, (flags and 0x11) != 16)) {
            TextComposable.Text(
                Strings.stringResource(
                    R.string.ai_avatar_language_mismatch_generate_anyway, composer
                ), null, 0L, null, 0L, null, null, 0L,
                null, null, 0L, 0, false, 0,
                0, ThemeExtensions.secondaryButtonStyle(
                    composer.consume(TypographyLocal.key) as TypographyStyle
                ), composer, 0, 0, 131070
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
