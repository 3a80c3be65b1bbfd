package ui

import app.templates7.TemplatesModeBottomSheetItem

/** The template's versions, one mode sheet item each. */
data class SetBottomSheetState(val items: List<TemplatesModeBottomSheetItem>) : TemplatesDetailScreenPageAction()
