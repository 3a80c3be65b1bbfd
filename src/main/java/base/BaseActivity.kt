package base

import org.koin.androidx.scope.ScopeActivity

/**
 * Base of the app's activities: an AppCompat activity that owns a Koin scope, created with the
 * activity and closed when it is destroyed. Subclasses may hand in another scope (MainActivity
 * uses the retained one).
 */
abstract class BaseActivity : ScopeActivity()
