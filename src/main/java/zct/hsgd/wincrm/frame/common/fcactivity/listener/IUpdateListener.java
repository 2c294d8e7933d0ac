/*
 * Callback through which a home section hands back its home item for an update.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.listener;

import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;

/**
 * 首页数据更新回调
 */

public interface IUpdateListener {

	public void updateData(HomeItem item);
}
