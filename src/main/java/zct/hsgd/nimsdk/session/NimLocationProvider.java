/*
 * Adapts MapHelper to the location-provider interface: location requests go to
 * MapHelper.initInfoSdk, and openMap starts the map screen with longitude, latitude and address
 * extras.
 */
package zct.hsgd.nimsdk.session;

import android.content.Context;
import android.content.Intent;

import zct.hsgd.component.libadapter.lbs.ILocationProvider;
import zct.hsgd.component.libadapter.lbs.MapHelper;
import zct.hsgd.component.naviengine.NaviEngine;

public class NimLocationProvider implements ILocationProvider {

	@Override
	public void requestLocation(Context context, ICallback callback) {
		MapHelper.initInfoSdk(context, callback);
	}

	@Override
	public void openMap(Context context, double longitude, double latitude,String address) {
		Class cls = MapHelper.loadMapFragment();
		// If loadMapFragment returns null, openMap does nothing.
		if(cls != null){
			Intent intent = new Intent(context,cls);
			intent.putExtra("longitude",longitude);
			intent.putExtra("latitude",latitude);
			intent.putExtra("address",address);
			NaviEngine.changeIntent(context, intent);
			context.startActivity(intent);
		}
	}

}
