package com.lanrovo.redwood.core

/** A text's alignment as the align panel shows it (AlignFragment). */
enum class TextAlignment {
    Left,
    Center,
    Right,
}
