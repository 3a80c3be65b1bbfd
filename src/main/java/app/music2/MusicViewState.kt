/*
 * An immutable snapshot pairing the music items with their load state.
 */
package app.music2

import app.account2.LoadState

data class MusicViewState(
    val musicList: List<MusicItem>,
    val loader: LoadState
)
