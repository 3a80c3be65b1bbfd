/*
 * Groups image models under one key and label for display order, and reports the largest
 * reference-image count among them. equals and hashCode use all five values, and the models list
 * is compared element by element in order.
 */
package ai.generation

class AIImageModelGroup(
    val key: String,
    val label: String,
    val order: Int,
    val iconKey: String?,
    val models: List<AIImageModel>,
) {

    /**
     * Zero for an empty group, otherwise the highest referenceImagesCount of any member. Example:
     * counts 1, 4 and 2 give 4.
     */
    val maxReferenceImagesCount: Int get() = models.maxOfOrNull { it.referenceImagesCount } ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AIImageModelGroup) return false

        if (key != other.key) return false
        if (label != other.label) return false
        if (order != other.order) return false
        if (iconKey != other.iconKey) return false
        if (models != other.models) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + label.hashCode()
        result = 31 * result + order.hashCode()
        result = 31 * result + (iconKey?.hashCode() ?: 0)
        result = 31 * result + models.hashCode()
        return result
    }

    override fun toString(): String {
        return "AIImageModelGroup(key=$key, label=$label, order=$order, iconKey=$iconKey, models=$models)"
    }
}
