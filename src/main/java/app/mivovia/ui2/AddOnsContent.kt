@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.mivovia.ui2

import android.media.MediaFormat
import app.subscription.AddOnItemUiData
import app.ui9.ImageComposable
import app.audio.WaveformExtractor
import com.lanrovo.jalvomex.R
import java.nio.ByteBuffer
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTypography
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import app.compose.lowered.MaterialThemeKt
import app.compose.lowered.StringResources_androidKt

/**
 * Three-argument lambdas over [items]: kind 0 lays out the add-on rows in a column,
 * any other kind appends a value computed from each decoded PCM buffer.
 */
class AddOnsContent(
    @JvmField val items: ArrayList<Any?>,
    @JvmField val kind: Int
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = second as Composer
                // Kind 0 uses only second, as the composer; first and third are ignored.
                val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val companion = Modifier
                val modifier = composer.materialize(companion)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                // S chooses between creating the node through constructor and calling p0.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The node is set up in this order: measure policy, locals map, key hash,
                // j3.g_2.h, then modifier.
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(-1385090400)
                // Only WEBSITE and STORAGE rows show text, but every row, including unknown types,
                // still gets the divider check.
                items.forEachIndexed { index, element ->
                    val addOn = element as AddOnItemUiData
                    val type = addOn.type
                    val quantity = addOn.quantity
                    // Types match exact upper-case strings, and any other spelling falls into the
                    // empty branch.
                    if (type == "WEBSITE") {
                        composer.startReplaceGroup(-1676460570)
                        val padding = companion.padding(vertical = 15.dp)
                        // For example, a quantity of 2 gives "2 " followed by the label.
                        val text = "$quantity " + StringResources_androidKt.stringResource(R.string.add_on_premium_website, composer, 0)
                        val style = (composer.consume(LocalTypography) as Typography).titleLarge
                        TextKt.Text(text, padding, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceVariant.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064)
                        composer.endReplaceGroup()
                    } else if (type == "STORAGE") {
                        composer.startReplaceGroup(-1676098676)
                        val padding = companion.padding(vertical = 15.dp)
                        // For example, a quantity of 5 gives the label followed by "+5GB".
                        val text = StringResources_androidKt.stringResource(R.string.add_on_storage, composer, 0) + "+" + quantity + "GB"
                        val style = (composer.consume(LocalTypography) as Typography).titleLarge
                        TextKt.Text(text, padding, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceVariant.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1685184590)
                        composer.endReplaceGroup()
                    }
                    // Dividers go between rows only, so n items give n − 1 dividers and an empty
                    // list gives none.
                    if (index != items.lastIndex) {
                        composer.startReplaceGroup(-1675752995)
                        ImageComposable.divider(null, 0.0f, composer, 0, 3)
                    } else {
                        composer.startReplaceGroup(-1685184590)
                    }
                    // Closes whichever divider group was opened just above.
                    composer.endReplaceGroup()
                }
                // Closes the group opened before the loop, then the node started by f0.
                composer.endReplaceGroup()
                composer.endNode()
                return Unit
            }
            else -> {
                // Other kinds ignore second; each call appends exactly one value to items.
                val buffer = first as ByteBuffer
                val format = third as MediaFormat
                // MediaFormat.getInteger throws if "channel-count" is absent.
                val channelCount = format.getInteger("channel-count")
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
