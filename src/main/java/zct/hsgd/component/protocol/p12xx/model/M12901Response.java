/*
 * Gson maps the reply's "data" array onto mList, each element giving a region code and a name;
 * @Expose marks these fields for Gson to handle.
 */
package zct.hsgd.component.protocol.p12xx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class M12901Response {

    @Expose
    @SerializedName("data")
    public List<AreaBean> mList;

    public class AreaBean {

        @Expose
        @SerializedName("regionCode")
        public String regionCode;
        @Expose
        @SerializedName("name")
        public String name;
    }

}
