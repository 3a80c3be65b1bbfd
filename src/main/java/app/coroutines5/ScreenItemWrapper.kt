package app.coroutines5

import app.editor.callbacks2.ScreenListItem

/**
 * Carries a ScreenListItem as a NoEffect value and adds no state of its own.
 */
class ScreenItemWrapper(val screen: ScreenListItem) : NoEffect()
