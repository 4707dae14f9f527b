package com.elrivel.videotoaudio;

import com.elrivel.videotoaudio.soundfile.ProgressCallback;

class ProgressListener implements ProgressCallback{

    final AudioCutterItemClickListener clickListener;

    ProgressListener(AudioCutterItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Updates the dialog at most once per 100 ms, e.g. frac 0.5 with max 100 sets 50. The return
     * value is the cutter's keepLoading flag.
     */
    @Override
    public boolean onProgress(double frac) {
        long now = clickListener.cutter.nowMillis();
        if (now - clickListener.cutter.lastProgressUpdateMs > 100) {
            clickListener.cutter.progressDialog.setProgress
                    ((int) (clickListener.cutter.progressDialog.getMax() * frac));
            clickListener.cutter.lastProgressUpdateMs = now;
        }
        return clickListener.cutter.keepLoading;
    }
}
