/*
 * Shows a pull-to-refresh, load-more list of messages of one type, with MessagePresenter fetching
 * the data and answering through the IMsgView callbacks below. onCreateView builds the list and
 * its adapter and registers a local broadcast receiver, and only then creates the presenter from
 * the user's mobile and the message type; onDestroy unregisters the receiver. Tapping a message
 * first asks the presenter to mark it read if it is unread, with the answer arriving in
 * updateMsgStatus. It then opens a screen chosen by the message's page type and tree code.
 */
package brilarex.zct.hsgd.wincrm.frame.message

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import brand.zct.hsgd.wincrm.R

import java.util.ArrayList

import zct.hsgd.component.common.WinResBaseFragment
import zct.hsgd.component.libadapter.wincordova.WinCordovaHelper
import zct.hsgd.component.libadapter.winretail.WinRetailHelper
import zct.hsgd.component.libadapter.winretailrb.WinRetailRbHelper
import zct.hsgd.component.naviengine.NaviEngine
import zct.hsgd.component.naviengine.NaviTreecodeJump
import zct.hsgd.component.usermgr.IWinUserInfo
import zct.hsgd.widget.WinToast
import zct.hsgd.winbase.WinBase
import zct.hsgd.winbase.utils.UtilsCollections
import zct.hsgd.winbase.utils.UtilsDate
import zct.hsgd.winbase.winlog.WinLog
import zct.hsgd.wingui.windialog.WinDialogParam
import zct.hsgd.wingui.winlistview.IPullRefreshListViewListener
import zct.hsgd.wingui.winlistview.WinRecyclerView
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter

class BrandMsgBoxFragment : WinResBaseFragment, IMsgView{


    private var mListView: WinRecyclerView<Any>? = null

    /**
     * Starts as the empty ArrayList handed to the adapter; updateListView later replaces it with
     * the presenter's list, and taps index into whichever list it holds.
     */
    private var mDatas:List<ItemMsg>? = null

    private var mMsgPresenter: MessagePresenter? = null
    /**
     * Set by setUserVisibleHint so that the chat-closed broadcast marks messages read only while
     * this page is shown.
     */
    private var mIsVisibleToUser: Boolean = false

    /**
     * Reads "mobile" from the current user info, falling back to an empty string when the user
     * manager or its user info is null; the presenter receives this value when it is created.
     */
    internal val mobile: String
        get() {
            var userInfo: IWinUserInfo? = null
            if (mUserMgr != null) {
                userInfo = mUserMgr.userInfo
            }
            return if (userInfo != null)
                userInfo.getString("mobile")
            else
                ""
        }

    private var mAdapter: MessageAdapter? = null



    private var mNoMsg: LinearLayout? = null
    private var mMessageType: Int = 0
    private var mMsgId: String? = null

    constructor() : super() {}

