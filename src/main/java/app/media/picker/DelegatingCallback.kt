package app.media.picker

/** The layer touch listeners' name for a layer row's drag callback (app.listener.LayerItemChangeCallback). */
typealias DelegatingCallback = app.listener.LayerItemChangeCallback
