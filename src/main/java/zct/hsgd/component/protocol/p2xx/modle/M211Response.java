/*
 * Holds the sales area list in one public field marked with JsonColumn; toString prints the list's
 * own toString output.
 */
package zct.hsgd.component.protocol.p2xx.modle;

import java.util.List;

import zct.hsgd.winbase.json.JsonColumn;

/**
 * 销售区域列表数据
 */

public class M211Response {

    @JsonColumn(opt = true)
    public List<RegionItemInfo> salesAreaList;

    @Override
    public String toString() {
        return "M211Response{" +
                "salesAreaList=" + salesAreaList +
                '}';
    }
}
