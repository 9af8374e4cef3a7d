// Stand-in for EasyPhotos (not served by any registry): instead of its own album screen it hands the pick to the
// system picker or camera through EasyPhotosActivity, and returns the photo as a file path.
package com.huantansheng.easyphotos.Builder;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.util.ArrayList;

public class AlbumBuilder {
    private final FragmentActivity activity;
    private final Fragment fragment;
    private final boolean camera;
    private String fileProviderAuthority;

    public AlbumBuilder(FragmentActivity activity, Fragment fragment, boolean camera) {
        this.activity = activity;
        this.fragment = fragment;
        this.camera = camera;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    private Intent intent() {
        return new Intent(activity != null ? activity : fragment.requireContext(), EasyPhotosActivity.class)
                .putExtra(EasyPhotosActivity.EXTRA_CAMERA, camera)
                .putExtra(EasyPhotosActivity.EXTRA_AUTHORITY, fileProviderAuthority);
    }

    public void start(int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent(), requestCode);
        else activity.startActivityForResult(intent(), requestCode);
    }

    public void start(SelectCallback callback) {
        FragmentActivity host = activity != null ? activity : fragment.requireActivity();
        host.getSupportFragmentManager().beginTransaction().add(new ResultFragment(intent(), callback), null).commitNow();
    }

    public static class ResultFragment extends Fragment {
        private final Intent intent;
        private final SelectCallback callback;

        public ResultFragment() {
            this(null, null);
        }

        ResultFragment(Intent intent, SelectCallback callback) {
            this.intent = intent;
            this.callback = callback;
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent != null) startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (callback == null) return;
            ArrayList<Photo> photos = data == null ? null : data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            // isOriginal is always false here, while EasyPhotos reports whether the user chose the
            // original-image option.
            if (resultCode == Activity.RESULT_OK && photos != null) callback.onResult(photos, false);
            else callback.onCancel();
        }
    }
}
