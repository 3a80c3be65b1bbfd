package app.timeline

/**
 * The names the timeline's layer rows (LayerLayout) give the contents the timeline makes for them
 * (Timeline.itemImages): a picture, a text, a sound file and a spoken text.
 */
typealias ImageItemContent = Image

typealias TextItemContent = Text

typealias AudioItemContent = VideoSource2

typealias TextToSpeechItemContent = ImageSource2
