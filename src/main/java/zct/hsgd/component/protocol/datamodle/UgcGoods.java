/*
 * Parses a user-generated goods post from a JSON string into public fields wrapped by getters and
 * setters, with is_voted, share_link and is_collection going to inherited setters. The string
 * constructor reads a key only when it is present and not JSON null, builds a vote list whose
 * first entry records the viewer's own vote, and turns the comment block into Comment objects. On
 * the first JSONException it logs and stops, keeping whatever was set before it. Equality and
 * hashing depend on id alone.
 */
package zct.hsgd.component.protocol.datamodle;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

public class UgcGoods extends CommModel {
	private static final long serialVersionUID = -6245324343548797331L;
	private static final String TAG = "UgcGoods";
	private static final String ID = "id";
	private static final String TITLE = "title";
	private static final String TIME = "time";
	private static final String USER_ID = "user_id";
	private static final String USERNAME = "username";
	private static final String HEADER = "header";
	private static final String SUMMURY = "summury";
	private static final String SMALL_ICON = "small_icon";
	private static final String LARGE_ICON = "large_icon";
	private static final String VOTE_COUNT = "vote_count";
	private static final String BROWSE_COUNT = "browse_count";
	private static final String USERID = "userid";
	private static final String CONTENT = "content";
	private static final String COMMENT = "comment";
	private static final String COUNT = "count";
	private static final String COMMENT_FIRST_PAGE = "comment_first_page";
	private static final String VOTER_HEADER_LIST = "voter_header_list";
	
	
	public UgcGoods() {
	}

	/**
	 * Values are read with getString, which returns JSON numbers as text, and a skipped key keeps
	 * the field default: null, or "0" for vote_count and browse_count.
	 */
	public UgcGoods(String jsonString) {
		try {
			JSONObject object = new JSONObject(jsonString);
			if (!object.isNull(ID)) {
				this.setId(object.getString(ID));
			}

			if (!object.isNull(TITLE)) {
				this.setTitle(object.getString(TITLE));
			}
			
			if (!object.isNull(TIME)) {
				this.setTime(object.getString(TIME));
			}
			if (!object.isNull(USER_ID)) {
				this.setUser_id(object.getString(USER_ID));
			}
			if (!object.isNull(USERNAME)) {
				this.setUsername(object.getString(USERNAME));
			}
			if (!object.isNull(SUMMURY)) {
				this.setSummury(object.getString(SUMMURY));
			}
			if (!object.isNull(SMALL_ICON)) {
				this.setSmall_icon(object.getString(SMALL_ICON));
			}
			if (!object.isNull(LARGE_ICON)) {
				this.setLarge_icon(object.getString(LARGE_ICON));
			}
			if (!object.isNull(VOTE_COUNT)) {
				this.setVote_count(object.getString(VOTE_COUNT));
			}
			if (!object.isNull(BROWSE_COUNT)) {
				this.setBrowse_count(object.getString(BROWSE_COUNT));
			}
			if (!object.isNull(HEADER)) {
				this.setHeader(object.getString(HEADER));
			}
			// Element 0 is always a placeholder Vote carrying only the own-vote flag: is_voted
			// other than "0" (case ignored) gives true, while absent or null gives false.
			List<Vote> voteList = new ArrayList<Vote>();
			if (!object.isNull("is_voted")) {
				this.setIs_voted(!object.getString("is_voted").equalsIgnoreCase("0")? true : false);
				Vote vote = new Vote(null,null,null,!object.getString("is_voted").equalsIgnoreCase("0")?true : false);
				voteList.add(vote);
			}else{
				this.setIs_voted(false);
				Vote vote = new Vote(null,null,null,false);
				voteList.add(vote);
			}
			
			if (!object.isNull("share_link")) {
				this.setShare_link(object.getString("share_link"));
			}

			// voteList is stored only here, so without voter_header_list the placeholder is
			// dropped and vote_list stays null. Example: is_voted "1" with voter_header_list
			// ["a","b"] gives three Votes: own=true with no header, then "a" and "b", each with
			// own=false.
			if (!object.isNull(VOTER_HEADER_LIST)) {
				JSONArray arry = object.getJSONArray(VOTER_HEADER_LIST);
				int length = arry.length();
				for (int i = 0; i < length; i++) {
					Vote u = new Vote(null, null,arry.getString(i), false);
					voteList.add(u);
				}
				this.setVote_list(voteList);
			}
			
			
			
			// Runs after user_id was read, so when both user_id and userid are present the userid
			// value wins.
			if (!object.isNull(USERID)) {
				this.setUser_id(object.getString(USERID));
			}
			if (!object.isNull(CONTENT)) {
				this.setContent(object.getString(CONTENT));
			}
			if (!object.isNull(COMMENT)) {
				// getJSONObject throws when comment is not an object, which ends parsing through
				// the catch below.
				JSONObject jsCommnets = object.getJSONObject(COMMENT);
				if(!jsCommnets.isNull(COUNT)){
					this.setComment_count(jsCommnets.getString(COUNT));
				}
				if(!jsCommnets.isNull(COMMENT_FIRST_PAGE)){
					JSONArray comments = jsCommnets.getJSONArray(COMMENT_FIRST_PAGE);
					Comment comment = null;
					LinkedList<Comment> list = new LinkedList<Comment>();
					for(int i = 0 ; i < comments.length(); i++){
						// Each entry is taken with getString, which returns an object entry as its
						// JSON text, and that text goes to the Comment(String) constructor.
						comment = new Comment(comments.getString(i));
						list.add(comment);
					}
					this.setComments(list);
				}
			}

			// Fallback for a top-level count, used only when comment.count left comment_count null
			// or empty; for example {"count":"5"} without a comment block yields "5".
			if (TextUtils.isEmpty(comment_count) && !object.isNull(COUNT)) {
				comment_count = object.getString(COUNT);
			}

			if (!object.isNull("is_collection")){
				// The mirror of the is_voted test: "0" gives false and any other text gives true.
				this.setIs_collection(object.getString("is_collection").equalsIgnoreCase("0")? false : true);
			}

		} catch (JSONException e) {
			// The exception is swallowed, so the caller still gets an object holding only the
			// fields read before the failing key.
			WinLog.e(e);
		}

	}
	
