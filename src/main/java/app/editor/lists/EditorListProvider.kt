package app.editor.lists

import app.flow3.SubscriptionRepository
import kotlinx.coroutines.flow.Flow

/** The user's plans in force (the stored subscriptions), which the editor's meta data is made from. */
class EditorListProvider(repository: SubscriptionRepository) {
    val items: Flow<List<Any>> = repository.planFlow
}
