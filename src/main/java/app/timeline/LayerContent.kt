package app.timeline

/** What a layer row of the timeline shows: its text, its picture or its sound's name. */
interface LayerContent
