package audio

import viewmodel2.AudioType

/**
 * A value ValuesViewModel lists as a card: its picture's address (none for a value without one)
 * and its title (a string resource). Written from ValuesViewModel.
 */
interface AudioItem : AudioType {
    val url: String?
    val title: Int
}
