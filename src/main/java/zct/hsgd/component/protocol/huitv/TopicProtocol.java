/*
 * Searches topics by name with a POST whose JSON body is built from the two constructor strings.
 * It expects ResponseData wrapping a List of TopicPojo. getPostBody is the only method that reads
 * those inputs.
 */
package zct.hsgd.component.protocol.huitv;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.huitv.model.TopicPojo;
import zct.hsgd.component.protocol.newprotocol.WinServiceAddressProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;

/**
 * 描述：话题搜索接口
 */
public class TopicProtocol extends WinServiceAddressProtocolBase<List<TopicPojo>> {

    private String mTopicName;
    private String mOnlyHot;

    public TopicProtocol(String topicName, String onlyHot) {
        this.mTopicName = topicName;
        this.mOnlyHot = onlyHot;
    }

    @Override
    protected Type getPojoType() {
        return new TypeToken<ResponseData<List<TopicPojo>>>(){}.getType();
    }

    @Override
    protected String getUrl() {
        return "api-htv/api/topic/6038/v1/getTopicByName";
    }

    @Override
    protected JsonObject getPostBody() {
        JsonObject postBody = new JsonObject();

        // Only non-empty values are added, because TextUtils.isEmpty is true for null and for an
        // empty string. With no name and no flag, the body is just an empty object.
        if(!TextUtils.isEmpty(mTopicName)) {
            postBody.addProperty("topicName",mTopicName);
        }

        if(!TextUtils.isEmpty(mOnlyHot)) {
            // onlyHot is added as a JSON string property, carrying the caller's text unchanged and
            // never converted to a boolean or number.
            postBody.addProperty("onlyHot",mOnlyHot);
        }

        return postBody;
    }

    @Override
    protected byte getProtocolType() {
        // TYPE_POST together with a JSON body, unlike the TYPE_GET parameter calls.
        return TYPE_POST;
    }
}
