/*
 * Uploads product image files given as a name-to-bytes map and reads back a list of name and url
 * pairs. The constructor stores the map, and getUploadFileMap hands it to the base unchanged.
 * getPostBody and getParameter supply an empty JSON object and an empty parameter map. getPojoType
 * reads the reply as an RBResponseData holding a CommondityImgsListPojo.
 */
package zct.hsgd.component.protocol.selfsale;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * Function:商品添加上传图片协议
 * 
 *
 */
public class WinSubmisstionUploadProdImgs extends WinProtocolRBBase<WinSubmisstionUploadProdImgs.CommondityImgsListPojo> {

	/**
	 * Carries no fields, so getParams yields a new empty JSON object each time.
	 */
	public static class CommondityImgRequestParam {
		public JsonObject getParams() {
			return new JsonObject();
		}
	}

	/**
	 * 图片的回传数据结构
	 */
	public static class CommondityImgPojo implements Serializable{

		/**
		 * Gson fills this from the reply's name key, and Expose keeps it when Gson is set to use
		 * only exposed fields.
		 */
		@SerializedName("name")
		@Expose
		private String mImageName;
		
		@SerializedName("url")
		@Expose
		private String mImageUrl;

		public String getImageName() {
			return mImageName;
		}
		
		public String getImageUrl() {
			return mImageUrl;
		}
	}
	
	/**
	 * 上传图片返回数据
	 */
	public static class CommondityImgsListPojo implements Serializable{
		/**
		 * Filled from the reply's data array. If that key is absent, Gson leaves the field null,
		 * so callers must check for null before iterating.
		 */
		@SerializedName("data")
		@Expose
		private List<CommondityImgPojo> mDataList;
		
		public List<CommondityImgPojo> getDataList() {
			return mDataList;
		}

	}
	
	private CommondityImgRequestParam mParams;
	private HashMap<String, byte[]> mFileMap;
	
	public WinSubmisstionUploadProdImgs(CommondityImgRequestParam param, HashMap<String, byte[]> fileMap){
		super(false);
		this.mParams = param;
		this.mFileMap = fileMap;
	}
	
	@Override
	protected JsonObject getPostBody() {
		return mParams.getParams();
	}

	@Override
	protected HashMap<String, String> getParameter() {
		return new HashMap<String, String>();
	}
	
	@Override
	protected Map<String, byte[]> getUploadFileMap() {
		return mFileMap;
	}
	
	@Override
	protected Type getPojoType() {
		return new TypeToken<RBResponseData<CommondityImgsListPojo>>() {}.getType();
	}

	@Override
	protected byte getProtocolType() {
		// TYPE_POST_IMGS differs from the TYPE_POST used by the JSON self-sale calls in this package.
		return TYPE_POST_IMGS;
	}

	@Override
	protected String getUrl() {
		return "api-hxdproduct/api/hxdproduct/1049/v1/uploadSubmitProductImg";
	}
}
