/*
 * Handles a tap on the Convert screen's wma chip. It makes that chip the only selected format,
 * restyles the other four as outlined, and sets convert.outputExtension for the next conversion.
 */
package com.elrivel.videotoaudio;

import android.view.View;

class WmaFormatClickListener implements View.OnClickListener {
    final Convert convert;

    WmaFormatClickListener(Convert convert) {
        this.convert = convert;
    }

    @Override
    public void onClick(View v) {
        // A tap on the already-selected wma chip is ignored, so styles and extension stay as they
        // are.
        if (!convert.wmaSelected) {
            // All five flags are cleared before wma is set, leaving exactly one flag true.
            convert.wavSelected = convert.accSelected = convert.wmaSelected = convert.m4aSelected = convert.mp3Selected = false;
            convert.wmaSelected = true;
            convert.wmaText.setBackground(convert.getResources().getDrawable(R.drawable.curve_square));
            convert.wmaText.setTextColor(convert.getResources().getColor(R.color.white));
            // ConvertClickListener refuses to convert while this extension is empty.
            convert.outputExtension = ".wma";
            convert.m4aText.setBackground(convert.getResources().getDrawable(R.drawable.curve_outline));
            convert.m4aText.setTextColor(convert.getResources().getColor(R.color.accent));
            convert.accText.setBackground(convert.getResources().getDrawable(R.drawable.curve_outline));
            convert.accText.setTextColor(convert.getResources().getColor(R.color.accent));
            convert.mp3Text.setBackground(convert.getResources().getDrawable(R.drawable.curve_outline));
            convert.mp3Text.setTextColor(convert.getResources().getColor(R.color.accent));
            convert.wavText.setBackground(convert.getResources().getDrawable(R.drawable.curve_outline));
            convert.wavText.setTextColor(convert.getResources().getColor(R.color.accent));
        }
    }
}
