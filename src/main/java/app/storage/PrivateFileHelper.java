/*
 * Returns the app's private files directory, creating it when absent. A null directory or a failed
 * mkdirs is logged through the Twitter logger and yields null, so callers must check for null.
 */
package app.storage;

import android.content.Context;

import com.twitter.sdk.android.core.Twitter;

import java.io.File;

/**
 * 文件名：PrivateFileHelper
 *
 */

public class PrivateFileHelper {
    private final Context context;

    public PrivateFileHelper(Context context){
        if (context == null){
            throw new IllegalArgumentException("Context must not be null");
        }

        this.context = context;
    }

    public File getFilesDirectory(){
        return ensureDirectory(context.getFilesDir());
    }

    File ensureDirectory(File directory){
        if (directory == null){
            Twitter.getLogger().d("Twitter", "Null File");
        } else if (directory.exists() || directory.mkdirs()){
            return directory;
        } else {
            Twitter.getLogger().w("Twitter", "Couldn't create file");
        }
        return null;
    }
}
