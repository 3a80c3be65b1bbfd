package mivovia.sync

import app.auth.LocaleUtils
import app.auth.toLanguageCode
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import textinput.TextInputValue

/*
 * What the AI video generator's screen asks of its view model (the handlers of `JalroBexViewModel`
 * are bodies of R8-merged classes the tree holds for other versions of it; written from its state and
 * `SubmitMivoViaAction`).
 */

/** The recommended topics of the app's language, shown under the prompt. */
fun JalroBexViewModel.loadRecommendedTopics(): Job = viewModelScope.launch {
    val topics = generator.recommendedTopics(LocaleUtils.resolveLocale(context).toLanguageCode())
    emitState { copy(recommendedTopics = topics) }
}

fun JalroBexViewModel.onPromptChange(text: String) = emitState { copy(inputTopicValue = TextInputValue(text)) }

/** A recommended topic tapped becomes the prompt. */
fun JalroBexViewModel.onRecommendedTopicSelected(topic: String) = onPromptChange(topic)

fun JalroBexViewModel.onEnhanceScriptChange(enabled: Boolean) = emitState { copy(isEnhanceScript = enabled) }

/** Send: the prompt analysed (`SubmitMivoViaAction`), which the screen takes on to the generator's next screen. */
fun JalroBexViewModel.submit(): Job = viewModelScope.launch { SubmitMivoViaAction(this@submit)() }
