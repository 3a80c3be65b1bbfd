package app.timeline2

/** The kinds of layer the timeline's rows add (LayerClickListener): pictures, texts, sounds, spoken texts. */
enum class LayerType {
    Image,
    Text,
    Music,
    TextToSpeech,
}
