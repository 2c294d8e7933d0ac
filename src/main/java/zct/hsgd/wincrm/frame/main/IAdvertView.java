package zct.hsgd.wincrm.frame.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 *
 *     desc   : 广告页面view层回调接口
 */
public interface IAdvertView {

    /**
     * 作为载体，返回用户可操作的界面。
     * @return 布局view
     */
    View getLayoutView();

    /**
     * 进行view绘制前，初始一些数据
     * @param params 需要设置的数据，可自定义
     */
    void initData(Object... params);

    /**
     * onCreate处理，很多界面绘制需要放在这里。这时候初始化数据以及
     * 界面的基础绘制我们一般使用initData以及getLayoutView()【返回界面view】
     *
     * @param activity   activity
     * @param savedInstanceState
     */
    void onCreate(Activity activity,Bundle savedInstanceState);

    /**
     * onDestroy中的处理业务，比如关闭线程，注销广播或者关闭计时器等处理
     */
    void onDestroy();

}
