package app.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.actions2.LanrovoAppViewModel
import app.actions2.OpenPaywall as AppOpenPaywall
import app.actions2.OpenPreview as AppOpenPreview
import app.actions2.TemplateActionsViewModel
import app.actions2.OpenTemplateProject as AppOpenTemplateProject
import app.navigation.actions.OpenMyVideosEditor
import app.navigation.actions.OpenRedwoodProject
import app.actions2.OpenRedwoodProject as AppOpenRedwoodProject
import app.network2.EditMode
import app.model.DurationModel
import app.model.TemplateModel
import mode.TemplatesMode
import org.koin.core.parameter.parametersOf
import app.more.MoreItemActions
import app.navigation.actions.FirstMoreItemEffect
import app.navigation.actions.HandleGlobalAction
import app.navigation.actions.OpenPaywall
import app.navigation.actions.OpenPreview
import app.navigation.actions.OpenTemplateDetail
import app.navigation.actions.PrimaryActionEffect
import actions.OpenMediaSelection
import actions.OpenDeleteAccount
import app.navigation.actions.OpenTemplatesCategoryList
import app.navigation.actions.SecondMoreItemAction
import app.navigation.actions.ThirdMoreItemAction
import app.screens.SubscriptionsAction
import app.screens.SubscriptionsScreen
import com.lanrovo.feature.mysubscriptions.navigation.MySubscriptionsRoute
import app.navigation3.AuthNavigator
import app.navigation3.NavigationSuiteHost
import app.paywall.analytics.PaywallAnalyticsData
import app.paywall.analytics.PaywallAnalyticsSource
import app.paywall.analytics.PaywallReason
import app.screens.AccountNavigator
import app.screens.MyAccountScreen
import app.changepassword.ChangePasswordScreen
import app.profile.ProfileEditComposables
import com.lanrovo.feature.myaccout.navigation.ChangePasswordRoute
import com.lanrovo.feature.myaccout.navigation.DefaultVisibilityRoute
import visibility.DefaultVisibilityScreen
import com.lanrovo.feature.myaccout.navigation.EditNameRoute
import com.lanrovo.feature.myaccout.navigation.MyAccountPageRoute
import com.lanrovo.lanrovo.compose.ui.navigationsuite.navigation.NavigationSuiteScreenRoute
import com.quararo.lanrovo.templatesseeall.navigation.templatesSeeAllGraph
import com.quararo.lanrovo.templatesseeall.templateslist.navigation.TemplatesListScreenRoute
import com.quararo.lanrovo.templatesseeall.templateslist.navigation.navigateToCategoryList
import com.quararo.lanrovo.templatesseeall.templateslist.navigation.navigateToDetail
import org.koin.androidx.compose.koinViewModel
import templates.TemplatesSeeAllViewModel
import ui.TemplatesNavHost

/**
 * The main screen's navigation graph, which MainNavigation hosts from the tabs' route: the tabs
 * (NavigationSuiteHost). The More tab's sign-in row opens the sign-in screens (AuthNavigator); a
 * More row's global action opens its screen (MoreItemActions); the my-account row (and the home
 * screen's account button, signed in) opens the account page on this graph (MyAccountPageRoute),
 * whose upgrade opens the paywall from the account page, its name the edit-name page
 * (EditNameRoute), its password row the change-password page (ChangePasswordRoute) and its
 * visibility row the default-visibility page (DefaultVisibilityRoute); its delete row opens the
 * delete-account pages as the app-level OpenDeleteAccount. The my-subscriptions row opens My
 * subscriptions (MySubscriptionsRoute), whose subscribe opens the paywall. A tab's global effect that leaves the tabs for another activity goes to the
 * app-level view model as its navigation effect (a finished video to watch: OpenPreview; the
 * paywall: OpenPaywall; as app/profile/ScreenEffectHandler's last case hands them on; the home's
 * media selection, the tabs' primary action: OpenMediaSelection, which opens the media picker; a
 * timeline project of My videos: OpenRedwoodProject, in the editor's edit mode). A tapped template opens the templates'
 * route on this graph (TemplatesListScreenRoute, through the templates' navigator) at its details,
 * a category's "see all" at the category's list; the templates' route runs its own navigation from
 * the route it names; a template's "use" (the version picked, or the template) goes through the
 * premium gate (TemplateActionsViewModel) to the app-level view model as the editor's or the
 * paywall's effect. The home screen's AI tools' items open their screens (aiToolsGraph,
 * openAiTool). The other global actions (a project) open screens or activities that are not in the
 * build yet, so they end here.
 */
