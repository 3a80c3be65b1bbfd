/*
 * Wraps an XmlResourceParser and reads float attributes from a TypedArray only when the parser
 * holds the named attribute. On every read it ORs the array's changing-configuration flags into
 * config. It also keeps a ProxyAdapter whose target is a 64-float buffer set at construction.
 * Equality, hashing and toString use only the parser and config.
 */
package solveza

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import app.core.bridge.ProxyAdapter
import app.ui.tasks.TaskUtils
import org.xmlpull.v1.XmlPullParser

class SolveZaParser constructor(
    xmlParser: XmlResourceParser,
) {
    /**
     * Exposed through the wider XmlPullParser type, which is what TaskUtils.hasAttribute receives.
     */
    @JvmField
    val xmlParser: XmlPullParser = xmlParser

    /**
     * A bitmask that starts at 0 and only gains bits, because addConfigChanges ORs into it.
     */
    @JvmField
    var config = 0

    @JvmField
    val pathBuffer = ProxyAdapter(3)

    init {
        pathBuffer.target = FloatArray(64)
    }

    /**
     * Reads the float at [index] from the TypedArray when the parser has the named attribute.
     * Otherwise returns the default value.
     */
    fun getNamedFloat(
        array: TypedArray,
        name: String,
        index: Int,
        default: Float
    ): Float {
            val value = if (
            TaskUtils.hasAttribute(
            xmlParser,
            name
            )
            ) {
                array.getFloat(index, default)
            } else {
                default
            }
        // Flags are merged even when the default is returned, so every call records the array's
        // configurations.
        addConfigChanges(array.changingConfigurations)
        return value
    }

    /**
     * Add any configuration changed flags onto an existing change flag property.
     */
    fun addConfigChanges(changes: Int) {
        // Example: config 0x1 and changes 0x4 give 0x5. Adding bits that are already set leaves
        // config unchanged.
        this.config = this.config.toInt() or changes.toInt()
    }

    /**
     * pathBuffer is not compared, so two parsers with different buffers can still be equal.
     */
    override fun equals(that: Any?): Boolean {
        if (this === that) return true
        if (that !is SolveZaParser) return false
        if (xmlParser != that.xmlParser) return false
        if (config != that.config) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines as parserHash * 31 + config, the same fields equals compares.
        return xmlParser.hashCode().toInt() * 31 + config.hashCode()
    }

    override fun toString(): String {
        return "SolveZaParser(xmlParser=$xmlParser, config=$config)"
    }
}
