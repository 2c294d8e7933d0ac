/*
 * Fallback home row that shows nothing. Every hook is empty, so it only gets what the base
 * constructor sets up: the image loader, the product adapter callback and the registered broadcast
 * receiver, which setCallbackRelease still undoes.
 */
package zct.hsgd.wincrm.frame.common.fcactivity.mp;

import android.content.Intent;
import android.view.View;

import java.util.List;

import zct.hsgd.winbase.datasrc.entity.Data399Item;
import zct.hsgd.wincrm.frame.common.fcactivity.model.HomeItem;
import zct.hsgd.wingui.winactivity.WinStatBaseActivity;

public class HomeTypeError extends HomeTypeBase {


    /**
     * 构造方法
     *
     * @param activity   上下文
     * @param treecode   当前treecode
     * @param ptc        当前ptc
     * @param parentView 当前view
     */
    public HomeTypeError(WinStatBaseActivity activity, String treecode, String ptc, View parentView) {
        // The base constructor calls the empty creator, so the row view stays as given.
        super(activity, treecode, ptc, parentView);
    }

    @Override
    public void broadcastReceiver(Intent intent) {

    }

    @Override
    public void creator(View view) {

    }

    @Override
    public void setHomeItem(HomeItem item) {

    }

    @Override
    public void destory() {

    }

    @Override
    public void setSuggestOrderCnt(int count) {

    }

    @Override
    public void startViewCreator(List<Data399Item> dataList) {

    }

    @Override
    public void startCarousel() {

    }

    @Override
    public void stopCarousel() {

    }
}
