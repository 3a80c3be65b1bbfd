@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui.compose6

import app.quatavik.chat.ComposableLambdaWrapper
import app.renvavan.GeneratorViewModel
import app.fontscale.Status2
import app.genai.generator.GenTordeVanState
import app.navigation5.LanguageBottomSheetState
import app.navigation5.LanguageSheetKt
import app.navigation5.ScreenViewModel
import app.settings.items.SettingItem
import speaker2.SpeakerBottomSheetViewState
import speaker2.SpeakerComposables
import app.speaker2.SpeakerViewModelHolder
import app.templates2.UiUtils
import tts.models.TtsLanguageModel
import app.ui.topbar.TopBarActionState
import app.ui.topbar.TopBarIcons
import app.ui9.ImageComposable
import app.util.time.DurationFormatter
import jalvomex.history.HistoryComposables
import app.ai.HistoryItem
import app.ai.QuaveRioItemModel
import com.google.android.gms.internal.ads.i90
import com.lanrovo.jalvomex.R
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.KSerializer
import o9.m0_2
import app.ui6.l8_2
import app.ui6.v5_2
import p2.k0_2
import app.di.definitions2.p0_2
import app.ui.compose6.f_2
import androidx.compose.ui.Alignment
import app.compose.lowered.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.material3.LocalTypography
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.lowered.StringResources_androidKt
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.Updater
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.background
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding

/**
 * Behaves as one of eight three-argument functions chosen by kind. captured and capturedSecond are
 * cast to the types that branch expects, so a value of another type throws ClassCastException only
 * when invoked. Every kind returns Unit.
 */
