/*
 * Immutable data class pairing a title with a video URL string.
 */
package zct.hsgd.component.protocol.nimzb

data class VideoItem(val title: String, val videoUrl: String)
