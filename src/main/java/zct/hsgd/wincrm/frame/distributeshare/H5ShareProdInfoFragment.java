/*
 * Lets the user enter poster text and a description for a product taken from a map in TempData,
 * then opens a share pop-up once a mini-program QR code has been fetched for that product. On
 * creation it asks the server whether the user already has a distribution id (distid), and that id
 * decides whether the authorize button shows and whether the share button is enabled. When the id
 * is missing, the user authorizes through WeChat, and the result comes back as a local broadcast
 * that mReceiver turns into a server request that supplies the id. The receiver also forwards
 * confirmed subscribe-message results to the server. distid, scene and the cached QR response are
 * shared by these callbacks, so a share click uses whatever the latest check or authorization left
 * there.
 */
package zct.hsgd.wincrm.frame.distributeshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.libadapter.wechatbinding.WeChatBindingHelper;
import zct.hsgd.component.protocol.distribute.DistributeShareProdQrCode;
import zct.hsgd.component.protocol.newprotocol.IProtocolCallback;
import zct.hsgd.component.protocol.newprotocol.SendWeChatSubscribeMessageInfo;
import zct.hsgd.component.protocol.winretailrb.IRBProtocolCallback;
import zct.hsgd.component.protocol.winretailrb.WechatAddDistributeCustomer;
import zct.hsgd.component.protocol.winretailrb.WechatAuthCheckIsExist;
import zct.hsgd.component.usermgr.IWinUserInfo;
import zct.hsgd.component.usermgr.WinUserManagerHelper;
import zct.hsgd.component.widget.WinImageView;
import zct.hsgd.widget.WinToast;
import zct.hsgd.widget.WinToastParam;
import zct.hsgd.winbase.TempData;
import zct.hsgd.winbase.libadapter.newframe.ResponseData;
import zct.hsgd.winbase.libadapter.rbnetwork.RBResponseData;
import zct.hsgd.winbase.libadapter.winimageloader.ImageManager;
import zct.hsgd.wincrm.R;
import zct.hsgd.wingui.wintextview.WinTextView;

public class H5ShareProdInfoFragment extends WinResBaseFragment {
    /**
     * Set by a successful auth check or by the add-customer response in mReceiver; when empty the
     * share button is shown disabled.
     */
    private String distid;
    /**
     * Poster text input; its text must be non-empty for a share click to proceed and is passed on
     * under the "haibao" key.
     */
    private EditText haibaoet;

    /**
     * Read from TempData under this fragment's name and needed at once, as it is dereferenced
     * while filling the views. It supplies "sku", "skuimg", "skuname" and "guige", and each click
     * adds more keys to this same instance before handing it to the pop-up, so later clicks
     * overwrite earlier values.
     */
    HashMap<String,Object> mMap;
    /**
     * Holds only the most recent pop-up, since each click creates a new one; onDestroy dismisses
     * this one.
     */
    H5ProdSharePopWindow mPopWindow;
    /**
     * Comes only from a successful auth check and stays null until then; the follow button passes
     * it to subscribeMessage.
     */
    private String scene;

