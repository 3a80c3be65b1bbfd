/*
 * Small helpers around auth and purchase state: two methods forward to a user source and a
 * premium-flag source, one emits a fixed PurchaseState2 to a flow collector, and one returns an
 * AuthUser copy with a new sub-user id.
 */
package app.datastore

import app.billing.PurchaseState2
import com.lanrovo.core.models.AuthUser
import kotlinx.coroutines.flow.FlowCollector

internal class AuthUserUpdater {
    suspend fun loadAuthUser(
        source: AuthUserSource
    ) {
        source.getCurrentUser()
    }

    suspend fun loadPremiumFlag(
        source: PremiumFlagSource
    ): Boolean {
        return source.isPremium()
    }

    suspend fun emitEmptyState(
        collector: FlowCollector<PurchaseState2>
    ) {
        val state = PurchaseState2(
            true,
            emptyList(),
            emptyList(),
            null,
            false
        )
        collector.emit(state)
    }

    /**
     * Every other field is passed back unchanged, so the result differs from the input only in
     * subUserId.
     */
    fun applySubUserId(
        user: AuthUser,
        subUserId: Int
    ): AuthUser {
        return user.copy(
            token = user.token,
            userId = user.userId,
            name = user.name,
            email = user.email,
            refreshToken = user.refreshToken,
            subUserId = subUserId,
            firstName = user.firstName,
            lastName = user.lastName,
            avatar = user.avatar,
            isNewUser = user.isNewUser
        )
    }
}
