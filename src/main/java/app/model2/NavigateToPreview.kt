/*
 * Effect carrying the preview route that ImageReadyToPreview's reducer emits.
 */
package app.model2

import com.lanrovo.feature.texttoimage.imagepreview.navigation.PreviewImageScreenRoute

data class NavigateToPreview(val route: PreviewImageScreenRoute) :
    RedwoodState()
