package ce

import jc.PremiumFeature

/** The premium feature the editor asked for and the project it is used in, handed to the premium screen. */
data class PremiumContext(val feature: PremiumFeature, val projectId: Long)
