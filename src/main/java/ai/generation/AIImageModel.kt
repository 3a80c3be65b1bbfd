/*
 * Describes one selectable image-generation model and works out how many credits a generation
 * costs at a chosen resolution. Resolution strings are ranked by their leading number.
 * defaultResolution, sortedResolutions and findOption use that ranking when the caller gives no
 * resolution, or gives one that no option matches. costFor returns zero for resolutions listed in
 * unlimitedResolutions and otherwise charges the matched option's credit or the flat cost, while
 * estimateCost scales that credit by the fast-track multiplier. equals and hashCode cover every
 * constructor value.
 */
package ai.generation

import com.lanrovo.core.model.obmelio.AIModelCodeValue
import kotlin.math.ceil

class AIImageModel(
    override val id: Int,
    val code: AIModelCodeValue,
    override val name: String,
    val order: Int?,
    val possibleAspectRatios: List<String>?,
    val isUserEligible: Boolean,

    val isDefault: Boolean,

    val cost: Int,
    val referenceImagesCount: Int,
    val supportsSizing: Boolean?,
    val resolutions: List<String>,
    val options: List<AIImageModelOption>,
    val fastTrackConfig: FastTrackConfig?,
    val perUserConcurrency: Int?,
    val defaultResolutionValue: String?,
    val unlimitedResolutions: Set<String>?,
) : NamedItem {
    /**
     * Enabled state is taken straight from user eligibility.
     */
    override val isEnabled: Boolean
        get() {
            return isUserEligible
        }
    override val isSelected: Boolean
        get() = isDefault

    /**
     * Returns credits for a resolution, falling back to defaultResolution() when none is given, so
     * that a null argument can still hit an unlimited resolution. Example: with
     * unlimitedResolutions {"1K"} and a null argument whose default is "1K", the result is 0.
     */
    fun costFor(resolution: String?): Int {
        val res = resolution ?: defaultResolution()
        if (res != null && supportsResolution(res)) return 0
        // A zero flat cost with no unlimited set makes every resolution free, even when an option
        // carries a credit.
        if (cost == 0 && unlimitedResolutions == null) return 0
        // The option lookup gets the raw argument rather than res, so a null argument goes through
        // findOption's fallbacks instead of matching the default resolution.
        return findOption(resolution)?.credit ?: cost
    }

    /**
     * With fast track and a configured multiplier, the cost is the multiplier times the option
     * credit, rounded up. Example: multiplier 1.5 and credit 3 give ceil(4.5) = 5. The unlimited
     * and zero-cost shortcuts of costFor do not apply on this path.
     */
    fun estimateCost(resolution: String?, isFastTrack: Boolean): Int {
        val multiplier = fastTrackConfig?.multiplier
        if (isFastTrack && multiplier != null) {
            // The flat cost is used only when findOption finds nothing, which happens only when
            // options is empty.
            val optionCredit = findOption(resolution)?.credit?.toDouble() ?: cost.toDouble()
            return ceil(multiplier * optionCredit).toInt()
        }
        return costFor(resolution)
    }

    /**
     * Tries an exact resolution match first, then the option for the lowest entry of
     * sortedResolutions(), then the first option. The middle step ranks the resolutions list, not
     * the options, so it matches only if that lowest entry also has an option. Returns null only
     * when options is empty.
     */
    fun findOption(resolution: String?): AIImageModelOption? =
        options.find { it.resolution == resolution }
            ?: sortedResolutions().firstOrNull()?.let { min -> options.find { it.resolution == min } }
            ?: options.firstOrNull()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AIImageModel) return false

        if (id != other.id) return false
        if (code != other.code) return false
        if (name != other.name) return false
        if (order != other.order) return false
        if (possibleAspectRatios != other.possibleAspectRatios) return false
        if (isUserEligible != other.isUserEligible) return false
        if (isDefault != other.isDefault) return false
        if (cost != other.cost) return false
        if (referenceImagesCount != other.referenceImagesCount) return false
        if (supportsSizing != other.supportsSizing) return false
        if (resolutions != other.resolutions) return false
        if (options != other.options) return false
        if (fastTrackConfig != other.fastTrackConfig) return false
        if (perUserConcurrency != other.perUserConcurrency) return false
        if (defaultResolutionValue != other.defaultResolutionValue) return false
        if (unlimitedResolutions != other.unlimitedResolutions) return false

        return true
    }

    /**
     * Candidates are the options' resolutions, or the resolutions list when there are no options,
     * ordered by leading number. Example: options "4K" and "2K" with no defaultResolutionValue
     * sort to ["2K", "4K"], "1K" is missing, so the result is "2K". The result is null only when
     * both lists are empty.
     */
    fun defaultResolution(): String? {
        val sorted = options.map { it.resolution }.ifEmpty { resolutions }
            .sortedBy { it.takeWhile(Char::isDigit).toIntOrNull() }
        // The configured default wins if it is a candidate, then "1K", and a configured value that
        // is not a candidate is ignored.
        return listOfNotNull(defaultResolutionValue, "1K")
            .find { it in sorted }
            ?: sorted.firstOrNull()
    }

    /**
     * Sorts by the digits before the first non-digit, so "720p" ranks as 720 and "2K" as 2, and
     * units are not compared. Strings without a leading digit get a null key and sort first. Ties
     * keep their input order.
     */
    fun sortedResolutions(): List<String> =
        resolutions.sortedBy { it.takeWhile(Char::isDigit).toIntOrNull() }

    /**
     * False when unlimitedResolutions is null, so a model without that set never gives a free
     * resolution through this check.
     */
    fun supportsResolution(resolution: String): Boolean =
        unlimitedResolutions?.contains(resolution) == true

    /**
     * Null fields add 0, and the fields match those compared in equals, so equal models share a
     * hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (order?.hashCode() ?: 0)
        result = 31 * result + (possibleAspectRatios?.hashCode() ?: 0)
        result = 31 * result + isUserEligible.hashCode()
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + cost.hashCode()
        result = 31 * result + referenceImagesCount.hashCode()
        result = 31 * result + (supportsSizing?.hashCode() ?: 0)
        result = 31 * result + resolutions.hashCode()
        result = 31 * result + options.hashCode()
        result = 31 * result + (fastTrackConfig?.hashCode() ?: 0)
        result = 31 * result + (perUserConcurrency?.hashCode() ?: 0)
        result = 31 * result + (defaultResolutionValue?.hashCode() ?: 0)
        result = 31 * result + (unlimitedResolutions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AIImageModel(id=$id, code=$code, name=$name, order=$order, " +
                "possibleAspectRatios=$possibleAspectRatios, isUserEligible=$isUserEligible, " +
                "isDefault=$isDefault, cost=$cost, referenceImagesCount=$referenceImagesCount, " +
                "supportsSizing=$supportsSizing, resolutions=$resolutions, options=$options, " +
                "fastTrackConfig=$fastTrackConfig, perUserConcurrency=$perUserConcurrency, " +
                "defaultResolutionValue=$defaultResolutionValue, unlimitedResolutions=$unlimitedResolutions)"
    }
}
