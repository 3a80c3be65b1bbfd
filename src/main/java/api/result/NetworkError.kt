/*
 * Result holding an I/O failure; its value is always null.
 */
package api.result

import java.io.IOException

data class NetworkError(override val error: IOException) : Result {
    override val value: Any?
        get() = null
}
