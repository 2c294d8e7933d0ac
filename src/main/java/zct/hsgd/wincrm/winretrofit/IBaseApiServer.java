/*
 * Retrofit contract that takes full or relative URLs at call time: GET returns a raw body, and
 * POST sends one multipart part with caller-supplied headers.
 */
package zct.hsgd.wincrm.winretrofit;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface IBaseApiServer {
    @GET
    public Call<ResponseBody> get(@Url String url);

    @Multipart
    @POST()
    public Call<ResponseBody> post(@Url String url, @HeaderMap Map<String, String> map, @Part MultipartBody.Part ctx);
}
