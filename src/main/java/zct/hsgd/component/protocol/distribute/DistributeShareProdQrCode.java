/*
 * Requests the product share QR code picture for the distribution center as a POST. The body
 * carries the current customer id plus the product sku and distributor id given to the
 * constructor. The reply is parsed with Gson into RBResponseData wrapping
 * DistributeProdParamMessage, which holds share-dialog text, image and link fields.
 */
package zct.hsgd.component.protocol.distribute;

import com.google.gson.JsonObject;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;

import zct.hsgd.component.protocol.winretailrb.WinProtocolRBBase;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;

/**
 * @category 获取商品二维码图片(分销中心)
 */
public class DistributeShareProdQrCode extends WinProtocolRBBase<DistributeShareProdQrCode.DistributeProdParamMessage>
{
	/**
	 * webPageUrl    产品详情url
	 * miniProgramCodeUrl    产品二维码小程序url
	 */
	public class DistributeProdParamMessage{
		@SerializedName("webPageUrl")
		@Expose public String mWebPageUrl;
		@SerializedName("miniProgramCodeUrl")
		@Expose public String mminiProgramCodeUrl;
		@SerializedName("userName")
		@Expose public String userName;
		@SerializedName("storeName")
		@Expose public String storeName;
		/**
		 * 分享弹框标题
		 */
		@SerializedName("title")
		@Expose public String title;
		/**
		 * 分享弹框描述
		 */
		@SerializedName("description")
		@Expose public String mDescription;
		@SerializedName("prodImgUrl")
		@Expose public String prodImgUrl;
		/**
		 * 微信分享小程序跳转path
		 */
		@SerializedName("path")
		@Expose public String mPath;

		/*
           * 交易订单号
           * */
		@SerializedName("transaction")
		@Expose
		public String transaction;

		/*
           * 类型
           * */
		@SerializedName("type")
		@Expose
		public int type;
	}


	private String prodSku;;
	private String distId;


	/**
	 * Both values are stored as given and sent unchanged in the body. A null is added as a JSON
	 * null entry.
	 */
	public DistributeShareProdQrCode(String prodSku, String distId) {
		super();
		this.prodSku = prodSku;
		this.distId = distId;
	}
	
	@Override
	protected JsonObject getPostBody() {
		JsonObject param = new JsonObject();
		// The customer id is read when the body is built, not when the object is constructed.
		param.addProperty("customerId", WinBase.getCustomerId());
		param.addProperty("prodSku", prodSku);
		param.addProperty("distId", distId);
		return param;

	}

	@Override
	protected HashMap<String, String> getParameter() {
		// There are no query parameters, so an empty map is returned rather than null.
		return new HashMap<String, String>();
	}

	@Override
	protected Type getPojoType() {
		// The anonymous TypeToken subclass keeps the nested generic type, so Gson can build the
		// message inside RBResponseData.
		return new TypeToken<RBResponseData<DistributeProdParamMessage>>() {
		}.getType();
	}

	@Override
	protected byte getProtocolType() {
		return TYPE_POST;
	}

	@Override
	protected String getUrl() {
		// A relative service path naming the 7005 message endpoint.
		return "/api-message/message/security/7005/v1/distributeShareProductQRCodePic";
	}

}
