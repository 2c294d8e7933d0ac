/*
 * Article data model that initJson() fills by reading a JSON object key by key into fields and
 * setters, building Vote and Comment lists from nested arrays. Some keys are read only when
 * present and not null (isNull), others whenever present (has), and several values go to setters
 * inherited from CommModel. The counters start at "0", so an article parsed without them still
 * holds zero. Equality and hash code depend only on id, so two instances with the same id are
 * equal in sets and maps whatever their other fields hold.
 */
package zct.hsgd.component.protocol.datamodle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 文章数据模型
 */
public class Article extends CommModel {

	private static final long serialVersionUID = 6450208931400156216L;
	private static final String TAG = "Article";
	public String id;
	public String title;
	public String time;
	public String summury;
	public String small_icon;
	public String large_icon;
	/**
	 * The "0" defaults stay when the JSON lacks the key; comm_count, is_collected and is_voted
	 * have no default and stay null.
	 */
	public String vote_count = "0";
	public String browse_count = "0";
	private String collect_count = "0";
	private String comm_count;
	private String is_collected;
	private String is_voted;
	/**
	 * Filled by initJson only when voter_header_list holds array text; its first entry always
	 * carries the is_voted flag, followed by one Vote per array element.
	 */
	public List<Vote> voter_header_list;
	public String content;
	public List<Comment> comment;
	/**
	 * Taken from comment.count, or from the top-level count when that leaves it at "0"; there is
	 * no setter, so only initJson changes it.
	 */
	public String comment_count = "0";
	public String header;
	public String username;
	public String mCreateBy;
	public String mMainCategory;
	public String mArticleType;
	private String mShareContent;
	private String mShareContent1;
	public String formLabel;
	private String memo;
	private String question_url;
	private String classroom_message;
	private String video_icon;

	private static final String ID = "id";
	private static final String TITLE = "title";
	private static final String TIME = "time";
	private static final String SUMMURY = "summury";
	private static final String SMALL_ICON = "small_icon";
	private static final String LARGE_ICON = "large_icon";
	private static final String VOTE_COUNT = "vote_count";
	private static final String COLLECT_COUNT = "collect_count";
	private static final String COMM_COUNT = "comm_count";
	private static final String IS_COLLECTED = "is_collected";
	private static final String IS_VOTED = "is_voted";
	private static final String BROWSE_COUNT = "browse_count";
	private static final String VOTER_HEADER_LIST = "voter_header_list";
	private static final String CONTENT = "content";
	private static final String COMMENT = "comment";
	private static final String HEADER = "header";
	private static final String USERNAME = "username";
	private static final String CREATEBY = "createBy";
	private static final String MAINCATEGORY = "mainCategory";
	/**
	 * COMMENT_FIRST_PAGE is read inside the comment object; COUNT is read there first and then at
	 * the top level as a fallback.
	 */
	private static final String COMMENT_FIRST_PAGE = "comment_first_page";
	private static final String COUNT = "count";
	private static final String ARTICLETYPE = "articleType";
	/**
	 * Two distinct keys that differ only in the case of the first letter; each fills its own
	 * field.
	 */
	private static final String SHARECONTENT = "ShareContent";
	private static final String SHARECONTENT1 = "shareContent";
	private static final String FORMLABEL = "formLabel";
	private static final String MEMO = "memo";
	private static final String QUESTION_URL = "question_url";
	private static final String CLASSROOM_MESSAGE = "classroom_message";
	private static final String VIDEO_ICON = "video_icon";

	public Article() {
	}

	/**
	 * The text must be a JSON object; initJson does the parsing and logs, rather than throws, on
	 * bad input.
	 */
	public Article(String jsonAry) {
		initJson(jsonAry);
	}

	/**
	 * 文章数据模型
	 */
	public Article(String id, String title, String time, String summury, String small_icon, String large_icon,
			String vote_count, String collect_count, String comm_count, String is_collected, String is_voted,
			String browse_count,
			List<Vote> voter_header_list, String content, List<Comment> comment, String header, String username,
			String CreateBy, String MainCategory, String ArticleType) {
		// Assigns every field from the arguments, including the counters, so nulls passed here
		// replace the "0" defaults.
		super();
		this.id = id;
		this.title = title;
		this.time = time;
		this.summury = summury;
		this.small_icon = small_icon;
		this.large_icon = large_icon;
		this.vote_count = vote_count;
		this.browse_count = browse_count;
		this.collect_count = collect_count;
		this.comm_count = comm_count;
		this.is_collected = is_collected;
		this.is_voted = is_voted;
		this.voter_header_list = voter_header_list;
		this.content = content;
		this.comment = comment;
		this.header = header;
		this.username = username;
		this.mCreateBy = CreateBy;
		this.mMainCategory = MainCategory;
		this.mArticleType = ArticleType;
	}