    @SuppressLint("ValidFragment")
    constructor(messageType: Int) : this() {
        this.mMessageType = messageType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setContentView(R.layout.brand_frgt_msgbox_list)
        mListView = findViewById(R.id.acvt_fc1130_msgs_listview) as WinRecyclerView<Any>
        mNoMsg = findViewById(R.id.noMsgLL) as LinearLayout
        mListView?.setPullRefreshListViewListener(object :IPullRefreshListViewListener{
            override fun onRefresh() {
                // Calls made before the presenter exists are dropped by the safe call.
                mMsgPresenter?.refresh()
            }

            override fun onLoadMore() {
                mMsgPresenter?.loadMore()
            }
        })

        mListView?.setPullLoadEnable(true)
        mListView?.setPullRefreshEnable(true)
        mDatas = ArrayList<ItemMsg>()
        // The cast holds only because mDatas was set to an ArrayList just above.
        mAdapter = MessageAdapter(mDatas as ArrayList<ItemMsg>, mActivity)
        mListView?.setCustomAdapter(mAdapter)
        mListView?.setCustomOnItemClickListener(object :BaseRecyclerAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int, l: Long) {
                var msg: ItemMsg? = null
                if (mDatas != null) {
                    msg = mDatas!![position]
                }
                // Only unread messages (isReaded == 0) trigger a read-status request; the position
                // and the message go along so that updateMsgStatus can flip that same row.
                if (msg != null && msg!!.isReaded == 0) {// 未读的消息
                    mMsgId = msg!!.msgId
                    val list = java.util.ArrayList<Long>()
                    if (mMsgId != null) {
                        // msgId must be numeric, or Long.valueOf throws NumberFormatException.
                        list.add(java.lang.Long.valueOf(mMsgId!!))
                    }
                    mMsgPresenter?.changeMsgReadStatus(position, list, msg, mMsgId)
                }
                val treecode = if (msg != null) msg!!.treedCode else null
                val pageType = if (msg != null) msg!!.pagetype else null
                // The web-page branch below runs only when pageType is exactly "0" and treecode is
                // non-empty. Every other case is tried in order here, so pageType "15" wins even
                // with an empty treecode, and an empty pageType with an empty treecode does
                // nothing.
                if (TextUtils.isEmpty(pageType) || "0" != pageType || TextUtils.isEmpty(treecode)) {
                    if (TextUtils.equals(pageType, "15")) {
                        val bdl = Bundle()
                        val intentReturn = Intent()
                        // For page type "15" the tree code is passed on as the order number.
                        bdl.putString("key_orderno", treecode)
                        WinRetailRbHelper.toRetailOrderDetail(mActivity, intentReturn, bdl)
                    } else if (!TextUtils.isEmpty(pageType) && TextUtils.isEmpty(treecode)) {
                        createDialog(WinDialogParam(11).setTitleTxt(if (null != msg) msg.getPageTypeDesc() else null).setMsgTxt(if (null != msg) msg.getMessage() else null).setmOkBtnTextColor(ContextCompat.getColor(WinBase.getApplicationContext(), R.color.C0))
                                .setOnOK(object :Runnable{
                                    override fun run() {
                                        // 只消失，不用任何动作
                                    }


                                })).show()
                    } else if (TextUtils.equals(pageType, "26")) {
                        WinRetailHelper.toRetailBrandShenHeInfo(mActivity, treecode, "")
                    } else if (!TextUtils.isEmpty(treecode) && treecode != mTreeCode) {
                        val naviEngine = NaviTreecodeJump(mActivity)
                        naviEngine.doJump(treecode)
                    }
                } else {
                    val webContentFragment = WinCordovaHelper.getWebContentFragment()
                    // When WinCordovaHelper offers no web content fragment class, the tap does
                    // nothing beyond the read-status request above.
                    if (webContentFragment != null) {
                        val intent = Intent(mActivity, webContentFragment)
                        val bundle = Bundle()
                        bundle.putBoolean("islocal", false)
                        bundle.putString("contenttitle", getString(R.string.lookup_msg))
                        bundle.putString("contentdir", treecode)
                        bundle.putInt("back_finish", 1)
                        bundle.putBoolean("force_close_closedBt", true)
                        intent.putExtras(bundle)
                        NaviEngine.doJumpForward(mActivity, intent)
                    }

                }
            }

        })

        val filter = IntentFilter()
        filter.addAction("CHAT_CONVERSATION_CLOSED")
        filter.addAction("zct.hsgd.im.notificationaction")
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, filter)
        // Log
        setPageInfo("click_b_home_msg", mTreeCode, mPTreeCode, getString(R.string.click_b_home_msg))
        // Created last, after the list listeners and the receiver are in place; until then, their
        // presenter calls are skipped.
        mMsgPresenter = MessagePresenter(this, mobile, mMessageType)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private val mReceiver = object :BroadcastReceiver(){
        override fun onReceive(context: Context?, intent: Intent?) {
            WinLog.t(mIsVisibleToUser)
            var action: String? = null
            if (intent != null) {
                action = intent!!.getAction()
            }
            if (action != null) {
                // "CHAT_CONVERSATION_CLOSED" marks all messages read behind a progress dialog, but
                // only while this page is visible; the notification action reloads the list.
                when (action) {
                    "CHAT_CONVERSATION_CLOSED"// 离开聊天界面时把未读改成已读
                    -> if (mIsVisibleToUser) {// 在当前页面才执行
                        showProgressDialog()
                        mMsgPresenter?.updateAllMsgReadStatus(null)
                    }

                    "zct.hsgd.im.notificationaction"
                    -> mMsgPresenter?.refresh()
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Rebinds the current list each time the fragment resumes.
        mAdapter?.setData(mDatas)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.mIsVisibleToUser = isVisibleToUser
    }

    override fun stopLoadRefresh() {
        mListView?.stopLoadMore()
        mListView?.stopRefresh()
    }

    override fun updateListView(datas: List<ItemMsg>?, totalPage: Int, curPage: Int) {
        // mDatas is swapped on the calling thread, while the adapter and view changes are posted
        // with runOnUiThread, so the presenter can call this off the main thread.
        mDatas = datas
        mActivity.runOnUiThread(object : Runnable{
            override fun run() {
                mAdapter?.setData(mDatas)

                // The empty-state layout is shown whenever the new data is empty.
                if (!UtilsCollections.isEmpty(mDatas)) {
                    mNoMsg?.setVisibility(View.GONE)
                } else {
                    mNoMsg?.setVisibility(View.VISIBLE)
                }
                mListView?.setRefreshTime(UtilsDate.getNow())
            }

        })

    }

    override fun updateMsgStatus(position: Int, mMsgId: String?, sMsg: ItemMsg) {
        // 在本地把该消息改成已读
        sMsg.isReaded = 1
        mAdapter?.notifyItemChanged(position, "readstatus")
    }

    override fun showtoast(msg: String?) {
        // Null or empty messages show no toast.
        if (!TextUtils.isEmpty(msg)) {
            WinToast.show(mActivity, msg)
        }
    }


    override fun onDestroy() {
        // Pairs with the registration in onCreateView.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver)
        super.onDestroy()
    }


}
