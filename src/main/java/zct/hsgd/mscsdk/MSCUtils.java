/*
 * Wraps an Android cloud speech SDK. init registers the SDK with an app id from resources, and
 * textToSpeech synthesizes and plays text using settings also taken from resources. mContext is
 * set by init and read by textToSpeech and setParam, so init must run first. The start, stop and
 * cancel calls are separate from the synthesizer: they go to SpeechDao and report through an
 * IMscCallback.
 */
package zct.hsgd.mscsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.Keep;

import com.iflytek.cloud.Setting;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

import zct.hsgd.mscsdk.dao.SpeechDao;
import zct.hsgd.winbase.impl.IMscCallback;
import zct.hsgd.winbase.winlog.WinLog;

@Keep
public class MSCUtils {

    private SpeechSynthesizer mTts;//语音合成对象
    private Context mContext;

    public MSCUtils() {
    }

    public void init(Context context) {
        mContext = context;
        // The app id comes from a string resource, so registering under another id needs no code
        // change.
        SpeechUtility.createUtility(mContext, "appid=" + mContext.getString(R.string.app_id));
        Log.i("TAG", "------appid:" + mContext.getString(R.string.app_id));
        Setting.setShowLog(false);
    }

    public void textToSpeech(String text) {
        // A new synthesizer is created on every call and replaces the one in mTts. setParam must
        // run before startSpeaking so the new instance has its settings.
        mTts = SpeechSynthesizer.createSynthesizer(mContext, null);
        setParam();
        mTts.startSpeaking(text, mTtsListener);
    }

    public void startToSpeech(Activity activity, IMscCallback callback) {
        // startToSpeech, stopSpeech and cancelSpeech all hand their work to the object from
        // SpeechDao.getSpeechDao(), so mTtsListener never sees their results.
        SpeechDao dao = SpeechDao.getSpeechDao();
        dao.startToSpeech(activity, callback);
    }

    public void stopSpeech() {
        SpeechDao.getSpeechDao().stopSpeech();
    }

    public void cancelSpeech() {
        SpeechDao.getSpeechDao().cancelSpeech();
    }

    private void setParam() {
        // 清空参数
        mTts.setParameter("params", null);
        // 根据合成引擎设置相应参数
        mTts.setParameter("engine_type", "cloud");
        // 设置返回音频数据
        mTts.setParameter("tts_data_notify", "1");
        // 设置在线合成发音人
        mTts.setParameter("voice_name", mContext.getString(R.string.voicer));
        //设置合成语速
        mTts.setParameter("speed", mContext.getString(R.string.speed));
        //设置合成音调
        mTts.setParameter("pitch", mContext.getString(R.string.pitch));
        //设置合成音量
        mTts.setParameter("volume", mContext.getString(R.string.volume));
        // 设置播放器音频流类型
        mTts.setParameter("stream_type", "3");
        mTts.setParameter("request_audio_focus", "true");
        mTts.setParameter("audio_format", "pcm");
        // 设置合成音频保存路径
        mTts.setParameter("tts_audio_path", Environment.getExternalStorageDirectory() + "/msc/tts.pcm");
    }

    private SynthesizerListener mTtsListener = new SynthesizerListener() {
        @Override
        public void onSpeakBegin() {
        }

        @Override
        public void onSpeakPaused() {
        }

        @Override
        public void onSpeakResumed() {
        }

        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
            // 合成进度
        }

        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
            // 播放进度
        }

        // onCompleted is the only callback with a body: it logs success when error is null and
        // otherwise logs the error text.
        @Override
        public void onCompleted(SpeechError error) {
            if (error == null) {
                WinLog.t("Speech completed");
            } else {
                WinLog.t("SpeechError error =" + error.toString());
            }
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };
}
