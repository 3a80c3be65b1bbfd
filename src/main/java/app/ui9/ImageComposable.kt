/*
 * Gathers composable helpers that share one calling shape. Each one opens with composer.d0 and a
 * constant key. It folds the trailing changed integer, and defaults where there is one, with
 * per-argument probes into a dirty mask of three-bit slots starting at bit 1. It branches on
 * composer.S, fills defaulted arguments, and delegates to a lower function. Last, it assigns
 * scope.d an object built from the resolved arguments plus the caller's changed and defaults.
 * Theme values come from the p1.y_2 read through composer.j(p1.z_2.a). Some helpers feed others:
 * LabeledTextField, PrimaryButton, textFieldColors, and the "url" annotations AgreeTermsText adds
 * for ClickableAnnotatedText.
 */
package app.ui9

import app.coroutine.t1_2
import android.content.Context
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.datastore.preferences.protobuf.i1
import com.lanrovo.jalvomex.R
import app.ui3.w0_2
import app.compose5.j2_2
import app.compose5.v1_2
import app.compose5.z1_2
import java.text.BreakIterator
import k3.k1
import app.ui6.bb_2
import app.ui6.cb_2
import app.ui6.ea_2
import app.ui6.g5_2
import app.ui6.gb_2
import app.ui6.hb_2
import app.ui6.i3_2
import app.ui6.i7_2
import app.ui6.ib
import app.ui6.j1
import app.ui6.j3_2
import app.ui6.jb_2
import app.ui6.k4_2
import app.ui6.kb_2
import app.ui6.qa_2
import app.ui6.r3_2
import app.ui6.s3_2
import app.ui6.u4_2
import app.ui6.u9_2
import app.ui6.v5_2
import app.editor5.l1
import app.editor5.n1_2
import app.editor5.y0_2
import t1.b1_2
import app.runtime.a1_2
import app.runtime.p2_2
import app.runtime.q2_2
import app.runtime.u0_2
import app.redwood.m1
import x.q0_2
import x.x0_2
import x.z0_2
import app.player5.w1_2
import app.player5.x1_2

object ImageComposable {

    @JvmField
    val content16: c2.f_2

    @JvmField
    val content17: c2.f_2

    @JvmField
    val content18: c2.f_2

    @JvmField
    val content19: c2.f_2

    @JvmField
    val content20: c2.f_2

    /**
     * Built in init from key -1323524330 and m1(21, 0). DismissibleDialog passes it to lk0.c_2.e
     * as the third argument on every run of its body.
     */
    @JvmField
    val dialogContent: c2.f_2

    /**
     * Built from key -1874134374 and m1(22, 0). AppTabRow substitutes it for the caller's divider
     * on its default-filling path.
     */
    @JvmField
    val tabRowDivider: c2.f_2

    /**
     * Built from key -1545925080 and m1(23, 0). AppScrollableTabRow substitutes it for the
     * caller's divider on its default-filling path.
     */
    @JvmField
    val scrollableTabRowDivider: c2.f_2

    /**
     * altContent4 and altContent6 are the only stored fields whose body comes from x50.a_2 (with 4
     * and 6) rather than from m1.
     */
    @JvmField
    val altContent4: c2.f_2

    @JvmField
    val content24: c2.f_2

    @JvmField
    val altContent6: c2.f_2

    @JvmField
    val content27: c2.f_2

    /**
     * Pairs a distinct integer key with a body for each c2.f_2, and the last argument is false in
     * every call. The bodies are m1(n, 0) for n from 16 to 28, or x50.a_2(n) for n from 3 to 7.
     * This runs during object initialization, so the fields are set before any function here reads
     * dialogContent, tabRowDivider or scrollableTabRowDivider.
     */
    init {
        val body16 = m1(16, 0.toByte())
        content16 = c2.f_2(2066353544, body16, false)
        val body17 = m1(17, 0.toByte())
        content17 = c2.f_2(1729042325, body17, false)
        val body18 = m1(18, 0.toByte())
        content18 = c2.f_2(-427085098, body18, false)
        val body19 = m1(19, 0.toByte())
        content19 = c2.f_2(1711754775, body19, false)
        val body20 = m1(20, 0.toByte())
        content20 = c2.f_2(-444372648, body20, false)
        val body21 = m1(21, 0.toByte())
        dialogContent = c2.f_2(-1323524330, body21, false)
        val body22 = m1(22, 0.toByte())
        tabRowDivider = c2.f_2(-1874134374, body22, false)
        val body23 = m1(23, 0.toByte())
        scrollableTabRowDivider = c2.f_2(-1545925080, body23, false)
        val altBody3 = x50.a_2(3)
        c2.f_2(-591067622, altBody3, false)
        val altBody4 = x50.a_2(4)
        altContent4 = c2.f_2(1513564826, altBody4, false)
        val body24 = m1(24, 0.toByte())
        content24 = c2.f_2(-973440308, body24, false)
        val altBody5 = x50.a_2(5)
        c2.f_2(1711731868, altBody5, false)
        val altBody6 = x50.a_2(6)
        altContent6 = c2.f_2(273286643, altBody6, false)
        val body25 = m1(25, 0.toByte())
        c2.f_2(-251471237, body25, false)
        val body26 = m1(26, 0.toByte())
        c2.f_2(1892012924, body26, false)
        val body27 = m1(27, 0.toByte())
        content27 = c2.f_2(1694122823, body27, false)
        val altBody7 = x50.a_2(7)
        c2.f_2(1677684773, altBody7, false)
        val body28 = m1(28, 0.toByte())
        c2.f_2(2064683579, body28, false)
    }

