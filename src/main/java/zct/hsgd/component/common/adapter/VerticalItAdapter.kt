/*
 * Binds each task entry of big-area home data into a list row. Each row shows the action name, a
 * count badge and an icon loaded through ImageManager, and registers a child click on the row's
 * main view.
 */
package zct.hsgd.component.common.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import zct.hsgd.component.R
import zct.hsgd.component.protocol.winretailsr.model.BigAreaManageHomeData
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter
import zct.hsgd.wingui.basequickadapter.BaseViewHolder

class VerticalItAdapter : BaseQuickAdapter<BigAreaManageHomeData.TaskVo, BaseViewHolder>(R.layout.com_item_simple_it) {

    override fun convert(helper: BaseViewHolder, item: BigAreaManageHomeData.TaskVo?, position: Int) {
        // A null item leaves the recycled row untouched, so its earlier content stays on screen.
        item?.let { baseData ->
            helper.let {
                it.setText(R.id.product_name, baseData.actionName)
               val mNumText = it.getView<TextView>(R.id.num)
                // A count of zero or below hides the badge.
                if (baseData.num > 0) {
                    mNumText.visibility = View.VISIBLE
                    // Counts above 99 collapse to "99+", so 150 shows "99+" while 42 shows "42".
                    if (baseData.num > 99) {
                        it.setText(R.id.num, "99+")
                    } else {
                        it.setText(R.id.num, baseData.num.toString())
                    }
                    // UNSPECIFIED specs give the text's natural height. Using that height as both
                    // minimum width and minimum height keeps a short badge at least square: a
                    // 20px-tall "7" becomes at least 20x20, while "99+" can grow wider.
                    mNumText.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
                    val measuredHeight = mNumText.measuredHeight
                    // A measured height of zero leaves the previous minimums in place.
                    if (measuredHeight != 0) {
                        mNumText.minWidth = measuredHeight
                        mNumText.minimumHeight = measuredHeight
                    }
                } else {
                    mNumText.visibility = View.GONE
                }
                ImageManager.getInstance().displayImage(baseData.icon, it.getView<ImageView>(R.id.product_image))
                it.addOnClickListener(R.id.item_main)
            }
        }
    }
}
