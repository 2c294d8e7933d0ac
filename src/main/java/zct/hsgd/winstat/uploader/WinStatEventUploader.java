/*
 * Provides the base class for uploaders that send stored statistics events over protocols 432, 433
 * and 444. doUpLoader picks the concrete uploader for a protocol id and starts it at once through
 * uploadEvent. Subclasses fill mEvents from a Cursor in initEvents and send them via mWinProtocol.
 * UploadStrategy turns a JSON strategy string into upload limits and network conditions, and reads
 * the outer mContext to check connectivity.
 */
package zct.hsgd.winstat.uploader;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.protocol.WinProtocolBase;
import zct.hsgd.winbase.utils.UtilsNetwork;
import zct.hsgd.winbase.winlog.WinLog;
import zct.hsgd.winstat.event.WinStatBaseEvent;

public abstract class WinStatEventUploader implements IOnResultCallback{
	protected Context mContext;
	public int mProtocolId;
	protected ArrayList<WinStatBaseEvent> mEvents;
	protected WinProtocolBase mWinProtocol;
	/**
	 * Set only by the three-argument constructor; the other two leave it null.
	 */
	protected UploadStrategy mUploadStrategy;	 
	public static final String TAG = "WinStatEventUploader";
	
	public abstract void initEvents(Cursor cursor);
	public abstract void uploadEvent();
	
	/**
	 * Protocol ids other than 432, 433 and 444 create no uploader, and nothing happens.
	 */
	public static void doUpLoader(Context context, int protocol,String uploadStrategy){
        WinStatEventUploader eventUploader = null;
        
        switch (protocol) {
        case 432:
                eventUploader = new WinStatEventUploaderFor432(context, protocol,uploadStrategy);
                        break;
                case 433:
                        eventUploader = new WinStatEventUploaderFor433(context, protocol,uploadStrategy);
                        break;
                case 444:
                        eventUploader = new WinStatEventUploaderFor444(context, protocol, uploadStrategy);
                        break;
                default:
                        break;
        }
        
        if(eventUploader != null){
        	eventUploader.uploadEvent();
        }
     }
	
		
	/**
	 * An inner (non-static) class, so it can only be created through an uploader instance, whose
	 * mContext it uses.
	 */
	public class UploadStrategy{
		
		private final static int ALWAYS_UPLOAD = 0;
		private final static int WIFI_UPLOAD = 1;
		private final static int G3_G4_UPLOAD = 2;
		
		private final static String DICE = "dice";
		private final static String AMOUNT = "amount";
		private final static String NETENV = "netenv";
		
		int mDice;
		int mAmount;
		int mNetEnv;
		
		/**
		 * Empty text gives dice 100, amount -1 and always-upload. For JSON, absent keys keep the
		 * int default 0, except amount, which stays -1. For example, {"netenv":1} gives dice 0,
		 * amount -1 and Wi-Fi-only. On malformed JSON the error is logged, and values parsed
		 * before the failure are kept.
		 */
		public UploadStrategy(String uploadStrategy){
			if(TextUtils.isEmpty(uploadStrategy)){
				mDice = 100;
				mAmount = -1;
				mNetEnv = ALWAYS_UPLOAD;
			}else{
				mAmount = -1;
				try {
					JSONObject strategyJson = new JSONObject(uploadStrategy);
					if(strategyJson.has(DICE)){
						mDice = strategyJson.getInt(DICE);
					}
					if(strategyJson.has(AMOUNT)){
						mAmount = strategyJson.getInt(AMOUNT);
					}
					if(strategyJson.has(NETENV)){
						mNetEnv = strategyJson.getInt(NETENV);
					}
				} catch (Exception e) {
					WinLog.e(e);
				}
			}
		
		}
		
		/**
		 * -1 unless the strategy JSON gave an "amount".
		 */
		public int getUploadAmount(){
			return mAmount;
		}
		
		/**
		 * Wi-Fi mode needs a connected Wi-Fi network. Mobile mode returns whether a mobile network
		 * is connected. Any other netenv, including 0 or an unknown value, returns true.
		 */
		public boolean readyToUpdaload(){
			if(mNetEnv == WIFI_UPLOAD && !UtilsNetwork.isWifiAvailableConnected(mContext)){
				return false;
			}else if(mNetEnv == G3_G4_UPLOAD){
				return UtilsNetwork.isMobileAvailableConnected(mContext);
			}
			return true;
		}
		
	};

	public WinStatEventUploader(Context context, int ProtocolId) {
		mProtocolId = ProtocolId;
		mContext = context;
		mEvents = new ArrayList<WinStatBaseEvent>();
	}
	
	/**
	 * Integer.parseInt throws NumberFormatException when the id is not a decimal number.
	 */
	public WinStatEventUploader(Context context, String ProtocolId) {
		WinLog.t("create uploader for protocol id: "+ ProtocolId );
		mProtocolId = Integer.parseInt(ProtocolId);
		mContext = context;
		mEvents = new ArrayList<WinStatBaseEvent>();
	}
	
	public WinStatEventUploader(Context context, int ProtocolId, String uploadStrategy) {
		WinLog.t("create uploader for protocol id: "+ ProtocolId );
		mProtocolId = ProtocolId;
		mContext = context;
		mEvents = new ArrayList<WinStatBaseEvent>();
		mUploadStrategy = new UploadStrategy(uploadStrategy);
	}
}
