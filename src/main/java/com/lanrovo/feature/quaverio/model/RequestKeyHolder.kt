package com.lanrovo.feature.quaverio.model

/**
 * A QuaveRioMode that carries the key its result is sent back under.
 */
interface RequestKeyHolder {
    val requestKey: String
}
