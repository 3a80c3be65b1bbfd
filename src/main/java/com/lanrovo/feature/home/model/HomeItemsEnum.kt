package com.lanrovo.feature.home.model

import com.lanrovo.jalvomex.R

/**
 * An item of the home screen's list (HomeViewModel.onMediaItemClick takes the tapped one): one for
 * each of the screens the home screen opens, with its label.
 */
enum class HomeItemsEnum(val titleRes: Int) {
    MIVO_VIA(R.string.home_item_mivo_via),
    LONG_AI_VIDEO(R.string.home_item_long_ai_video),
    AI_MUSIC_VIDEO(R.string.home_item_ai_music_video),
    AI_IMAGE(R.string.home_item_ai_image),
    QUAVE_RIO(R.string.home_item_quave_rio),
    MEDIA_SELECTION(R.string.home_item_media_selection),
    TEMPLATES(R.string.home_item_templates),
    AI_AVATAR(R.string.home_item_ai_avatar),
}
