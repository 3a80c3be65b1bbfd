/*
 * Static helpers that let one map hold several values per key. A key with one value stores it
 * directly, and a second put swaps it for an h0_2 holding both. The removal helpers shrink that
 * container, storing a lone remaining value back directly or dropping the key when none remain.
 * flattenValues walks the map's slot metadata to gather every value.
 */
package collection.core

import v.h0_2
import v.l0_2
import v.r0_2
import java.util.NoSuchElementException

@JvmInline
value class MultiValueMap(val map: l0_2) {

    companion object {
        @JvmStatic
        fun putValue(map: l0_2, key: Any, value: Any) {
            var value = value
            // A negative index means the key is absent; its inverse is the slot where the new key
            // and value are written.
            val index = map.f(key)
            val current = if (index < 0) null else map.c[index]

            if (current != null) {
                if (current is h0_2) {
                    current.a(value)
                    value = current
                } else {
                    val list = h0_2(2)
                    list.a(current)
                    list.a(value)
                    value = list
                }
            }

            if (index < 0) {
                val at = index.inv()
                map.b[at] = key
                map.c[at] = value
            } else {
                map.c[index] = value
            }
        }

        @JvmStatic
        fun removeLastValue(map: l0_2, key: u1.r0_2): Any? {
            val current = map.g(key) ?: return null

            return if (current is h0_2) {
                val lastIndex = current.b - 1
                if (current.h()) {
                    throw NoSuchElementException("List is empty.")
                }
                val removed = current.f(lastIndex)
                current.k(lastIndex)

                if (current.h()) map.k(key)
                // Putting a single survivor back in direct form keeps the shape that putValue
                // expects for a one-valued key.
                if (current.b == 1) map.m(key, current.e())

                removed
            } else {
                map.k(key)
                current
            }
        }

        @JvmStatic
        fun removeValueIf(map: l0_2, key: u1.r0_2, predicate: (Any?) -> Boolean) {
            val pair = map.g(key) ?: return

            if (pair is h0_2) {
                val size = pair.b
                val content = pair.a
                var shrink = 0
                // Compacts in place by copying each element down by the count removed so far and
                // then testing it; e.g. [a,x,b] with x rejected ends as [a,b,null] with shrink 1.
                for (index in 0 until size) {
                    content[index - shrink] = content[index]
                    if (predicate(content[index])) shrink++
                }
                content.fill(null, size - shrink, size)
                pair.b -= shrink
                if (pair.h()) map.k(key)
                if (pair.b == 1) map.m(key, pair.e())
            } else {
                if (predicate(pair)) {
                    map.k(key)
                }
            }
        }

        @JvmStatic
        fun flattenValues(map: l0_2): h0_2 {
            if (map.i()) return r0_2.b

            val allObjectLists = h0_2()
            val values = map.c
            val metadata = map.a
            val lastGroup = metadata.size - 2
            for (i in 0..lastGroup) {
                var slot = metadata[i]
                // A metadata byte with its high bit set and low bit clear fails this mask, so a
                // group is scanned only if at least one of its eight bytes does not match that
                // pattern.
                if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // This gives 8 for each group before lastGroup and 7 for lastGroup itself,
                    // since (0).inv() is -1 and its sign bit shifts down to 1.
                    val validSlots = 8 - (i - lastGroup).inv().ushr(31)

                    for (j in 0 until validSlots) {
                        if ((slot and 0xFFL) < 128L) {
                            val value = values[(i shl 3) + j]
                            if (value is h0_2) {
                                allObjectLists.c(value)
                            } else {
                                allObjectLists.a(value)
                            }
                        }
                        slot = slot shr 8
                    }

                    // Only the last group can hold fewer than 8 slots, so stop here
                    if (validSlots != 8) return allObjectLists
                }
            }
            return allObjectLists
        }

    }
}
