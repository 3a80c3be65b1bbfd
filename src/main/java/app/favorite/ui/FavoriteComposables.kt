@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
package app.favorite.ui

import app.compose4.f_2
import app.brush.k
import app.templates2.u_2
import app.compose5.b0_2
import java.util.Locale
import links.LinkClickHandler
import app.ui6.qa_2
import app.ui6.v5_2
import shape.e_2
import app.di.definitions2.f0_2
import app.di.definitions2.g0_2
import app.di.definitions2.l
import app.di.definitions2.m0_2
import ui.components.ButtonContentLambda
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import app.compose.lowered.ColumnKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Updater
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ColorScheme
import app.compose.lowered.ImageKt
import androidx.compose.material3.LocalTypography
import androidx.compose.foundation.shape.RoundedCornerShape
import app.compose.lowered.TextKt
import androidx.compose.material3.Typography
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.material3.MaterialTheme
import app.compose.lowered.MaterialThemeKt
import androidx.compose.ui.text.TextStyle

@JvmField
val SignInButtonContent: f_2 = f_2(-1198799314, ButtonContentLambda(0), false)

fun FavoriteEmptyState(
    modifier: Modifier?,
    onLinkClick: () -> Unit,
    imageRes: Int,
    titleRes: Int,
    messageRes: Int,
    linkRes: Int,
    noteRes: Int?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(1984179857)
    // Bit pattern 6 marks the modifier slot as static. The composed branch never reads modifier
    // and restarts with the companion instead.
    var dirty = changed or 6
    // Each parameter has a 3-bit slot. If the caller did not state a slot, the composer compares
    // the value with the last one: the higher bit (32 here) means changed and the lower bit (16)
    // means the same.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onLinkClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(imageRes)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(titleRes)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changed(messageRes)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.changed(linkRes)) 131072 else 65536)
    }
    // Bit 0x40 of defaults means noteRes was omitted. note becomes null only inside the composed
    // branch.
    val noteDefault = defaults and 0x40
    var note: Int?
    if (noteDefault != 0) {
        dirty = dirty or 0x180000
        note = noteRes
    } else if ((0x180000 and changed) == 0) {
        note = noteRes
        dirty = dirty or (if (composer.changed(noteRes)) 1048576 else 524288)
    } else {
        note = noteRes
    }
    val restartModifier: Modifier?
    if (composer.shouldExecute((0x92493 and dirty) != 599186, dirty and 1)) {
        if (noteDefault != 0) {
            note = null
        }
        val columnModifier = (Modifier.fillMaxSize()).padding(horizontal = 75f.dp)
        val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
        val measurePolicy: b0_2 = ColumnKt.columnMeasurePolicy(Arrangement.Center, horizontalAlignment, composer, 54)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(columnModifier)
        val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
        composer.startReusableNode()
        // While inserting, a new layout node is created from factory. Otherwise the existing node
        // is reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val companion: Modifier.Companion = Modifier
        val imageModifier = companion.padding(horizontal = 35f.dp)
        // Shifts imageRes's slot bits down to the callee's first slot.
        ImageKt.Image(nf.a_2.m(imageRes, (dirty shr 6) and 0xe, composer), "img_no_favorite", imageModifier, null, null, 0f, null, composer, 440, 120)
        val titleModifier = companion.padding(top = 24f.dp)
        val title = wn.a_2.s(titleRes, composer)
        val titleStyle: TextStyle = (composer.consume(LocalTypography) as Typography).headlineLarge
        val colorsLocal: MaterialTheme = MaterialTheme
        TextKt.Text(title, titleModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong(), null, 0L, null, null, null, 0L, null, k(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130040)
        // Message text in which the link text is made clickable.
        composer.startReplaceGroup(-2129965261)
        val builder = StringBuilder(16)
        ArrayList<Any?>()
        val annotations = ArrayList<u3.c_2>()
        ArrayList<Any?>()
        val message = wn.a_2.s(messageRes, composer)
        // Locale.ROOT keeps the lowercasing independent of the device locale.
        val linkLower = wn.a_2.s(linkRes, composer).lowercase(Locale.ROOT)
        val link = f0_2.c(linkLower, b4.c_2.a.o().b())
        val noteText: String?
        if (note == null) {
            // Distinct group keys keep the note and no-note branches apart in the slot table.
            composer.startReplaceGroup(-1697333873)
            composer.endReplaceGroup()
            noteText = null
        } else {
            composer.startReplaceGroup(-1697333872)
            noteText = wn.a_2.s(note, composer)
            composer.endReplaceGroup()
        }
        // message is a format string: the first argument is the link and the second is the note,
        // or an empty string when there is no note.
        val text = String.format(message, link, noteText ?: "")
        // The clickable range covers the first occurrence of link in the formatted text.
        val start = text.indexOf(link)
        val end = link.length + start
        builder.append(text)
        // The listener is rebuilt only when onLinkClick's slot says changed or nothing is
        // remembered yet. Otherwise the remembered instance is reused across recompositions.
        val listenerChanged = (dirty and 0x70) == 32
        var listener: Any? = composer.rememberedValue()
        if (listenerChanged || listener === Composer.Empty) {
            listener = LinkClickHandler(onLinkClick, 1)
            composer.updateRememberedValue(listener)
        }
        val linkListener = listener as u3.o_2
        val linkStyles = m0_2(
            g0_2(
                (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onPrimaryContainer.value.toLong(), 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                null, null, 65534
            ), null, null, null
        )
        val clickable = l(link, linkStyles, linkListener)
        annotations.add(u3.c_2(clickable, start, end, 8))
        val plainText = builder.toString()
        val ranges = ArrayList<Any?>(annotations.size)
        val size = annotations.size
        for (index in 0 until size) {
            // Each annotation is resolved against the full text length.
            ranges.add(annotations[index].a(builder.length))
        }
        val annotated = AnnotatedString(plainText, ranges)
        composer.endReplaceGroup()
        val messageModifier = companion.padding(top = 12f.dp)
        val messageStyle: TextStyle = (composer.consume(LocalTypography) as Typography).titleLarge
        qa_2.c(
            annotated, messageModifier, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).surfaceVariant.value.toLong(), 0L, 0L, k(3), 0L, 0, false, 0, 0, null,
            null, messageStyle, composer, 48, 0, 261112
        )
        composer.endNode()
        restartModifier = companion
    } else {
        composer.skipToGroupEnd()
        restartModifier = modifier
    }
    // The restart lambda re-invokes with the same arguments, using the resolved note and modifier.
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(FavoriteEmptyStateRestart(
            restartModifier, onLinkClick, imageRes, titleRes, messageRes, linkRes, note, changed, defaults
        ))
    }
}

