package colorui

/** The custom colours' three panels (CustomColorsFragment.selectPanel). */
enum class ColorPanel { FIRST, SECOND, THIRD }
