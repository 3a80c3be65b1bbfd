package com.lanrovo.redwood.media.myaimedia

import androidx.lifecycle.viewModelScope
import app.ai.HistoryItem
import app.ai.HistoryItemType
import app.ai.state.MyAIMediaScreenState
import app.aihistory.AiMediaRepository
import app.aihistory.AiMediaTab
import app.network2.UserSessionManager
import app.viewmodel.ScopedViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The AI media tab's state: signed out, no tabs (the tab asks to sign in); signed in, the user's
 * AI images and AI clips (AiMediaRepository), each its tab, loaded a page at a time; the picked
 * media go to the picker's result ([showAddToProject] when something is picked).
 */
class MyAIMediaViewModel(session: UserSessionManager, private val repository: AiMediaRepository) : ScopedViewModel() {

    private val tabs = MutableStateFlow(listOf(AiMediaTab(HistoryItemType.IMAGE), AiMediaTab(HistoryItemType.VIDEO)))

    private var generation = 0

    val state: Flow<MyAIMediaScreenState> = combine(session.userFlow, tabs) { signedIn, tabs ->
        MyAIMediaScreenState(if (signedIn) tabs else emptyList(), signedIn, false)
    }

    init {
        viewModelScope.launch {
            session.userFlow.collect { signedIn ->
                generation++
                tabs.value = tabs.value.map { AiMediaTab(it.type) }
                if (signedIn) HistoryItemType.entries.forEach { loadMore(it) }
            }
        }
    }

    /** The next page of [type]'s tab (nothing while one loads or when none is left). */
    fun loadMore(type: HistoryItemType) {
        val tab = tabs.value.first { it.type == type }
        if (tab.isLoading || !tab.hasMore) return
        update(type) { it.copy(isLoading = true, failed = false) }
        val started = generation
        viewModelScope.launch {
            val page = repository.page(type, tab.items.size)
            if (started != generation) return@launch
            update(type) {
                if (page == null) it.copy(isLoading = false, failed = true)
                else it.copy(items = it.items + page, isLoading = false, hasMore = page.size >= AiMediaRepository.PAGE)
            }
        }
    }

    private fun update(type: HistoryItemType, change: (AiMediaTab) -> AiMediaTab) =
        tabs.update { list -> list.map { if (it.type == type) change(it) else it } }
}