fun FavoriteSignInPrompt(
    modifier: Modifier?,
    onSignInClick: () -> Unit,
    imageRes: Int,
    titleRes: Int,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startRestartGroup(-1679509548)
    // Bit 1 of defaults means modifier was omitted. The companion modifier replaces it only inside
    // the composed branch.
    val modifierDefault = defaults and 1
    var dirty: Int
    var current: Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        current = modifier
    } else if ((changed and 6) == 0) {
        current = modifier
        dirty = (if (composer.changed(modifier)) 4 else 2) or changed
    } else {
        current = modifier
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onSignInClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(imageRes)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changed(titleRes)) 2048 else 1024)
    }
    // The mask covers four slots. 1170 (0x492) means all of them are unchanged, so the body is
    // skipped.
    if (composer.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
        val companion: Modifier = Modifier
        if (modifierDefault != 0) {
            current = companion
        }
        // An explicitly passed modifier must be non-null, or !! throws.
        val fillModifier = current!!.x(Modifier.fillMaxSize())
        val padding = 16f
        val columnModifier = fillModifier.padding(horizontal = padding.dp)
        val horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
        val measurePolicy: b0_2 = ColumnKt.columnMeasurePolicy(Arrangement.Center, horizontalAlignment, composer, 54)
        val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized = composer.materialize(columnModifier)
        val factory: () -> ComposeUiNode = ComposeUiNode.Constructor
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
        Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
        Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
        Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
        val imageModifier = (companion.padding(horizontal = 94f.dp)).width(164f.dp)
        ImageKt.Image(nf.a_2.m(imageRes, (dirty shr 6) and 0xe, composer), "img_no_favorite", imageModifier, null, null, 0f, null, composer, 440, 120)
        val titleModifier = companion.padding(top = 24f.dp)
        val title = wn.a_2.s(titleRes, composer)
        val typography = composer.consume(LocalTypography) as Typography
        val titleStyle: TextStyle = typography.headlineLarge
        val colorsLocal: MaterialTheme = MaterialTheme
        TextKt.Text(title, titleModifier, u_2.D(MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme), null, 0L, null, null, null, 0L, null, k(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 130040)
        val buttonShape: e_2 = RoundedCornerShape(8f.dp)
        val buttonColors: p1.m_2 = p1.n_2.a(0L, (MaterialThemeKt.getColorScheme(composer, 0) as ColorScheme).onSurface.value.toLong(), 0L, 0L, composer, 13)
        val contentPadding: PaddingValues = PaddingValues(vertical = padding.dp)
        // Shifts onSignInClick's slot bits into the button's first slot.
        v5_2.a(
            onSignInClick, ((Modifier.fillMaxWidth()).padding(top = 32f.dp)).padding(horizontal = 93f.dp), false, buttonShape,
            buttonColors, null, null, contentPadding, SignInButtonContent, composer,
            ((dirty shr 3) and 0xe) or 0x30c00030, 356
        )
        composer.endNode()
    } else {
        composer.skipToGroupEnd()
    }
    val scope: ScopeUpdateScope? = composer.endRestartGroup()
    if (scope != null) {
        // current already holds the companion when modifier was defaulted and the body ran.
        scope.updateScope(FavoriteSignInPromptRestart(current, onSignInClick, imageRes, titleRes, changed, defaults))
    }
}
