/*
 * Part of the backend stand-in (see LocalBackend): the plain files it hands back where the real
 * service would serve art, sound, video or a generated result: a solid-colour PNG of the requested
 * size, a WAV of the requested length, an MP4 of one solid-colour frame of the requested size and length.
 */
package backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

object Placeholders {
    /** A [width] x [height] PNG filled with [color] (hex RGB, e.g. "3366cc"). */
    fun png(width: Int, height: Int, color: String): ByteArray {
        // A colour that is not hex, such as "red", gives mid grey 0x808080 instead of an error;
        // mp4 below does the same.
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
        // The length is clamped to between 1 sample and 600 s, so wav(0.0) lasts 1/8000 s and
        // wav(900.0) lasts 600 s.
        val samples = (seconds * rate).toInt().coerceIn(1, rate * 600)
        val out = ByteArrayOutputStream()
        val le = { v: Int, n: Int -> repeat(n) { out.write((v shr (8 * it)) and 0xff) } }
        out.write("RIFF".toByteArray()); le(36 + samples * 2, 4); out.write("WAVEfmt ".toByteArray())
        le(16, 4); le(1, 2); le(1, 2); le(rate, 4); le(rate * 2, 4); le(2, 2); le(16, 2)
        out.write("data".toByteArray()); le(samples * 2, 4)
        for (i in 0 until samples) le((Math.sin(2 * Math.PI * 440 * i / rate) * 3000).toInt(), 2)
        return out.toByteArray()
    }

    /**
     * An MP4 of [seconds] showing one [width] x [height] frame filled with [color]: an H.264 IDR
     * picture of uncompressed (I_PCM) macroblocks, held for the whole length.
     */
    fun mp4(width: Int, height: Int, seconds: Double, color: String): ByteArray {
        // Odd sizes are rounded up to even, so mp4(101, 75, ...) gives a 102 x 76 frame, not the
        // size asked for.
        val w = (width + 1) / 2 * 2
        val h = (height + 1) / 2 * 2
        val mbW = (w + 15) / 16
        val mbH = (h + 15) / 16
        val sps = Bits().apply {
            u(66, 8); u(0xC0, 8); u(51, 8); ue(0); ue(0); ue(2); ue(1); u(0, 1); ue(mbW - 1); ue(mbH - 1); u(1, 1); u(1, 1)
            val crop = mbW * 16 != w || mbH * 16 != h
            u(if (crop) 1 else 0, 1)
            if (crop) { ue(0); ue((mbW * 16 - w) / 2); ue(0); ue((mbH * 16 - h) / 2) }
            u(0, 1); trailing()
        }.nal(0x67)
        val pps = Bits().apply {
            ue(0); ue(0); u(0, 1); u(0, 1); ue(0); ue(0); ue(0); u(0, 1); u(0, 2); se(0); se(0); se(0); u(0, 1); u(0, 1); u(0, 1); trailing()
        }.nal(0x68)
        val rgb = color.removePrefix("#").toIntOrNull(16) ?: 0x808080
        val r = rgb shr 16 and 0xff
        val g = rgb shr 8 and 0xff
        val b = rgb and 0xff
        val y = (16 + 0.257 * r + 0.504 * g + 0.098 * b).toInt()
        val cb = (128 - 0.148 * r - 0.291 * g + 0.439 * b).toInt()
        val cr = (128 + 0.439 * r - 0.368 * g - 0.071 * b).toInt()
        val slice = Bits().apply {
            ue(0); ue(7); ue(0); u(0, 4); ue(0); u(0, 1); u(0, 1); se(0)
            repeat(mbW * mbH) {
                ue(25)
                align()
                repeat(256) { u(y, 8) }
                repeat(64) { u(cb, 8) }
                repeat(64) { u(cr, 8) }
            }
            trailing()
        }.nal(0x65)
        // Lengths under 1 ms become 1 ms, and the whole length is one sample, so the video has a
        // single frame and no motion.
        val ms = (seconds * 1000).toLong().coerceAtLeast(1)
        val sample = ByteArrayOutputStream().apply { DataOutputStream(this).apply { writeInt(slice.size); write(slice) } }.toByteArray()
        val ftyp = box("ftyp", "isom".toByteArray() + int(512) + "isomiso2avc1mp41".toByteArray())
        val matrix = int(0x10000) + int(0) + int(0) + int(0) + int(0x10000) + int(0) + int(0) + int(0) + int(0x40000000)
        val avcC = box("avcC", byteArrayOf(1, sps[1], sps[2], sps[3], 0xFF.toByte(), 0xE1.toByte()) + short(sps.size) + sps + byteArrayOf(1) + short(pps.size) + pps)
        val avc1 = box("avc1", ByteArray(6) + short(1) + ByteArray(16) + short(w) + short(h) + int(0x480000) + int(0x480000) +
            int(0) + short(1) + ByteArray(32) + short(0x18) + short(0xFFFF) + avcC)
        fun moov(offset: Int) = box("moov",
            full("mvhd", 0, int(0) + int(0) + int(1000) + int(ms.toInt()) + int(0x10000) + short(0x100) + ByteArray(10) + matrix + ByteArray(24) + int(2)) +
                box("trak",
                    full("tkhd", 3, int(0) + int(0) + int(1) + int(0) + int(ms.toInt()) + ByteArray(8) + short(0) + short(0) + short(0) + short(0) + matrix + int(w shl 16) + int(h shl 16)) +
                        box("mdia",
                            full("mdhd", 0, int(0) + int(0) + int(1000) + int(ms.toInt()) + short(0x55C4) + short(0)) +
                                full("hdlr", 0, int(0) + "vide".toByteArray() + ByteArray(12) + "VideoHandler".toByteArray() + ByteArray(1)) +
                                box("minf",
                                    full("vmhd", 1, ByteArray(8)) +
                                        box("dinf", full("dref", 0, int(1) + full("url ", 1, ByteArray(0)))) +
                                        box("stbl",
                                            full("stsd", 0, int(1) + avc1) + full("stts", 0, int(1) + int(1) + int(ms.toInt())) +
                                                full("stsc", 0, int(1) + int(1) + int(1) + int(1)) + full("stsz", 0, int(0) + int(1) + int(sample.size)) +
                                                full("stco", 0, int(1) + int(offset)))))))
        val moovSize = moov(0).size
        return ftyp + moov(ftyp.size + moovSize + 8) + box("mdat", sample)
    }

