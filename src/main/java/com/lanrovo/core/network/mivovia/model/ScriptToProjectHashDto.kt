package com.lanrovo.core.network.mivovia.model

import kotlinx.serialization.Serializable

/**
 * Decodes an object whose single key is mivoViaHash, not a bare string.
 */
@Serializable
data class ScriptToProjectHashDto(val mivoViaHash: String)
