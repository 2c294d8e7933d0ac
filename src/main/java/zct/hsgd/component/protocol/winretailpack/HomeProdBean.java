/*
 * Data holder for a home-page product block: a title and display settings with a list of product
 * entries. All fields are public and every value is kept as a String.
 */
package zct.hsgd.component.protocol.winretailpack;

import java.util.List;

public class HomeProdBean {

	public String backgroundType;
	public String displayType;
	public String htmlLink;
	public String imageUrl;
	public String linkType;
	public String mainTitleName;
	public String showProdNameFlag;
	public String subtitleName;
	public List<ItemProd> customerSaasProdVOList;

	public static class ItemProd {
		public String prodDetailUrl;
		public String prodId;
		public String prodName;
		public String prodSmallImgUrl;
		/**
		 * The price is kept as a String, so any arithmetic on it needs parsing first.
		 */
		public String price;
	}
}
