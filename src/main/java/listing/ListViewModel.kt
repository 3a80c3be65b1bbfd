package listing

import androidx.lifecycle.ViewModel
import card.ItemCard
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A view model of a list of cards (ValuesViewModel): the cards its subclass makes, which the
 * selectable sheet shows (BaseSelectableBottomSheetDialogFragment reads uiState). Written from
 * its callers.
 */
abstract class ListViewModel : ViewModel() {
    abstract fun toItemList(): ArrayList<ItemCard>

    // Made on first read, once the subclass holds its values.
    val uiState: StateFlow<List<ItemCard>> by lazy { MutableStateFlow(toItemList()) }
}
