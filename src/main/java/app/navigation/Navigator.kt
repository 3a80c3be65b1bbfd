package app.navigation

/** The navigation a page's top bar and effects go back by. */
interface Navigator {
    fun navigateBack()
}
