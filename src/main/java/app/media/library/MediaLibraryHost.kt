package app.media.library

/** A view that hosts the media library's page (its script's bridge reports to it). */
interface MediaLibraryHost
