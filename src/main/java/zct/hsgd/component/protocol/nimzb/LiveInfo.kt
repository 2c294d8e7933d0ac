/*
 * Groups one session's values: room name, checksum and uid, IDs, push and pull URLs, and counters.
 * Every field is a non-null string.
 */
package zct.hsgd.component.protocol.nimzb

class LiveInfo(
        val avRoomCName: String,
        val avRoomCheckSum: String,
        val avRoomUid: String,
        val liveId: String,
        val objectId: String,
        val avatar: String,
        val chatRoomId: String,
        val poiName: String,
        val pushUrl: String,
        val poiCode: String,
        val pullUrl: String,
        val multiple: String,
        val joinTotal: String,
        val likeSum: String
)
