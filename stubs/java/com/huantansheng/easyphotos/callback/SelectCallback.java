// Stand-in for EasyPhotos (not served by any registry): instead of its own album screen it hands the pick to the
// system picker or camera through EasyPhotosActivity, and returns the photo as a file path.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
