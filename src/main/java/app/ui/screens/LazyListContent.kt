/*
 * Emits one row per language, selected when equal to the given language and enabled from isEnable;
 * a tap passes that row's item to onClickItem.
 */
package app.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.ItemModel

@Suppress("FunctionName")
internal fun LazyListScope.LazyListContent(
    languages: List<ItemModel>,
    language: ItemModel,
    onClickItem: (ItemModel) -> Unit
) {
    items(languages) { item ->
        LanguageItemButton(
            language = item,
            selected = item == language,
            enabled = item.isEnable,
            onClick = { onClickItem(item) }
        )
    }

}
