/*
 * Packs eight unrelated behaviours into one three-argument function object, choosing one by the
 * kind number fixed at construction and casting the two captured values and the three call
 * arguments to match. Kind 0 adds one navigation argument to a route being built, as a path
 * segment or as repeated query values, and takes the first call argument as the serializer element
 * index. All other kinds treat the second argument as an o_2 composer and the third as an Int of
 * flags. Each gates its work on composer.S(...) and otherwise calls V, drawing a top bar action,
 * language sheet, history thumbnail, speaker sheet, swipe content, setting help text or credits
 * banner. Each case that completes returns Unit, and a caller that pairs a kind with the wrong
 * captured types fails with ClassCastException at the first cast.
 */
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
import app.ui.res.StringResources
import app.ui.topbar.TopBarActionState
import app.ui.topbar.TopBarIcons
import app.ui9.ImageComposable
import app.util.time.DurationFormatter
import jalvomex.history.HistoryComposables
import app.ai.HistoryItem
import app.ai.QuaveRioItemModel
import com.google.android.gms.internal.ads.i90
import com.lanrovo.jalvomex.R
import app.compose5.j2_2
import app.compose5.s_2
import app.compose5.w_2
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.KSerializer
import mh0.m_2
import o9.m0_2
import app.ui6.gb_2
import app.ui6.hb_2
import app.ui6.l8_2
import app.ui6.qa_2
import app.ui6.v5_2
import app.ui6.y_2
import app.ui6.z_2
import p2.k0_2
import app.runtime.o_2
import app.runtime.p_2
import app.di.definitions2.p0_2
import app.ui.compose6.f_2

/**
 * All three fields are read-only, so one instance keeps the same behaviour and the same captured
 * values on every invoke; kind 0 to 6 select a branch and any other number falls to the credits
 * banner case.
 */
