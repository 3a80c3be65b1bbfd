/*
 * Returns one object per call, chosen by a fixed index. Indexes 0 and 1 resolve the review and
 * rewarded-ad managers from the activity's Koin scope, and 2 inflates a binding. Any other value
 * yields the activity's MainViewModel. The result is typed Any, so callers must cast it to match
 * the index they chose.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.redwood

import app.binding.ActivityMainBinding
import app.review.AppReviewManager
import app.rewardedads.RewardedAdManager
import com.lanrovo.lanrovo.MainActivity
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Supplies MainActivity's dependencies, view binding and view model, selected by [index].
 */
class MainActivityProvider(
    private val activity: MainActivity,
    val index: Int
) : () -> Any {
    override fun invoke(): Any {
        return when(index){
            0 -> {
                val scope = activity.getKoinScope()
                scope.get<AppReviewManager>()
            }

            1 -> {
                val scope = activity.getKoinScope()
                scope.get<RewardedAdManager>()
            }

            2 -> {
                with(activity) {
                    // Each call with index 2 inflates a new binding rather than returning a shared
                    // one.
                    ActivityMainBinding.inflate(layoutInflater)
                }
            }

            else -> {
                activity.getViewModel<MainViewModel>()
            }
        }
    }
}
