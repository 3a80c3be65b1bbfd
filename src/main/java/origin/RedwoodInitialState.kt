package origin

/** The editor screen's name for where it was opened from (app.network2.State). */
typealias RedwoodInitialState = app.network2.State
