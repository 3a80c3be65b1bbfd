/*
 * Formats one entry as an indented name = value line. Byte arrays print element by element inside
 * square brackets.
 */
package preferences

val PreferencesEntryFormatter: (Map.Entry<PreferenceKey<Any>, Any?>) -> CharSequence = { entry ->
    val value = when (val value = entry.value) {
        is ByteArray -> value.joinToString(prefix = "[", postfix = "]")
        else -> value.toString()
    }
    "  ${entry.key.name} = $value"
}
