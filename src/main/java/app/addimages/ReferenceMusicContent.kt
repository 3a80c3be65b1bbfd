@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.addimages

import app.ai.reference.MusicClickLambda
import app.icons.musicIcon
import app.mediautil.CommonUtils
import com.google.android.gms.internal.ads.hd0_2
import com.lanrovo.core.model.obmelio.ReferenceMusic
import app.ui.layout.i0_2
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
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.ColorScheme
import app.compose.lowered.IconKt
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.foundation.background
import androidx.compose.ui.layout.MeasurePolicy

class ReferenceMusicContent(
    @JvmField val visible: MutableState<Any?>,
    @JvmField val constraintScope: n4.j_2,
    @JvmField val onHelpersChanged: Function0<Any?>,
    @JvmField val onRemove: Function1<Any?, Any?>,
    @JvmField val music: ReferenceMusic,
    @JvmField val size: Float,
    @JvmField val onClick: Function0<Any?>,
    @JvmField val showProgress: Boolean,
    @JvmField val onCancel: Function0<Any?>,
    @JvmField val showTitle: Boolean
) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The outer box holds a preview box, and inside it a button box with a progress ring. A
     * loading overlay sits in the outer box, and a remove button sits below.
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
        composer.startReplaceGroup(-716228076)
        val refs = scope.d().r as n4.j_2
        // The first reference anchors the outer box and the second anchors the remove button.
        // Their order decides which constraints each gets.
        val anchor1 = refs.c()
        val anchor2 = refs.c()

        // Outer container background
        val cornerRadius = 8f
        val padding = RoundedCornerShape(cornerRadius.dp)
        val modifier = Modifier
        var mod = modifier.clip(padding)
        val colorSchemeLocal: MaterialTheme = MaterialTheme
        val background = CommonUtils.getVideoDuration(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
        val rectangle: j0_2 = RectangleShape
        mod = mod.background(Color(background.toULong()), rectangle)

        var tempScope = composer.rememberedValue()
        val empty = Composer.Empty
        // The value is stored only on the sentinel u1.k.a. musicTop is a shared singleton, so it
        // needs no change check.
        if (tempScope === empty) {
            tempScope = ReferenceConstraints.musicTop
            composer.updateRememberedValue(tempScope)
        }
        mod = n4.j_2.b(mod, anchor1, tempScope as Function1<Any?, Any?>)

        val topStart: Alignment = Alignment.TopStart
        val boxChildrenMeasure: MeasurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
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
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        Updater<ComposeUiNode>(composer).set(boxChildrenMeasure, setMeasurePolicy)
        val setLocalState = ComposeUiNode.SetResolvedCompositionLocals
        Updater<ComposeUiNode>(composer).set(localState, setLocalState)
        val setHash = ComposeUiNode.SetCompositeKeyHash
        Updater<ComposeUiNode>(composer).set(contentHash, setHash)
        val setChildren = ComposeUiNode.ApplyOnDeactivatedNodeAssertion
        Updater<ComposeUiNode>(composer).reconcile(setChildren)
        val setModifier = ComposeUiNode.SetModifier
        Updater<ComposeUiNode>(composer).set(viewportModifier, setModifier)

        // Inner preview box
        val imageModifier = (modifier.size(size.dp)).padding(4f.dp)
        // This is the second g0() box, nested inside the outer one. It is closed by the second
        // r(true) below.
        val boxChildrenMeasure2: MeasurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
        val contentHash2 = composer.compositeKeyHashCode.hashCode()
        val localState2: CompositionLocalMap = composer.currentCompositionLocalMap
        val viewportModifier2 = composer.materialize(imageModifier)

        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxChildrenMeasure2, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localState2, setLocalState)
        hd0_2.s(contentHash2, composer, setHash, composer, setChildren)
        Updater<ComposeUiNode>(composer).set(viewportModifier2, setModifier)

        val center: Alignment = Alignment.BottomEnd
        val boxScope = BoxScopeInstance
        val iconModifier = (boxScope.align(modifier, center)).size(11f.dp)
        val icon: ImageVector = musicIcon
        IconKt.Icon(icon, null, iconModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimary.value.toLong(), composer, 48, 0)

        val alignment: Alignment = Alignment.Center
        // The button box and the loading overlay share this alignment, so the overlay lands over
        // the button.
        val buttonBoxModifier = (boxScope.align(modifier, alignment)).padding(cornerRadius.dp)
        val boxChildrenMeasure3: MeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
        val contentHash3 = composer.compositeKeyHashCode.hashCode()
        val localState3: CompositionLocalMap = composer.currentCompositionLocalMap
        val viewportModifier3 = composer.materialize(buttonBoxModifier)

        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(boxChildrenMeasure3, setMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localState3, setLocalState)
        hd0_2.s(contentHash3, composer, setHash, composer, setChildren)
        Updater<ComposeUiNode>(composer).set(viewportModifier3, setModifier)

        // Music item button
        val musicItemModifier: i0_2 = Modifier.fillMaxSize()
        val circle = CircleShape
        val uploaded = music.isUploaded
        val style: h1 = g0_2.c(CommonUtils.getButtonContainer(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), 0L, composer, 14)
        val itemContent = composableLambda(composer, -406436537, true, PendingFrame(showTitle))
        // The third argument is music.isUploaded, where the remove buttons pass false.
        q5_2.g(onClick, musicItemModifier, uploaded, style, circle, itemContent, composer, 1572912, 16)

        // Circular progress around the button
        if (!showProgress) {
            // Each c0 branch here is matched by the single r(false) that follows.
            composer.startReplaceGroup(-322991568)
            val progressColor = CommonUtils.getStartPosition(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme)
            val trackColor = Color.Transparent.value.toLong()
            l5_2.b(onCancel, musicItemModifier, progressColor, 2f, trackColor, 0, 0f, composer, 27696, 64)
        } else {
            composer.startReplaceGroup(-326581027)
        }
        composer.endReplaceGroup()
        // These close the button box and then the preview box, innermost first, matching their
        // g0() openings.
        composer.endNode()
        composer.endNode()

        // Pending upload loading box
        if (!music.isUploaded) {
            // The overlay is drawn only while the music is not uploaded. It uses factor 0.6f with
            // colour n and an inset of 12f.
            composer.startReplaceGroup(-1626450705)
            l5_2.a(
                boxScope.align(((boxScope.b()).background((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).background.copy(alpha = 0.6f), rectangle)).padding(12f.dp), alignment),
                CommonUtils.getStartPosition(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme),
                2f,
                0L,
                0,
                0f,
                composer,
                384,
                56
            )
        } else {
            composer.startReplaceGroup(-1630415791)
        }
        composer.endReplaceGroup()
        // This closes the outer box, so the remove button below is emitted outside it.
        composer.endNode()

        // Remove button
        var mod20 = modifier.size(20f.dp)
        var tempScope2 = composer.rememberedValue()
        if (tempScope2 === empty) {
            tempScope2 = ReferenceConstraints.musicBottom
            composer.updateRememberedValue(tempScope2)
        }
        mod20 = n4.j_2.b(mod20, anchor2, tempScope2 as Function1<Any?, Any?>)
        val buttonColors: h1 = g0_2.c((MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurfaceVariant.value.toLong(), 0L, composer, 14)
        val callback = onRemove
        // The non-short-circuit or runs both g() and i() on every pass. The callback is rebuilt
        // when either reports a change or the slot is empty, so it always binds the current music.
        val argsChanged = composer.changed(callback) or composer.changedInstance(music)
        var onRemoveClick = composer.rememberedValue()
        if (argsChanged || onRemoveClick === empty) {
            onRemoveClick = MusicClickLambda(callback, music, 1)
            composer.updateRememberedValue(onRemoveClick)
        }
        q5_2.g(onRemoveClick as Function0<Any?>, mod20, false, buttonColors, circle, musicRemoveButtonContent, composer, 1572864, 20)
        composer.endReplaceGroup()

        // This compares against the value read before scope.f().
        if (scope.b != layoutHash) {
            EffectsKt.SideEffect(onHelpersChanged, composer, 0)
        }

        return Unit
    }
}
