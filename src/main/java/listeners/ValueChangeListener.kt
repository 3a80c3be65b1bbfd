package listeners

/** What follows a CenterSlider's value (the adjust page's AdjustSliderListener). */
interface ValueChangeListener
