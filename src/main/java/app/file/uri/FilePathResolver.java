/*
 * Turns a content Uri into a filesystem path by reading the MediaStore image DATA column. The
 * public method passes the work to one private routine, which tries two routes in order. A Uri
 * under the external images content Uri is queried directly through the Activity. Otherwise, a
 * document Uri's id is reduced to a row id and looked up by _ID in the external images table. The
 * result is null when the Uri fits neither route or no row matches.
 */
package app.file.uri;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

public abstract class FilePathResolver {
    public static String getFilePath(Context context, Uri uri) {
        return resolveFilePath(context, uri);
    }

    private static String resolveFilePath(Context context,
                                                 Uri imageUri) {
        Log.e("Hsk_UriUtil", imageUri.toString());

        // handle file path compatible
        if (imageUri.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
            String[] proj = {MediaStore.Images.Media.DATA};
            // The context must be an Activity on this route, or the cast throws
            // ClassCastException.
            Activity activity = (Activity) context;
            Cursor cursor = activity.managedQuery(imageUri, proj, null, null, null);

            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // An empty result yields null rather than a path.
            if (!cursor.moveToFirst()) {
                return null;
            }
            String img_path = cursor.getString(column_index);
            Log.e("Hsk_UriUtil", "img_path " + img_path);
            return img_path;
        }

        // handle DocumentsContract compatible
        if (!DocumentsContract.isDocumentUri(context, imageUri)) {
            return null;
        }
        String wholeID = DocumentsContract.getDocumentId(imageUri);
        // A document id of "image:42" splits into "image" and "42", so "42" is used as the row id;
        // an id with no colon is used whole.
        String[] ids = wholeID.split(":");
        if (ids == null) {
            return null;
        } else if (ids.length > 1) {
            wholeID = ids[1];
        } else {
            wholeID = ids[0];
        }
        String[] column = {MediaStore.Images.Media.DATA};
        // The single placeholder is bound to the extracted row id in the query below.
        String sel = MediaStore.Images.Media._ID + "=?";
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                column, sel, new String[]{wholeID}, null);
        int columnIndex = cursor.getColumnIndex(column[0]);
        String imagePath = null;
        if (cursor.moveToFirst()) {
            imagePath = cursor.getString(columnIndex);
        }
        cursor.close();
        Log.e("Hsk_UriUtil", String.valueOf(imagePath));
        return imagePath;
    }
}
