/*
 * Map control contract: the host screen forwards each of its lifecycle callbacks here, from
 * creation through saving state to destruction.
 */
package zct.hsgd.component.libadapter.lbs;

import android.content.Context;
import android.os.Bundle;

/**
 * 地图控件(由地图厂商实现, 见 LocationHelper.getMapView); 宿主页面需转发以下生命周期.
 */
public interface MapViewIF {
    void onCreate(Context context, Bundle bundle);

    void onSaveInstanceState(Bundle bundle);

    void onResume();

    void onPause();

    void onDestroy();
}
