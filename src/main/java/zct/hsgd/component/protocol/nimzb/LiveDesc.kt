/*
 * Holds a summary whose counts, money total and times are all strings, plus a list of VideoItem
 * entries. As a data class it gets value-based equals, hashCode, copy and toString.
 */
package zct.hsgd.component.protocol.nimzb

data class LiveDesc(
            val dealerName: String,
            val likeSum: String,
            val liveLength: String,
            val watchSum: String,
            val orderCompleteSum: String,
            val orderSum: String,
            val poiCode: String,
            val payMoneyTotal: String,
            val prodSum: String,
            val roomTopic: String,
            val startTime: String,
            val endTime: String,
            val playbackVos: List<VideoItem>
            )
