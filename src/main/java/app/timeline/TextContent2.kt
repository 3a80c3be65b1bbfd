package app.timeline

/** The text a text-to-speech sound reads, shown on its layer row. */
class TextContent2(val text: String) : LayerContent
