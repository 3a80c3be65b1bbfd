/*
 * Pairs an owner with a composite key as a HandlerInfo that compares by value.
 */
package app.ui.back

import app.handler.HandlerInfo

data class BackHandlerInfo(
    val owner: Any,
    val compositeKey: Long,
) : HandlerInfo()
