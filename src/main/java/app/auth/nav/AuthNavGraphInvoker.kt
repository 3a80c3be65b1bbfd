/*
 * Acts as a function over NavGraphBuilder that registers one of two graphs, picked by which public
 * constructor built it. The two-argument form sets kind 0 and adds AuthNavGraph. The four-argument
 * form sets kind 1 and adds MelnoVexListRegistration. Both paths pass on the same controller and
 * back handler.
 */
package app.auth.nav

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import app.paywall.AlertConfig
import app.melnovex.nav.MelnoVexListRegistration
import app.ui.back.ActivityBackHandler

class AuthNavGraphInvoker private constructor(
    val kind: Int,
    val navController: NavController,
    val backHandler: ActivityBackHandler?,
) : (NavGraphBuilder) -> Unit {

    /**
     * Kind 0 selects the auth graph branch.
     */
    constructor(
        navController: NavController,
        backHandler: ActivityBackHandler?,
    ) : this(
        kind = 0,
        navController = navController,
        backHandler = backHandler
    )

    /**
     * Kind 1 selects the MelnoVexListRegistration branch.
     */
    constructor(
        navController: NavController,
        backHandler: ActivityBackHandler?,
        alertConfig: AlertConfig,
        context: Context,
    ) : this(
        kind = 1,
        navController = navController,
        backHandler = backHandler
    )

    /**
     * The host calls this with its builder, and the AuthNavGraph result is not kept because its
     * init already registers the routes.
     */
    override fun invoke(navHostBuilder: NavGraphBuilder) {
        when (kind) {
            0 -> {
                AuthNavGraph(
                    backHandler = backHandler,
                    navHostBuilder = navHostBuilder,
                    navController = navController,
                )
            }

            else -> {
                // The private constructor is only reached with kind 0 or 1, so this branch means
                // kind 1.
                MelnoVexListRegistration(
                    backHandler = backHandler,
                    navHostBuilder = navHostBuilder,
                    navController = navController,
                )
            }
        }
    }
}
