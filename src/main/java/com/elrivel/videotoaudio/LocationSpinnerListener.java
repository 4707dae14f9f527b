/*
 * Copies the selected spinner entry's text into convert.selectedFolder, which ConvertClickListener
 * requires to be non-empty.
 */
package com.elrivel.videotoaudio;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class LocationSpinnerListener implements AdapterView.OnItemSelectedListener {
    final Convert convert;

    LocationSpinnerListener(Convert convert) {
        this.convert = convert;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Reads the spinner's first child view rather than the adapter item. While that view is
        // null, selectedFolder keeps its old value.
        TextView locationItem = (TextView) parent.getChildAt(0);
        if (locationItem != null) {
            convert.selectedFolder = locationItem.getText().toString();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
