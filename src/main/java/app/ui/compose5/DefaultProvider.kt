package app.ui.compose5

import androidx.lifecycle.g1_2
import builders.InitializerBuilder
import com.lanrovo.auth.ui.screens.signup.SignUpScreenRoute
import com.lanrovo.core.network.raltetro.request.DeleteProjectsRequestBody
import java.util.Locale
import models.InitializedModel
import app.runtime.r_2

/**
 * Each index picks one fixed default value; every index above 28 yields the pt_PT locale.
 */
class DefaultProvider(private val index: Int) : () -> Any? {
    override fun invoke(): Any? = when (index) {
        // Index 0 is the fallback default for LocalLifecycleOwner, so reading that local without a
        // provider throws.
        0 -> error("CompositionLocal LocalLifecycleOwner not present")
        1 -> g1_2()
        2 -> {
            // The factory built here registers only InitializedModel.
            val builder = InitializerBuilder(1)
            builder.addInitializer(InitializedModel::class) { InitializedModel() }
            builder.build()
        }
        3 -> DeleteProjectsRequestBody.childSerializer()
        4 -> r_2.b("Unexpected call to default provider")
        5 -> SignUpScreenRoute.createSerializer()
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
