/*
 * Gathers device details (identifier, locale, Wi-Fi address, DHCP gateway/DNS/netmask, storage and
 * memory, model, OS release and CPU) into labelled text views, and copies a subset into a
 * WinProtocol446.DeviceInfo. onCreateView sets the layout, then fillData builds that DeviceInfo,
 * and after that fillListeners wires the submit button, whose handler sends the built object. The
 * protocol result arrives in a callback that posts a message to MyHandler, which shows a success
 * or failure toast through a weak reference to the fragment.
 */
package zct.hsgd.wincrm.frame.debug;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Locale;

import zct.hsgd.component.common.WinResBaseFragment;
import zct.hsgd.component.protocol.p4xx.WinProtocol446;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.parser.Response;
import zct.hsgd.winbase.protocol.IOnResultCallback;
import zct.hsgd.winbase.utils.UtilsHardwareInfo;
import zct.hsgd.wincrm.R;

public class DebugDeviceInfoFragment extends WinResBaseFragment {
    /**
     * Snapshot built once by fillData at view creation; every submit sends this same object, so
     * device values that change later are not re-read.
     */
    private WinProtocol446.DeviceInfo mDeviceInfo;
    /**
     * Replaced by a new protocol instance on every submit click.
     */
    private WinProtocol446 mP446;
    private static final int UPLOAD_SUCCESS = 0;
    private static final int UPLOAD_FAILED = 1;
    /**
     * Created when the fragment is constructed; the upload callback posts UPLOAD_SUCCESS or
     * UPLOAD_FAILED here instead of showing toasts itself.
     */
    private Handler mMyHandler = new MyHandler(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.wincrm_acvt_debug_deviceinfo_layout);
        initTitleBar();
        // fillData creates mDeviceInfo, which the submit handler hands to the protocol, so it must
        // run before the listener is wired to keep that object non-null.
        fillData();
        fillListeners();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initTitleBar() {
        mTitleBarView.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleBarView.setTitle(getString(R.string.dbg_hardware_info));
    }

