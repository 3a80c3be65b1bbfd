package app.toolbox

/** The tool panel's name for the kinds of item a tool applies to (EmojiPicker: main, text, image). */
typealias ToolGroup = EmojiPicker
