/*
 * Opens Convert for a tapped video row in ChooseVideo, passing the video's path, display name and
 * id as the extras "path", "name" and "id"; Convert reads "name" and "path". Long presses do
 * nothing.
 */
package com.elrivel.videotoaudio;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

class VideoItemClickListener implements RecyclerItemListener{

    final ChooseVideo chooseVideoActivity;

    VideoItemClickListener(ChooseVideo chooseVideo) {
        chooseVideoActivity = chooseVideo;
    }
    @Override
    public void onItemClick(View view, int position) {
        // With search text present, rows show a filtered subset and filteredIndices maps a row to
        // its index in the full arrays; e.g. filteredIndices {4, 9} makes row 1 use entry 9. With
        // an empty box, the row number and the array index are the same.
        if (!chooseVideoActivity.searchBox.getText().toString().equals("")) {
            Intent convertIntent = new Intent(chooseVideoActivity, Convert.class);
            Bundle bundle = new Bundle();
            bundle.putString("path", chooseVideoActivity.dataPaths[chooseVideoActivity.filteredIndices[position]]);
            bundle.putString("name", chooseVideoActivity.displayNames[chooseVideoActivity.filteredIndices[position]]);
            bundle.putLong("id", chooseVideoActivity.videoIds[chooseVideoActivity.filteredIndices[position]]);
            Log.d("PATH1", chooseVideoActivity.dataPaths[chooseVideoActivity.filteredIndices[position]]);
            convertIntent.putExtras(bundle);
            chooseVideoActivity.startActivity(convertIntent);
        }
        else {
            Intent convertIntent = new Intent(chooseVideoActivity, Convert.class);
            Bundle bundle = new Bundle();
            bundle.putString("path", chooseVideoActivity.dataPaths[position]);
            bundle.putString("name", chooseVideoActivity.displayNames[position]);
            bundle.putLong("id", chooseVideoActivity.videoIds[position]);
            Log.d("PATH2", chooseVideoActivity.dataPaths[position]);
            convertIntent.putExtras(bundle);
            chooseVideoActivity.startActivity(convertIntent);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
