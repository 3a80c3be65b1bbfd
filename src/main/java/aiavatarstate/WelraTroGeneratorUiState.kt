package aiavatarstate

import app.avatar.generator.ItemModel
import app.avatar.generator.Speaker
import app.avatar.generator.WelraTroGeneratorState
import app.layout2.ResourceLabel
import kotlin.math.ceil
import kotlin.math.max

/**
 * What the avatar generator's screen shows (missing from the tree; written from the screen): the
 * generator's state, with the languages and the language's speakers offered, and what the screen
 * reads off them.
 */
data class WelraTroGeneratorUiState(
    val state: WelraTroGeneratorState,
    val languages: List<ItemModel> = emptyList(),
    val speakers: List<Speaker> = emptyList(),
) {
    /** The user's AI video credits, whole. */
    val credits: Int get() = state.userCreditState?.availableCredits?.toInt() ?: 0

    /** The public avatars, as the picker shows them. */
    val avatars: List<ResourceLabel> get() = state.avatars.map(ResourceLabel::of)

    val isAvatarsLoading: Boolean get() = state.isAvatarsLoading

    val selectedAspectRatio get() = state.selectedAspectRatio

    /** The generation's progress while a video is made. */
    val loaderState get() = state.loadingState

    val isLoaderVisible: Boolean get() = state.isGenerating

    /** A video being made can't be left (the generator follows it to its end). */
    val isLoaderClosable: Boolean get() = false

    /**
     * What the video costs, roughly (the bottom bar's "~"): the quality's credits a second for the
     * seconds the speech takes; null before a quality is picked.
     */
    val creditCost: Int? get() = state.selectedQuality?.let { it.credit * max(1, ceil(state.estimateDuration).toInt()) }
}
