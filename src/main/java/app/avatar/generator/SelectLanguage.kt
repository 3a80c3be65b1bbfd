package app.avatar.generator

/**
 * Reducer action that replaces only selectedLanguage in a copy of the previous state and gives the
 * result a null second argument.
 */
data class SelectLanguage(val language: ItemModel) : GeneratorAction() {
    public override fun reduce(previousState: WelraTroGeneratorState): GeneratorReducerResult {
        return GeneratorReducerResult(previousState.copy(selectedLanguage = language), null)
    }
}
