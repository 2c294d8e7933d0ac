/*
 * Binds each BrandPermission to an item_report row, showing only its permissionName in tv_item.
 */
package brilarex.zct.hsgd.wincrm.frame.adapter

import brand.zct.hsgd.wincrm.R

import zct.hsgd.component.protocol.brilarex.model.BrandPermission
import zct.hsgd.wingui.basequickadapter.BaseQuickAdapter
import zct.hsgd.wingui.basequickadapter.BaseViewHolder

class ReportAdapter(  ) : BaseQuickAdapter<BrandPermission,BaseViewHolder>(R.layout.item_report)  {
    override fun convert(helper: BaseViewHolder, item: BrandPermission?,position:Int) {
        helper.apply {
            setText(R.id.tv_item, item?.permissionName)
        }
    }
}
