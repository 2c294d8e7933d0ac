/*
 * Callbacks a speech session uses to report speech boundaries, results, volume and completion.
 */
package zct.hsgd.winbase.impl;

import zct.hsgd.winbase.model.MscModel;

public interface IMscCallback {
    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(MscModel mscModel);

    void onVolumeChanged(int volume, byte[] data);

    void onEnd();
}
