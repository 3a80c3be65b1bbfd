package app.navigation3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.favorites.FavoritesScreen
import app.model.TemplateModel
import app.more.MoreItem
import app.navigation.actions.GlobalEvent
import app.navigation.actions.HandleMoreScreenActions
import app.navigation.actions.NavigationSuiteScreenState
import app.navigation.actions.OpenTemplateItemClick
import app.navigation.actions.ScreenEvent
import com.facebook.imagepipeline.nativecode.ScreenHelpers
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource
import com.lanrovo.jalvomex.R
import com.lanrovo.lanrovo.compose.ui.navigationsuite.TopLevelDestination
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.collectAsState
import app.compose.TemplateCarousel
import app.effects.HandleSideEffect
import app.model.CategoryModelId
import app.model.CategoryTemplatesModel
import app.navigation.actions.CategorySeeAllClick
import app.templates.CategoryTemplatesViewModel
import org.koin.androidx.compose.koinViewModel
import app.media.compose.HomeScreen
import app.navigation.actions.OpenPaywall
import app.navigation.actions.HandleGlobalAction
import app.navigation.actions.OpenTextToImage
import app.navigation.actions.OpenQuaveRio
import app.navigation.actions.OpenWelraTro
import app.navigation.actions.OpenMivoVia
import com.lanrovo.core.model.genai.GenAiType
import com.lanrovo.feature.home.model.HomeItemsEnum
import com.lanrovo.feature.jalrobex.JalroBexMode
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import androidx.compose.foundation.layout.Column
import app.navigation.actions.OnOpenPreview
import app.navigation.actions.OnRedwoodProjectClick
import app.navigation.actions.PrimaryActionClick
import app.navigation.actions.OpenMyVideosEditor
import app.analytics.MyVideosRoute
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import app.callbacks.TemplateSearchBar
import app.search.TemplateSearchViewModel
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import app.context.findActivity
import com.lanrovo.templates.ui.ui.TemplateFiltersFragment

/**
 * The page of one tab of the main screen. Each tab shows its screen (the branches of
 * app/paywall/NavGraphContent.kt: home, templates list, my videos, favorites, more); a tab whose
 * screen's files are not in the build yet shows that it is missing.
 */
