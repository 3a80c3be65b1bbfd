package app.aiimage.customize

import app.ai.AIImageModel
import app.ai.AIStyleModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/*
 * What the AI image customize screen asks of its view model (written from its actions and from
 * `NavActionCallback`'s case, which runs `AIImageCustomizeEffects` kind 0 for Generate).
 */

fun AIImageCustomizeViewModel.onModelSelected(model: AIImageModel) = emitAction(UpdateSelectedModel(model))

fun AIImageCustomizeViewModel.onStyleSelected(style: AIStyleModel?) = emitAction(UpdateSelectedStyle(style))

/** Generate: on when the credits allow it, else the paywall (`AIImageCustomizeEffects` kind 0). */
fun AIImageCustomizeViewModel.onGenerateClick(): Job = coroutineScope.launch { AIImageCustomizeEffects(this@onGenerateClick, 0)() }