	/**
	 * 文章数据模型
	 */
	public Article(String id, String title, String time, String summury, String small_icon, String large_icon,
			String vote_count, String browse_count, List<Vote> voter_header_list, String content, List<Comment> comment,
			String header,
			String username) {
		// Leaves collect_count at "0" and comm_count, is_collected, is_voted, mCreateBy,
		// mMainCategory and mArticleType at null.
		super();
		this.id = id;
		this.title = title;
		this.time = time;
		this.summury = summury;
		this.small_icon = small_icon;
		this.large_icon = large_icon;
		this.vote_count = vote_count;
		this.browse_count = browse_count;
		this.voter_header_list = voter_header_list;
		this.content = content;
		this.comment = comment;
		this.header = header;
		this.username = username;
	}

	/**
	 * Reads the keys in order; a JSONException from any read, including the initial parse, is
	 * logged and ends parsing there, so fields set before it keep their new values and later ones
	 * are left as they were.
	 */
	public void initJson(String jsonAry) {
		try {
			JSONObject obj = new JSONObject(jsonAry);
			if (!obj.isNull(ID)) {
				setId(obj.getString(ID));
			}
			if (!obj.isNull(TITLE)) {
				setTitle(obj.getString(TITLE));
			}
			if (!obj.isNull(TIME)) {
				setTime(obj.getString(TIME));
			}
			if (!obj.isNull(SUMMURY)) {
				setSummury(obj.getString(SUMMURY));
			}
			if (!obj.isNull(SMALL_ICON)) {
				setSmall_icon(obj.getString(SMALL_ICON));
			}
			if (!obj.isNull(LARGE_ICON)) {
				setLarge_icon(obj.getString(LARGE_ICON));
			}
			if (!obj.isNull(VOTE_COUNT)) {
				setVote_count(obj.getString(VOTE_COUNT));
			}
			if (!obj.isNull(BROWSE_COUNT)) {
				setBrowse_count(obj.getString(BROWSE_COUNT));
			}
			// These keys use has() instead of isNull(), so they are copied even when the value is
			// an explicit JSON null that isNull() would skip.
			if (obj.has(COLLECT_COUNT)) {
				setCollectCount(obj.getString(COLLECT_COUNT));
			}
			if (obj.has(COMM_COUNT)) {
				setCommCount(obj.getString(COMM_COUNT));
			}
			if (obj.has(IS_COLLECTED)) {
				setIsCollected(obj.getString(IS_COLLECTED));
			}
			if (obj.has(IS_VOTED)) {
				setIsVoted(obj.getString(IS_VOTED));
			}
			if (!obj.isNull(HEADER)) {
				setHeader(obj.getString(HEADER));
			}
			if (!obj.isNull(USERNAME)) {
				setUsername(obj.getString(USERNAME));
			}
			if (obj.has(CREATEBY)) {
				setCreateBy(obj.getString(CREATEBY));
			}
			if (obj.has(MAINCATEGORY)) {
				setMainCategory(obj.getString(MAINCATEGORY));
			}
			if (obj.has(ARTICLETYPE)) {
				setArticleType(obj.getString(ARTICLETYPE));
			}
			// The vote flag is read twice: once as raw text by setIsVoted above and once here as a
			// boolean, where any value other than "0" (ignoring case) counts as voted and a
			// missing or null key as not voted. The same flag seeds the first entry of headerList.
			List<Vote> headerList = new ArrayList<Vote>();
			if (!obj.isNull(IS_VOTED)) {
				setIs_voted(!obj.getString(IS_VOTED).equalsIgnoreCase("0"));
				headerList.add(new Vote(null, null, null, !obj
						.getString(IS_VOTED).equalsIgnoreCase("0")));
			} else {
				setIs_voted(false);
				headerList.add(new Vote(null, null, null, false));
			}
			if (!obj.isNull("share_link")) {
				setShare_link(obj.getString("share_link"));
			}
			// isJsonAry only checks that the text contains both brackets, so bracketed text that
			// is not an array makes getJSONArray throw and stops parsing. headerList, with its
			// leading flag entry, is stored only on this branch and is dropped otherwise.
			if (!obj.isNull(VOTER_HEADER_LIST) && isJsonAry(obj.getString(VOTER_HEADER_LIST))) {
				JSONArray list = obj.getJSONArray(VOTER_HEADER_LIST);
				int len = list.length();
				String s = "";
				for (int i = 0; i < len; i++) {
					// Each element is taken as a string and passed as the third Vote argument,
					// with the flag false.
					s = list.getString(i);
					Vote vote = new Vote(null, null, s, false);
					headerList.add(vote);
				}
				setVoter_header_list(headerList);
			}
			if (!obj.isNull(CONTENT)) {
				setContent(obj.getString(CONTENT));
			}
			if (!obj.isNull(COMMENT)) {
				// comment must be an object here; getJSONObject throws for any other non-null
				// value, which ends parsing.
				JSONObject commentobj = obj.getJSONObject(COMMENT);
				if (!commentobj.isNull(COUNT)) {
					comment_count = commentobj.getString(COUNT);
				}
				if (!commentobj.isNull(COMMENT_FIRST_PAGE) && isJsonAry(commentobj.getString(COMMENT_FIRST_PAGE))) {
					JSONArray list = commentobj.getJSONArray(COMMENT_FIRST_PAGE);
					int len = list.length();
					String s = "";
					List<Comment> list2 = new ArrayList<Comment>();
					for (int i = 0; i < len; i++) {
						// Each element's text, with a nested object turned back into JSON text,
						// goes to the Comment(String) constructor.
						s = list.getString(i);
						Comment comment = new Comment(s);
						list2.add(comment);
					}
					setComment(list2);
				}
			}
			// Fallback when comment.count was absent or "0": comment {count:"3"} gives "3"; no
			// comment key with count "5" gives "5"; comment {count:"0"} with top-level count "2"
			// gives "2".
			if (comment_count.equals("0")) {
				if (!obj.isNull(COUNT)) {
					comment_count = obj.getString(COUNT);
				}
			}
			if (!obj.isNull("is_collection")) {
				// As with is_voted, any value except "0" means true.
				setIs_collection(!obj.getString("is_collection").equalsIgnoreCase("0"));
			}
			if (!obj.isNull("sc_count")) {
				setSc_count(obj.getString("sc_count"));
			}
			if (!obj.isNull(FORMLABEL)) {
				setFormLabel(obj.getString(FORMLABEL));
			}
			if (obj.has(SHARECONTENT)) {
				setShareContent(obj.getString(SHARECONTENT));
			}
			if (obj.has(SHARECONTENT1)) {
				setShareContent1(obj.getString(SHARECONTENT1));
			}
			if (obj.has(MEMO)) {
				setMemo(obj.getString(MEMO));
			}
			if (obj.has(QUESTION_URL)) {
				setQuestionUrl(obj.getString(QUESTION_URL));
			}
			if (obj.has(CLASSROOM_MESSAGE)) {
				setClassroomMessage(obj.getString(CLASSROOM_MESSAGE));
			}
			if (obj.has(VIDEO_ICON)) {
				setVideoIcon(obj.getString(VIDEO_ICON));
			}
		} catch (JSONException e) {
			WinLog.e(e);
		}
	}

