package transitions

import android.transition.AutoTransition

/** How the Music tab's tracks move when they change (bounds, fading). */
class TrackTransition : AutoTransition()
