package transitions

import androidx.transition.Fade

/** The fade a scene's edit screen enters ([entering]) and leaves with; [style] 2 when it is on its own. */
class TooltipTransition(val style: Int = 0, val entering: Boolean = true) : Fade(if (entering) IN else OUT)
