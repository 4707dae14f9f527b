/*
 * Selects M4A as the output format on Convert. When M4A is not already chosen, it sets
 * m4aSelected, clears the other four flags, sets outputExtension to ".m4a" and swaps drawables and
 * text colors so only the M4A label looks filled. A tap while M4A is already chosen changes
 * nothing.
 */
package com.elrivel.videotoaudio;

import android.view.View;

class M4aClickListener implements View.OnClickListener {

    final Convert convertActivity;

    M4aClickListener(Convert convert) {
        convertActivity = convert;
    }

    @Override
    public void onClick(View view) {
        // The guard makes a repeat tap a no-op; e.g. after MP3 was chosen, one tap here gives
        // m4aSelected true, mp3Selected false and outputExtension ".m4a".
        if (!convertActivity.m4aSelected) {
            convertActivity.mp3Selected = false;
            convertActivity.m4aSelected = true;
            convertActivity.wmaSelected = false;
            convertActivity.accSelected = false;
            convertActivity.wavSelected = false;
            convertActivity.m4aText.setBackground(convertActivity.getResources().getDrawable(R.drawable.curve_square));
            convertActivity.m4aText.setTextColor(convertActivity.getResources().getColor(R.color.white));
            // convertVideo appends this to the name field, so "song" becomes "song.m4a".
            convertActivity.outputExtension =".m4a";

            convertActivity.mp3Text.setBackground(convertActivity.getResources().getDrawable(R.drawable.curve_outline));
            convertActivity.mp3Text.setTextColor(convertActivity.getResources().getColor(R.color.accent));

            convertActivity.accText.setBackground(convertActivity.getResources().getDrawable(R.drawable.curve_outline));
            convertActivity.accText.setTextColor(convertActivity.getResources().getColor(R.color.accent));

            convertActivity.wmaText.setBackground(convertActivity.getResources().getDrawable(R.drawable.curve_outline));
            convertActivity.wmaText.setTextColor(convertActivity.getResources().getColor(R.color.accent));

            convertActivity.wavText.setBackground(convertActivity.getResources().getDrawable(R.drawable.curve_outline));
            convertActivity.wavText.setTextColor(convertActivity.getResources().getColor(R.color.accent));
        }
    }
}
