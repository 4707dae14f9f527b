/*
 * Selects MP3 as Convert's output format. While MP3 is not chosen, it sets mp3Selected, clears the
 * other four flags and sets outputExtension to ".mp3". It then gives the MP3 label the filled
 * drawable with white text, while the other four labels get the outline drawable and accent text.
 */
package com.elrivel.videotoaudio;

import android.view.View;

class Mp3ClickListener implements View.OnClickListener{

    final Convert convertActivity;

    Mp3ClickListener(Convert convert) {
        convertActivity = convert;
    }

    @Override
    public void onClick(View view) {
        // Tapping MP3 when it is already chosen does nothing; e.g. after WAV was picked, one tap
        // leaves only mp3Selected true and outputExtension ".mp3".
        if (!convertActivity.mp3Selected) {
            convertActivity.mp3Selected = true;
            convertActivity.m4aSelected = false;
            convertActivity.wmaSelected = false;
            convertActivity.accSelected = false;
            convertActivity.wavSelected = false;
            convertActivity.mp3Text.setBackground(convertActivity.getResources().getDrawable(R.drawable.curve_square));
            convertActivity.mp3Text.setTextColor(convertActivity.getResources().getColor(R.color.white));
            // convertVideo adds this after the name field, so "song" becomes "song.mp3".
            convertActivity.outputExtension=".mp3";

            convertActivity.m4aText.setBackground(convertActivity.getResources().getDrawable(R.drawable.curve_outline));
            convertActivity.m4aText.setTextColor(convertActivity.getResources().getColor(R.color.accent));

            convertActivity.accText.setBackground(convertActivity.getResources().getDrawable(R.drawable.curve_outline));
            convertActivity.accText.setTextColor(convertActivity.getResources().getColor(R.color.accent));

            convertActivity.wmaText.setBackground(convertActivity.getResources().getDrawable(R.drawable.curve_outline));
            convertActivity.wmaText.setTextColor(convertActivity.getResources().getColor(R.color.accent));

            convertActivity.wavText.setBackground(convertActivity.getResources().getDrawable(R.drawable.curve_outline));
            convertActivity.wavText.setTextColor(convertActivity.getResources().getColor(R.color.accent));

        }
    }
}