fun NavGraphBuilder.mainGraph(navController: NavHostController, navState: LanrovoAppViewModel) {
    aiToolsGraph(navController, navState)
    moreAiToolsGraph(navController, navState)
    composable<NavigationSuiteScreenRoute> {
        val context = LocalContext.current
        NavigationSuiteHost(onGlobalAction = { effect ->
            when (effect) {
                FirstMoreItemEffect -> AuthNavigator().launchAuth(context)
                is HandleGlobalAction -> when (val action = effect.action) {
                    SecondMoreItemAction -> navController.navigate(MyAccountPageRoute.INSTANCE)
                    ThirdMoreItemAction -> navController.navigate(MySubscriptionsRoute.INSTANCE)
                    is OpenTemplateDetail -> navigateToDetail({ navController }, action.source, action.parentScopeName, action.templateId.value, action.categoryId)
                    is OpenTemplatesCategoryList -> navigateToCategoryList({ navController }, action.source, action.categoryId)
                    else -> if (!navController.openAiTool(action) && !navController.openMoreAiTool(action)) MoreItemActions.open(context, action)
                }
                is OpenPreview -> navState.sendEffect(AppOpenPreview(effect.url))
                is OpenPaywall -> navState.sendEffect(AppOpenPaywall(effect.analyticsData))
                PrimaryActionEffect -> navState.sendEffect(OpenMediaSelection)
                is OpenMyVideosEditor -> navState.sendEffect(AppOpenTemplateProject(effect.scopeId, effect.id))
                is OpenRedwoodProject -> navState.sendEffect(AppOpenRedwoodProject(effect.projectId, EditMode))
            }
        })
    }
    composable<MyAccountPageRoute> {
        val navigator = remember(navController) {
            AccountNavigator(
                navController,
                { navState.sendEffect(AppOpenPaywall(PaywallAnalyticsData(PaywallAnalyticsSource.MY_ACCOUNT, null, PaywallReason.UPGRADE))) },
                { navState.sendEffect(OpenDeleteAccount) },
            )
        }
        MyAccountScreen(navigator, navigator)
    }
    composable<MySubscriptionsRoute> {
        SubscriptionsScreen(onAction = { action ->
            when (action) {
                SubscriptionsAction.NavigateBack -> navController.popBackStack()
                SubscriptionsAction.OpenPaywall -> navState.sendEffect(AppOpenPaywall(PaywallAnalyticsData(PaywallAnalyticsSource.MY_SUBSCRIPTIONS, null, PaywallReason.UPGRADE)))
            }
        })
    }
    composable<EditNameRoute> {
        ProfileEditComposables.profileEditScreen(remember(navController) { AccountNavigator(navController, {}) })
    }
    composable<ChangePasswordRoute> {
        ChangePasswordScreen(remember(navController) { AccountNavigator(navController, {}) })
    }
    composable<DefaultVisibilityRoute> {
        DefaultVisibilityScreen(remember(navController) { AccountNavigator(navController, {}) })
    }
    composable<TemplatesListScreenRoute>(typeMap = TemplatesSeeAllViewModel.typeMap) {
        val viewModel: TemplatesSeeAllViewModel = koinViewModel()
        val templatesNavController = rememberNavController()
        val context = LocalContext.current
        val templateActions: TemplateActionsViewModel = koinViewModel { parametersOf(navState) }
        TemplatesNavHost(navController = templatesNavController, startRoute = viewModel.startRoute) {
            templatesSeeAllGraph(
                TemplatesMode.TEMPLATES,
                templatesNavController,
                { navController.popBackStack() },
                { template, duration, analyticsData ->
                    val model = template as TemplateModel
                    val version = (duration as DurationModel?)?.templateId ?: model.id.value
                    templateActions.createTemplateProject(model, version, analyticsData as PaywallAnalyticsData)
                },
                { AuthNavigator().launchAuth(context) },
            )
        }
    }
}
