package subscription

import kotlinx.coroutines.flow.Flow

/**
 * The user's plan as the AI video's customize screen's view model takes it (missing from the tree;
 * the view model keeps it for its handlers): whether a plan is in force.
 */
interface ISubscriptionRepository {
    val hasActivePlan: Flow<Boolean>
}
