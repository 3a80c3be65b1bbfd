/*
 * Holds plaintext topic entries and encrypted topic strings, with value equality that does not
 * depend on list order.
 */
package topics

import java.util.Objects

class TopicsResponse(
    val topics: List<TopicEntry>,
    val encryptedTopics: List<String>,
) {
    constructor(topics: List<TopicEntry>) : this(topics, emptyList())

    // Both lists are compared by size and contents, ignoring order.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopicsResponse) return false
        // For example, [a, b] and [b, a] match, while [a] and [a, a] differ because of the size
        // check even though their sets are equal.
        return topics.size == other.topics.size &&
            encryptedTopics.size == other.encryptedTopics.size &&
            HashSet(topics) == HashSet(other.topics) &&
            HashSet(encryptedTopics) == HashSet(other.encryptedTopics)
    }

    /**
     * Hashes the same sets that equals compares, so equal responses get equal hash codes.
     */
    override fun hashCode(): Int = Objects.hash(HashSet(topics), HashSet(encryptedTopics))

    override fun toString(): String = "GetTopicsResponse: Topics=$topics, EncryptedTopics=$encryptedTopics"
}
