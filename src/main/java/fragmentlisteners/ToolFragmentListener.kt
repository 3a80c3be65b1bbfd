package fragmentlisteners

import androidx.fragment.app.Fragment

/**
 * What a tool page is handed by the container that opens it (ToolContainerFragment.setListener):
 * the container, whose header rows the page may show or hide.
 */
class ToolFragmentListener(val container: Fragment)
