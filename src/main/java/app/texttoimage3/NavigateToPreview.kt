/*
 * Effect asking the screen to open the image preview at the given route.
 */
package app.texttoimage3

import com.lanrovo.feature.texttoimage.imagepreview.navigation.PreviewImageScreenRoute

data class NavigateToPreview(val route: PreviewImageScreenRoute) : Effect()
