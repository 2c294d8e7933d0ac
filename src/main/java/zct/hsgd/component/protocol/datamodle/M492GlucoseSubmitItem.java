/*
 * Holds one glucose questionnaire answer set to be serialized through JsonModel: nine int answer
 * fields, an upload date, a customer id, a ctype and a blood sugar reading.
 */
package zct.hsgd.component.protocol.datamodle;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

/**
 * 血糖问卷提交实体
 */
public class M492GlucoseSubmitItem extends JsonModel {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Flagged opt and never set by the filling constructor, so it stays 0 unless assigned
	 * directly.
	 */
	@JsonColumn(opt=true)
	public int state;
	
	@JsonColumn
	public int islipid;
	@JsonColumn
	public int isreducesugar;
	@JsonColumn
	public int isblood;
	@JsonColumn
	public int istired;
	@JsonColumn
	public int ishighsugar;
	@JsonColumn
	public int ismood;
	@JsonColumn
	public int issport;
	@JsonColumn
	public int iseat;
	@JsonColumn
	public int istrypsin;

	@JsonColumn
	public String uploaddate;
	@JsonColumn
	public String customerid;
	@JsonColumn
	public String ctype;

	// blood sugar
	@JsonColumn
	public String bloodsugar;
	
	public M492GlucoseSubmitItem(){}
	
	/**
	 * The parameter isSugar fills isreducesugar, and customerid comes last in the parameter list
	 * but is assigned first. The int answers are copied unchanged, with no range check.
	 */
	public M492GlucoseSubmitItem(int islipid, int isSugar,
			int isBlood, int isTired, int ishighSugar, int ismood, int issport, int iseat, int istrypsin, String uploaddate,
			String ctype, String bloodsugar, String customerid){
		this.customerid = customerid;
		this.islipid = islipid;
		this.isreducesugar = isSugar;
		this.isblood = isBlood;
		this.istired = isTired;
		this.ishighsugar = ishighSugar;
		this.ismood = ismood;
		this.issport = issport;
        this.iseat = iseat;
        this.istrypsin = istrypsin;
        this.uploaddate = uploaddate;
		this.ctype = ctype;
		this.bloodsugar = bloodsugar;
	}

}
