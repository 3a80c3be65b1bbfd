package com.lanrovo.videoeditor.data

/** Where the Redwood editor's activity is asked to go (RedwoodActivity observes them; none is sent yet). */
sealed class NavigationEvent