    private fun int(v: Int) = byteArrayOf((v shr 24).toByte(), (v shr 16).toByte(), (v shr 8).toByte(), v.toByte())

    private fun short(v: Int) = byteArrayOf((v shr 8).toByte(), v.toByte())

    private fun box(type: String, body: ByteArray) = int(8 + body.size) + type.toByteArray() + body

    private fun full(type: String, flags: Int, body: ByteArray) = box(type, int(flags) + body)

    /** An H.264 bit writer: fixed-width and Exp-Golomb fields, then the NAL unit with emulation prevention. */
    private class Bits {
        private val out = ByteArrayOutputStream()
        private var cur = 0
        private var n = 0

        fun u(v: Int, bits: Int) {
            for (i in bits - 1 downTo 0) {
                cur = cur shl 1 or (v shr i and 1)
                if (++n == 8) { out.write(cur); cur = 0; n = 0 }
            }
        }

        fun ue(v: Int) {
            val x = v + 1
            val len = 32 - Integer.numberOfLeadingZeros(x)
            u(0, len - 1)
            u(x, len)
        }

        fun se(v: Int) = ue(if (v > 0) 2 * v - 1 else -2 * v)

        fun align() { while (n != 0) u(0, 1) }

        fun trailing() { u(1, 1); align() }

        fun nal(header: Int): ByteArray {
            val rbsp = out.toByteArray()
            val nal = ByteArrayOutputStream()
            nal.write(header)
            var zeros = 0
            for (byte in rbsp) {
                val v = byte.toInt() and 0xff
                if (zeros >= 2 && v <= 3) { nal.write(3); zeros = 0 }
                nal.write(v)
                zeros = if (v == 0) zeros + 1 else 0
            }
            return nal.toByteArray()
        }
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val d = DataOutputStream(out)
        d.writeInt(data.size)
        val typed = type.toByteArray(Charsets.US_ASCII) + data
        d.write(typed)
        d.writeInt(CRC32().apply { update(typed) }.value.toInt())
    }
}
