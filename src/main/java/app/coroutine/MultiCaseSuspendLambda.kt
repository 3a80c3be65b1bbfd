/*
 * Runs one of thirty short bodies, picked by an integer case index, that react to emitted values
 * on playback, generation, billing, text editing, navigation and recording screens. create builds
 * a fresh instance with the same case and captured objects, and for the cases that consume an
 * emitted value it stores that value in receiver. invoke calls create and then invokeSuspend on
 * the new instance, so the instance that was invoked is never run itself. invokeSuspend casts
 * receiver and payload to the types its case expects, so the case index and the constructor
 * arguments must match or a ClassCastException is thrown. Most cases return f0_2.a; cases 8, 21
 * and 24 return other values.
 */
package app.coroutine

import app.playback.events.j0_2
import app.playback.events.x0_2

import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.lifecycle.e1_2
import androidx.navigation.fragment.NavHostFragment

import accountlimits.AccountLimitsStore

import aivideoprocessing.MivoViaProcessingViewModel
import aivideoprocessing.OpenGeneratedProject
import aivideoprocessing.ProcessingProgress
import aivideoprocessing.ProgressUpdate

import aivideorequest.MivoViaRequest

import analytics.PaywallFeature
import analytics.PaywallParams
import analytics.PaywallReason
import analytics.PaywallSource

import assetpicker.AssetPickerViewModel
import assetpickerstate.AssetPickerState

import billing.PurchaseCompleted
import billing.PurchaseUiState

import bonuscredits.BonusCreditsHolder
import bonuscredits.BonusCreditsStatus
import bonuscredits.Claimable
import bonuscredits.NotClaimable

import catalogdata.Orientation
import catalogdata.TemplateCategory

import com.lanrovo.core.model.obmelio.ReferenceMusic
import com.lanrovo.core.model.genai.GenAIStyleItem
import com.lanrovo.core.model.genai.GenMivoViaType
import com.lanrovo.core.models.MeData
import com.lanrovo.paywall.ui.PremiumSubscriptionsFragment
import com.lanrovo.redwood.templates.video.IntroVideoTrimmerFragment
import com.lanrovo.lanrovo.MainActivity
import com.lanrovo.lanrovo.RedwoodFragment
import com.lanrovo.lanrovo.RedwoodTemplateActivity
import com.lanrovo.videoeditor.data.models.Sound
import com.lanrovo.videoeditor.data.models.SoundGenre
import com.lanrovo.videoeditor.data.models.projectdatamodel.Area
import com.lanrovo.jalvomex.R

import common.AppDispatchers
import app.account2.LoadState
import common.MediaRetriever

import editorproject.TextFont

import fj0.f0_2

import genaicreate.GenAiCreateViewModel

import genaicreateui.BadgeType
import genaicreateui.GenAiCreateState
import genaicreateui.LaneBadge
import genaicreateui.OpenCreditsStore
import genaicreateui.OpenPaywall
import genaicreateui.OpenSubscriptionPlans
import genaicreateui.QualityChange
import genaicreateui.RenderLaneOption
import genaicreateui.RenderLanesSheet
import genaicreateui.ShowRenderLanes

import genaioptions.PickableItem
import genaioptions.QualityOption

import genaipricing.GenerationType
import genaipricing.OffPeakClock
import genaipricing.OffPeakRules
import genaipricing.RenderLane

import generationstatus.Completed
import generationstatus.CreatingProject
import generationstatus.DownloadingAudio
import generationstatus.Finalizing
import generationstatus.GeneratingVideo
import generationstatus.GenerationStatus
import generationstatus.Idle
import generationstatus.Rendering

import itemsheet.ItemSheetController

import java.io.File
import java.text.DateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException

import kotlin.math.roundToInt
import kotlin.math.roundToLong

import app.player2.g_2

import lanecosts.LaneCosts

import listeditor.ItemValueUpdate
import listeditor.ListEditorViewModel

import listitems.ItemValue

import lj0.i_2

import lk0.a0_2
import lk0.t1_2
import lk0.y_2

import app.layout2.t8_2
import app.layout2.u8

import paths.PathChecks

import paywallviewmodel.PremiumViewModel

import processingstage.ProcessingStage

import purchaserefresh.PurchaseRefreshViewModel

import redwoodargs.RedwoodToTemplateArgs

import requeststatus.Failed
import requeststatus.Succeeded

import selectionmode.MultiSelection
import selectionmode.SingleSelection

import soundlibrary.SoundItem
import soundlibrary.SoundLibraryViewModel

import templatecatalog.CategoriesUpdate
import templatecatalog.TemplateCatalogViewModel

import textanimation.TextAnimation

import textassets.AnimationOption
import textassets.FontItem

import textres.TextRes

import textstyle.AnimationChange
import textstyle.CaptionStyleSelection
import textstyle.CaptionStyleViewModel
import textstyle.TextAnimationUiState
import textstyle.TextAnimationViewModel
import textstyle.TextFontViewModel

import app.coroutine2.d1_2
import app.coroutine2.z0_2

import videopreview.Close
import videopreview.PlayMedia
import videopreview.PreviewEvent
import videopreview.PreviewViewModel
import videopreview.ShowError

