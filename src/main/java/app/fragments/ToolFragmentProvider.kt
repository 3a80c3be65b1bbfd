package app.fragments

import app.di.ComponentScopes
import app.timeline.TimelineManager
import com.lanrovo.redwood.toolbox.ToolContainerFragment

/**
 * Supplies the fragment's host for kind 0, otherwise the [TimelineManager]
 * of the "redwoodScope" scope, or null when that scope does not exist.
 */
class ToolFragmentProvider(private val fragment: ToolContainerFragment, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.requireHost()
        else -> {
            // Any kind other than 0 takes this path. A missing scope gives null instead of
            // failing.
            val scope = ComponentScopes.containerOf(fragment).scopeOrNull("redwoodScope")
            if (scope != null) scope.resolve(TimelineManager::class, null, null) as TimelineManager? else null
        }
    }
}