    /**
     * Passes a c2.g_2.d content, built by b40.s_2 from a stored a1_2, startIcon and text, to
     * PrimaryButton. The dirty mask probes only three arguments: text (32/16), startIcon (256/128)
     * and onClick (16384/8192). modifier is forced to 6 and contentPadding to 0x400, so those two
     * never take a probe. On the default-filling path the caller's modifier and padding are
     * replaced by i2.n_2.g and z1_2(20, 16, 20, 16).
     */
    @JvmStatic
    fun LabeledIconButton(
        modifier: i2.q_2?,
        text: String,
        startIcon: w2.e_2,
        contentPadding: v1_2?,
        onClick: ai0.a_2?,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.d0(916850249)
        val dirty = changed or 6 or (if (composer.f(text)) 32 else 16) or (if (composer.f(startIcon)) 256 else 128) or
            0x400 or (if (composer.h(onClick)) 16384 else 8192)
        val usedModifier: i2.q_2?
        val usedPadding: v1_2?
        if (composer.S(dirty and 1, (dirty and 0x2493) != 9362)) {
            composer.X()
            val dirtyNoPadding: Int
            // This test splits each function that fills defaults into two paths. The composer.V()
            // path keeps the caller's values. The else branch, called the default-filling path in
            // these comments, substitutes the defaults.
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                // Clears contentPadding's slot 3 (0x1c00, bits 10 to 12). The same clear runs on
                // both paths, so dirtyNoPadding differs from dirty only in that slot.
                dirtyNoPadding = dirty and 0x1c00.inv()
                usedPadding = contentPadding
                usedModifier = modifier
            } else {
                val vertical = 16f
                val horizontal = 20f
                val padding = z1_2(horizontal, vertical, horizontal, vertical)
                dirtyNoPadding = dirty and 0x1c00.inv()
                usedModifier = i2.n_2.g
                usedPadding = padding
            }
            composer.r()
            // A new a1_2(0) is built and handed to composer.m0 only when composer.N() yields the
            // u1.k.a sentinel. Otherwise whatever N returns is cast to a1_2 and used.
            var remembered = composer.N()
            if (remembered === u1.k.a) {
                remembered = a1_2(0)
                composer.m0(remembered)
            }
            val intState = remembered as a1_2
            // 0x180006 puts 6 in PrimaryButton's slot 0 (modifier) and 0x180000 in its slot 6
            // (content). (dirtyNoPadding shr 6) and 0x380 moves onClick's slot 4 (bits 13 to 15)
            // into PrimaryButton's slot 2, where its onClick sits. Defaults 56 = 0x8 | 0x10 |
            // 0x20. PrimaryButton reads 0x10 and 0x20, so it uses enabled true and border null
            // instead of the false and null given here.
            PrimaryButton(
                usedModifier, usedPadding, onClick, 0, false, null,
                c2.g_2.d(2071436687, b40.s_2(intState, startIcon, text, 12), composer), composer,
                0x180006 or ((dirtyNoPadding shr 6) and 0x380), 56
            )
        } else {
            composer.V()
            usedModifier = modifier
            usedPadding = contentPadding
        }
        // The object stored in scope.d gets the values actually used. After a default-filling run
        // it holds i2.n_2.g and the 20/16 padding, not what the caller passed, together with the
        // caller's unchanged changed.
        val scope = composer.s()
        if (scope != null) {
            scope.d = a50.c_2(usedModifier, text, startIcon, usedPadding, onClick, changed)
        }
    }

    /**
     * Emits one i0.s_2.a element. Its modifier chain starts from i2.n_2.g and goes through
     * currentPadding (i0.c_2.C), currentShape (m2.g_2.b), currentDuration (i1.y), width (j2_2.n),
     * height (j2_2.b), j2_2.c and, last, the caller's modifier. Each defaults bit maps to one
     * parameter: 1 modifier, 2 width, 4 height, 8 durationMillis, 0x10 shape, 0x20 contentPadding.
     */
    @JvmStatic
    fun PlaceholderBox(
        modifier: i2.q_2?,
        width: Float,
        height: Float,
        durationMillis: Int,
        shape: p2.l0_2?,
        contentPadding: v1_2?,
        composer: u1.o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.d0(1764914814)
        var currentModifier = modifier
        var currentWidth = width
        var currentHeight = height
        var currentDuration = durationMillis
        var currentShape = shape
        var currentPadding = contentPadding
        val modifierDefault = defaults and 1
        var dirty: Int
        // A defaulted parameter gets both bits of its slot (6, 0x30, 0x180, 0xc00, 0x30000)
        // without a probe. A slot the caller already filled in changed is not probed again either.
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val widthDefault = defaults and 2
        if (widthDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.c(width)) 32 else 16)
        }
        val heightDefault = defaults and 4
        if (heightDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.c(height)) 256 else 128)
        }
        val durationDefault = defaults and 8
        if (durationDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.d(durationMillis)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            // Shape has no else-if. With defaults bit 0x10 set, the probe is skipped and 8192 (low
            // bit only) is written, while the other defaulted slots receive both bits.
            dirty = dirty or (if ((defaults and 0x10) == 0 && composer.f(shape)) 16384 else 8192)
        }
        val paddingDefault = defaults and 0x20
        if (paddingDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.f(contentPadding)) 131072 else 65536)
        }
        // 0x12493 extends the mask to slot 5 (bit 16), and 74898 = 0x12492. The comparison is
        // false only when bit 0 is clear and all six slots have their low bit set.
        if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.X()
            val emptyModifier = i2.n_2.g
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = emptyModifier
                }
                if (widthDefault != 0) {
                    // Width and height default to Float.NaN. j2_2.n and j2_2.b receive NaN unless
                    // the caller clears bits 2 and 4 of defaults and passes real values.
                    currentWidth = Float.NaN
                }
                if (heightDefault != 0) {
                    currentHeight = Float.NaN
                }
                if (durationDefault != 0) {
                    // 2000 reaches i1.y as its fourth argument, between the false/null pair and
                    // the trailing null and 46.
                    currentDuration = 2000
                }
                if ((defaults and 0x10) != 0) {
                    currentShape = r0.f_2.a(8f)
                }
                if (paddingDefault != 0) {
                    val zero = 0f
                    currentPadding = z1_2(zero, zero, zero, zero)
                }
            }
            composer.r()
            // The chain starts from emptyModifier rather than currentModifier, and the caller's
            // modifier is appended after j2_2.c at the very end. Padding comes first, then the
            // shape, then i1.y with the duration, then width and height.
            i0.s_2.a(
                j2_2.b(
                    j2_2.n(
                        i1.y(m2.g_2.b(i0.c_2.C(emptyModifier, currentPadding), currentShape), false, null, currentDuration, null, 46),
                        currentWidth
                    ),
                    currentHeight
                ).x(j2_2.c).x(currentModifier),
                composer, 0
            )
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            // PlaceholderBoxUpdate receives the resolved values (NaN sizes, 2000, the r0.f_2.a(8f)
            // shape and zero padding after a default run) together with the caller's unchanged
            // changed and defaults.
            scope.d = PlaceholderBoxUpdate(
                currentModifier, currentWidth, currentHeight, currentDuration, currentShape, currentPadding, changed, defaults
            )
        }
    }

    /**
     * Passes visible, modifier, an enter value and an exit value to x.w_2.b, with content as its
     * body. Enter and exit are each built the same way from a stored ws.a_2(7) block. x.j0_2 wraps
     * the block, with 0 for enter and 1 for exit, beside the spec y.d_2.r(200, 2, y.x_2.c). z0_2
     * with flag 125 then wraps that, inside x.p0_2 or q0_2. Both specs use 200 whatever
     * durationMillis is.
     */
    @JvmStatic
    fun AnimatedToggle(
        modifier: i2.q_2?,
        visible: Boolean,
        durationMillis: Int,
        content: c2.f_2?,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.d0(-628275840)
        var currentDuration = durationMillis
        // Slot 2 (durationMillis) is forced to 0x180 without a probe. content's slot 3 holds only
        // what the caller put in changed. 0x493 with 1170 = 0x492 tests bit 0 and slots 0 to 3.
        val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.g(visible)) 32 else 16) or 0x180
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            val easing: u7.h_2 = y.x_2.c
            val enterSpec: w1_2 = y.d_2.r(200, 2, easing)
            // Enter and exit each have their own N/m0 pair with its own ws.a_2(7). The two pairs
            // run in this fixed order on every pass through the body.
            var enterSize = composer.N()
            val empty = u1.k.a
            if (enterSize === empty) {
                enterSize = ws.a_2(7)
                composer.m0(enterSize)
            }
            val enterSizeBlock = enterSize as ai0.c_2
            val expandDefault: x1_2 = x.k0_2.a
            val enterChange = x.j0_2(enterSizeBlock, 0)
            val enter = x.p0_2(z0_2(null, x0_2(enterChange, enterSpec), null, null, null, 125))
            val exitSpec: w1_2 = y.d_2.r(200, 2, easing)
            var exitSize = composer.N()
            if (exitSize === empty) {
                exitSize = ws.a_2(7)
                composer.m0(exitSize)
            }
            val exitSizeBlock = exitSize as ai0.c_2
            val exitChange = x.j0_2(exitSizeBlock, 1)
            // (dirty shr 3) and 0xe moves visible from slot 1 to slot 0, and (dirty shl 3) and
            // 0x70 moves modifier from slot 0 to slot 1, matching their order in the call. 0x30000
            // sets slot 5, where content sits.
            x.w_2.b(
                visible, modifier, enter, q0_2(z0_2(null, x0_2(exitChange, exitSpec), null, null, null, 125)), null, content,
                composer, ((dirty shl 3) and 0x70) or ((dirty shr 3) and 0xe) or 0x30000, 16
            )
            // Assigned after x.w_2.b returns. scope.d therefore records 200 only on runs that went
            // through the body, and skipped runs pass the caller's durationMillis on.
            currentDuration = 200
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = g1.z0_2(modifier, visible, currentDuration, content, changed)
        }
    }

    /**
     * Emits one node and fills it with two elements. The node's policy is i0.s_2.d(i2.d_2.g,
     * false) and its modifier is the caller's modifier plus j2_2.c, passed with usedShape to
     * m2.g_2.b and then with a stored ws.a_2(10) to m2.g_2.d. Inside, two float values come from
     * y.d_2.g on one transition labeled "infinite": 1.0 to 1.5 with 2000 and 0.7 to 1.7 with 1500.
     * A StarSizes-sized element takes ii.c_2 over both values, then x20.c_2.a is invoked with
     * i0.w_2.a.
     */
    @JvmStatic
    fun StarLoadingIndicator(modifier: i2.q_2, shape: p2.l0_2?, paused: Boolean, composer: u1.o_2, changed: Int) {
        composer.d0(1628270227)
        // modifier is not probed, and shape's slot 1 is forced to 0x10. paused is the only probed
        // argument (256/128 in slot 2).
        val dirty = changed or 0x10 or (if (composer.g(paused)) 256 else 128)
        val usedShape: p2.l0_2?
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                usedShape = shape
            } else {
                // The default shape is r0.f_2.a(8f), the same call PlaceholderBox,
                // TransparentButton, PrimaryButton and OutlinedInputField use for their defaults.
                usedShape = r0.f_2.a(8f)
            }
            composer.r()
            val clipped = m2.g_2.b(modifier.x(j2_2.c), usedShape)
            var drawBlock = composer.N()
            val empty = u1.k.a
            if (drawBlock === empty) {
                drawBlock = ws.a_2(10)
                composer.m0(drawBlock)
            }
            val drawn = m2.g_2.d(clipped, drawBlock as ai0.c_2)
            val boxPolicy: w0_2 = i0.s_2.d(i2.d_2.g, false)
            // java.lang.Long.hashCode folds the 64-bit composer.T into an Int by XOR of its upper
            // and lower 32 bits. For example, 0x0000000100000002 gives 1 xor 2 = 3. That Int is
            // then compared with composer.N() before ei.b_2.w.
            val compositeKey = java.lang.Long.hashCode(composer.T)
            val locals = composer.l()
            val materialized = i2.a_2.c(drawn, composer)
            val nodeFactory = j3.g_2.b
            // The node steps run in a fixed order. First composer.f0(). Then
            // composer.k(nodeFactory) when the composer.S property is true, or composer.p0()
            // otherwise. Then u1.p_2.E for j3.g_2.f with the policy and j3.g_2.e with the locals,
            // the composite key through ei.b_2.w, and j3.g_2.d with the modifier. composer.q(true)
            // at the end of the branch comes after all child content.
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            u1.p_2.E(j3.g_2.f, boxPolicy, composer)
            u1.p_2.E(j3.g_2.e, locals, composer)
            val setCompositeKey = j3.g_2.g
            // ei.b_2.w runs when composer.S is true or when the value from composer.N() differs
            // from compositeKey. An equal stored key skips it.
            if (composer.S || composer.N() != compositeKey) {
                ei.b_2.w(compositeKey, composer, compositeKey, setCompositeKey)
            }
            u1.p_2.E(j3.g_2.d, materialized, composer)
            // Both y.d_2.g calls below receive this same transition object.
            val transition = y.d_2.p("infinite", composer, 0)
            val easing = y.w_2.a
            // The still holders start at 1.0f and 0.7f, the values the two ranges begin from. Each
            // is created only when composer.N() yields the sentinel.
            var firstHolder = composer.N()
            if (firstHolder === empty) {
                firstHolder = u1.z0_2(1.0f)
                composer.m0(firstHolder)
            }
            val firstStill = firstHolder as u1.z0_2
            val firstScale: p2_2
            // Each side of paused opens composer.b0 with its own key and closes it with
            // composer.q(false). When paused is true, y.d_2.g is not called at all and the still
            // holder takes the animated value's place.
            if (!paused) {
                composer.b0(1088766852)
                // Range 1.0f to 1.5f with y.d_2.r(2000, 2, easing), wrapped by y.d_2.o with
                // y.p0_2.Reverse and 4. The second value below uses 0.7f to 1.7f with 1500.
                firstScale = y.d_2.g(
                    transition, 1.0f, 1.5f, y.d_2.o(y.d_2.r(2000, 2, easing), y.p0_2.Reverse, 4),
                    "starSizeMultiplierOne", composer, 29112, 0
                )
                composer.q(false)
            } else {
                composer.b0(1088777702)
                composer.q(false)
                firstScale = firstStill
            }
            // The float read here is passed as the second argument to u1.p_2.f. A new
            // StarScaleEffect, with index 0 here and 1 for the second value, is built when
            // composer.f(firstScale) returns true or nothing is stored yet. Flipping paused swaps
            // firstScale between the y.d_2.g result and firstStill.
            val firstValue: Float = (firstScale.value as Number).toFloat()
            val firstChanged = composer.f(firstScale)
            var firstEffect = composer.N()
            if (firstChanged || firstEffect === empty) {
                firstEffect = StarScaleEffect(firstStill, firstScale, null, 0)
                composer.m0(firstEffect)
            }
            u1.p_2.f(firstEffect as ai0.e_2, firstValue, composer)
            var secondHolder = composer.N()
            if (secondHolder === empty) {
                secondHolder = u1.z0_2(0.7f)
                composer.m0(secondHolder)
            }
            val secondStill = secondHolder as u1.z0_2
            val secondScale: p2_2
            if (!paused) {
                composer.b0(1088787094)
                secondScale = y.d_2.g(
                    transition, 0.7f, 1.7f, y.d_2.o(y.d_2.r(1500, 2, easing), y.p0_2.Reverse, 4),
                    "starSizeMultiplierTwo", composer, 29112, 0
                )
                composer.q(false)
            } else {
                composer.b0(1088797506)
                composer.q(false)
                secondScale = secondStill
            }
            val secondValue: Float = (secondScale.value as Number).toFloat()
            val secondChanged = composer.f(secondScale)
            var secondEffect = composer.N()
            if (secondChanged || secondEffect === empty) {
                secondEffect = StarScaleEffect(secondStill, secondScale, null, 1)
                composer.m0(secondEffect)
            }
            u1.p_2.f(secondEffect as ai0.e_2, secondValue, composer)
            // starModifier starts from i2.n_2.g, not the caller's modifier. It applies
            // StarSizes.width via j2_2.n, StarSizes.height via j2_2.b, then StarSizes.padding
            // through i0.c_2.D.
            val starModifier = i0.c_2.D(j2_2.b(j2_2.n(i2.n_2.g, StarSizes.width), StarSizes.height), StarSizes.padding)
            // Boolean or is eager in Kotlin, so composer.f runs on both scales on every pass.
            // ii.c_2 is rebuilt when either call returns true.
            val scalesChanged = composer.f(firstScale) or composer.f(secondScale)
            var starDraw = composer.N()
            if (scalesChanged || starDraw === empty) {
                starDraw = ii.c_2(firstScale, secondScale, 3)
                composer.m0(starDraw)
            }
            a0.x_2.b(starModifier, starDraw as ai0.c_2, composer, 6)
            x20.c_2.a.invoke(i0.w_2.a, composer, 54)
            // Pairs with the composer.f0() above, after the star element and the x20.c_2.a
            // content.
            composer.q(true)
        } else {
            composer.V()
            usedShape = shape
        }
        val scope = composer.s()
        if (scope != null) {
            // usedShape is the r0.f_2.a(8f) default after a default-filling run, so scope.d
            // carries that shape, not the caller's.
            scope.d = fi.d_2(modifier, usedShape, paused, changed, 4)
        }
    }

    // Base colors with a transparent first slot, then the given color and unspecified slots.
    @JvmStatic
    fun customColors(color: Long, composer: u1.o_2, changed: Int): bb_2 {
        // The inner bb_2.a starts from cb_2.b(composer) and passes p2.r_2.g, four 0L values and
        // 62. The outer call passes color, four p2.r_2.h values and 32. changed is not read.
        val unspecified = p2.r_2.h
        return bb_2.a(
            bb_2.a(cb_2.b(composer), p2.r_2.g, 0L, 0L, 0L, 0L, 62),
            color, unspecified, unspecified, unspecified, unspecified, 32
        )
    }

    @JvmStatic
    fun textFieldColors(composer: u1.o_2): InputFieldColors {
        // Reads the scheme nine times through composer.j with the same key. Focused and unfocused
        // values are equal for border (B), text (q) and hint (s). Only the background differs: D
        // when focused, p2.r_2.g otherwise. The cursor comes from field a.
        val colorSchemeKey: q2_2 = p1.z_2.a
        val focusedBackground = (composer.j(colorSchemeKey) as p1.y_2).D
        val unfocusedBackground = p2.r_2.g
        val focusedBorder = (composer.j(colorSchemeKey) as p1.y_2).B
        val unfocusedBorder = (composer.j(colorSchemeKey) as p1.y_2).B
        val focusedText = (composer.j(colorSchemeKey) as p1.y_2).q
        val unfocusedText = (composer.j(colorSchemeKey) as p1.y_2).q
        val focusedHint = (composer.j(colorSchemeKey) as p1.y_2).s
        val unfocusedHint = (composer.j(colorSchemeKey) as p1.y_2).s
        val cursor = (composer.j(colorSchemeKey) as p1.y_2).a
        return InputFieldColors(
            focusedBackground, unfocusedBackground, focusedBorder, unfocusedBorder, focusedText, unfocusedText,
            focusedHint, unfocusedHint, cursor
        )
    }

    /**
     * Returns field s, the same one textFieldColors uses for both hint colors. NavigationSuite
     * calls it for every unselected bar, rail and drawer color.
     */
    @JvmStatic
    fun unselectedItemColor(composer: u1.o_2): Long {
        return (composer.j(p1.z_2.a) as p1.y_2).s
    }

    /**
     * Returns field q, the same one textFieldColors uses for text and PrimaryButton uses as its
     * content color.
     */
    @JvmStatic
    fun selectedItemColor(composer: u1.o_2): Long {
        return (composer.j(p1.z_2.a) as p1.y_2).q
    }

    /**
     * Hands everything to LabeledTextField, with a trailing icon built from value, onClearClick
     * and a focused state from hi0.v_2.i. keyboardOptions and keyboardActions are not probed:
     * 0xd80000 = 0x180000 | 0xc00000 gives slots 6 and 7 both bits. Neither is forwarded, because
     * LabeledTextField uses its own s0.z0_2.g and y0_2.b. Those two constants are also what
     * scope.d receives after a run of the body.
     */
    @JvmStatic
    fun SearchField(
        modifier: i2.q_2?,
        label: String?,
        value: String,
        errorText: String?,
        onValueChange: ai0.c_2,
        onClearClick: ai0.a_2,
        keyboardOptions: s0.z0_2?,
        keyboardActions: y0_2?,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.d0(-270351593)
        var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(label)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(value)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(errorText)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(onValueChange)) 16384 else 8192)
        }
        val fullDirty = (if ((0x30000 and changed) == 0) dirty or (if (composer.h(onClearClick)) 131072 else 65536) else dirty) or
            0xd80000
        val usedKeyboardOptions: s0.z0_2?
        val usedKeyboardActions: y0_2?
        if (composer.S(fullDirty and 1, (0x492493 and fullDirty) != 4793490)) {
            usedKeyboardOptions = s0.z0_2.g
            usedKeyboardActions = y0_2.b
            val remembered = composer.N()
            // When composer.N() yields u1.k.a, a0.w_2.e(composer) supplies the source; otherwise
            // the stored object is cast to g0.l. The same source object goes to hi0.v_2.i here and
            // to LabeledTextField as interactionSource.
            val interactionSource = (if (remembered === u1.k.a) a0.w_2.e(composer) else remembered) as g0.l
            val focused: u0_2 = hi0.v_2.i(interactionSource, composer, 6)
            val trailingIcon = c2.g_2.d(1256949793, p1.g_2(value, onClearClick, focused, 18), composer)
            val shifted = fullDirty shl 6
            // shifted = fullDirty shl 6 moves keyboardOptions from slot 6 (bits 19 to 21) to
            // LabeledTextField's slot 8, and keyboardActions from slot 7 to slot 9. fullDirty shl
            // 9 moves onValueChange from slot 4 to slot 7. Slots 0 to 3 pass through, and 0x1b0000
            // gives slots 5 and 6 both bits. Defaults 16 = 0x10 makes LabeledTextField use
            // z3.b0_2.g in place of the null passed here.
            LabeledTextField(
                modifier, label, value, errorText, null, trailingIcon, interactionSource, onValueChange, composer,
                (shifted and 0x70000000) or ((0xe000000 and shifted) or ((fullDirty and 0xe) or 0x1b0000 or (fullDirty and 0x70) or
                    (fullDirty and 0x380) or (fullDirty and 0x1c00) or ((fullDirty shl 9) and 0x1c00000))),
                16
            )
        } else {
            composer.V()
            usedKeyboardOptions = keyboardOptions
            usedKeyboardActions = keyboardActions
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = qi.c_2(
                modifier, label, value, errorText, onValueChange, onClearClick, usedKeyboardOptions, usedKeyboardActions, changed
            )
        }
    }

    /**
     * Passes value != null as the first argument of x.w_2.c, with a c2.g_2.d body built by k50.d_2
     * from value and fullDirty. The modifier parameter is replaced by i2.n_2.g whenever the body
     * runs. Slot 0 probes i0.c0_2.a instead of modifier.
     */
    @JvmStatic
    fun OptionalBadge(value: Any?, modifier: i2.q_2?, composer: u1.o_2, changed: Int) {
        composer.d0(-491344287)
        val dirty = if ((changed and 6) == 0) (if (composer.f(i0.c0_2.a)) 4 else 2) or changed else changed
        var fullDirty = (if ((changed and 0x30) == 0) {
            // Bit 0x40 of changed selects the probe for value: composer.f when the bit is clear,
            // composer.h when it is set.
            dirty or (if (if ((changed and 0x40) == 0) composer.f(value) else composer.h(value)) 32 else 16)
        } else {
            dirty
        }) or 0x180
        if ((changed and 0xc00) == 0) {
            // Slot 3 probes the object s20.a_2.b, not an argument.
            fullDirty = fullDirty or (if (composer.h(s20.a_2.b)) 2048 else 1024)
        }
        val usedModifier: i2.q_2?
        if (composer.S(fullDirty and 1, (fullDirty and 0x493) != 1170)) {
            val visible = value != null
            val badgeContent = c2.g_2.d(1153006729, k50.d_2(value, fullDirty, 1), composer)
            usedModifier = i2.n_2.g
            x.w_2.c(
                visible, usedModifier, null, null, null, badgeContent, composer,
                (fullDirty and 0xe) or 0x180000 or (fullDirty and 0x380), 28
            )
        } else {
            composer.V()
            usedModifier = modifier
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = ad0.b_2(value, usedModifier, changed, 22)
        }
    }

    /**
     * Passes model to fc.n_2.b with a loader from ec.a_2.a over the Android Context read through
     * composer.j(k3.m0_2.b). A stored boolean state starting at FALSE goes to a70.j_2, whose
     * result is fc.n_2.b's eighth argument, and its current value goes into i1.y for the modifier.
     * Defaults: 1 modifier, 8 contentScale (h3.j_2.b), 0x10 contentDescription (model.toString()),
     * 0x40 placeholderColor (null), 0x80 placeholder (null). alpha becomes 1.0f on every
     * default-filling run.
     */
    @JvmStatic
    fun RemoteImage(
        modifier: i2.q_2?,
        model: Any?,
        alpha: Float,
        contentScale: h3.k?,
        contentDescription: String?,
        placeholderColor: p2.r_2?,
        placeholder: u2.b_2?,
        composer: u1.o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.d0(-280006878)
        var currentModifier = modifier
        var currentAlpha = alpha
        var currentScale = contentScale
        var currentDescription = contentDescription
        var currentColor = placeholderColor
        var currentPlaceholder = placeholder
        val modifierDefault = defaults and 1
        var baseDirty: Int
        if (modifierDefault != 0) {
            baseDirty = changed or 6
        } else if ((changed and 6) == 0) {
            baseDirty = (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            baseDirty = changed
        }
        if ((changed and 0x30) == 0) {
            baseDirty = baseDirty or (if (composer.h(model)) 32 else 16)
        }
        var dirty = baseDirty or 0x180
        val scaleDefault = defaults and 8
        if (scaleDefault != 0) {
            // With contentScale defaulted, the slot is written as 0xd80, which also sets alpha's
            // 0x180 on baseDirty; alpha is never probed.
            dirty = baseDirty or 0xd80
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(contentScale)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            // With defaults bit 0x10 set, the description is not probed and 8192 is written. Its
            // slot (0xe000) is cleared later on both paths.
            dirty = dirty or (if ((defaults and 0x10) == 0 && composer.f(contentDescription)) 16384 else 8192)
        }
        var fullDirty = 0x30000 or dirty
        val colorDefault = defaults and 0x40
        if (colorDefault != 0) {
            fullDirty = 0x1b0000 or dirty
        } else if ((0x180000 and changed) == 0) {
            fullDirty = fullDirty or (if (composer.f(placeholderColor)) 1048576 else 524288)
        }
        val placeholderDefault = defaults and 0x80
        if (placeholderDefault != 0) {
            fullDirty = fullDirty or 0xc00000
        } else if ((0xc00000 and changed) == 0) {
            fullDirty = fullDirty or (if (composer.h(placeholder)) 8388608 else 4194304)
        }
        if (composer.S(fullDirty and 1, (0x492493 and fullDirty) != 4793490)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                // Clearing 0xe000 empties contentDescription's slot 4. The later (fullDirty shr 9)
                // and 0x70 then gives 0 for the description in fc.n_2.b's slot 1 whenever it was
                // defaulted.
                fullDirty = if ((defaults and 0x10) != 0) fullDirty and 0xe000.inv() else fullDirty
            } else {
                if (modifierDefault != 0) {
                    currentModifier = i2.n_2.g
                }
                currentScale = if (scaleDefault != 0) h3.j_2.b else currentScale
                if ((defaults and 0x10) != 0) {
                    // Kotlin's toString on a null model returns "null", so a null model gives the
                    // description "null".
                    currentDescription = model.toString()
                    fullDirty = fullDirty and 0xe000.inv()
                }
                if (colorDefault != 0) {
                    currentColor = null
                }
                if (placeholderDefault != 0) {
                    currentPlaceholder = null
                    currentAlpha = 1.0f
                } else {
                    currentAlpha = 1.0f
                }
            }
            composer.r()
            // ec.a_2.a is called on every run of the body with the current Context. Its result is
            // not stored between runs here.
            val imageLoader = ec.a_2.a(composer.j(k3.m0_2.b) as Context)
            var remembered = composer.N()
            val empty = u1.k.a
            if (remembered === empty) {
                remembered = u1.p_2.y(java.lang.Boolean.FALSE)
                composer.m0(remembered)
            }
            val loading = remembered as u0_2
            // currentModifier!! throws when modifier is null and defaults bit 1 is clear, or on
            // the composer.V() path with a null modifier. The chain appends j2_2.c, goes through
            // a0.x_2.g with ga.u_2.w of the scheme and p2.x_2.b, then gives i1.y the current
            // loading flag, currentColor and 60.
            val imageModifier = i1.y(
                a0.x_2.g(currentModifier!!.x(j2_2.c), ga.u_2.w(composer.j(p1.z_2.a) as p1.y_2), p2.x_2.b),
                loading.value as Boolean?, currentColor, 0, null, 60
            )
            var stateListener = composer.N()
            if (stateListener === empty) {
                stateListener = a70.j_2(loading, 18)
                composer.m0(stateListener)
            }
            val onState = stateListener as ai0.c_2
            val shifted = fullDirty shr 9
            // (fullDirty shr 3) and 0xe moves model from slot 1 to slot 0. shifted and 0x70 moves
            // contentDescription from slot 4 to slot 1. shifted and 0xe000 moves placeholder from
            // slot 7 (bits 22 to 24) to slot 4, its fifth position. 0x6000000 gives slot 8, where
            // currentScale sits, both bits.
            fc.n_2.b(
                model, currentDescription, imageLoader, imageModifier, currentPlaceholder, null, null, onState, currentScale,
                currentAlpha, null, composer,
                ((fullDirty shr 3) and 0xe) or 0x6000000 or (shifted and 0x70) or (shifted and 0xe000) or
                    ((fullDirty shl 12) and 0x70000000),
                ((fullDirty shr 6) and 0x70) or (fullDirty and 0x380), 124128
            )
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            // t1_2 receives currentAlpha, which is 1.0f after any default-filling run even if the
            // caller passed another alpha.
            scope.d = t1_2(
                currentModifier, model, currentAlpha, currentScale, currentDescription, currentColor, currentPlaceholder,
                changed, defaults
            )
        }
    }

    /**
     * Emits a box node and invokes content inside it. While loading is true, it adds a second
     * child node after content. That node's modifier is boxScope.b() given currentOverlay through
     * a0.x_2.g, and its only child is av.g_2.a(null, 0L, 0, composer, 0, 7). overlayColor's slot 1
     * is forced to 0x10, and on the default-filling path the color is replaced by the scheme's
     * field n. The caller's color therefore survives only on the composer.V() path.
     */
    @JvmStatic
    fun LoadingOverlayBox(
        modifier: i2.q_2?,
        overlayColor: Long,
        loading: Boolean,
        content: c2.f_2,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.d0(1323562984)
        var currentOverlay = overlayColor
        var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or 0x10
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(loading)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(content)) 2048 else 1024)
        }
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.X()
            val dirtyNoColor: Int
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                // 0x70 is overlayColor's slot 1. It is cleared on both paths before content's
                // changed value is derived.
                dirtyNoColor = dirty and 0x70.inv()
            } else {
                currentOverlay = (composer.j(p1.z_2.a) as p1.y_2).n
                dirtyNoColor = dirty and 0x70.inv()
            }
            composer.r()
            val boxPolicy: w0_2 = i0.s_2.d(i2.d_2.g, false)
            val compositeKey = java.lang.Long.hashCode(composer.T)
            val locals = composer.l()
            val materialized = i2.a_2.c(modifier, composer)
            val nodeFactory = j3.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            val setPolicy = j3.g_2.f
            u1.p_2.E(setPolicy, boxPolicy, composer)
            val setLocals = j3.g_2.e
            u1.p_2.E(setLocals, locals, composer)
            val setCompositeKey = j3.g_2.g
            if (composer.S || composer.N() != compositeKey) {
                ei.b_2.w(compositeKey, composer, compositeKey, setCompositeKey)
            }
            val setModifier = j3.g_2.d
            u1.p_2.E(setModifier, materialized, composer)
            // (dirtyNoColor shr 6) and 0x70 moves content's slot 3 (bits 10 to 12) into slot 1 of
            // the value given to content, and or 6 sets slot 0, the box scope argument.
            val contentChanged = ((dirtyNoColor shr 6) and 0x70) or 6
            val boxScope = i0.w_2.a
            content.invoke(boxScope, composer, contentChanged)
            // Distinct b0 keys, -412249259 and 104393940, separate the two cases, and both are
            // closed by the single composer.q(false) after the if. In the loading case, the inner
            // composer.q(true) first pairs with the overlay's own composer.f0().
            if (loading) {
                composer.b0(-412249259)
                val overlayModifier = a0.x_2.g(boxScope.b(), currentOverlay, p2.x_2.b)
                // The overlay reuses nodeFactory and the j3.g_2 setters taken for the outer box,
                // but has its own policy from i2.d_2.K, its own locals and its own composite key.
                val overlayPolicy: w0_2 = i0.s_2.d(i2.d_2.K, false)
                val overlayKey = java.lang.Long.hashCode(composer.T)
                val overlayLocals = composer.l()
                val overlayMaterialized = i2.a_2.c(overlayModifier, composer)
                composer.f0()
                if (composer.S) {
                    composer.k(nodeFactory)
                } else {
                    composer.p0()
                }
                u1.p_2.E(setPolicy, overlayPolicy, composer)
                u1.p_2.E(setLocals, overlayLocals, composer)
                if (composer.S || composer.N() != overlayKey) {
                    ei.b_2.w(overlayKey, composer, overlayKey, setCompositeKey)
                }
                u1.p_2.E(setModifier, overlayMaterialized, composer)
                av.g_2.a(null, 0L, 0, composer, 0, 7)
                composer.q(true)
            } else {
                composer.b0(104393940)
            }
            composer.q(false)
            composer.q(true)
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            // LoadingOverlayBoxUpdate gets currentOverlay. After a default-filling run this is the
            // scheme's field n, not the caller's overlayColor.
            scope.d = LoadingOverlayBoxUpdate(modifier, currentOverlay, loading, content, changed)
        }
    }

    /**
     * Emits one node with the policy from i0.z_2.a(i0.m_2.c, i2.d_2.S, composer, 0). When label is
     * non-null it passes label to qa_2.b, then passes the field to g5_2.b. keyboardOptions and
     * keyboardActions are locals (s0.z0_2.g, y0_2.b), yet they still take dirty slots 8 and 9,
     * which callers such as SearchField fill in. Defaults: 0x10 gives visualTransformation
     * z3.b0_2.g, and 0x40 gives interactionSource null.
     */
    @JvmStatic
    fun LabeledTextField(
        modifier: i2.q_2?,
        label: String?,
        value: String?,
        errorText: String?,
        visualTransformation: z3.c0_2?,
        trailingIcon: ai0.e_2?,
        interactionSource: g0.l?,
        onValueChange: ai0.c_2?,
        composer: u1.o_2,
        changed: Int,
        defaults: Int
    ) {
        val keyboardActions = y0_2.b
        val keyboardOptions = s0.z0_2.g
        composer.d0(-1623564238)
        var currentTransformation = visualTransformation
        var currentSource = interactionSource
        var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(label)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(value)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(errorText)) 2048 else 1024)
        }
        val transformationDefault = defaults and 0x10
        if (transformationDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(visualTransformation)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.h(trailingIcon)) 131072 else 65536)
        }
        val sourceDefault = defaults and 0x40
        if (sourceDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.f(interactionSource)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            dirty = dirty or (if (composer.h(onValueChange)) 8388608 else 4194304)
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if (composer.f(keyboardOptions)) 67108864 else 33554432)
        }
        val fullDirty = if ((0x30000000 and changed) == 0) {
            dirty or (if (composer.f(keyboardActions)) 536870912 else 268435456)
        } else {
            dirty
        }
        // 0x12492493 extends the mask to slots 8 and 9 (bits 25 and 28), and 306783378 =
        // 0x12492492.
        if (composer.S(fullDirty and 1, (fullDirty and 0x12492493) != 306783378)) {
            currentTransformation = if (transformationDefault != 0) z3.b0_2.g else currentTransformation
            currentSource = if (sourceDefault != 0) null else currentSource
            val columnPolicy = i0.z_2.a(i0.m_2.c, i2.d_2.S, composer, 0)
            val compositeKey = java.lang.Long.hashCode(composer.T)
            val locals = composer.l()
            val materialized = i2.a_2.c(modifier, composer)
            val nodeFactory = j3.g_2.b
            composer.f0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.p0()
            }
            u1.p_2.E(j3.g_2.f, columnPolicy, composer)
            u1.p_2.E(j3.g_2.e, locals, composer)
            val setCompositeKey = j3.g_2.g
            if (composer.S || composer.N() != compositeKey) {
                ei.b_2.w(compositeKey, composer, compositeKey, setCompositeKey)
            }
            u1.p_2.E(j3.g_2.d, materialized, composer)
            // The null and non-null label cases get adjacent b0 keys. A null label passes nothing
            // to qa_2.b.
            if (label == null) {
                composer.b0(-915915371)
                composer.q(false)
            } else {
                composer.b0(-915915370)
                val labelStyle = (composer.j(hb_2.a) as gb_2).g
                // (fullDirty shr 3) and 0xe moves label from slot 1 to slot 0, its first position
                // in qa_2.b. The color is the scheme's field r and the style is field g of the
                // gb_2 read from hb_2.a.
                qa_2.b(
                    label, null, (composer.j(p1.z_2.a) as p1.y_2).r, null, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    labelStyle, composer, (fullDirty shr 3) and 0xe, 0, 131066
                )
                composer.q(false)
            }
            // The field modifier starts from j2_2.a, with 8f as the second value of i0.c_2.H. The
            // caller's modifier goes only to the outer node.
            val fieldModifier = i0.c_2.H(j2_2.a, 0.0f, 8f, 0.0f, 0.0f, 13)
            // True only for a non-null, non-empty errorText, so an empty string counts the same as
            // null.
            val isError = !(errorText == null || errorText.length == 0)
            val textFieldDefaults = u4_2.a
            val transparent = p2.r_2.g
            val colorSchemeKey: q2_2 = p1.z_2.a
            val containerColor = (composer.j(colorSchemeKey) as p1.y_2).D
            // The border field B is passed twice, and containerColor is field D, the same field
            // textFieldColors uses for its focused background. transparent goes in the sixth
            // position.
            val fieldColors: ea_2 = u4_2.c(
                (composer.j(colorSchemeKey) as p1.y_2).B, (composer.j(colorSchemeKey) as p1.y_2).B, 0L, 0L, containerColor,
                transparent, composer, 2147477455
            )
            val textStyle = (composer.j(hb_2.a) as gb_2).f
            val errorContent = c2.g_2.d(-375452849, dr.k(errorText, 13), composer)
            val shifted18 = fullDirty shr 18
            val shifted9 = fullDirty shr 9
            // First int: (fullDirty shr 6) and 0xe moves value from slot 2 to slot 0, and
            // shifted18 and 0x70 moves onValueChange from slot 7 to slot 1. Also in the first int,
            // (fullDirty shl 12) and 0x70000000 moves trailingIcon from slot 5 to bits 28 to 30.
            // Second int: visualTransformation stays in slot 4, and shifted9 moves keyboardOptions
            // and keyboardActions from slots 8 and 9 to slots 5 and 6. The third int takes
            // interactionSource from slot 6 into slot 0.
            g5_2.b(
                value, onValueChange, fieldModifier, false, textStyle, null, trailingIcon, errorContent, isError,
                currentTransformation, keyboardOptions, keyboardActions, true, 0, 0, currentSource, null, fieldColors, composer,
                ((fullDirty shr 6) and 0xe) or 0x180 or (shifted18 and 0x70) or ((fullDirty shl 12) and 0x70000000),
                (fullDirty and 0xe000) or 0xc00180 or (0x70000 and shifted9) or (shifted9 and 0x380000),
                shifted18 and 0xe, 2887128
            )
            composer.q(true)
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            // kb_2 receives the resolved transformation and source: z3.b0_2.g and null when those
            // defaults bits were set.
            scope.d = kb_2(
                modifier, label, value, errorText, currentTransformation, trailingIcon, currentSource, onValueChange, changed,
                defaults
            )
        }
    }

    /**
     * Passes displayed.value to qa_2.b. displayed is a state from f2.n_2.c, seeded by v60.r_2(9).
     * A TypewriterEffect, passed to u1.p_2.f with text, captures text, the BreakIterator, both
     * delays, haptics from composer.j(k1.l), onFinished and displayed. Defaults: 1 modifier, 8
     * charDelayMillis (50), 0x10 pauseMillis (2000), 0x40 fontSize (h4.o_2.c), 0x200 onFinished (a
     * stored unnamed.a_2(21)). enabled's slot 2 is forced to 0x180 and no defaults bit is read for
     * it, so every default-filling run sets it to true.
     */
    @JvmStatic
    fun TypewriterText(
        modifier: i2.q_2?,
        text: String,
        enabled: Boolean,
        charDelayMillis: Long,
        pauseMillis: Long,
        color: Long,
        fontSize: Long,
        style: u3.p0_2?,
        onFinished: ai0.a_2?,
        composer: u1.o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.d0(-1750821987)
        var currentEnabled = enabled
        var currentCharDelay = charDelayMillis
        var currentPause = pauseMillis
        var currentFontSize = fontSize
        val modifierDefault = defaults and 1
        // Unlike modifier, text is probed without checking changed, so slot 1 always reflects
        // composer.f(text).
        val baseDirty = (if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            changed
        }) or (if (composer.f(text)) 32 else 16)
        val withEnabled = baseDirty or 0x180
        val charDelayDefault = defaults and 8
        var dirty: Int
        if (charDelayDefault != 0) {
            dirty = baseDirty or 0xd80
        } else {
            // charDelayMillis is probed whenever its defaults bit is clear, and 1024 or 2048 is
            // ORed onto withEnabled. With bit 8 set, the slot becomes 0xc00 instead.
            dirty = (if (composer.e(charDelayMillis)) 2048 else 1024) or withEnabled
        }
        val pauseDefault = defaults and 0x10
        if (pauseDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.e(pauseMillis)) 16384 else 8192)
        }
        // color's slot 5 is probed unconditionally. Style's slot 8 is probed the same way, after
        // slot 7 is forced to 0xc00000.
        dirty = dirty or (if (composer.e(color)) 131072 else 65536)
        val fontSizeDefault = defaults and 0x40
        if (fontSizeDefault != 0) {
            dirty = dirty or 0x180000
        } else if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.e(fontSize)) 1048576 else 524288)
        }
        dirty = dirty or 0xc00000 or (if (composer.f(style)) 67108864 else 33554432)
        val onFinishedDefault = defaults and 0x200
        if (onFinishedDefault != 0) {
            dirty = dirty or 0x30000000
        } else if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.h(onFinished)) 536870912 else 268435456)
        }
        val usedModifier: i2.q_2?
        val usedOnFinished: ai0.a_2?
        if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378)) {
            composer.X()
            val empty = u1.k.a
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                usedModifier = modifier
                usedOnFinished = onFinished
            } else {
                usedModifier = if (modifierDefault != 0) i2.n_2.g else modifier
                if (charDelayDefault != 0) {
                    currentCharDelay = 50L
                }
                if (pauseDefault != 0) {
                    currentPause = 2000L
                }
                if (fontSizeDefault != 0) {
                    currentFontSize = h4.o_2.c
                }
                if (onFinishedDefault != 0) {
                    var noOp = composer.N()
                    if (noOp === empty) {
                        noOp = unnamed.a_2(21)
                        composer.m0(noOp)
                    }
                    usedOnFinished = noOp as ai0.a_2
                    currentEnabled = true
                } else {
                    currentEnabled = true
                    usedOnFinished = onFinished
                }
            }
            composer.r()
            // textChanged holds only when slot 1 is exactly 32, meaning composer.f(text) returned
            // true and changed did not add the low bit. Only then, or when nothing is stored, does
            // a new BreakIterator replace the stored one.
            val textBits = dirty and 0x70
            val textChanged = textBits == 32
            var rememberedIterator = composer.N()
            if (textChanged || rememberedIterator === empty) {
                // BreakIterator.getCharacterInstance() uses the default locale and marks
                // boundaries between user characters, so a letter followed by a combining accent
                // counts as one step.
                rememberedIterator = BreakIterator.getCharacterInstance()
                composer.m0(rememberedIterator)
            }
            val iterator = rememberedIterator as BreakIterator
            val inputs = arrayOf<Any>()
            var initialText = composer.N()
            if (initialText === empty) {
                initialText = v60.r_2(9)
                composer.m0(initialText)
            }
            val displayed = f2.n_2.c(inputs, initialText as ai0.a_2, composer, 48) as u0_2
            val haptics = composer.j(k1.l) as y2.a_2
            // Eager or joins seven signals. These are: charDelayMillis's slot equal to 2048, a
            // changed text, composer.f(displayed), onFinished's slot equal to 536870912, the
            // iterator, haptics, and pauseMillis's slot equal to 16384. With charDelayMillis
            // defaulted, the slot is 0xc00 = 3072, not 2048, so the delay alone never forces a new
            // effect.
            val restartTyping = ((dirty and 0x1c00) == 2048) or
                (textChanged or composer.f(displayed) or ((0x70000000 and dirty) == 536870912) or composer.h(iterator) or
                    composer.h(haptics)) or
                ((dirty and 0xe000) == 16384)
            var effect = composer.N()
            if (restartTyping || effect === empty) {
                // The new effect captures currentEnabled, which is true after every
                // default-filling run, and usedOnFinished, which is the stored no-op when defaults
                // bit 0x200 is set.
                val typewriter = TypewriterEffect(
                    text, usedOnFinished, iterator, currentEnabled, haptics, currentCharDelay, currentPause, displayed, null
                )
                composer.m0(typewriter)
                effect = typewriter
            }
            // u1.p_2.f receives the effect and text, the same call shape StarLoadingIndicator uses
            // with a float and LoadingDotsText uses with lh0.e0_2.a.
            u1.p_2.f(effect as ai0.e_2, text, composer)
            // (dirty shl 3) and 0x70 moves modifier from slot 0 to slot 1. (dirty shr 9) and 0x380
            // moves color from slot 5 to slot 2. (dirty shr 6) and 0xe000 moves fontSize from slot
            // 6 to slot 4. Those three match their positions in the call. In the second int,
            // (dirty shr 3) and 0x1c00000 moves style from bits 25 to 27 down to bits 22 to 24.
            qa_2.b(
                displayed.value as String?, usedModifier, color, null, currentFontSize, null, null, 0L, null, null, 0L, 0, false,
                0, 0, style, composer,
                ((dirty shl 3) and 0x70) or ((dirty shr 9) and 0x380) or ((dirty shr 6) and 0xe000) or 0x30000,
                (dirty shr 3) and 0x1c00000, 131016
            )
        } else {
            composer.V()
            usedModifier = modifier
            usedOnFinished = onFinished
        }
        val scope = composer.s()
        if (scope != null) {
            // TypewriterTextUpdate gets usedOnFinished, which is the stored unnamed.a_2(21) when
            // onFinished was defaulted.
            scope.d = TypewriterTextUpdate(
                usedModifier, text, currentEnabled, currentCharDelay, currentPause, color, currentFontSize, style,
                usedOnFinished, changed, defaults
            )
        }
    }

    /**
     * Appends three "." to text in one annotated string. Each dot is styled by comparing its index
     * with dotCount.n(). dotCount is a stored a1_2(1) that is handed to tc0.x_2. modifier's slot
     * is forced to 6, and the default-filling path replaces modifier with i2.n_2.g.
     */
    @JvmStatic
    fun LoadingDotsText(
        modifier: i2.q_2?,
        text: String,
        style: u3.p0_2?,
        color: Long,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.d0(-577434502)
        val dirty = changed or 6 or (if (composer.f(text)) 32 else 16) or (if (composer.f(style)) 256 else 128) or
            (if (composer.e(color)) 2048 else 1024)
        val usedModifier: i2.q_2?
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                usedModifier = modifier
            } else {
                usedModifier = i2.n_2.g
            }
            composer.r()
            var remembered = composer.N()
            val empty = u1.k.a
            if (remembered === empty) {
                remembered = a1_2(1)
                composer.m0(remembered)
            }
            val dotCount = remembered as a1_2
            var animation = composer.N()
            if (animation === empty) {
                animation = tc0.x_2(dotCount, null, 9)
                composer.m0(animation)
            }
            // tc0.x_2 is created once with the dotCount holder. u1.p_2.f receives it with
            // lh0.e0_2.a, a value that does not depend on any argument.
            u1.p_2.f(animation as ai0.e_2, lh0.e0_2.a, composer)
            val builder = u3.d_2()
            builder.b(text)
            // Dots past the current count are drawn in a transparent color
            for (dotIndex in 0 until 3) {
                // Example: with dotCount.n() = 2, indices 0 and 1 get color and index 2 gets
                // p2.r_2.g. text is appended before the loop with no style pushed.
                val pushed = builder.f(
                    u3.g0_2(
                        if (dotIndex < dotCount.n()) color else p2.r_2.g, 0L, null, null, null, null, null, 0L, null, null, null,
                        0L, null, null, 65534
                    )
                )
                // builder.d(pushed) is in finally, so each builder.f is matched by its d call even
                // if builder.b throws.
                try {
                    builder.b(".")
                } finally {
                    builder.d(pushed)
                }
            }
            // builder.g() runs on every pass through the body, so the string is assembled anew
            // each time. 0x30 sets usedModifier's slot 1, and (dirty shr 3) and 0x380 moves color
            // from slot 3 to slot 2. (dirty shl 18) and 0xe000000 moves style from slot 2 to bits
            // 25 to 27 of the second int.
            qa_2.c(
                builder.g(), usedModifier, color, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, style, composer,
                0x30 or ((dirty shr 3) and 0x380), (dirty shl 18) and 0xe000000, 262136
            )
        } else {
            composer.V()
            usedModifier = modifier
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = LoadingDotsTextUpdate(usedModifier, text, style, color, changed)
        }
    }

    /**
     * Calls lk0.c_2.e with currentOnDismiss, l4.w_2(currentDismissOnBack, false, false, false, 36)
     * and the dialogContent field. Defaults bit 1 sets dismissOnBackPress to false. Bit 2
     * substitutes a stored unnamed.a_2(21), the same construction TypewriterText and MessageDialog
     * use.
     */
    @JvmStatic
    fun DismissibleDialog(
        dismissOnBackPress: Boolean,
        onDismiss: ai0.a_2?,
        composer: u1.o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.d0(-1583775361)
        var currentDismissOnBack = dismissOnBackPress
        var currentOnDismiss = onDismiss
        val backDefault = defaults and 1
        var dirty: Int
        if (backDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = changed or (if (composer.g(dismissOnBackPress)) 4 else 2)
        } else {
            dirty = changed
        }
        val onDismissDefault = defaults and 2
        if (onDismissDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(onDismiss)) 32 else 16)
        }
        // 0x13 keeps bit 0 and the low bits of slots 0 and 1, and 18 = 0x12.
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            if (backDefault != 0) {
                currentDismissOnBack = false
            }
            if (onDismissDefault != 0) {
                var noOp = composer.N()
                if (noOp === u1.k.a) {
                    noOp = unnamed.a_2(21)
                    composer.m0(noOp)
                }
                currentOnDismiss = noOp as ai0.a_2
            }
            // (dirty shr 3) and 0xe moves onDismiss from slot 1 to slot 0, its first position in
            // lk0.c_2.e. 0x180 sets slot 2, where dialogContent sits.
            lk0.c_2.e(
                currentOnDismiss, l4.w_2(currentDismissOnBack, false, false, false, 36), dialogContent, composer,
                ((dirty shr 3) and 0xe) or 0x180
            )
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = d.e_2(currentDismissOnBack, currentOnDismiss, changed, defaults, 1)
        }
    }

    /**
     * Passes five things to v5_2.a: a stored aj0.t_2(onClick, 19), modifier, false, p1.n_2.a
     * colors over p2.r_2.g, and four zero paddings. Its body is a c2.g_2.d built by a20.c_2 from
     * image, the size, currentPadding, modifier and content. contentPadding reaches only that
     * inner body. imageSize's slot 2 is forced to 0x180, and every default-filling run sets it to
     * 100. The only defaults bit read is 0x10, which sets the padding z1_2(12, 8, 12, 8).
     */
    @JvmStatic
    fun ImageContentButton(
        image: p2.b0_2?,
        modifier: i2.q_2?,
        imageSize: Int,
        onClick: ai0.a_2?,
        contentPadding: v1_2?,
        content: c2.f_2?,
        composer: u1.o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.d0(2091649068)
        var currentPadding = contentPadding
        var currentSize = imageSize
        var dirty = if ((changed and 6) == 0) (if (composer.f(image)) 4 else 2) or changed else changed
        dirty = (if ((changed and 0x30) == 0) dirty or (if (composer.f(modifier)) 32 else 16) else dirty) or 0x180
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            // As with PlaceholderBox's shape, a defaulted contentPadding gets 8192 without a
            // probe, and its slot 0xe000 is cleared afterwards on both paths.
            dirty = dirty or (if ((defaults and 0x10) == 0 && composer.f(contentPadding)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.h(content)) 131072 else 65536)
        }
        val usedSize: Int
        if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                dirty = if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty
            } else if ((defaults and 0x10) != 0) {
                val vertical = 8f
                val horizontal = 12f
                val padding = z1_2(horizontal, vertical, horizontal, vertical)
                dirty = dirty and 0xe000.inv()
                currentSize = 100
                currentPadding = padding
            } else {
                currentSize = 100
            }
            composer.r()
            val buttonDefaultPadding: z1_2 = p1.n_2.a
            val buttonColors = p1.n_2.a(p2.r_2.g, 0L, 0L, 0L, composer, 14)
            val zero = 0f
            val noPadding = z1_2(zero, zero, zero, zero)
            // Reads onClick's slot 3 for exactly 2048, meaning a probe returned true with no low
            // bit from changed. A caller passing 0xc00 in that slot keeps the stored handler.
            val clickChanged = (dirty and 0x1c00) == 2048
            var clickHandler = composer.N()
            if (clickChanged || clickHandler === u1.k.a) {
                clickHandler = aj0.t_2(onClick, 19)
                composer.m0(clickHandler)
            }
            usedSize = currentSize
            // (dirty and 0x70) keeps modifier in slot 1, its second position in v5_2.a. 0x30c00000
            // and 364 are passed as given.
            v5_2.a(
                clickHandler as ai0.a_2, modifier, false, null, buttonColors, null, null, noPadding,
                c2.g_2.d(373655100, a20.c_2(image, usedSize, currentPadding, modifier, content), composer), composer,
                (dirty and 0x70) or 0x30c00000, 364
            )
        } else {
            composer.V()
            usedSize = imageSize
        }
        val scope = composer.s()
        if (scope != null) {
            // s70.a_2 gets usedSize, which is 100 after a default-filling run whatever imageSize
            // was, plus the caller's modifier and onClick.
            scope.d = s70.a_2(image, modifier, usedSize, onClick, currentPadding, content, changed, defaults)
        }
    }

    /**
     * Passes text to qa_2.c. When any annotation over the whole text has the tag "url", it adds a
     * PointerInputEventHandler from n1_2 and semantics from a50.d_2 after the caller's modifier.
     * The handler and the onLayout wrapper from ei.d_2 both receive the same layoutResult holder,
     * created by u1.p_2.y(null). dirty holds slots for modifier, text, color, fontSize and
     * letterSpacing (slot 7), while slots 4, 5, 6, 8 and 9 probe a null. changed1 holds lineHeight
     * through onLinkClick in slots 0 to 7.
     */
    @JvmStatic
    fun ClickableAnnotatedText(
        modifier: i2.q_2,
        text: u3.g_2,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        inlineContent: Map<Any?, Any?>?,
        onTextLayout: ai0.c_2?,
        style: u3.p0_2?,
        onLinkClick: ai0.c_2?,
        composer: u1.o_2,
        changed: Int,
        changed1: Int
    ) {
        composer.d0(1435228148)
        var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(text)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.e(color)) 256 else 128)
        }
        // unchanged1024 and the other unchanged* locals hold the low-bit values reused by the
        // changed1 probes below.
        val unchanged1024 = 1024
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.e(fontSize)) 2048 else 1024)
        }
        val unchanged8192 = 8192
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.f(null)) 16384 else 8192)
        }
        val unchanged65536 = 65536
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composer.f(null)) 131072 else 65536)
        }
        val unchanged524288 = 524288
        if ((changed and 0x180000) == 0) {
            dirty = dirty or (if (composer.f(null)) 1048576 else 524288)
        }
        val unchanged4194304 = 4194304
        if ((changed and 0xc00000) == 0) {
            dirty = dirty or (if (composer.e(letterSpacing)) 8388608 else 4194304)
        }
        if ((changed and 0x6000000) == 0) {
            dirty = dirty or (if (composer.f(null)) 67108864 else 33554432)
        }
        if ((changed and 0x30000000) == 0) {
            dirty = dirty or (if (composer.f(null)) 536870912 else 268435456)
        }
        var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composer.e(lineHeight)) 4 else 2) else changed1
        if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (composer.d(overflow)) 32 else 16)
        }
        if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (composer.g(softWrap)) 256 else 128)
        }
        if ((changed1 and 0xc00) == 0) {
            dirty1 = dirty1 or (if (composer.d(maxLines)) 2048 else unchanged1024)
        }
        if ((changed1 and 0x6000) == 0) {
            dirty1 = dirty1 or (if (composer.h(inlineContent)) 16384 else unchanged8192)
        }
        if ((changed1 and 0x30000) == 0) {
            dirty1 = dirty1 or (if (composer.h(onTextLayout)) 131072 else unchanged65536)
        }
        if ((changed1 and 0x180000) == 0) {
            dirty1 = dirty1 or (if (composer.f(style)) 1048576 else unchanged524288)
        }
        if ((changed1 and 0xc00000) == 0) {
            dirty1 = dirty1 or (if (composer.h(onLinkClick)) 8388608 else unchanged4194304)
        }
        // The second argument is true when either mask test fails. The tests are 0x12492493
        // against 306783378 for the ten slots of dirty, and 0x492493 against 4793490 for the eight
        // slots of dirty1.
        if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x492493) != 4793490)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
            }
            composer.r()
            // text.b(0, length) covers the whole text. Each element must be a u3.e_2 or the cast
            // in any throws ClassCastException, and text with no annotations skips url handling.
            val annotations = text.b(0, text.r.length)
            val hasUrl = if (!annotations.isEmpty()) {
                annotations.any { (it as u3.e_2).d == "url" }
            } else {
                false
            }
            val uriHandler = composer.j(k1.r) as k3.u0_2
            var remembered = composer.N()
            val empty = u1.k.a
            if (remembered === empty) {
                remembered = u1.p_2.y(null)
                composer.m0(remembered)
            }
            val layoutResult = remembered as u0_2
            val textBits = dirty and 0x70
            val textChanged = textBits == 32
            var rememberedUrls = composer.N()
            // The url list is rebuilt only when text's slot is exactly 32 or nothing is stored. A
            // text slot that arrives as 0x30 keeps the list built earlier.
            if (textChanged || rememberedUrls === empty) {
                rememberedUrls = text.c(ji0.n_2.c0(text), "url")
                composer.m0(rememberedUrls)
            }
            val urlAnnotations = rememberedUrls as List<*>
            var linkModifier: i2.q_2 = i2.n_2.g
            if (hasUrl) {
                composer.b0(569804302)
                // Reads onLinkClick's slot 7 in dirty1 (bits 22 to 24). 8388608 is the value its
                // probe writes on true.
                val linkClickBits = dirty1 and 0x1c00000
                val handlerChanged = (textBits == 32) or (linkClickBits == 8388608) or composer.h(uriHandler)
                var rememberedHandler = composer.N()
                if (handlerChanged || rememberedHandler === empty) {
                    rememberedHandler = n1_2(layoutResult, text, onLinkClick, uriHandler)
                    composer.m0(rememberedHandler)
                }
                val handler = rememberedHandler as PointerInputEventHandler
                // d3.e0_2.b gets linkModifier, which is still i2.n_2.g here, plus lh0.e0_2.a and
                // the handler. The semantics are then added through r3.q_2.a with false.
                val pointerModifier = d3.e0_2.b(linkModifier, lh0.e0_2.a, handler)
                // Also checks the url list itself through composer.h, so a new list object
                // rebuilds the semantics even when no slot changed.
                val semanticsChanged = composer.h(urlAnnotations) or (textBits == 32) or (linkClickBits == 8388608) or
                    composer.h(uriHandler)
                var rememberedSemantics = composer.N()
                if (semanticsChanged || rememberedSemantics === empty) {
                    val linkSemantics = a50.d_2(urlAnnotations, text, onLinkClick, uriHandler, 12)
                    composer.m0(linkSemantics)
                    rememberedSemantics = linkSemantics
                }
                linkModifier = r3.q_2.a(pointerModifier, false, rememberedSemantics as ai0.c_2)
                composer.q(false)
            } else {
                composer.b0(569823164)
                composer.q(false)
            }
            // The caller's modifier comes first and the link modifiers follow. Without url
            // annotations, linkModifier stays i2.n_2.g.
            val textModifier = modifier.x(linkModifier)
            // The ei.d_2 wrapper is rebuilt only when onTextLayout's slot 5 in dirty1 (0x70000) is
            // exactly 131072. Otherwise the stored wrapper, built with an earlier onTextLayout, is
            // used.
            val layoutChanged = (dirty1 and 0x70000) == 131072
            var rememberedLayout = composer.N()
            if (layoutChanged || rememberedLayout === empty) {
                rememberedLayout = ei.d_2(layoutResult, onTextLayout)
                composer.m0(rememberedLayout)
            }
            val onLayout = rememberedLayout as ai0.c_2
            val shifted = dirty shl 3
            val shifted1 = dirty1 shl 3
            val shifted2 = dirty1 shl 6
            // (dirty shr 3) and 0xe moves text from slot 1 to slot 0, and dirty and 0x380 keeps
            // color in slot 2. In the second int, (dirty shr 27) and 0xe brings slot 9 of dirty
            // into slot 0, and shifted2 moves style from dirty1's slot 6 to bits 25 to 27.
            qa_2.c(
                text, textModifier, color, fontSize, letterSpacing, null, lineHeight, overflow, softWrap, maxLines, 0,
                inlineContent, onLayout, style, composer,
                (0x70000 and shifted) or (((dirty shr 3) and 0xe) or (dirty and 0x380) or (shifted and 0xe000)) or
                    (shifted and 0x380000) or (shifted and 0x1c00000) or (shifted and 0xe000000) or (shifted and 0x70000000),
                ((dirty shr 27) and 0xe) or (shifted1 and 0x70) or (shifted1 and 0x380) or (shifted1 and 0x1c00) or
                    (shifted1 and 0xe000) or (0x380000 and shifted2) or (shifted2 and 0xe000000),
                32776
            )
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = ClickableAnnotatedTextUpdate(
                modifier, text, color, fontSize, letterSpacing, lineHeight, overflow, softWrap, maxLines, inlineContent,
                onTextLayout, style, onLinkClick, changed, changed1
            )
        }
    }

    /**
     * Reads R.string.auth_agreeTerms through Context.resources.getText, turns it into annotated
     * text and hands it to ClickableAnnotatedText. For a Spanned text, each URLSpan gets linkStyle
     * and a "url" annotation holding its url, the tag ClickableAnnotatedText searches for. Color
     * spans pass through colorMapping, and style spans are turned into styles. Underline and
     * strikethrough spans get f4.l.c and f4.l.d.
     */
    @JvmStatic
    fun AgreeTermsText(
        modifier: i2.q_2?,
        linkStyle: u3.g0_2?,
        colorMapping: Map<Any?, Any?>,
        color: Long,
        fontSize: Long,
        letterSpacing: Long,
        lineHeight: Long,
        overflow: Int,
        softWrap: Boolean,
        maxLines: Int,
        inlineContent: Map<Any?, Any?>?,
        onTextLayout: ai0.c_2?,
        style: u3.p0_2?,
        onLinkClick: ai0.c_2?,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.d0(-1791637019)
        var currentFontSize = fontSize
        var currentLetterSpacing = letterSpacing
        var currentLineHeight = lineHeight
        var currentOverflow = overflow
        var currentSoftWrap = softWrap
        var currentMaxLines = maxLines
        // Slot 1 probes the resource id R.string.auth_agreeTerms with composer.d, not the text.
        // 0x36db0000 gives slots 5 to 9 both bits without probing, and 0xdb6db6 does the same for
        // slots 0 to 7 of dirty1.
        val dirty = changed or 6 or (if (composer.d(R.string.auth_agreeTerms)) 32 else 16) or
            (if (composer.f(linkStyle)) 256 else 128) or 0xc00 or (if (composer.e(color)) 16384 else 8192) or 0x36db0000
        val dirty1 = (if (composer.f(style)) 67108864 else 33554432) or 0xdb6db6 or
            (if (composer.h(onLinkClick)) 536870912 else 268435456)
        val usedModifier: i2.q_2?
        val usedInlineContent: Map<Any?, Any?>?
        val usedOnTextLayout: ai0.c_2?
        val usedColorMapping: Map<Any?, Any?>
        // Most slots already carry both bits, so the only probed inputs are the resource id,
        // linkStyle, color, style and onLinkClick. Every other masked bit is forced or comes from
        // the caller's changed.
        if (composer.S(dirty and 1, (dirty and 0x12492493) != 306783378 || (0x12492493 and dirty1) != 306783378)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                usedModifier = modifier
                usedColorMapping = colorMapping
                usedInlineContent = inlineContent
                usedOnTextLayout = onTextLayout
            } else {
                currentFontSize = h4.o_2.c
                var noOp = composer.N()
                if (noOp === u1.k.a) {
                    noOp = ws.a_2(9)
                    composer.m0(noOp)
                }
                usedOnTextLayout = noOp as ai0.c_2
                usedModifier = i2.n_2.g
                val emptyMap: Map<Any?, Any?> = mh0.s_2.g
                usedInlineContent = emptyMap
                // lineHeight is copied from the just-defaulted fontSize, and letterSpacing from
                // lineHeight, so all three hold h4.o_2.c. Overflow 1, softWrap true and maxLines
                // Int.MAX_VALUE are passed on as given, and both maps become mh0.s_2.g.
                currentLineHeight = currentFontSize
                currentSoftWrap = true
                currentOverflow = 1
                usedColorMapping = emptyMap
                currentMaxLines = Int.MAX_VALUE
                currentLetterSpacing = currentLineHeight
            }
            composer.r()
            // Resources.getText keeps the resource's styling spans, which is what makes the
            // Spanned branch possible. The text is fetched on every run of the body.
            val text = (composer.j(k3.m0_2.b) as Context).resources.getText(R.string.auth_agreeTerms)
            val annotated: u3.g_2
            // Converts the platform spans of the resource text into annotated string styles
            if (text is Spanned) {
                val builder = u3.d_2()
                builder.b(text.toString())
                // Spans are collected by type over the whole text and applied in a set order:
                // links, colors, styles, underline, strikethrough. A range covered by both a
                // URLSpan and a ForegroundColorSpan gets linkStyle first and the mapped color
                // after it.
                val urlSpans = text.getSpans(0, text.length, URLSpan::class.java)
                val styleSpans = text.getSpans(0, text.length, StyleSpan::class.java)
                val colorSpans = text.getSpans(0, text.length, ForegroundColorSpan::class.java)
                val underlineSpans = text.getSpans(0, text.length, UnderlineSpan::class.java)
                val strikethroughSpans = text.getSpans(0, text.length, StrikethroughSpan::class.java)
                for (span in urlSpans) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    builder.a(linkStyle, spanStart, spanEnd)
                    val url = span.url
                    // The annotation is added straight to builder.y, with the span's url wrapped
                    // in u3.i0_2 and the tag "url".
                    val urlAnnotation = u3.c_2(u3.i0_2(url), spanStart, spanEnd, "url")
                    builder.y.add(urlAnnotation)
                }
                for (span in colorSpans) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    val spanColor = p2.x_2.c(span.foregroundColor)
                    // The span color, boxed as p2.r_2, is the lookup key in colorMapping. A miss
                    // falls back to the span's own color, so with the default empty map every
                    // ForegroundColorSpan keeps its color. A color mapped to another value gets
                    // that value over the same start and end.
                    var mapped = usedColorMapping[p2.r_2(spanColor)]
                    if (mapped == null) {
                        val originalColor = p2.x_2.c(span.foregroundColor)
                        mapped = p2.r_2(originalColor)
                    }
                    val resolvedColor = (mapped as p2.r_2).a
                    builder.a(
                        u3.g0_2(resolvedColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534),
                        spanStart, spanEnd
                    )
                }
                for (span in styleSpans) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    val typeface = span.style
                    // StyleSpan.getStyle returns Typeface constants. 1 (BOLD) gets y3.r_2.N, 2
                    // (ITALIC) gets y3.n_2(1), and 3 (BOLD_ITALIC) gets both with 65523. Any other
                    // value adds nothing.
                    if (typeface != 1) {
                        if (typeface != 2) {
                            if (typeface == 3) {
                                builder.a(
                                    u3.g0_2(
                                        0L, 0L, y3.r_2.N, y3.n_2(1), null, null, null, 0L, null, null, null, 0L, null, null,
                                        65523
                                    ),
                                    spanStart, spanEnd
                                )
                            }
                        } else {
                            builder.a(
                                u3.g0_2(0L, 0L, null, y3.n_2(1), null, null, null, 0L, null, null, null, 0L, null, null, 65527),
                                spanStart, spanEnd
                            )
                        }
                    } else {
                        builder.a(
                            u3.g0_2(0L, 0L, y3.r_2.N, null, null, null, null, 0L, null, null, null, 0L, null, null, 65531),
                            spanStart, spanEnd
                        )
                    }
                }
                // Underline and strikethrough differ only in f4.l.c versus f4.l.d at the same
                // argument position.
                for (span in underlineSpans) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    builder.a(
                        u3.g0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, f4.l.c, null, 61439),
                        spanStart, spanEnd
                    )
                }
                for (span in strikethroughSpans) {
                    val spanStart = text.getSpanStart(span)
                    val spanEnd = text.getSpanEnd(span)
                    builder.a(
                        u3.g0_2(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, f4.l.d, null, 61439),
                        spanStart, spanEnd
                    )
                }
                annotated = builder.g()
            } else {
                // A plain text becomes a u3.g_2 with no ranges. ranges is never filled, so
                // resolvedRanges stays empty and only the string remains.
                val plainBuilder = StringBuilder(16)
                ArrayList<Any?>()
                val ranges = ArrayList<Any?>()
                ArrayList<Any?>()
                plainBuilder.append(text.toString())
                val plainText = plainBuilder.toString()
                val resolvedRanges = ArrayList<Any?>(ranges.size)
                val size = ranges.size
                for (index in 0 until size) {
                    resolvedRanges.add((ranges[index] as u3.c_2).a(plainBuilder.length))
                }
                annotated = u3.g_2(plainText, resolvedRanges)
            }
            // (dirty shr 6) and 0x380 moves color from slot 4 to ClickableAnnotatedText's color
            // slot 2. (dirty1 shr 6) shifts dirty1 down two slots, so style (slot 8) and
            // onLinkClick (slot 9) land in changed1's slots 6 and 7, the slots probed for them.
            // usedModifier!! can throw only on the composer.V() path with a null modifier.
            ClickableAnnotatedText(
                usedModifier!!, annotated, color, currentFontSize, currentLetterSpacing, currentLineHeight, currentOverflow,
                currentSoftWrap, currentMaxLines, usedInlineContent, usedOnTextLayout, style, onLinkClick, composer,
                ((dirty shr 6) and 0x380) or 0x36db6c06, (dirty1 shr 6) and 0x1fffffe
            )
        } else {
            composer.V()
            usedModifier = modifier
            usedColorMapping = colorMapping
            usedInlineContent = inlineContent
            usedOnTextLayout = onTextLayout
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = AgreeTermsTextUpdate(
                usedModifier, linkStyle, usedColorMapping, color, currentFontSize, currentLetterSpacing, currentLineHeight,
                currentOverflow, currentSoftWrap, currentMaxLines, usedInlineContent, usedOnTextLayout, style, onLinkClick,
                changed
            )
        }
    }

    /**
     * Wraps LabeledTextField around a visibility state from f2.n_2.c, seeded by v60.r_2(7). When
     * the state is true the transformation is z3.b0_2.g, otherwise a new z3.q_2(). A toggle body
     * built by m90.c0_2 from the same state is the trailing icon. As in SearchField,
     * keyboardOptions and keyboardActions are neither probed nor forwarded. Defaults bit 8 sets
     * errorText to null.
     */
    @JvmStatic
    fun PasswordTextField(
        modifier: i2.q_2?,
        label: String,
        value: String?,
        errorText: String?,
        onValueChange: ai0.c_2,
        keyboardOptions: s0.z0_2?,
        keyboardActions: y0_2?,
        composer: u1.o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.d0(768825067)
        var currentErrorText = errorText
        var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(label)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(value)) 256 else 128)
        }
        val errorDefault = defaults and 8
        if (errorDefault != 0) {
            dirty = dirty or 0xc00
        } else if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.f(errorText)) 2048 else 1024)
        }
        val fullDirty = (if ((changed and 0x6000) == 0) dirty or (if (composer.h(onValueChange)) 16384 else 8192) else dirty) or
            0x1b0000
        val usedKeyboardOptions: s0.z0_2?
        val usedKeyboardActions: y0_2?
        if (composer.S(fullDirty and 1, (0x92493 and fullDirty) != 599186)) {
            if (errorDefault != 0) {
                currentErrorText = null
            }
            usedKeyboardOptions = s0.z0_2.g
            usedKeyboardActions = y0_2.b
            val inputs = arrayOf<Any>()
            var initialVisible = composer.N()
            if (initialVisible === u1.k.a) {
                initialVisible = v60.r_2(7)
                composer.m0(initialVisible)
            }
            val passwordVisible = f2.n_2.c(inputs, initialVisible as ai0.a_2, composer, 48) as u0_2
            val transformation: z3.c0_2 = if ((passwordVisible.value as Boolean)) z3.b0_2.g else z3.q_2()
            val visibilityToggle = c2.g_2.d(-1678824587, m90.c0_2(passwordVisible, 1), composer)
            val shifted = fullDirty shl 9
            // fullDirty shl 9 moves onValueChange from slot 4 to LabeledTextField's slot 7. It
            // also moves the forced slots 5 and 6 (0x1b0000) into slots 8 and 9, its
            // keyboardOptions and keyboardActions. 0x30000 sets trailingIcon's slot 5. Defaults 64
            // = 0x40 makes LabeledTextField's interactionSource null, the same as the null passed
            // here.
            LabeledTextField(
                modifier, label, value, currentErrorText, transformation, visibilityToggle, null, onValueChange, composer,
                (fullDirty and 0xe) or 0x30000 or (fullDirty and 0x70) or (fullDirty and 0x380) or (fullDirty and 0x1c00) or
                    (0x1c00000 and shifted) or (0xe000000 and shifted) or (shifted and 0x70000000),
                64
            )
        } else {
            composer.V()
            usedKeyboardOptions = keyboardOptions
            usedKeyboardActions = keyboardActions
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = a00.a_2(
                modifier, label, value, currentErrorText, onValueChange, usedKeyboardOptions, usedKeyboardActions, changed,
                defaults
            )
        }
    }

    /**
     * Calls lk0.c_2.e with three things: a stored unnamed.a_2(21) as the first argument, l4.w_2
     * with four false flags, and a body built by b20.a_2(message, 5, 0). Every run of the body
     * replaces onDismiss with that stored no-op, and scope.d receives the no-op too; only a
     * skipped run passes the caller's callback on. message is an Int probed with composer.d.
     */
    @JvmStatic
    fun MessageDialog(message: Int, changed: Int, onDismiss: ai0.a_2?, composer: u1.o_2) {
        composer.d0(1389541598)
        var currentOnDismiss = onDismiss
        val dirty = (if (composer.d(message)) 4 else 2) or changed or 0x30
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            var noOp = composer.N()
            if (noOp === u1.k.a) {
                noOp = unnamed.a_2(21)
                composer.m0(noOp)
            }
            currentOnDismiss = noOp as ai0.a_2
            // 438 = 0x1b6 gives slots 0, 1 and 2 both bits.
            lk0.c_2.e(
                currentOnDismiss, l4.w_2(false, false, false, false, 36),
                c2.g_2.d(335909813, b20.a_2(message, 5, 0.toByte()), composer), composer, 438
            )
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = fr.f_2(message, currentOnDismiss, changed)
        }
    }

    /**
     * Calls u1.p_2.a with the pair ei.b_2.b(color, p1.g0_2.a) and content. p1.g0_2.a is also the
     * key ToggleSwitch reads through composer.j for its content color. (dirty and 0x70) or 8
     * forwards content's slot 1.
     */
    @JvmStatic
    fun ProvideContentColor(color: Long, content: ai0.e_2, composer: u1.o_2, changed: Int) {
        composer.d0(785368517)
        var dirty = (if (composer.e(color)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(content)) 32 else 16)
        }
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            u1.p_2.a(ei.b_2.b(color, p1.g0_2.a), content, composer, (dirty and 0x70) or 8)
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = m90.j_2(changed, 1, color, content)
        }
    }

    /**
     * Delegates to v5_2.k with the index, modifier, colors, indicator, divider and tabs. On the
     * default-filling path, defaults bit 4 makes containerColor p2.r_2.g, and contentColor always
     * becomes p1.z_2.d(t1.p0_2.e), since its slot 3 is forced to 0x400. Bit 0x10 builds the
     * indicator with j70.b_2(selectedTabIndex, 1) wrapped by c2.g_2.d. The divider always becomes
     * tabRowDivider.
     */
    @JvmStatic
    fun AppTabRow(
        selectedTabIndex: Int,
        modifier: i2.q_2?,
        containerColor: Long,
        contentColor: Long,
        indicator: ai0.f_2?,
        divider: ai0.e_2?,
        tabs: c2.f_2?,
        composer: u1.o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.d0(1309708999)
        var currentContainer = containerColor
        var currentContent = contentColor
        var currentIndicator = indicator
        var dirty = if ((changed and 6) == 0) (if (composer.d(selectedTabIndex)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(modifier)) 32 else 16)
        }
        val containerDefault = defaults and 4
        if (containerDefault != 0) {
            dirty = dirty or 0x180
        } else if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.e(containerColor)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or 0x400
        }
        val indicatorDefault = defaults and 0x10
        if (indicatorDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(indicator)) 16384 else 8192)
        }
        var fullDirty = dirty or 0x30000
        if ((0x180000 and changed) == 0) {
            fullDirty = fullDirty or (if (composer.h(tabs)) 1048576 else 524288)
        }
        val usedDivider: ai0.e_2?
        if (composer.S(fullDirty and 1, (0x92493 and fullDirty) != 599186)) {
            composer.X()
            val dirtyNoContent: Int
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                // Clears contentColor's slot 3 on both paths. v5_2.k then gets dirtyNoContent and
                // 0x3ffffe, which also drops bit 0 and everything above slot 6.
                dirtyNoContent = fullDirty and 0x1c00.inv()
                usedDivider = divider
            } else {
                if (containerDefault != 0) {
                    currentContainer = p2.r_2.g
                }
                val tabRowDefaults = u9_2.a
                currentContent = p1.z_2.d(t1.p0_2.e, composer)
                dirtyNoContent = fullDirty and 0x1c00.inv()
                if (indicatorDefault != 0) {
                    currentIndicator = c2.g_2.d(797747256, j70.b_2(selectedTabIndex, 1), composer)
                }
                usedDivider = tabRowDivider
            }
            composer.r()
            v5_2.k(
                selectedTabIndex, modifier, currentContainer, currentContent, currentIndicator, usedDivider, tabs, composer,
                dirtyNoContent and 0x3ffffe
            )
        } else {
            composer.V()
            usedDivider = divider
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = TabRowUpdate(
                selectedTabIndex, modifier, currentContainer, currentContent, currentIndicator, usedDivider, tabs, changed,
                defaults
            )
        }
    }

    /**
     * changed comes third here, and v5_2.l likewise takes its changed value third. Only
     * selectedTabIndex and containerColor are probed, and 0x36400 forces slots 3 to 5. On the
     * default-filling path, contentColor becomes p1.z_2.d(t1.p0_2.e), the indicator becomes
     * j70.b_2(selectedTabIndex, 2) wrapped by c2.g_2.d, and the divider becomes
     * scrollableTabRowDivider. containerColor is passed through as given.
     */
    @JvmStatic
    fun AppScrollableTabRow(
        edgePadding: Float,
        selectedTabIndex: Int,
        changed: Int,
        containerColor: Long,
        contentColor: Long,
        divider: ai0.e_2?,
        indicator: ai0.f_2?,
        tabs: c2.f_2?,
        modifier: i2.q_2?,
        composer: u1.o_2
    ) {
        composer.d0(533289115)
        var currentContent = contentColor
        val dirty = (if (composer.d(selectedTabIndex)) 4 else 2) or changed or (if (composer.e(containerColor)) 256 else 128) or
            0x36400
        val usedIndicator: ai0.f_2?
        val usedDivider: ai0.e_2?
        if (composer.S(dirty and 1, (0x492493 and dirty) != 4793490)) {
            composer.X()
            val dirtyNoContent: Int
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                dirtyNoContent = dirty and 0x1c00.inv()
                usedDivider = divider
                usedIndicator = indicator
            } else {
                val tabRowDefaults = u9_2.a
                currentContent = p1.z_2.d(t1.p0_2.e, composer)
                dirtyNoContent = dirty and 0x1c00.inv()
                val defaultIndicator = c2.g_2.d(-2045875232, j70.b_2(selectedTabIndex, 2), composer)
                usedDivider = scrollableTabRowDivider
                usedIndicator = defaultIndicator
            }
            composer.r()
            // 0xdb6000 gives slots 4 to 7 both bits, and dirtyNoContent and 0x1ffe keeps slots 0
            // to 3 without bit 0.
            v5_2.l(
                edgePadding, selectedTabIndex, 0xdb6000 or (dirtyNoContent and 0x1ffe), containerColor, currentContent,
                usedDivider, usedIndicator, tabs, modifier, composer
            )
        } else {
            composer.V()
            usedDivider = divider
            usedIndicator = indicator
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = s3_2(
                edgePadding, selectedTabIndex, changed, containerColor, currentContent, usedDivider, usedIndicator, tabs,
                modifier
            )
        }
    }

    /**
     * Builds four separate stored specs, each y.d_2.r(500, 6, null). It wraps them in
     * NavTransition with codes 4, 5, 6 and 7 for enter, exit, pop enter and pop exit. These go to
     * ga.u_2.e with navController, modifier and builder. NavigationHost repeats the construction
     * with codes 0 to 3 and ga.u_2.f.
     */
    @JvmStatic
    fun NavigationRoot(modifier: i2.q_2?, navController: o9.c0_2?, builder: ai0.c_2, composer: u1.o_2, changed: Int) {
        composer.d0(-1925570153)
        val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.h(navController)) 32 else 16) or
            (if (composer.h(builder)) 2048 else 1024)
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            // None of the eight N/m0 pairs depends on an argument. Each object is created from
            // constants only when composer.N() yields u1.k.a.
            var rememberedEnter = composer.N()
            val empty = u1.k.a
            if (rememberedEnter === empty) {
                rememberedEnter = y.d_2.r(500, 6, null)
                composer.m0(rememberedEnter)
            }
            val enterSpec = rememberedEnter as w1_2
            var rememberedExit = composer.N()
            if (rememberedExit === empty) {
                rememberedExit = y.d_2.r(500, 6, null)
                composer.m0(rememberedExit)
            }
            val exitSpec = rememberedExit as w1_2
            var rememberedPopEnter = composer.N()
            if (rememberedPopEnter === empty) {
                rememberedPopEnter = y.d_2.r(500, 6, null)
                composer.m0(rememberedPopEnter)
            }
            val popEnterSpec = rememberedPopEnter as w1_2
            var rememberedPopExit = composer.N()
            if (rememberedPopExit === empty) {
                rememberedPopExit = y.d_2.r(500, 6, null)
                composer.m0(rememberedPopExit)
            }
            val popExitSpec = rememberedPopExit as w1_2
            var enterTransition = composer.N()
            if (enterTransition === empty) {
                enterTransition = NavTransition(enterSpec, 4)
                composer.m0(enterTransition)
            }
            val enter = enterTransition as ai0.c_2
            var exitTransition = composer.N()
            if (exitTransition === empty) {
                exitTransition = NavTransition(exitSpec, 5)
                composer.m0(exitTransition)
            }
            val exit = exitTransition as ai0.c_2
            var popEnterTransition = composer.N()
            if (popEnterTransition === empty) {
                popEnterTransition = NavTransition(popEnterSpec, 6)
                composer.m0(popEnterTransition)
            }
            val popEnter = popEnterTransition as ai0.c_2
            var popExitTransition = composer.N()
            if (popExitTransition === empty) {
                popExitTransition = NavTransition(popExitSpec, 7)
                composer.m0(popExitTransition)
            }
            // (dirty shr 3) and 0xe moves navController from slot 1 to slot 0, its first position.
            // (dirty shr 9) and 0xe moves builder's slot 3 into slot 0 of the second int.
            ga.u_2.e(
                navController, modifier, null, enter, exit, popEnter, popExitTransition as ai0.c_2, builder, composer,
                ((dirty shr 3) and 0xe) or 0x6db0030 or ((dirty shl 6) and 0x380), (dirty shr 9) and 0xe
            )
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = p1.g_2(modifier, navController, builder, changed, 21)
        }
    }

    /**
     * Same shape as NavigationRoot, with defaults bit 1 for modifier (i2.n_2.g). startDestination
     * is probed in slot 2 and passed to ga.u_2.f as its second argument.
     */
    @JvmStatic
    fun NavigationHost(
        modifier: i2.q_2?,
        navController: o9.c0_2,
        startDestination: Any,
        builder: ai0.c_2,
        composer: u1.o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.d0(66552380)
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(navController)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(startDestination)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(builder)) 2048 else 1024)
        }
        val usedModifier: i2.q_2?
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            usedModifier = if (modifierDefault != 0) i2.n_2.g else modifier
            var rememberedEnter = composer.N()
            val empty = u1.k.a
            if (rememberedEnter === empty) {
                rememberedEnter = y.d_2.r(500, 6, null)
                composer.m0(rememberedEnter)
            }
            val enterSpec = rememberedEnter as w1_2
            var rememberedExit = composer.N()
            if (rememberedExit === empty) {
                rememberedExit = y.d_2.r(500, 6, null)
                composer.m0(rememberedExit)
            }
            val exitSpec = rememberedExit as w1_2
            var rememberedPopEnter = composer.N()
            if (rememberedPopEnter === empty) {
                rememberedPopEnter = y.d_2.r(500, 6, null)
                composer.m0(rememberedPopEnter)
            }
            val popEnterSpec = rememberedPopEnter as w1_2
            var rememberedPopExit = composer.N()
            if (rememberedPopExit === empty) {
                rememberedPopExit = y.d_2.r(500, 6, null)
                composer.m0(rememberedPopExit)
            }
            val popExitSpec = rememberedPopExit as w1_2
            var enterTransition = composer.N()
            if (enterTransition === empty) {
                enterTransition = NavTransition(enterSpec, 0)
                composer.m0(enterTransition)
            }
            val enter = enterTransition as ai0.c_2
            var exitTransition = composer.N()
            if (exitTransition === empty) {
                exitTransition = NavTransition(exitSpec, 1)
                composer.m0(exitTransition)
            }
            val exit = exitTransition as ai0.c_2
            var popEnterTransition = composer.N()
            if (popEnterTransition === empty) {
                popEnterTransition = NavTransition(popEnterSpec, 2)
                composer.m0(popEnterTransition)
            }
            val popEnter = popEnterTransition as ai0.c_2
            var popExitTransition = composer.N()
            if (popExitTransition === empty) {
                popExitTransition = NavTransition(popExitSpec, 3)
                composer.m0(popExitTransition)
            }
            val popExit = popExitTransition as ai0.c_2
            val shifted = dirty shr 3
            // shifted = dirty shr 3 moves navController from slot 1 to 0 and startDestination from
            // slot 2 to 1. (dirty shl 6) and 0x380 moves modifier from slot 0 to slot 2,
            // usedModifier's third position.
            ga.u_2.f(
                navController, startDestination, usedModifier, null, null, enter, exit, popEnter, popExit, builder, composer,
                ((dirty shl 6) and 0x380) or ((shifted and 0x70) or ((shifted and 0xe) or 0x36d80000)), (dirty shr 6) and 0x70
            )
        } else {
            composer.V()
            usedModifier = modifier
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = a20.a_2(usedModifier, navController, startDestination, builder, changed, defaults, 6)
        }
    }

    /**
     * Calls v5_2.a with a click handler built by pv.a_2 from a stored pv.b_2.a guard and onClick.
     * The colors come from p1.n_2.a, with p2.r_2.b(0.5f, ...) of scheme fields a and b. Defaults:
     * 1 modifier (i2.n_2.g), 2 contentPadding (i0.c_2.e(0, 16, 1)), 8 shape (r0.f_2.a(8f)), 0x10
     * enabled (true).
     */
    @JvmStatic
    fun TransparentButton(
        modifier: i2.q_2?,
        contentPadding: v1_2?,
        onClick: ai0.a_2?,
        shape: p2.l0_2?,
        enabled: Boolean,
        content: ai0.f_2,
        composer: u1.o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.d0(-2078671501)
        var currentModifier = modifier
        var currentPadding = contentPadding
        var currentShape = shape
        var currentEnabled = enabled
        val modifierDefault = defaults and 1
        var dirty: Int
        if (modifierDefault != 0) {
            dirty = changed or 6
        } else if ((changed and 6) == 0) {
            dirty = (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        val paddingDefault = defaults and 2
        if (paddingDefault != 0) {
            dirty = dirty or 0x30
        } else if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(contentPadding)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            // With defaults bit 8 set, the shape probe is skipped and 1024 is written. Slot 3
            // (0x1c00) is later cleared on both paths.
            dirty = dirty or (if ((defaults and 8) == 0 && composer.f(shape)) 2048 else 1024)
        }
        val enabledDefault = defaults and 0x10
        if (enabledDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.g(enabled)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.h(content)) 131072 else 65536)
        }
        if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                if ((defaults and 8) != 0) {
                    dirty = dirty and 0x1c00.inv()
                }
            } else {
                currentModifier = if (modifierDefault != 0) i2.n_2.g else currentModifier
                if (paddingDefault != 0) {
                    currentPadding = i0.c_2.e(0.0f, 16f, 1)
                }
                if ((defaults and 8) != 0) {
                    val roundedShape = r0.f_2.a(8f)
                    dirty = dirty and 0x1c00.inv()
                    currentShape = roundedShape
                }
                if (enabledDefault != 0) {
                    currentEnabled = true
                }
            }
            composer.r()
            var rememberedGuard = composer.N()
            val empty = u1.k.a
            if (rememberedGuard === empty) {
                rememberedGuard = pv.b_2.a
                composer.m0(rememberedGuard)
            }
            val clickGuard = rememberedGuard as pv.c_2
            val buttonDefaultPadding: z1_2 = p1.n_2.a
            val colorSchemeKey: q2_2 = p1.z_2.a
            val buttonColors = p1.n_2.a(
                0L, 0L, p2.r_2.b(0.5f, (composer.j(colorSchemeKey) as p1.y_2).a),
                p2.r_2.b(0.5f, (composer.j(colorSchemeKey) as p1.y_2).b), composer, 3
            )
            // The handler is rebuilt when composer.h(clickGuard) returns true or onClick's slot 2
            // is exactly 256.
            val clickChanged = composer.h(clickGuard) or ((dirty and 0x380) == 256)
            var clickHandler = composer.N()
            if (clickChanged || clickHandler === empty) {
                clickHandler = pv.a_2(clickGuard, onClick, 1)
                composer.m0(clickHandler)
            }
            // (dirty shl 3) and 0x70 moves modifier to slot 1, and (dirty shr 6) and 0x380 moves
            // enabled from slot 4 to slot 2. dirty and 0x1c00 keeps shape in slot 3, and (dirty
            // shl 18) and 0x1c00000 moves contentPadding from slot 1 to slot 7. Each matches that
            // value's position, and content's slot 5 goes to bits 28 to 30.
            v5_2.a(
                clickHandler as ai0.a_2, currentModifier, currentEnabled, currentShape, buttonColors, null, null, currentPadding,
                content, composer,
                ((dirty shl 3) and 0x70) or ((dirty shr 6) and 0x380) or (dirty and 0x1c00) or ((dirty shl 18) and 0x1c00000) or
                    ((dirty shl 12) and 0x70000000),
                352
            )
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            // e00.f_2 receives the caller's onClick, not the guarded handler.
            scope.d = e00.f_2(currentModifier, currentPadding, onClick, currentShape, currentEnabled, content, changed, defaults)
        }
    }

    /**
     * Calls v5_2.f with the modifier, a thickness and mv.e_2.h. thickness's slot 1 is forced to
     * 0x10, and every default-filling run sets it to p1.u0_2.a. Only defaults bit 1 is read, for
     * modifier i2.n_2.g.
     */
    @JvmStatic
    fun AppHorizontalDivider(modifier: i2.q_2?, thickness: Float, composer: u1.o_2, changed: Int, defaults: Int) {
        composer.d0(-240838451)
        var currentModifier = modifier
        var currentThickness = thickness
        val modifierDefault = defaults and 1
        val dirty = (if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 6) == 0) {
            (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            changed
        }) or 0x10
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
            } else {
                if (modifierDefault != 0) {
                    currentModifier = i2.n_2.g
                }
                currentThickness = p1.u0_2.a
            }
            val dirtyNoThickness = dirty and 0x70.inv()
            composer.r()
            // (dirtyNoThickness and 0xe) forwards only modifier's slot 0, and 0x180 gives slot 2
            // both bits.
            v5_2.f(currentModifier, currentThickness, mv.e_2.h, composer, (dirtyNoThickness and 0xe) or 0x180, 0)
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = HorizontalDividerUpdate(currentModifier, currentThickness, changed, defaults)
        }
    }

    /**
     * Calls v5_2.g with onClick, modifier, false, colors and a body from
     * p1.g_2(contentDescription, imageVector, iconModifier, 19). No default is filled on either
     * path.
     */
    @JvmStatic
    fun ImageIconButton(
        modifier: i2.q_2?,
        iconModifier: i2.q_2?,
        imageVector: w2.e_2,
        contentDescription: Any?,
        onClick: ai0.a_2,
        colors: j1?,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.d0(-1479391030)
        var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(iconModifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.f(imageVector)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(contentDescription)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.f(colors)) 131072 else 65536)
        }
        if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
            }
            composer.r()
            // (dirty shr 12) and 0xe moves onClick from slot 4 to slot 0, and (dirty shl 3) and
            // 0x70 moves modifier from slot 0 to slot 1. (dirty shr 6) and 0x1c00 moves colors
            // from slot 5 to slot 3, each its position in the call. 0x180000 sets slot 6.
            v5_2.g(
                onClick, modifier, false, colors, null,
                c2.g_2.d(-1376310292, p1.g_2(contentDescription, imageVector, iconModifier, 19), composer), composer,
                ((dirty shr 12) and 0xe) or 0x180000 or ((dirty shl 3) and 0x70) or ((dirty shr 6) and 0x1c00), 52
            )
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = c2.e_2(modifier, iconModifier, imageVector, contentDescription, onClick, colors, changed)
        }
    }

    /**
     * Builds bar (j3_2) and rail (k4_2) colors from selectedItemColor and unselectedItemColor,
     * with fallbacks to v5_2.z and v5_2.A of the scheme. Drawer colors come from r3_2.a, and
     * o9.v_2 groups all three. Container colors for bar, rail and drawer come through p1.z_2.d and
     * p1.z_2.b. r1.p_2.e gets a builder l1(itemColors, 25, navigationSuiteItems) and content
     * wrapped by gk0.b_2. modifier is not probed, and layoutType is probed wrapped in r1.t_2.
     */
    @JvmStatic
    fun NavigationSuite(
        navigationSuiteItems: ai0.c_2,
        modifier: i2.q_2?,
        layoutType: String?,
        content: c2.f_2?,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.d0(-741871369)
        val dirty = changed or (if (composer.h(navigationSuiteItems)) 4 else 2) or 0x30 or
            (if (composer.f(r1.t_2(layoutType))) 256 else 128)
        val usedModifier: i2.q_2?
        if (composer.S(dirty and 1, (dirty and 0x493) != 1170)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                usedModifier = modifier
            } else {
                usedModifier = i2.n_2.g
            }
            composer.r()
            val selectedIcon = selectedItemColor(composer)
            val unselectedIcon = unselectedItemColor(composer)
            val selectedText = selectedItemColor(composer)
            val unselectedText = unselectedItemColor(composer)
            val transparent = p2.r_2.g
            val unspecified = p2.r_2.h
            val colorSchemeKey: q2_2 = p1.z_2.a
            // Unspecified (16L) colors fall back to the bar defaults
            val barDefaults: j3_2 = v5_2.z(composer.j(colorSchemeKey) as p1.y_2)
            // Each value is tested against 16L. barIndicator takes p2.r_2.g whenever it differs
            // from 16L, and both disabled colors take p2.r_2.h under the same test.
            val barSelectedIcon = if (selectedIcon == 16L) barDefaults.a else selectedIcon
            val barSelectedText = if (selectedText == 16L) barDefaults.b else selectedText
            val barIndicator = if (transparent != 16L) transparent else barDefaults.c
            val barUnselectedIcon = if (unselectedIcon == 16L) barDefaults.d else unselectedIcon
            val barUnselectedText = if (unselectedText != 16L) unselectedText else barDefaults.e
            val barDisabledIcon = if (unspecified != 16L) unspecified else barDefaults.f
            val barDisabledText = if (unspecified != 16L) unspecified else barDefaults.g
            val barColors = j3_2(
                barSelectedIcon, barSelectedText, barIndicator, barUnselectedIcon, barUnselectedText, barDisabledIcon,
                barDisabledText
            )
            val railSelectedIcon = selectedItemColor(composer)
            val railUnselectedIcon = unselectedItemColor(composer)
            val railSelectedText = selectedItemColor(composer)
            val railUnselectedText = unselectedItemColor(composer)
            var disabledText = 0L
            val disabledIcon: Long
            // 0x60 and 0x20 is 0x20, and 0x60 and 0x40 is 0x40, so both branches run. The disabled
            // icon and text become p2.r_2.b(0.38f, ...) of the rail's unselected icon and text
            // colors.
            if ((0x60 and 0x20) != 0) {
                disabledIcon = p2.r_2.b(0.38f, railUnselectedIcon)
            } else {
                disabledIcon = 0L
            }
            if ((0x60 and 0x40) != 0) {
                disabledText = p2.r_2.b(0.38f, railUnselectedText)
            }
            val railDefaults: k4_2 = v5_2.A(composer.j(p1.z_2.a) as p1.y_2)
            val railSelectedIconColor = if (railSelectedIcon != 16L) railSelectedIcon else railDefaults.a
            val railSelectedTextColor = if (railSelectedText == 16L) railDefaults.b else railSelectedText
            val railIndicator = if (transparent != 16L) transparent else railDefaults.c
            val railUnselectedIconColor = if (railUnselectedIcon == 16L) railDefaults.d else railUnselectedIcon
            val railUnselectedTextColor = if (railUnselectedText == 16L) railDefaults.e else railUnselectedText
            val railDisabledIcon = if (disabledIcon != 16L) disabledIcon else railDefaults.f
            val railDisabledText = if (disabledText != 16L) disabledText else railDefaults.g
            val railColors = k4_2(
                railSelectedIconColor, railSelectedTextColor, railIndicator, railUnselectedIconColor, railUnselectedTextColor,
                railDisabledIcon, railDisabledText
            )
            val railDefault: Int = r3_2.a
            val drawerColors: p1.i0_2 = r3_2.a(
                0L, selectedItemColor(composer), unselectedItemColor(composer), selectedItemColor(composer),
                unselectedItemColor(composer), composer, 195
            )
            val itemColors = o9.v_2(barColors, railColors, drawerColors, 16)
            val suiteDefault: i0.i_2 = r1.f_2.a
            var barContainer = (composer.j(colorSchemeKey) as p1.y_2).p
            val unselectedContent = unselectedItemColor(composer)
            val surfaceRole = t1.c0_2.a
            val surfaceContent = p1.z_2.b(p1.z_2.d(surfaceRole, composer), composer)
            val surfaceColor = p1.z_2.d(surfaceRole, composer)
            val windowInsets: ib = jb_2.a(0, composer)
            // 0x1c7 has bits 0, 1, 2, 6, 7 and 8 set, so the tests for 8, 0x10 and 0x20 are all
            // false. barContainer stays scheme field p, barContent is unselectedContent, and
            // railContainer is p2.r_2.g.
            if ((0x1c7 and 8) != 0) {
                val barDefault: Float = i3_2.a
                barContainer = p1.z_2.d(surfaceRole, composer)
            }
            val barContent = if ((0x1c7 and 0x10) != 0) p1.z_2.b(barContainer, composer) else unselectedContent
            val railContainer = if ((0x1c7 and 0x20) != 0) p1.z_2.d(t1.g0_2.e, composer) else transparent
            val railContent = p1.z_2.b(railContainer, composer)
            val drawerDefault: Float = p1.x0_2.a
            val drawerContainer = p1.z_2.d(t1.e0_2.i, composer)
            val drawerContent = p1.z_2.b(drawerContainer, composer)
            val suiteColors = r1.e_2(
                surfaceColor, surfaceContent, windowInsets, barContainer, barContent, railContainer, railContent,
                drawerContainer, drawerContent
            )
            // itemColors is a new o9.v_2 on every pass, and composer.h(itemColors) decides whether
            // the l1 builder is rebuilt. navigationSuiteItems's slot 0 equal to 4 also forces a
            // rebuild.
            val itemsChanged = composer.h(itemColors) or ((dirty and 0xe) == 4)
            var scopeBuilder = composer.N()
            if (itemsChanged || scopeBuilder === u1.k.a) {
                scopeBuilder = l1(itemColors, 25, navigationSuiteItems)
                composer.m0(scopeBuilder)
            }
            // 0xc00030 sets slots 1 and 7, and dirty and 0x380 keeps layoutType in slot 2, its
            // third position.
            r1.p_2.e(
                scopeBuilder as ai0.c_2, usedModifier, layoutType, suiteColors, 0L, 0L, null,
                c2.g_2.d(-335543169, gk0.b_2(content, 6), composer), composer, 0xc00030 or (dirty and 0x380)
            )
        } else {
            composer.V()
            usedModifier = modifier
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = v70.j_2(navigationSuiteItems, usedModifier, layoutType, content, changed)
        }
    }

    /**
     * Calls v5_2.a with onClick, the shape r0.f_2.a(8f) and colors p1.n_2.a(scheme field f, field
     * q), plus the resolved values. Defaults fill whenever the body runs, with no composer.V()
     * branch: bit 1 modifier i2.n_2.g, 2 padding i0.c_2.e(0, 16, 1), 0x10 enabled true, 0x20
     * border null. cornerRadius is not probed (slot 3 forced to 0xc00) and does not feed the
     * shape. After a run, scope.d receives the 8 written to currentRadius.
     */
    @JvmStatic
    fun PrimaryButton(
        modifier: i2.q_2?,
        contentPadding: v1_2?,
        onClick: ai0.a_2?,
        cornerRadius: Int,
        enabled: Boolean,
        border: a0.i0_2?,
        content: c2.f_2?,
        composer: u1.o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.d0(985104095)
        var currentModifier = modifier
        var currentPadding = contentPadding
        var currentRadius = cornerRadius
        var currentEnabled = enabled
        var currentBorder = border
        val modifierDefault = defaults and 1
        var baseDirty: Int
        if (modifierDefault != 0) {
            baseDirty = changed or 6
        } else if ((changed and 6) == 0) {
            baseDirty = (if (composer.f(modifier)) 4 else 2) or changed
        } else {
            baseDirty = changed
        }
        val paddingDefault = defaults and 2
        if (paddingDefault != 0) {
            baseDirty = baseDirty or 0x30
        } else if ((changed and 0x30) == 0) {
            baseDirty = baseDirty or (if (composer.f(contentPadding)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            baseDirty = baseDirty or (if (composer.h(onClick)) 256 else 128)
        }
        var dirty = baseDirty or 0xc00
        val enabledDefault = defaults and 0x10
        if (enabledDefault != 0) {
            // With enabled defaulted, the value 0x6c00 also keeps cornerRadius's forced 0xc00.
            dirty = baseDirty or 0x6c00
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.g(enabled)) 16384 else 8192)
        }
        val borderDefault = defaults and 0x20
        if (borderDefault != 0) {
            dirty = dirty or 0x30000
        } else if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.f(border)) 131072 else 65536)
        }
        val fullDirty = if ((0x180000 and changed) == 0) dirty or (if (composer.h(content)) 1048576 else 524288) else dirty
        if (composer.S(fullDirty and 1, (0x92493 and fullDirty) != 599186)) {
            currentModifier = if (modifierDefault != 0) i2.n_2.g else currentModifier
            currentPadding = if (paddingDefault != 0) i0.c_2.e(0.0f, 16f, 1) else currentPadding
            currentEnabled = if (enabledDefault != 0) true else currentEnabled
            currentBorder = if (borderDefault != 0) null else currentBorder
            val roundedShape = r0.f_2.a(8f)
            val buttonDefaultPadding: z1_2 = p1.n_2.a
            val colorSchemeKey: q2_2 = p1.z_2.a
            val contentColor = (composer.j(colorSchemeKey) as p1.y_2).q
            val buttonColors = p1.n_2.a((composer.j(colorSchemeKey) as p1.y_2).f, contentColor, 0L, 0L, composer, 12)
            val shiftedRight = fullDirty shr 6
            val shiftedLeft = fullDirty shl 3
            // shiftedRight and 0xe moves onClick from slot 2 to slot 0, and shiftedLeft and 0x70
            // moves modifier to slot 1. shiftedRight and 0x380 moves enabled from slot 4 to slot
            // 2, and 0x380000 and shiftedLeft moves border from slot 5 to slot 6. (fullDirty shl
            // 18) moves contentPadding from slot 1 to slot 7, each its position in the call.
            // (fullDirty shl 9) moves content from slot 6 to bits 28 to 30.
            v5_2.a(
                onClick, currentModifier, currentEnabled, roundedShape, buttonColors, null, currentBorder, currentPadding,
                content, composer,
                (shiftedRight and 0x380) or ((shiftedRight and 0xe) or (shiftedLeft and 0x70)) or (0x380000 and shiftedLeft) or
                    ((fullDirty shl 18) and 0x1c00000) or ((fullDirty shl 9) and 0x70000000),
                288
            )
            currentRadius = 8
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = i7_2(
                currentModifier, currentPadding, onClick, currentRadius, currentEnabled, currentBorder, content, changed,
                defaults
            )
        }
    }

    /**
     * A focused flag from hi0.v_2.i picks each color from colors. Its source is taken from
     * composer.N() or a0.w_2.e(composer). s0.u_2.d gets textStyle.d of a u3.p0_2 holding the text
     * color, the cursor color in p2.n0_2, and a TextFieldDecoration built from shape, border,
     * background, icons, value, placeholder and hint color. Defaults: 0x10 leadingIcon null, 0x100
     * colors from textFieldColors. Every default-filling run sets shape to r0.f_2.a(8f).
     * currentColors!! throws when colors is null and bit 0x100 is clear.
     */
    @JvmStatic
    fun OutlinedInputField(
        modifier: i2.q_2?,
        value: z3.w_2?,
        onValueChange: ai0.c_2,
        placeholder: ai0.e_2?,
        leadingIcon: ai0.e_2?,
        trailingIcon: ai0.e_2?,
        textStyle: u3.p0_2,
        shape: p2.l0_2?,
        colors: InputFieldColors?,
        composer: u1.o_2,
        changed: Int,
        defaults: Int
    ) {
        composer.d0(-389483983)
        var currentLeading = leadingIcon
        var currentColors = colors
        var dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.f(value)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onValueChange)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(placeholder)) 2048 else 1024)
        }
        val leadingDefault = defaults and 0x10
        if (leadingDefault != 0) {
            dirty = dirty or 0x6000
        } else if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(leadingIcon)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.h(trailingIcon)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composer.f(textStyle)) 1048576 else 524288)
        }
        if ((0xc00000 and changed) == 0) {
            // shape's slot 7 is forced to 0x400000 without a probe.
            dirty = dirty or 0x400000
        }
        if ((0x6000000 and changed) == 0) {
            dirty = dirty or (if ((defaults and 0x100) == 0 && composer.f(colors)) 67108864 else 33554432)
        }
        val usedShape: p2.l0_2?
        if (composer.S(dirty and 1, (0x2492493 and dirty) != 38347922)) {
            composer.X()
            var effectiveDirty: Int
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                // 0x1c00000 is shape's slot 7, and 0x0fc00000 covers slots 7 and 8 (colors). The
                // values passed on below read only slots 0 to 2 of effectiveDirty.
                effectiveDirty = dirty and 0x01c00000.inv()
                if ((defaults and 0x100) != 0) {
                    effectiveDirty = dirty and 0x0fc00000.inv()
                }
                usedShape = shape
            } else {
                if (leadingDefault != 0) {
                    currentLeading = null
                }
                val roundedShape = r0.f_2.a(8f)
                effectiveDirty = dirty and 0x01c00000.inv()
                if ((defaults and 0x100) != 0) {
                    currentColors = textFieldColors(composer)
                    usedShape = roundedShape
                    effectiveDirty = dirty and 0x0fc00000.inv()
                } else {
                    usedShape = roundedShape
                }
            }
            composer.r()
            val remembered = composer.N()
            val interactionSource = (if (remembered === u1.k.a) a0.w_2.e(composer) else remembered) as g0.l
            val focused: p2_2 = hi0.v_2.i(interactionSource, composer, 6)
            val resolvedColors = currentColors!!
            // Each of the four colors picks its focused or unfocused field by focused.value.
            // cursorColor has no unfocused counterpart.
            val background = if ((focused.value as Boolean)) {
                resolvedColors.focusedBackgroundColor
            } else {
                resolvedColors.unfocusedBackgroundColor
            }
            val border = if ((focused.value as Boolean)) resolvedColors.focusedBorderColor else resolvedColors.unfocusedBorderColor
            val textColor = if ((focused.value as Boolean)) resolvedColors.focusedTextColor else resolvedColors.unfocusedTextColor
            val hintColor = if ((focused.value as Boolean)) resolvedColors.focusedHintColor else resolvedColors.unfocusedHintColor
            // (effectiveDirty shr 3) and 0x7e moves value and onValueChange from slots 1 and 2 to
            // slots 0 and 1. (effectiveDirty shl 6) and 0x380 moves modifier from slot 0 to slot
            // 2, matching their positions in the call.
            s0.u_2.d(
                value, onValueChange, modifier, false,
                textStyle.d(u3.p0_2(textColor, 0L, null, null, 0L, 0, 0, 0L, 16777214)), null, null, false, 0, 0, null, null,
                interactionSource, p2.n0_2(resolvedColors.cursorColor),
                c2.g_2.d(
                    877763310,
                    TextFieldDecoration(usedShape, border, background, currentLeading, trailingIcon, value, placeholder, hintColor),
                    composer
                ),
                composer, ((effectiveDirty shr 3) and 0x7e) or ((effectiveDirty shl 6) and 0x380), 199680, 8152
            )
        } else {
            composer.V()
            usedShape = shape
        }
        val scope = composer.s()
        if (scope != null) {
            // o10.b_2 receives currentColors, which after a default run with bit 0x100 is the
            // InputFieldColors from textFieldColors.
            scope.d = o10.b_2(
                modifier, value, onValueChange, placeholder, currentLeading, trailingIcon, textStyle, usedShape, currentColors,
                changed, defaults
            )
        }
    }

    /**
     * Calls v5_2.e with checked, onCheckedChange, modifier, usedEnabled, a p1.n1_2 color set and
     * content wrapped by c00.c_2(5, content, checked). usedEnabled takes the caller's enabled only
     * on the composer.V() paths and stays true on the default-filling path. The checked container
     * is p2.r_2.b(0.12f, scheme field o), and p2.r_2.g otherwise. The border comes from scheme
     * field t.
     */
    @JvmStatic
    fun ToggleSwitch(
        checked: Boolean,
        onCheckedChange: ai0.c_2,
        modifier: i2.q_2?,
        enabled: Boolean,
        content: c2.f_2?,
        composer: u1.o_2,
        changed: Int
    ) {
        composer.d0(-202016255)
        val dirty = changed or (if (composer.g(checked)) 4 else 2) or (if (composer.h(onCheckedChange)) 32 else 16) or
            (if (composer.f(modifier)) 256 else 128) or 0xc00
        var usedEnabled = true
        if (composer.S(dirty and 1, (0x12493 and dirty) != 74898)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
                usedEnabled = enabled
            }
            composer.r()
            val colorSchemeKey: q2_2 = p1.z_2.a
            val outlineColor = (composer.j(colorSchemeKey) as p1.y_2).t
            val selectedContainer: Long
            if (checked) {
                composer.b0(-1016347653)
                selectedContainer = p2.r_2.b(0.12f, (composer.j(colorSchemeKey) as p1.y_2).o)
                composer.q(false)
            } else {
                composer.b0(-1016180842)
                composer.q(false)
                selectedContainer = p2.r_2.g
            }
            val unspecified = p2.r_2.h
            val contentColorKey: u1.z_2 = p1.g0_2.a
            val contentColor = (composer.j(contentColorKey) as p2.r_2).a
            val disabledAlpha: Float = b1_2.a
            val disabledContent = p2.r_2.b(disabledAlpha, contentColor)
            val scheme = composer.j(colorSchemeKey) as p1.y_2
            val schemeContent = (composer.j(contentColorKey) as p2.r_2).a
            // scheme.b0 holds a p1.n1_2 on the scheme object itself. It is built on first need
            // from transparent values, the content color at that moment, its b1_2.a version and
            // p1.z_2.c(scheme, b1_2.b). Later calls that find it non-null use it as is.
            var cached = scheme.b0
            if (cached == null) {
                val transparent = p2.r_2.g
                cached = p1.n1_2(
                    transparent, schemeContent, transparent, p2.r_2.b(disabledAlpha, schemeContent), transparent,
                    p1.z_2.c(scheme, b1_2.b)
                )
                scheme.b0 = cached
            }
            // Each final color keeps its computed value unless it equals 16L, in which case the
            // cached entry at the same position is used. For example, a content color of 16L from
            // composer.j(p1.g0_2.a) is replaced by cached.b.
            val containerColor = if (unspecified != 16L) unspecified else cached.a
            val itemContent = if (contentColor == 16L) cached.b else contentColor
            val checkedContainer = if (selectedContainer == 16L) cached.c else selectedContainer
            val disabledItemContent = if (disabledContent != 16L) disabledContent else cached.d
            val disabledContainer = if (unspecified != 16L) unspecified else cached.e
            val borderColor = if (outlineColor == 16L) cached.f else outlineColor
            // (dirty and 0xe), 0x70 and 0x380 keep checked, onCheckedChange and modifier in slots
            // 0 to 2. 0xc00 sets slot 3 and 0xc00000 sets slot 7.
            v5_2.e(
                checked, onCheckedChange, modifier, usedEnabled, null,
                p1.n1_2(containerColor, itemContent, checkedContainer, disabledItemContent, disabledContainer, borderColor),
                c2.g_2.d(-787191732, c00.c_2(5, content, checked), composer), composer,
                (dirty and 0xe) or 0xc00000 or (dirty and 0x70) or (dirty and 0x380) or 0xc00
            )
        } else {
            composer.V()
            usedEnabled = enabled
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = ToggleSwitchUpdate(checked, onCheckedChange, modifier, usedEnabled, content, changed)
        }
    }

    /**
     * Like AppHorizontalDivider, but calls v5_2.r with mv.e_2.g, has no defaults parameter and
     * does not probe modifier, whose slot 0 comes only from changed. 390 = 0x186 gives slots 0 and
     * 2 both bits, and the default-filling path sets thickness to p1.u0_2.a.
     */
    @JvmStatic
    fun AppVerticalDivider(modifier: i2.q_2?, thickness: Float, composer: u1.o_2, changed: Int) {
        composer.d0(1026857339)
        var currentThickness = thickness
        val dirty = changed or 0x10
        if (composer.S(dirty and 1, (dirty and 0x13) != 18)) {
            composer.X()
            if ((changed and 1) != 0 && !composer.A()) {
                composer.V()
            } else {
                currentThickness = p1.u0_2.a
            }
            composer.r()
            v5_2.r(modifier, currentThickness, mv.e_2.g, composer, 390)
        } else {
            composer.V()
        }
        val scope = composer.s()
        if (scope != null) {
            scope.d = VerticalDividerUpdate(modifier, currentThickness, changed)
        }
    }
}