@Composable
fun TopLevelDestinationContent(
    destination: TopLevelDestination,
    state: NavigationSuiteScreenState,
    showMyVideos: MutableState<Boolean>,
    sendEvent: (ScreenEvent) -> Unit,
    sendEffect: (GlobalEvent) -> Unit,
    onOpenTemplates: () -> Unit,
) {
    when (destination) {
        // The home screen: upgrade goes to the paywall as the tabs' global effect (OpenPaywall),
        // signing in and the user's account the way the More tab's rows go, the templates to the
        // TEMPLATES tab, media selection to the tabs' reducer as their primary action, the AI
        // story videos, AI image and image-to-video items to their screens (global actions the
        // main graph opens; a story video as the AI video generator's GenAi mode of its type, the
        // AI video from a topic as its template-based mode).
        TopLevelDestination.HOME -> HomeScreen(
            { sendEffect(HandleGlobalAction(OpenMivoVia(JalroBexMode.TemplateBased))) }, { item -> sendEffect(HandleGlobalAction(OpenMivoVia(JalroBexMode.GenAi(GenAiType.valueOf((item as HomeItemsEnum).name))))) },
            { sendEffect(HandleGlobalAction(OpenTextToImage)) }, { sendEffect(HandleGlobalAction(OpenQuaveRio)) }, { sendEvent(PrimaryActionClick) },
            { sendEvent(HandleMoreScreenActions(MoreItem.MY_ACCOUNT)) },
            { sendEffect(OpenPaywall(PaywallAnalyticsData(PaywallAnalyticsSource.HOME, null, PaywallReason.UPGRADE))) },
            { sendEvent(HandleMoreScreenActions(MoreItem.SIGN_IN)) },
            { onOpenTemplates() },
            openWelraTro = { sendEffect(HandleGlobalAction(OpenWelraTro)) },
        )
        // A tapped row of the More tab goes to the suite's reducer by the row (the sign-in row
        // too: HandleMoreScreenActions turns its ordinal into the suite's effect).
        TopLevelDestination.MORE -> ScreenHelpers.MoreScreen(
            null,
            { item -> sendEvent(HandleMoreScreenActions(item as MoreItem)) },
            { sendEvent(HandleMoreScreenActions(MoreItem.SIGN_IN)) },
        )
        // The template page's categories: "see all" goes through the view model, whose effect goes
        // to the suite's reducer; a template opens its details over its category's list.
        TopLevelDestination.TEMPLATES -> {
            val viewModel: CategoryTemplatesViewModel = koinViewModel()
            val templates = viewModel.state.collectAsState().value
            HandleSideEffect(viewModel.effectFlow) { sendEvent(CategorySeeAllClick(it.source, it.categoryId)) }
            // The search header over the categories (app/ui/templates/TemplateListScreenKt's
            // TemplateListContent): while the search is expanded the categories are hidden; a
            // template found opens its details over the search's results; the field's filters
            // open the filters' sheet (TemplateFiltersFragment), which filters the search.
            var isListHidden by rememberSaveable { mutableStateOf(false) }
            val context = LocalContext.current
            Column(Modifier.fillMaxSize()) {
                TemplateSearchBar(
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    { expanded -> isListHidden = expanded },
                    { template, _, _ -> sendEvent(OpenTemplateItemClick(TemplateDetailScreenSource.TEMPLATES, TemplateSearchViewModel.SCOPE_NAME, template.id, null)) },
                    {
                        (context.findActivity() as? FragmentActivity)?.let {
                            TemplateFiltersFragment().show(it.supportFragmentManager, TemplateFiltersFragment::class.java.name)
                        }
                    },
                    true,
                )
                if (!isListHidden) TemplateCarousel(
                    Modifier.padding(top = 6.dp),
                    rememberLazyListState(),
                    templates.categoriesTemplates.filterNotNull(),
                    { source, categoryId -> viewModel.openSeeAllClick(source as TemplateDetailScreenSource, categoryId as CategoryModelId) },
                    { template, _, category ->
                        val categoryId = (category as CategoryTemplatesModel).categoryId
                        viewModel.openCategoryScope(categoryId)
                        sendEvent(OpenTemplateItemClick(TemplateDetailScreenSource.TEMPLATES, categoryId.value.toString(), (template as TemplateModel).id, categoryId))
                    },
                    onCategoryListScrollChange = {},
                )
            }
        }
        // A favorite opens its details over the favorites' list (the favorites scope's repository);
        // signing in goes the way the More tab's sign-in row goes.
        TopLevelDestination.FAVORITES -> FavoritesScreen(
            { template -> sendEvent(OpenTemplateItemClick(TemplateDetailScreenSource.FAVORITES, "FavoriteTemplatesScopeName", (template as TemplateModel).id, null)) },
            { sendEvent(HandleMoreScreenActions(MoreItem.SIGN_IN)) },
            openTemplatesClick = onOpenTemplates,
        )
        // My videos (app/analytics/MyVideosScreen.kt, as app/paywall/NavGraphContent hands it its
        // callbacks): making a video goes to the tabs' primary action (media selection), a
        // template to the TEMPLATES tab, signing in the way the More tab's row goes; a finished
        // video opens its preview, a template project the template editor (the app-level
        // OpenMyVideosEditor), a timeline project the Redwood editor (OnRedwoodProjectClick); its
        // paywall goes to the tabs' OpenPaywall.
        TopLevelDestination.MY_VIDEOS -> MyVideosRoute(
            onVideoLinkClick = { sendEvent(PrimaryActionClick) },
            onTemplateLinkClick = onOpenTemplates,
            onSignInClick = { sendEvent(HandleMoreScreenActions(MoreItem.SIGN_IN)) },
            openRedwoodProject = { projectId, _ -> sendEvent(OnRedwoodProjectClick(projectId as Long, null)) },
            openTemplateProject = { projectId, templateId -> sendEffect(OpenMyVideosEditor(projectId as Long, templateId as Long)) },
            onOpenPreview = { url -> sendEvent(OnOpenPreview(url as String)) },
            onOpenPaywall = { data -> sendEffect(OpenPaywall(data as PaywallAnalyticsData)) },
        )
        else -> MissingScreen(destination)
    }
}

@Composable
private fun MissingScreen(destination: TopLevelDestination) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.shell_screen_missing, destination.name))
    }
}
