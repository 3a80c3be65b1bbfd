/*
 * Percent-encodes and percent-decodes a slice of a string given by start and end indexes. Both
 * directions first scan for a character that needs work and, if none turns up, return the slice as
 * a substring. Otherwise they build the output through an h_2, going code point by code point, and
 * return builder.o1(). encode forwards to encodeURLQueryComponent, which also relies on
 * isPercentEncoded to decide whether a '%' may stay.
 */
package urlcodec

import al0.c_2
import sl0.h_2

/**
 * Percent-encoding and percent-decoding of URL components.
 */
object UrlCodec {

    /**
     * Upper-case digits, so an escaped byte comes out as %2F rather than %2f.
     */
    val HEX_DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7',
        '8', '9', 'A', 'B', 'C', 'D', 'E', 'F',
    )

    /**
     * Takes the same parameters and defaults as encodeURLQueryComponent, which does all the work.
     */
    fun encode(
        str: String,
        startIndex: Int = 0,
        endIndex: Int = str.length,
        encodeSet: String,
        alreadyEncoded: Boolean = false,
        strictPercentEncoding: Boolean = false,
        plusIsSpace: Boolean = false,
        unicodeAllowed: Boolean = false,
    ): String = encodeURLQueryComponent(
        str,
        startIndex,
        endIndex,
        encodeSet,
        alreadyEncoded,
        strictPercentEncoding,
        plusIsSpace,
        unicodeAllowed,
    )

    fun encodeURLQueryComponent(
        str: String,
        startIndex: Int = 0,
        endIndex: Int = str.length,
        encodeSet: String,
        alreadyEncoded: Boolean = false,
        strictPercentEncoding: Boolean = false,
        plusIsSpace: Boolean = false,
        unicodeAllowed: Boolean = false,
    ): String {
        var index = startIndex
        while (index < endIndex) {
            val codePoint = str.codePointAt(index)
            // Control characters, DEL, non-ASCII without unicodeAllowed, members of encodeSet, a
            // '%' not allowed through and '+' under plusIsSpace each start encoding; this mirrors
            // the second loop's rule, so untouched input needs no builder.
            if (codePoint < 0x20 || codePoint == 0x7f || (codePoint >= 0x80 && !unicodeAllowed) ||
                codePoint.toChar() in encodeSet ||
                (codePoint == '%'.code &&
                    (!alreadyEncoded || (strictPercentEncoding && !isPercentEncoded(index, endIndex, str)))) ||
                (codePoint == '+'.code && plusIsSpace)
            ) {
                // Something needs encoding: copy the clean prefix and encode the rest.
                val builder = h_2()
                builder.z1(startIndex, index, str)
                var utf8Buffer: h_2? = null
                while (index < endIndex) {
                    val current = str.codePointAt(index)
                    // Tabs, line feeds, form feeds and carriage returns are dropped from already encoded input.
                    if (!alreadyEncoded ||
                        (current != '\t'.code && current != '\n'.code && current != 0x0c && current != '\r'.code)
                    ) {
                        // The form encode set is recognised by identity.
                        if (current == ' '.code && encodeSet === " !\"#\$&'()+,/:;<=>?@[\\]^`{|}~") {
                            // Only this exact form-set instance turns a space into '+'; a string
                            // with the same characters built at runtime is a different object, so
                            // its spaces take the escaping path.
                            builder.A1("+")
                        } else if (current == '+'.code && plusIsSpace) {
                            // In already encoded input a '+' is kept, and otherwise it is escaped
                            // so it cannot later be read as a space.
                            builder.A1(if (alreadyEncoded) "+" else "%2B")
                        } else if (current >= 0x20 && current != 0x7f && (current < 0x80 || unicodeAllowed) &&
                            current.toChar() !in encodeSet &&
                            (current != '%'.code ||
                                (alreadyEncoded && (!strictPercentEncoding || isPercentEncoded(index, endIndex, str))))
                        ) {
                            builder.B1(current)
                        } else {
                            // The byte buffer is created on first use and reused for every escaped
                            // code point.
                            val buffer = utf8Buffer ?: h_2().also { utf8Buffer = it }
                            buffer.B1(current)
                            while (!buffer.H()) {
                                val byte = buffer.readByte().toInt()
                                builder.u1('%'.code)
                                // Each byte read becomes '%' and two HEX_DIGITS entries: a byte of
                                // -61 masks to 0xC3, giving index 12 and then 3, so %C3.
                                builder.u1(HEX_DIGITS[(byte and 0xff) shr 4 and 0xf].code)
                                builder.u1(HEX_DIGITS[byte and 0xf].code)
                            }
                        }
                    }
                    // Stepping by charCount keeps a surrogate pair together, so a supplementary
                    // code point is handled once.
                    index += Character.charCount(current)
                }
                return builder.o1()
            }
            index += Character.charCount(codePoint)
        }
        return str.substring(startIndex, endIndex)
    }

    /**
     * Whether a '%' followed by two hex digits starts at [index], before [endIndex].
     */
    fun isPercentEncoded(index: Int, endIndex: Int, str: String): Boolean {
        val last = index + 2
        // The index + 2 < endIndex check keeps both digit reads inside the slice, so a '%' one or
        // two characters before the end yields false.
        return last < endIndex && str[index] == '%' && c_2.n(str[index + 1]) != -1 && c_2.n(str[last]) != -1
    }

    /**
     * A '%' near the end of the slice, or one whose next two characters c_2.n rejects, stays
     * literal instead of being decoded.
     */
    fun decode(
        str: String,
        startIndex: Int = 0,
        endIndex: Int = str.length,
        plusIsSpace: Boolean = false,
    ): String {
        var index = startIndex
        while (index < endIndex) {
            val ch = str[index]
            if (ch == '%' || (ch == '+' && plusIsSpace)) {
                val builder = h_2()
                builder.z1(startIndex, index, str)
                while (index < endIndex) {
                    val codePoint = str.codePointAt(index)
                    if (codePoint == '%'.code && index + 2 < endIndex) {
                        val first = c_2.n(str[index + 1])
                        val second = c_2.n(str[index + 2])
                        if (first != -1 && second != -1) {
                            // The two looked-up values combine as first * 16 + second, so 4 and 1
                            // give 65, and the index then moves past all three characters.
                            builder.u1((first shl 4) + second)
                            index += 2 + Character.charCount(codePoint)
                            continue
                        }
                    } else if (codePoint == '+'.code && plusIsSpace) {
                        builder.u1(' '.code)
                        index++
                        continue
                    }
                    // Anything else, including a '%' that did not qualify, goes through builder.B1
                    // like any other code point.
                    builder.B1(codePoint)
                    index += Character.charCount(codePoint)
                }
                return builder.o1()
            }
            // The scan steps one char at a time, since it only looks for the ASCII '%' and '+'.
            index++
        }
        return str.substring(startIndex, endIndex)
    }
}
