package start

import java.io.DataInputStream
import java.net.URL
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The device's media player plays WAV files, as a phone's does: Robolectric's plays only sources it
 * is told of, so each source set (a path or an address) is read for its length, from the WAV header
 * (the byte rate and the data chunk's size), and plays that long.
 */
object DeviceAudio {
    fun install() = ShadowMediaPlayer.setMediaInfoProvider { source ->
        ShadowMediaPlayer.MediaInfo(lengthMs(address(source)), 0)
    }

    private fun address(source: DataSource): String =
        DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }.get(source) as String

    private fun lengthMs(address: String): Int {
        val url = if (address.contains("://")) URL(address) else java.io.File(address).toURI().toURL()
        val header = ByteArray(44)
        url.openStream().use { DataInputStream(it).readFully(header) }
        val bytes = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN)
        return (bytes.getInt(40).toLong() * 1000 / bytes.getInt(28)).toInt()
    }
}
