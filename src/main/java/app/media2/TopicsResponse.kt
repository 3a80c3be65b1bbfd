/*
 * Holds topics and encrypted topics, and compares two responses with no regard to list order.
 */
package app.media2

import java.util.Objects

class TopicsResponse(val topics: List<Topic2>, val encryptedTopics: List<Any> = emptyList()) {

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is TopicsResponse -> false
            else -> {
                // Sizes are checked first because the set comparison drops duplicates; even so,
                // [a, a, b] and [a, b, b] pass both checks and count as equal.
                val hasMaxSize = topics.size == other.topics.size
                        && encryptedTopics.size == other.encryptedTopics.size

                if (!hasMaxSize) return false

                val isEqual = topics.toHashSet() == other.topics.toHashSet()

                val isEqualEncryptedTopics = encryptedTopics.toHashSet() == other.encryptedTopics.toHashSet()

                isEqual && isEqualEncryptedTopics
            }
        }
    }

    /**
     * Hashing the same sets keeps equal responses, including reordered ones, at the same hash.
     */
    override fun hashCode(): Int = Objects.hash(topics.toHashSet(), encryptedTopics.toHashSet())

    override fun toString(): String =
        "GetTopicsResponse: Topics=$topics, EncryptedTopics=$encryptedTopics"
}
