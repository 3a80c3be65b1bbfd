package app.parcel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import app.musiclibrary.LibraryMusicResult
import app.musiclibrary.LocalMusicResult

/**
 * The creators of the music library's results, one class for both (R8 merged them), chosen by
 * [index]: 14 a library track's result, 15 a local file's. Each reads what its class writes.
 */
class IndexedParcelableCreator(private val index: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(source: Parcel): Any {
        val uri = ParcelCompat.readParcelable(source, Uri::class.java.classLoader, Uri::class.java)!!
        val durationMillis = source.readInt()
        val path = source.readString()!!
        val name = source.readString()!!
        return when (index) {
            14 -> LibraryMusicResult(uri, durationMillis, path, name, source.readString())
            else -> LocalMusicResult(uri, durationMillis, path, name)
        }
    }

    override fun newArray(size: Int): Array<Any?> = when (index) {
        14 -> arrayOfNulls<LibraryMusicResult>(size)
        else -> arrayOfNulls<LocalMusicResult>(size)
    } as Array<Any?>
}
