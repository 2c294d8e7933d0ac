// Stand-in for the iFlytek MSC SDK SpeechSynthesizer (text to speech). This build has no speech
// engine: parameters are kept, and startSpeaking completes at once with an engine-unavailable error.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;

public class SpeechSynthesizer {

    private final HashMap<String, String> mParams = new HashMap<String, String>();

    private SpeechSynthesizer() {
    }

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        if (listener != null) {
            listener.onInit(SpeechError.ERROR_ENGINE_UNAVAILABLE);
        }
        return new SpeechSynthesizer();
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
     * @return 0 when speaking started, otherwise an error code; the listener gets onCompleted with the error
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        if (listener != null) {
            listener.onCompleted(SpeechError.engineUnavailable());
        }
        return SpeechError.ERROR_ENGINE_UNAVAILABLE;
    }
}
