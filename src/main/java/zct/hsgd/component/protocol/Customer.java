/*
 * Holds one customer record as plain mutable fields, with a getter and setter for each field.
 * Nothing is validated, parsed or derived, so every value reads back exactly as it was set.
 */
package zct.hsgd.component.protocol;

/**
 * 客户信息表
 */
public class Customer {
    /**
     * Primitive int, so a Customer built with the no-argument constructor reports id 0, not null,
     * until setId is called.
     */
    private int id;
    private String userid;
    private String name;
    private String number;
    /**
     * isbind, bindtime and lastupdatetime are kept as raw Strings. No format is checked or parsed
     * here, so comparisons and any date handling fall to callers.
     */
    private String isbind;
    private String bindtime;
    private String regcode;
    private String two2src;
    private String lastupdatetime;
    /**
     * Assigns the nine arguments to the fields in declaration order. Two adjacent String arguments
     * swapped at a call site still compile, and their values land in the wrong fields.
     */
    public Customer(int id, String userid, String name, String number,
                    String isbind, String bindtime, String regcode,
                    String two2src, String lastupdatetime) {
        this.id = id;
        this.userid = userid;
        this.name = name;
        this.number = number;
        this.isbind = isbind;
        this.bindtime = bindtime;
        this.regcode = regcode;
        this.two2src = two2src;
        this.lastupdatetime = lastupdatetime;
    }
    /**
     * Leaves id at 0 and every String field null until the setters fill them.
     */
    public Customer() {
    }
    public int getId() {
        return id;
    }
    public void setId(int id) {
        this.id = id;
    }
    public String getUserid() {
        return userid;
    }
    public void setUserid(String userid) {
        this.userid = userid;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getNumber() {
        return number;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public String getIsbind() {
        return isbind;
    }
    public void setIsbind(String isbind) {
        this.isbind = isbind;
    }
    public String getBindtime() {
        return bindtime;
    }
    public void setBindtime(String bindtime) {
        this.bindtime = bindtime;
    }
    public String getRegcode() {
        return regcode;
    }
    public void setRegcode(String regcode) {
        this.regcode = regcode;
    }
    public String getTwo2src() {
        return two2src;
    }
    public void setTwo2src(String two2src) {
        this.two2src = two2src;
    }
    public String getLastupdatetime() {
        return lastupdatetime;
    }
    public void setLastupdatetime(String lastupdatetime) {
        this.lastupdatetime = lastupdatetime;
    }

}
