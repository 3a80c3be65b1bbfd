/*
 * Holds one screen list item as a NoEffect subclass.
 */
package app.coroutines5

class ScreenItemWrapper(val screen: ScreenListItem) : NoEffect()
