/*
 * Runs one of twenty-one numbered suspend work units, or a fallback for any other switch value,
 * each on a caller of a different type. invoke branches on switchId, casts caller to the type that
 * unit needs, and passes intArg on as an index, offset, page, position or tag. The units share no
 * state with one another and touch only their caller and the objects reachable from it. Units 11
 * and 14 return a computed value; every other path returns Unit. Units 10 and 16 move their
 * requests onto the repositories' io dispatchers, while the rest emit, select, scroll, seek or
 * animate directly.
 */
package app.editor

import aicredits.AiCreditsViewModel
import aicredits.RefreshStarted
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.lifecycle.withStarted
import audiopicker.AudioPickerViewModel
import avatar.AvatarGeneratorViewModel
import avatarstate.GenerationRequested
import avatarstate.NotEnoughCredits
import app.avatar.generator.OpenPaywall
import avatarstate.RequireAuthorization
import avatarstate.SelectVoiceSource
import avatarstate.SetGenerating
import avatarstate.ShowError
import colorpicker.ColorPickerViewModel
import com.giphy.sdk.ui.views.VideoBufferingIndicator
import com.lanrovo.core.model.genai.SoundUsageType
import com.lanrovo.videoeditor.data.ProjectUpdateException
import com.lanrovo.videoeditor.ui.music.NewMusicFragment
import com.lanrovo.jalvomex.R
import comparators.SortComparator
import creditinfo.CreditInfo
import creditmodel.CreditType
import creditrequests.CreditsRequestLambda
import creditrequests.UserRequestLambda
import creditstate.AvailableCredits
import fontpicker.FontPickerViewModel
import genai.GenAiSetupViewModel
import genaidata.VideoTypesRepositoryImpl
import genaistate.VideoTypesLoaded
import indicator.IndicatorNode
import lambdas.ScrollerLambda
import layoutpicker.LayoutPickerViewModel
import listscroll.ScrollableListState
import listscrollext.scrollToIndex
import app.credits.Success
import pager.PagerController
import paging.PageLoadedCallback
import paywall.PaywallArgs
import paywall.PaywallFeature
import paywall.PaywallReason
import paywall.PaywallSource
import pickerdata.AudioRepositoryImpl
import pickerdata.FontRepositoryImpl
import pickerdata.LayoutRepositoryImpl
import projectdata.UpdateFailure
import projectupdate.ProjectUpdateViewModel
import resolution.ResolutionSelected
import resolution.ResolutionViewModel
import resolutiondata.ResolutionRepositoryImpl
import resolutionmodel.OptionsScope
import scenes.PendingState
import stylepicker.StylePickerViewModel
import templaterequests.TemplatesRequestLambda
import templates.TemplateSelectionViewModel
import templates.TemplatesPager
import text.ResourceText
import timeline.TimelineController
import transitionpicker.TransitionPickerViewModel
import voice.VoiceSource
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Several suspend work units sharing one class: [switchId] selects the unit,
 * [caller] is the object it works on and [intArg] the index it is started with.
 */
