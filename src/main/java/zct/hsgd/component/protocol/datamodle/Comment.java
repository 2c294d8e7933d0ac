/*
 * Holds one comment, either parsed from a JSON object or built locally from four values. Equality
 * and hash use only the commenter name and the content, so a locally posted comment and its copy
 * from the server count as one in sets and list lookups. Id, header and time play no part in that.
 */
package zct.hsgd.component.protocol.datamodle;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * 一条评论: 评论人昵称, 头像, 时间和内容.
 * 两条评论的评论人和内容都相同时视为同一条, 列表据此去重(本地刚发表的与服务端返回的是同一条).
 */
public class Comment implements Serializable {

    private static final long serialVersionUID = 2830173569262357321L;

    private static final String ID = "id";
    private static final String USERNAME = "username";
    private static final String NAME = "name";
    private static final String HEADER = "header";
    private static final String TIME = "time";
    private static final String CONTENT = "content";

    private String id;
    private String name;
    private String header;
    private String time;
    private String content;

    /**
     * Parses one comment object; a malformed string is logged and leaves the fields null.
     */
    public Comment(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            // isNull is true both for a missing key and for a JSON null, so either case leaves the
            // field null.
            if (!obj.isNull(ID)) {
                id = obj.getString(ID);
            }
            // The name comes from "username" when it is present and not null, otherwise from
            // "name"; if both are absent it stays null.
            if (!obj.isNull(USERNAME)) {
                name = obj.getString(USERNAME);
            } else if (!obj.isNull(NAME)) {
                name = obj.getString(NAME);
            }
            if (!obj.isNull(HEADER)) {
                header = obj.getString(HEADER);
            }
            if (!obj.isNull(TIME)) {
                time = obj.getString(TIME);
            }
            if (!obj.isNull(CONTENT)) {
                content = obj.getString(CONTENT);
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
    }

    /**
     * The local constructor leaves id null, which equality does not need.
     */
    public Comment(String name, String header, String time, String content) {
        this.name = name;
        this.header = header;
        this.time = time;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public String getHeader() {
        return header;
    }

    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Comment)) {
            return false;
        }
        Comment other = (Comment) o;
        // TextUtils.equals treats two nulls as equal, so two comments with null name and null
        // content match.
        return TextUtils.equals(name, other.name) && TextUtils.equals(content, other.content);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals and counts null as 0. For example, name null and
        // content "a" gives 31 * 0 + "a".hashCode().
        int result = name == null ? 0 : name.hashCode();
        return 31 * result + (content == null ? 0 : content.hashCode());
    }
}
