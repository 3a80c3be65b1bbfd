package ui

/** The mode sheet (the template's versions to pick from) shown or hidden. */
data class ChangeShowModes(val show: Boolean) : TemplatesDetailScreenPageAction()
