package app.navigation.actions

import app.model.CategoryModelId as PositionEvent
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource

/**
 * Screen event whose categoryId is required, unlike OpenTemplatesCategoryList's.
 */
data class CategorySeeAllClick(
    val source: TemplateDetailScreenSource,
    val categoryId: PositionEvent,
) : ScreenEvent()
