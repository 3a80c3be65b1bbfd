/*
 * Pairs an id and a zb.o_2 value with tags, exposing the given LinkedHashSet as a Set without
 * copying it, so its insertion order is kept.
 */
package app.util3

import java.util.LinkedHashSet
import java.util.UUID

class WorkSpecWithTags(
    val id: UUID,
    val workSpec: zb.o_2,
    tags: LinkedHashSet<String>
) {
    val tags: Set<String> = tags
}
