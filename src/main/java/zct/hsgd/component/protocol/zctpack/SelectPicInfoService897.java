/*
 * Describes a POST request that queries stored pictures for a user and business type, returning a
 * list of SelectPicInfoService897VO, each with review and lock state, coordinates and its PicModel
 * pictures. Building the body records the request's latitude and longitude in location history
 * under the 897 tag, then serializes the parameters.
 */
package zct.hsgd.component.protocol.zctpack;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.zctpack.model.PicModel;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.utils.UtilsGson;
import zct.hsgd.winbase.utils.UtilsLocHistory;

/**
 * 图片查询接口 返回纬度，经度
 */
public class SelectPicInfoService897 extends WinServiceAddress6Base<List<SelectPicInfoService897.SelectPicInfoService897VO>> {
    public static class RequestPara {
        public String opcode;           // (Y)操作人
		public String userid;           // (Y)自定义参数，原样返回
		public String belongsid ;       // (Y)用户ID
		public String bstype;		    // (Y)业务类型
		public String description;      // (N)描述
		public String uploadFileName;
        public String latitude;// 纬度
        public String longitude;// 经度
    }

    /**
     * A response element; the status fields are strings holding codes such as "1", so comparing
     * them needs string equality, while lockTimes is parsed as an int.
     */
    public static class SelectPicInfoService897VO {
        public String userid; // 自定义参数，原样返回
        public String belongs; // 业务类型 名称
        public String belongsid; // 用户ID
        public String description; // 描述
        public String islocked; // 是否锁定	0：未锁定，1：已锁定
        public String licenseReviewStatus; // 审核状态	0：待审核，1：审核通过，2：审核不通过
        public String licenseReviewStatusDesc; // 审核状态说明
        public int lockTimes; // 锁定次数
        public String latitude;// 纬度
        public String longitude;// 经度
        public List<PicModel> pics;
    }

    private RequestPara mPara;

    public SelectPicInfoService897(RequestPara para) {
        mPara = para;
    }

    @Override
    protected JsonObject getPostBody() {
        if (mPara != null) {
            // Recorded only when para is present; a null para posts an empty object and leaves
            // history untouched.
            UtilsLocHistory.save("897",mPara.latitude, mPara.longitude);
            return UtilsGson.toJsonObject(mPara);
        }
        return new JsonObject();
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<SelectPicInfoService897VO>>>() {}.getType();
    }

    @Override
    protected byte getProtocolType() {
        return TYPE_POST;
    }

    @Override
    protected String getUrl() {
        return "api-customer/api/userLogin/1300897/v1/selectPicInfoService897";
    }
}
