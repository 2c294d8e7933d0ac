/*
 * Gson model for dealer-lookup replies. Its single field is a list of dealers, each holding a
 * point code and a point name. The @SerializedName values bind the m-prefixed fields to the plain
 * JSON keys.
 */
package zct.hsgd.component.protocol.winretaildst.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class M1119Response
{
	@Expose
	@SerializedName("dealerList")
	private List<DealerInfo> mDealerList;

	public List<DealerInfo> getDealerList()
	{
		return mDealerList;
	}

	public void setDealerList(List<DealerInfo> dealerList)
	{
		this.mDealerList = dealerList;
	}

	/**
	 * Declared as an inner class, not a static nested one, so code creating it directly needs an
	 * enclosing M1119Response instance.
	 */
	public class DealerInfo
	{
		@Expose
		@SerializedName("poiCode")
		private String mPoiCode;

		@Expose
		@SerializedName("poiName")
		private String mPoiName;

		public String getPoiCode()
		{
			return mPoiCode;
		}

		public void setPoiCode(String poiCode)
		{
			this.mPoiCode = poiCode;
		}

		public String getPoiName()
		{
			return mPoiName;
		}

		public void setPoiName(String poiName)
		{
			this.mPoiName = poiName;
		}
	}
}