import voicerecorder.VoiceRecorder

/**
 * Suspend lambda shared by several call sites; [caseIndex] selects the body that [invokeSuspend] runs.
 * [receiver] holds the emitted value or the first captured object, [payload] the other captured object.
 */
class MultiCaseSuspendLambda : i_2, uj0.e_2<Any?, Any?, Any?> {
    /**
     * Chooses the branch in both create and invokeSuspend; any value outside 0 to 28 ends up as
     * case 29 after create.
     */
    val caseIndex: Int
    /**
     * Mutable because create fills it with the emitted value after construction for the
     * value-consuming cases; in the other cases it holds a captured object from the constructor.
     */
    var receiver: Any? = null
    /**
     * Set once at construction and passed unchanged to every instance that create makes from this
     * one.
     */
    val payload: Any?

    constructor(receiver: Any?, payload: Any?, completion: jj0.c_2<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.payload = payload
    }

    /**
     * Leaves receiver null; create sets it to the emitted value right after building the instance.
     */
    constructor(payload: Any?, completion: jj0.c_2<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.payload = payload
    }

    /**
     * Fixes the case at 13 and stores the arguments crosswise: the player goes to payload and the
     * event goes to receiver, which is where case 13 reads them.
     */
    constructor(player: g_2, previewEvent: PreviewEvent, completion: jj0.c_2<Any?>?) : super(2, completion) {
        this.caseIndex = 13
        this.payload = player
        this.receiver = previewEvent
    }