class MultiActionLambda(
    val caller: Any,
    var intArg: Int,
    val switchId: Int,
) : suspend (Any?) -> Any? {

    /**
     * Sets intArg to 0, which suits units such as 1, 6 and 8 that never read it.
     */
    constructor(caller: Any, switchId: Int) : this(caller, 0, switchId)

    /**
     * A caller of the wrong type for the current switchId fails the cast with ClassCastException.
     * A switchId outside 0 to 20, including a negative one, falls to the else branch.
     */
    override suspend fun invoke(input: Any?): Any? {
        when (switchId) {
            0 -> {
                // Emits nothing when the options state or its list is null. intArg must be a valid
                // index into that list, or the list access throws.
                val viewModel = caller as OptionsViewModel
                val state = viewModel.optionsState.value
                if (state != null) {
                    val options = state.options
                    if (options != null) {
                        viewModel.selectedOption.emit(options[intArg].option)
                    }
                }
            }
            1 -> {
                // Unit 1 receives its offset as the invocation argument.
                val offset = (input as Number).toInt()
                if (Math.abs(offset) == 1) {
                    val scroller = (caller as IndicatorNode).scroller
                    if (scroller != null) {
                        coroutineScope(ScrollerLambda(scroller, null, 12))
                    }
                }
            }
            2 -> {
                val repository = (caller as LayoutPickerViewModel).layoutRepository
                (repository as LayoutRepositoryImpl).store.select(intArg)
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val animatable = caller as Animatable<Float, AnimationVector1D>
                // Each 600 ms tween runs up to 1f and back without end, so this call suspends
                // until the coroutine is cancelled. StartOffset staggers the units by index:
                // intArg 0 starts at once, 1 after 300 ms and 2 after 600 ms.
                animatable.animateTo(
                    1f,
                    infiniteRepeatable(
                        tween(600, easing = y.x_2.b),
                        RepeatMode.Reverse,
                        StartOffset(intArg * 300),
                    ),
                )
            }
            4 -> {
                (caller as StylePickerViewModel).styleSelection.select(intArg)
            }
            5 -> {
                (caller as ColorPickerViewModel).colorSelection.select(intArg)
            }
            6 -> {
                val viewModel = caller as AvatarGeneratorViewModel
                // The order of checks decides which effect the user sees. Authorization is checked
                // first, then canGenerate, then the voice clone upload, then the premium model and
                // speaker paywalls, then credits.
                viewModel.prepareGeneration()
                viewModel.reduce(GenerationRequested)
                if (!viewModel.session.isAuthorized.first()) {
                    viewModel.sendEffect(RequireAuthorization)
                    return Unit
                }
                if (!viewModel.state.value.canGenerate()) {
                    return Unit
                }
                // A clone still needs uploading when the source is VoiceClone and the clone is
                // absent or has no remoteId. In that case the upload must succeed before
                // generation goes on.
                var awaitVoiceClone = false
                if (viewModel.state.value.voiceSource == VoiceSource.VoiceClone) {
                    val voiceClone = viewModel.state.value.voiceClone
                    if (voiceClone?.remoteId == null) {
                        awaitVoiceClone = true
                    }
                }
                if (awaitVoiceClone) {
                    if (!viewModel.uploadVoiceClone()) {
                        viewModel.sendEffect(ShowError(ResourceText(R.string.general_somethingWrong)))
                        return Unit
                    }
                    // After a successful upload the voice source is switched to VoiceLibrary
                    // through reduce, before the state is read again below.
                    viewModel.reduce(SelectVoiceSource(VoiceSource.VoiceLibrary))
                }
                val state = if (!awaitVoiceClone) {
                    viewModel.state.value
                } else {
                    // Once the upload has run, the remaining checks wait for the first state the
                    // predicate accepts. They do not use the snapshot taken before the upload.
                    viewModel.state.asStateFlow().first(StatePredicateLambda(2, 9, null))
                }
                val model = state.model
                if (model != null && !model.isAccessible) {
                    viewModel.sendEffect(
                        OpenPaywall(PaywallArgs(PaywallSource.HOME, PaywallFeature.AI_AVATAR, PaywallReason.PREMIUM_MODEL))
                    )
                    return Unit
                }
                if (!state.hasPremium) {
                    val speaker = state.speaker
                    if (speaker != null && speaker.isPremium) {
                        viewModel.sendEffect(
                            OpenPaywall(PaywallArgs(PaywallSource.HOME, PaywallFeature.AI_AVATAR, PaywallReason.PREMIUM_SPEAKER))
                        )
                        return Unit
                    }
                }
                // Free generations skip the credit check entirely.
                if (state.isFreeGeneration()) {
                    viewModel.reduce(SetGenerating(true))
                    viewModel.generate(state)
                } else {
                    val pricedModel = state.model
                    // The cost is rounded up. A creditCost of 10 with multiplier 1.5 needs 15
                    // credits, and a creditCost of 3 with 1.2 gives 3.6, which becomes 4. A
                    // missing model, or a multiplier of zero or below, yields null and ends the
                    // unit with no effect.
                    val requiredCredits: Int? = if (pricedModel != null) {
                        val multiplier = state.creditMultiplier()
                        if (!(multiplier <= 0.0)) {
                            Math.ceil(pricedModel.creditCost * multiplier).toInt()
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                    if (requiredCredits == null) {
                        return Unit
                    }
                    val credits = state.credits
                    // Credits in any state other than AvailableCredits end the unit silently. Only
                    // a known amount below the cost sends NotEnoughCredits.
                    if (credits !is AvailableCredits) {
                        return Unit
                    }
                    if (credits.amount < requiredCredits) {
                        viewModel.sendEffect(NotEnoughCredits)
                        return Unit
                    }
                    viewModel.generate(state)
                }
            }
            7 -> {
                val fragment = caller as NewMusicFragment
                val offset = intArg
                // withStarted suspends until the fragment's lifecycle is at least STARTED, so the
                // scroll is never applied to a view that is not yet started. The scroll is
                // horizontal: x is intArg and y stays 0.
                fragment.lifecycle.withStarted {
                    fragment.binding.scrollView.scrollTo(offset, 0)
                }
            }
            8 -> {
                val viewModel = caller as GenAiSetupViewModel
                val promptModel = viewModel.promptModel
                // The sync runs before the repository is read, so the list below is taken after
                // the sync completes.
                viewModel.syncUseCase.sync()
                val musicClip = promptModel.soundUsage == SoundUsageType.MUSIC_CLIP
                val sorted = (viewModel.videoTypesRepository as VideoTypesRepositoryImpl).getVideoTypes()
                    .sortedWith(SortComparator(14))
                // A MUSIC_CLIP prompt keeps only types with code "music-clip". Any other prompt
                // keeps every type except that one.
                val filtered = if (musicClip) {
                    sorted.filter { it.code == "music-clip" }
                } else {
                    sorted.filter { it.code != "music-clip" }
                }
                viewModel.videoTypes = filtered
                val videoType = promptModel.videoType
                // The prompt's own video type wins if it survives the filter. Otherwise the first
                // remaining type is used, and the selection is null when the filtered list is
                // empty.
                val type = if (videoType != null) {
                    filtered.firstOrNull { it.code == videoType } ?: filtered.firstOrNull()
                } else {
                    filtered.firstOrNull()
                }
                viewModel.selectedVideoType = type
                // In the music clip case the list sent to the state is null, and only the selected
                // type is passed.
                viewModel.reduce(VideoTypesLoaded(if (!musicClip) filtered else null, type))
                viewModel.setLoading(false)
            }
            9 -> {
                val repository = (caller as FontPickerViewModel).fontRepository
                (repository as FontRepositoryImpl).store.select(intArg)
            }
            10 -> {
                val pager = caller as TemplatesPager
                // The whole unit is skipped while the pager is not available, so no request is
                // made.
                if (!pager.availability.state.isAvailable.value) {
                    return Unit
                }
                val repository = pager.repository
                val query = com.facebook.imagepipeline.nativecode.b_2.m(
                    com.facebook.imagepipeline.nativecode.b_2.k(pager.filters)
                )
                // The request runs on the repository's io dispatcher with intArg as its first
                // argument, and the caller resumes with its result.
                val result = withContext(
                    repository.dispatchers.io(),
                    TemplatesRequestLambda(intArg, query, null, repository),
                )
                val templates = if (result.isSuccess) result.data else null
                // A failed result, or null data, submits nothing, so the page list keeps its
                // current contents.
                if (templates != null) {
                    val items = templates.map { com.bumptech.glide.c_2.h(it, null) }
                    // A full page of 20 means more pages may follow.
                    val hasMore = templates.isNotEmpty() && templates.size == 20
                    pager.pageList.submit(items, null, PageLoadedCallback(hasMore, 1))
                }
            }
            11 -> {
                val viewModel = caller as TemplateSelectionViewModel
                // Returns null when nothing is selected; otherwise the value from load is returned
                // to the caller of invoke.
                val value = viewModel.selection.current.value ?: return null
                return viewModel.load(value, intArg)
            }
            12 -> {
                (caller as PagerController).pagerState.scrollToPage(intArg)
            }
            13 -> {
                val viewModel = caller as ResolutionViewModel
                // Nothing happens without a selected item, a current id or an option in the
                // default scope with that id.
                val selectedItem = viewModel.selectedItem ?: return Unit
                val id = selectedItem.currentId() ?: return Unit
                val options = (viewModel.optionsRepository as ResolutionRepositoryImpl).getOptions(OptionsScope.Default)
                val option = options.firstOrNull { it.id == id }
                if (option != null) {
                    // The option's id, selectability and premium flag go to the state together in
                    // one ResolutionSelected.
                    viewModel.reduce(ResolutionSelected(option.id, option.isSelectable, option.isPremium))
                }
            }
            14 -> {
                val viewModel = caller as ProjectUpdateViewModel
                val projectId = viewModel.projectIdSource.getProjectId()
                // intArg is passed to the fetch along with the project id.
                val result = viewModel.scenesRepository.fetchScenes(projectId, intArg)
                val success = result as? Success
                // A result that is not Success, or a Success with null data, throws
                // ProjectUpdateException instead of returning.
                val scenes = success?.data ?: throw ProjectUpdateException(UpdateFailure())
                val hasPending = scenes.any { entry ->
                    val entryState = entry.state
                    entryState is PendingState && entryState.flag
                }
                // The second value of the pair tells whether any scene is pending with the flag set.
                return Pair(scenes, hasPending)
            }
            15 -> {
                val repository = (caller as AudioPickerViewModel).audioRepository
                (repository as AudioRepositoryImpl).store.select(intArg)
            }
            16 -> {
                val viewModel = caller as AiCreditsViewModel
                val userRepository = viewModel.userRepository
                // The user request must succeed before credits are fetched. A failure clears the
                // loading flag and the credits, so RefreshStarted is never dispatched in that
                // case.
                val userResult = withContext(
                    userRepository.dispatchers.io(),
                    UserRequestLambda(userRepository, null, 2),
                )
                if (!userResult.isSuccess) {
                    viewModel.isLoading.set(false)
                    viewModel.credits.value = null
                    return Unit
                }
                viewModel.onAction(RefreshStarted)
                val creditRepository = viewModel.creditRepository
                val creditsResult = withContext(
                    creditRepository.dispatchers.io(),
                    CreditsRequestLambda(creditRepository, CreditType.AI, null, 16),
                )
                // Credits become null when the fetch fails or reports no availableCredits.
                // Otherwise they pair the available amount with intArg.
                val available = (if (creditsResult.isSuccess) creditsResult.data else null)?.availableCredits
                viewModel.credits.value = if (available != null) CreditInfo(available, intArg) else null
                // The loading flag is cleared on this path as well as on the early user failure.
                viewModel.isLoading.set(false)
            }
            17 -> {
                val tabData = caller as p1.b6
                tabData.a.animateScrollTo(intArg, tabData.c)
            }
            18 -> {
                (caller as TimelineController).seekTo(intArg.toLong())
            }
            19 -> {
                // Scrolls the list state to item intArg, suspending while it scrolls.
                scrollToIndex(caller as ScrollableListState, intArg)
            }
            20 -> {
                (caller as TransitionPickerViewModel).transitionSelection.select(intArg)
            }
            else -> {
                val indicator = caller as VideoBufferingIndicator
                // The 500 ms delay means the indicator is restyled only if it is still visible
                // afterwards. One that was hidden in the meantime is left alone.
                delay(500L)
                if (indicator.visible) {
                    VideoBufferingIndicator.a(indicator, intArg)
                    indicator.colorAnimation.start()
                }
            }
        }
        // Every unit without its own return ends here with Unit.
        return Unit
    }
}
