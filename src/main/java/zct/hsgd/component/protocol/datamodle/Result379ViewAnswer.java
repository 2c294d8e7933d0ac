/*
 * Holds the detail of one entry: its content, type, title, creation text, related Item379 entries
 * and a list of answers, all filled through JsonColumn annotations. success is not annotated and
 * starts false.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;

public class Result379ViewAnswer implements Serializable{

	private static final long serialVersionUID = 1L;
	public boolean success = false;

	@JsonColumn(opt = true, value="cont")
	public String content;
	@JsonColumn
	public String type;
	@JsonColumn
	public String title;
	
	@JsonColumn(opt = true)
	public String created;
	
	@JsonColumn(opt = true)
	public ArrayList<Item379> relates = new ArrayList<Item379>();
	
	@JsonColumn(opt = true)
	public ArrayList<Answer379> answers = new ArrayList<Answer379>();

	/**
	 * One answer, with its text and its creation value, both annotated opt = true.
	 */
	public static class Answer379  implements Serializable{

		private static final long serialVersionUID = 1L;
		@JsonColumn(opt = true)
		public String answer;
		@JsonColumn(opt = true)
		public String answerCreated;

	}

}
