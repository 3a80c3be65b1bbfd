package app.profile

/** Why a name is refused: it is empty, or it holds characters a name may not. */
enum class NameValidationError {
    EMPTY,
    SPECIAL_SYMBOLS,
}