    /**
     * The cases split into three groups: captured-pair cases copy receiver and payload and ignore
     * value; value cases keep only payload and take value as receiver; case 13 rebuilds through
     * its own constructor. Anything else becomes case 29 with the captured pair.
     */
    override fun create(value: Any?, completion: jj0.c_2<*>): jj0.c_2<f0_2> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as jj0.c_2<Any?>
        return when (caseIndex) {
            0, 5, 7, 9, 11, 12, 15, 19, 22, 24, 25, 26, 27, 28 ->
                MultiCaseSuspendLambda(receiver, payload, continuation, caseIndex)
            // Passes payload as the player and receiver as the event, so the crosswise layout set
            // by the three-argument constructor is kept.
            13 -> MultiCaseSuspendLambda(payload as g_2, receiver as PreviewEvent, continuation)
            1, 2, 3, 4, 6, 8, 10, 14, 16, 17, 18, 20, 21, 23 ->
                MultiCaseSuspendLambda(payload, continuation, caseIndex).also { it.receiver = value }
            else -> MultiCaseSuspendLambda(receiver, payload, continuation, 29)
        }
    }

    /**
     * Always works on a fresh copy from create and passes f0_2.a as the result, so p1 reaches only
     * the value cases, as their receiver.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as jj0.c_2<*>) as MultiCaseSuspendLambda).invokeSuspend(f0_2.a)

    public override fun invokeSuspend(result: Any?): Any? = when (caseIndex) {
        0 -> {
            // Both a null style and a style with no preview URL take the pause branch.
            val player = payload as g_2
            val style = receiver as GenAIStyleItem?
            val previewUrl = style?.videoPreviewUrl

            if (previewUrl == null) {
                player.pause()
            } else {
                // The URL is wrapped by j0_2.c before G0 receives it, and then b and a0(true) are
                // called in that order.
                player.G0(j0_2.c(previewUrl))
                player.b()
                player.a0(true)
            }
            f0_2.a
        }

        1 -> {
            val value = receiver as ItemValue
            val viewModel = payload as ListEditorViewModel
            // With no selected position the emitted value is dropped and no state update is sent.
            val position = viewModel.selectedPosition()

            if (position != null) {
                viewModel.setState(ItemValueUpdate(position, value))
            }
            f0_2.a
        }

        2 -> {
            val viewModel = payload as SoundLibraryViewModel
            @Suppress("UNCHECKED_CAST")
            val genres = receiver as List<SoundGenre>

            // An empty genre list changes nothing, so loadState keeps its previous value rather
            // than switching to Success.
            if (genres.isNotEmpty()) {
                // Flattens the sounds of every genre in list order, so a sound listed under two
                // genres shows up twice.
                val sounds = ArrayList<Sound>()
                for (genre in genres) {
                    sounds.addAll(genre.sounds)
                }

                viewModel.soundItems.m(null, sounds.map { SoundItem(it) })
                viewModel.loadState.m(null, LoadState.Success)
            }
            f0_2.a
        }

        3 -> {
            @Suppress("UNCHECKED_CAST")
            val categories = receiver as List<TemplateCategory>
            val viewModel = payload as TemplateCatalogViewModel

            // Each category is rebuilt on its own, and the result keeps the order of the input
            // list.
            val updatedList = categories.map { category ->
                val items = category.items
                val categoryId = category.id

                // Group items by orientation
                var byOrientation = items.groupBy { it.orientation }

                // Outside category -10, keep only orientations with at least 20 items
                if (categoryId != -10) {
                    // Example: 12 portrait and 25 wide-screen items leave only the wide-screen
                    // group, because 12 is under 20; category -10 keeps every group no matter its
                    // size.
                    byOrientation = byOrientation.filterValues { it.size >= 20 }
                }

                // Orientation priority: PORTRAIT > WIDE_SCREEN > SQUARE
                val selectedOrientation = when {
                    // With no portrait or wide-screen group left, SQUARE is chosen even if no
                    // square items exist.
                    Orientation.PORTRAIT in byOrientation.keys -> Orientation.PORTRAIT
                    Orientation.WIDE_SCREEN in byOrientation.keys -> Orientation.WIDE_SCREEN
                    else -> Orientation.SQUARE
                }

                // Portrait items
                var selectedItems = byOrientation[Orientation.PORTRAIT] ?: emptyList()

                // Too few items: relabel all items with the chosen orientation and take the first 20
                if (selectedItems.size < 20 && categoryId != -10) {
                    // Continuing the example: the portrait group was filtered out, so all 37 items
                    // are relabelled WIDE_SCREEN and the first 20 are kept. A portrait group of 20
                    // or more passes through untrimmed.
                    selectedItems = items.map { it.copy(orientation = selectedOrientation) }.take(20)
                }

                // For category -10 this step is skipped, so the category keeps only its portrait
                // items, or none when it has no portrait items.
                category.copy(items = selectedItems, orientation = selectedOrientation)
            }

            // All categories are sent in a single update after every one has been rebuilt.
            viewModel.setState(CategoriesUpdate(updatedList))
            f0_2.a
        }

        4 -> {
            val controller = payload as ItemSheetController

            @Suppress("UNCHECKED_CAST")
            controller.items = receiver as List<Nothing>
            controller.setLoading(false)

            f0_2.a
        }

        5 -> {
            val viewModel = payload as AssetPickerViewModel
            val selectionMode = viewModel.selectionMode
            val item = receiver as PickableItem

            // Disabled items are ignored whatever the selection mode is.
            if (!item.isDisabled()) {
                if (selectionMode is MultiSelection) {
                    val selected = (viewModel.state.value as AssetPickerState).selectedItems
                    val alreadySelected = selected.any { it.getId() == item.getId() }
                    // Example: with maxCount 3 and three items selected, a new item is rejected,
                    // but one of the three selected items still goes on to select.
                    if (!alreadySelected && selected.size >= selectionMode.maxCount) {
                        return f0_2.a
                    }
                }

                // The second argument is true only in single-selection mode.
                viewModel.selector.select(item, selectionMode is SingleSelection)
            }
            f0_2.a
        }

        6 -> {
            val meData = receiver as MeData
            val store = payload as AccountLimitsStore
            val preferences = store.preferences

            // Each limit from MeData is written to its own int preference, looked up by key with 0
            // as the first argument; the five writes do not depend on one another.
            preferences.intPreference(0, "minuteLimit").set(meData.minuteLimit)
            preferences.intPreference(0, "visualizerMinuteLimit").set(meData.visualizerMinuteLimit)
            preferences.intPreference(0, "uploadMaxFileSize").set(meData.uploadMaxFileSize)
            preferences.intPreference(0, "hdMax").set(meData.hdMax)
            preferences.intPreference(0, "videoPreviewQuality").set(meData.videoPreviewQuality)

            f0_2.a
        }

        7 -> {
            val view = receiver as View

            // When the tag holds no x0_2 the method returns early and the tag is left in place.
            val player = view.tag as? x0_2 ?: return f0_2.a
            @Suppress("UNCHECKED_CAST")
            val callback = payload as uj0.e_2<Any?, Any?, Any?>
            // The callback runs only when v0(27) is true, but the tag is cleared in both outcomes
            // once a player was found.
            if (player.v0(27)) {
                callback.invoke(player, view)
            }
            view.tag = null
            f0_2.a
        }

        8 -> {
            // The context comes from the scope passed as receiver, and block, held in payload, is
            // what this case finally runs.
            val context = (receiver as y_2).m()
            val block = payload as uj0.a_2<*>

            try {
                val threadState = t1_2()
                threadState.L = a0_2.w(a0_2.t(context), true, threadState)
                val updater = t1_2.M
                while (true) {
                    val state = updater.get(threadState)
                    if (state != 0) {
                        if (state != 2 && state != 3) {
                            t1_2.n(state)
                            throw NullPointerException()
                        }
                    } else if (!updater.compareAndSet(threadState, state, 0)) {
                        continue
                    }
                    try {
                        // The result of block becomes the result of invokeSuspend, and
                        // threadState.m runs afterwards even if block throws.
                        return block.invoke()
                    } finally {
                        threadState.m()
                    }
                }
            } catch (e: InterruptedException) {
                // An interrupt of the waiting thread is rethrown as a cancellation and keeps the
                // InterruptedException as its cause.
                throw CancellationException("Blocking call was interrupted due to parent cancellation").initCause(e)
            }
        }

        9 -> {
            val player = payload as e10.b_2

            val music = receiver as ReferenceMusic

            // Only Uri.EMPTY counts as no music; it leads to stop followed by w instead of loading
            // a new item.
            if (music.uri == Uri.EMPTY) {
                player.stop()
                player.w()
            } else {
                // Music goes through j0_2.b, while the style and type previews in cases 0 and 27
                // go through j0_2.c.
                player.G0(j0_2.b(music.uri))
                player.b()
            }
            f0_2.a
        }

        10 -> {
            val viewModel = payload as MivoViaProcessingViewModel
            val status = receiver as GenerationStatus

            var progressData: ProcessingProgress? = null
            // Idle leaves progressData null, so a ProgressUpdate carrying null is still sent.
            if (status != Idle) {
                progressData = when (status) {
                    is GeneratingVideo -> {
                        // Starting video generation triggers a view-model callback and resets the
                        // progress to 0.
                        viewModel.onVideoGenerationStarted()
                        ProcessingProgress(ProcessingStage.AI_VIDEO_GENERATOR, 0)
                    }
                    CreatingProject -> ProcessingProgress(ProcessingStage.GENERATING_TEMPLATE_PROJECT, 30)
                    DownloadingAudio -> ProcessingProgress(ProcessingStage.DOWNLOADING_AUDIO, 40)
                    is Rendering -> {
                        val progress = status.render.progress
                        if (progress == 0.0) ProcessingProgress(ProcessingStage.PREPARING, 50)
                        else ProcessingProgress(ProcessingStage.RENDERING, (progress / 2).roundToInt() + 50)
                    }
                    Finalizing -> ProcessingProgress(ProcessingStage.FINAL_POLISH, 100)
                    is Completed -> {
                        val redwoodProjectId = status.projectId

                        // Track analytics
                        val request = viewModel.request.value as MivoViaRequest?
                        val bundle = if (request == null) {
                            // With no request available the event is still logged, with the bundle
                            // from nf.a_2.h instead of the request fields.
                            nf.a_2.h()
                        } else {
                            nf.a_2.i(
                                fj0.k("template_id", request.templateId),
                                fj0.k("speaker_id", request.speakerId),
                                fj0.k("enhance_script", request.enhanceScript),
                                fj0.k("script", request.script),
                                fj0.k("redwood_project_id", redwoodProjectId)
                            )
                        }
                        viewModel.analytics.logEvent("generated_ai_video_project", bundle)

                        // The project is opened after the analytics event is logged, and before
                        // the follow-up coroutine is launched.
                        viewModel.sendEffect(OpenGeneratedProject(redwoodProjectId))

                        a0_2.A(viewModel.scope(), null, null, m40.s_2(viewModel, null, 1), 3)

                        // Completed reports the same stage and value as Finalizing.
                        ProcessingProgress(ProcessingStage.FINAL_POLISH, 100)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }

            viewModel.setState(ProgressUpdate(progressData))
            f0_2.a
        }

        11 -> {
            val type = payload as GenerationType
            val viewModel = receiver as GenAiCreateViewModel

            val state = viewModel.state.value as GenAiCreateState
            val pendingGeneration = state.pendingGeneration
            val lanesEnabled = state.renderLanesEnabled
            val hasSubscription = state.hasSubscription
            val creditBalance = state.creditBalance
            val renderLane = state.renderLane
            val lanePricing = state.lanePricing
            // A tap is ignored while a generation is pending or already running; otherwise any
            // preview playback is stopped first.
            if (pendingGeneration == null && !state.isGenerating) {
                viewModel.previewController?.stop()

                // Render lanes apply only to VIDEO generations with lanes enabled; every other
                // case uses the fixed prices.
                val usesRenderLanes = type == GenerationType.VIDEO && lanesEnabled
                val finalCost: Number?

                if (usesRenderLanes) {
                    finalCost = if (lanePricing != null) {
                        val standardCost = lanePricing.standardCost
                        val offPeakWindow = state.offPeakWindow
                        val offPeakCount = com.bumptech.glide.d_2.G(state)
                        if (OffPeakRules.isOffPeakPrice(lanesEnabled, offPeakWindow, offPeakCount ?: 0, standardCost)) {
                            // At off-peak pricing the cheapest lane is used: standard 10, priority
                            // 15 and off-peak 5 give 5.
                            minOf(standardCost, minOf(lanePricing.priorityCost, lanePricing.offPeakCost))
                        } else {
                            LaneCosts.costFor(lanePricing, renderLane)
                        }
                    } else {
                        null
                    }
                } else {
                    // Without prices nothing is shown and no effect is sent.
                    val prices = state.prices ?: return f0_2.a

                    finalCost = when (type.ordinal) {
                        0 -> prices.primaryPrice.credits
                        1 -> prices.secondaryPrice.credits
                        else -> throw NoWhenBranchMatchedException()
                    }
                }

                val balance = creditBalance?.amount()
                // A null balance or a null cost counts as not enough. Example: a balance of 8
                // against a cost of 5 is enough.
                val hasEnoughCredits = balance != null && finalCost != null && balance >= finalCost.toInt()

                val needsCreditsPaywall = com.bumptech.glide.e_2.v(state) && !hasEnoughCredits
                // When e_2.v(state) holds, generation may go ahead even without enough credits.
                val canGenerate = hasEnoughCredits || com.bumptech.glide.e_2.v(state)

                // The premium check comes first: a paid model is reported before a paid quality,
                // and both before the speaker reason. The reason can be null when none of the
                // three applies.
                if (com.bumptech.glide.e_2.t(state)) {
                    val model = state.model
                    val reason: PaywallReason? = if (model != null && !model.isFree) {
                        PaywallReason.PREMIUM_MODEL
                    } else {
                        val quality = state.quality
                        if (quality != null && !quality.isFree) PaywallReason.PREMIUM_QUALITY
                        else if (com.bumptech.glide.e_2.w(state)) PaywallReason.PREMIUM_SPEAKER
                        else null
                    }
                    viewModel.sendEffect(OpenPaywall(PaywallParams(PaywallSource.HOME, PaywallFeature.GEN_AI, reason)))
                } else if (!canGenerate) {
                    // Users with a subscription are sent to the credits store; a null or false
                    // subscription flag leads to the subscription plans.
                    if (hasSubscription == true) {
                        viewModel.sendEffect(OpenCreditsStore)
                    } else {
                        viewModel.sendEffect(OpenSubscriptionPlans)
                    }
                } else if (usesRenderLanes && !needsCreditsPaywall) {
                    val offPeakWindow = OffPeakClock.currentWindow()
                    val offPeakCount = com.bumptech.glide.d_2.G(state)
                    // Uses the current off-peak window from OffPeakClock, while the cost step
                    // above used the window stored in state.
                    if (OffPeakRules.isOffPeakPrice(true, offPeakWindow, offPeakCount ?: 0, lanePricing?.standardCost ?: 0) &&
                        lanePricing != null
                    ) {
                        val cheapestCost = minOf(lanePricing.standardCost, minOf(lanePricing.priorityCost, lanePricing.offPeakCost))
                        val balanceNow = creditBalance?.amount()
                        // The lane sheet opens only when the cheapest lane is free or the balance
                        // covers it; otherwise it falls through to the selected lane check below.
                        if (cheapestCost == 0 || balanceNow != null && balanceNow >= cheapestCost) {
                            val lanesSelectable = !state.lanesLocked
                            // Unlimited off-peak shows a fixed text; otherwise the text includes
                            // the next off-peak start time.
                            val offPeakDescription = if (lanePricing.unlimitedOffPeak) {
                                TextRes(R.string.gen_ai_offpeak_popup_unlimited_description)
                            } else {
                                // Next off-peak start (20:00 in the off-peak time zone), shown in the device time zone
                                val date = Date()
                                val locale = Locale.getDefault()
                                val timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT, locale)
                                timeFormat.timeZone = TimeZone.getDefault()
                                val calendar = Calendar.getInstance(OffPeakClock.timeZone)
                                calendar.time = date
                                // Example: at 21:15 in the off-peak zone the hour is 21, so the
                                // time becomes 20:00 on the next day; at 19:59 it stays 20:00
                                // today. The time is then formatted in the device zone.
                                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                                calendar.set(Calendar.MINUTE, 0)
                                calendar.set(Calendar.SECOND, 0)
                                calendar.set(Calendar.MILLISECOND, 0)
                                calendar.set(Calendar.HOUR_OF_DAY, 20)
                                if (hour >= 20) {
                                    calendar.add(Calendar.DAY_OF_YEAR, 1)
                                }
                                val startTime = timeFormat.format(calendar.time)
                                TextRes(R.string.gen_ai_offpeak_popup_description, listOf(startTime))
                            }

                            val offPeakBadges = buildList<LaneBadge> {
                                val discountPercent = lanePricing.discountPercent
                                // Badges with a value of zero or less are left out, so the
                                // off-peak lane may have no badges at all.
                                if (discountPercent > 0) {
                                    add(LaneBadge(TextRes(R.string.gen_ai_badge_discount, listOf(discountPercent)), BadgeType.DISCOUNT_CHIP))
                                }
                                val savedCredits = lanePricing.savedCredits
                                if (savedCredits > 0) {
                                    add(LaneBadge(TextRes(R.string.gen_ai_badge_save_credits, listOf(savedCredits)), BadgeType.SAVE_CREDITS))
                                }
                            }

                            // The lanes are listed in the order priority, standard, off-peak, and
                            // all three share the same selectable flag, which is the inverse of
                            // lanesLocked.
                            val laneOptions = listOf(
                                RenderLaneOption(
                                    RenderLane.PRIORITY,
                                    TextRes(R.string.gen_ai_lane_priority),
                                    TextRes(R.string.gen_ai_render_mode_priority_description),
                                    lanePricing.priorityCost,
                                    lanesSelectable,
                                    listOf(LaneBadge(TextRes(R.string.gen_ai_badge_fastest), BadgeType.FASTEST))
                                ),
                                RenderLaneOption(
                                    RenderLane.STANDARD,
                                    TextRes(R.string.gen_ai_lane_standard),
                                    TextRes(R.string.gen_ai_render_mode_standard_description),
                                    lanePricing.standardCost,
                                    lanesSelectable,
                                    listOf(LaneBadge(TextRes(R.string.gen_ai_badge_default), BadgeType.DEFAULT))
                                ),
                                RenderLaneOption(
                                    RenderLane.OFFPEAK,
                                    TextRes(R.string.gen_ai_lane_offpeak),
                                    offPeakDescription,
                                    lanePricing.offPeakCost,
                                    lanesSelectable,
                                    offPeakBadges
                                )
                            )
                            viewModel.sendEffect(ShowRenderLanes(RenderLanesSheet(laneOptions)))
                            // Opening the sheet ends this tap; the generation starts later, from
                            // whatever the sheet leads to.
                            return f0_2.a
                        }
                    }

                    val laneCost = if (lanePricing != null) LaneCosts.costFor(lanePricing, renderLane) else null
                    val currentBalance = creditBalance?.amount()
                    // A missing cost or a missing balance does not block here, so the generation
                    // starts with the selected lane.
                    if (laneCost != null && currentBalance != null && currentBalance < laneCost) {
                        if (hasSubscription == true) {
                            viewModel.sendEffect(OpenCreditsStore)
                        } else {
                            viewModel.sendEffect(OpenSubscriptionPlans)
                        }
                    } else {
                        viewModel.startGeneration(renderLane)
                    }
                } else {
                    // The path for fixed prices and credits paywalls: the click is logged before
                    // the generation coroutine is launched.
                    viewModel.analytics.logEvent(
                        "gen_ai_video_generate_click",
                        nf.a_2.i(fj0.k("type", type.analyticsName))
                    )
                    a0_2.A(viewModel.scope(), null, null, ac.s_2(viewModel, type, null, null, 29), 3)
                }
            }

            f0_2.a
        }

        12 -> {
            val viewModel = receiver as GenAiCreateViewModel

            val currentQuality = (viewModel.state.value as GenAiCreateState).quality
            val quality = payload as QualityOption

            // A state update is sent only when the option differs from the current quality, so
            // picking the same option again does nothing.
            if (currentQuality != quality) viewModel.setState(QualityChange(quality))
            f0_2.a
        }

        13 -> {
            val player = payload as g_2
            val media = receiver as PlayMedia

            // The media item comes from the preview event, which the three-argument constructor
            // stored in receiver.
            player.G0(media.mediaItem)
            player.b()
            player.a0(true)
            f0_2.a
        }

        14 -> {
            // Every other purchase state is ignored; only a completed purchase starts the refresh
            // on the background dispatcher.
            if (receiver is PurchaseCompleted) {
                val viewModel = payload as PurchaseRefreshViewModel
                val dispatchers = viewModel.dispatchers as AppDispatchers
                a0_2.A(viewModel.scope(), dispatchers.background, null, ma0.u_2(viewModel, null, 0), 2)
            }
            f0_2.a
        }

        15 -> {
            val subscriptionFragment = payload as PremiumSubscriptionsFragment
            val userState = receiver as PurchaseUiState

            val selectedProduct = userState.selectedProduct

            when {
                // A completed purchase with a selected product closes the host activity instead of
                // launching another purchase.
                selectedProduct != null && userState.isCompleted -> {
                    subscriptionFragment.j0().finish()
                }
                selectedProduct != null -> {
                    val vm = subscriptionFragment.viewModel

                    val host = subscriptionFragment.j0()
                    val product = userState.selectedProduct!!

                    val launcher = vm.purchaseLauncher
                    val productId = product.productId
                    val origin = vm.origin
                    val projectId = vm.projectId
                    val offer = product.offer
                    val isSubscription = product.isSubscription
                    // Clears any pending purchase before launching, so only the new purchase stays
                    // pending.
                    launcher.pendingPurchase = null
                    launcher.launch(host, productId, isSubscription, projectId, origin, offer)
                }
            }
            f0_2.a
        }

        16 -> {
            val selection = receiver as CaptionStyleSelection?

            if (selection != null) {
                val viewModel = payload as CaptionStyleViewModel

                val editor = viewModel.editor
                val elementId = viewModel.elementId
                val captionStyle = CaptionStyleViewModel.toCaptionStyle(selection.style)

                val project = editor.project
                // Takes the first element with a matching id; when none matches, the style is not
                // applied but the project is still set and the preview refreshed.
                val target = project.elements().firstOrNull {
                    it.getId() == elementId
                }
                target?.applyStyle(captionStyle)

                editor.setProject(project)
                editor.refreshPreview()
            }
            f0_2.a
        }

        17 -> {
            val viewModel = payload as TextFontViewModel
            // The pair holds the font in g and a number in r, which is converted to Float for
            // TextFont.
            val pair = receiver as fj0.k<*, *>
            val font = pair.g as FontItem?
            val value = (pair.r as Number).toFloat()

            val url: CharSequence? = font?.url

            // A null font, a null URL or an empty URL all clear the element's font by passing
            // null.
            if (url != null && url.length != 0) {
                viewModel.fontUpdater.setFont(viewModel.elementId, TextFont(font!!.name, value, font.url))
            } else {
                viewModel.fontUpdater.setFont(viewModel.elementId, null)
            }
            f0_2.a
        }

        18 -> {
            val change = receiver as AnimationChange
            val viewModel = payload as TextAnimationViewModel

            val durationMillis = viewModel.durationMillis
            val textElement = viewModel.textElement

            val phase = change.phase
            val progress = change.progress
            val selectedAnimation = change.animation

            // Enter and exit both get their options from c_2.x, and the loop phase uses the fixed
            // list, whose first entry means no animation.
            val options: Iterable<AnimationOption> = when (phase.ordinal) {
                0 -> com.facebook.imagepipeline.nativecode.c_2.x()
                1 -> com.facebook.imagepipeline.nativecode.c_2.x()
                2 -> listOf(
                    AnimationOption(null, -1, -1, hasAnimation = false),
                    AnimationOption(TextAnimation.Breath, R.drawable.ic_breath, R.string.breathe),
                    AnimationOption(TextAnimation.Heartbeat, R.drawable.ic_heartbeat, R.string.heartbeat),
                    AnimationOption(TextAnimation.Blink, R.drawable.ic_blink, R.string.blink),
                    AnimationOption(TextAnimation.Shake, R.drawable.ic_shake, R.string.shake),
                    AnimationOption(TextAnimation.Float, R.drawable.ic_float, R.string.float_text)
                )
                else -> throw NoWhenBranchMatchedException()
            }

            val mapped: List<AnimationOption> = options.map { item ->
                val itemAnimation = item.animation
                // Marks as selected each option whose animation equals the chosen one; the
                // no-animation entry matches when the chosen animation is null.
                AnimationOption(itemAnimation, item.iconRes, item.titleRes, item.hasAnimation, itemAnimation == selectedAnimation)
            }

            val shownValue: Float
            when (phase.ordinal) {
                0 -> {
                    // Shows the product with one decimal: a durationMillis times progress of
                    // 2,500,000 gives 25 after division by 100000, then 2.5. The enter value keeps
                    // the full product.
                    shownValue = (durationMillis * progress / 100000).toInt() / 10.0f
                    val enter = textElement.animations().enter
                    enter.animation = selectedAnimation
                    textElement.animations().enter.value = (durationMillis * progress).toLong()
                }

                1 -> {
                    shownValue = (durationMillis * progress / 100000).toInt() / 10.0f
                    val exit = textElement.animations().exit
                    exit.animation = selectedAnimation
                    textElement.animations().exit.value = (durationMillis * progress).toLong()
                }

                2 -> {
                    // Maps progress onto a count from 1 to 10 when progress runs from 0 to 1: 0.5
                    // gives 5.5, which roundToLong turns into 6.
                    val loopValue = (9 * progress + 1).roundToLong()
                    shownValue = loopValue.toFloat()
                    val loop = textElement.animations().loop
                    loop.animation = selectedAnimation
                    textElement.animations().loop.value = loopValue
                }

                else -> throw NoWhenBranchMatchedException()
            }

            // The UI state carries the raw progress next to the value for display, so both can be
            // shown.
            viewModel.uiState.l(TextAnimationUiState(mapped, progress, shownValue, phase))
            f0_2.a
        }

        19 -> {
            val reporter = (receiver as PremiumViewModel).purchaseReporter
            val purchase = payload as PurchaseCompleted
            // Both !! operators throw a NullPointerException when the purchase has no id or no
            // plan, and in that case nothing is reported.
            val purchaseId = purchase.purchaseId!!
            val plan = purchase.plan!!

            reporter.reportPurchase(purchaseId, plan, false)
            f0_2.a
        }

        20 -> {
            val holder = payload as BonusCreditsHolder
            val meData = receiver as MeData?

            val claim = meData?.bonusCreditsClaim
            if (claim != null) {
                val credits = claim.credits
                // A claim is Claimable only when it can be claimed and has a credit amount;
                // otherwise it is NotClaimable.
                val status: BonusCreditsStatus = if (claim.canClaim && credits != null) {
                    Claimable(credits)
                } else {
                    NotClaimable
                }
                holder.update(status)
            } else {
                // A missing MeData or missing claim sets null, which is different from
                // NotClaimable.
                holder.update(null)
            }
            f0_2.a
        }

        21 -> {
            val scope = receiver as y_2
            val callback = payload as uj0.e_2<*, *, *>

            // Returns whatever a0_2.f returns rather than f0_2.a.
            a0_2.f(scope, null, ia.b0_2(callback, null, 22), 3)
        }

        22 -> {
            val swipeState = (receiver as t8_2).a
            val currentValue = (swipeState.g as d1_2).value as u8

            var direction = u8.Settled
            // A swipe that is already Settled does nothing; the callback runs only while the state
            // is away from Settled.
            if (currentValue != direction) {
                @Suppress("UNCHECKED_CAST")
                val callback = payload as uj0.c_2<Any?, Any?>
                val offset = swipeState.e as z0_2

                // A positive offset gives StartToEnd and a negative one EndToStart; a zero or NaN
                // offset sends Settled.
                if (offset.m() != 0f && !offset.m().isNaN()) {
                    direction = if (offset.m() > 0f) u8.StartToEnd else u8.EndToStart
                }

                callback.invoke(direction)
            }
            f0_2.a
        }

        23 -> {
            val events = (payload as PreviewViewModel).events
            val status = receiver
            // Other statuses emit no event.
            if (status is Failed) {
                events.o(ShowError(TextRes(R.string.general_somethingWrong)))
            } else if (status is Succeeded) {
                events.o(Close)
            }

            f0_2.a
        }

        24 -> {
            val outputFile = payload as File
            val recorderHost = receiver as VoiceRecorder

            val recording = runCatching {
                // From API 31 onward the recorder is built with the host's context; older versions
                // use the no-argument constructor.
                val recorder = if (Build.VERSION.SDK_INT >= 31) {
                    MediaRecorder(recorderHost.context)
                } else {
                    MediaRecorder()
                }
                try {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                // Records mono AAC in an MPEG-4 file at 48000 Hz and 1536000 bits per second.
                recorder.setAudioSamplingRate(48000)
                recorder.setAudioEncodingBitRate(1536000)
                recorder.setAudioChannels(1)
                recorder.setOutputFile(outputFile.absolutePath)
                recorder.prepare()
                recorder.start()
                } catch (e: Throwable) {
                    // A failing setup step releases the recorder before rethrowing, so it is never
                    // stored in mediaRecorder.
                    recorder.release()
                    throw e
                }
                // The recorder is handed to the host only after start has succeeded.
                recorderHost.mediaRecorder = recorder
            }
            recording.exceptionOrNull()?.let { gn0.d_2.a.e(it) }
            // Any failure is logged and the case returns false instead of throwing; success
            // returns true.
            recording.isSuccess
        }

        25 -> {
            val home = payload as MainActivity
            val savedState = receiver as Bundle?

            if (savedState != null && savedState.containsKey("nav_state")) {
                val navHost = home.q().F(R.id.mainContainer) as NavHostFragment
                val controller = navHost.x0()
                // The navigation graph is set before the saved state is restored into the
                // controller.
                controller.b.s((controller.h.value as o9.b0_2).b(R.navigation.nav_main), null)
                controller.i(savedState.getBundle("nav_state"))

                val intent = home.intent
                a0_2.A(e1_2.h(home), null, null, pk0.m_2(intent, home, null, 8), 3)

                // On restore the splash overlay is hidden right away; the fresh-start path hands
                // a10.a_2(6, home) to the splash screen instead.
                home.binding.splashOverlay.visibility = View.GONE
            } else {
                a0_2.A(e1_2.h(home), null, null, qe0.j_2(home, null, 0), 3)
                home.splashScreen.q0(a10.a_2(6, home))
            }
            f0_2.a
        }

        26 -> {
            val fragment = receiver as RedwoodFragment
            val event = payload as RedwoodToTemplateArgs

            val intent = Intent(fragment.j0(), RedwoodTemplateActivity::class.java).apply {
                putExtra("EXTRA_REDWOOD_TO_TEMPLATE", event)
            }

            // Starts the template activity with request code 105, so the result comes back under
            // that code.
            fragment.v0(intent, 105, null)
            f0_2.a
        }

        27 -> {
            val player = payload as g_2
            val type = receiver as GenMivoViaType?
            val thumbnailUrl = type?.thumbnailVideoUrl

            // A null type and a type with no thumbnail URL both pause, as in case 0.
            if (thumbnailUrl == null) {
                player.pause()
            } else {
                player.G0(j0_2.c(thumbnailUrl))
                player.b()
                player.a0(true)
            }
            f0_2.a
        }

        28 -> {
            val area = payload as Area
            val fragment = receiver as IntroVideoTrimmerFragment

            // A new retriever replaces any earlier one before data is read.
            fragment.retriever = MediaRetriever()

            try {
                val videoPath = area.path
                val videoUri = area.uri

                // A valid path is used before the URI; when neither applies no data source is set
                // and the reads below run without one.
                if (PathChecks.isValidPath(videoPath)) {
                    fragment.retriever.setDataSource(area.path, HashMap<String, String>())
                } else if (videoUri != null) {
                    fragment.retriever.setDataSource(fragment.l0(), videoUri)
                }

                val widthStr = fragment.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                // If any of the width, height or rotation entries is missing, the method returns
                // early and the fragment keeps its previous dimensions.
                if (widthStr == null) return f0_2.a

                val intWidth = widthStr.toInt()

                val heightStr = fragment.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                if (heightStr == null) return f0_2.a

                val intHeight = heightStr.toInt()

                val rotationStr = fragment.retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                if (rotationStr == null) return f0_2.a

                val intRotation = rotationStr.toInt()

                // Example: 1920 by 1080 with rotation 90 is stored as width 1080 and height 1920;
                // rotations of 0 and 180 keep the order.
                if (intRotation % 180 != 0) {
                    // Rotated by 90 or 270 degrees: swap width and height
                    fragment.videoWidth = intHeight
                    fragment.videoHeight = intWidth
                } else {
                    fragment.videoWidth = intWidth
                    fragment.videoHeight = intHeight
                }
            } catch (e: Exception) {
                // Failures, including a NumberFormatException from toInt, are printed and not
                // rethrown, so the method still returns f0_2.a.
                e.printStackTrace()
            }
            f0_2.a
        }

        else -> {
            // This case also covers any index that create mapped to 29.
            val fragment = receiver as IntroVideoTrimmerFragment
            val resource = payload as Bitmap
            fragment.binding.videoTrimmer.setBitmap(resource)
            f0_2.a
        }
    }
}
