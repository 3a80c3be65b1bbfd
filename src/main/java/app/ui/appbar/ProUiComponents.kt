/*
 * Builds four top app bar variants on top of TopAppBarKt.TopAppBar: a plain title bar, a
 * configurable action bar, a title header with an action slot, and an upgrade bar with user name
 * and avatar. They share one sequence. First they open a restart group and fold per-parameter
 * change bits from changed and composer comparisons into dirty. Next they ask shouldExecute
 * whether to run, resolve any defaults selected by defaultMask, and call TopAppBar with content
 * wrapped in rememberComposableLambda and dirty bits moved to TopAppBar's parameter slots. Last
 * they close the group and store a lambda holding the resolved arguments on the returned scope.
 */
package app.ui.appbar

import app.callbacks.ActionCallback
import app.callbacks.ContextMenuCallback
import app.compose2.ComposeRenderLambda
import app.compose4.ComposableLambda
import app.compose4.ComposableLambdaKt
import app.compose5.LayoutDefaults
import app.compose5.PaddingValues
import app.compose5.ValueState
import app.config.Config
import app.defaults.ActionBarDefaults
import app.runtime.Composer
import app.ui.color.ColorDefaults
import app.ui.composables.ComposeSlotLambda
import app.ui.compose2.TitledTextContent
import app.ui.lambda.ComposeContentLambda
import app.ui.lambda.DispatchingLambda
import app.ui.lambda.LambdaDispatcher
import app.ui.modifier.Modifier2
import app.ui.modifier.ModifierCompanion
import app.ui6.TopAppBarColors
import app.ui6.TopAppBarDefaults
import app.ui9.TopAppBarKt
import com.lanrovo.core.models.Avatar

// Default actions slot used by showActionBar.
@JvmField
val contentLambda: ComposableLambda = ComposableLambda(1528447211, ComposeRenderLambda(24), false)

// The "changed" and "defaultMask" arguments carry the composer's per-parameter change and default bits.
fun showTitle(modifier: Modifier2?, title: String, height: Float, composer: Composer, changed: Int, defaultMask: Int) {
    // Each parameter owns three bits of changed and dirty above bit 0: modifier at 0xe, title at
    // 0x70, height at 0x380; within a field 2 means unchanged and 4 changed, and a defaulted
    // modifier is marked 6.
    composer.startRestartGroup(-1665613404)
    val modifierDefault = defaultMask and 1
    // The title is compared with composer.changed on every call, whatever changed already holds
    // for its bits.
    var dirty = (
        if (modifierDefault != 0) changed or 6
        else if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed
        else changed
    ) or (if (composer.changed(title)) 32 else 16)
    // A defaulted height is recorded as unchanged (128) without comparing it, because its value is
    // only resolved further down.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if ((defaultMask and 4) == 0 && composer.changed(height)) 256 else 128)
    }
    val resultModifier: Modifier2?
    var resultHeight = height
    // Example: changed 0, defaultMask 5, title unchanged gives dirty 6|16|128 = 150, and 150 and
    // 0x93 = 146, so the body is skipped; a changed title gives 166, masked 130, so it runs.
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        composer.startDefaults()
        // With bit 0 of changed set and defaults still valid, the caller's values are reused and
        // no defaults are recomputed.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaultMask and 4) != 0) {
                // The height field is cleared so a defaulted height goes down to TopAppBar with no
                // change bits.
                dirty = dirty and 0x380.inv()
            }
            resultModifier = modifier
        } else {
            var defaultedModifier = modifier
            if (modifierDefault != 0) {
                defaultedModifier = ModifierCompanion.EMPTY
            }
            if ((defaultMask and 4) != 0) {
                resultHeight = TopAppBarKt.topAppBarHeight
                dirty = dirty and 0x380.inv()
            }
            resultModifier = defaultedModifier
        }
        composer.endDefaults()
        // Flags keep the modifier bits in slot 0, mark the title lambda 0x30, and shift height
        // bits 7–9 left by 15 into 22–24, the slot of the eighth argument.
        TopAppBarKt.TopAppBar(
            resultModifier,
            ComposableLambdaKt.rememberComposableLambda(-465718404, TitledTextContent(title, 4), composer),
            null, null, null, null, null, resultHeight, null, composer,
            (dirty and 0xe) or 0x30 or ((dirty shl 15) and 0x1c00000), 380
        )
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    // A null scope means nothing needs restarting; otherwise the scope keeps the resolved modifier
    // and height with the original changed and defaultMask.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = ShowProTitleLambda(resultModifier, title, resultHeight, changed, defaultMask)
    }
}

