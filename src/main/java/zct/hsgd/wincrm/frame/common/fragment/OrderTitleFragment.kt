/*
 * A fragment with a header showing the user's nickname and store name, a two-cell grid of totals,
 * and a row of action icons. onCreateView fills the header from mUserInfo and keeps a reference to
 * the grid. initFragment styles the grid and shows "0" placeholders. onResume and onHiddenChanged
 * fetch fresh totals through FindInOut. onResourceDownloadSuccess rebuilds the icon row from the
 * children of mResObj, adding one clickable image per successfully loaded bitmap.
 */
package zct.hsgd.wincrm.frame.common.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import zct.hsgd.component.common.WinResBaseFragment
import zct.hsgd.component.libadapter.winjsbridge.WinJSBridgeHelper
import zct.hsgd.component.protocol.newdatamodle.GoodsInOut
import zct.hsgd.component.protocol.newprotocol.FindInOut
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback
import zct.hsgd.component.resmgr.`object`.ResourceObject
import zct.hsgd.component.widget.WinImageView
import zct.hsgd.component.widget.grid.GridItem
import zct.hsgd.component.naviengine.NaviEngine
import zct.hsgd.widget.WinToast
import zct.hsgd.winbase.WinBase
import zct.hsgd.winbase.libadapter.newframe.ResponseData
import zct.hsgd.winbase.libadapter.winimageloader.FailReason
import zct.hsgd.winbase.libadapter.winimageloader.IImageLoadingListener
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager
import zct.hsgd.winbase.utils.UtilsScreen
import zct.hsgd.winbase.winlog.WinLog
import zct.hsgd.wincrm.R
import zct.hsgd.wingui.wintextview.WinTextView

