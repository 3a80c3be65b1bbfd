/*
 * One class backs two unrelated lambdas, and kind picks which one runs. Kind 0 reads the composer
 * from the second argument and casts every element of items to AddOnItemUiData. It emits a text
 * row for each WEBSITE or STORAGE entry and puts a divider between consecutive entries. Any other
 * kind reads a ByteBuffer from the first argument and a MediaFormat from the third, and appends
 * one WaveformExtractor.amplitude result to items, so the list grows by exactly one element per
 * call.
 */
package app.mivovia.ui2

import android.media.MediaFormat
import app.resources.StringResources
import app.subscription.AddOnItemUiData
import app.ui9.ImageComposable
import app.audio.WaveformExtractor
import com.lanrovo.jalvomex.R
import app.compose5.m_2
import app.compose5.z_2
import app.ui.modifier.n_2
import java.nio.ByteBuffer
import app.ui6.gb_2
import app.ui6.hb_2
import app.ui6.qa_2
import app.ui6.y_2
import app.runtime.o_2
import app.runtime.p_2

/**
 * Three-argument lambdas over [items]: kind 0 lays out the add-on rows in a column,
 * any other kind appends a value computed from each decoded PCM buffer.
 */
class AddOnsContent(
    @JvmField val items: ArrayList<Any?>,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Both kinds return Unit; kind 0 ignores the first and third arguments, and the other kind
     * ignores the second.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = second as o_2
                val measurePolicy = z_2.a(m_2.c, i2.d_2.S, composer, 0)
                val compositeKeyHash = composer.T.hashCode()
                val localMap = composer.l()
                val companion = n_2.g
                val modifier = i2.a_2.c(companion, composer)
                val constructor = j3.g_2.b
                composer.f0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.p0()
                }
                p_2.E(j3.g_2.f, measurePolicy, composer)
                p_2.E(j3.g_2.e, localMap, composer)
                p_2.v(composer, compositeKeyHash, j3.g_2.g)
                p_2.A(composer, j3.g_2.h)
                p_2.E(j3.g_2.d, modifier, composer)
                composer.b0(-1385090400)
                // Every element must be an AddOnItemUiData or the cast throws ClassCastException;
                // an empty list produces neither rows nor dividers.
                items.forEachIndexed { index, element ->
                    val addOn = element as AddOnItemUiData
                    val type = addOn.type
                    val quantity = addOn.quantity
                    // Type matching is exact and case-sensitive; an unknown type renders no text
                    // but still gets a divider unless it is the last item.
                    if (type == "WEBSITE") {
                        composer.b0(-1676460570)
                        val padding = i0.c_2.F(companion, 0.0f, 15, 1)
                        // The quantity leads, e.g. quantity 3 yields "3 " followed by the
                        // premium-website string.
                        val text = "$quantity " + StringResources.stringResource(R.string.add_on_premium_website, composer)
                        val style = (composer.j(hb_2.a) as gb_2).g
                        qa_2.b(
                            text, padding, (composer.j(p1.z_2.a) as y_2).r, null, 0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, style, composer, 48, 0, 131064
                        )
                        composer.q(false)
                    } else if (type == "STORAGE") {
                        composer.b0(-1676098676)
                        val padding = i0.c_2.F(companion, 0.0f, 15, 1)
                        // The quantity trails with no spaces, e.g. quantity 50 yields the storage
                        // string followed by "+50GB".
                        val text = StringResources.stringResource(R.string.add_on_storage, composer) + "+" + quantity + "GB"
                        val style = (composer.j(hb_2.a) as gb_2).g
                        qa_2.b(
                            text, padding, (composer.j(p1.z_2.a) as y_2).r, null, 0L, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, style, composer, 48, 0, 131064
                        )
                        composer.q(false)
                    } else {
                        composer.b0(-1685184590)
                        composer.q(false)
                    }
                    // Dividers sit only between entries: with three items, indices 0 and 1 get one
                    // and index 2 does not.
                    if (index != items.lastIndex) {
                        composer.b0(-1675752995)
                        ImageComposable.divider(null, 0.0f, composer, 0, 3)
                    } else {
                        composer.b0(-1685184590)
                    }
                    composer.q(false)
                }
                composer.q(false)
                composer.q(true)
                return Unit
            }
            else -> {
                val buffer = first as ByteBuffer
                val format = third as MediaFormat
                // Read without a containsKey check, unlike pcm-encoding below.
                val channelCount = format.getInteger("channel-count")
                // A channel count below 1 is raised to 1, e.g. 0 becomes 1, and a missing
                // pcm-encoding falls back to 2, the AudioFormat value for 16-bit PCM.
                items.add(
                    WaveformExtractor.amplitude(
                        buffer,
                        if (channelCount >= 1) channelCount else 1,
                        if (format.containsKey("pcm-encoding")) format.getInteger("pcm-encoding") else 2
                    )
                )
                return Unit
            }
        }
    }
}
