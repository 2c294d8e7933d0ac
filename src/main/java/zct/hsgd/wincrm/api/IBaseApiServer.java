/*
 * Declares a Retrofit service in which every call takes its full target URL at call time through
 * @Url and returns the raw ResponseBody, so the caller does the parsing. Headers are passed per
 * call as a map, uploads go as multipart parts, and JSON goes as a prebuilt RequestBody.
 */
package zct.hsgd.wincrm.api;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface IBaseApiServer
{
    @GET
   Call<ResponseBody> get(@Url String url, @HeaderMap Map<String, String> headerMap);

    @GET
    @Streaming
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    @Multipart
    @POST
    Call<ResponseBody> upLoadImg(@Url String url,@HeaderMap Map<String, String> headerMap,@Part MultipartBody.Part partMap);

    @Multipart
    @POST
    Call<ResponseBody> upLoadImgs(@Url String url,@HeaderMap Map<String, String> headerMap,@Part List<MultipartBody.Part> partMap);

    @POST
    Call<ResponseBody> postWithJsonStringBody(@Url String url, @HeaderMap Map<String, String> headerMap, @Body RequestBody jsonStringBody);
}
