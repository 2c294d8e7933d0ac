/*
 * Carries a customer id and a begin and end date as public fields marked @JsonColumn, for handling
 * by the JsonModel base class.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M298GlucoseAnalysis extends JsonModel {
	private static final long serialVersionUID = 1L;

    @JsonColumn
    public String begindate;

    @JsonColumn
    public String enddate;

    @JsonColumn
    public String customerid;

    public M298GlucoseAnalysis(String begindate, String enddate,
            String customerid) {
		super();
		this.begindate = begindate;
		this.enddate = enddate;
		this.customerid = customerid;
	}

}
