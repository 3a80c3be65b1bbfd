package views

/** The editor header's name for the view-binding lookup of a required child (androidx ViewBindings). */
typealias ViewLookup = androidx.viewbinding.ViewBindings