fun showActionBar(
    modifier: Modifier2?,
    title: String?,
    onAction: ActionCallback,
    config: Config?,
    colors: TopAppBarColors?,
    navigationPadding: PaddingValues?,
    titlePadding: PaddingValues?,
    contentPadding: PaddingValues?,
    valueState: ValueState?,
    menu: ContextMenuCallback?,
    composer: Composer,
    changed: Int,
    defaultMask: Int
) {
    // Ten parameters, three bits each: modifier 0xe, title 0x70, onAction 0x380, config 0x1c00,
    // colors 0xe000, navigationPadding 0x70000, titlePadding 0x380000, contentPadding 0x1c00000,
    // valueState 0xe000000, menu 0x70000000.
    composer.startRestartGroup(-787121116)
    val modifierDefault = defaultMask and 1
    var currentModifier = modifier
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    val titleDefault = defaultMask and 2
    var currentTitle = title
    if (titleDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onAction)) 256 else 128)
    }
    var currentConfig = config
    if ((changed and 0xc00) == 0) {
        // Config, colors and valueState are recorded as unchanged when defaulted, because their
        // defaults are read later.
        dirty = dirty or (if ((defaultMask and 8) == 0 && composer.changed(config)) 2048 else 1024)
    }
    var currentColors = colors
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if ((defaultMask and 0x10) == 0 && composer.changed(colors)) 16384 else 8192)
    }
    val navigationPaddingDefault = defaultMask and 0x20
    var currentNavigationPadding = navigationPadding
    if (navigationPaddingDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composer.changed(navigationPadding)) 131072 else 65536)
    }
    val titlePaddingDefault = defaultMask and 0x40
    var currentTitlePadding = titlePadding
    if (titlePaddingDefault != 0) {
        dirty = dirty or 0x180000
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composer.changed(titlePadding)) 1048576 else 524288)
    }
    val contentPaddingDefault = defaultMask and 0x80
    if (contentPaddingDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composer.changed(contentPadding)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if ((defaultMask and 0x100) == 0 && composer.changed(valueState)) 67108864 else 33554432)
    }
    val menuDefault = defaultMask and 0x200
    if (menuDefault != 0) {
        dirty = dirty or 0x30000000
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composer.changedInstance(menu)) 536870912 else 268435456)
    }
    var currentValueState = valueState
    var currentMenu = menu
    var currentContentPadding = contentPadding
    // 0x12492493 selects bit 0 plus the low bit of every parameter field; the body is skipped only
    // when all ten read unchanged (0x12492492).
    if (composer.shouldExecute(dirty and 1, (dirty and 0x12492493) != 306783378)) {
        composer.startDefaults()
        // On the reuse path the fields of defaulted config, colors and valueState are cleared, as
        // they are when defaults are computed below.
        if ((changed and 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd()
            if ((defaultMask and 8) != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaultMask and 0x10) != 0) {
                dirty = dirty and 0xe000.inv()
            }
            if ((defaultMask and 0x100) != 0) {
                dirty = dirty and 0x0e000000.inv()
            }
        } else {
            if (modifierDefault != 0) {
                currentModifier = ModifierCompanion.EMPTY
            }
            if (titleDefault != 0) {
                currentTitle = null
            }
            if ((defaultMask and 8) != 0) {
                currentConfig = ActionBarDefaults.config.value
                dirty = dirty and 0x1c00.inv()
            }
            if ((defaultMask and 0x10) != 0) {
                // The default colors are the theme's TopAppBar colors with the container color
                // replaced by ColorDefaults.containerColor.
                currentColors = TopAppBarColors.copy(
                    TopAppBarDefaults.colors(composer), ColorDefaults.containerColor, 0L, 0L, 0L, 0L, 62
                )
                dirty = dirty and 0xe000.inv()
            }
            if (navigationPaddingDefault != 0) {
                currentNavigationPadding = LayoutDefaults.paddingValues(0.0f, 0.0f, 3)
            }
            if (titlePaddingDefault != 0) {
                currentTitlePadding = LayoutDefaults.paddingValues(0.0f, 0.0f, 3)
            }
            if (contentPaddingDefault != 0) {
                // Content padding defaults to 8 on its first axis, unlike the zero defaults of the
                // two paddings above.
                currentContentPadding = LayoutDefaults.paddingValues(8.0f, 0.0f, 2)
            }
            if ((defaultMask and 0x100) != 0) {
                currentValueState = TopAppBarDefaults.valueState(composer)
                dirty = dirty and 0x0e000000.inv()
            }
            if (menuDefault != 0) {
                currentMenu = contentLambda
            }
        }
        composer.endDefaults()
        // Flags: menu bits 28–30 shift right 18 to slot 3, modifier stays in slot 0, 0x1b0 marks
        // both lambdas, colors stay at 0xe000, valueState 25–27 shifts right 6 to slot 6,
        // contentPadding 22–24 shifts left 3 to slot 8.
        TopAppBarKt.TopAppBar(
            currentModifier,
            ComposableLambdaKt.rememberComposableLambda(
                918570492, ComposeContentLambda(currentTitle, 29, currentTitlePadding), composer
            ),
            ComposableLambdaKt.rememberComposableLambda(
                -1547190467, DispatchingLambda(currentNavigationPadding, onAction, currentConfig, 20), composer
            ),
            currentMenu, currentColors, null, currentValueState, 0.0f, currentContentPadding, composer,
            ((dirty shr 18) and 0x1c00) or ((dirty and 0xe) or 0x1b0) or (0xe000 and dirty) or
                ((dirty shr 6) and 0x380000) or ((dirty shl 3) and 0xe000000),
            160
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Every resolved value is captured, so a restarted call starts from these values and not
        // the raw arguments.
        scope.block = ShowActionBarLambda(
            currentModifier, currentTitle, onAction, currentConfig, currentColors, currentNavigationPadding,
            currentTitlePadding, currentContentPadding, currentValueState, currentMenu, changed, defaultMask
        )
    }
}

