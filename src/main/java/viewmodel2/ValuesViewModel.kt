/*
 * Turns a list of audio values into item cards for a list view.
 */
package viewmodel2

import audio.AudioItem
import card.ItemCard
import listing.ListViewModel

class ValuesViewModel(val values : List<AudioType>) : ListViewModel()
{
    override fun toItemList() : ArrayList<ItemCard>
    {
        // The capacity is preset to the list size; an empty list gives an empty result.
        val result = ArrayList<ItemCard>(
            values
                .size
        )
        // Every value must be an AudioItem, or the cast throws. The value itself becomes the card
        // id.
        values.forEach { audio : AudioType ->
            result.add(
                ItemCard(
                    id = audio,
                    url =  (audio as AudioItem).url,
                    title = audio.title,
                )
            )
        }

        return result
    }
}
