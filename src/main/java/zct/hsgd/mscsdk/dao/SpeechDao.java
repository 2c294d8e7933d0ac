/*
 * Runs one iFlytek speech-to-text session at a time and forwards the recognizer's callbacks to an
 * IMscCallback as MscModel objects. startToSpeech builds a new recognizer into the shared mIat
 * field, applies fixed parameters through setSpeechParam, then starts listening with a listener
 * that wraps the caller's callback. stopSpeech and cancelSpeech act on whichever recognizer the
 * latest startToSpeech stored, so they need a start first. Recognized text reaches the callback
 * with code 0, while errors reach it with the SDK's error code and are followed by onEnd.
 */
package zct.hsgd.mscsdk.dao;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;

import zct.hsgd.mscsdk.util.JsonParser;
import zct.hsgd.widget.WinToast;
import zct.hsgd.winbase.WinBase;
import zct.hsgd.winbase.impl.IMscCallback;
import zct.hsgd.winbase.model.MscModel;
import zct.hsgd.winbase.winlog.WinLog;

/**
 * 功能描述：科大讯飞SDK语音识别方法
 */

public class SpeechDao {
    private SpeechRecognizer mIat;//语音识别对象
    private static SpeechDao speechDao;

    /**
     * Lazily creates the single shared instance; the second null check inside the lock stops two
     * threads that both saw null from each building one.
     */
    public static SpeechDao getSpeechDao() {
        if (speechDao == null) {
            synchronized (SpeechDao.class) {
                if (speechDao == null) {
                    speechDao = new SpeechDao();
                }
            }
        }
        return speechDao;
    }

    private SpeechDao() {

    }

    /**
     * Only a nonzero init code is shown as a toast; a successful init stays silent.
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            if (code != 0) {
                WinToast.show(WinBase.getApplicationContext(), "初始化失败，错误码：" + code);
            }
        }
    };

    public void startToSpeech(Activity activity, IMscCallback mscCallback) {
        // Each call replaces the previous recognizer reference, and setSpeechParam must run after
        // this because it writes to mIat.
        mIat = SpeechRecognizer.createRecognizer(activity, mInitListener);
        setSpeechParam();
        int ret = mIat.startListening(new WinRecognizerListener(mscCallback));
        // A nonzero start code is only shown as a toast; the callback gets no onResult or onEnd
        // for it.
        if (ret != 0) {
            WinToast.show(WinBase.getApplicationContext(), "听写失败,错误码：" + ret);
        }
    }

    public void stopSpeech() {
        mIat.stopListening();
    }

    public void cancelSpeech() {
        mIat.cancel();
    }

    /**
     * Adapts SDK callbacks to the caller's IMscCallback; every forward is guarded, so a null
     * callback just drops the events.
     */
    private class WinRecognizerListener implements RecognizerListener {
        private IMscCallback mMscCallback;

        public WinRecognizerListener(IMscCallback mscCallback) {
            mMscCallback = mscCallback;
        }

        @Override
        public void onBeginOfSpeech() {
            WinLog.t("开始说话");
            if (mMscCallback != null) {
                mMscCallback.onBeginOfSpeech();
            }
        }

        @Override
        public void onError(SpeechError error) {
            MscModel model = new MscModel();
            model.setCode(error.getErrorCode());
            model.setErrorMsg(error.getPlainDescription(true));
            if (mMscCallback != null) {
                // The error model is delivered before onEnd, so callers see the failure before the
                // session closes.
                mMscCallback.onResult(model);
                mMscCallback.onEnd();
            }
        }

        @Override
        public void onEndOfSpeech() {
            if (mMscCallback != null) {
                mMscCallback.onEnd();
            }
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // Results can arrive in several parts; each part is parsed and delivered on its own,
            // whatever isLast says.
            String text = JsonParser.parseIatResult(results.getResultString());
            WinLog.t("SpeechDao result:"+text);
            // Parts that are empty or only whitespace are skipped, so the callback only gets text
            // with content.
            if (!TextUtils.isEmpty(text.trim())) {
                MscModel model = new MscModel();
                model.setContent(text);
                model.setCode(0);
                if (mMscCallback != null) {
                    mMscCallback.onResult(model);
                }
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] bytes) {
            if (mMscCallback != null) {
                mMscCallback.onVolumeChanged(volume, bytes);
            }
            WinLog.t("当前正在说话，音量大小：" + volume);
        }

        @Override
        public void onEvent(int i, int i1, int i2, Bundle bundle) {

        }
    }

    /**
     * 参数设置
     */
    public void setSpeechParam() {
        mIat.setParameter("params", null);
        mIat.setParameter("engine_type", "cloud");
        mIat.setParameter("result_type", "json");

        mIat.setParameter("vad_bos", "4000");//说话前静音值
        // Silence after speech, in milliseconds, that ends the recording; the 4000 above is the
        // wait for speech to start.
        mIat.setParameter("vad_eos", "1000");

        mIat.setParameter("asr_ptt", "0");

        mIat.setParameter("audio_format", "wav");
        // The session audio is written as WAV to the same fixed path under external storage every
        // time.
        mIat.setParameter("asr_audio_path", Environment.getExternalStorageDirectory()
                + "/msc/iat.wav");
    }
}
