package app.videoeditor.range

/** The part of a sound asset a voice-over segment plays, in seconds from the asset's start. */
typealias AssetRange = ClosedFloatingPointRange<Double>
