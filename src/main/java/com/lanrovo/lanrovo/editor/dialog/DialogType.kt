package com.lanrovo.lanrovo.editor.dialog

/** The dialogs WelredorActivity shows, at most one of each at a time. */
enum class DialogType { LOADING, SUBSCRIPTION, CANCEL }
