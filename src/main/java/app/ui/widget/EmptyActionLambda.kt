/*
 * A shared no-op callback, passed where an action is required but nothing should happen.
 */
package app.ui.widget

import app.functions.ActionCallback

object EmptyActionLambda : ActionCallback {
    override fun invoke() {
    }
}