    /**
     * Assigned only when a response carries a non-empty mminiProgramCodeUrl; once set, every later
     * click reuses it and skips the QR request.
     */
    private RBResponseData<DistributeShareProdQrCode.DistributeProdParamMessage>   mMessagedata;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.crm_frgt_edit_shareprod_info);
        mMap = (HashMap<String, Object>)TempData.get("H5ShareProdInfoFragment",null);
        haibaoet=(EditText)findViewById(R.id.id_yxd_shareprod_editinfo);
        final WinTextView btn = (WinTextView)findViewById(R.id.id_yxd_shareprod_editinfo_btn);
        haibaoet.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes here, and both inputs count: for example, text "abc"
                // with distid still null gives the disabled drawable. The enabled state is left to
                // enableShareBtn.
                if(!TextUtils.isEmpty(haibaoet.getText()) && !TextUtils.isEmpty(distid)){
                    btn.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.crm_shape_share_btn_enable));
                }else{
                    btn.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.crm_shape_share_btn_disable));
                }
            }
        });
        final EditText desc=(EditText)findViewById(R.id.id_yxd_shareprod_editdesc);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An enabled button can still be tapped with empty text, so this check stops the
                // click without any message.
                if(TextUtils.isEmpty(haibaoet.getText())){
                    return;
                }
                // Written on every click so that edits made since the previous click reach the new
                // pop-up.
                mMap.put("mActivity",mActivity);
                mMap.put("parent",mFragmentView);
                mMap.put("haibao",haibaoet.getText().toString());
                mMap.put("desc",desc.getText().toString());
                // The first click without a cached response fetches the QR code. The progress
                // dialog opened here is closed in onDone, which covers success and failure alike.
                if (null == mMessagedata) {
                    showProgressDialog();
                    getShareMiniContent(new IRBProtocolCallback<DistributeShareProdQrCode.DistributeProdParamMessage>() {
                        @Override
                        public void onSuccessful(RBResponseData<DistributeShareProdQrCode.DistributeProdParamMessage> response) {
                            // Missing data returns without a toast and caches nothing, so the next
                            // click sends the request again.
                            if (response.getData() == null) {
                                return;
                            }
                            else if(TextUtils.isEmpty(response.getData().mminiProgramCodeUrl))
                            {
                                // An empty code URL is not cached either, so the next click
                                // retries the request.
                                WinToast.appendF(new WinToastParam().setMsg("获取二维码出错"));
                            }
                            else {

                                // This is the only place the cache is filled; the same response is
                                // then stored in the map for the pop-up.
                                mMessagedata = response;
                                mMap.put("messagedata",mMessagedata);
                                mPopWindow = new H5ProdSharePopWindow(mMap);
                            }
                        }

                        @Override
                        public void onFailure(RBResponseData error) {
                            // On failure only the server message is shown and nothing is cached.
                            WinToast.show(mActivity, error.getMessage());
                        }

                        @Override
                        public void onDone() {
                            hideProgressDialog();
                        }
                    }, (String)mMap.get("sku"));
                }else{
                    // The cached path opens the pop-up at once, with no network call and no
                    // progress dialog.
                    mMap.put("messagedata",mMessagedata);
                    mPopWindow = new H5ProdSharePopWindow(mMap);
                }
            }
            // A new request object is built on each call, with the sku id read from the map under
            // "sku".
            private void getShareMiniContent(IRBProtocolCallback<DistributeShareProdQrCode.DistributeProdParamMessage> call, String skuid) {
                // The request uses distid as it is at click time.
                DistributeShareProdQrCode mRequest = new DistributeShareProdQrCode(skuid,distid);
                mRequest.setCallback(call);
                mRequest.sendRequest();
            }
        });

        // The product image and name come straight from the map, under "skuimg" and "skuname".
        WinImageView imgc = (WinImageView)findViewById(R.id.id_yxd_shareprod_img);
        ImageManager.getInstance().displayImage((String)mMap.get("skuimg"),imgc);
        WinTextView name = (WinTextView)findViewById(R.id.id_yxd_shareprod_name);
        name.setText((String)mMap.get("skuname"));
        WinTextView guige = (WinTextView)findViewById(R.id.id_yxd_shareprod_guige);
        String guistr = (String)mMap.get("guige");
        // The specification line appears only when "guige" is non-empty. INVISIBLE keeps its space
        // in the layout, unlike GONE.
        if(!TextUtils.isEmpty(guistr)) {
            guige.setText(getString(R.string.editgoodsspecification) + ": " + (String) mMap.get("guige"));
            guige.setAutoAdjust(true);
            // The adjuster is built from the text size the view has at this moment.
            guige.setAdjuster(new WinTextView.DownSizeAdjuster(guige.getTextSize()));
        }else{
            guige.setVisibility(View.INVISIBLE);
        }

        ((WinTextView)findViewById(R.id.id_yxd_click_follow_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the auth check succeeds, scene is still null when it is passed here.
                WeChatBindingHelper.subscribeMessage(mActivity, scene);
            }
        });

        // The check is sent only after every view and listener above is set, so its callbacks can
        // update them.
        WechatAuthCheckIsExist existRequest = new WechatAuthCheckIsExist();
        existRequest.setCallback(new IRBProtocolCallback<WechatAuthCheckIsExist.CheckIsExist>() {
            @Override
            public void onSuccessful(RBResponseData<WechatAuthCheckIsExist.CheckIsExist> response) {
                // The auth check decides the initial state: an empty distId shows the authorize
                // button and disables sharing, and a present one hides it and enables sharing. A
                // failed check shows its message and the authorize button, and keeps sharing
                // disabled.
                if (response != null && response.getData() != null) {
                    distid = response.getData().distId;
                    scene = response.getData().scene;
                    if (TextUtils.isEmpty(response.getData().distId)) {
                        showAuthBtn(true);
                        enableShareBtn(false);
                    } else {
                        showAuthBtn(false);

                        enableShareBtn(true);
                    }
                    // Only a shareSwitch of exactly "1" hides the follow button; any other value,
                    // null included, shows it.
                    if (TextUtils.equals(response.getData().shareSwitch, "1")) {
                        findViewById(R.id.id_yxd_click_follow_btn).setVisibility(View.GONE);
                    } else {
                        findViewById(R.id.id_yxd_click_follow_btn).setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onFailure(RBResponseData response) {
                // A failed check shows its message and falls back to the unauthorized layout.
                WinToast.show(mActivity, response.getMessage());
                showAuthBtn(true);
                enableShareBtn(false);
            }

            @Override
            public void onDone() {
            }
        });
        existRequest.sendRequest();
        findViewById(R.id.id_yxd_shareprod_confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts WeChat authorization; mReceiver listens for the "wechat_send_auth"
                // broadcast that carries its result.
                WeChatBindingHelper.init(mActivity);
            }

        });
        // The filter takes exactly the two actions that mReceiver handles.
        IntentFilter filter = new IntentFilter();
        filter.addAction("wechat_send_auth");
        filter.addAction("wechat_subscribe_message");
        // The receiver is registered in onCreateView but removed in onDestroy; any earlier
        // registration is removed first so a view recreated without a destroy keeps only one.
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
        LocalBroadcastManager.getInstance(mActivity).registerReceiver(mReceiver, filter);

        // The authorize button and its hint start hidden, and the auth check result decides
        // whether they appear.
        findViewById(R.id.id_yxd_shareprod_confirm_btn).setVisibility(View.GONE);
        findViewById(R.id.id_yxd_shareprod_confirm_btn_hint).setVisibility(View.GONE);
        // The share button stays disabled until the auth check or the authorization broadcast
        // supplies a distid.
        btn.setEnabled(false);
        // The view returned here comes from the base class, which setContentView filled earlier.
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onInitTitleBar() {
        super.onInitTitleBar();
        mTitleBarView.setTitle(getString(R.string.edit));
    }

    @Override
    public void onDestroy() {
        // The pop-up is dismissed and the receiver removed here, which pairs with the registration
        // in onCreateView.
        super.onDestroy();
        if(mPopWindow != null){
            mPopWindow.dismiss();
        }
        LocalBroadcastManager.getInstance(mActivity).unregisterReceiver(mReceiver);
    }

    /**
     * With enable true the button is enabled whatever the text is, and only its background depends
     * on the text and distid. For example, distid "d1" with empty text gives an enabled button
     * that looks disabled, and a tap on it stops at the empty-text check.
     */
    private void enableShareBtn(boolean enable) {
        final WinTextView btn = (WinTextView) findViewById(R.id.id_yxd_shareprod_editinfo_btn);
        if (enable) {
            if(!TextUtils.isEmpty(haibaoet.getText()) && !TextUtils.isEmpty(distid)){
                btn.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.crm_shape_share_btn_enable));
            }else{
                btn.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.crm_shape_share_btn_disable));
            }
            btn.setEnabled(true);
        } else {
            btn.setBackground(ContextCompat.getDrawable(mActivity,R.drawable.crm_shape_share_btn_disable));
            btn.setEnabled(false);
        }
    }

    /**
     * Shows or hides the authorize button and its hint together, so the two are never out of step.
     */
    private void showAuthBtn(boolean show) {
        if (show) {
            findViewById(R.id.id_yxd_shareprod_confirm_btn).setVisibility(View.VISIBLE);
            findViewById(R.id.id_yxd_shareprod_confirm_btn_hint).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.id_yxd_shareprod_confirm_btn).setVisibility(View.GONE);
            findViewById(R.id.id_yxd_shareprod_confirm_btn_hint).setVisibility(View.GONE);
        }
    }

    /**
     * Created with the fragment, before onCreateView registers it, so the same instance can be
     * unregistered both there and in onDestroy.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            // A subscribe broadcast is acted on only when its "action" extra equals "confirm"; any
            // other value is ignored.
            if (TextUtils.equals(action, "wechat_subscribe_message")) {
                String res = intent.getStringExtra("action");
                if (TextUtils.equals(res, "confirm")) {
                    String reserved1 = intent.getStringExtra("reserved1");
                    String scene = intent.getStringExtra("scene1");
                    String openId = intent.getStringExtra("openId");
                    // The request is built from the broadcast extras "scene1", "openId" and
                    // "reserved1" plus the constant 1; the scene field is not used here.
                    SendWeChatSubscribeMessageInfo request = new SendWeChatSubscribeMessageInfo(scene, openId, reserved1, 1);
                    request.setCallback(new IProtocolCallback<Object>() {

                        // A successful send needs no change to the UI.
                        @Override
                        public void onSuccessful(ResponseData<Object> response) {

                        }

                        @Override
                        public void onFailure(ResponseData response) {
                            // The sub-message is shown when present, otherwise the main message,
                            // and when both are empty no toast appears.
                            if (!TextUtils.isEmpty(response.getSubMessage())) {
                                WinToast.appendB(new WinToastParam().setMsg(response.getSubMessage()));
                            } else if (!TextUtils.isEmpty(response.getMessage())) {
                                WinToast.appendB(new WinToastParam().setMsg(response.getMessage()));
                            }
                        }

                        @Override
                        public void onDone() {

                        }
                    });
                    request.sendRequest();
                }
            }
            // This check is separate from the one above, but an intent carries only one action, so
            // at most one branch runs.
            if (TextUtils.equals(action, "wechat_send_auth")) {
                String code = intent.getStringExtra("wechat_send_auth_code");
                // An empty auth code is treated as a failed authorization and resets the layout to
                // the unauthorized state.
                if (TextUtils.isEmpty(code)) {
                    WinToast.appendB(new WinToastParam().setMsg("授权失败"));
                    showAuthBtn(true);
                    enableShareBtn(false);
                } else {
                    // The code is exchanged for an openId, which is then registered as a
                    // distribution customer together with the stored nickname and mobile number.
                    WeChatBindingHelper.getUserInfo(mActivity, code, new WeChatBindingHelper.IGetUserInfoCallback() {
                        @Override
                        public void getUserInfo(String openId) {
                            IWinUserInfo winUserInfo = WinUserManagerHelper.getUserManager(mActivity).getUserInfo();
                            // Without stored user info the flow stops silently and the layout
                            // stays as it was.
                            if (winUserInfo == null) {
                                return;
                            }
                            String nickName = winUserInfo.getString("nickName");
                            String mobilePhone = winUserInfo.getString("mobile");
                            WechatAddDistributeCustomer request = new WechatAddDistributeCustomer(openId, nickName, mobilePhone);
                            request.setCallback(new IRBProtocolCallback<WechatAddDistributeCustomer.AddDistributeCustomer>() {

                                @Override
                                public void onSuccessful(RBResponseData<WechatAddDistributeCustomer.AddDistributeCustomer> response) {
                                    if (response != null && response.getData() != null) {
                                        // distid is overwritten even when the new value is empty,
                                        // so a response with an empty distId clears any earlier id
                                        // and disables sharing.
                                        distid = response.getData().distId;
                                        if (!TextUtils.isEmpty(distid)) {
                                            WinToast.appendB(new WinToastParam().setMsg("授权成功，可以分享商品获取收益了"));
                                            showAuthBtn(false);
                                            enableShareBtn(true);
                                        } else {
                                            WinToast.appendB(new WinToastParam().setMsg("授权失败"));
                                            showAuthBtn(true);
                                            enableShareBtn(false);
                                        }
                                    }

                                }

                                @Override
                                public void onFailure(RBResponseData response) {
                                    // A failed registration gives the same toast and reset as an
                                    // empty auth code.
                                    WinToast.appendB(new WinToastParam().setMsg("授权失败"));
                                    showAuthBtn(true);
                                    enableShareBtn(false);
                                }

                                @Override
                                public void onDone() {

                                }
                            });
                            request.sendRequest();
                        }
                    });
                }
            }
        }
    };



}
