/*
 * Progress callback that ignores the fraction and answers true on every call; AudioSaveThread
 * passes it when decoding a saved file again.
 */
package com.elrivel.videotoaudio;

import com.elrivel.videotoaudio.soundfile.ProgressCallback;

class AcceptAllListener implements ProgressCallback{

    final AudioSaveThread saveThread;

    AcceptAllListener(AudioSaveThread saveThread) {
        this.saveThread = saveThread;
    }

    @Override
    public boolean onProgress(double frac) {
        return true;
    }
}
