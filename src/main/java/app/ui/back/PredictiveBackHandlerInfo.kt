/*
 * Has the same fields as BackHandlerInfo but is a separate type, so an instance never equals a
 * BackHandlerInfo.
 */
package app.ui.back

import app.handler.HandlerInfo

data class PredictiveBackHandlerInfo(
    val owner: Any,
    val compositeKey: Long,
) : HandlerInfo()
