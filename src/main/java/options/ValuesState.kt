package options

import audio.AudioItem

/**
 * A value a selectable sheet offers (RedwoodMediaOptionsBottomSheet's values): its title and its
 * picture's address, listed by ValuesViewModel. Written from the sheet and its view model.
 */
interface ValuesState : AudioItem
