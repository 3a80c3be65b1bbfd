/*
 * Composable helpers that turn arbitrary data into a pc.k request. They pass existing requests
 * through unchanged and remember newly built ones, keyed by context, data and size resolver, so
 * that recomposition reuses them.
 */
package app.image

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@JvmField
val zeroSize: Long = h4.b_2.h(0, 0, 0, 0)

@JvmField
val defaultConfig: qc.e_2 = qc.e_2()

@Composable
internal fun rememberImageRequest(data: Any?): pc.k =
    if (data is pc.k) {
        data
    } else {
        val context: Context = LocalContext.current
        remember(context, data) {
            val builder = pc.i_2(context)
            builder.c = data
            builder.a()
        }
    }

/**
 * Returns [data] as is when it is already a request with a size resolver; otherwise builds a request
 * that uses [defaultConfig] or a remembered resolver, depending on [scale].
 */
@Composable
internal fun rememberScaledImageRequest(
    data: Any?,
    scale: h3.k,
): pc.k =
    if (data is pc.k && data.C.a != null) {
        data
    } else {
        // When scale equals h3.j_2.d, the shared defaultConfig is used. Otherwise one PendingFrame
        // is remembered, so the same resolver instance keeps the remember keys below stable across
        // recompositions.
        val sizeResolverOrDefault: qc.i_2 = if (scale == h3.j_2.d) defaultConfig else remember { PendingFrame() }
        if (data is pc.k) {
            remember(data, sizeResolverOrDefault) {
                val builder = pc.k.a(data)
                builder.q = sizeResolverOrDefault
                builder.d()
                builder.a()
            }
        } else {
            val context: Context = LocalContext.current
            // Context, data and resolver are all keys, so a change to any of them builds a new
            // request.
            remember(context, data, sizeResolverOrDefault) {
                val builder = pc.i_2(context)
                builder.c = data
                builder.q = sizeResolverOrDefault
                builder.d()
                builder.a()
            }
        }
    }
