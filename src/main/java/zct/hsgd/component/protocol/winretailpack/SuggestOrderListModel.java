package zct.hsgd.component.protocol.winretailpack;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of pre-orders. The paging fields mean the same as in OrderListModel.
 */
public class SuggestOrderListModel {
	public ArrayList<PreOrderDetailVO> data;  // 列表
	public int totalRows;   // 总记录数
	public int pageSize;    // 页大小
	public int totalPages;// 总页数
    public int pageNum; // 第几页
    
    public static class PreOrderDetailVO implements Serializable{
    	public String preOrderNo;           // 预约单号
    	public String orderStatusDesc;      // 预约单状态中文描述
    	public String orderDate;            // 预约单时间
    	public String prodCategoryNum;      // 商品品种数
    	public String totalProdPolicyNum;   // 商品总数
    	public String totalPrice;           // 总价(元)
    	public String dealerName;           // 经销商名称
    	public String mortgageFlag;         // 是否使用订货额度
    	public String mortgageAmount;       // 使用订货额度金额
    	public String mortgageNo;           // 额度流水号
    	public String srName;	//导购姓名
		public String srMobile;	//导购手机号
	    public String srCustomerId;//导购id
	    /**
	     * "0" marks the proxy-order interface and "1" a self-placed order by the sales guide.
	     */
	    public String txdType;	//0,表示代下单接口；1表示导购自主下单接口
	    public String preOrderType;//0-直发订单 1-仓配订单
	    public String preOrderImage;//预览图
	    /**
	     * This raw JSON string opens the order detail and is not parsed here.
	     */
	    public String preOrderDataJson;//用于预定进订单详情
	    /**
	     * "v2" marks a response returned after conversion to an order.
	     */
	    public String edition;//版本号,v2表示转单后的接口返回
	    
	    public static class SrPreOrderProdVO implements Serializable{
	    	public String prodId;   // 产品编码
	    	public String number;   // 数量
	    	public String imageUrl; // 产品图片
	    	/**
	    	 * An int flag here, compared as a number, unlike the String flags around it.
	    	 */
	    	public int gridWarehouseProd;	//是否是仓配产品
	    }
	    
	    public ArrayList<SrPreOrderProdVO> productList;  // 列表
    }
}
