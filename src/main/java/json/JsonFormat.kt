/*
 * Holds one shared Json instance that parses leniently, ignores unknown keys and pretty-prints.
 */
package json

import kotlinx.serialization.json.Json

object JsonFormat {
    val json = Json {
        isLenient = true
        ignoreUnknownKeys = true
        prettyPrint = true
        coerceInputValues = true
        explicitNulls = false
    }
}