	@Override
	public boolean equals(Object o) {
		// Compares only id: two articles whose ids are both null are equal, and one with a null id
		// never equals one with a non-null id.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		Article article = (Article) o;

		return !(id != null ? !id.equals(article.id) : article.id != null);

	}

	@Override
	public int hashCode() {
		// Matches equals by hashing id alone, with 0 for a null id.
		return id != null ? id.hashCode() : 0;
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

	public String getCollectCount() {
		return collect_count;
	}

	public void setCollectCount(String collect_count) {
		this.collect_count = collect_count;
	}

	public String getCommCount() {
		return comm_count;
	}

	public void setCommCount(String comm_count) {
		this.comm_count = comm_count;
	}

	public String getIsCollected() {
		return is_collected;
	}

	public void setIsCollected(String is_collected) {
		this.is_collected = is_collected;
	}

	public String getIsVoted() {
		return is_voted;
	}

	public void setIsVoted(String is_voted) {
		this.is_voted = is_voted;
	}

	public List<Vote> getVoter_header_list() {
		return voter_header_list;
	}

	public void setVoter_header_list(List<Vote> voter_header_list) {
		this.voter_header_list = voter_header_list;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public List<Comment> getComment() {
		return comment;
	}

	public void setComment(List<Comment> comment) {
		this.comment = comment;
	}

	public String getComment_count() {
		return comment_count;
	}

	public String getHeader() {
		return header;
	}

	public void setHeader(String header) {
		this.header = header;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getCreateBy() {
		return mCreateBy;
	}

	public void setCreateBy(String mCreateBy) {
		this.mCreateBy = mCreateBy;
	}

	public String getMainCategory() {
		return mMainCategory;
	}

	public void setMainCategory(String MainCategory) {
		this.mMainCategory = MainCategory;
	}

	public String getArticleType() {
		return mArticleType;
	}

	public void setArticleType(String mArticleType) {
		this.mArticleType = mArticleType;
	}

	public String getShareContent() {
		return mShareContent;
	}

	public void setShareContent(String ShareContent) {
		this.mShareContent = ShareContent;
	}

	public String getShareContent1() {
		return mShareContent1;
	}

	public void setShareContent1(String shareContent) {
		this.mShareContent1 = shareContent;
	}

	@Override
	public String getFormLabel() {
		return formLabel;
	}

	@Override
	public void setFormLabel(String formLabel) {
		this.formLabel = formLabel;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getQuestionUrl() {
		return question_url;
	}

	public void setQuestionUrl(String url) {
		this.question_url = url;
	}

	public String getClassroomMessage() {
		return classroom_message;
	}

	public void setClassroomMessage(String classroom_message) {
		this.classroom_message = classroom_message;
	}

	public String getVideoIcon() {
		return video_icon;
	}

	public void setVideoIcon(String video_icon) {
		this.video_icon = video_icon;
	}

	/**
	 * A text test, not a parse: "[1,2]" and "a[b]c" both pass and "abc" fails; both callers pass
	 * getString results, which are never null.
	 */
	private boolean isJsonAry(String line) {
		return line.indexOf("[") != -1 && line.indexOf("]") != -1;
	}

}
