/*
 * Each instance is one sheet's selection callback, fixed by variant. The picked value is cast to
 * that sheet's type, and a coroutine is launched in scope with sheetState and onHide to hide the
 * sheet. Variants 1 and 2 call onSelect directly before launching. The other variants pass
 * onSelect into the launched lambda, so the hand-off happens inside the coroutine. The three
 * constructors differ only in parameter order, and the four-argument one always yields variant 0.
 */
package app.bottomsheets

import ai.generation.AIImageModel
import aimodels.AIModelEntry
import com.lanrovo.core.models.TTSVoiceDto
import ai.generation.NamedItem
import itemactions.NamedItemSheetLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.dispatch2.ActionSuspendLambda
import modellist.AIImageModelListUiState
import nameditems.NamedItemFromDomain
import app.layout2.z6_2
import selectionactions.VoiceRecorderLambda
import app.ui.screens.DismissSuspendLambda
import voiceactions.NamedItemAliasLambda

// Selection callbacks of bottom sheets: hand the picked value on and hide the sheet.
class SheetActions : (Any?) -> Unit {

    val scope: CoroutineScope
    val sheetState: z6_2
    val onHide: () -> Unit
    val onSelect: (Any?) -> Unit
    val variant: Int

    constructor(
        scope: CoroutineScope,
        sheetState: z6_2,
        onHide: () -> Unit,
        onSelect: (Any?) -> Unit,
    ) {
        variant = 0
        this.scope = scope
        this.sheetState = sheetState
        this.onHide = onHide
        this.onSelect = onSelect
    }

    constructor(
        scope: CoroutineScope,
        onSelect: (Any?) -> Unit,
        sheetState: z6_2,
        onHide: () -> Unit,
        variant: Int,
    ) {
        this.variant = variant
        this.scope = scope
        this.onSelect = onSelect
        this.sheetState = sheetState
        this.onHide = onHide
    }

    /**
     * Same fields as the constructor above, with onSelect first; which ordering a caller uses does
     * not change behaviour, only variant does.
     */
    constructor(
        onSelect: (Any?) -> Unit,
        scope: CoroutineScope,
        sheetState: z6_2,
        onHide: () -> Unit,
        variant: Int,
    ) {
        this.variant = variant
        this.onSelect = onSelect
        this.scope = scope
        this.sheetState = sheetState
        this.onHide = onHide
    }

    override operator fun invoke(p1: Any?) {
        when (variant) {
            0 -> {
                // A value of the wrong type throws here, before any coroutine is launched; the
                // same holds for the casts in every other branch.
                val model = p1 as AIImageModel
                scope.launch(block = ActionSuspendLambda(sheetState, onHide, onSelect, model, null, 18))
            }
            1 -> {
                // Here onSelect runs at once, before the hide coroutine is launched, rather than
                // inside it.
                onSelect.invoke(p1 as AIImageModelListUiState)
                scope.launch(block = DismissSuspendLambda(sheetState, onHide, null, 4))
            }
            2 -> {
                // Only renderMode of the picked NamedItemFromDomain is handed to onSelect, not the
                // item itself.
                onSelect.invoke((p1 as NamedItemFromDomain).renderMode)
                scope.launch(block = DismissSuspendLambda(sheetState, onHide, null, 5))
            }
            3 -> {
                // Variants 3 and 4 accept null through nullable casts, and they also pass scope
                // itself into the lambda they launch.
                val dto = p1 as TTSVoiceDto?
                val onID = onSelect
                val onValue = scope
                onValue.launch(block = NamedItemAliasLambda(onID, dto, onValue, sheetState, onHide, null, 17))
            }
            4 -> {
                val entry = p1 as AIModelEntry?
                val onID = onSelect
                val onValue = scope
                onValue.launch(block = VoiceRecorderLambda(onID, entry, onValue, sheetState, onHide, null, 2))
            }
            else -> {
                val lead = p1 as NamedItem
                val onID = onSelect
                scope.launch(block = NamedItemSheetLambda(onID, lead, sheetState, onHide, null, 14))
            }
        }
    }
}
