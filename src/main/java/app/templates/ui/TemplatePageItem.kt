/*
 * Renders one pager page. It takes the player for its page index from the shared pool and passes
 * it to the template detail screen. It overlays the swipe tutorial on the page the screen opened
 * on. The page counts as visible when the caller's currentIndex is this page or the one just
 * before it, so the value changes as the pager updates that shared state.
 */
package app.templates.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import app.model.DurationModel
import app.model.TemplateModel
import app.paywall.analytics.PaywallAnalyticsData
import templates.TemplatesDetailState
import mode.TemplatesMode
import app.player.ExoPlayerPool
import templatedetails.TemplateDetailsScreen as TemplatePage
import tutorial.SwipeTutorial
import androidx.compose.ui.Alignment

@Composable
internal fun TemplatePageItem(
    playerProvider: ExoPlayerPool,
    templatesMode: TemplatesMode,
    createTemplateProject: (TemplateModel, DurationModel?, PaywallAnalyticsData) -> Unit,
    onToggleFavorite: (TemplateModel) -> Unit,
    openSignInPage: () -> Unit,
    templates: List<TemplateModel>,
    state: TemplatesDetailState,
    selectedIndex: Int,
    currentIndex: MutableIntState,
    template: TemplateModel,
    pageIndex: Int,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val player = playerProvider.getPlayer(pageIndex)
        // The current page and the one after it are kept active
        val isVisible = pageIndex == currentIndex.intValue || pageIndex == currentIndex.intValue + 1

        TemplatePage(
            template,
            templatesMode,
            createTemplateProject,
            player,
            isVisible,
            onToggleFavorite,
            openSignInPage,
        )

        // The tutorial appears only if there is more than one template to swipe to, the state
        // still asks for it, and this is the opening page; a selectedIndex of -1 matches no page.
        if (templates.size > 1 &&
            state.showSwipeTutorial &&
            pageIndex == selectedIndex
        ) {
            SwipeTutorial()
        }
    }
}
