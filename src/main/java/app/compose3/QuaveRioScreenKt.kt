/*
 * Hosts the QuaveRio flow. It gets a QuaveRioViewModel for the mode from Koin and sends that
 * model's effects to a QuaveRioEffectLambda. It then provides the model, the mode and a layout
 * direction taken from the locale to QuaveRioNavHost, and lays a loading overlay on top while the
 * state reports loading.
 */
package app.compose3

import android.text.TextUtils
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.compose.rememberNavController
import app.actions.LocalExternalActions
import app.navigation.api.AuthNavigation
import app.effects.ObserveEffects
import app.quaverio.QuaveRioViewModel
import app.loading.LoadingOverlay
import app.locale.currentLocale
import app.navigation3.AuthNavigator
import app.state.collectValue
import com.lanrovo.feature.quaverio.model.QuaveRioMode
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf

/**
 * Reading this outside the provider in QuaveRioScreen throws instead of falling back to a
 * default.
 */
val LocalQuaveRioViewModel = staticCompositionLocalOf<QuaveRioViewModel> {
    error("No QuaveRioViewModel provided")
}

/**
 * Like the view model local, the mode has no default and must come from QuaveRioScreen's provider.
 */
val LocalQuaveRioMode = staticCompositionLocalOf<QuaveRioMode> {
    error("No QuaveRioMode provided")
}

@Composable
fun QuaveRioScreen(
    modifier: Modifier = Modifier,
    mode: QuaveRioMode,
    setQuaveRioResult: (String) -> Unit,
    closeQuaveRioFlow: () -> Unit,
    model: QuaveRioViewModel = koinViewModel(parameters = { parametersOf(mode) }),
) {
    // The collected state is read only for the loading flag at the end.
    val state = model.state.collectValue()
    val navController = rememberNavController()
    // Null when no dispatcher owner is present; it is passed on to the nav host as it is.
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val authNavigator = koinInject<AuthNavigator>()
    val context = LocalContext.current
    val authNavigation = koinInject<AuthNavigation>()
    val externalActions = LocalExternalActions.current
    ObserveEffects(
        model.effects,
        onEffect = remember(
            authNavigation,
            context,
            closeQuaveRioFlow,
            externalActions,
            authNavigator,
            navController,
            setQuaveRioResult,
        ) {
            QuaveRioEffectLambda(
                authNavigation,
                context,
                closeQuaveRioFlow,
                externalActions,
                authNavigator,
                navController,
                setQuaveRioResult,
            )
        },
    )
    // 1 is View.LAYOUT_DIRECTION_RTL, so a right-to-left locale flips the layout of the whole
    // flow.
    val isRtl: Boolean = TextUtils.getLayoutDirectionFromLocale(currentLocale()) == 1
    CompositionLocalProvider(
        LocalQuaveRioViewModel provides model,
        LocalQuaveRioMode provides mode,
        LocalLayoutDirection provides if (isRtl) LayoutDirection.Rtl else LayoutDirection.Ltr,
    ) {
        // Placed inside the provider so the nav host's screens can read the view model, mode and
        // direction locals.
        QuaveRioNavHost(
            modifier,
            navController,
            mode,
            setQuaveRioResult,
            backDispatcher,
            authNavigator,
            context,
        )
    }
    // Drawn after the nav host, so the overlay sits above it while loading.
    if (state.isLoading) {
        LoadingOverlay()
    }
}
