package app.aihistory

import app.ai.HistoryItem
import kotlin.Pair
import uitext.UiText

/**
 * The AI history page's actions and effects (their bases and the effects the tree's actions and the
 * page's effect handler name but the tree does not hold; written from them). An action turns the
 * page's state into the next and may ask for one effect.
 */
abstract class Action {
    abstract fun reduce(previousState: AIHistoryPageState): Pair<AIHistoryPageState, Effect?>
}

/** Something the page does once (a dialog, a message, a callback of its host). */
abstract class Effect

/** An action's outcome that asks for nothing. */
object NoEffect : Effect()

/** A message to show (a failed delete or download). */
data class ShowMessageEffect(val message: UiText) : Effect()

/** The reducers' name for [ShowMessageEffect]. */
typealias ShowErrorMessageEffect = ShowMessageEffect

/** Opens the options sheet of the selected items (the page's flag that shows it). */
object LoadingEffect : Effect()

/** The reducers' name for [LoadingEffect]. */
typealias ShowBottomSheetEffect = LoadingEffect

/** The downloads ended well: the page says so. */
object DownloadSuccessEffect : Effect()

/** The item is made again from its project (the generator's recreate). */
data class OpenProjectEffect(val historyItem: HistoryItem) : Effect()