class MediaClip(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
    @JvmField val capturedSecond: Any?
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {

        val unit = Unit
        val composeEmpty = Composer.Empty
        val modifierCompanion = Modifier
        // Kinds 0 to 6 are matched exactly, and any other value takes the last branch.
        return when (kind) {
            0 -> {
                val argsByName = captured as Map<String, List<String>>
                val routeBuilder = capturedSecond as ik.a_2
                val index = first as Int
                val argName = second as String
                val navType = third as m0_2
                // Throws NullPointerException when argsByName has no entry for argName. An empty
                // list is allowed here and is handled per parameter type below.
                val values = argsByName[argName]!!
                // Required arguments of non-e_2 types become path segments, the rest are added value by value
                val paramType = if (navType !is o9.e_2 &&
                    !(routeBuilder.g as KSerializer<*>).descriptor.isElementOptional(index)
                ) f_2.PATH else f_2.QUERY
                // Path arguments must appear in a fixed order in the route, so index is the
                // argument's element position in the serializer's descriptor.
                when (paramType) {
                    f_2.PATH -> {
                        // A path segment holds exactly one value. Zero or several values for a
                        // required argument throw instead of building an ambiguous route.
                        if (values.size != 1) {
                            throw IllegalArgumentException(
                                "Expected one value for argument $argName, found ${values.size}values instead."
                            )
                        }
                        val value = values.first() as String
                        // Appends in call order. For example, r = "home" with values ["42"] gives
                        // "home/42".
                        routeBuilder.r = (routeBuilder.r as String) + "/" + value
                    }

                    f_2.QUERY -> {
                        // Each value is added separately under the same name, so ["a", "b"] adds
                        // argName twice and an empty list adds nothing.
                        for (value in values) {
                            routeBuilder.h(argName, value)
                        }
                    }
                }
                unit
            }

            1 -> {
                val actionState = captured as TopBarActionState
                val onAction = capturedSecond as () -> Unit
                val composer = second as Composer
                val flags = third as Int
                // When this check fails, V() is called and nothing is emitted. The same guard
                // opens kinds 1 to 5 and the last branch.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Both branches open a group with a distinct key and share the close below, so
                    // the group structure stays balanced whether or not the action shows.
                    if (actionState.isActionVisible) {
                        composer.startReplaceGroup(408611596)
                        v5_2.q(onAction, null, false, null, null, null, TopBarIcons.action, composer, 805306368, 510)
                    } else {
                        composer.startReplaceGroup(405959484)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }

                unit
            }

            2 -> {
                val sheetState = captured as LanguageBottomSheetState
                val screenViewModel = capturedSecond as ScreenViewModel
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val languages = sheetState.languageList
                    val selectedLanguage = sheetState.selectedLanguage
                    // Callbacks are cached in the composition and rebuilt only when the view model changes
                    val clickChanged = composer.changedInstance(screenViewModel)
                    var composeScreen = composer.rememberedValue()
                    if (clickChanged || composeScreen === composeEmpty) {
                        composeScreen = screenViewModel::onClickLanguage
                        composer.updateRememberedValue(composeScreen)
                    }
                    val dismissChanged = composer.changedInstance(screenViewModel)
                    var composeScreenViewModel = composer.rememberedValue()
                    if (dismissChanged || composeScreenViewModel === composeEmpty) {
                        composeScreenViewModel = screenViewModel::onDismiss
                        composer.updateRememberedValue(composeScreenViewModel)
                    }
                    LanguageSheetKt.LanguageBottomSheet(
                        onDismiss = composeScreenViewModel as () -> Unit,
                        onLanguageSelected = composeScreen as (TtsLanguageModel) -> Unit,
                        selectedLanguage = selectedLanguage,
                        languages = languages,
                        composer = composer,
                        changed = 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                unit
            }

            3 -> {
                val historyItem = captured as HistoryItem
                val actionCallback = capturedSecond as () -> Unit
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {

                    // All three of these fallbacks use 1f, so a null aspect ratio gives a square
                    // box.
                    val layoutModifier = modifierCompanion.padding(2.dp)
                    val ar = historyItem.aspectRatio()
                    val ratio = ar?.ratio() ?: 1f
                    val boxModifier = layoutModifier.aspectRatio(ratio).clip(RoundedCornerShape(3.dp))
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)

                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val currentComposition = composer.currentCompositionLocalMap
                    val modifier = composer.materialize(boxModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Emits the layout node of the thumbnail box
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    // Measure policy, local map, hash, composite key and modifier are applied in
                    // this order on every composition, for both new and reused nodes.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
                    Updater<ComposeUiNode>(composer).set(currentComposition, setLocalMap)
                    val setHash = ComposeUiNode.SetCompositeKeyHash
                    Updater<ComposeUiNode>(composer).set(hashCode, setHash)
                    val setCompositeKey = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
                    Updater<ComposeUiNode>(composer).reconcile(setCompositeKey)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater<ComposeUiNode>(composer).set(modifier, setModifier)

                    ImageComposable.image(
                        null,
                        historyItem.prompt(),
                        0.0f,
                        ContentScale.Crop,
                        historyItem.thumbnail(),
                        null,
                        null,
                        composer,
                        3072,
                        229
                    )
                    val hasFailed = historyItem.hasFailed()
                    val rectangleShape = RectangleShape
                    val boxScope = BoxScopeInstance
                    // A failed item shows the overlay and text in place of the history item
                    // content, and the two paths open groups with different keys.
                    if (hasFailed) {

                        composer.startReplaceGroup(1822306304)
                        val prompt = historyItem.prompt()
                        // The overlay is drawn only when the prompt is non-null and non-empty. A
                        // missing prompt still opens and closes a group.
                        if (prompt != null && prompt.isNotEmpty()) {
                            composer.startReplaceGroup(1822339939)
                            val colorScheme = MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme
                            // Translucent overlay over the thumbnail
                            BoxKt.Box(
                                (Modifier.fillMaxSize()).background(colorScheme.background.copy(alpha = 0.6f), rectangleShape),
                                composer,
                                0
                            )
                        } else {
                            composer.startReplaceGroup(1818136959)
                        }
                        composer.endReplaceGroup()
                        val contentDescription = StringResources_androidKt.stringResource(R.string.generating, composer, 0)
                        val typography = composer.consume(LocalTypography) as Typography
                        val textColors = MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme
                        val textStyle = p0_2.a(
                            typography.bodySmall,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            k0_2(textColors.scrim.value.toLong(), 2),
                            0,
                            0L,
                            null,
                            null,
                            16769023
                        )

                        // The text is limited to one line; the 2 in the argument list is passed as
                        // the overflow mode.
                        TextKt.Text(
                            contentDescription,
                            null,
                            UiUtils.getStyle(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme),
                            null,
                            0L,
                            null,
                            null, null,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0, null,
                            textStyle,
                            composer,
                            0,
                            24960,
                            110586
                        )
                        composer.endReplaceGroup()

                    } else {
                        composer.startReplaceGroup(1822962884)

                        val itemModifier = boxScope.align(modifierCompanion.padding(8.dp), Alignment.TopEnd)

                        HistoryComposables.historyItem(itemModifier, actionCallback, composer, 0)
                        composer.endReplaceGroup()
                    }

                    // The group opened in either branch is closed by the first q(false) after this
                    // if.
                    if (historyItem !is QuaveRioItemModel) {
                        composer.startReplaceGroup(1818136959)

                    } else {
                        composer.startReplaceGroup(-218280047)
                        val videoDurationSeconds = historyItem.videoDurationSeconds
                        // For example, 75 seconds becomes a Duration of 1m 15s. A null duration
                        // shows no badge.
                        val duration = if (videoDurationSeconds != null) {
                            videoDurationSeconds.toDuration(DurationUnit.SECONDS)
                        } else {
                            null
                        }

                        if (duration == null) {
                            composer.startReplaceGroup(1823253136)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(1823253137)
                            val badgeModifier = modifierCompanion.padding(8.dp).clip(
                                HistoryComposables.badgeShape
                            )
                            val badgeBoxModifier = boxScope.align(
                                badgeModifier.background((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).scrim.copy(alpha = 0.6f), rectangleShape),
                                Alignment.BottomStart
                            )
                            val badgeMeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                            val badgeHashCode = composer.compositeKeyHashCode.hashCode()
                            val badgeLocalMap = composer.currentCompositionLocalMap
                            val badgeMaterialized = composer.materialize(badgeBoxModifier)
                            // Emits the layout node of the duration badge
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(nodeFactory)
                            } else {
                                composer.useNode()
                            }
                            Updater<ComposeUiNode>(composer).set(badgeMeasurePolicy, setMeasurePolicy)
                            Updater<ComposeUiNode>(composer).set(badgeLocalMap, setLocalMap)
                            i90.s(badgeHashCode, composer, setHash, composer, setCompositeKey)
                            Updater<ComposeUiNode>(composer).set(badgeMaterialized, setModifier)
                            val textModifier = modifierCompanion.padding(6.dp, 4.dp)
                            TextKt.Text(
                                DurationFormatter.format(duration),
                                textModifier,
                                (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(),
                                null,
                                0L,
                                null,
                                null, null,
                                0L,
                                null,
                                null,
                                0L,
                                0,
                                false,
                                0,
                                0, null,
                                (composer.consume(LocalTypography) as Typography).labelSmall,
                                composer,
                                48,
                                0,
                                131064
                            )
                            // Closes the badge node first, then the group opened for a non-null
                            // duration.
                            composer.endNode()
                            composer.endReplaceGroup()
                        }
                    }
                    // Closes the group opened for the QuaveRioItemModel check, then the box
                    // node started above.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }

                unit
            }

            4 -> {
                val speakerBottomSheetViewState =
                    captured as SpeakerBottomSheetViewState
                val speakerViewModelHolder =
                    capturedSecond as SpeakerViewModelHolder
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Each of the three callbacks has its own cached slot and change check. The
                    // N() reads must stay in this order across recompositions.
                    val clickChanged = composer.changedInstance(speakerViewModelHolder)
                    var composeViewModel = composer.rememberedValue()
                    if (clickChanged || composeViewModel === composeEmpty) {
                        composeViewModel = speakerViewModelHolder::onClickSpeaker
                        composer.updateRememberedValue(composeViewModel)
                    }
                    val dismissChanged = composer.changedInstance(speakerViewModelHolder)
                    var dismissAction = composer.rememberedValue()
                    if (dismissChanged || dismissAction === composeEmpty) {
                        dismissAction = speakerViewModelHolder::onDismiss
                        composer.updateRememberedValue(dismissAction)
                    }
                    val applyChanged = composer.changedInstance(speakerViewModelHolder)
                    var presetsModel = composer.rememberedValue()
                    if (applyChanged || presetsModel === composeEmpty) {
                        presetsModel = speakerViewModelHolder::onApply
                        composer.updateRememberedValue(presetsModel)
                    }
                    SpeakerComposables.SpeakerBottomSheet(
                        viewState = speakerBottomSheetViewState,
                        onSpeakerClick = composeViewModel as (Int) -> Unit,
                        onDismiss = dismissAction as () -> Unit,
                        onApply = presetsModel as () -> Unit,
                        composer = composer,
                        changed = 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                unit
            }

            5 -> {
                val swipeState =
                    captured as l8_2
                val content =
                    capturedSecond as ComposableLambda
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {

                    v5_2.n(
                        swipeState,
                        null,
                        content,
                        composer,
                        0,
                        2
                    )
                } else {
                    composer.skipToGroupEnd()
                }

                unit
            }

            6 -> {
                val composable = captured as ComposableLambdaWrapper
                val backgroundColor2 = capturedSecond as Color?
                val item = first as SettingItem
                val composer = second as Composer
                var flags = third as Int
                // When bits 6 carry no change state for item, it is computed here. Bit 8 selects
                // an identity check (h) over an equality check (f). The result is recorded as 4
                // for changed and 2 for unchanged.
                if ((flags and 6) == 0) {
                    val changed = if ((flags and 8) == 0) composer.changed(item) else composer.changedInstance(
                        item
                    )

                    flags = flags or if (changed) 4 else 2
                }
                // 0x13 also covers the item's change bits, so the body is skipped only when the
                // item is unchanged and the other condition holds.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // flags and 14 forwards only the item's change bits to the wrapped lambda.
                    val helpText = composable.invoke(
                        item,
                        composer,
                        flags and 14
                    ) as String?
                    if (helpText == null) {
                        composer.startReplaceGroup(258333697)
                        composer.endReplaceGroup()

                    } else {
                        composer.startReplaceGroup(258333698)
                        val fillMaxWidth = modifierCompanion.padding(vertical = 20.dp)
                        val contentDescription = (composer.consume(LocalTypography) as Typography).titleLarge

                        // A non-null backgroundColor2 overrides the theme color. Each branch opens
                        // its own group around the color choice.
                        val color = if (backgroundColor2 == null) {
                            composer.startReplaceGroup(-984747147)
                            val secondary = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong()
                            composer.endReplaceGroup()

                            secondary
                        } else {
                            composer.startReplaceGroup(-984748232)
                            composer.endReplaceGroup()
                            backgroundColor2.value.toLong()
                        }

                        TextKt.Text(
                            helpText,
                            fillMaxWidth,
                            color,
                            null,
                            0L,
                            null,
                            null, null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0, null,
                            contentDescription,
                            composer,
                            48,
                            0,
                            131064
                        )
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }

                unit
            }

            else -> {
                val genTordeVanState = captured as GenTordeVanState
                val generatorViewModel = capturedSecond as GeneratorViewModel
                val composer = second as Composer
                val flags = third as Int
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // hasSubscription is compared with true, so null counts as no subscription and
                    // shows no banner.
                    if (genTordeVanState.hasSubscription == true) {
                        composer.startReplaceGroup(-1151683198)
                        val userCreditState = genTordeVanState.userCreditState
                        val viewModelChanged = composer.changedInstance(generatorViewModel)
                        var refillAction = composer.rememberedValue()
                        // The refill callback is rebuilt only when generatorViewModel changes or
                        // the slot is still empty.
                        if (viewModelChanged || refillAction === composeEmpty) {
                            refillAction = generatorViewModel::handleRefillAction
                            composer.updateRememberedValue(refillAction)
                        }
                        Status2.creditsBanner(
                            modifier = null,
                            creditsState = userCreditState,
                            onRefillClick = refillAction as () -> Unit,
                            composer = composer,
                            changed = 0
                        )
                    } else {

                        composer.startReplaceGroup(-1158990115)
                    }
                    composer.endReplaceGroup()

                } else {
                    composer.skipToGroupEnd()
                }

                unit
            }
        }
    }
}
