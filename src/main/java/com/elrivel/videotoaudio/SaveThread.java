/*
 * The decoded result goes into the cutter's soundSamples, and the callback given by the caller
 * receives the decode progress. A null result or an exception sends the message through an
 * ErrorRunnable to onFormatError. On success, keepLoading or closeAfterLoad decides what follows.
 */
package com.elrivel.videotoaudio;

import com.elrivel.videotoaudio.soundfile.AudioDecoder;
import com.elrivel.videotoaudio.soundfile.ProgressCallback;

/**
 * Decodes the chosen song file on a worker thread. Failure is reported and success handled
 * through the UI thread.
 */
class SaveThread extends Thread{

    final AudioCutterItemClickListener clickListener;
    final ProgressCallback callback;

    SaveThread(AudioCutterItemClickListener clickListener, ProgressCallback callback) {
        this.clickListener = clickListener;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            clickListener.cutter.soundSamples = AudioDecoder.create(clickListener.cutter.sourceFile.getAbsolutePath(), callback);
            // A null result with no exception is treated as an unsupported file, and the message
            // names the lowercased extension: Song.MP3 gives Bad Extension Error mp3, while a name
            // with no dot, or only a trailing dot (split drops trailing empty parts), gives No
            // Extension Error.
            if (clickListener.cutter.soundSamples == null) {
                // The progress dialog is dismissed on every exit path, including both error paths,
                // so it does not stay up after this thread ends.
                clickListener.cutter.progressDialog.dismiss();
                String[] components = clickListener.cutter.sourceFile.getName().toLowerCase().split("\\.");
                String err;
                if (components.length < 2) {
                    err = "No Extension Error";
                } else {
                    err = "Bad Extension Error " + components[components.length - 1];
                }
                clickListener.cutter.runOnUiThread(new ErrorRunnable(this, err));
                return;
            }
        } catch (final Exception e) {
            clickListener.cutter.progressDialog.dismiss();
            e.printStackTrace();
            // e.toString gives the exception class and its message as the error text.
            clickListener.cutter.runOnUiThread(new ErrorRunnable(this, e.toString()));
            return;
        }

        clickListener.cutter.progressDialog.dismiss();
        // After a successful decode, keepLoading shows the rating dialog. Otherwise closeAfterLoad
        // closes the activity.
        if (clickListener.cutter.keepLoading) {
            clickListener.cutter.runOnUiThread(new ShowDialogRunnable(this));
        }else if (clickListener.cutter.closeAfterLoad) {
        clickListener.cutter.finish();
    }
    }


}
