/*
 * Holds relative request paths, all under api-live/api/, as companion-object values, so callers
 * read them as ZBCon.NAME without creating an instance.
 */
package zct.hsgd.component.protocol.nimzb

class ZBCon {
    companion object {
        /**
         * These are plain val properties, not const, so they are set when the companion object
         * initializes, and Java code reaches them through generated getters on ZBCon.Companion.
         */
        val LIVE_LIST = "api-live/api/liveWatch/6301402/v1/liveList"
        val AUDIENCE_HISTORY = "api-live/api/liveWatch/6301405/v1/historyLiveVideo"
        val CHOOSE_GOODS = "api-live/api/liveInfo/6301602/v1/queryLiveProduct"
        val CREATE_LIVE_ROOM = "api-live/api/liveInfo/6301601/v1/createLiveInfo"
        val EDIT_LIVE_ROOM = "api-live/api/liveInfo/6301605/v1/queryLiveInfo"
        val LIVE_INFO = "api-live/api/channelManager/6301102/v1/beginToLive"
        val LIVE_ROOM_INFO = "api-live/api/liveRecord/6301502/v1/recordDetail"
        val LIVE_ACTIVITY = "api-live/api/liveWatch/6301410/v1/getLiveList"
        val COUPON_LIST = "api-live/api/liveInfo/6301604/v1/queryLiveCoupons"
        val TWOC_COUPON_LIST = "api-live/api/liveInfo/6301606/v1/query2CLiveCoupons"
        val CHECK_LIVE = "api-live/api/channelManager/6301104/v1/checkLiveByUser"
        val ANCHOR_LIST = "api-live/api/channelManager/6301101/v1/channelList"
        val PERSON_MANAGE = "api-live/api/liveInfo/6301603/v1/queryLiveObject"
        val CHOOSE_AREA = "api-live/api/liveInfo/6301607/v1/queryRegionByCode"
        /**
         * Alias of AUDIENCE_HISTORY, so advance-info and history requests use the same
         * historyLiveVideo path, and changing that string changes both.
         */
        val LIVE_ADVANCE_INFO = AUDIENCE_HISTORY
        val liveWatchInfoByLiveId = "api-live/api/liveWatch/6301411/v1/liveWatchInfoByLiveId"
        val AUDIENCE_HISTORY_DESC = "api-live/api/liveWatch/6301409/v1/historyLiveVideoDetails"
        val USER_TYPE = "api-live/api/liveCoupons/6301806/v1/UserType"
    }
}
