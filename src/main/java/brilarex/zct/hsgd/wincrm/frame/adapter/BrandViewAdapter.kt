/*
 * Binds each WeelIml to a brand_item_gridview cell, writing its name into tv_name and using its
 * isIsSelected flag as the view's selected state.
 */
package brilarex.zct.hsgd.wincrm.frame.adapter

import android.widget.TextView

import brand.zct.hsgd.wincrm.R

import zct.hsgd.widget.WeelIml
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter
import zct.hsgd.wingui.basequickadapter.BaseViewHolder

class BrandViewAdapter(  ) : BaseQuickAdapter<WeelIml,BaseViewHolder>(R.layout.brand_item_gridview)  {
    override fun convert(helper: BaseViewHolder, item: WeelIml?,position:Int) {

        helper.apply {
            val tvName = this.getView<TextView>(R.id.tv_name)
            setText(R.id.tv_name, item?.name)
            // Needs a non-null item and a non-null flag, or !! throws NullPointerException.
            tvName.setSelected(item?.isIsSelected!!)
        }

    }
}
