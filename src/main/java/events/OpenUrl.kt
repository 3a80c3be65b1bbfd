/*
 * Data-class UI event holding an Int title and a url string.
 */
package events

data class OpenUrl(val title: Int, val url: String) : UiEvent()
