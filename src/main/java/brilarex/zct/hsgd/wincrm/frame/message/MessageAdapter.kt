/*
 * Binds ItemMsg entries into rows inflated from brand_item_msgbox, showing a date, a type label,
 * the message text and a one-letter icon badge. The badge text, its background and the label color
 * depend on the message subtype and its read flag. The full bind sets every field of the row. The
 * payload bind reacts only to a "readstatus" payload and switches the row to the read look without
 * binding the rest. The holder is an inner class because it reads the adapter's mContext for color
 * lookups.
 */
package brilarex.zct.hsgd.wincrm.frame.message

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import brand.zct.hsgd.wincrm.R

import zct.hsgd.component.resmgr.`object`.ResourceObjBase
import zct.hsgd.wingui.winlistview.winrecycleview.BaseRecyclerAdapter
import zct.hsgd.wingui.wintextview.WinTextView

/**
 * mContext supplies resources for the color lookups in every holder; the list goes to
 * BaseRecyclerAdapter, which calls the two bind overloads below.
 */
class MessageAdapter(dataList: List<ItemMsg>, internal var mContext: Context) : BaseRecyclerAdapter<MessageAdapter.BaseHolder, ItemMsg>(dataList) {
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder?, position: Int, data: ItemMsg) {
        (holder as BaseHolder).bindData(data)
    }

    /**
     * This is the partial-update overload; like the full one, its cast assumes every holder was
     * built by createViewHolder.
     */
    override fun onBindViewHolder(holder: BaseRecyclerViewHolder?, position: Int, data: ItemMsg?, payloads: List<Any>?) {
        (holder as BaseHolder).bindData(data,payloads)
    }

    /**
     * Passing false for attachToRoot leaves attaching the row to the RecyclerView.
     */
    override fun createViewHolder(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): BaseHolder? = BaseHolder(inflater.inflate(R.layout.brand_item_msgbox, parent, false))

    inner class BaseHolder(itemView: View?) : BaseRecyclerViewHolder(itemView) {
        var msgType: TextView? = null
        var msgDesc: TextView? = null
        var mMoreIv: ImageView? = null
        var msgIcon: WinTextView? = null
        var msgDate: TextView? = null

        init {
            // When itemView is null every view stays null, which is why later code reaches them
            // with ?.; each cast throws if a layout id holds a different view type.
            if (itemView != null) {
                msgType = itemView.findViewById<View>(R.id.id_notify_type) as TextView
                msgDesc = itemView.findViewById<View>(R.id.id_notify_descript) as TextView
                mMoreIv = itemView.findViewById<View>(R.id.moreIV) as ImageView
                msgIcon = itemView.findViewById<View>(R.id.id_notify_icon) as WinTextView
                msgDate = itemView.findViewById<View>(R.id.id_notify_date) as TextView
            }
        }

        /**
         * 消息类型为25 26  25系统消息 26确认消息
         * @param msg
         */
        fun bindData(msg: ItemMsg) {
            // A null alertTime leaves whatever date the recycled row showed before.
            if (msg.alertTime != null){
                msgDate?.text = msg.alertTime
            }
            msgDate?.visibility = View.VISIBLE
            // Any nonzero isReaded counts as read and 0 as unread; read rows share the read badge
            // shape, while unread rows get label color C901 and a badge shape for their type.
            when (msg.msgSubType) {
                MsgBoxConstant.SYSTEMMSG -> { //系统消息
                    msgIcon?.visibility = View.VISIBLE
                    msgIcon?.text = "\u667a"
                    if (msg.isReaded != 0) {
                        // On read rows the system subtype uses C11; every other subtype uses C12.
                        msgType?.setTextColor(mContext.resources.getColor(R.color.C11))
                        msgIcon?.setBackgroundResource(R.drawable.brand_shape_item_msgtype_read)
                    } else {
                        msgIcon?.setBackgroundResource(R.drawable.brand_shape_item_msgtype_system)
                        msgType?.setTextColor(mContext.resources.getColor(R.color.C901))
                    }
                }
                MsgBoxConstant.CONFIRMMSG -> { // 确认消息
                    msgIcon?.visibility = View.VISIBLE
                    msgIcon?.text = "\u5ba1"
                    if (msg.isReaded != 0) {
                        msgType?.setTextColor(mContext.resources.getColor(R.color.C12))
                        msgIcon?.setBackgroundResource(R.drawable.brand_shape_item_msgtype_read)
                    } else {
                        msgType?.setTextColor(mContext.resources.getColor(R.color.C901))
                        msgIcon?.setBackgroundResource(R.drawable.brand_shape_item_msgtype_shenhe)
                    }
                }
                else -> { //其他消息
                    // Subtypes other than 25 and 26 render exactly like confirm messages.
                    msgIcon?.visibility = View.VISIBLE
                    msgIcon?.text = "\u5ba1"
                    if (msg.isReaded != 0) {
                        msgType?.setTextColor(mContext.resources.getColor(R.color.C12))
                        msgIcon?.setBackgroundResource(R.drawable.brand_shape_item_msgtype_read)
                    } else {
                        msgType?.setTextColor(mContext.resources.getColor(R.color.C901))
                        msgIcon?.setBackgroundResource(R.drawable.brand_shape_item_msgtype_shenhe)
                    }
                }
            }
            msgType?.text = msg.pageTypeDesc
            msgDesc?.text = msg.message
            // Both branches hide mMoreIv, so the arrow stays hidden for every item whatever its
            // treedCode.
            if (!TextUtils.isEmpty(msg.treedCode) && msg.treedCode != ResourceObjBase.getRootTreeCode()) {
                mMoreIv?.visibility = View.GONE
            } else {
                mMoreIv?.visibility = View.GONE
            }
        }

        fun bindData(msg: ItemMsg?, payloads: List<Any>?) {
            payloads?.forEach {
                // Any other payload value is ignored.
                if(it == "readstatus"){
                    var status = msg?.isReaded
                    // A null msg or a null isReaded also gets the read styling; this path never
                    // switches a row back to unread.
                    if(status == null || status != 0){
                        msgType?.setTextColor(mContext.resources.getColor(R.color.C12))
                        msgIcon?.setBackgroundResource(R.drawable.brand_shape_item_msgtype_read)
                    }
                }
            }
        }
    }
}
