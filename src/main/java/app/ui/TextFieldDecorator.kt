/*
 * Emits a layout around an inner text field. The outer row is clipped and decorated with the given
 * shape and colors; it holds a weighted column and, after that column, an optional leading icon
 * box. Inside the column are a padded box, holding the placeholder and the inner field, and then
 * an optional trailing icon box. Every node uses the same sequence (g0, then l or q0, then E for
 * policy, locals, hash and modifier), and a later r(true) matches it. Each c0 group is matched by
 * an r(false), so these calls must stay paired and in order.
 */
package app.ui

/**
 * A decorator for a text field.
 * This decorator provides a box shape for the text field and a placeholder.
 */
class TextFieldDecorator(
    private val modifier: p2.n0_2,
    private val textColor: Long,
    private val cursorColor: Long,
    private val leadingIcon: ((u1.o_2, Int) -> Unit)?,
    private val trailingIcon: ((u1.o_2, Int) -> Unit)?,
    private val textFieldValue: z3.x_2,
    private val placeholder: ((u1.o_2, Int) -> Unit)?,
    private val placeholderColor: Long,
) : ((u1.o_2, Int) -> Unit, u1.o_2, Int) -> Unit {

    override fun invoke(
        innerTextField: (u1.o_2, Int) -> Unit,
        composer: u1.o_2,
        changed: Int,
    ) {
        var changed = changed
        // Bits 0b110 record what is known about innerTextField. When neither bit is set, they are
        // filled from i: 4 if i reports true, otherwise 2.
        if ((changed and 0b110) == 0) {
            changed = changed or if (composer.i(innerTextField)) 4 else 2
        }

        // T receives bit 0 and whether changed masked with 0x13 differs from 18. For changed = 18
        // the mask gives 18, so the second argument is false; for 2 or 4 it is true. When T
        // returns false, only W runs and nothing below is emitted.
        if (composer.T(changed and 1, (changed and 0x13) != 18)) {
            // Outer row: clipped to the shape, filled and bordered
            val fillMaxWidth = i0.k2_2.a
            val shape = modifier
            val clipped = m2.g_2.b(fillMaxWidth, shape)
            val backgroundShape = p2.y_2.b
            val decorated = a0.x_2.i(a0.x_2.h(clipped, textColor, backgroundShape), 1f, cursorColor, shape)
            val rowPolicy = i0.f2_2.a(i0.l.a, i2.d_2.P, composer, 0)
            val rowHash = composer.T.hashCode()
            val rowLocals = composer.m()
            val rowModifier = i2.a_2.c(decorated, composer)
            val nodeFactory = j3.g_2.b
            composer.g0()
            // S chooses between l with nodeFactory and q0; the same choice is repeated for every
            // node below.
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.q0()
            }
            val setMeasurePolicy = j3.g_2.f
            u1.p_2.E(rowPolicy, composer, setMeasurePolicy)
            val setCompositionLocals = j3.g_2.e
            u1.p_2.E(rowLocals, composer, setCompositionLocals)
            val setCompositeHash = j3.g_2.g
            // The composite hash is written through ei.b_2.t only when S is true or when O()
            // differs from rowHash.
            if (composer.S || composer.O() != rowHash) {
                ei.b_2.t(rowHash, composer, rowHash, setCompositeHash)
            }
            val setModifier = j3.g_2.d
            u1.p_2.E(rowModifier, composer, setModifier)

            // Weighted column holding the text area and the trailing icon
            if (!(1.0f > 0.0)) {
                j0.a_2.a("invalid weight; must be greater than zero")
            }
            // The column modifier is the 1.0 weight from m1 combined through x with i0.k2_2.b.
            // That same value is reused later as the base of the leading box padding.
            val weighted: i2.q_2 = i0.m1(1.0f, true)
            val fillMaxHeight = i0.k2_2.b
            val columnModifier = weighted.x(fillMaxHeight)
            val columnPolicy = i0.y_2.a(i0.l.c, i2.d_2.S, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals = composer.m()
            val columnMaterialized = i2.a_2.c(columnModifier, composer)
            composer.g0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.q0()
            }
            u1.p_2.E(columnPolicy, composer, setMeasurePolicy)
            u1.p_2.E(columnLocals, composer, setCompositionLocals)
            if (composer.S || composer.O() != columnHash) {
                ei.b_2.t(columnHash, composer, columnHash, setCompositeHash)
            }
            u1.p_2.E(columnMaterialized, composer, setModifier)

            // Padded box with the placeholder and the inner text field
            val columnScope = i0.b0_2.a
            val baseModifier = i2.n_2.g
            val fillWidth = i0.b0_2.a(columnScope, baseModifier)
            val outerPadding = 16f
            val innerPadding = 8f
            val trailing = trailingIcon
            // The first three padding values are 16, 16 and 8. The last is 8 when a trailing icon
            // follows this box and 16 when none does.
            val paddedModifier = i0.c_2.G(
                fillWidth,
                outerPadding,
                outerPadding,
                innerPadding,
                if (trailing != null) innerPadding else outerPadding,
            )
            val topStart = i2.d_2.g
            val boxPolicy = i0.s_2.d(topStart, false)
            val boxHash = composer.T.hashCode()
            val boxLocals = composer.m()
            val boxModifier = i2.a_2.c(paddedModifier, composer)
            composer.g0()
            if (composer.S) {
                composer.l(nodeFactory)
            } else {
                composer.q0()
            }
            u1.p_2.E(boxPolicy, composer, setMeasurePolicy)
            u1.p_2.E(boxLocals, composer, setCompositionLocals)
            if (composer.S || composer.O() != boxHash) {
                ei.b_2.t(boxHash, composer, boxHash, setCompositeHash)
            }
            u1.p_2.E(boxModifier, composer, setModifier)
            val placeholderContent = placeholder
            // The placeholder is shown only while the text is empty
            if (textFieldValue.a.r.isEmpty() && placeholderContent != null) {
                // Both branches open a group with their own c0 key and share the r(false) below,
                // so the group count balances whichever branch runs.
                composer.c0(-1619826043)
                val contentColor = p1.d0_2.a
                // The placeholder is wrapped in WrappedContent under key -1917354235. It is
                // emitted with placeholderColor paired with p1.d0_2.a.
                u1.p_2.a(
                    ei.b_2.c(placeholderColor, contentColor),
                    c2.f_2.d(-1917354235, WrappedContent(placeholderContent, 0, 0.toByte()), composer),
                    composer,
                    56,
                )
            } else {
                composer.c0(-1623260936)
            }
            composer.r(false)
            // The usual placement of the text field is here
            ei.b_2.u(changed and 0xe, composer, innerTextField, true)
            // This r(true) matches the padded box, so the trailing box below becomes a sibling
            // inside the column rather than a child of the padded box.
            composer.r(true)

            if (trailing != null) {
                composer.c0(-1520294930)
                // The trailing box is padded with 16, 0, 8 and 12 on the base modifier, and its
                // content starts from i2.d_2.g like the padded box.
                val trailingPadding = i0.c_2.H(baseModifier, outerPadding, 0.0f, innerPadding, 12f, 2)
                val trailingPolicy = i0.s_2.d(topStart, false)
                val trailingHash = composer.T.hashCode()
                val trailingLocals = composer.m()
                val trailingModifier = i2.a_2.c(trailingPadding, composer)
                composer.g0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.q0()
                }
                u1.p_2.E(trailingPolicy, composer, setMeasurePolicy)
                u1.p_2.E(trailingLocals, composer, setCompositionLocals)
                if (composer.S || composer.O() != trailingHash) {
                    ei.b_2.t(trailingHash, composer, trailingHash, setCompositeHash)
                }
                u1.p_2.E(trailingModifier, composer, setModifier)
                // The trailing content is invoked with 0 as its changed bits.
                trailing.invoke(composer, 0)
                composer.r(true)
            } else {
                composer.c0(-1523954914)
            }
            composer.r(false)
            // This r(true) matches the column, so the leading box that follows becomes the row's
            // second child.
            composer.r(true)

            val leading = leadingIcon
            if (leading != null) {
                composer.c0(-950650773)
                // The leading box pads fillMaxHeight with 4f and aligns its content by i2.d_2.N.
                val leadingPadding = i0.c_2.H(fillMaxHeight, 0.0f, 0.0f, 4f, 0.0f, 11)
                val leadingPolicy = i0.s_2.d(i2.d_2.N, false)
                val leadingHash = composer.T.hashCode()
                val leadingLocals = composer.m()
                val leadingModifier = i2.a_2.c(leadingPadding, composer)
                composer.g0()
                if (composer.S) {
                    composer.l(nodeFactory)
                } else {
                    composer.q0()
                }
                u1.p_2.E(leadingPolicy, composer, setMeasurePolicy)
                u1.p_2.E(leadingLocals, composer, setCompositionLocals)
                if (composer.S || composer.O() != leadingHash) {
                    ei.b_2.t(leadingHash, composer, leadingHash, setCompositeHash)
                }
                u1.p_2.E(leadingModifier, composer, setModifier)
                leading.invoke(composer, 0)
                composer.r(true)
            } else {
                composer.c0(-954531756)
            }
            composer.r(false)
            // This final r(true) matches the outer row opened at the top of the body.
            composer.r(true)
        } else {
            composer.W()
        }
    }
}
