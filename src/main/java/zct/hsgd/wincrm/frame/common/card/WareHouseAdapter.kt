/*
 * Binds each SmallAppBean to an item_order_app row: the app name, an icon and a count badge. The
 * icon comes either from a local drawable or from a remote URL loaded by ImageManager. The badge
 * text is capped at "99+", its visibility follows whether the count is zero, and it is widened to
 * at least its own height.
 */
package zct.hsgd.wincrm.frame.common.card

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import zct.hsgd.component.protocol.winretailpack.SmallAppBean
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager
import zct.hsgd.wincrm.R
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter
import zct.hsgd.wingui.basequickadapter.BaseViewHolder

class WareHouseAdapter : BaseQuickAdapter<SmallAppBean, BaseViewHolder>(R.layout.item_order_app) {
    override fun convert(helper: BaseViewHolder, item: SmallAppBean?, position: Int) {
        val imageView = helper.getView<ImageView>(R.id.iv_icon)
        // A null item throws here, so the adapter's data must not contain nulls.
        helper.setText(R.id.tv_app_name, item!!.appName)
        // The local drawable is used only when the icon URL is empty and localImg is not -1. Every
        // other case goes to ImageManager, even an empty URL.
        if (TextUtils.isEmpty(item.appDefaultIcon) && item.localImg != -1) {
            imageView.setImageResource(item.localImg)
        }else {
            ImageManager.getInstance().displayImage(item.appDefaultIcon, imageView)
        }
        val s = item.count
        val tvCount = helper.getView<TextView>(R.id.tv_count)
         // Example: count 7 shows "7", 99 shows "99", 150 shows "99+". Negative counts are shown
         // as they are.
         if (s < 100) {
             helper.setText(R.id.tv_count, "$s")
         } else {
            helper.setText(R.id.tv_count, "99+")
        }

        if (s == 0) {
            // setGone receives false for a zero count and true for any other count.
            helper.setGone(R.id.tv_count, false)

        } else {
            helper.setGone(R.id.tv_count, true)
            // Measuring with UNSPECIFIED gives the badge's natural size before layout, so its
            // height is known while binding.
            tvCount.measure(View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED))
            val height = tvCount.measuredHeight
            // When measuring yields height 0, the earlier minimum width stays. Otherwise the badge
            // is at least as wide as it is tall, so a one-digit count such as "7" still forms a
            // box no narrower than its height.
            if (height != 0) {
                tvCount.minWidth = height
                tvCount.minimumWidth = height
            }
        }
    }
}
