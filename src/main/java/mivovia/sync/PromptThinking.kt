package mivovia.sync

/** The prompt's analysis while it runs (`GenAiSyncState.thinking`; `SubmitMivoViaAction` submits no second one meanwhile). */
data class PromptThinking(val isAnalyzing: Boolean)
