/*
 * Page state for the templates screen: category templates, tab labels, export status, a sign-in
 * flag and the export currently chosen.
 */
package app.redwood.templates

import app.invalidation.PageState
import app.model.UserExport
import app.model.UserExportState
import app.redwood.tabs.SimpleLabel

data class RedwoodTemplatesState(
  val categoriesTemplates: List<CategoryWithLastTemplates>,
  val tabs: List<SimpleLabel>,
  val userExportState: UserExportState,
  val isSingIn: Boolean,
  val selectedUserExport: UserExport?,
) : PageState {
  companion object {
    /**
     * Starting state: no categories, every SimpleLabel entry as a tab, an empty export state,
     * signed out and nothing selected.
     */
    val DEFAULT = RedwoodTemplatesState(
      categoriesTemplates = listOf(),
      tabs = SimpleLabel.entries,
      userExportState = UserExportState.Empty,
      isSingIn = false,
      selectedUserExport = null,
    )
  }

  override fun toString(): String {
    return "RedwoodTemplatesState(categoriesTemplates=$categoriesTemplates, tabs=$tabs, userExportState=$userExportState, isSingIn=$isSingIn, selectedUserExport=$selectedUserExport)"
  }
}
