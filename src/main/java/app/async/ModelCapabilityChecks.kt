package app.async

import ai.generation.MivoViaModel
import ai.generation.MultipleReferenceMedias
import ai.generation.QuaveRioOptions
import ai.generation.QuaveRioQuality

/**
 * What a video model's capabilities allow, as the image-to-video generator's state asks (moved
 * whole out of the merged ComposeUtils2, which stays out of the build).
 */
object ModelCapabilityChecks {
    fun matchesFilter(
        model: MivoViaModel?,
        quality: QuaveRioQuality?,
        options: QuaveRioOptions?
    ): Boolean {
        // The result is true only when model, capabilities and firstAndLastFrameSupport are all
        // present and meetsCondition accepts them. A null quality or options passes null through.
        if (model != null) {
            val capabilities = model.capabilities
            if (capabilities != null) {
                val f = capabilities.firstAndLastFrameSupport
                if (f != null && f.meetsCondition(
                        quality?.quality,
                        options?.duration
                    )
                ) {
                    return true
                }
            }
        }
        return false
    }

    // Max reference images when multiple references are supported, else 1.
    fun getResolvedValue(model: MivoViaModel?): Int {
        if (model != null) {
            val capabilities = model.capabilities
            if (capabilities != null) {
                var e1: MultipleReferenceMedias? = capabilities.multipleReferenceMedias
                if (e1 != null) {
                    // An unsupported or missing multiple-reference entry, or a null
                    // imagesMaxCount, falls through to 1.
                    if (!e1.isSupported) {
                        e1 = null
                    }
                    if (e1 != null) {
                        val b2 = e1.imagesMaxCount
                        if (b2 != null) {
                            return b2
                        }
                    }
                }
            }
        }
        return 1
    }
}
