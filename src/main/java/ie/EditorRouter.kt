package ie

/** The template editor's router, as EditorActivity takes it from Koin; it holds no route of its own yet. */
class EditorRouter
