/*
 * Opens ChooseVideo for the tapped folder, passing the full path as "path" and the last path
 * segment as "name".
 */
package com.elrivel.videotoaudio;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class FolderItemClickListener implements FolderClickListener {
    final Folder folder;

    FolderItemClickListener(Folder folder) {
        this.folder = folder;
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(folder, ChooseVideo.class);
        Bundle bundle = new Bundle();
        // For example, "/storage/Movies/Clips" gives name "Clips". A path with no slash gives
        // index -1, so name becomes the whole string.
        int index = folder.paths.get(position).lastIndexOf("/");
        bundle.putString("name", folder.paths.get(position).substring(index + 1, folder.paths.get(position).length()));
        bundle.putString("path", folder.paths.get(position));
        intent.putExtras(bundle);
        folder.startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position) {

    }
}
