/*
 * A side effect carrying the route used to open the preview screen.
 */
package app.editor.references

import com.lanrovo.feature.quaverio.previewvideo.navigation.PreviewVideoScreenRoute

data class NavigateToPreview(
    val route: PreviewVideoScreenRoute
) : SideEffect()
