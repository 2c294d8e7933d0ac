/*
 * Holds one contact record as public string fields plus an int sync flag, with a getter and a
 * setter for each field. The constructors copy their arguments in the order of the parameter list.
 * The longer constructor delegates to the shorter one and then adds the recent contract id.
 * Nothing is parsed or validated, so every value is stored exactly as passed, null included.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

public class MFriend implements Serializable {
    /**
     * The serialVersionUID is fixed, so Java serialization accepts earlier streams of this class
     * only while this id stays the same.
     */
    private static final long serialVersionUID = 7782661326608168382L;

    /**
     * Values for needSysn; a new instance starts at FALSE, and isNeedSysn reports true only for
     * exactly 1.
     */
    public static final int FALSE = 0;
    public static final int TRUE = 1;
    // 3.是否需要同步
    public int needSysn = FALSE;
    // 1.好友ID
    public String friend_id;
    // 2.好友名称
    public String friend_name_cn;
    // 4.好友名称——英文
    public String friend_name_en;
    // 5.好友名称——拼音
    public String friend_name_py;
    // 6.好友名称——拼音首字母
    public String friend_name_py_s;
    // 7.说明
    public String friend_info_content;
    // 8.分组
    public String friend_group;
    // 9.好友来源
    public String friend_from;
    // 10.最后更新时间
    public String last_update_time;
    // 11.添加日期
    public String Add_date;

    // 12.关注度
    public String focus_count;

    // 13.最近此人最近的合同id
    public String friend_recent_contract;

    public MFriend() {
        super();
    }

    /**
     * The argument order differs from the numbered field comments, because needSysn comes last
     * here although its field is numbered 3. friend_recent_contract stays null with this
     * constructor.
     */
    public MFriend(String friend_id, String friend_name_cn,
                   String friend_name_en, String friend_name_py,
                   String friend_name_py_s, String friend_info_content,
                   String friend_group, String friend_from,
                   String last_update_time, String add_date, String focus_count,
                   int needSysn) {
        super();
        this.friend_id = friend_id;
        this.friend_name_cn = friend_name_cn;
        this.friend_name_en = friend_name_en;
        this.friend_name_py = friend_name_py;
        this.friend_name_py_s = friend_name_py_s;
        this.friend_info_content = friend_info_content;
        this.friend_group = friend_group;
        this.friend_from = friend_from;
        this.last_update_time = last_update_time;
        this.Add_date = add_date;
        this.focus_count = focus_count;
        this.needSysn = needSysn;
    }

    /**
     * Calls the twelve-argument constructor first and then sets friend_recent_contract, so both
     * constructors agree on every other field.
     */
    public MFriend(String friend_id, String friend_name_cn,
                   String friend_name_en, String friend_name_py,
                   String friend_name_py_s, String friend_info_content,
                   String friend_group, String friend_from,
                   String last_update_time, String add_date, String focus_count,
                   String friend_recent_contract, int needSysn) {
        this(friend_id, friend_name_cn, friend_name_en, friend_name_py,
                friend_name_py_s, friend_info_content, friend_group,
                friend_from, last_update_time, add_date, focus_count, needSysn);
        this.friend_recent_contract = friend_recent_contract;
    }

    public String getFriend_id() {
        return friend_id;
    }

    public void setFriend_id(String friend_id) {
        this.friend_id = friend_id;
    }

    public String getFriend_name_cn() {
        return friend_name_cn;
    }

    public void setFriend_name_cn(String friend_name_cn) {
        this.friend_name_cn = friend_name_cn;
    }

    public String getFriend_name_en() {
        return friend_name_en;
    }

    public void setFriend_name_en(String friend_name_en) {
        this.friend_name_en = friend_name_en;
    }

    public String getFriend_name_py() {
        return friend_name_py;
    }

    public void setFriend_name_py(String friend_name_py) {
        this.friend_name_py = friend_name_py;
    }

    public String getFriend_name_py_s() {
        return friend_name_py_s;
    }

    public void setFriend_name_py_s(String friend_name_py_s) {
        this.friend_name_py_s = friend_name_py_s;
    }

    public String getFriend_info_content() {
        return friend_info_content;
    }

    public void setFriend_info_content(String friend_info_content) {
        this.friend_info_content = friend_info_content;
    }

    public String getFriend_group() {
        return friend_group;
    }

    public void setFriend_group(String friend_group) {
        this.friend_group = friend_group;
    }

    public String getFriend_from() {
        return friend_from;
    }

    public void setFriend_from(String friend_from) {
        this.friend_from = friend_from;
    }

    public String getLast_update_time() {
        return last_update_time;
    }

    public void setLast_update_time(String last_update_time) {
        this.last_update_time = last_update_time;
    }

    /**
     * This getter and its setter read and write the Add_date field, which the constructors fill
     * from their add_date parameter.
     */
    public String getAdd_date() {
        return Add_date;
    }

    public void setAdd_date(String add_date) {
        this.Add_date = add_date;
    }

    public String getFocus_count() {
        return focus_count;
    }

    public void setFocus_count(String focus_count) {
        this.focus_count = focus_count;
    }

    /**
     * Compares against TRUE, so values such as 2 or -1, written through setNeedSysn or the public
     * field, read as false.
     */
    public boolean isNeedSysn() {
        return needSysn == TRUE;
    }

    /**
     * Accepts any int without checking it against TRUE or FALSE.
     */
    public void setNeedSysn(int needSysn) {
        this.needSysn = needSysn;
    }

    /**
     * Null unless the thirteen-argument constructor or the setter below has supplied it.
     */
    public String getFriend_recent_contract() {
        return friend_recent_contract;
    }

    public void setFriend_recent_contract(String friend_recent_contract) {
        this.friend_recent_contract = friend_recent_contract;
    }

}
