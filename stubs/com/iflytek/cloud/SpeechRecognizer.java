// Stand-in for the iFlytek MSC SDK SpeechRecognizer (dictation). This build has no speech engine:
// parameters are kept, and startListening reports that the engine is unavailable.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class SpeechRecognizer {

    private final HashMap<String, String> mParams = new HashMap<String, String>();

    private SpeechRecognizer() {
    }

    /**
     * Creates a recognizer; the listener is told (on the main thread) that no engine could be set up.
     */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(SpeechError.ERROR_ENGINE_UNAVAILABLE);
                }
            });
        }
        return new SpeechRecognizer();
    }

    /**
     * Sets a parameter; "params" with a null value clears all parameters.
     */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            mParams.clear();
        } else {
            mParams.put(key, value);
        }
        return true;
    }

    /**
     * @return 0 when listening started, otherwise an error code (always the engine-unavailable code here)
     */
    public int startListening(RecognizerListener listener) {
        return SpeechError.ERROR_ENGINE_UNAVAILABLE;
    }

    public void stopListening() {
        // nothing is being recorded
    }

    public void cancel() {
        // nothing is being recorded
    }
}
