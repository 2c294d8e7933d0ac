/*
 * Immutable template entry pairing a display name with its system number, both fixed at
 * construction.
 */
package zct.hsgd.component.protocol.datamodle;

/**
 * 单据模板中的一项: 名称和编号(sysNo).
 */
public class TemModel {

    private String name;
    private String sysNo;

    public TemModel(String name, String sysNo) {
        this.name = name;
        this.sysNo = sysNo;
    }

    public String getName() {
        return name;
    }

    public String getSysNo() {
        return sysNo;
    }
}
