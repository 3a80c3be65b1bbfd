/*
 * Reads float attributes from an XML resource parser and gathers the changing-configuration flags
 * of every TypedArray it reads into config. It also holds a path buffer whose values start as a
 * 64-float array. Equality and hashing cover only the parser and config, not the buffer.
 */
package ui.vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import org.xmlpull.v1.XmlPullParser
import res.XmlAttributes
import app.dispatch8.UserProfileLoader

class SolveZaParser(xmlParser: XmlResourceParser) {
    val xmlParser: XmlPullParser = xmlParser
    var config: Int = 0
    val pathBuffer = UserProfileLoader().apply { values = FloatArray(64) }

    fun getNamedFloat(a: TypedArray, name: String, index: Int, value: Float): Float {
        // The default comes back when the parser lacks the named attribute, but the array's
        // configuration flags are merged either way.
        val result = if (XmlAttributes.hasAttribute(xmlParser, name)) a.getFloat(index, value) else value
        addConfig(a.changingConfigurations)
        return result
    }

    /**
     * Bits are ORed in, so flags only accumulate and never clear; e.g. 1 then 4 leaves config at
     * 5.
     */
    fun addConfig(addNewConfig: Int) { config = config or addNewConfig }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolveZaParser) return false
        if (xmlParser != other.xmlParser) return false
        return config == other.config
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String = "SolveZaParser(xmlParser=$xmlParser, config=$config)"
}
