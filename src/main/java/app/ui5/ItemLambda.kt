@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.ui5

import kotlin.Function4
import cloud.melnonix.CloudProject
import app.components.CloudProjectCard
import app.genai.SolneVikItem
import app.images.RemoteImage
import cloud.CloudProjectItemState
import app.text.TextFormatter
import fc.b0_2
import fc.l
import fc.v_2
import app.ui6.x6_2
import app.ui6.y6_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.Modifier
import app.compose.lowered.RowKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.ui.draw.clip
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.layout.ContentScale

/** Item content lambdas for lazy lists and the animated preview, selected by [__lambdaId]. */
class ItemLambda(@JvmField val __lambdaId: Int, @JvmField val captured: Any?) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Ids 0 to 3 are list-item bodies that read captured as a list at the given index; any other
     * id draws the animated preview image.
     */
    override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?, arg3: Any?): Any? {
        when (__lambdaId) {
            0 -> {
                val scope = arg0 as n0.e_2
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                var currentChanged: Int
                // When the caller leaves the scope bits (6) at zero they are filled in: 4 if the
                // composer sees scope as changed, else 2.
                if ((changed and 6) == 0) {
                    currentChanged = changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    currentChanged = changed
                }
                // The same applies to the index bits (0x30): 32 if index changed, 16 if not.
                if ((changed and 0x30) == 0) {
                    currentChanged = currentChanged or (if (composer.changed(index)) 32 else 16)
                }
                // The body is skipped only when the bits under 0x93 equal 146 (0x92). For example,
                // changed 0 with scope and index unchanged gives 2 or 16 = 18, and 18 and 0x93 is
                // 18, so the body still runs.
                if (composer.shouldExecute((currentChanged and 0x93) != 146, currentChanged and 1)) {
                    // index must lie within the captured list and its element must be a
                    // CloudProject, or this throws.
                    val project = (captured as List<*>)[index] as CloudProject
                    composer.startReplaceGroup(1978638847)
                    CloudProjectCard(null, project, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val scope = arg0 as k0.c_2
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                var currentChanged: Int
                if ((changed and 6) == 0) {
                    currentChanged = changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    currentChanged = changed
                }
                if ((changed and 0x30) == 0) {
                    currentChanged = currentChanged or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((currentChanged and 0x93) != 146, currentChanged and 1)) {
                    val item = (captured as List<*>)[index] as SolneVikItem
                    composer.startReplaceGroup(-842988020)
                    // This one spacing value (8) is used both for the row padding and for the
                    // title's third padding argument.
                    val spacing = 8f
                    val modifierCompanion = Modifier
                    val rowModifier = modifierCompanion.padding(vertical = spacing.dp)
                    val rowMeasurePolicy = RowKt.rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                    val compoundKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = composer.materialize(rowModifier)
                    val nodeFactory = ComposeUiNode.Constructor
                    // Emit the row node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compoundKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
                    val titleModifier = modifierCompanion.padding(end = spacing.dp)
                    val typographyLocal = LocalTypography
                    val titleStyle = (composer.consume(typographyLocal) as Typography).titleLarge
                    val colorsLocal = MaterialTheme
                    val titleColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong()
                    TextKt.Text(item.name, titleModifier, titleColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 131064)
                    // The subtitle reuses the title's style g and differs only by color r.
                    val subtitleStyle = (composer.consume(typographyLocal) as Typography).titleLarge
                    val subtitleColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceVariant.value.toLong()
                    TextKt.Text(TextFormatter.format(item.createdAt, composer), null, subtitleColor, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 131066)
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val scope = arg0 as n0.e_2
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                var currentChanged: Int
                if ((changed and 6) == 0) {
                    currentChanged = changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    currentChanged = changed
                }
                if ((changed and 0x30) == 0) {
                    currentChanged = currentChanged or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((currentChanged and 0x93) != 146, currentChanged and 1)) {
                    val project = (captured as List<*>)[index] as CloudProject
                    // This is the same body as id 0 but under a different group key, so the two
                    // never share group state.
                    composer.startReplaceGroup(-1688255347)
                    CloudProjectCard(null, project, composer, 0)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                val scope = arg0 as k0.c_2
                val index = (arg1 as Number).toInt()
                val composer = arg2 as Composer
                val changed = (arg3 as Number).toInt()
                var currentChanged: Int
                if ((changed and 6) == 0) {
                    currentChanged = changed or (if (composer.changed(scope)) 4 else 2)
                } else {
                    currentChanged = changed
                }
                if ((changed and 0x30) == 0) {
                    currentChanged = currentChanged or (if (composer.changed(index)) 32 else 16)
                }
                if (composer.shouldExecute((currentChanged and 0x93) != 146, currentChanged and 1)) {
                    val s = (captured as List<*>)[index] as String
                    composer.startReplaceGroup(1845671645)
                    // Each image gets 48f through j2_2.j, and its tint comes from color v of
                    // z_2.a.
                    val imageModifier = Modifier.size(48f.dp).clip((composer.consume(y6_2.a) as x6_2).c)
                    val tintColor = (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).inverseOnSurface.value.toLong()
                    val tint = Color(tintColor.toULong())
                    RemoteImage(imageModifier, s, 0.0f, ContentScale.Crop, null, tint, null, composer, 27648, 164)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                arg0 as x.k
                // The string handed in as the target state is the image request data, so each new
                // value builds a new request.
                val targetState = arg1 as String
                val composer = arg2 as Composer
                (arg3 as Number).toInt()
                val imageModifier = (Modifier.fillMaxSize()).padding(top = 3f.dp).clip(RoundedCornerShape(8f.dp))
                // captured must be a CloudProjectItemState, as PageContent passes it together with
                // id 4.
                val state = captured as CloudProjectItemState
                // Dim the preview while a progress status is shown.
                val alpha = if (state.progressStatus != null) 0.6f else 1.0f
                val title = state.title
                // Two groups open here; the two q(false) calls after the image close them.
                composer.startReplaceGroup(-1555574782)
                val alignment = Alignment.Center
                val transform = fc.n_2.b
                val imageLoader = fc.n_2.g(v_2.a, composer)
                composer.startReplaceGroup(-1545157471)
                val request = fc.o_2(targetState, transform, imageLoader)
                b0_2.b
                val stateHolder = fc.z_2()
                val content = composableLambdaInstance(750771424, true, stateHolder)
                // The alpha computed above is passed here, so a shown progress status draws the
                // image at 0.6.
                fc.n_2.e(request, title, imageModifier, l.Z, null, alignment, ContentScale.Crop, alpha, content, composer, 1572864, 0)
                composer.endReplaceGroup()
                composer.endReplaceGroup()
            }
        }
        return Unit
    }
}
