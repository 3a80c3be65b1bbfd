package com.lanrovo.redwood.media.myaimedia

import app.ai.state.MyAIMediaScreenState
import app.network2.UserSessionManager
import app.viewmodel.ScopedViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The AI media tab's state: whether someone is signed in (the user's AI media list is not in the tree). */
class MyAIMediaViewModel(session: UserSessionManager) : ScopedViewModel() {
    val state: Flow<MyAIMediaScreenState> = session.userFlow.map { MyAIMediaScreenState(emptyList(), it, false) }
}
