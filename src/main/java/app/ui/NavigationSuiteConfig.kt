/*
 * Holds a scope value and optional NavigationOptions in two read-only fields.
 */
package app.ui

import navigation.NavigationOptions

class NavigationSuiteConfig(navigationSuiteScope: r1.s_2, options: NavigationOptions?) {
    @JvmField
    val scope: r1.s_2 = navigationSuiteScope

    @JvmField
    val options: NavigationOptions? = options
}
