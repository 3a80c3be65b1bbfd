package app.logging

/** The timeline views' name for the editor's debug log (logging.Logger). */
typealias Logger = logging.Logger
