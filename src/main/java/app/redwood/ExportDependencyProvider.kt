/*
 * Serves as a factory lambda keyed by kind: 0 resolves RedwoodNavigation and 1 resolves
 * MainNavigation from the fragment's Koin scope, and any other value returns the fragment itself.
 */
package app.redwood

import app.navigation.api.MainNavigation
import app.navigation.api.RedwoodNavigation
import com.lanrovo.lanrovo.RedwoodExportFragment
import org.koin.android.ext.android.getKoinScope

/** Provides dependencies for the redwood export fragment. */
class ExportDependencyProvider(private val kind: Int, private val fragment: RedwoodExportFragment) : () -> Any {

	override fun invoke(): Any = when (kind) {
		0 -> fragment.getKoinScope().get<RedwoodNavigation>(RedwoodNavigation::class, null, null)
		1 -> fragment.getKoinScope().get<MainNavigation>(MainNavigation::class, null, null)
		else -> fragment
	}

}
