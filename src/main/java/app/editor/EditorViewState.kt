package app.editor

data class EditorViewState(
    val selectedTab: EditorTabItem?,
    val tabs: List<EditorTabItem>,
    val isDarkMode: Boolean,
    val isPreset: Boolean
) {
    // Tabs are always supported, so "isSupported" takes part in the hash and text as a constant true.
    override fun hashCode(): Int {
        // A null selectedTab contributes 0. Each later field folds in as result * 31 + hash, in
        // constructor order, with the constant inserted second.
        var result = selectedTab?.hashCode() ?: 0
        result = result * 31 + tabs.hashCode()
        result = result * 31 + true.hashCode()
        result = result * 31 + isDarkMode.hashCode()
        result = result * 31 + isPreset.hashCode()
        return result
    }

    override fun toString(): String =
        "EditorViewState(selectedTab=$selectedTab, tabs=$tabs, isSupported=true, isDarkMode=$isDarkMode, isPreset=$isPreset)"
}
