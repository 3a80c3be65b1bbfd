package app.toolbox

/**
 * The kinds of item a tool's setting can be applied to all at once (ToolItem.optionGroup): main
 * track clips, text layers and picture layers. The ordinals are Toolbox.categoryOf's codes.
 */
enum class EmojiPicker {
    MAIN,
    TEXT,
    IMAGE,
}
