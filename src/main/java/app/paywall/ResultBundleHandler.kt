/*
 * Adapts two-argument screen callbacks into a single value for callback, with the mapping chosen
 * by kind. Each kind casts its arguments, builds or extracts one object, forwards it and returns
 * Unit. Kind 3 and any kind above 5 pull a parcelable list out of a result Bundle instead of
 * building an action.
 */
package app.paywall

import android.os.Build
import android.os.Bundle
import app.categories.OpenSeeAllClick
import app.imagegen.effect.BaseParcelable
import app.quaverio.QuaveRioResult
import app.model.CategoryModelId
import app.screen.action.CategorySeeAllClick
import app.screen.action.OnRedwoodProjectClick
import app.screen.action.ScreenProvider
import com.lanrovo.core.ui.templates.utils.TemplateDetailScreenSource

class ResultBundleHandler(
    val callback: Function1<Any?, Unit>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (this.kind) {
            0 -> {
                val source = arg1 as TemplateDetailScreenSource
                val categoryId = arg2 as CategoryModelId
                // Only categoryId.value is forwarded, not the CategoryModelId wrapper.
                this.callback.invoke(CategorySeeAllClick(source, categoryId.value))
                return Unit
            }
            1 -> {
                val projectId = arg1 as Long
                val screenId = arg2 as Long?
                this.callback.invoke(OnRedwoodProjectClick(projectId, screenId))
                return Unit
            }
            2 -> {
                // The argument order here is screenId then projectId, the reverse of
                // ScreenProvider's constructor order.
                val screenId = arg1 as Long
                val projectId = arg2 as Long
                this.callback.invoke(ScreenProvider(projectId, screenId))
                return Unit
            }
            3 -> {
                val bundle = arg2 as Bundle
                // From API 34, l4.r_2.b reads the list with its element class; older versions use
                // the untyped getParcelableArrayList. A missing key yields null, callback is not
                // invoked, and arg1 is ignored.
                if (Build.VERSION.SDK_INT >= 34) {
                    val internalResults = l4.r_2.b(bundle, "text_to_image_result_key", BaseParcelable::class.java)
                    if (internalResults != null) {
                        this.callback.invoke(internalResults)
                        return Unit
                    }
                } else {
                    val internalResults = bundle.getParcelableArrayList<BaseParcelable>("text_to_image_result_key")
                    if (internalResults != null) {
                        this.callback.invoke(internalResults)
                        return Unit
                    }
                }
                return Unit
            }
            4 -> {
                // Forwards arg1 unchanged and ignores arg2.
                this.callback.invoke(arg1)
                return Unit
            }
            5 -> {
                // arg1 is ignored; only the category value reaches OpenSeeAllClick.
                val categoryId = arg2 as CategoryModelId
                this.callback.invoke(OpenSeeAllClick(categoryId.value))
                return Unit
            }
            else -> {
                // Every kind not matched above ends here and reads image_to_video_result_key,
                // using the same API-level split as kind 3.
                val bundle = arg2 as Bundle
                if (Build.VERSION.SDK_INT >= 34) {
                    val internalResults = l4.r_2.b(bundle, "image_to_video_result_key", QuaveRioResult::class.java)
                    if (internalResults != null) {
                        this.callback.invoke(internalResults)
                        return Unit
                    }
                } else {
                    val internalResults = bundle.getParcelableArrayList<QuaveRioResult>("image_to_video_result_key")
                    if (internalResults != null) {
                        this.callback.invoke(internalResults)
                        return Unit
                    }
                }
                return Unit
            }
        }
    }
}
