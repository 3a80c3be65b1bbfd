package textinput

/**
 * What the AI video generator's prompt field holds (missing from the tree; written from
 * `JalroBexViewModel`, which starts it empty, and `SubmitMivoViaAction`, which sends its [text]).
 */
data class TextInputValue(val text: String = "")
