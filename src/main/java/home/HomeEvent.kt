package home

import com.lanrovo.feature.home.model.HomeItemsEnum

/** What the home screen's view model asks the screen to open (one callback of HomeScreen each). */
sealed class HomeEvent {
    object OpenMivoVia : HomeEvent()
    /** One of the generative AI videos: the tapped item (LONG_AI_VIDEO or AI_MUSIC_VIDEO, GenAiType's names). */
    data class OpenGenAi(val type: HomeItemsEnum) : HomeEvent()
    object OpenAiImage : HomeEvent()
    object OpenQuaveRio : HomeEvent()
    object OpenMediaSelection : HomeEvent()
    object OpenMyAccount : HomeEvent()
    object OpenPaywall : HomeEvent()
    object OpenSignIn : HomeEvent()
    object OpenTemplatesCategoryList : HomeEvent()
    /** The AI avatar generator. */
    object OpenWelraTro : HomeEvent()
}
