/*
 * Builds two Compose screens for the favorites area: an empty state with an image, a title and a
 * message whose link text is clickable, and a sign-in prompt with an image, a title and a button.
 * Both functions follow the same compiled pattern. They fold per-parameter change bits into a
 * dirty mask, ask the composer whether the body must run, and either emit a column with its
 * children or skip. Each then stores a restart object holding its arguments in the current scope
 * so a later recomposition can call it again. SignInButtonContent is the content lambda handed to
 * the prompt's button.
 */
package app.favorite.ui

import app.coroutine.x_2
import app.compose4.f_2
import app.brush.k
import app.templates2.u_2
import app.compose5.b0_2
import app.compose5.j2_2
import app.compose5.m_2
import app.compose5.z1_2
import app.compose5.z_2
import app.ui.modifier.g_2
import app.ui.modifier.n_2
import app.ui.modifier.q_2
import java.util.Locale
import links.LinkClickHandler
import app.ui6.gb_2
import app.ui6.hb_2
import app.ui6.qa_2
import app.ui6.v5_2
import app.ui6.y_2
import shape.e_2
import app.runtime.i1
import app.runtime.m1
import app.runtime.o_2
import app.runtime.p_2
import app.runtime.q2_2
import app.di.definitions2.f0_2
import app.di.definitions2.g0_2
import app.di.definitions2.l
import app.di.definitions2.m0_2
import app.di.definitions2.p0_2

@JvmField
val SignInButtonContent: f_2 = f_2(-1198799314, ButtonContentLambda(0), false)

/**
 * Builds the empty-state column from string and image resources; changed holds a force bit at bit
 * 0 plus three bits per parameter from bit 1 upward, and bit 6 of defaults marks noteRes as
 * omitted.
 */
