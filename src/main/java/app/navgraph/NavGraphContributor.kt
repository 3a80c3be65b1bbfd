/*
 * Registers composable destinations on the builder held by a NavContext while the object is being
 * constructed, and then serves that context's builder, controller and back navigation through the
 * FeatureNavigator methods. The integer kind picks the routes: 1 registers four account
 * destinations, 2 registers the language route, and every other value registers the subscriptions
 * route. Each destination body is a RouteContent callback that captures either this contributor or
 * an AccountActions bound to it, so screens reach navigation through this object. Each branch
 * stores navContext before it passes this to any callback.
 */
package app.navgraph

import account.AccountActions
import account.AccountCallbacks
import com.lanrovo.feature.changelanguage.navigation.ChangeLanguageRoute
import com.lanrovo.feature.myaccout.navigation.ChangePasswordRoute
import com.lanrovo.feature.myaccout.navigation.DefaultVisibilityRoute
import com.lanrovo.feature.myaccout.navigation.EditNameRoute
import com.lanrovo.feature.myaccout.navigation.MyAccountPageRoute
import com.lanrovo.feature.mysubscriptions.navigation.MySubscriptionsRoute
import composelambda.ComposableBlock
import navcontext.NavContext
import navcore.Controller
import navcore.GraphBuilder
import navdsl.RouteRegistry
import navigation.FeatureNavigator
import pairs.PairedLambda
import typemaps.EmptyTypeMap

/**
 * Registers the routes of one feature on the navigation graph; [kind] selects the feature.
 */
class NavGraphContributor(navContext: NavContext, kind: Int) : FeatureNavigator {
    @JvmField
    val kind: Int

    @JvmField
    val navContext: NavContext

    init {
        this.kind = kind
        when (kind) {
            1 -> {
                this.navContext = navContext
                val builder = navContext.builder
                val primaryCallback = AccountCallbacks(this, 0)
                val secondaryCallback = AccountCallbacks(this, 1)
                // The page content pairs two AccountCallbacks bound to this contributor, with
                // selectors 0 and 1; the 4 given to PairedLambda chooses that lambda's own body.
                val pageContent = PairedLambda(primaryCallback, 4, secondaryCallback)
                val pageBlock = ComposableBlock(170982764, pageContent, true)
                val pageRoute = MyAccountPageRoute::class
                // One type map instance is shared by all four account registrations below.
                val typeMap = EmptyTypeMap.INSTANCE
                RouteRegistry.register(builder, pageRoute, typeMap, null, null, null, null, pageBlock)
                // The three account sub-routes each get their own AccountActions (selectors 0, 1,
                // 2), rendered by RouteContent kinds 13, 12 and 14 respectively.
                val editNameActions = AccountActions(this, 0)
                val editNameContent = RouteContent(13, editNameActions)
                val editNameBlock = ComposableBlock(271622349, editNameContent, true)
                RouteRegistry.register(builder, EditNameRoute::class, typeMap, null, null, null, null, editNameBlock)
                val changePasswordActions = AccountActions(this, 1)
                val changePasswordContent = RouteContent(12, changePasswordActions)
                val changePasswordBlock = ComposableBlock(-1508906429, changePasswordContent, true)
                RouteRegistry.register(builder, ChangePasswordRoute::class, typeMap, null, null, null, null, changePasswordBlock)
                val visibilityActions = AccountActions(this, 2)
                val visibilityContent = RouteContent(14, visibilityActions)
                val visibilityBlock = ComposableBlock(135558849, visibilityContent, true)
                RouteRegistry.register(builder, DefaultVisibilityRoute::class, typeMap, null, null, null, null, visibilityBlock)
            }
            2 -> {
                this.navContext = navContext
                val builder = navContext.builder
                // RouteContent kind 16 captures this contributor and builds the language screen's
                // back action from it.
                val content = RouteContent(16, this)
                val block = ComposableBlock(237209346, content, true)
                RouteRegistry.register(builder, ChangeLanguageRoute::class, EmptyTypeMap.INSTANCE, null, null, null, null, block)
            }
            else -> {
                // This branch is reached for kind 0 and for any value other than 1 or 2, including
                // negative ones.
                this.navContext = navContext
                val builder = navContext.builder
                // RouteContent kind 0 wraps NavScreenContent bound to this contributor.
                val content = RouteContent(0, this)
                val block = ComposableBlock(1801658134, content, true)
                RouteRegistry.register(builder, MySubscriptionsRoute::class, EmptyTypeMap.INSTANCE, null, null, null, null, block)
            }
        }
    }

    /**
     * All three branches return the same builder, so the result does not depend on kind.
     */
    override fun graphBuilder(): GraphBuilder {
        return when (kind) {
            0 -> navContext.builder
            1 -> navContext.builder
            else -> navContext.builder
        }
    }

    /**
     * As with graphBuilder, every branch returns the shared controller.
     */
    override fun controller(): Controller {
        return when (kind) {
            0 -> navContext.controller
            1 -> navContext.controller
            else -> navContext.controller
        }
    }

    /**
     * Returns whatever the shared controller's popBackStack reports, whichever kind this
     * contributor has.
     */
    override fun popBackStack(): Boolean {
        return when (kind) {
            0 -> navContext.controller.popBackStack()
            1 -> navContext.controller.popBackStack()
            else -> navContext.controller.popBackStack()
        }
    }
}
