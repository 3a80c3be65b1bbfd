package observers

import com.lanrovo.redwood.toolbox.view.LockableScrollView

/**
 * Run by a LockableScrollView 100 ms after its last scroll (each scroll reposts it): the scroll has
 * come to rest, a fling included.
 */
class ScrollObserver(private val view: LockableScrollView) : Runnable {
    override fun run() {
        view.onScrollSettled()
    }
}
