/*
 * Holds the order id that WinProtocol1407 sends, and a photo position that WinProtocol1407 does
 * not put in its body. Unset getters return null.
 */
package zct.hsgd.component.protocol.p14xx.model;

public class M1407Request {
	private String mOrderId;
	private String mPhotoPosition;
	public String getOrderId() {
		return mOrderId;
	}
	public void setOrderId(String mOrderId) {
		this.mOrderId = mOrderId;
	}
	public String getPhotoPosition() {
		return mPhotoPosition;
	}
	public void setPhotoPosition(String mPhotoPosition) {
		this.mPhotoPosition = mPhotoPosition;
	}
	
	
}
