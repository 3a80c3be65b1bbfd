package types

/**
 * The kinds of area a scene holds, by the name the project data gives in an area's type. Areas
 * sort by rank: video first, then image, then text.
 */
enum class AreaType(val label: String, val rank: Int) {
    VIDEO("video", 0),
    IMAGE("image", 1),
    TEXT("text", 2),
}
