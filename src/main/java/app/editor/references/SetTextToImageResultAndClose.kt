package app.editor.references

/**
 * Side-effect value carrying a list of generated images whose entries may be null.
 */
data class SetTextToImageResultAndClose(val result: List<GeneratedImageModel?> ) : SideEffect()