    private void fillData() {
        mDeviceInfo = new WinProtocol446.DeviceInfo();

        setText(R.id.debug_device_id, UtilsHardwareInfo.getIMEI(mActivity));
        mDeviceInfo.setIdentity(UtilsHardwareInfo.getIMEI(mActivity));

        String displayLang = Locale.getDefault().getDisplayLanguage();//语言
        String lang = Locale.getDefault().getLanguage();
        String displayCountry = Locale.getDefault().getDisplayCountry();//地区
        String country = Locale.getDefault().getCountry();
        // Produces code/country(display language/display country), e.g. "en/US(English/United
        // States)" for a default locale of en_US; the same string is displayed and sent as the
        // lang field.
        StringBuilder lang_political = new StringBuilder(64);
        lang_political.append(lang).append("/").append(country).append("(");
        lang_political.append(displayLang).append("/").append(displayCountry).append(")");
        setText(R.id.debug_lang, lang_political.toString());
        mDeviceInfo.setLang(lang_political.toString());

        WifiManager wm = (WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wm.getConnectionInfo();
        String ip = "";
        if (wifiInfo != null) {
            String ssid = wifiInfo.getSSID();
            String mac = wifiInfo.getMacAddress();
            ip = Formatter.formatIpAddress(wifiInfo.getIpAddress());
        }
        setText(R.id.debug_ip, ip);
        mDeviceInfo.setIpAddress(ip);

        // Defaults used when getDhcpInfo returns null; these four values go to the screen only,
        // and none is copied into mDeviceInfo.
        String dns1 = "";
        String dns2 = "";
        String gw = "";
        String mask = "";
        DhcpInfo info = wm.getDhcpInfo();
        if (info != null) {
            dns1 = Formatter.formatIpAddress(info.dns1);
            dns2 = Formatter.formatIpAddress(info.dns2);
            gw = Formatter.formatIpAddress(info.gateway);
            mask = Formatter.formatIpAddress(info.netmask);
        }
        setText(R.id.debug_gateway, gw);
        setText(R.id.debug_dns_server, dns1 + "/" + dns2);
        setText(R.id.debug_net_mask, mask);

        // Four lines of storage and memory text: total sizes are appended as returned, while the
        // free amounts pass through calcRomSize to become G strings. The whole block is sent as
        // the remind-space field.
        StringBuilder storeinfo = new StringBuilder();
        storeinfo.append("romsize:").append(UtilsHardwareInfo.getRomSize());
        storeinfo.append("\n");
        storeinfo.append("ramsize:").append(UtilsHardwareInfo.getRamSize());
        storeinfo.append("\n");
        storeinfo.append("freeRom:").append(calcRomSize(String.valueOf(UtilsHardwareInfo.getFreeRomSize())));
        storeinfo.append("\n");
        storeinfo.append("freeRam:").append(calcRomSize(String.valueOf(UtilsHardwareInfo.getAvailMemory())));
        setText(R.id.debug_storeinfo, storeinfo.toString());
        mDeviceInfo.setRemindSpace(storeinfo.toString());

        // Display text is "model(brand)", but only the bare model is sent as the device type.
        StringBuilder mobile_modle = new StringBuilder();
        StringBuilder mobile_release = new StringBuilder();

        String phoneModel = UtilsHardwareInfo.getPhoneModel();
        mobile_modle.append(phoneModel);
        mobile_modle.append("(");
        mobile_modle.append(Build.BRAND);
        mobile_modle.append(")");
        mobile_release.append(Build.VERSION.RELEASE);

        setText(R.id.debug_mobile_modle, mobile_modle.toString());
        setText(R.id.debug_mobile_release, mobile_release.toString());
        mDeviceInfo.setDeviceType(phoneModel);
        mDeviceInfo.setOSVersion(mobile_release.toString());

        // CPU type is displayed only and not sent.
        String cpuInfo = UtilsHardwareInfo.getCpuType();
        setText(R.id.debug_mobile_cpu, cpuInfo);

    }

    private void fillListeners() {
        setOnClickListener(R.id.debug_app_submit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built per click from the current mDeviceInfo snapshot; the remaining constructor
                // arguments are passed as null.
                mP446 = new WinProtocol446(mActivity, null, null, mDeviceInfo, null);
                mP446.setCallback((IOnResultCallback) getWRP(new IOnResultCallback() {
                    @Override
                    public void onProtocolResult(int requestId, Response rsp, String view_tag) {
                        // Hands this callback to removeStrongReference as soon as a result
                        // arrives, before the error code is checked.
                        DebugDeviceInfoFragment.this.removeStrongReference(this);

                        // Error 0 posts UPLOAD_SUCCESS and 44601 posts UPLOAD_FAILED; any other
                        // code posts nothing, so no toast appears.
                        switch (rsp.mError) {
                            case 0:
                                Message msg = Message.obtain();
                                msg.what = UPLOAD_SUCCESS;
                                mMyHandler.sendMessage(msg);
                                break;
                            case 44601:
                                Message message = Message.obtain();
                                message.what = UPLOAD_FAILED;
                                mMyHandler.sendMessage(message);
                                break;
                        }
                    }
                }));
                mP446.sendRequest();
            }
        });
    }


    /**
     * Divides the decimal string by 1024 three times, then rounds up to two decimals and appends
     * G. Example: "1610612736" gives 1.5 and "1.5G"; "1073741825" is just over 1, so
     * ceil(100.0000001)/100 yields "1.01G". Dividing by 1024 always terminates, so divide without
     * a scale does not throw, but a non-numeric string makes the BigDecimal constructor throw
     * NumberFormatException.
     */
    private String calcRomSize(String size) {
        BigDecimal unitFator = new BigDecimal(1024);
        BigDecimal asize = new BigDecimal(size);
        asize = asize.divide(unitFator);
        asize = asize.divide(unitFator);
        asize = asize.divide(unitFator);
        double db = Math.ceil(Double.valueOf(asize.toString()) * 100) / 100;
        return Double.valueOf(db).toString() + "G";
    }

    /**
     * Static with a WeakReference so queued messages do not keep the fragment reachable; once the
     * fragment has been collected, incoming messages are ignored.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<DebugDeviceInfoFragment> mRefAcvt;

        public MyHandler(DebugDeviceInfoFragment activity) {
            mRefAcvt = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DebugDeviceInfoFragment acvt = mRefAcvt.get();
            if (acvt == null) {
                return;
            }
            switch (msg.what) {
                case UPLOAD_SUCCESS:
                    WinToast.show(acvt.mActivity, R.string.dbg_upload_success);
                    break;
                case UPLOAD_FAILED:
                    WinToast.show(acvt.mActivity, R.string.dbg_upload_failed);
                    break;
            }
        }
    }
}
