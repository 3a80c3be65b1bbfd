package com.lanrovo.redwood.media.viewmodel

/** What the media picker's screen shows beside its tabs; the screen binds nothing of it yet. */
class MediaSelectionViewState
