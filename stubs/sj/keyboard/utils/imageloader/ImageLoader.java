// Stand-in for sj.keyboard.utils.imageloader.ImageLoader (XhsEmoticonsKeyboard library, not in the
// tree): shows a local image in an ImageView. Understands "file://<path>", "assets://<path>",
// "drawable://<res id or name>", "content://..." and plain file paths. Remote images are not
// fetched: an "http(s)://" uri throws IOException.
package sj.keyboard.utils.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

public class ImageLoader {
    public static final String FILE_SCHEME = "file://";
    public static final String ASSETS_SCHEME = "assets://";
    public static final String DRAWABLE_SCHEME = "drawable://";
    public static final String CONTENT_SCHEME = "content://";

    private static volatile ImageLoader sInstance;
    private final Context mContext;

    private ImageLoader(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static ImageLoader getInstance(Context context) {
        if (sInstance == null) {
            synchronized (ImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoader(context);
                }
            }
        }
        return sInstance;
    }

    public void displayImage(String uri, ImageView imageView) throws IOException {
        if (uri == null || imageView == null) {
            throw new IOException("no image uri");
        }
        if (uri.startsWith(DRAWABLE_SCHEME)) {
            String res = uri.substring(DRAWABLE_SCHEME.length());
            int id;
            try {
                id = Integer.parseInt(res);
            } catch (NumberFormatException e) {
                id = mContext.getResources().getIdentifier(res, "drawable", mContext.getPackageName());
            }
            if (id == 0) {
                throw new IOException("no drawable " + res);
            }
            imageView.setImageResource(id);
            return;
        }
        Bitmap bitmap;
        if (uri.startsWith(FILE_SCHEME)) {
            bitmap = BitmapFactory.decodeFile(uri.substring(FILE_SCHEME.length()));
        } else if (uri.startsWith(ASSETS_SCHEME)) {
            InputStream in = mContext.getAssets().open(uri.substring(ASSETS_SCHEME.length()));
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } else if (uri.startsWith(CONTENT_SCHEME)) {
            InputStream in = mContext.getContentResolver().openInputStream(Uri.parse(uri));
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } else if (uri.startsWith("http://") || uri.startsWith("https://")) {
            throw new IOException("remote images are not loaded: " + uri);
        } else {
            bitmap = BitmapFactory.decodeFile(uri);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + uri);
        }
        imageView.setImageBitmap(bitmap);
    }
}
