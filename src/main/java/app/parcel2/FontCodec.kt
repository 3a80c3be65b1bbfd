/*
 * Groups several helpers in one singleton. It builds typefaces from a family, weight and italic
 * flag, and creates a framework SQLite open helper from a configuration. As a reducer it passes
 * history-details events to the action's own `reduce`. It also converts text to bytes: it decodes
 * Base64 (accepting both the standard and URL-safe alphabets) and hex, encodes UTF-8, and wraps
 * byte arrays. A path helper reports whether a path does not end in ".class".
 */
package app.parcel2

import app.analytics.ScreenStateReceiver
import android.content.Context
import android.graphics.Typeface
import arrays.ArrayFactory
import bytes.Bytes
import bytes.HttpRequest
import bytes.checkOffsetAndCount
import bytesinternal.FileSystems
import bytesinternal.HexCodec
import bytesinternal.PathUtils
import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.y6_2
import app.database3.SqlOpenHelper
import app.database3.SqlOpenHelperFactory
import app.dispatch2.CommandHandler
import app.dispatch2.MviEffect
import app.dispatch2.MviEvent
import app.dispatch2.UiState
import flags.FlagSupplier
import font.FontFamily
import font.Position
import font.TypefaceLoader
import history.HistoryAction
import history.HistoryDetailsState
import sqlcallback.OpenHelperCallback
import sqlite.FrameworkSqlOpenHelper
import strings.CharsetHolder
import app.lambdas.StringRegionUtils

