/*
 * Describes the final editor state that the load action emits, bundling the chosen preview step,
 * account flags and the project itself. Equality, hashing and string output are written by hand
 * over all ten properties, matching what a data class would generate. Because of this, two
 * emissions carrying equal values compare equal and hash alike, so code comparing states by
 * equality treats them as the same state.
 */
package app.editor.state

import com.google.android.gms.internal.measurement.a4_2
import com.lanrovo.videoeditor.data.models.projectdatamodel.ProjectData
import com.lanrovo.videoeditor.data.models.watermark.Watermark

class Loaded(
    val shouldLogin: Boolean,
    val previewState: a4_2,
    val hasPreviewWithoutWatermark: Boolean,
    val hasCustomWatermark: Boolean,
    val watermark: Watermark?,
    val watermarkBackThumb: String,
    val hasSubscription: Boolean,
    val projectData: ProjectData,
    val creditCount: Int,
    val hasVideoUnlimited: Boolean
) : StateBase() {
    /**
     * Compares fields in declaration order and returns false at the first mismatch; previewState,
     * watermark and projectData rely on their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Loaded) return false
        if (shouldLogin != other.shouldLogin) return false
        if (previewState != other.previewState) return false
        if (hasPreviewWithoutWatermark != other.hasPreviewWithoutWatermark) return false
        if (hasCustomWatermark != other.hasCustomWatermark) return false
        if (watermark != other.watermark) return false
        if (watermarkBackThumb != other.watermarkBackThumb) return false
        if (hasSubscription != other.hasSubscription) return false
        if (projectData != other.projectData) return false
        if (creditCount != other.creditCount) return false
        if (hasVideoUnlimited != other.hasVideoUnlimited) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running result by 31 and adds the next field's hash, so
        // reordering properties changes every hash value.
        var result = shouldLogin.hashCode()
        result = 31 * result + previewState.hashCode()
        result = 31 * result + hasPreviewWithoutWatermark.hashCode()
        result = 31 * result + hasCustomWatermark.hashCode()
        // A null watermark contributes 0, which keeps it consistent with equals treating two nulls
        // as equal.
        result = 31 * result + (watermark?.hashCode() ?: 0)
        result = 31 * result + watermarkBackThumb.hashCode()
        result = 31 * result + hasSubscription.hashCode()
        result = 31 * result + projectData.hashCode()
        result = 31 * result + creditCount.hashCode()
        result = 31 * result + hasVideoUnlimited.hashCode()
        return result
    }

    /**
     * Prints previewState and projectData through their own toString, so the output's length
     * depends on theirs.
     */
    override fun toString(): String =
        "Loaded(shouldLogin=$shouldLogin, previewState=$previewState, " +
            "hasPreviewWithoutWatermark=$hasPreviewWithoutWatermark, hasCustomWatermark=$hasCustomWatermark, " +
            "watermark=$watermark, watermarkBackThumb=$watermarkBackThumb, hasSubscription=$hasSubscription, " +
            "projectData=$projectData, creditCount=$creditCount, hasVideoUnlimited=$hasVideoUnlimited)"

}
