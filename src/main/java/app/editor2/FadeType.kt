/*
 * Lists fade kinds and looks each one up by its exact, case-sensitive name.
 */
package app.editor2

enum class FadeType {

    NoFade,

    FadeIn,

    FadeOut,

    FadeInOut;

    companion object {
        val MAP: Map<String, FadeType> = FadeType.entries.associateBy(FadeType::name)
    }
}
