/*
 * Holds a category's id, order and name, with value equality and hashing over all three fields, so
 * separate instances with equal values are interchangeable as map keys or set members.
 */
package app.templates5

class TemplateCategoryEntity(
    val categoryId: CategoryId,
    val order: Int,
    val categoryName: String,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TemplateCategoryEntity) return false

        if (categoryId != other.categoryId) return false
        if (categoryName != other.categoryName) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier fold of id hash, name hash, then order as a plain Int, with Int
        // overflow wrapping silently; any field added to equals must be folded in here too so
        // equal objects keep equal hashes.
        var result = categoryId.hashCode()
        result = 31 * result + categoryName.hashCode()
        result = 31 * result + order
        return result
    }

    override fun toString(): String {
        return "TemplateCategoryEntity(" +
            "categoryId=$categoryId, " +
            "categoryName=$categoryName, " +
            "order=$order" +
            ")"
    }
}
