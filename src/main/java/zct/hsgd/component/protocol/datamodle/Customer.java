/*
 * Serializable member record with birthday, a derived this-year birthday, remark, tags and the
 * latest return visit. It is used to group members and to cache their labels and notes. Every
 * field is a plain get/set with no checks, so nulls pass straight through.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;
import java.util.List;

/**
 * 会员(客户)信息: 用于按生日或回访时间分组, 以及缓存会员标签和备注.
 * 生日为yyyy-MM-dd开头的字符串; thisYearBirthday为今年的生日, 由MemberBiz计算后写入.
 */
public class Customer implements Serializable {

    private static final long serialVersionUID = -3104776406224165731L;

    private String customer_id;
    private String birthday;
    /**
     * Stays null until it is set from outside; nothing here derives it from birthday.
     */
    private String thisYearBirthday;
    private String remark;
    /**
     * The list reference is stored and returned as it is, so changes made through either side show
     * in both.
     */
    private List<String> tags;
    private ReturnVisit return_visit;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customerId) {
        this.customer_id = customerId;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getThisYearBirthday() {
        return thisYearBirthday;
    }

    public void setThisYearBirthday(String thisYearBirthday) {
        this.thisYearBirthday = thisYearBirthday;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public ReturnVisit getReturn_visit() {
        return return_visit;
    }

    public void setReturn_visit(ReturnVisit returnVisit) {
        this.return_visit = returnVisit;
    }

    /**
     * 回访记录: 回访时间(yyyy-MM-dd), 按它给会员分组.
     */
    public static class ReturnVisit implements Serializable {

        private static final long serialVersionUID = 6115436302862911408L;

        /**
         * Kept as the raw string; no date format is checked here.
         */
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
