package app.mivovia.navigation

import com.lanrovo.feature.mivovia.customize.navigation.MivoViaCustomizeRoute
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import o9.a0_2

class NavigateToMivoViaCustomize(
    private val navController: a0_2
) : Function3<String, Boolean, AiVideTypeModel, Unit> {

    /**
     * Each call builds a new MivoViaCustomizeRoute from promptId, isRegenerate and videoType and
     * navigates to it.
     */
    override fun invoke(promptId: String, isRegenerate: Boolean, videoType: AiVideTypeModel) {
        a0_2.f(
            navController,
            MivoViaCustomizeRoute(promptId, isRegenerate, videoType),
            null,
            4
        )
    }
}
