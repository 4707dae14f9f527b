/*
 * Checks the Convert screen before converting. A format must be chosen first, then a destination
 * folder; a toast names the first one missing. Only when both are set does convertVideo run.
 */
package com.elrivel.videotoaudio;

import android.view.View;
import android.widget.Toast;

class ConvertClickListener implements View.OnClickListener {
    final Convert convert;

    ConvertClickListener(Convert convert) {
        this.convert = convert;
    }

    @Override
    public void onClick(View v) {
        if (convert.outputExtension.equals("")) {
            Toast.makeText(convert, "Please specify the format of audio", Toast.LENGTH_LONG).show();
        } else if (convert.selectedFolder.equals("")) {
            Toast.makeText(convert, "Please specify the location you want to store the audio", Toast.LENGTH_LONG).show();
        } else {
            convert.convertVideo();
        }
    }
}
