package app.aihistory.options

import com.lanrovo.jalvomex.R

/** An option of the AI history's options sheet (missing from the tree; written from ShowOptionsBottomSheet), with its title. */
enum class OptionDetails(val titleRes: Int) {
    CONTINUE_IN_VIDEO_EDITOR(R.string.ai_history_continue_in_video_editor),
    RE_CREATE(R.string.ai_history_recreate),
    MODIFY(R.string.ai_history_modify),
    DOWNLOAD(R.string.projects_download),
    DELETE(R.string.general_delete),
    USE_AS_REFERENCE(R.string.ai_history_use_as_reference),
    RE_GENERATE(R.string.ai_history_regenerate),
}
