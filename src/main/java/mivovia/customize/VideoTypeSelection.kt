package mivovia.customize

import com.lanrovo.feature.mivovia.model.AiVideTypeModel

/**
 * A video type tapped on the type screen: the customize screen opens for the route's topic in that
 * type (the body of `UiEventDispatcher.bindVideoType`, the view model's function reference the
 * screen calls, moved out of that merged class).
 */
fun MivoViaVideoTypeViewModel.onVideoTypeSelected(model: AiVideTypeModel) {
    val route = route
    sendEffect(
        OpenMivoViaCustomizeScreen(
            route.topic,
            route.isEnhanceScript,
            model
        )
    )
}
