/*
 * Drives a paged message list for one mobile number and message type: it fetches pages through a
 * message box protocol and pushes the results into a view obtained by casting the helper.
 * Construction requests page 1 right away. Refresh repeats that request, and loadMore asks for the
 * page after the last one recorded. Read-status changes use a separate protocol, either for one
 * item (the view updates that row) or for all items (the list reloads from page 1). Paging state
 * changes only in updateMsgView, from server responses.
 */
package brilarex.zct.hsgd.wincrm.frame.message

import zct.hsgd.component.protocol.newprotocol.IProtocolCallback
import zct.hsgd.component.protocol.p3xx.model.MsgBoxRequest
import zct.hsgd.winbase.WinBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.shared.WinBaseShared
import zct.hsgd.wingui.winactivity.IShareWinWeakReferenceHelper
import zct.hsgd.wingui.winactivity.WRPBasePresenter

class MessagePresenter(helper: IShareWinWeakReferenceHelper?, mobile: String, messageType:Int): WRPBasePresenter(helper), IMsgBoxPresenter {

    /**
     * The helper must also implement IMsgView; a null helper or any other type makes this cast
     * throw during construction.
     */
    internal var msgview: IMsgView = helper as IMsgView
    internal var mMobile : String = mobile
    internal var mMessageType:Int = messageType
    internal var mTotalCount = 0
    internal var mTotalPage = 0
    /**
     * Starts at 1, so a loadMore before any response arrives asks for page 2.
     */
    internal var mCurPage = 1

    init {
        // Init runs after the property initializers above, so msgview is already set when this
        // first pull uses it.
        pullMsgList(1)
    }

    override fun refresh() {
        pullMsgList(1)
    }

    override fun loadMore() {
        pullMsgList(mCurPage + 1)
    }

    override fun changeMsgReadStatus(position: Int, request: MutableList<Long>?, sMsg: ItemMsg, mMsgId: String?) {
        var protocol = MsgboxUpdateReadStatusProtocol(request,0, mMessageType)
        protocol.setCallback(this.getWRP(object : IProtocolCallback<Any> {
            override fun onSuccessful(data: ResponseData<Any>?) {
                // The row is updated only after the server confirms the change; on failure the
                // view just shows the message.
                msgview.updateMsgStatus(position, mMsgId, sMsg)
            }

            override fun onFailure(data: ResponseData<*>?) {
                msgview.showtoast(data?.message)
            }

            override fun onDone() {
                removeStrongReference(this)
            }
        }))
        protocol.sendRequest()
    }

    override fun updateAllMsgReadStatus(request: MutableList<Long>?) {

        var protocol = MsgboxUpdateReadStatusProtocol(request,1,mMessageType)
        protocol.setCallback(this.getWRP(object : IProtocolCallback<Any> {
            override fun onSuccessful(data: ResponseData<Any>?) {
                // Reloads from page 1 so that every loaded row reflects the new status, and the
                // paging state resets from the response.
                pullMsgList(1)
            }

            override fun onFailure(data: ResponseData<*>?) {
                msgview.showtoast(data?.message)

            }

            override fun onDone() {
                msgview.hideProgressDialog()
                removeStrongReference(this)
            }
        }))
        protocol.sendRequest()
    }

    fun pullMsgList(pageNumber: Int) {
        var mMobile = mMobile
        var request =  MsgBoxRequest()
        request.setUsername(mMobile)
        // Sends both the last loaded page and the wanted page, e.g. after page 2 loaded, loadMore
        // sends curPage 2 and pageNo 3.
        request.setCurPage(mCurPage)
        request.setTotalCount(mTotalCount)
        request.setMobileNum(mMobile)
        request.setPageNo(pageNumber)
        request.setPageSize(100)
        request.setTimeType(mMessageType)
        request.setFilter(WinBaseShared.getShared(WinBase.getApplicationContext(), "key_org_code"))

        msgview.showProgressDialog()
        val protocol = MsgBoxPullMsgProtocol(request)
        protocol.setCallback(this@MessagePresenter.getWRP(object : IProtocolCallback<MessageInfo> {
            override fun onSuccessful(data: ResponseData<MessageInfo>?) {
                if (data != null) {
                    val data = data.data
                    if (data != null) {
                       updateMsgView(data)
                    }
                }
            }

            override fun onFailure(data: ResponseData<*>?) {
                msgview.showtoast(data?.message)
            }

            override fun onDone() {
                // onDone runs for success and failure alike, so the spinner and dialog are cleared
                // either way.
                msgview.stopLoadRefresh()
                msgview.hideProgressDialog()
                removeStrongReference(this)
            }
        }))
        protocol.sendRequest()
    }

    fun updateMsgView(wpp:MessageInfo){
        val data = wpp.mData as MutableList<ItemMsg>?
        if (data != null && data.size == 0 && (wpp.mPageNo ?: 1) > 1) {
            // An empty page past the first is ignored, e.g. pageNo 4 with no rows returns before
            // mCurPage or the list changes.
            return
        }
        // Only non-null fields overwrite the stored paging state; missing ones keep their previous
        // values.
        if (wpp.mPageNo != null) {
            mCurPage = wpp.mPageNo!!
        }
        if (wpp.mTotalRows != null) {
            mTotalCount = wpp.mTotalRows!!
        }
        if (wpp.mTotalPages != null) {
            mTotalPage = wpp.mTotalPages!!
        }
        // Data may be null here, which the view receives as is.
        msgview.updateListView(data,mTotalPage,mCurPage)
    }

}
