package zct.hsgd.component.protocol.p6xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import zct.hsgd.component.protocol.huitv.model.BaseListPojo;

/**
 * [{@link M67101Request} 查询品类的圈盒子]响应集实体</br>
 * <p>
 * 该实体属于Model实体，用于存储返回Json字段相关值
 * </p>
 * 
 * @see M67101Request
 */
public class M67101Response extends BaseListPojo {
	/**
	 * @ClassName: BrandDetail
	 * @Description:品牌详情
	 */
	public class BrandDetail implements Serializable {

		@SerializedName("brandCode")
		@Expose
		private String mBrandCode;
		@SerializedName("brandName")
		@Expose
		private String mBrandName;
		@SerializedName("brandImgUrl")
		@Expose
		private String mBrandImgUrl;
		/**
		 * Same four keys as the brand entries of M67100Response, read from a separate response
		 * type.
		 */
		@SerializedName("brandCatalog")
		@Expose
		private String mBrandCatalog;

		/**
		 * @return The brandCode
		 */
		public String getBrandCode() {
			return this.mBrandCode;
		}

		/**
		 * @param brandCode The brandCode
		 */
		public void setBrandCode(String brandCode) {
			this.mBrandCode = brandCode;
		}

		/**
		 * @return The brandName
		 */
		public String getBrandName() {
			return this.mBrandName;
		}

		/**
		 * @param brandName The brandName
		 */
		public void setBrandName(String brandName) {
			this.mBrandName = brandName;
		}

		/**
		 * @return The brandImgUrl
		 */
		public String getBrandImgUrl() {
			return this.mBrandImgUrl;
		}

		/**
		 * @param brandImgUrl The brandImgUrl
		 */
		public void setBrandImgUrl(String brandImgUrl) {
			this.mBrandImgUrl = brandImgUrl;
		}

		/**
		 * @return The brandCatalog
		 */
		public String getBrandCatalog() {
			return this.mBrandCatalog;
		}

		/**
		 * @param brandCatalog The brandCatalog
		 */
		public void setBrandCatalog(String brandCatalog) {
			this.mBrandCatalog = brandCatalog;
		}

	}

	/**
	 * The server sends the list under the generic key data; the field is named mBrandData only on
	 * the Java side.
	 */
	@SerializedName("data")
	@Expose
	private List<BrandDetail> mBrandData;


	/**
	 * @return The brandData
	 */

	public List<BrandDetail> getBrandData() {
		return this.mBrandData;
	}

	/**
	 * @param brandData The data
	 */
	public void setBrandData(List<BrandDetail> brandData) {
		this.mBrandData = brandData;
	}


}
