/*
 * Holds suspend helpers that a picker UI calls around selection and enter or leave transitions.
 * toggleItem rebuilds MediaSearchViewModel's selected list, while the other two helpers act only
 * on leaving or entering.
 */
package app.flow2

import app.player.j0_2

import androidx.media3.exoplayer.ExoPlayer

import com.lanrovo.videoeditor.data.models.stylemodel.ThemeTransTextModel

import app.stock2.StockData

import app.runtime.u0_2

object PickerSideEffect {

    /**
     * Items match by their videoId and imageId pair; assigning a new list lets the StateFlow emit,
     * but an equal list emits nothing.
     */
    suspend fun toggleItem(vm: MediaSearchViewModel, item: StockData, isSelected: Boolean) {
        val current = vm.selectedItems.value.toMutableList()

        // Nothing changes when an item would be added past the selection limit
        if (!isSelected || current.size < vm.maxSelectionCount) {
            val alreadySelected = current.any {
                it.videoId == item.videoId && it.imageId == item.imageId
            }

            if (isSelected) {
                // Add the item if it's not already selected
                if (!alreadySelected) {
                    current.add(item)
                }
            } else {
                // Remove the item if it's currently selected
                current.removeIf {
                    it.videoId == item.videoId && it.imageId == item.imageId
                }
            }

            // Update flow with new list
            vm.selectedItems.value = current
        }
    }

    suspend fun releasePlayer(
        player: ExoPlayer?,
        itemModel: ThemeTransTextModel,
        entering: Boolean
    ) {
        // Does nothing when entering or when player is null.
        if (!entering) {
            player?.b()
            player?.G0(j0_2.c(itemModel.preview))
            player?.W(0f)
        }
    }

    suspend fun updateFlag(
        flagState: u0_2<Boolean>,
        isEntering: Boolean,
        animatable: n2.n_2
    ) {
        // Entering only sets the flag; leaving calls n2.n_2.a only while the flag is true, and the
        // flag is never cleared here.
        if (isEntering) {
            flagState.value = true
        } else {
            if (flagState.value) {
                n2.n_2.a(animatable)
            }
        }
    }
}
