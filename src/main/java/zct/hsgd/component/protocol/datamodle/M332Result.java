/*
 * Parses a JSON text into paging values and two lists of GameItem, one built from the recommend
 * array and one from the ranklist array. GameItem parses each array element into its own string
 * fields plus an optional array of preview pictures. All parsing happens in the constructors, so
 * the getters and setters afterwards only read or replace fields. A JSONException stops parsing at
 * the step where it occurs and is handed to WinLog.e. Fields read before that step keep their
 * values, and the rest stay at their defaults.
 */
package zct.hsgd.component.protocol.datamodle;

import android.graphics.Bitmap;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class M332Result {
	
	private static final String PAGE = "page";
	private static final String PAGESIZE = "pagesize";
	private static final String COUNT = "count";
	private static final String RECOMMEND = "recommend";
	private static final String RANKLIST = "ranklist";

	/**
	 * Paging values are kept as text, and optString turns a number such as 20 into "20". Each
	 * stays null when its key is absent or when parsing fails before reaching it.
	 */
	private String mPage;
	private String mPageSize;
	private String mCount;

	/**
	 * Both lists start empty and are filled in JSON array order. They are never null unless a
	 * setter passes null.
	 */
	private ArrayList<GameItem> mRecommendGameList = new ArrayList<GameItem>();
	private ArrayList<GameItem> mRankGamelist = new ArrayList<GameItem>();
	
	/**
	 * data must be the text of a JSON object. Keys are read in the fixed order page, pagesize,
	 * count, recommend, ranklist. If recommend is not an array, getJSONArray throws and the catch
	 * ends the constructor, so ranklist is never read and mRankGamelist stays empty.
	 */
	public M332Result(String data){

		try {
			JSONObject jsonObject = new JSONObject(data);

			if (jsonObject.has(PAGE)) {
				mPage = jsonObject.optString(PAGE);
			}

			if (jsonObject.has(PAGESIZE)) {
				mPageSize = jsonObject.optString(PAGESIZE);
			}

			if (jsonObject.has(COUNT)) {
				mCount = jsonObject.optString(COUNT);
			}

			if (jsonObject.has(RECOMMEND)) {

				JSONArray jsonArray = jsonObject.getJSONArray(RECOMMEND);
				for (int i = 0; i < jsonArray.length(); i++) {
					// Each element is cast to JSONObject; a non-object element throws
					// ClassCastException, which the JSONException handler below does not catch. A
					// GameItem whose own parsing fails is still added, keeping the fields it read
					// before the failure.
					GameItem gameItem = new GameItem((JSONObject) jsonArray.get(i));
					mRecommendGameList.add(gameItem);
				}
			}

			if (jsonObject.has(RANKLIST)) {

				JSONArray jsonArray = jsonObject.getJSONArray(RANKLIST);
				for (int i = 0; i < jsonArray.length(); i++) {
					// Ranked items are added in the array's order, so index 0 is the first element
					// of ranklist. Nothing here sorts by the rank or order fields.
					GameItem gameItem = new GameItem((JSONObject) jsonArray
							.get(i));
					mRankGamelist.add(gameItem);
				}
			}

		} catch (JSONException e) {
			// The object is still returned after this. Callers can tell a failed parse from a
			// response with missing keys only by null paging fields or empty lists.
			WinLog.e(e);
		}
		
	}
	
	

	public String getmPage() {
		return mPage;
	}


	public void setmPage(String mPage) {
		this.mPage = mPage;
	}


	public String getmPageSize() {
		return mPageSize;
	}


	public void setmPageSize(String mPageSize) {
		this.mPageSize = mPageSize;
	}


	public String getmCount() {
		return mCount;
	}


	public void setmCount(String mCount) {
		this.mCount = mCount;
	}


	/**
	 * Returns the live list, not a copy, so changes the caller makes show up in this result.
	 */
	public ArrayList<GameItem> getmRecommendGameList() {
		return mRecommendGameList;
	}


	/**
	 * Replaces the list reference; passing null makes later getters return null.
	 */
	public void setmRecommendGameList(ArrayList<GameItem> mRecommendGameList) {
		this.mRecommendGameList = mRecommendGameList;
	}


	public ArrayList<GameItem> getmRankGamelist() {
		return mRankGamelist;
	}


	public void setmRankGamelist(ArrayList<GameItem> mRankGamelist) {
		this.mRankGamelist = mRankGamelist;
	}



	/**
	 * Static nested class, so it can be built from any JSONObject without an M332Result instance.
	 * Each string field mirrors one key of an element.
	 */
	public static class GameItem{
		
		private static final String APPID = "appid";
	    private static final String ORDER = "order";
	    private static final String TITLE = "title";
	    private static final String ICON = "icon";
	    private static final String DESC = "desc";
	    private static final String DEVELOPER = "developer";
	    private static final String RANK = "rank";
	    private static final String OFFICIAL_STORE = "official_store";
	    private static final String OFFICIAL_STORE_IDENTIFIER = "official_store_identifier";
	    private static final String DOWNLOAD_NUM = "download_num";
	    private static final String APP_URL = "app_url";
	    private static final String BOX_APP_URL = "box_app_url";
	    private static final String PACKAGE_NAME = "package_name";
	    private static final String LATESTVERSION = "latestversion";
	    private static final String SIZE = "size";
	    private static final String COMPATIBILITY = "compatibility";
	    private static final String PREVIEWPICS = "previewpics";
		
		/**
		 * Each string field stays null for a key the element lacks, and for every key after one
		 * whose read threw.
		 */
		private String mAppid;
		private String mOrder;
		private String mTitle;
		private String mIcon;
		private String mDesc;
		private String mDeveloper;
		private String mRank;
		private String mOfficial_store;
		private String mOfficial_store_identifier;
		private String mDownload_num;
		private String mApp_url;
		private String mBox_app_url;
		private String mPackage_name;
		private String mLatestversion;
		private String mSize;
		private String mCompatibility;
		/**
		 * Null when previewpics is absent or is an empty array. Otherwise it holds one entry per
		 * element, in array order.
		 */
		private String[] mPreviewpics;
		/**
		 * Parsing does not fill this; it holds a bitmap only after setIconBitmap is called, and
		 * toString leaves it out.
		 */
		private Bitmap iconBitmap;
		
		
		public Bitmap getIconBitmap() {
			return iconBitmap;
		}

		public void setIconBitmap(Bitmap iconBitmap) {
			this.iconBitmap = iconBitmap;
		}

		/**
		 * Keys are read one by one in declaration order inside one try. A JSONException at desc,
		 * for example, leaves desc and every later field null, while appid, order, title and icon
		 * keep their values. The exception is handed to WinLog.e and not rethrown, so the caller
		 * always gets an item.
		 */
		public GameItem(JSONObject jsonObject) {
			
			try{
				
				if (jsonObject.has(APPID)) {
					mAppid = jsonObject.getString(APPID);
				}
				
				if (jsonObject.has(ORDER)) {
				    mOrder = jsonObject.getString(ORDER);
				}
				
				if (jsonObject.has(TITLE)) {
				    mTitle = jsonObject.getString(TITLE);
		        }
				
				if (jsonObject.has(ICON)) {
				    mIcon = jsonObject.getString(ICON);
				}
				
				if (jsonObject.has(DESC)) {
				    mDesc = jsonObject.getString(DESC);
				}
				
				if (jsonObject.has(DEVELOPER)) {
				    mDeveloper = jsonObject.getString(DEVELOPER);
				}
				
				if (jsonObject.has(RANK)) {
				    mRank = jsonObject.getString(RANK);
				}
				
				if (jsonObject.has(OFFICIAL_STORE)) {
				    mOfficial_store = jsonObject.getString(OFFICIAL_STORE);
				}
				
				if (jsonObject.has(OFFICIAL_STORE_IDENTIFIER)) {
				    mOfficial_store_identifier = jsonObject.getString(OFFICIAL_STORE_IDENTIFIER);
				}
				
				if (jsonObject.has(DOWNLOAD_NUM)) {
				    mDownload_num = jsonObject.getString(DOWNLOAD_NUM);
				}
				
				if (jsonObject.has(APP_URL)) {
				    mApp_url = jsonObject.getString(APP_URL);
				}
				
				if (jsonObject.has(BOX_APP_URL)) {
				    mBox_app_url = jsonObject.getString(BOX_APP_URL);
				}
				
				if (jsonObject.has(PACKAGE_NAME)) {
				    mPackage_name = jsonObject.getString(PACKAGE_NAME);
				}
				
				if (jsonObject.has(LATESTVERSION)) {
				    mLatestversion = jsonObject.getString(LATESTVERSION);
				}
				
				if (jsonObject.has(SIZE)) {
				    mSize = jsonObject.getString(SIZE);
				}
				
				if (jsonObject.has(COMPATIBILITY)) {
				    mCompatibility = jsonObject.getString(COMPATIBILITY);
				}
				
				if (jsonObject.has(PREVIEWPICS)) {
	                 
				     JSONArray jsonArray = jsonObject.getJSONArray(PREVIEWPICS);
					 // An empty array is left as null rather than a zero-length array, so callers
					 // need to check only for null.
					 if (jsonArray.length() > 0) {
						mPreviewpics = new String[jsonArray.length()];
						for (int i = 0; i < jsonArray.length(); i++) {
							mPreviewpics[i] = jsonArray.getString(i);
						}
					 }
				} 
				
			}catch (JSONException e) {
				WinLog.e(e);
			}
			
			
		}

		public String getmAppid() {
			return mAppid;
		}

		public void setmAppid(String mAppid) {
			this.mAppid = mAppid;
		}

		public String getmOrder() {
			return mOrder;
		}

		public void setmOrder(String mOrder) {
			this.mOrder = mOrder;
		}

		public String getmTitle() {
			return mTitle;
		}

		public void setmTitle(String mTitle) {
			this.mTitle = mTitle;
		}

		public String getmIcon() {
			return mIcon;
		}

		public void setmIcon(String mIcon) {
			this.mIcon = mIcon;
		}

		public String getmDesc() {
			return mDesc;
		}

		public void setmDesc(String mDesc) {
			this.mDesc = mDesc;
		}

		public String getmDeveloper() {
			return mDeveloper;
		}

		public void setmDeveloper(String mDeveloper) {
			this.mDeveloper = mDeveloper;
		}

		public String getmRank() {
			return mRank;
		}

		public void setmRank(String mRank) {
			this.mRank = mRank;
		}

		public String getmOfficial_store() {
			return mOfficial_store;
		}

		public void setmOfficial_store(String mOfficial_store) {
			this.mOfficial_store = mOfficial_store;
		}

		public String getmOfficial_store_identifier() {
			return mOfficial_store_identifier;
		}

		public void setmOfficial_store_identifier(String mOfficial_store_identifier) {
			this.mOfficial_store_identifier = mOfficial_store_identifier;
		}

		public String getmDownload_num() {
			return mDownload_num;
		}

		public void setmDownload_num(String mDownload_num) {
			this.mDownload_num = mDownload_num;
		}

		public String getmApp_url() {
			return mApp_url;
		}

		public void setmApp_url(String mApp_url) {
			this.mApp_url = mApp_url;
		}

		public String getmBox_app_url() {
			return mBox_app_url;
		}

		public void setmBox_app_url(String mBox_app_url) {
			this.mBox_app_url = mBox_app_url;
		}

		public String getmPackage_name() {
			return mPackage_name;
		}

		public void setmPackage_name(String mPackage_name) {
			this.mPackage_name = mPackage_name;
		}

		public String getmLatestversion() {
			return mLatestversion;
		}

		public void setmLatestversion(String mLatestversion) {
			this.mLatestversion = mLatestversion;
		}

		public String getmSize() {
			return mSize;
		}

		public void setmSize(String mSize) {
			this.mSize = mSize;
		}

		public String getmCompatibility() {
			return mCompatibility;
		}

		public void setmCompatibility(String mCompatibility) {
			this.mCompatibility = mCompatibility;
		}

		public String[] getmPreviewpics() {
			return mPreviewpics;
		}

		public void setmPreviewpics(String[] mPreviewpics) {
			this.mPreviewpics = mPreviewpics;
		}

        @Override
        public String toString() {
            StringBuffer sb = new StringBuffer();
            sb.append("appid = " + getmAppid() + "\n");
            sb.append("order = " + getmOrder() + "\n");
            sb.append("title = " + getmTitle() + "\n");
            sb.append("Icon = " + getmIcon() + "\n");
            sb.append("desc = " + getmDesc() + "\n");
            sb.append("developer = " + getmDeveloper() + "\n");
            sb.append("rank = " + getmRank() + "\n");
            sb.append("official_store = " + getmOfficial_store() + "\n");
            sb.append("official_store_identifier = " + getmOfficial_store_identifier() + "\n");
            sb.append("download_num = " + getmDownload_num() + "\n");
            sb.append("app_url = " + getmApp_url() + "\n");
            sb.append("box_app_url = " + getmBox_app_url() + "\n");
            sb.append("package_name = " + getmPackage_name() + "\n");
            sb.append("latestversion = " + getmLatestversion() + "\n");
            sb.append("size = " + getmSize() + "\n");
            sb.append("compatibility = " + getmCompatibility() + "\n");
            if(getmPreviewpics() != null && getmPreviewpics().length > 0){
                for(int i = 0; i < getmPreviewpics().length; i++){
                    sb.append("previewpics" + i + " = " + getmPreviewpics()[i] + "\n");
                }
            }
            return sb.toString();
        }
        
	}
}
