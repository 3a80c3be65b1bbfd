/*
 * Part of the backend stand-in (see LocalBackend): the plain files it hands back where the real
 * service would serve art, sound or a generated result: a solid-colour PNG of the requested size, a
 * WAV of the requested length.
 */
package backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object Placeholders {
    /** A [width] x [height] PNG filled with [color] (hex RGB, e.g. "3366cc"). */
    fun png(width: Int, height: Int, color: String): ByteArray {
        val rgb = color.removePrefix("#").toIntOrNull(16) ?: 0x808080
        val row = ByteArray(1 + width * 3)
        for (x in 0 until width) {
            row[1 + x * 3] = (rgb shr 16).toByte()
            row[2 + x * 3] = (rgb shr 8).toByte()
            row[3 + x * 3] = rgb.toByte()
        }
        val pixels = ByteArrayOutputStream()
        DeflaterOutputStream(pixels).use { z -> repeat(height) { z.write(row) } }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream()
        DataOutputStream(header).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) }
        chunk(out, "IHDR", header.toByteArray())
        chunk(out, "IDAT", pixels.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    /** A WAV of [seconds] of a quiet 440 Hz tone (8 kHz, 16-bit mono). */
    fun wav(seconds: Double): ByteArray {
        val rate = 8000
        val samples = (seconds * rate).toInt().coerceIn(1, rate * 600)
        val out = ByteArrayOutputStream()
        val le = { v: Int, n: Int -> repeat(n) { out.write((v shr (8 * it)) and 0xff) } }
        out.write("RIFF".toByteArray()); le(36 + samples * 2, 4); out.write("WAVEfmt ".toByteArray())
        le(16, 4); le(1, 2); le(1, 2); le(rate, 4); le(rate * 2, 4); le(2, 2); le(16, 2)
        out.write("data".toByteArray()); le(samples * 2, 4)
        for (i in 0 until samples) le((Math.sin(2 * Math.PI * 440 * i / rate) * 3000).toInt(), 2)
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val d = DataOutputStream(out)
        d.writeInt(data.size)
        val typed = type.toByteArray(Charsets.US_ASCII) + data
        d.write(typed)
        d.writeInt(CRC32().apply { update(typed) }.value.toInt())
    }
}
