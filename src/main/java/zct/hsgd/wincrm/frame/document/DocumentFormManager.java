/*
 * Fetches activity form templates and uploads filled-in form results through a ParserManager,
 * caching both in SharedPreferences so later calls can read them without the network. Each public
 * request stores its parameters and caller listener in a SparseArray keyed by the request type
 * (394 for a template fetch, 430 for an upload). The single parser listener sends each reply
 * through onResult and onResposne to the handler for that type, which looks the entry up again by
 * the same key. Callers share one instance obtained from getInstance. An entry stays in the array
 * after its reply until a clean method removes it or the next request of that type replaces it.
 */
package zct.hsgd.wincrm.frame.document;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.parser.IParserListener;
import zct.hsgd.winbase.parser.NaviHelper;
import zct.hsgd.winbase.parser.ParserManager;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.utils.UtilsCollections;
import zct.hsgd.winbase.winlog.WinLog;

public class DocumentFormManager
{
    /**
     * JSON keys shared by request bodies and cached content; SACVT_CODE is both a request
     * parameter and the key under which a template or result is stored.
     */
    public static final String SACVT_CODE = "acvtcode";  //活动码
    public static final String SACVT_MODE = "acvtmode";
    public static final String SACVT_NAME = "acvtname"; // 活动名称
    public static final String SACVT_NUM = "num";
    public static final String SACVT_DATA = "data";
    public static final String SACVT_PARAM = "params";   //  活动参数

    public static final String VIDEOID = "videoid";
    public static final String USERID = "userId";
    public static final String TREECODE = "treecode";
    public static final String OBJID = "objId";
    /**
     * Set from the application context rather than the caller's context, and used only for
     * SharedPreferences access.
     */
    private Context mContext;
    private static DocumentFormManager sDocumentManager;
    private ParserManager mParserManager;
    private IParserListener mListener;
    /**
     * Holds at most one pending request per type key, so a second request of the same type
     * replaces the first listener.
     */
    private SparseArray<DocumentFormReqInfo> mDocumentFormListener;
    private NaviHelper mNaviHelper;

    /**
     * Pairs the parameters a request was sent with and the listener to notify; onPostDocumentForm
     * reads the id and result back from mInfos to cache them after a successful upload.
     */
    public static class DocumentFormReqInfo
    {
        public Map<String, Object> mInfos;
        public IDocumentFormListener mListener;

        public DocumentFormReqInfo(Map<String, Object> infos, IDocumentFormListener listener)
        {
            mInfos = infos;
            mListener = listener;
        }
    }

    /**
     * Lazily creates the one shared instance; once it exists, the context and extra passed by
     * later calls are ignored, and the constructor does not read extra.
     */
    public static synchronized DocumentFormManager getInstance(Context context, String extra)
    {
        if (null == sDocumentManager)
        {
            sDocumentManager = new DocumentFormManager(context, extra);
        }
        return sDocumentManager;
    }

    private DocumentFormManager(Context context, String extra)
    {
        mContext = WinBase.getApplicationContext();
        mParserManager = new ParserManager();
        // Registering this inner listener routes every parser reply for this manager into
        // onResult.
        mListener = new PersonalInfoParserListener();
        mParserManager.addListener(mListener);
        mDocumentFormListener = new SparseArray<DocumentFormReqInfo>();
        mNaviHelper = NaviHelper.getInstance(context);
    }

    public interface IDocumentFormListener
    {
        /**
         * state is one of the ERROR_ codes or the server's own error number; description is a
         * message or the raw response text, depending on the path taken.
         */
        public void onProgress(int state, String description);
    }

    private class PersonalInfoParserListener implements IParserListener
    {

        @Override
        public void onResult(int nPostType, Response response, String url)
        {
            DocumentFormManager.this.onResult(nPostType, response, url);
        }
    }

    ;

