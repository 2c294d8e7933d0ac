/*
 * Passes its JSON status object straight to the MProductBaseResponse constructor and adds nothing
 * of its own.
 */
package zct.hsgd.component.protocol.p7xx.model;

import org.json.JSONObject;

/**
 * 开始选购时获取经销商
 */
public class M701Response extends MProductBaseResponse {

	public M701Response(JSONObject otherStatus) {
		super(otherStatus);
	}

}
