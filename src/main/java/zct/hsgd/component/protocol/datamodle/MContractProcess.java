/*
 * Holds one contract plan entry as strings and converts the target, result, percent and date to
 * numbers when they are read. Setters take strings while getters return int, float or long, so the
 * stored text is parsed on every read. needSysn is an int flag compared against the TRUE and FALSE
 * constants.
 */
package zct.hsgd.component.protocol.datamodle;

import android.text.TextUtils;

import java.io.Serializable;

/**
 *
 * @Description 合同计划
 *
 */
public class MContractProcess implements Serializable {
    private static final long serialVersionUID = -1522511918167055836L;

    /**
     * Values for needSysn; isNeedSysn treats only 1 as true, so any other integer counts as not
     * needing sync.
     */
    public static final int FALSE = 0;
    public static final int TRUE = 1;

    // 1.跟进计划id
    public String ctpsId;

    // 2.合同id
    public String ctId;

    // 3.内容
    public String psContent;

    // 4.目标数
    public String psTarget;

    // 5.完成数
    public String psResult;

    // 6.完成百分比
    public String psPercent;

    // 7.预计时间
    public String psDate = "0";

    // 8.是否需要同步
    public int needSysn = FALSE;

    public MContractProcess() {
        super();
    }

    /**
     * Leaves ctpsId null; use the longer constructor when the id is already known.
     */
    public MContractProcess(String ctId, String psContent,
                            String psTarget, String psResult, String psPercent,
                            String psDate, int needSysn) {
        super();
        this.ctId = ctId;
        this.psContent = psContent;
        this.psTarget = psTarget;
        this.psResult = psResult;
        this.psPercent = psPercent;
        this.psDate = psDate;
        this.needSysn = needSysn;
    }

    public MContractProcess(String ctpsId, String ctId, String psContent,
                            String psTarget, String psResult, String psPercent,
                            String psDate, int needSysn) {
        this(ctId, psContent, psTarget, psResult, psPercent, psDate,
                needSysn);
        this.ctpsId = ctpsId;
    }

    public String getCtpsId() {
        return ctpsId;
    }

    public void setCtpsId(String ctpsId) {
        this.ctpsId = ctpsId;
    }

    public String getCtId() {
        return ctId;
    }

    public void setCtId(String ctId) {
        this.ctId = ctId;
    }

    public String getPsContent() {
        return psContent;
    }

    public void setPsContent(String psContent) {
        this.psContent = psContent;
    }

    /**
     * Null or empty text gives 0; any other text that is not an integer, such as "3.5", throws
     * NumberFormatException to the caller.
     */
    public int getPsTarget() {
        int ret = 0;
        if (!TextUtils.isEmpty(psTarget)) {
            ret = Integer.parseInt(psTarget);
        }
        return ret;
    }

    public void setPsTarget(String psTarget) {
        this.psTarget = psTarget;
    }

    public int getPsResult() {
        int ret = 0;
        if (!TextUtils.isEmpty(psResult)) {
            ret = Integer.parseInt(psResult);
        }
        return ret;
    }

    public void setPsResult(String psResult) {
        this.psResult = psResult;
    }

    /**
     * Parsed with Float.parseFloat, so "12.5" gives 12.5f; empty text gives 0 and malformed text
     * throws NumberFormatException.
     */
    public float getPsPercent() {
        float ret = 0;
        if (!TextUtils.isEmpty(psPercent)) {
            ret = Float.parseFloat(psPercent);
        }
        return ret;
    }

    public void setPsPercent(String psPercent) {
        this.psPercent = psPercent;
    }

    /**
     * psDate starts as "0", so an unset date reads as 0; the text must be a plain long integer,
     * otherwise NumberFormatException is thrown.
     */
    public long getPsDate() {
        long ret = 0;
        if (!TextUtils.isEmpty(psDate)) {
            ret = Long.parseLong(psDate);
        }
        return ret;
    }

    public void setPsDate(String psDate) {
        this.psDate = psDate;
    }

    public boolean isNeedSysn() {
        return needSysn == TRUE;
    }

    public void setNeedSysn(int needSysn) {
        this.needSysn = needSysn;
    }

}
