package zct.hsgd.nimsdk;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

import zct.hsgd.winbase.winlog.WinLog;

/**
 * The app-wide IM observers set up once the SDK is initialised in the main process.
 */
public class NIMInitManager {

    private static final NIMInitManager INSTANCE = new NIMInitManager();

    /**
     * Keeps NimCache's account in step with the login: a kick-out, a forbidden account or a wrong
     * token ends it. Chat screens show their own dialogs for these.
     */
    private final Observer<StatusCode> mStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            WinLog.t("nim online status = " + code);
            if (code == StatusCode.KICKOUT || code == StatusCode.KICK_BY_OTHER_CLIENT
                    || code == StatusCode.FORBIDDEN || code == StatusCode.PWD_ERROR) {
                NimCache.setAccount(null);
            }
        }
    };

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    private NIMInitManager() {
    }

    /**
     * register false removes the observers again.
     */
    public void init(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(mStatusObserver, register);
    }
}
