package brilarex.zct.hsgd.wincrm.frame.message

/**
 * What MessagePresenter asks of the message list page. It may call these off the main thread.
 */
interface IMsgView {

    fun showProgressDialog()

    fun hideProgressDialog()

    fun showtoast(msg: String?)

    /**
     * Ends the list's pull-to-refresh and load-more states.
     */
    fun stopLoadRefresh()

    /**
     * Shows the loaded messages; curPage is the page the server answered with, out of totalPage.
     */
    fun updateListView(datas: List<ItemMsg>?, totalPage: Int, curPage: Int)

    /**
     * The message at position was marked read on the server.
     */
    fun updateMsgStatus(position: Int, mMsgId: String?, sMsg: ItemMsg)
}
