/*
 * Adds one settings destination to the owner's graph at construction and forwards graph,
 * controller and back navigation to that owner. kind 1 adds the environment route, and any other
 * kind adds the language route. Each registration hands this object to NavDestinationContent as
 * its payload.
 */
package app.navigation

import com.bumptech.glide.f_2
import com.lanrovo.feature.changeenvironment.navigation.ChangeEnvironmentRoute
import com.lanrovo.feature.changelanguage.navigation.ChangeLanguageRoute
import composelambda.TrackedLambda
import navgraph.RouteController
import navgraph.RouteGraph
import navhost.NavigationHost
import owner.TemplateDetailOwner
import shared.EmptyEntries

/**
 * Settings route entry that wires its owner into the navigation graph.
 */
class SettingsRouteEntry(
  @JvmField val owner: TemplateDetailOwner, @JvmField val kind: Int,
) : NavigationHost {
  init {
    when (kind) {
      1 -> {
        val y = owner.graph
        // Index 18 casts its payload back to SettingsRouteEntry, so this object must be the
        // payload. Index 0 below relies on the same.
        val content = NavDestinationContent(18, this)
        val lambda = TrackedLambda(content, true, -1227824646)
        f_2.o(y, ChangeEnvironmentRoute::class, EmptyEntries.instance, null, null, null, null, lambda)
      }
      else -> {
        val y = owner.graph
        val content = NavDestinationContent(0, this)
        val lambda = TrackedLambda(content, true, 237209346)
        f_2.o(y, ChangeLanguageRoute::class, EmptyEntries.instance, null, null, null, null, lambda)
      }
    }
  }

  /**
   * Both branches return the owner's values, so kind doesn't change any of these three results.
   */
  override fun graph(): RouteGraph {
    when (kind) {
      0 -> {
        return owner.graph
      }
      else -> {
        return owner.graph
      }
    }
  }

  override fun routeController(): RouteController {
    when (kind) {
      0 -> {
        return owner.routeController
      }
      else -> {
        return owner.routeController
      }
    }
  }

  override fun popBackStack(): Boolean {
    when (kind) {
      0 -> {
        return owner.popBackStack()
      }
      else -> {
        return owner.popBackStack()
      }
    }
  }
}
