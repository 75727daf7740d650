/*
 * Runnable that decodes the picture at a file path or File and inserts it into the device's image
 * store, titled "img_" plus the current time in milliseconds. When the picture cannot be decoded,
 * nothing is saved.
 */
package imageviewer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import java.io.File;

/** Saves the image viewer's current picture (a local file path or File) to the gallery. */
public class SaveImageTask implements Runnable {
    public final int mode;
    public final Object extra;
    public final Context context;
    public final Object url;

    public SaveImageTask(int mode, Object extra, Context context, Object url) {
        this.mode = mode;
        this.extra = extra;
        this.context = context;
        this.url = url;
    }

    @Override
    public void run() {
        // A File gives its absolute path, and any other value is turned into text. A null url
        // becomes the path "null", which decodes to nothing.
        String path = url instanceof File ? ((File) url).getAbsolutePath() : String.valueOf(url);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "img_" + System.currentTimeMillis(), null);
        }
    }
}
