package app.media

import com.lanrovo.jalvomex.R
import options.ValuesState

/**
 * What the Redwood editor's layer rows offer to add (TimelineCallback: the picture row's options,
 * a picture or video, or a sticker; the sound row's, music or a recorded voice-over), each with
 * its label, offered in RedwoodMediaOptionsBottomSheet (no picture). Written from TimelineCallback,
 * which names the options and the two lists.
 */
enum class MediaOptionType(override val title: Int) : ValuesState {
    IMAGE(R.string.media_option_image),
    STICKER(R.string.media_option_sticker),
    MUSIC(R.string.media_option_music),
    RECORD(R.string.media_option_record),
    ;

    override val url: String? get() = null

    companion object {
        /** The picture row's options. */
        val visualOptions: List<MediaOptionType> = listOf(IMAGE, STICKER)

        /** The sound row's options. */
        val audioOptions: List<MediaOptionType> = listOf(MUSIC, RECORD)
    }
}
