package listeners

import com.lanrovo.redwood.toolbox.view.LockableScrollView

/** What a LockableScrollView tells of the touches on it. */
typealias TouchEventListener = LockableScrollView.OnTouchEventListener
