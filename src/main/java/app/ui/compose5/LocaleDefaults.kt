/*
 * Acts as a no-argument function returning a Locale chosen by the index given at construction,
 * built anew on each call. Indexes 6 to 28 map to one language and country each. Any other index,
 * below 6 as well, falls to the final branch, so index 0 also gives pt_PT. Index 13, for example,
 * gives ja_JP.
 */
package app.ui.compose5

import java.util.Locale

/**
 * The supported locales among DefaultProvider's fixed defaults (its indexes 6 and above); every
 * index above 28 yields the pt_PT locale.
 */
class LocaleDefaults(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        6 -> Locale("af", "ZA")
        7 -> Locale("hu", "HU")
        8 -> Locale("sq", "AL")
        9 -> Locale("is", "IS")
        10 -> Locale("id", "ID")
        11 -> Locale("ga", "IE")
        12 -> Locale("it", "IT")
        13 -> Locale("ja", "JP")
        14 -> Locale("ko", "KR")
        15 -> Locale("lv", "LV")
        16 -> Locale("lt", "LT")
        17 -> Locale("fil", "PH")
        18 -> Locale("luo", "KE")
        19 -> Locale("mk", "MK")
        20 -> Locale("ar", "SA")
        21 -> Locale("mg", "MG")
        22 -> Locale("ms", "MY")
        23 -> Locale("ne", "NP")
        24 -> Locale("nb", "NO")
        25 -> Locale("nn", "NO")
        26 -> Locale("fa", "IR")
        27 -> Locale("pl", "PL")
        28 -> Locale("fi", "FI")
        else -> Locale("pt", "PT")
    }
}
