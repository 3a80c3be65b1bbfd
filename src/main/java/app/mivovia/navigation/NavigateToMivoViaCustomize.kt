package app.mivovia.navigation

import com.lanrovo.feature.mivovia.customize.navigation.MivoViaCustomizeRoute
import com.lanrovo.feature.mivovia.model.AiVideTypeModel
import androidx.navigation.NavHostController

class NavigateToMivoViaCustomize(
    private val navController: NavHostController
) : Function3<String, Boolean, AiVideTypeModel, Unit> {

    /**
     * Each call builds a new MivoViaCustomizeRoute from promptId, isRegenerate and videoType and
     * navigates to it.
     */
    override fun invoke(promptId: String, isRegenerate: Boolean, videoType: AiVideTypeModel) {
        navController.navigate(MivoViaCustomizeRoute(promptId, isRegenerate, videoType), null)
    }
}
