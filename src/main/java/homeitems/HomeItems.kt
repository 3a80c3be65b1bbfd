package homeitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lanrovo.feature.home.model.HomeItemsEnum

/** The home screen's items: the list it starts with, and the list that shows them. */
object HomeItems {
    /** Every item, in the order of HomeItemsEnum. */
    val DEFAULT: List<HomeItemsEnum> = HomeItemsEnum.entries

    /** The items one under the other, each its label; a tap hands the item on. */
    @Composable
    fun List(modifier: Modifier, items: List<*>, homeMediaItemClick: (HomeItemsEnum) -> Unit) {
        LazyColumn(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            items(items.filterIsInstance<HomeItemsEnum>()) { item ->
                Card(Modifier.fillMaxWidth().clickable { homeMediaItemClick(item) }) {
                    Text(
                        stringResource(item.titleRes),
                        Modifier.padding(16.dp),
                        style = MaterialTheme.typography.titleMedium,
                    )
                }
            }
        }
    }
}