object FontCodec : SoundsScreenState,
    SqlOpenHelperFactory,
    CommandHandler,
    TypefaceLoader,
    FlagSupplier
{
    // The result of the first call is discarded. A value that is not a `Long` throws
    // `ClassCastException`.
    override fun getFlagValue(): Any {
        y6_2.r.get()
        return a7_2.a.b() as Long
    }

    // Passes a null family, so style 0 with `Position.NORMAL` yields `Typeface.DEFAULT`.
    override fun loadDefaultTypeface(
        style: Int,
        r: Position
    ) = FontCodec.createTypeface(
        familyName = null,
        r = r,
        style = style
    )

    override fun loadTypefaceByName(
        t: FontFamily,
        r: Position,
        style: Int
    ) = FontCodec.createTypeface(
        familyName = t.familyName,
        r = r,
        style = style
    )

    // Each configuration member is cast, so a wrong runtime type throws `ClassCastException` here
    // rather than later.
    override fun create(configuration: ScreenStateReceiver): SqlOpenHelper = FrameworkSqlOpenHelper(
        configuration.context as Context,
        configuration.receiver as String,
        configuration.callback as OpenHelperCallback,
        configuration.useNoBackupDirectory,
        configuration.allowDataLossOnRecovery
    )

    // Always returns true.
    override fun get(): Any = true
    // Returns the history state unchanged after checking its type.
    override fun handle(c: UiState): Any {
        return c as HistoryDetailsState
    }

    override fun handleWith(
        c: UiState,
        b: MviEvent
    ): Pair<UiState, MviEffect?> {
        // The action performs the whole reduction and returns the state and effect pair.
        return (b as HistoryAction).reduce(c as HistoryDetailsState)
    }


    @JvmStatic
    @JvmName("-isNotClassFile")
    fun HttpRequest.isNotClassFile(): Boolean {
        // Keeps only the text after the first slash, or after the first backslash if there is no
        // slash. For example, "a/b/C.CLASS" leaves "b/C.CLASS", which still ends with ".class"
        // ignoring case, so the result is false. A two-byte path with a root becomes empty.
        val slash = FileSystems.FILE_SYSTEM
        var fullPath = path
        var realPath = fullPath.indexOf(PathUtils.SLASH)

        if (realPath == -1) {
            realPath = path.indexOf(PathUtils.BACKSLASH)
        }

        fullPath = if (realPath != -1) {
            fullPath.substring(realPath + 1)
        } else if (root != null && fullPath.size() == 2) {
            Bytes.EMPTY
        } else {
            fullPath
        }

        return !StringRegionUtils.endsWith(fullPath.utf8(), ".class", true)
    }

    @JvmStatic
    fun createTypeface(
        familyName: String?,
        r: Position,
        style: Int
    ): Typeface {

        // The shared default is returned only for style 0, `NORMAL` position and no family.
        // Otherwise the family's base typeface gets the position's weight. Only style 1 counts as
        // italic, so style 2 comes out upright.
        if (style == 0
            && r == Position.NORMAL
            && (familyName == null || familyName.length == 0)) {
            return Typeface.DEFAULT
        } else {
            val f = if(familyName == null) {
                Typeface.DEFAULT
            } else {
                Typeface.create(familyName, Typeface.NORMAL)
            }

            val isItalic = style == 1
            return Typeface.create(f, r.weight, isItalic)
        }
    }

    @JvmStatic
    fun String.decodeBase64(): Bytes? {
        // `limit` is the index just past the last character that is neither padding nor
        // whitespace. For an empty or all-padding string, `indexOfLast` gives -1, `limit` is 0,
        // and the result is empty `Bytes`.
        val limit = indexOfLast {
            it != '=' &&
            it != '\n' &&
            it != '\r' &&
            it != ' ' &&
            it != '\t'
        } + 1

        // Every four characters give at most three bytes, so `limit` × 6 / 8 is an upper bound;
        // for "TWFu", 4 × 6 / 8 = 3. The multiplication is done in `Long` so it cannot overflow
        // `Int`. Whitespace inside the range makes the array too large, and the excess is trimmed
        // at the end.
        val out = ByteArray((limit * 6L / 8L).toInt())
        var outCount = 0
        var inCount = 0

        var word = 0
        for (pos in 0 until limit) {

            val c = this[pos].code
            val bits = when (c) {
                in 'A'.code..'Z'.code -> c - 'A'.code // char in A..Z
                in 'a'.code..'z'.code -> c - 'a'.code + 26 // char in a..z
                in '0'.code..'9'.code -> c - '0'.code + 52 // char in 0..9
                '+'.code, '-'.code -> 62 // '+' and '-'
                '/'.code, '_'.code -> 63 // '/' and '_'
                '\n'.code, '\r'.code, ' '.code, '\t'.code -> continue // Ignore newlines and whitespace.
                else -> return null // Invalid character.
            }

            // Each character shifts in 6 bits. Bits older than the last 24 are dropped later by
            // `toByte` and the shifts, so `word` never needs resetting.
            word = (word shl 6) or bits

            inCount++
            if (inCount % 4 == 0) {
                out[outCount++] = (word shr 16).toByte()
                out[outCount++] = (word shr 8).toByte()
                out[outCount++] = word.toByte()
            }
        }

        // For "TQ==", `limit` is 2 and `word` is 19 shl 6 or 16 = 1232. The `shl` 12 gives
        // 5046272, and `shr` 16 gives 77, which is one output byte. A remainder of 0 adds nothing.
        val lastWordChars = inCount % 4
        when (lastWordChars) {
            1 -> {
                // We read 1 char followed by "===". But 6 bits is a truncated byte! Fail.
                return null
            }
            2 -> {
                // We read 2 chars followed by "==". Emit 1 byte with 8 of those 12 bits.
                word = word shl 12
                out[outCount++] = (word shr 16).toByte()
            }
            3 -> {
                // We read 3 chars, followed by "=". Emit 2 bytes for 16 of those 18 bits.
                word = word shl 6
                out[outCount++] = (word shr 16).toByte()
                out[outCount++] = (word shr 8).toByte()
            }
        }

        // If we sized our out byte array perfectly, we're done.
        if (outCount == out.size) return Bytes(out)

        // Copy the decoded bytes to a new, right-sized byte array.
        val result = out.copyOf(outCount)
        return Bytes(result)
    }

    @JvmStatic
    fun String.decodeHex(): Bytes {
        // An odd length throws `IllegalArgumentException` before any output is allocated.
        require(length % 2 == 0) { "Unexpected hex string: $this" }

        val result = ByteArray(length / 2)
        for (i in result.indices) {
            // The first character of each pair supplies the high four bits and the second the low
            // four bits of the output byte.
            val d1 = HexCodec.hexValue(this[i * 2]) shl 4
            val d2 = HexCodec.hexValue(this[i * 2 + 1])
            result[i] = (d1 + d2).toByte()
        }
        return Bytes(result)
    }

    @JvmStatic
    fun String.encodeUtf8(): Bytes {
        // The source string is stored in `cachedString` on the result alongside the encoded bytes.
        val bytes = toByteArray(CharsetHolder.UTF8)
        val byteString = Bytes(bytes)
        byteString.cachedString = this
        return byteString
    }


    @JvmStatic
    fun ByteArray.wrapBytes(): Bytes {
        // With offset 0 and a count equal to the size, the range check always passes. The result
        // is built from a slice covering the whole array.
        checkOffsetAndCount(size.toLong(), 0L, size.toLong())
        return Bytes(ArrayFactory.slice(0, size, this))
    }
}