	/**
	 * Assigns fields directly without parsing: title, small_icon, content, comments and
	 * comment_count stay null, and the given list is kept by reference.
	 */
	public UgcGoods(String id,String time,String user_id,String username,String head,String summary,String big_icon,String vote_count,String broswe_count,List<Vote> vote_list) {
		this.id = id;
		this.time = time;
		this.user_id = user_id;
		this.username = username;
		this.header = head;
		this.summury = summary;
		this.large_icon = big_icon;
		this.vote_count = vote_count;
		this.browse_count = broswe_count;
		this.vote_list = vote_list;
	}
	

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		UgcGoods ug = (UgcGoods) o;
		// Only id is compared, so two posts with null ids are equal and every other field is
		// ignored.
		if (id != null ? !id.equals(ug.id) : ug.id != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Built from the same single field as equals, so equal objects hash alike; 23 is the fixed
		// hash for a null id.
		return id != null ? id.hashCode() : 23;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
	public String getUser_id() {
		return user_id;
	}
	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getHeader() {
		return header;
	}
	public void setHeader(String header) {
		this.header = header;
	}
	public String getSummury() {
		return summury;
	}
	public void setSummury(String summury) {
		this.summury = summury;
	}
	public String getSmall_icon() {
		return small_icon;
	}
	public void setSmall_icon(String small_icon) {
		this.small_icon = small_icon;
	}
	public String getLarge_icon() {
		return large_icon;
	}
	public void setLarge_icon(String large_icon) {
		this.large_icon = large_icon;
	}

	public String getVote_count() {
		return vote_count;
	}
	public void setVote_count(String vote_count) {
		this.vote_count = vote_count;
	}
	public String getBrowse_count() {
		return browse_count;
	}
	public void setBrowse_count(String browse_count) {
		this.browse_count = browse_count;
	}
	public List<Vote> getVote_list() {
		return vote_list;
	}

	public void setVote_list(List<Vote> vote_list) {
		this.vote_list = vote_list;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}

	public String getComment_count() {
		return comment_count;
	}
	public void setComment_count(String comment_count) {
		this.comment_count = comment_count;
	}
	public LinkedList<Comment> getComments() {
		return comments;
	}
	public void setComments(LinkedList<Comment> comments) {
		this.comments = comments;
	}
	public String id ;
	public String title;
	public String time;
	public String user_id;
	public String username;
	public String header;
	public String summury;
	public String small_icon;
	public String large_icon;
	/**
	 * These initializers run before every constructor body even though they are declared after the
	 * constructors, so parsed or passed values replace the "0" defaults.
	 */
	public String vote_count = "0";
	public String browse_count = "0";
	public List<Vote> vote_list;
	public String content;
	public LinkedList<Comment> comments;
	public String comment_count;

}
