package fonts

/**
 * Where a font in the editor's lists comes from: the template's default fonts, the user's uploaded
 * fonts, or the font library.
 */
enum class FontType {
    Default,
    Uploaded,
    FontLibrary,
}
