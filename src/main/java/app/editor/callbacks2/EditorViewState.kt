/*
 * Editor screen state with a constant isSupported that is not a constructor property, so equals,
 * hashCode and toString are written out by hand to take it into account.
 */
package app.editor.callbacks2

data class EditorViewState(
   val selectedTab: EditorTabItem?,
   val tabs: List<EditorTabItem>,
   val isDarkMode: Boolean,
   val isPreset: Boolean,
) {
   val isSupported: Boolean get() = true

   override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is EditorViewState) return false
      // isSupported is always true, so leaving it out of the comparison changes no result.
      return selectedTab == other.selectedTab &&
            tabs == other.tabs &&
            isDarkMode == other.isDarkMode &&
            isPreset == other.isPreset
   }

   override fun hashCode(): Int {
      val hashWithList = (31 * (selectedTab?.hashCode() ?: 0) + tabs.hashCode()) * 31
      // The constant true.hashCode() is mixed in where isSupported sits, so equal states always
      // hash the same.
      val combined = ((hashWithList + true.hashCode()) * 31 + isDarkMode.hashCode()) * 31
      return combined + isPreset.hashCode()
   }

   override fun toString(): String {
      return "EditorViewState(selectedTab=" + selectedTab + ", tabs=" + tabs + ", isSupported=" + true + ", isDarkMode=" + isDarkMode + ", isPreset=" + isPreset + ')'
   }
}
