package app.timeline

/** How a layer's texture is mirrored: not at all, horizontally, vertically or both ways. */
enum class FlipMode {
    NONE,
    H,
    V,
    HV,
}
