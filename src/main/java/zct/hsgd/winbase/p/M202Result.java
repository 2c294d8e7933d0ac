/*
 * Maps a JSON result of type 202: a list of promotion items, a background image address and a
 * forward URL. All three are optional columns, so any of them may stay null when the JSON lacks
 * it.
 */
package zct.hsgd.winbase.p;

import java.util.ArrayList;

import zct.hsgd.winbase.json.JsonColumn;
import zct.hsgd.winbase.json.JsonModel;

public class M202Result extends JsonModel {
    private static final long serialVersionUID = 1L;
    /**
     * 结果对象的列表
     */
    @JsonColumn(opt = true)
    public ArrayList<M202ResultItem> list;
    /**
     * 背景图片地址
     */
    @JsonColumn(opt = true)
    public String backgroundIMG;
    /**
     * 转发URL
     */
    @JsonColumn(opt = true)
    public String forwardURL;
}
