@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.addimages

import android.net.Uri
import app.common.BoundCallback
import app.mediautil.CommonUtils
import app.ui.OutlinedInput
import com.lanrovo.core.model.obmelio.ReferenceMedia
import com.lanrovo.core.model.obmelio.ReferenceVideo
import app.layout2.g0_2
import app.layout2.h1
import app.layout2.l5_2
import app.layout2.q5_2
import app.color.j0_2
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import app.compose.lowered.EffectsKt
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalTypography
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.ui.draw.clip
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.background
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy
import kotlin.time.Duration

class ReferenceVideoContent(
    @JvmField val visible: MutableState<Any?>,
    @JvmField val constraintScope: n4.j_2,
    @JvmField val onHelpersChanged: Function0<Any?>,
    @JvmField val onRemove: Function1<Any?, Any?>,
    @JvmField val video: ReferenceVideo,
    @JvmField val size: Float,
    @JvmField val caption: Duration?
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Each pass emits the video box with an optional duration tag and a loading overlay, then the
     * remove button. onHelpersChanged is handed on only if scope.b changed during the pass.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val flags = (changedArg as Number).toInt()
        // Only the low two bits of flags are tested. When they equal 2 and D() is true, the pass
        // returns before visible.setValue.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return Unit
        }
        visible.setValue(Unit)
        val scope = constraintScope
        // Read before scope.f() and before any emission, so the final comparison covers the whole
        // pass.
        val layoutHash = scope.b
        scope.f()
        composer.startReplaceGroup(-1256814473)
        val refs = scope.d().r as n4.j_2
        // The first reference anchors the video box and the second anchors the remove button.
        // Their order decides which constraints each gets.
        val anchor1 = refs.c()
        val anchor2 = refs.c()
        val padding = RoundedCornerShape(8f.dp)
        val modifier = Modifier
        var mod = modifier.clip(padding)
        val colorSchemeLocal: MaterialTheme = MaterialTheme
        val background = CommonUtils.getVideoDuration(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
        val rectangle: j0_2 = RectangleShape
        mod = mod.background(Color(background.toULong()), rectangle)

        var tempScope = composer.rememberedValue()
        val empty = Composer.Empty
        // The value is stored only on the sentinel u1.k.a. videoTop is a shared singleton, so it
        // needs no change check.
        if (tempScope === empty) {
            tempScope = ReferenceConstraints.videoTop
            composer.updateRememberedValue(tempScope)
        }
        mod = n4.j_2.b(mod, anchor1, tempScope as Function1<Any?, Any?>)

        val boxChildrenMeasure: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
        val contentHash = composer.compositeKeyHashCode.hashCode()
        val localState: CompositionLocalMap = composer.currentCompositionLocalMap
        val viewportModifier = composer.materialize(mod)
        val nodeFactory = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxChildrenMeasure, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localState, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(contentHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(viewportModifier, ComposeUiNode.SetModifier)

        val videoLoadModifier = modifier.size(size.dp)
        val id = video.id
        val uri: Uri = video.uri
        val contentScale: ContentScale = ContentScale.Crop
        val media: ReferenceMedia = video
        OutlinedInput(videoLoadModifier, uri, 0f, contentScale, id, null, null, null, null, composer, 3072, 484)

        val videoCaption = caption
        val boxScope = BoxScopeInstance
        // A null caption still opens and closes its own c0 key, so both branches leave the same
        // open-close balance.
        if (videoCaption == null) {
            composer.startReplaceGroup(-2125544768)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-2125544767)
            val videoDuration = videoCaption.g
            val alignedModifier = boxScope.align(modifier, Alignment.BottomStart)
            val tagPadding = 4f
            // The tag is aligned with i2.d_2.M and uses tagPadding of 4f throughout. Its
            // background uses factor 0.7f with p2.s_2.b.
            val tagModifier = ((alignedModifier.padding(tagPadding.dp).clip(RoundedCornerShape(tagPadding.dp))).background(Color.Black.copy(alpha = 0.7f), rectangle)).padding(tagPadding.dp, 2.dp)
            val formattedDuration = formatDuration(videoDuration)
            val typography = composer.consume(LocalTypography) as Typography
            val textStyle: TextStyle = typography.labelSmall
            val colorScheme = MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme
            TextKt.Text(formattedDuration, tagModifier, colorScheme.inverseSurface.value.toLong(), null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 131064)
            composer.endReplaceGroup()
        }

        // The overlay is drawn only while the media is not uploaded. It uses factor 0.6f with
        // colour n and an inset of 12f.
        if (!media.isUploaded) {
            composer.startReplaceGroup(-2125059338)
            l5_2.a(
                ((boxScope.b()).background((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).background.copy(alpha = 0.6f), rectangle)).padding(12f.dp),
                (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(),
                0f,
                0L,
                0,
                0f,
                composer,
                0,
                60
            )
        } else {
            composer.startReplaceGroup(-2128353429)
        }
        // r(false) closes whichever c0 branch ran. r(true) then closes the box opened by g0().
        composer.endReplaceGroup()
        composer.endNode()

        var mod20 = modifier.size(20f.dp)
        var tempScope2 = composer.rememberedValue()
        if (tempScope2 === empty) {
            tempScope2 = ReferenceConstraints.videoBottom
            composer.updateRememberedValue(tempScope2)
        }
        mod20 = n4.j_2.b(mod20, anchor2, tempScope2 as Function1<Any?, Any?>)
        val circle = CircleShape
        val buttonColors: h1 = g0_2.c((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, composer, 14)
        val callback = onRemove
        // The non-short-circuit or runs both g() and i() on every pass. The callback is rebuilt
        // when either reports a change or the slot is empty, so it always binds the current media.
        val argsChanged = composer.changed(callback) or composer.changedInstance(media)
        var onClick = composer.rememberedValue()
        if (argsChanged || onClick === empty) {
            onClick = BoundCallback(callback, 19, media)
            composer.updateRememberedValue(onClick)
        }
        q5_2.g(onClick as Function0<Any?>, mod20, false, buttonColors, circle, videoRemoveButtonContent, composer, 1572864, 20)
        composer.endReplaceGroup()

        // This compares against the value read before scope.f().
        if (scope.b != layoutHash) {
            EffectsKt.SideEffect(onHelpersChanged, composer, 0)
        }
        return Unit
    }
}
