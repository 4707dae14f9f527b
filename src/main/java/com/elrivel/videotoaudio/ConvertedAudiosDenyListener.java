/*
 * The DENY button of the ConvertedAudios permission dialog. It finishes MainActivity rather than
 * only closing the dialog.
 */
package com.elrivel.videotoaudio;

import android.content.DialogInterface;

class ConvertedAudiosDenyListener implements DialogInterface.OnClickListener {
    final ConvertedAudiosClickListener parent;

    ConvertedAudiosDenyListener(ConvertedAudiosClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.finish();
    }
}
