/*
 * Serializable contract entry with id, raw JSON content, progress percent, prize flag, add time
 * and type. All values come in through setters, and none is checked or derived.
 */
package zct.hsgd.component.protocol.datamodle;

import java.io.Serializable;

/**
 * 合同: 由ResultContract312逐项解析; content为该项原始的JSON文本.
 */
public class MContract implements Serializable {

    private static final long serialVersionUID = 4168092711359620453L;

    private String id;
    private String content;
    /**
     * Stays 0 until set; the float is stored with no range check.
     */
    private float percent;
    /**
     * An int flag that stays 0 until set; only the setter's value decides it.
     */
    private int isGainPrize;
    private String addTime;
    private int type;

    /**
     * Explicit no-arg constructor; all fields start at null or zero.
     */
    public MContract() {
        super();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public int getIsGainPrize() {
        return isGainPrize;
    }

    public void setIsGainPrize(int isGainPrize) {
        this.isGainPrize = isGainPrize;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