class OrderTitleFragment : WinResBaseFragment() {
    /**
     * Stays null until the first onHiddenChanged call. Null is treated like visible, so the first
     * onResume loads the totals.
     */
    private var mFragmentHidden: Boolean? = null
    /**
     * Relative H5 path opened by a click on either grid cell.
     */
    private val BUSINESS_SUMMARY = "daily_summary/#/"
    private var mGoodsGrid: GridItem? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setContentView(R.layout.crm_frgt_order_title)
        mGoodsGrid = findViewById(R.id.grid_goods) as GridItem
        // The header is filled only when mUserInfo is non-null. A null value for a key leaves that
        // text view unchanged.
        mUserInfo?.run {
            val nickname = mUserInfo.getString("nickName")
            if (null != nickname) {
                (findViewById(R.id.id_order_title_user_name) as WinTextView).run {
                    text = nickname
                }
            }

            val storeName = mUserInfo.getString("storename")
            if (null != storeName) {
                (findViewById(R.id.id_order_title_user_conpany) as WinTextView).run {
                    text = storeName
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initFragment() {
        super.initFragment()
        mGoodsGrid?.run {
            // The two contents are, in order, shipments then purchase amount. Labels passed later
            // must keep that order.
            setGridContent(8,
                    *arrayOf(
                            getString(R.string.crm_total_shipments),
                            getString(R.string.crm_total_purchase_amount)
                    )
            )

            // Placeholders shown until getInAndOut gets a response.
            setGridLabel(*arrayOf("0", "0"))
            setContentTextColor(ContextCompat.getColor(WinBase.getApplicationContext(), R.color.C12))
            setLabelTextColor(ContextCompat.getColor(WinBase.getApplicationContext(), R.color.C413))
            setContentTextSize(12f)
            setLabelTextSize(22f)
            setLabelTextStyleBold()
            setLabelUiTypeface()
            setItemClickListener(object : GridItem.HomeGridClickListener{
                override fun onItemClick(position: Int) {
                    // The clicked position is ignored, so both cells open the same page.
                    WinJSBridgeHelper.toUrl(mActivity,BUSINESS_SUMMARY,getString(R.string.crm_business_summary))
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Totals reload on resume unless the fragment is known to be hidden. Becoming visible
        // through onHiddenChanged reloads them there instead.
        if (mFragmentHidden == null || mFragmentHidden == false) {
            getInAndOut()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mFragmentHidden = hidden
        if (!hidden) {
            getInAndOut()
        }
    }

    /**
     * Each call sends a new request. When calls overlap, every success overwrites the labels, so
     * the last response to arrive wins.
     */
    private fun getInAndOut() {
        val protocol = FindInOut()
        protocol.callback = getWRP(object : IProtocolCallback<GoodsInOut> {
            override fun onSuccessful(t: ResponseData<GoodsInOut>?) {
                mGoodsGrid?.run {
                    // out comes first and in second, matching the shipments and purchase order set
                    // in initFragment. When the response or its data is null, null entries are
                    // passed to the grid.
                    setGridLabel(*arrayOf(t?.data?.out, t?.data?.`in`))
                }
            }

            override fun onFailure(t: ResponseData<*>?) {
                // Shows the server's subMessage, which may be null.
                WinToast.show(WinBase.getApplicationContext(), t?.subMessage)
            }

            override fun onDone() {

            }
        })
        protocol.sendRequest()

    }

    override fun onResourceDownloadSuccess() {
        super.onResourceDownloadSuccess()
        // Inside this block, this is mResObj, the resource whose children describe the action
        // icons.
        mResObj?.run {

            var layout = findViewById(R.id.id_order_title_action) as LinearLayout
            // Clearing first keeps repeated downloads from stacking icons that were added by
            // earlier runs of this method.
            layout.removeAllViews()

            var conpany = findViewById(R.id.id_order_title_user_conpany) as WinTextView
            // Every icon is made square with this height, read once at the moment the resource
            // download succeeds.
            var nameHeight = conpany.height

            val childCount = this!!.childCount
            for (i in 0 until childCount) {
                try {
                    // Each child entry is cast to a String resource id. A failed cast or any other
                    // exception for one child is logged, and the loop moves on to the next child.
                    val resId = this.allChilds[i] as String
                    // Ids with no ResourceObject are skipped.
                    val res = ResourceObject.get(resId)
                    res?.run {

                        // Images load asynchronously, and a view is added only on completion. The
                        // row therefore follows the order in which loads finish, not the child
                        // order, and a failed load adds nothing.
                        ImageManager.getInstance().loadImage(res.action.normalUrl,
                                object : IImageLoadingListener {
                                    override fun onLoadingStarted(s: String?, view: View?) {

                                    }

                                    override fun onLoadingFailed(s: String?, view: View?, failReason: FailReason?) {

                                    }

                                    override fun onLoadingCancelled(s: String?, view: View?) {
                                    }

                                    override fun onLoadingComplete(s: String?, view: View?, bitmap: Bitmap?) {

                                        var imageView = WinImageView(mActivity, null)
                                        // addView without parameters makes LinearLayout supply
                                        // LinearLayout.LayoutParams, which is why the cast below
                                        // holds.
                                        layout.addView(imageView)

                                        var layoutParams = imageView!!.layoutParams as LinearLayout.LayoutParams
                                        // Adds a 20dp left margin before each icon.
                                        layoutParams.setMargins(UtilsScreen.dp2px(mActivity, 20f), 0, 0, 0)

                                        layoutParams.run {
                                            height = nameHeight
                                            width = nameHeight
                                        }
                                        imageView!!.layoutParams = layoutParams

                                        imageView!!.run {
                                            setImageBitmap(bitmap)
                                            setOnClickListener {
                                                // A click runs the resource's action through
                                                // NaviEngine, passing the ResourceObject captured
                                                // for this icon.
                                                val handler = NaviEngine(null, res, mActivity)
                                                handler.doAction()
                                            }
                                        }

                                    }

                                })

                    }

                } catch (e: java.lang.Exception) {
                    WinLog.e(e)
                }
            }


        }
    }
}
