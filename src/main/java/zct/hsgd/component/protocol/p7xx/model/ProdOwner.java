/*
 * Describes one seller offering a product: its price, distance, stock, minimum order figures and a
 * list of sales units. It is Serializable so that it can travel inside intents or bundles. The
 * JSON constructor fills every string with "" when its key is missing and rebuilds the unit list
 * from "unitList".
 */
package zct.hsgd.component.protocol.p7xx.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProdOwner implements Serializable{

	/**
	 * Fixed so serialized instances stay compatible while the field layout is unchanged.
	 */
	private static final long serialVersionUID = -6190861941375190146L;
	private String 				ownerId; 
    private String 				ownerName; 
    private String 				tip; 
    private String 			    distance; //距离
    private String 			    memberPrice; //会员价
    private String 				stockStatus; //库存状态
    private String				stockRemark; //库存详情
    private String				minOrderQuantity;
    private String				minOrderRatio; //最小下单比例
    /**
     * Starts as an empty list, so a new instance never returns null here unless setUnitList is
     * passed null.
     */
    private List<ProductUnity> 	unitList = new ArrayList<ProductUnity>();

	public void setMemberPrice(String memberPrice){
		this.memberPrice = memberPrice;
	}
	public String getMemberPrice(){
		return memberPrice;
	}

	public void setminOrderQuantity(String minOrderQuantity){
		this.minOrderQuantity = minOrderQuantity;
	}

	public String getminOrderQuantity(){
		return minOrderQuantity;
	}

	public void setminOrderRatio(String minOrderRatio){
		this.minOrderRatio = minOrderRatio;
	}

	public String getminOrderRatio(){
		return minOrderRatio;
	}

	public void setDistance(String distance){
		this.distance = distance;
	}

	public String getDistance(){
		return distance;
	}

    public ProdOwner(){}
    /**
     * The string fields cannot throw; only reading the unit list can throw JSONException, and that
     * goes to the caller.
     */
    public ProdOwner(JSONObject json) throws JSONException{
        this.ownerId 		= json.optString("ownerId",""); 
        this.ownerName 		= json.optString("ownerName","");
        this.tip 			= json.optString("tip","");
		this.distance		= json.optString("distance","");
		this.memberPrice	= json.optString("memberPrice","");
		this.stockStatus	= json.optString("stockStatus","");
		this.stockRemark= json.optString("stockRemark","");
		this.minOrderQuantity= json.optString("minOrderQuantity","");
		this.minOrderRatio= json.optString("minOrderRatio","");

        // The list is cleared before it is filled, so the result holds exactly the parsed units;
        // when the key is missing or the value is not an array, the list stays empty.
        if (json.has("unitList")) {
            unitList.clear();
            JSONArray array = json.optJSONArray("unitList");
            if (array != null && array.length() > 0) {
                for (int i = 0; i < array.length(); i++) {
                    // Throws JSONException if an element is not an object, which ends the
                    // constructor.
                    JSONObject jsonObject = array.getJSONObject(i);
                    ProductUnity unity = new ProductUnity(jsonObject);
                    unitList.add(unity);
                }
            }
        } 
    }
	public String getOwnerId() {
		return ownerId;
	}
	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}
	public String getOwnerName() {
		return ownerName;
	}
	/**
	 * Returns the "tip" field under the Dealtip name; the setter below writes the same field.
	 */
	public String getDealtip() {
		return tip;
	}
	public void setDealtip(String _tip) {
		this.tip = _tip;
	}
	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}
	public List<ProductUnity> getUnitList() {
		return unitList;
	}
	public void setUnitList(List<ProductUnity> unitList) {
		this.unitList = unitList;
	}
	public String getStockStatus() {
		return stockStatus;
	}
	public void setStockStatus(String _storestatus) {
		this.stockStatus = _storestatus;
	}
	public String getStockRemark() {
		return stockRemark;
	}
	public void setStockRemark(String _storeremark) {
		this.stockRemark = _storeremark;
	}
}
