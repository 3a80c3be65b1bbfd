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
                val frameSupport = capabilities.firstAndLastFrameSupport
                if (frameSupport != null && frameSupport.meetsCondition(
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
                var multipleReferences: MultipleReferenceMedias? = capabilities.multipleReferenceMedias
                if (multipleReferences != null) {
                    // An unsupported or missing multiple-reference entry, or a null
                    // imagesMaxCount, falls through to 1.
                    if (!multipleReferences.isSupported) {
                        multipleReferences = null
                    }
                    if (multipleReferences != null) {
                        val imagesMaxCount = multipleReferences.imagesMaxCount
                        if (imagesMaxCount != null) {
                            return imagesMaxCount
                        }
                    }
                }
            }
        }
        return 1
    }
}
