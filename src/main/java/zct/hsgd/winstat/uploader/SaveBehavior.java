package zct.hsgd.winstat.uploader;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import zct.hsgd.component.protocol.newprotocol.Address4ProtocolBase;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.model.BehModel;
import zct.hsgd.winbase.parser.ParserUtils;
import zct.hsgd.winbase.utils.UtilsConfigProperties;
import zct.hsgd.winbase.utils.UtilsGson;

/**
 * Upload request that posts a batch of behavior records as one JSON body with shared public fields
 * at the root; the response is parsed as ResponseData<String>.
 */
public class SaveBehavior extends Address4ProtocolBase<String>
{
	
	private List<BehModel> mBehModels;
	
	public SaveBehavior(List<BehModel> models)
	{
		mBehModels = models;
	}

	@Override
	protected String getUrl()
	{
		if (UtilsConfigProperties.isReleaseCondition()) {
		}
		return "etl/v1/10001/saveBehavior";
	}

	@Override
	protected JsonObject getPostBody() {
		JsonObject root = ParserUtils.setBehaviorPublicInfo(new JsonObject());
		JsonArray behArray = new JsonArray();
		// Each model is serialized by Gson; a non-null h5Event string is parsed and stored as a
		// nested object instead, so it must hold valid JSON object text or Gson throws here.
		for (BehModel model: mBehModels) {
			JsonObject fromGson = UtilsGson.toJsonObject(model);
			if (model.getH5Event() != null) {
				fromGson.add("h5Event", new Gson().fromJson(model.getH5Event(), JsonObject.class));
			}
			behArray.add(fromGson);
		}
		// An empty model list still posts the public info with an empty pageInfoList.
		root.add("pageInfoList", behArray);
		return root;
	}

	@Override
	protected Type getPojoType()
	{
		return new TypeToken<ResponseData<String>>(){}.getType();
	}

	@Override
	protected byte getProtocolType()
	{
		return TYPE_POST;
	}

}
