package app.listener

import com.lanrovo.videoeditor.data.MediaLibraryDataSubListItem

/** What is done with the files picked in the media library's page. */
typealias Callback = (List<MediaLibraryDataSubListItem>) -> Unit
