/*
 * Moves a caret or selection inside a text field, kept as a packed 64-bit selection that starts
 * from the field state's value. Line moves ask the optional layout result for line starts and
 * ends, word moves scan its boundaries, and character moves use s0.w0_2 helpers on the raw text.
 * Offsets cross offsetMapping.v going into layout queries and offsetMapping.k coming back.
 * Horizontal moves clear the holder's cached x, which getVerticalOffset sets once and then reuses.
 */
package app.text

import app.ui2.s1_2

class TextFieldSelectionController(
    textFieldState: z3.x_2,
    offsetMapping: z3.q_2,
    textLayoutResult: s1_2?,
    horizontalPositionHolder: HorizontalPositionHolder
) {
    @JvmField
    val currentText: u3.g_2 = textFieldState.a

    @JvmField
    val initialSelection: Long = textFieldState.b

    /**
     * Null when no layout proxy is given. Line and word lookups then return null, and isLtr
     * reports true.
     */
    @JvmField
    val layoutResult: u3.l0_2? = textLayoutResult?.a

    @JvmField
    val offsetMapping: z3.q_2 = offsetMapping

    /**
     * Comes from outside, so its cached x is shared with any other user of the same holder. It
     * stays until something sets it to null.
     */
    @JvmField
    val horizontalPositionHolder: HorizontalPositionHolder = horizontalPositionHolder

    @JvmField
    var selection: Long = initialSelection

    /**
     * Same object as currentText; the word scans read lengths from both.
     */
    @JvmField
    val text: u3.g_2 = currentText

    @JvmField
    val textFieldState: z3.x_2 = textFieldState

    @JvmField
    val textLayoutResult: s1_2? = textLayoutResult

    fun selectionRects(commandProvider: (TextFieldSelectionController) -> z3.g_2?): List<*>? {
        // When u3.o0_2.d(selection) holds, the provider decides the result, and a null from it
        // gives null. Otherwise a fixed two-element list is built whose second entry takes
        // u3.o0_2.g(selection) as both arguments.
        return if (u3.o0_2.d(selection)) {
            commandProvider(this)
                ?.let { a.a_2.v(it) }
        } else {
            gj0.m_2.y(
                arrayOf<z3.g_2>(
                    z3.a_2("", 0),
                    z3.w_2(u3.o0_2.g(selection), u3.o0_2.g(selection))
                )
            )
        }
    }

    fun getCursorOffset(): Int {
        // Uses the low 32 bits of selection; for example 0x00000003_00000007 passes 7 to
        // offsetMapping.v.
        return offsetMapping.v((selection and 0xffffffffL).toInt())
    }

    fun getVerticalOffset(layout: u3.l0_2, lineCount: Int): Int {
        val cursorOffset = getCursorOffset()
        val holder = horizontalPositionHolder

        // The x is taken only when none is cached, so a run of vertical moves keeps the first
        // column.
        if (holder.cachedX == null) {
            holder.cachedX = layout.c(cursorOffset).a
        }

        val paragraph = layout.b

        val targetLine = paragraph.d(cursorOffset) + lineCount

        if (targetLine < 0) {
            return 0
        } else if (targetLine >= paragraph.f) {
            return text.r.length
        }

        // The lookup's y is the target line's top minus 1f.
        val lineTop = paragraph.b(targetLine) - 1f

        val cachedX = holder.cachedX!!

        // If the cached x is at or past layout.f(targetLine) in LTR, or at or before
        // layout.e(targetLine) in RTL, the result comes from paragraph.c(targetLine, true) instead
        // of a position lookup.
        if ((isLtr() && cachedX >= layout.f(targetLine))
            || (!isLtr() && cachedX <= layout.e(targetLine))
        ) {
            return paragraph.c(targetLine, true)
        }

        // Offset packs x in the high and y in the low 32 bits.
        val packedX = cachedX.toRawBits().toLong()
        return offsetMapping.k(
            paragraph.g((lineTop.toRawBits().toLong() and 0xffffffffL) or (packedX shl 32))
        )
    }

    fun getVerticalCursorOffset(layoutProxy: s1_2, lineCount: Int): Int {
        val innerCoordinates = layoutProxy.b
        val layout = layoutProxy.a

        // Falls back to o2.c_2.e when there are no inner coordinates, or when layoutProxy.c is
        // null or returns null.
        val bounds: o2.c_2 = if (innerCoordinates != null) {
            layoutProxy.c?.e(innerCoordinates, true)
                ?: o2.c_2.e
        } else o2.c_2.e

        // Reads the field state's selection, not the selection field, so earlier moves on this
        // controller do not shift it.
        val end = (textFieldState.b and 0xffffffffL).toInt()
        val cursorRect = layout.c(offsetMapping.v(end))
        // The low 32 bits of bounds.f() are read as a float and scaled by lineCount. For example,
        // 40f with lineCount 2 and a cursor-rect b of 15 gives a y of 95.
        val targetY = Float.fromBits((bounds.f() and 0xffffffffL).toInt()) * lineCount + cursorRect.b
        val packedX = cursorRect.a.toRawBits().toLong()

        return offsetMapping.k(
            layout.b.g((targetY.toRawBits().toLong() and 0xffffffffL) or (packedX shl 32))
        )
    }

    fun moveToLineStart() {
        horizontalPositionHolder.cachedX = null

        if (text.r.isNotEmpty()) {
            // Nothing changes for empty text or a missing layout result; otherwise the selection
            // collapses onto the found offset.
            getLineStartOffset()
                ?.let {
                    setSelection(
                        start = it,
                        end = it
                    )
                }
        }
    }

    fun moveToLineEnd() {
        horizontalPositionHolder.cachedX = null

        if (text.r.isNotEmpty()) {
            getLineEndOffset()
                ?.let {
                    setSelection(
                        start = it,
                        end = it
                    )
                }
        }
    }

    fun selectAll() {
        if (text.r.isNotEmpty()) {
            // Passes the high half of initialSelection as start and the low half of the current
            // selection as end; empty text leaves selection unchanged.
            selection = u3.f0_2.b(
                (initialSelection shr 32).toInt(),
                (selection and 0xffffffffL).toInt()
            )
        }
    }

    fun setSelection(
        start: Int,
        end: Int,
    ) {
        selection = u3.f0_2.b(start, end)
    }

    fun getLineStartOffset(): Int? {
        layoutResult?.let { result ->
            val decorationBox = result.b
            // Finds the line from the mapped start offset, takes its first offset from result.g
            // and maps it back.
            val start = u3.o0_2.f(selection)

            return offsetMapping.k(
                result.g(
                    decorationBox.d(
                        offsetMapping.v(
                            start
                        )
                    ),
                )
            )
        }

        return null
    }

    fun getLineEndOffset(): Int? {
        layoutResult?.let { result ->
            val end = u3.o0_2.g(selection)
            val offset = offsetMapping.v(end)
            val decorationBox = result.b

            // Uses the line of the mapped end offset and asks c with true for that line's end.
            return offsetMapping.k(
                decorationBox.c(
                    decorationBox.d(offset),
                    true,
                )
            )
        }

        return null
    }

    fun isLtr(): Boolean {
        return layoutResult?.h(getCursorOffset()) != f4.j_2.Rtl
    }

    fun getNextWordEndOffset(): Int? {
        layoutResult?.let { result ->
            var offset = getCursorOffset()

            while (offset < currentText.r.length) {
                // Clamps the probe to the last index, so a cursor at the text end still queries a
                // valid offset.
                val textLayoutOffset = text.r.length.dec().let { last ->
                    if (offset > last) {
                        last
                    } else {
                        offset
                    }
                }

                // The boundary is the low half of result.j. Example: starting from 4, a boundary
                // of 4 moves the scan on to 5, and a boundary of 9 there returns k(9).
                val boundary = (result.j(textLayoutOffset) and 0xffffffffL)
                    .toInt()

                if (boundary > offset) {
                    return offsetMapping.k(boundary)
                }

                offset++
            }

            // With no boundary ahead, the text length is returned.
            return currentText.r.length
        }

        return null
    }

    fun getPreviousWordStartOffset(): Int? {
        layoutResult?.let { result ->
            var offset = getCursorOffset()

            while (offset > 0) {
                val textLayoutOffset = text.r.length.dec().let { last ->
                    if (offset > last) {
                        last
                    } else {
                        offset
                    }
                }

                // The boundary is the high half of result.j; the first one before offset wins, and
                // 0 is returned once the scan reaches the start.
                val boundary = result.j(textLayoutOffset)
                    .shr(32)
                    .toInt()

                if (boundary < offset) {
                    return offsetMapping.k(boundary)
                }

                offset--
            }

            return 0
        }

        return null
    }

    fun moveLeft() {
        horizontalPositionHolder.cachedX = null

        text.let { currentValue ->
            if (currentValue.r.isNotEmpty()) {
                // LTR text moves by word via moveLeftWord; only RTL text uses s0.w0_2.q.
                if (isLtr()) {
                    moveLeftWord()
                } else {
                    horizontalPositionHolder.cachedX = null

                    if (currentValue.r.isNotEmpty()) {
                        val offset =
                            s0.w0_2.q(
                                (selection and 0xffffffffL).toInt(),
                                currentValue.r
                            )

                        // A result of -1 from the helper leaves the selection unchanged.
                        if (offset != -1) {
                            setSelection(
                                start = offset,
                                end = offset
                            )
                        }
                    }
                }
            }
        }
    }

    fun moveRight() {
        horizontalPositionHolder.cachedX = null

        text.let { currentValue ->
            val currentText = currentValue.r

            if (currentText.isNotEmpty()) {
                var offset =
                    s0.w0_2.r(
                        u3.o0_2.f(selection),
                        currentText
                    )

                // A result equal to the start it was given, when that is not the text end, is
                // asked again from one position further on.
                if (offset == u3.o0_2.f(selection) && offset != currentText.length) {
                    offset =
                        s0.w0_2.r(
                            offset + 1,
                            currentText
                        )
                }

                setSelection(
                    start = offset,
                    end = offset
                )
            }
        }
    }

    fun moveLeftWord() {
        horizontalPositionHolder.cachedX = null

        text.let { currentValue ->
            if (currentValue.r.isNotEmpty()) {
                // A result of -1 from s0.w0_2.t leaves the selection unchanged.
                val offset =
                    s0.w0_2.t(
                        (selection and 0xffffffffL).toInt(),
                        currentValue.r
                    )

                if (offset != -1) {
                    setSelection(
                        start = offset,
                        end = offset
                    )
                }
            }
        }
    }

    fun moveRightWord() {
        horizontalPositionHolder.cachedX = null
        text.let { currentValue ->
            val currentText = currentValue.r

            if (currentText.isNotEmpty()) {
                var offset =
                    s0.w0_2.s(
                        u3.o0_2.g(selection),
                        currentText
                    )

                // Mirrors moveRight's retry: an unchanged result other than 0 is asked again from
                // one position back.
                if (offset == u3.o0_2.g(selection) && offset != 0) {
                    offset =
                        s0.w0_2.s(
                            offset - 1,
                            currentText
                        )
                }

                setSelection(
                    start = offset,
                    end = offset
                )
            }
        }
    }

    fun moveLeftInDirection() {
        horizontalPositionHolder.cachedX = null

        text.let { currentValue ->
            if (currentValue.r.isNotEmpty()) {
                // The reverse of moveLeft: LTR text uses s0.w0_2.q, and RTL text moves by word.
                if (isLtr()) {
                    horizontalPositionHolder.cachedX = null

                    if (currentValue.r.isNotEmpty()) {
                        val offset =
                            s0.w0_2.q(
                                (selection and 0xffffffffL).toInt(),
                                currentValue.r
                            )

                        if (offset != -1) {
                            setSelection(
                                start = offset,
                                end = offset
                            )
                        }
                    }
                } else {
                    moveLeftWord()
                }
            }
        }
    }
}
