package app.layers

/** LayerItemView's name for its row's drag callback (app.listener.LayerItemChangeCallback). */
typealias LayerItemChangeHandler = app.listener.LayerItemChangeCallback