    /**
     * When the third argument from the parser is non-null, the registered caller gets
     * ERROR_UNKNOWN with that string and the body is not parsed. When no entry exists for
     * nPostType, every registered listener receives response.mError instead. Any exception is
     * logged and swallowed, so the caller may get no callback at all.
     */
    private void onResult(int nPostType, Response response, String errInfor)
    {
        try
        {
            DocumentFormReqInfo documentReqInfo = mDocumentFormListener.get(nPostType);
            if (documentReqInfo != null)
            {
                if (null != errInfor)
                {
                    documentReqInfo.mListener.onProgress(ERROR_UNKNOWN, errInfor);
                }
                else
                {
                    onResposne(nPostType, response);
                }
            }
            else
            {
                if ((!UtilsCollections.isEmpty(mDocumentFormListener)))
                {
                    final int length = mDocumentFormListener.size();
                    for (int index = 0; index < length; index++)
                    {
                        DocumentFormReqInfo docuemtinfo = mDocumentFormListener.valueAt(index);
                        if (docuemtinfo != null)
                        {
                            docuemtinfo.mListener.onProgress(response.mError, errInfor);
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            WinLog.e(e);
        }
    }

    private void onResposne(int nPostType, Response response)
    {
        // Only the two known types reach a handler; an entry registered under any other key gets
        // no callback from here.
        switch (nPostType)
        {
            case GET_TYPE_GET_DOCUMENT_FORM_TEMPLATE:
                onGetDocumentFormTemplate(response);
                break;

            case POST_TYPE_UPLOAD_DOCUMENT_FORM:
                onPostDocumentForm(response);
                break;

            default:
                break;
        }
    }
    private static final int GET_TYPE_GET_DOCUMENT_FORM_TEMPLATE = 394;
    private static final String STORE_DIRECT_DOCUMENT_FORM_TEMPLATE = "document_form_template";

    /**
     * Reads the cached template JSON for the given activity code and returns null when nothing is
     * stored under it.
     */
    public G394DocumentForm getTemplate(String templateId)
    {
        String jsonTemp = getDocumentFormTemplateDirect(templateId);
        if (jsonTemp != null && !"".equals(jsonTemp))
        {
            return G394DocumentForm.getInstance(jsonTemp);
        }
        return null;
    }

    /**
     * Sends acvtcode and userId as a JSON body to the query URL; the reply later reaches
     * onGetDocumentFormTemplate through the listener stored under 394.
     */
    public void getTemplate(String acvtcode,String userId,IDocumentFormListener listener)
    {
        Map<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put(SACVT_CODE, acvtcode);
        reqMap.put(USERID, userId);
        if (mDocumentFormListener.get(GET_TYPE_GET_DOCUMENT_FORM_TEMPLATE, null) != null) {
            mDocumentFormListener.remove(GET_TYPE_GET_DOCUMENT_FORM_TEMPLATE);
        }

        JSONObject jayParams = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry:reqMap.entrySet()) {
                jayParams.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            WinLog.e(e);
        }
        // The entry is registered before getInfo, so it already exists when the reply arrives.
        DocumentFormReqInfo documentReqInfo = new DocumentFormReqInfo(reqMap, listener);
        mDocumentFormListener.put(GET_TYPE_GET_DOCUMENT_FORM_TEMPLATE, documentReqInfo);
        mParserManager.getInfo(GET_TYPE_GET_DOCUMENT_FORM_TEMPLATE, getGetURL(), jayParams.toString(), false);
    }

    /**
     * A non-zero mError yields ERROR_UNKNOWN. On success the body is cached, keyed by its
     * acvtcode, only when it carries a params field, yet ERROR_OK is reported either way. A body
     * that is not valid JSON gives ERROR_WRONG_CONTENT.
     */
    private void onGetDocumentFormTemplate(Response response)
    {
        DocumentFormReqInfo documentReqInfo = mDocumentFormListener.get(GET_TYPE_GET_DOCUMENT_FORM_TEMPLATE);
        if (response.mError != 0)
        {
            documentReqInfo.mListener.onProgress(ERROR_UNKNOWN,
                    getDesc(ERROR_UNKNOWN));
        }
        else
        {
            try
            {
                JSONObject jsonObj = new JSONObject(response.mContent);
                String actionCode = "";
                if (jsonObj.has(SACVT_CODE))
                {
                    actionCode = jsonObj.getString(SACVT_CODE);
                }
                if (jsonObj.has(SACVT_PARAM))
                {
                    storeDocumentFormTemplateDirect(actionCode,response.mContent);
                }
                documentReqInfo.mListener.onProgress(ERROR_OK, getDesc(ERROR_OK));
            }
            catch (Exception e)
            {
                WinLog.e(e);
                documentReqInfo.mListener
                               .onProgress(ERROR_WRONG_CONTENT, getDesc(ERROR_WRONG_CONTENT));
            }
        }
    }

    private static final int POST_TYPE_UPLOAD_DOCUMENT_FORM = 430;
    private static final String STORE_DIRECT_DOCUMENT_FORM_RESULT = "document_form_result";

    /**
     * Returns the form result cached after a successful upload for this id, or null when none is
     * stored.
     */
    public P430DocumentResult getResult(String actioncode)
    {
        String getResult = getDocumentFormResult(actioncode);
        if (!TextUtils.isEmpty(getResult))
        {
            return P430DocumentResult.getInstance(getResult);
        }
        return null;
    }
    /**
     * Posts the form JSON and the optional byte content to the upload URL. The acvtcode field of
     * formResult becomes the cache id; if that field is missing, the exception is logged, no id is
     * recorded, and a successful upload is not cached.
     */
    public void uploadDocumentResult(JSONObject formResult, byte[] content, IDocumentFormListener listener)
    {
        if (mDocumentFormListener.get(POST_TYPE_UPLOAD_DOCUMENT_FORM, null) != null)
        {
            mDocumentFormListener.remove(POST_TYPE_UPLOAD_DOCUMENT_FORM);
        }
        Map<String, Object> infoMap = new HashMap<String, Object>();
        infoMap.put("result", formResult.toString());
        try {
            infoMap.put("id", formResult.getString(SACVT_CODE));
        } catch (JSONException e) {
            WinLog.e(e);
        }
        DocumentFormReqInfo documentReqInfo = new DocumentFormReqInfo(
                infoMap, listener);
        mDocumentFormListener.put(POST_TYPE_UPLOAD_DOCUMENT_FORM, documentReqInfo);

        mParserManager.postInfo(POST_TYPE_UPLOAD_DOCUMENT_FORM, getPostURL(), formResult.toString(), content, false);
    }

    /**
     * After this, a reply of type 430 finds no entry and falls into the branch of onResult that
     * notifies every remaining listener.
     */
    public void cleanuploadDocumentResultListener()
    {
        mDocumentFormListener.remove(POST_TYPE_UPLOAD_DOCUMENT_FORM);
    }




    public void cleanGetDocumentResultListener() {
        mDocumentFormListener.remove(GET_TYPE_GET_DOCUMENT_FORM_TEMPLATE);
    }
    /**
     * Status codes passed to IDocumentFormListener.onProgress; for a failed upload this class
     * passes the server's own mError through instead.
     */
    public static final int ERROR_UNKNOWN = 1,
            ERROR_OK = 0,
            ERROR_WRONG_CONTENT = 2,
    ERROR_AWARDED = 3,
    ERROR_REWARD_SUCSS = 43010,
    ERROR_REWARD_FAILED = 43011,
            ERROR_NO_REWARD = 43012;
    /**
     * On failure, a JSON body with a msg field is passed whole as the description, while any other
     * body or an empty one gives the ERROR_AWARDED text. Unparsable JSON leaves the description
     * null. On success the listener is told first, and then the submitted result string is cached
     * under its id.
     */
    private void onPostDocumentForm(Response response)
    {
        DocumentFormReqInfo documentReqInfo = mDocumentFormListener.get(POST_TYPE_UPLOAD_DOCUMENT_FORM);
        if (response.mError != 0)
        {
            String description = null;
            String content = response.mContent;
            if (!TextUtils.isEmpty(content))
            {
                try
                {
                    JSONObject jValue = new JSONObject(content);
                    if(jValue.has("msg")) {
                        description = response.mContent;
                    } else {
                        description = getDesc(ERROR_AWARDED);
                    }
                }
                catch (JSONException e)
                {
                    WinLog.e(e);
                }
            }
            else
            {
                description = getDesc(ERROR_AWARDED);
            }
            documentReqInfo.mListener
                    .onProgress(response.mError, description);
        }
        else
        {
            documentReqInfo.mListener
                    .onProgress(ERROR_OK, response.mContent);//保存结果

            if (documentReqInfo.mInfos != null)
            {
               String id = (String) documentReqInfo.mInfos.get("id");
               String result = (String) documentReqInfo.mInfos.get("result");
                if(!TextUtils.isEmpty(id))
                storeDocumentFormResult(id, result);
            }
        }
    }

    private String getGetURL()
    {
        return mNaviHelper.getQueryUrl();
    }

    private String getPostURL()
    {
        return mNaviHelper.getUploadUrl();
    }

    /**
     * Maps every code to an empty string, so listeners must rely on the numeric state.
     */
    private String getDesc(int error)
    {
        return "";
    }

    /**
     * commit() writes synchronously on the calling thread; a later store under the same activity
     * code overwrites the earlier template.
     */
    private void storeDocumentFormTemplateDirect(String actionCode,String content)
    {
        mContext.getSharedPreferences(STORE_DIRECT_DOCUMENT_FORM_TEMPLATE, Context.MODE_PRIVATE)
                .edit().putString(actionCode, content).commit();
    }

    /**
     * Falls back to an empty string when the key is absent, which getTemplate treats as no cached
     * template.
     */
    private String getDocumentFormTemplateDirect(String actionCode)
    {
        return mContext.getSharedPreferences(STORE_DIRECT_DOCUMENT_FORM_TEMPLATE, Context.MODE_PRIVATE)
                .getString(actionCode,"");
    }
    private void storeDocumentFormResult(String id,String formResult)
    {
        mContext.getSharedPreferences(STORE_DIRECT_DOCUMENT_FORM_RESULT, Context.MODE_PRIVATE)
                .edit().putString(id, formResult).commit();
    }

    private String getDocumentFormResult(String id)
    {
        return mContext.getSharedPreferences(STORE_DIRECT_DOCUMENT_FORM_RESULT, Context.MODE_PRIVATE)
                .getString(id,"");
    }
}
