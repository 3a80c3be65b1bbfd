package scroll

/** Who moves the timeline to a time: the editor itself (External: a drop on the track, a seek). */
enum class ScrollSource {
    External,
}
