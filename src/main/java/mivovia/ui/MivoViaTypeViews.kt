/*
 * Shows the AI video types as a list of cards that share one muted preview player. The selector
 * remembers the player, a nullable selected-type state, a player effect and the list content. It
 * then hands the content to a list call that draws one card per type through the type item
 * function. The player is released when the selector leaves composition, and the effect is
 * relaunched whenever the selected type changes. Both functions store a restart lambda with their
 * own arguments, so each can recompose on its own.
 */
package mivovia.ui

import aivideoitem.MivoViaItemBody
import aivideolist.MivoViaListContent
import android.content.Context
import androidx.compose.runtime.DisposableEffectScope
import androidx.datastore.preferences.protobuf.i1
import androidx.media3.exoplayer.ExoPlayer
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import app.compose4.ComposableLambda
import composables.ComposableLambdas
import effects.PlayerEffect
import foundation.ContentLambda
import layout.Arrangements
import app.compose5.LayoutDefaults
import platform.LocalContextKey
import player.PlayerBuilder
import recompose.RestartLambda
import app.runtime.ComposeHelpers
import app.runtime.Composer
import app.runtime.ComposerEmpty
import runtime.MutableState
import app.ui6.AppColors
import app.ui6.AppColorsKey
import theme.CardComponents
import ui.Modifier
import app.ui.modifier.ModifierCompanion

val typeItemLambda: ComposableLambda = ComposableLambda(-1986809171, ContentLambda(11, 0.toByte()), false)

fun mivoViaTypeItem(
    modifier: Modifier,
    model: AiVideTypeModel,
    isSelected: Boolean,
    player: ExoPlayer,
    onClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.startRestartGroup(245342017)
    // Each parameter is compared and sets its "changed" bit (4, 32, 256, 2048, 16384) or its
    // "same" bit (2, 16, 128, 1024, 8192) on top of the caller's bits.
    val flags = changed or (if (composer.changed(modifier)) 4 else 2) or (if (composer.changed(model.ordinal)) 32 else 16) or
        (if (composer.changed(isSelected)) 256 else 128) or (if (composer.changedInstance(player)) 2048 else 1024) or
        (if (composer.changedInstance(onClick)) 16384 else 8192)
    // With `changed = 0` and every argument unchanged, flags are 2 + 16 + 128 + 1024 + 8192 =
    // 9362, and 9362 & 0x2493 = 9362, so the card is skipped.
    if (composer.shouldExecute(flags and 1, (flags and 0x2493) != 9362)) {
        val cardBackground = (composer.consume(AppColorsKey.LOCAL) as AppColors).cardBackground
        // The card uses the theme's card background colour and gets the modifier bits (0xe) from
        // the flags; its body is a remembered lambda holding the model, selection, player and
        // click action.
        CardComponents.card(
            modifier, null, CardComponents.cardColors(cardBackground, 0L, 0L, composer, 0, 14), null, null,
            ComposableLambdas.rememberLambda(2117633295, MivoViaItemBody(model, isSelected, player, onClick), composer),
            composer, (flags and 0xe) or 0x30000, 26
        )
    } else {
        composer.skipToGroupEnd()
    }
    // The scope is null when nothing read inside can trigger a restart; otherwise it reruns this
    // function with the same arguments.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.block = RestartLambda(modifier, model, isSelected, player, onClick, changed, 2)
    }
}

fun MivoViaTypeSelector(
    changed: Int,
    onVideoTypeSelected: (AiVideTypeModel) -> Unit,
    modifier: Modifier,
    mivoViaTypes: List<AiVideTypeModel>,
    composer: Composer
) {
    composer.startRestartGroup(-581872553)
    // mivoViaTypes is always compared. The callback is compared only when the caller's bits for it
    // (0x180) are clear.
    var flags = changed or 6 or (if (composer.changedInstance(mivoViaTypes)) 32 else 16)
    if ((changed and 0x180) == 0) {
        flags = flags or (if (composer.changedInstance(onVideoTypeSelected)) 256 else 128)
    }
    val resultModifier: Modifier
    // Remembered values below are read in a fixed order: player, selection state, effect, list
    // content. That order must not change between compositions.
    if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
        val context = composer.consume(LocalContextKey.LOCAL_CONTEXT) as Context
        var rememberedPlayer = composer.rememberedValue()
        val empty = ComposerEmpty.MARKER
        // The player is built only on first composition and then reused, so all cards share one
        // instance.
        if (rememberedPlayer === empty) {
            // Muted, looping preview player shared by all items
            val built = PlayerBuilder(context).build()
            rememberedPlayer = built
            built.setRepeatMode(2)
            built.setVolume(0.0f)
            composer.updateRememberedValue(rememberedPlayer)
        }
        val exoPlayer = rememberedPlayer as ExoPlayer
        // Released when the selector leaves the composition.
        ComposeHelpers.disposableEffect(exoPlayer, { scope: DisposableEffectScope -> scope.onDispose { exoPlayer.release() } }, composer)
        // The selection starts as null, meaning no type is selected yet.
        var rememberedState = composer.rememberedValue()
        if (rememberedState === empty) {
            rememberedState = ComposeHelpers.mutableStateOf(null)
            composer.updateRememberedValue(rememberedState)
        }
        val selectedType = rememberedState as MutableState<*>
        val currentType = selectedType.value as AiVideTypeModel?
        val playerChanged = composer.changedInstance(exoPlayer)
        var effect = composer.rememberedValue()
        // The effect object is rebuilt only when the player instance changes.
        if (playerChanged || effect === empty) {
            effect = PlayerEffect(selectedType, exoPlayer, null, 7)
            composer.updateRememberedValue(effect)
        }
        // Keyed on the current type, so every change of the selection cancels the running effect
        // and starts it again.
        ComposeHelpers.launchedEffect(effect as (Any?, Any?) -> Any?, currentType, composer)
        val spacing = Arrangements.spacedBy(20f)
        val contentPadding = LayoutDefaults.paddingValuesDefault(0.0f, 0.0f, 0.0f, 16f, 7)
        // `(flags & 0x380) == 256` means the callback was reported changed, so the content lambda
        // is rebuilt for a new callback even when the list and player are unchanged.
        val contentChanged = composer.changedInstance(mivoViaTypes) or ((flags and 0x380) == 256) or composer.changedInstance(exoPlayer)
        var content = composer.rememberedValue()
        if (contentChanged || content === empty) {
            content = MivoViaListContent(mivoViaTypes, onVideoTypeSelected, exoPlayer, selectedType)
            composer.updateRememberedValue(content)
        }
        val listContent = content as (Any?) -> Any?
        val defaultModifier = ModifierCompanion.INSTANCE
        i1.a(defaultModifier, null, contentPadding, spacing, null, null, false, null, listContent, composer, 24966, 490)
        resultModifier = defaultModifier
    } else {
        composer.skipToGroupEnd()
        // When skipped, the caller's modifier is passed to the restart lambda unchanged.
        resultModifier = modifier
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Reruns the selector with the stored modifier, list, callback and the caller's original
        // flags.
        scope.block = SelectorRestartLambda(resultModifier, mivoViaTypes, onVideoTypeSelected, changed, 0)
    }
}
