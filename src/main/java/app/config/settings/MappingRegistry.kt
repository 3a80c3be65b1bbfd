/*
 * Collects item cards under string keys built from each card's definition and records which scope
 * keys have been configured. A configure call runs its builder block against this registry before
 * adding the key. Equality rests only on an id generated for each instance.
 */
package app.config.settings

import app.config.dsl.ScopeBuilder
import app.config.key.ScopeKey
import classname.cache.ClassNameCache
import app.media.ui.ItemCard
import app.util.generateId
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class MappingRegistry {

    val instanceKey: String = generateId()

    val entries = LinkedHashSet<Any>()

    val mappings = LinkedHashSet<ScopeKey>()

    /**
     * The map keeps insertion order, and a second card under the same key replaces the first.
     */
    val handlers = LinkedHashMap<String, ItemCard>()

    val items = ArrayList<Any>()

    fun putMapping(
        mapping: String,
        itemCard: ItemCard,
    ) {
        handlers[mapping] = itemCard
    }

    fun register(itemCard: ItemCard) {
        itemCard.definition.apply {
            // The key joins the cached type name, the value's value (empty when null) and
            // secondary with colons, so type name Foo, a null value and secondary S give Foo::S.
            putMapping(
                mapping = "${ClassNameCache.nameOf(type)}:${value?.value.orEmpty()}:$secondary",
                itemCard = itemCard,
            )
        }
    }

    fun configure(scopeKey: ScopeKey, block: ScopeBuilder.() -> Unit) {
        block(ScopeBuilder(scopeKey, this))
        // The key is added only after block returns, so a block that throws leaves mappings
        // unchanged.
        mappings += scopeKey
    }

    /**
     * Two registries are equal only when their instance keys match, which is why hashCode uses
     * that key as well.
     */
    override fun equals(other: Any?) = when {
        this === other -> true
        other !is MappingRegistry -> false
        else -> instanceKey == other.instanceKey
    }

    override fun hashCode() = instanceKey.hashCode()
}