fun FavoriteEmptyState(
    modifier: q_2?,
    onLinkClick: () -> Unit,
    imageRes: Int,
    titleRes: Int,
    messageRes: Int,
    linkRes: Int,
    noteRes: Int?,
    composer: o_2,
    changed: Int,
    defaults: Int,
) {
    composer.d0(1984179857)
    // The modifier slot is forced to 6 without asking the composer, because the body never reads
    // modifier and lays out from its own modifiers instead.
    var dirty = changed or 6
    if ((changed and 0x30) == 0) {
        // The composer is asked only when the caller left this slot at 0; 32 records onLinkClick
        // as changed and 16 as unchanged, and each Int resource below follows the same pattern one
        // slot higher.
        dirty = dirty or (if (composer.h(onLinkClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.d(imageRes)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.d(titleRes)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.d(messageRes)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (composer.d(linkRes)) 131072 else 65536)
    }
    // When bit 6 of defaults is set, the note slot is fixed at 0x180000 and note becomes null once
    // the body runs.
    val noteDefault = defaults and 0x40
    var note: Int?
    if (noteDefault != 0) {
        dirty = dirty or 0x180000
        note = noteRes
    } else if ((0x180000 and changed) == 0) {
        note = noteRes
        dirty = dirty or (if (composer.f(noteRes)) 1048576 else 524288)
    } else {
        note = noteRes
    }
    val restartModifier: q_2?
    if (composer.S(dirty and 1, (0x92493 and dirty) != 599186)) {
        if (noteDefault != 0) {
            note = null
        }
        val columnModifier = i0.c_2.F(j2_2.c, 75f, 0f, 2)
        val horizontalAlignment: g_2 = i2.d_2.T
        val measurePolicy: b0_2 = z_2.a(m_2.e, horizontalAlignment, composer, 54)
        val compositeKeyHash = composer.T.hashCode()
        val localMap: i1 = composer.l()
        val materialized = i2.a_2.c(columnModifier, composer)
        val factory: j3.f_2 = j3.g_2.b
        // The factory is passed only in the first branch of composer.S, and the calls after it
        // hand over the measure policy, local map, key hash and materialized modifier in this
        // fixed order before the children are emitted.
        composer.f0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        p_2.E(j3.g_2.f, measurePolicy, composer)
        p_2.E(j3.g_2.e, localMap, composer)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(j3.g_2.d, materialized, composer)
        val companion: n_2 = n_2.g
        val imageModifier = i0.c_2.F(companion, 35f, 0f, 2)
        // The expression (dirty shr 6) and 0xe moves imageRes's slot from bits 7 to 9 down to bits
        // 1 to 3, so the callee sees its change state; for example, 256 becomes 4.
        x_2.c(
            nf.a_2.m(imageRes, (dirty shr 6) and 0xe, composer), "img_no_favorite", imageModifier, null, null, 0f,
            null, composer, 440, 120
        )
        val titleModifier = i0.c_2.H(companion, 0f, 24f, 0f, 0f, 13)
        val title = wn.a_2.s(titleRes, composer)
        val titleStyle: p0_2 = (composer.j(hb_2.a) as gb_2).d
        val colorsLocal: q2_2 = p1.z_2.a
        qa_2.b(
            title, titleModifier, (composer.j(colorsLocal) as y_2).q, null, 0L, null, null, 0L, null, k(3), 0L, 0,
            false, 0, 0, titleStyle, composer, 48, 0, 130040
        )
        // Message text in which the link text is made clickable.
        composer.b0(-2129965261)
        // The annotated message is assembled by hand: the formatted text goes into builder and the
        // single link annotation into annotations.
        val builder = StringBuilder(16)
        ArrayList<Any?>()
        val annotations = ArrayList<u3.c_2>()
        ArrayList<Any?>()
        val message = wn.a_2.s(messageRes, composer)
        val linkLower = wn.a_2.s(linkRes, composer).lowercase(Locale.ROOT)
        val link = f0_2.c(linkLower, b4.c_2.a.o().b())
        val noteText: String?
        if (note == null) {
            // Each branch passes its own key to composer.b0, so the null-note and present-note
            // paths stay apart.
            composer.b0(-1697333873)
            composer.q(false)
            noteText = null
        } else {
            composer.b0(-1697333872)
            noteText = wn.a_2.s(note, composer)
            composer.q(false)
        }
        // The message resource is a format string: link fills its first argument, and the note
        // text, or an empty string when note is null, fills its second. For example, "Tap %1$s to
        // save%2$s" with link "sign in" gives "Tap sign in to save", with start 4 and end 11.
        val text = String.format(message, link, noteText ?: "")
        // The formatted text must contain link for start to point at it, because indexOf returns
        // -1 otherwise.
        val start = text.indexOf(link)
        val end = link.length + start
        builder.append(text)
        // When bits 0x70 equal 32, onLinkClick changed, so a new LinkClickHandler is created and
        // remembered; otherwise the stored one is reused unless the slot still holds u1.k.a.
        val listenerChanged = (dirty and 0x70) == 32
        var listener: Any? = composer.N()
        if (listenerChanged || listener === u1.k.a) {
            listener = LinkClickHandler(onLinkClick, 1)
            composer.m0(listener)
        }
        val linkListener = listener as u3.o_2
        val linkStyles = m0_2(
            g0_2(
                (composer.j(colorsLocal) as y_2).d, 0L, null, null, null, null, null, 0L, null, null, null, 0L,
                null, null, 65534
            ), null, null, null
        )
        // The link becomes one clickable annotation covering start to end, styled with the d color
        // of the current colors object.
        val clickable = l(link, linkStyles, linkListener)
        annotations.add(u3.c_2(clickable, start, end, 8))
        val plainText = builder.toString()
        val ranges = ArrayList<Any?>(annotations.size)
        val size = annotations.size
        // Each annotation is converted against the final builder length before text and ranges are
        // combined into the annotated string.
        for (index in 0 until size) {
            ranges.add(annotations[index].a(builder.length))
        }
        val annotated = u3.g_2(plainText, ranges)
        composer.q(false)
        val messageModifier = i0.c_2.H(companion, 0f, 12f, 0f, 0f, 13)
        val messageStyle: p0_2 = (composer.j(hb_2.a) as gb_2).g
        qa_2.c(
            annotated, messageModifier, (composer.j(p1.z_2.a) as y_2).r, 0L, 0L, k(3), 0L, 0, false, 0, 0, null,
            null, messageStyle, composer, 48, 0, 261112
        )
        composer.q(true)
        // After the body runs, the restart keeps the companion modifier rather than the caller's.
        restartModifier = companion
    } else {
        composer.V()
        restartModifier = modifier
    }
    val scope: m1? = composer.s()
    // The restart receives the original changed and defaults and the resolved note, so a
    // recomposition passes the same arguments back in.
    if (scope != null) {
        scope.d = FavoriteEmptyStateRestart(
            restartModifier, onLinkClick, imageRes, titleRes, messageRes, linkRes, note, changed, defaults
        )
    }
}

/**
 * Builds the sign-in prompt; unlike the empty state, it reads modifier, and bit 0 of defaults
 * replaces modifier with the companion modifier.
 */
fun FavoriteSignInPrompt(
    modifier: q_2?,
    onSignInClick: () -> Unit,
    imageRes: Int,
    titleRes: Int,
    composer: o_2,
    changed: Int,
    defaults: Int,
) {
    composer.d0(-1679509548)
    val modifierDefault = defaults and 1
    var dirty: Int
    var current: q_2?
    if (modifierDefault != 0) {
        dirty = changed or 6
        current = modifier
    } else if ((changed and 6) == 0) {
        current = modifier
        // When the caller supplied modifier but left its slot empty, the composer is asked and
        // records 4 for changed or 2 for unchanged.
        dirty = (if (composer.f(modifier)) 4 else 2) or changed
    } else {
        current = modifier
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.h(onSignInClick)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.d(imageRes)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.d(titleRes)) 2048 else 1024)
    }
    // 0x493 masks the force bit and the low bits of the four slots, and 1170 is 0x492, meaning all
    // four are unchanged.
    if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
        val companion: q_2 = n_2.g
        if (modifierDefault != 0) {
            current = companion
        }
        val fillModifier = current!!.x(j2_2.c)
        // The same 16f feeds both the column modifier and the button's content padding.
        val padding = 16f
        val columnModifier = i0.c_2.F(fillModifier, padding, 0f, 2)
        val horizontalAlignment: g_2 = i2.d_2.T
        val measurePolicy: b0_2 = z_2.a(m_2.e, horizontalAlignment, composer, 54)
        val compositeKeyHash = composer.T.hashCode()
        val localMap: i1 = composer.l()
        val materialized = i2.a_2.c(columnModifier, composer)
        val factory: j3.f_2 = j3.g_2.b
        composer.f0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.p0()
        }
        p_2.E(j3.g_2.f, measurePolicy, composer)
        p_2.E(j3.g_2.e, localMap, composer)
        p_2.v(composer, compositeKeyHash, j3.g_2.g)
        p_2.A(composer, j3.g_2.h)
        p_2.E(j3.g_2.d, materialized, composer)
        val imageModifier = j2_2.n(i0.c_2.F(companion, 94f, 0f, 2), 164f)
        x_2.c(
            nf.a_2.m(imageRes, (dirty shr 6) and 0xe, composer), "img_no_favorite", imageModifier, null, null, 0f,
            null, composer, 440, 120
        )
        val titleModifier = i0.c_2.H(companion, 0f, 24f, 0f, 0f, 13)
        val title = wn.a_2.s(titleRes, composer)
        val typography = composer.j(hb_2.a) as gb_2
        val titleStyle: p0_2 = typography.d
        val colorsLocal: q2_2 = p1.z_2.a
        qa_2.b(
            title, titleModifier, u_2.D(composer.j(colorsLocal) as y_2), null, 0L, null, null, 0L, null, k(3), 0L,
            0, false, 0, 0, titleStyle, composer, 48, 0, 130040
        )
        val buttonShape: e_2 = r0.f_2.a(8f)
        val buttonColors: p1.m_2 = p1.n_2.a(0L, (composer.j(colorsLocal) as y_2).q, 0L, 0L, composer, 13)
        val contentPadding: z1_2 = i0.c_2.e(0f, padding, 1)
        // The expression (dirty shr 3) and 0xe moves onSignInClick's slot from bits 4 to 6 into
        // the callee's first slot, and 0x30c00030 adds fixed bits for the other arguments.
        v5_2.a(
            onSignInClick, i0.c_2.F(i0.c_2.H(j2_2.a, 0f, 32f, 0f, 0f, 13), 93f, 0f, 2), false, buttonShape,
            buttonColors, null, null, contentPadding, SignInButtonContent, composer,
            ((dirty shr 3) and 0xe) or 0x30c00030, 356
        )
        composer.q(true)
    } else {
        composer.V()
    }
    val scope: m1? = composer.s()
    if (scope != null) {
        // current holds the resolved modifier while defaults still carries bit 0, so a restart
        // resolves it the same way.
        scope.d = FavoriteSignInPromptRestart(current, onSignInClick, imageRes, titleRes, changed, defaults)
    }
}
