/*
 * Keeps headers in one flat list where each name is followed by its value. get and removeAll walk
 * that list two slots at a time, and build turns it into a String array for s_2. getTag and
 * getAllTags instead read every element as a registry entry (d_2 or c_2). Because of those casts,
 * an instance filled with name/value pairs cannot serve the registry methods, and the reverse also
 * fails.
 */
package app.render.resource

import app.render.resource.c_2
import ke.d_2
import td.k
import zk0.s_2

class HeadersBuilder(sizeHint: Int) {
    // Holds alternating header names and values, or registry entries, depending on the constructor kind.
    val namesAndValues: ArrayList<Any?> = when (sizeHint) {
        // Hint 1 and any unknown hint use the default capacity.
        1 -> ArrayList()
        // Hint 2 presizes the list for 20 elements, which is ten name/value pairs.
        2 -> ArrayList(20)
        else -> ArrayList()
    }

    fun build(): s_2 {
        @Suppress("UNCHECKED_CAST")
        return s_2(
            (namesAndValues as List<String>).toTypedArray()
        )
    }

    fun add(name: String, value: String) {
        // name passes through q, and value and name through r, before k appends them; addUnchecked
        // skips both of the first two steps.
        d40.d_2.q(name)
        d40.d_2.r(value, name)
        d40.d_2.k(this, name, value)
    }

    fun addLenient(line: String) {
        // The search starts at index 1, so a leading colon is never the separator. For example,
        // ":path:/x" splits into name ":path" and value "/x".
        var index = line.indexOf(':', 1)
        when {
            index == -1 -> {
                // With no later colon, the whole line becomes a value with an empty name, and a
                // single leading colon is dropped. For example, ":abc" is stored as ("", "abc").
                if (line[0] != ':') {
                    addUnchecked("", line)
                } else {
                    val value = line.substring(1)
                    addUnchecked("", value)
                }
            }
            else -> {
                val name2 = line.substring(0, index)
                val data2 = line.substring(index + 1)
                addUnchecked(name2, data2)
            }
        }
    }

    fun addUnchecked(
        name: String,
        value: String
    ) {
        d40.d_2.k(this, name, value)
    }

    operator fun set(name: String, value: String) {
        // Only the name goes through q here; the value is not checked.
        d40.d_2.q(name)
        addUnchecked(name, value)
    }

    operator fun get(name: String): String? {
        // The scan runs backwards, so the last added value wins. For example, with
        // ["A","1","a","2"], get("A") returns "2" because names are compared ignoring case.
        for (i in namesAndValues.size - 2 downTo 0 step 2) {
            if (name.equals(namesAndValues[i] as String, ignoreCase = true)) {
                return namesAndValues[i + 1] as String?
            }
        }
        return null
    }

    fun removeAll(name: String) {
        var index = 0
        while (index < this.namesAndValues.size) {
            if (name.equals(this.namesAndValues.get(index) as String, ignoreCase = true)) {
                this.namesAndValues.removeAt(index)
                this.namesAndValues.removeAt(index)
                // Stepping back by 2 cancels the increment below. This way the pair that shifted
                // into this slot is checked next instead of being skipped.
                index -= 2
            }
            index += 2
        }
    }

    @Synchronized
    fun getTag(type: Class<*>): k? {
        val size = namesAndValues.size
        for (i in 0 until size) {
            val entry = namesAndValues[i] as d_2
            // The first entry whose class a is the same as type, or a supertype of it, wins. Order
            // of insertion therefore decides among overlapping entries.
            if (entry.a.isAssignableFrom(type)) {
                return entry.b
            }
        }
        return null
    }

    @Synchronized
    fun getAllTags(inputType: Class<*>, outputType: Class<*>): ArrayList<Class<*>> {
        val list = ArrayList<Class<*>>()
        // If inputType already fits outputType, only outputType is returned and the entries are
        // not scanned.
        if (outputType.isAssignableFrom(inputType)) {
            list.add(outputType)
            return list
        }
        val entries = this.namesAndValues
        val size = entries.size
        var i = 0
        while (i < size) {
            val item = entries[i]
            i++
            val entry = item as c_2
            // An entry qualifies when it accepts inputType and its b fits outputType; the contains
            // check keeps each class once.
            if (entry.a.isAssignableFrom(inputType) && outputType.isAssignableFrom(entry.b) && !list.contains(entry.b)) {
                list.add(entry.b)
            }
        }
        return list
    }
}