class MediaClip(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
    @JvmField val capturedSecond: Any?
) : (Any?, Any?, Any?) -> Any {
    /**
     * first is read only by kind 0, as the Int index, and by kind 6, as the SettingItem; every
     * other kind ignores it.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any {

        val unit = Unit
        // Compared by identity with the value returned by composer.N(); a match, like a change
        // reported by composer.h, makes a fresh method reference get built and passed to m0 in
        // kinds 2, 4 and the final case.
        val composeEmpty = u1.k.a
        val modifierCompanion = i2.n_2.g
        return when (kind) {
            0 -> {
                // These casts are unchecked, so a map of the wrong shape only fails later, when a
                // value is used as a String.
                val argsByName = captured as Map<String, List<String>>
                val routeBuilder = capturedSecond as ik.a_2
                val index = first as Int
                val argName = second as String
                val navType = third as m0_2
                // An argument name with no entry in the map throws NullPointerException here,
                // before any change to the route.
                val values = argsByName[argName]!!
                // Required arguments of non-e_2 types become path segments, the rest are added value by value
                val paramType = if (navType !is o9.e_2 &&
                    !(routeBuilder.g as KSerializer<*>).descriptor.isElementOptional(index)
                ) f_2.PATH else f_2.QUERY
                // Example: an o9.e_2 type always goes to QUERY, even for a required element, while
                // any other type goes to PATH only when the descriptor marks the element at index
                // as not optional.
                when (paramType) {
                    f_2.PATH -> {
                        // A path segment needs exactly one value: ["7"] passes, while [] or ["1",
                        // "2"] throw with the count in the message.
                        if (values.size != 1) {
                            throw IllegalArgumentException(
                                "Expected one value for argument $argName, found ${values.size}values instead."
                            )
                        }
                        val value = m_2.d0(values) as String
                        // Example: r "profile" and value "7" give r "profile/7"; r is read back as
                        // a String, so it must already hold one.
                        routeBuilder.r = (routeBuilder.r as String) + "/" + value
                    }

                    f_2.QUERY -> {
                        // An empty list adds nothing, so the route stays unchanged for that
                        // argument; several values call h once each, in list order, with the same
                        // name.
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
                val composer = second as o_2
                val flags = third as Int
                // Example: flags 16 gives 16 and 0x11 = 16, so the second argument is false; flags
                // 17 gives 17, which is not 16, so it is true.
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // Both paths open a group with a distinct b0 key and reach the same q(false)
                    // below, so hiding the icon still leaves the group calls paired.
                    if (actionState.isActionVisible) {
                        composer.b0(408611596)
                        v5_2.q(onAction, null, false, null, null, null, TopBarIcons.action, composer, 805306368, 510)
                    } else {
                        composer.b0(405959484)
                    }
                    composer.q(false)
                } else {
                    composer.V()
                }

                unit
            }

            2 -> {
                val sheetState = captured as LanguageBottomSheetState
                val screenViewModel = capturedSecond as ScreenViewModel
                val composer = second as o_2
                val flags = third as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // The list and selection are read from the state captured when this object was
                    // built, not from any call argument.
                    val languages = sheetState.languageList
                    val selectedLanguage = sheetState.selectedLanguage
                    // Callbacks are cached in the composition and rebuilt only when the view model changes
                    val clickChanged = composer.h(screenViewModel)
                    var composeScreen = composer.N()
                    if (clickChanged || composeScreen === composeEmpty) {
                        composeScreen = screenViewModel::onClickLanguage
                        composer.m0(composeScreen)
                    }
                    // The dismiss callback runs its own h check on the same view model, so each of
                    // the two cached references is rebuilt separately.
                    val dismissChanged = composer.h(screenViewModel)
                    var composeScreenViewModel = composer.N()
                    if (dismissChanged || composeScreenViewModel === composeEmpty) {
                        composeScreenViewModel = screenViewModel::onDismiss
                        composer.m0(composeScreenViewModel)
                    }
                    // The cached values are cast back to their function types here; they hold a
                    // bound method reference from the branches above.
                    LanguageSheetKt.LanguageBottomSheet(
                        onDismiss = composeScreenViewModel as () -> Unit,
                        onLanguageSelected = composeScreen as (TtsLanguageModel) -> Unit,
                        selectedLanguage = selectedLanguage,
                        languages = languages,
                        composer = composer,
                        changed = 0
                    )
                } else {
                    composer.V()
                }

                unit
            }

            3 -> {
                val historyItem = captured as HistoryItem
                val actionCallback = capturedSecond as () -> Unit
                val composer = second as o_2
                val flags = third as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {

                    // The thumbnail box derives its shape from the item: with aspectRatio null the
                    // ratio falls back to 1f, giving a square box.
                    val layoutModifier = i0.c_2.D(modifierCompanion, 2)
                    val ar = historyItem.aspectRatio()
                    val ratio = ar?.ratio() ?: 1f
                    val boxModifier = m2.g_2.b(i0.c_2.l(layoutModifier, ratio), r0.f_2.a(3))
                    val measurePolicy = s_2.d(i2.d_2.K, false)

                    val hashCode = composer.T.hashCode()
                    val currentComposition = composer.l()
                    val modifier = i2.a_2.c(boxModifier, composer)
                    val nodeFactory = j3.g_2.b
                    // Emits the layout node of the thumbnail box
                    composer.f0()
                    // This reads the S property, not the S(...) call from the flag check; true
                    // leads to k with the node factory, false to p0.
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.p0()
                    }
                    // The five setters are applied in the order measure policy, local map, hash,
                    // composite key, modifier, and the same setter values are reused for the badge
                    // node further down.
                    val setMeasurePolicy = j3.g_2.f
                    p_2.E(setMeasurePolicy, measurePolicy, composer)
                    val setLocalMap = j3.g_2.e
                    p_2.E(setLocalMap, currentComposition, composer)
                    val setHash = j3.g_2.g
                    p_2.v(composer, hashCode, setHash)
                    val setCompositeKey = j3.g_2.h
                    p_2.A(composer, setCompositeKey)
                    val setModifier = j3.g_2.d
                    p_2.E(setModifier, modifier, composer)

                    // The item's prompt and thumbnail are passed to the image, which is emitted
                    // before the overlay, text or action that follow inside the same box.
                    ImageComposable.image(
                        null,
                        historyItem.prompt(),
                        0.0f,
                        h3.j_2.a,
                        historyItem.thumbnail(),
                        null,
                        null,
                        composer,
                        3072,
                        229
                    )
                    // hasFailed picks between the overlay with text and the history action button;
                    // the duration badge is decided separately below.
                    val hasFailed = historyItem.hasFailed()
                    val rectangleShape = p2.x_2.b
                    val boxScope = w_2.a
                    if (hasFailed) {

                        composer.b0(1822306304)
                        val prompt = historyItem.prompt()
                        // A null or empty prompt skips only the translucent overlay; the
                        // R.string.generating text below is still drawn whenever hasFailed is
                        // true.
                        if (prompt != null && prompt.isNotEmpty()) {
                            composer.b0(1822339939)
                            val colorScheme = composer.j(z_2.a) as y_2
                            // Translucent overlay over the thumbnail
                            s_2.a(
                                a0.x_2.g(j2_2.c, p2.r_2.b(0.6f, colorScheme.n), rectangleShape),
                                composer,
                                0
                            )
                        } else {
                            composer.b0(1818136959)
                        }
                        composer.q(false)
                        val contentDescription = StringResources.get(R.string.generating, composer)
                        val typography = composer.j(hb_2.a) as gb_2
                        val textColors = composer.j(z_2.a) as y_2
                        // Builds the text style from typography.l with the scheme's C colour
                        // wrapped in k0_2, keeping every other field at the defaults chosen by the
                        // final mask argument.
                        val textStyle = p0_2.a(
                            typography.l,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            k0_2(textColors.C, 2),
                            0,
                            0L,
                            null,
                            null,
                            16769023
                        )

                        // The text colour comes from UiUtils.getStyle on the colour scheme, while
                        // the style built above goes in the later textStyle slot.
                        qa_2.b(
                            contentDescription,
                            null,
                            UiUtils.getStyle(composer.j(z_2.a) as y_2),
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            2,
                            false,
                            1,
                            0,
                            textStyle,
                            composer,
                            0,
                            24960,
                            110586
                        )
                        // Matches the b0 opened at the start of the hasFailed branch; the nested
                        // group around the overlay was closed earlier.
                        composer.q(false)

                    } else {
                        composer.b0(1822962884)

                        // The action is aligned within the box by boxScope.a with i2.d_2.y, after
                        // an 8-unit modifier from i0.c_2.D.
                        val itemModifier = boxScope.a(i0.c_2.D(modifierCompanion, 8), i2.d_2.y)

                        HistoryComposables.historyItem(itemModifier, actionCallback, composer, 0)
                        composer.q(false)
                    }

                    // Only a QuaveRioItemModel can show a duration badge; other items open and
                    // close an empty group through the shared q(false) after this block.
                    if (historyItem !is QuaveRioItemModel) {
                        composer.b0(1818136959)

                    } else {
                        composer.b0(-218280047)
                        val videoDurationSeconds = historyItem.videoDurationSeconds
                        // Example: videoDurationSeconds 90 gives a 90-second Duration passed to
                        // DurationFormatter.format; null gives no Duration, so no badge node is
                        // emitted.
                        val duration = if (videoDurationSeconds != null) {
                            videoDurationSeconds.toDuration(DurationUnit.SECONDS)
                        } else {
                            null
                        }

                        if (duration == null) {
                            composer.b0(1823253136)
                            composer.q(false)
                        } else {
                            composer.b0(1823253137)
                            val badgeModifier = m2.g_2.b(
                                i0.c_2.D(modifierCompanion, 8),
                                HistoryComposables.badgeShape
                            )
                            // The badge background is the scheme's C colour at 0.6 alpha, clipped
                            // to HistoryComposables.badgeShape, and boxScope.a places it with
                            // i2.d_2.M.
                            val badgeBoxModifier = boxScope.a(
                                a0.x_2.g(
                                    badgeModifier,
                                    p2.r_2.b(0.6f, (composer.j(z_2.a) as y_2).C),
                                    rectangleShape
                                ),
                                i2.d_2.M
                            )
                            // The badge repeats the node sequence of the thumbnail box with its
                            // own measure policy; i90.s takes both the hash and composite key
                            // setters in place of the separate p_2.v and p_2.A calls.
                            val badgeMeasurePolicy = s_2.d(i2.d_2.g, false)
                            val badgeHashCode = composer.T.hashCode()
                            val badgeLocalMap = composer.l()
                            val badgeMaterialized = i2.a_2.c(badgeBoxModifier, composer)
                            // Emits the layout node of the duration badge
                            composer.f0()
                            if (composer.S) {
                                composer.k(nodeFactory)
                            } else {
                                composer.p0()
                            }
                            p_2.E(setMeasurePolicy, badgeMeasurePolicy, composer)
                            p_2.E(setLocalMap, badgeLocalMap, composer)
                            i90.s(badgeHashCode, composer, setHash, composer, setCompositeKey)
                            p_2.E(setModifier, badgeMaterialized, composer)
                            val textModifier = i0.c_2.E(modifierCompanion, 6, 4)
                            // The formatted duration is drawn with the scheme's b colour and
                            // typography.o, inside padding from i0.c_2.E.
                            qa_2.b(
                                DurationFormatter.format(duration),
                                textModifier,
                                (composer.j(z_2.a) as y_2).b,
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
                                (composer.j(hb_2.a) as gb_2).o,
                                composer,
                                48,
                                0,
                                131064
                            )
                            // q(true) pairs with the f0 that started the badge node, as the final
                            // q(true) pairs with the box's f0, and q(false) pairs with the b0 of
                            // this branch.
                            composer.q(true)
                            composer.q(false)
                        }
                    }
                    // Closes the group opened for the QuaveRioItemModel check, then the box
                    // node started above.
                    composer.q(false)
                    composer.q(true)
                } else {
                    composer.V()
                }

                unit
            }

            4 -> {
                val speakerBottomSheetViewState =
                    captured as SpeakerBottomSheetViewState
                val speakerViewModelHolder =
                    capturedSecond as SpeakerViewModelHolder
                val composer = second as o_2
                val flags = third as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // Three callbacks are cached by the same rule: each is rebuilt only when h
                    // reports a change for the holder or N yields composeEmpty.
                    val clickChanged = composer.h(speakerViewModelHolder)
                    var composeViewModel = composer.N()
                    if (clickChanged || composeViewModel === composeEmpty) {
                        composeViewModel = speakerViewModelHolder::onClickSpeaker
                        composer.m0(composeViewModel)
                    }
                    val dismissChanged = composer.h(speakerViewModelHolder)
                    var dismissAction = composer.N()
                    if (dismissChanged || dismissAction === composeEmpty) {
                        dismissAction = speakerViewModelHolder::onDismiss
                        composer.m0(dismissAction)
                    }
                    val applyChanged = composer.h(speakerViewModelHolder)
                    var presetsModel = composer.N()
                    if (applyChanged || presetsModel === composeEmpty) {
                        presetsModel = speakerViewModelHolder::onApply
                        composer.m0(presetsModel)
                    }
                    // The view state is passed unchanged from the captured value; only the three
                    // callbacks are derived here.
                    SpeakerComposables.SpeakerBottomSheet(
                        viewState = speakerBottomSheetViewState,
                        onSpeakerClick = composeViewModel as (Int) -> Unit,
                        onDismiss = dismissAction as () -> Unit,
                        onApply = presetsModel as () -> Unit,
                        composer = composer,
                        changed = 0
                    )
                } else {
                    composer.V()
                }

                unit
            }

            5 -> {
                val swipeState =
                    captured as l8_2
                val content =
                    capturedSecond as c2.f_2
                val composer = second as o_2
                val flags = third as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {

                    // The captured swipe state and content are forwarded with null in the second
                    // slot, and the trailing 0 and 2 are passed as given.
                    v5_2.n(
                        swipeState,
                        null,
                        content,
                        composer,
                        0,
                        2
                    )
                } else {
                    composer.V()
                }

                unit
            }

            6 -> {
                val composable = captured as ComposableLambdaWrapper
                val backgroundColor2 = capturedSecond as p2.r_2?
                val item = first as SettingItem
                val composer = second as o_2
                var flags = third as Int
                // Only when bits 2 and 4 are both clear is the item checked: bit 8 picks f or h,
                // and a change sets 4, otherwise 2. Example: flags 0 calls f(item) and, if it
                // reports a change, flags becomes 4.
                if ((flags and 6) == 0) {
                    val changed = if ((flags and 8) == 0) composer.f(item) else composer.h(
                        item
                    )

                    flags = flags or if (changed) 4 else 2
                }
                // Example: flags 4 gives 4 and 0x13 = 0, which is not 18, so content is emitted;
                // flags 18 gives 18, so the else branch calls V.
                if (composer.S(flags and 1, (flags and 0x13) != 18)) {
                    // The wrapped composable receives the item and the low flag bits (mask 14) and
                    // must return a String or null.
                    val helpText = composable.invoke(
                        item,
                        composer,
                        flags and 14
                    ) as String?
                    if (helpText == null) {
                        composer.b0(258333697)
                        composer.q(false)

                    } else {
                        composer.b0(258333698)
                        val fillMaxWidth = i0.c_2.F(
                            modifierCompanion,
                            0.0f,
                            20,
                            1
                        )
                        // The g field of the gb_2 read here is passed as the style argument of
                        // qa_2.b, in the same slot that receives textStyle in the thumbnail case.
                        val contentDescription = (composer.j(hb_2.a) as gb_2).g

                        // A captured colour wins; with none, the scheme's q colour is used, and
                        // both paths open and close their own b0 group.
                        val color = if (backgroundColor2 == null) {
                            composer.b0(-984747147)
                            val secondary = (composer.j(z_2.a) as y_2).q
                            composer.q(false)

                            secondary
                        } else {
                            composer.b0(-984748232)
                            composer.q(false)
                            backgroundColor2.a
                        }

                        qa_2.b(
                            helpText,
                            fillMaxWidth,
                            color,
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
                            contentDescription,
                            composer,
                            48,
                            0,
                            131064
                        )
                        composer.q(false)
                    }
                } else {
                    composer.V()
                }

                unit
            }

            else -> {
                val genTordeVanState = captured as GenTordeVanState
                val generatorViewModel = capturedSecond as GeneratorViewModel
                val composer = second as o_2
                val flags = third as Int
                if (composer.S(flags and 1, (flags and 0x11) != 16)) {
                    // A null hasSubscription counts as false, so the banner appears only for an
                    // explicit true.
                    if (genTordeVanState.hasSubscription == true) {
                        composer.b0(-1151683198)
                        val userCreditState = genTordeVanState.userCreditState
                        // The refill callback is a bound reference to handleRefillAction, rebuilt
                        // only when h reports a change or N yields composeEmpty.
                        val viewModelChanged = composer.h(generatorViewModel)
                        var refillAction = composer.N()
                        if (viewModelChanged || refillAction === composeEmpty) {
                            refillAction = generatorViewModel::handleRefillAction
                            composer.m0(refillAction)
                        }
                        // The credit state is read from the captured GenTordeVanState, and the
                        // banner gets no modifier.
                        Status2.creditsBanner(
                            modifier = null,
                            creditsState = userCreditState,
                            onRefillClick = refillAction as () -> Unit,
                            composer = composer,
                            changed = 0
                        )
                    } else {

                        composer.b0(-1158990115)
                    }
                    // Closes whichever b0 group was opened, with or without the banner.
                    composer.q(false)

                } else {
                    composer.V()
                }

                unit
            }
        }
    }
}
