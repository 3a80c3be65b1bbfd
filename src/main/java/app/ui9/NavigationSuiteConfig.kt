/*
 * Holds an ItemHolder as scope and an optional Navigator, labelConfig.
 */
package app.ui9

import navigation.Navigator
import app.text.ItemHolder

class NavigationSuiteConfig(
    navigationSuiteScope: ItemHolder,
    val labelConfig: Navigator?
) {
    val scope = navigationSuiteScope
}
