package app.toolbox

/** What is selected on the timeline, which decides the tools the toolbox shows (Toolbox.toolsFor). */
enum class ToolboxGroup {
    VIDEO,
    IMAGE,
    TEMPLATE,
    TEMPLATE_WITH_STYLE,
    MUSIC_OVERLAY,
    TEXT_OVERLAY,
    IMAGE_OVERLAY,
    STICKER_OVERLAY,
}
