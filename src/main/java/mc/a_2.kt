/*
 * Maps an input to another form chosen by the integer a. With 0 it wraps a byte array in a
 * ByteBuffer, with 1 it turns a file or scheme-less Uri into a File, with 2 it reads field i of
 * its input, and with 3 it turns a resource id into an android.resource Uri. With 4 it rewrites a
 * type-and-name resource Uri into the numeric-id form, and any other value parses a String into a
 * Uri. A null result means the input is not mapped. Each branch casts data without checking, so an
 * input of the wrong type throws ClassCastException.
 */
package mc

import android.content.ContentResolver
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import java.io.File
import java.nio.ByteBuffer

internal class a_2(val a: Int) {

    @Throws(PackageManager.NameNotFoundException::class)
    fun a(data: Any, options: pc.n_2): Any? {
        return when (a) {
            0 -> ByteBuffer.wrap(data as ByteArray)
            1 -> {
                data as Uri
                if (uc.f_2.d(data)) return null
                when (data.scheme) {
                    null, ContentResolver.SCHEME_FILE -> {
                        val path = data?.path ?: ""
                        if (ji0.n_2.u0(path, '/') && mh0.m_2.f0(data.pathSegments) != null) {
                            if (data.scheme != ContentResolver.SCHEME_FILE) {
                                File(data.toString())
                            } else {
                                data?.path?.let { File(it) }
                            }
                        } else {
                            null
                        }
                    }
                    else -> null
                }
            }
            2 -> (data as aj0.z_2).i
            3 -> {
                data as Number
                val resId = data.toInt()
                val context = options.a
                // An id with no resource entry throws NotFoundException, which becomes null here.
                val name = try {
                    context.resources.getResourceEntryName(resId)
                } catch (_: Resources.NotFoundException) {
                    return null
                }
                if (name == null) return null
                "android.resource://${context.packageName}/$resId".toUri()
            }
            4 -> {
                data as Uri
                when {
                    data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                        !data.authority.isNullOrBlank() &&
                        data.pathSegments.size == 2 -> {
                        val packageName = data.authority ?: ""
                        // An unknown package throws NameNotFoundException, which the method
                        // declares rather than catches.
                        val resources = options.a.packageManager
                            .getResourcesForApplication(packageName)
                        val resType = data.pathSegments[0]
                        val resName = data.pathSegments[1]
                        val resId = resources.getIdentifier(resName, resType, packageName)
                        // getIdentifier returns 0 when nothing matches, and then check throws
                        // IllegalStateException.
                        check(resId != 0) { "Invalid android.resource URI: $data" }
                        "android.resource://$packageName/$resId".toUri()
                    }
                    else -> null
                }
            }
            else -> (data as String).toUri()
        }

    }
}