fun showTitleHeader(modifier: Modifier2?, title: String, action: ComposableLambda?, composer: Composer, changed: Int) {
    composer.startRestartGroup(27972700)
    // Only the title is compared; modifier and action bits are used as the caller supplied them in
    // changed.
    val dirty = changed or (if (composer.changed(title)) 32 else 16)
    // Skips when bit 0 is clear and modifier, title and action fields all have their unchanged bit
    // set (0x93 to 146).
    if (composer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        TopAppBarKt.TopAppBar(
            modifier,
            ComposableLambdaKt.rememberComposableLambda(536181636, TitledTextContent(title, 5), composer),
            null, action, null, null, null, 0.0f, null, composer,
            (dirty and 0xe) or 0x30 or ((dirty shl 3) and 0x1c00), 500
        )
    } else {
        composer.skipToGroupEnd()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = DispatchingLambda(modifier, title, action, changed, 19)
    }
}

fun showProUpgradeBar(
    modifier: Modifier2?,
    userName: String?,
    avatar: Avatar?,
    upgradeToProClick: ActionCallback,
    userAvatarButtonClick: ActionCallback,
    composer: Composer,
    changed: Int,
    defaultMask: Int
) {
    composer.startRestartGroup(1543700657)
    val modifierDefault = defaultMask and 1
    var dirty: Int
    if (modifierDefault != 0) {
        dirty = changed or 6
    } else if ((changed and 6) == 0) {
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(userName)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(avatar)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(upgradeToProClick)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(userAvatarButtonClick)) 16384 else 8192)
    }
    val resultModifier: Modifier2?
    if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
        // This function resolves its single default inline, with no startDefaults or endDefaults
        // bracket.
        resultModifier = if (modifierDefault != 0) ModifierCompanion.EMPTY else modifier
        // User name, avatar and both callbacks reach the bar only through the remembered title
        // lambda, so only modifier bits are forwarded.
        TopAppBarKt.TopAppBar(
            resultModifier,
            ComposableLambdaKt.rememberComposableLambda(
                944778377, LambdaDispatcher(userName, upgradeToProClick, userAvatarButtonClick, avatar, 9), composer
            ),
            null, null, null, null, null, 0.0f, null, composer, (dirty and 0xe) or 0x30, 508
        )
    } else {
        composer.skipToGroupEnd()
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // The scope receives the resolved modifier and the original changed and defaultMask.
        scope.block = ComposeSlotLambda(
            resultModifier, userName, avatar, upgradeToProClick, userAvatarButtonClick, changed, defaultMask, 2
        )
    }
}
