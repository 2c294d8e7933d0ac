/*
 * Describes one history entry: identifiers, names, cover and video URLs, counts held as strings,
 * and a nested list of GetLiveList.LiveItem.ProdItem.
 */
package zct.hsgd.component.protocol.nimzb

class ItemHistory(
        val liveId: String,
        val roomTopic: String,
        val avatar: String,
        val dealerName: String,
        val liveCoverPic: String,
        val videoUrl: String,
        val watchSum: String,
        val likeSum: String,
        val videoTitle: String,
        val prodSum: String,
        val prodVoList: List<GetLiveList.LiveItem.ProdItem>
)
