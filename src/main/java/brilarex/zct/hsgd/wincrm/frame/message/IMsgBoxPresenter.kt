package brilarex.zct.hsgd.wincrm.frame.message

/**
 * The message list page's requests to its presenter.
 */
interface IMsgBoxPresenter {

    /**
     * Loads the first page again.
     */
    fun refresh()

    /**
     * Loads the page after the current one.
     */
    fun loadMore()

    /**
     * Marks the messages with the given ids read; sMsg is the row at position.
     */
    fun changeMsgReadStatus(position: Int, request: MutableList<Long>?, sMsg: ItemMsg, mMsgId: String?)

    /**
     * Marks every message read.
     */
    fun updateAllMsgReadStatus(request: MutableList<Long>?)
}
