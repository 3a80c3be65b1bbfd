package adjust

import listeners.ValueChangeListener

/**
 * The adjust page's slider listener (RecentGifStore's case 3, moved out): the page it belongs to.
 * CenterSlider moves the selected adjustment of the page's model by its offset as it draws.
 */
class AdjustSliderListener(val fragment: Any) : ValueChangeListener
