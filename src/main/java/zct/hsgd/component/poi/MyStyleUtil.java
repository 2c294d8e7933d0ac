package zct.hsgd.component.poi;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;

import zct.hsgd.component.location.R;

public class MyStyleUtil {

	/**
	 * Builds a fresh style per call, so one caller changing the icon does not affect another.
	 */
	public static MyLocationStyle getMyLoacationStyle(Context context) {
		MyLocationStyle myLocationStyle;
		myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gaode_ic_location_gps_locked));// 设置小蓝点的图标
		myLocationStyle.radiusFillColor(ContextCompat.getColor(context, R.color.C139));
		// A stroke width of 0 hides the outline of the accuracy circle and leaves only the fill.
		myLocationStyle.strokeWidth(0);
		return myLocationStyle;
	}

	/**
	 * Maps a location error code to a localised message. Codes 1 to 16, 18 and 19 each have their
	 * own string; 17 and any other value fall to the generic message.
	 */
	public static String getErrorInfo(Context context, int errorCode) {
		// Every branch of the switch assigns a message, so this empty value is never returned.
		String strMsg = "";

		switch (errorCode) {
		case 1:
			strMsg=context.getString(R.string.gaode_location_error_1);
			break;
		case 2:
			strMsg=context.getString(R.string.gaode_location_error_2);
			break;
		case 3:
			strMsg=context.getString(R.string.gaode_location_error_3);
			break;
		case 4:
			strMsg=context.getString(R.string.gaode_location_error_4);
			break;
		case 5:
			strMsg=context.getString(R.string.gaode_location_error_5);
			break;
		case 6:
			strMsg=context.getString(R.string.gaode_location_error_6);
			break;
		case 7:
			strMsg=context.getString(R.string.gaode_location_error_7);
			break;
		case 8:
			strMsg=context.getString(R.string.gaode_location_error_8);
			break;
		case 9:
			strMsg=context.getString(R.string.gaode_location_error_9);
			break;
		case 10:
			strMsg=context.getString(R.string.gaode_location_error_10);
			break;
		case 11:
			strMsg=context.getString(R.string.gaode_location_error_11);
			break;
		case 12:
			strMsg=context.getString(R.string.gaode_location_error_12);
			break;
		case 13:
			strMsg=context.getString(R.string.gaode_location_error_13);
			break;
		case 14:
			strMsg=context.getString(R.string.gaode_location_error_14);
			break;
		case 15:
			strMsg=context.getString(R.string.gaode_location_error_15);
			break;
		case 16:
			strMsg=context.getString(R.string.gaode_location_error_16);
			break;
		case 18:
			strMsg=context.getString(R.string.gaode_location_error_18);
			break;
		case 19:
			strMsg=context.getString(R.string.gaode_location_error_19);
			break;
		default:
			strMsg=context.getString(R.string.gaode_location_error_20);
			break;
		}
		return strMsg;
	}

}
