/*
 * Wraps context-based lookups as no-argument functions, with kind choosing which one runs. They
 * open the localized contact page in a browser, make sure the cache directory exists and return
 * it, read a dimension or a trim background drawable, and perform several helper and data path
 * lookups.
 */
package app.dialogs

import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.widget.Toast
import androidx.core.net.toUri
import com.lanrovo.jalvomex.R

// Function0 providers wrapping top-level code and context lookups
internal class ValueProvider(private val context: Context, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val r = context
        // Kinds 2 and 3 behave alike, as do 6 and 9, and 1 and 7; the default branch mutates the
        // drawable so changes to it are not shared with other users, and yields null when it is
        // not a LayerDrawable.
        when (kind) {
            0 -> {
                val code = com.facebook.imagepipeline.nativecode.b_2.m(
                    com.facebook.imagepipeline.nativecode.b_2.k(r)
                )

                // An "en" code keeps the contact path without a language segment, while any other
                // code is inserted before contact-us, so "de" gives the /de/contact-us page.
                val contactLink = if (code == "en") {
                    "https://www.jalvomex.example/contact-us"
                } else {
                    "https://www.jalvomex.example/$code/contact-us"
                }

                val webpage: Uri = contactLink.toUri()
                val intent = Intent(Intent.ACTION_VIEW, webpage)
                // Any Throwable from starting the browser, such as no activity being able to
                // handle the link, becomes a short toast instead of a crash.
                try {
                    r.startActivity(intent)
                } catch (e: Throwable) {
                    Toast.makeText(r, "You don't have any browser to open web page", Toast.LENGTH_SHORT).show()
                }
                return Unit
            }
            1 -> return k7.m_2(r).a()
            2 -> {
                val dir = r.cacheDir ?: throw IllegalStateException("cacheDir == null")
                // mkdirs makes sure the directory exists, and its false result when the directory
                // is already there is ignored, so dir is returned either way.
                dir.mkdirs()
                return dir
            }
            3 -> {
                val dir = r.cacheDir ?: throw IllegalStateException("cacheDir == null")
                dir.mkdirs()
                return dir
            }
            4 -> return t80.a_2.k(r, "aqs/sessionConfigsDataStore.data")
            5 -> return t80.a_2.k(r, "aqs/sessionDataStore.data")
            6 -> {
                val helper = k7.m_2(r).a()
                with(helper) {
                    x0(2)
                    W(0.0f)
                }
                return helper
            }
            7 -> return k7.m_2(r).a()
            8 -> return com.facebook.imagepipeline.nativecode.c_2.q(r)
            9 -> {
                val helper = k7.m_2(r).a()
                with(helper) {
                    x0(2)
                    W(0.0f)
                }
                return helper
            }
            // getDimensionPixelSize rounds the dimension to whole pixels and gives at least 1 for
            // any nonzero size.
            10 -> return r.resources.getDimensionPixelSize(R.dimen.audio_view_height)
            else -> return (r.getDrawable(R.drawable.layer_trim_background)?.mutate() as? LayerDrawable)
        }
    }
}
