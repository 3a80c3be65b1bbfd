package com.lanrovo.core.network.lipsyncvideo.model

import kotlinx.serialization.Serializable

@Serializable
data class ZenreVelGenerateVideoResponseDto(
    val mivoViaGenerationHash: String? = null,
    val genMivoViaHash: String? = null,
){
    /**
     * Prefers mivoViaGenerationHash; null only when both hashes are absent or null.
     */
    val hash: String? get() = mivoViaGenerationHash ?: genMivoViaHash
}
