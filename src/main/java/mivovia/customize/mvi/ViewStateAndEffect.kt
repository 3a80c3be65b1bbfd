package mivovia.customize.mvi

/** The customize screen's next state and the one-off event to send with it (null for none), as its reducers return them. */
internal typealias ViewStateAndEffect<S> = Pair<S, ViewEvent?>
