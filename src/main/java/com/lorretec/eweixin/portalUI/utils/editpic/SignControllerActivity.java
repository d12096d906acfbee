/*
 * Hosts a signature pad: the user draws on a Slate with a pen size and colour chosen from popup
 * menus, which the launching intent's extras can preset. Save writes the strokes to a PNG under
 * the public Pictures directory. An AsyncTask writes the bitmap, decodes it again scaled to the
 * intent's width and height, crops away transparent margins, and overwrites the same file at each
 * step. The saved path is queued for the media scanner, whose client works through the queue one
 * file at a time while holding a lock on that queue. The activity then finishes with RESULT_OK and
 * the path; the quit and back buttons finish with an isFinish flag instead.
 */
package com.lorretec.eweixin.portalUI.utils.editpic;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.IOUtil;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.utils.RightTopPopwindow;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.se.kkplus.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedList;

public class SignControllerActivity extends TitleManageActivity {
    public static final int REQUEST_CROP_PHOTO = 1234;
    private  TextView mBtnSelectSize;
    private  Dialog mMenuDialog;
    private TextView mBtnSelectColor;
    private TextView mBack;
    private TextView preBtn;
    private ImageView mBackToMain;
    private Button mSave;
    private Button mClear;
    private LinearLayout mPenLayout;
    private LinearLayout mColorLayout;
    public static final String PREF_LAST_TOOL = "tool";
    public static final String PREF_LAST_COLOR = "color";
    public static final String PREF_LAST_HUDSTATE = "hudup";
    public static final String PREF_LAST_TOOL_TYPE ="tool_type";
    /**
     * Both directories are resolved under getPicturesDirectory(); the temporary one is a hidden
     * subfolder of the saved-drawings folder.
     */
    public static final String IMAGE_SAVE_DIRNAME = "Drawings";
    public static final String IMAGE_TEMP_DIRNAME = "Drawings/.temporary";

    private static final String TAG = "Brushes";
    private static final boolean DEBUG = true;
    protected static final String ACTION_ADD_IMG_ITEM = "add_img_item";

    /**
     * Request code passed by clickLoad and matched in onActivityResult.
     */
    static final int LOAD_IMAGE = 1000;
    /**
     * Work-in-progress image read from the temporary directory before a picked image is painted
     * over it.
     */
    public static final String WIP_FILENAME = "temporary.png";

    private Slate mSlate;
    private SharedPreferences mPrefs;
    private boolean mJustLoadedImage = false;
    private String mCutImgFile;
    /**
     * Path whose scan completion opens a share chooser; written in onPostExecute and cleared in
     * onScanCompleted, both while holding the mDrawingsToScan lock.
     */
    private String mPendingShareFile;
    protected MediaScannerConnection mMediaScannerConnection; // initialized in onCreate
    /**
     * Target size read from the "width"/"height" extras; if either is 0, getScaledBitmap keeps the
     * source size.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Queue of saved paths still to be scanned; every access synchronizes on this list, because
     * scan callbacks and onPostExecute may run on different threads.
     */
    private LinkedList<String> mDrawingsToScan = new LinkedList<String>();
    private MediaScannerConnection.MediaScannerConnectionClient mMediaScannerClient
            = new MediaScannerConnection.MediaScannerConnectionClient()
    {
        @Override
        public void onMediaScannerConnected() {
            if (DEBUG) Log.v(TAG, "media scanner connected");
            // Starts draining the queue; each later scan is started from onScanCompleted, so only
            // one scanFile request is outstanding at a time.
            scanNext();
        }

        // Pops one path and scans it. When the queue is empty it disconnects, so the next save
        // must connect again (onPostExecute checks isConnected for this).
        private void scanNext() {
            synchronized (mDrawingsToScan) {
                if (mDrawingsToScan.isEmpty()) {
                    mMediaScannerConnection.disconnect();
                } else {
                    String path = mDrawingsToScan.removeFirst();
                    mMediaScannerConnection.scanFile(path, "image/png");
                }
            }
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            if (DEBUG) Log.v(TAG, "File scanned: " + path);
            synchronized (mDrawingsToScan) {
                if (path.equals(mPendingShareFile)) {
                    final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("image/png");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    SignControllerActivity.this.startActivity(Intent.createChooser(shareIntent, "Send drawing to:"));
                    mPendingShareFile = null;
                }
                scanNext();
            }
        }
    };

    @Override
    public Object onRetainNonConfigurationInstance() {
        ((ViewGroup)mSlate.getParent()).removeView(mSlate);
        return mSlate;
    }

    public interface ViewFunc {
        void apply(View v);
    }

    /**
     * Depth-first walk that calls f only on leaf views; ViewGroups are recursed into but never
     * passed to f themselves.
     */
    public static void descend(ViewGroup v, ViewFunc f) {
        for (int i = 0; i < v.getChildCount(); i++) { // all children
            View c = v.getChildAt(i);
            if (c instanceof ViewGroup) {
                descend((ViewGroup)c, f);
            } else {
                f.apply(c);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        WindowManager.LayoutParams pl = new WindowManager.LayoutParams();
        pl.copyFrom(window.getAttributes());
        pl.format = PixelFormat.RGBA_8888;

        setContentView(R.layout.m06_sign_controller_activity);
        // Created before any save can happen, because onPostExecute queues paths on this
        // connection.
        mMediaScannerConnection = new MediaScannerConnection(this, mMediaScannerClient);

        if (savedInstanceState != null) {
            onRestoreInstanceState(savedInstanceState);
        }

        // initView must run first: initData and initLinstener dereference the views and mSlate
        // that it looks up.
        initView();
        initData();
        initLinstener();
    }

    void initView() {
        mBtnSelectSize = (TextView) findViewById(R.id.btn_pen_size);
        mBtnSelectColor = (TextView) findViewById(R.id.btn_pen_color);
        mBack = (TextView) findViewById(R.id.back);
        preBtn = (TextView) findViewById(R.id.plus_icon);
        mSlate = (Slate) findViewById(R.id.slate);
        // Raises the slate in its parent's z-order, so it draws above overlapping siblings and
        // gets touches before them.
        mSlate.bringToFront();
        mBackToMain = (ImageView) findViewById(R.id.back_to_main);
        mSave=(Button) findViewById(R.id.tv_save);
        mClear=(Button) findViewById(R.id.tv_clear);
        mPenLayout= (LinearLayout) findViewById(R.id.pen_layout);
        mColorLayout= (LinearLayout) findViewById(R.id.color_layout);
    }

    private void initData() {
        mBack.setText(getResources().getString(R.string.m06_edit_pic_quit));
        setTitleName(getResources().getString(R.string.m06_edit_pic_title));
        preBtn.setVisibility(View.VISIBLE);
        preBtn.setBackground(null);
        preBtn.setText(getResources().getString(R.string.m06_edit_pic_pre_step));
        mBtnSelectSize.setText(getResources().getString(R.string.m06_sign_pen_size_small));
        // Baseline pen (size range 6 to 12, opaque black). It stays in effect only if the intent's
        // pen_size or pen_color level is outside 1..3, because the setUser* calls below ignore
        // such levels.
        setPenSize(6, 0x0C);
        mBtnSelectColor.setText(getResources().getString(R.string.m06_sign_pen_color_black));
        setPenColor(0xFF000000);
        // Starts with an empty canvas, so clickSave's isEmpty check is false until the user draws.
        mSlate.clear();
        Intent intent=getIntent();
        // Defaults are level 2 (medium, 0.5 to 4) and level 1 (black), so a plain launch draws
        // medium black strokes.
        setUserPenSize(intent.getIntExtra("pen_size",2));
        setUserPenColor(intent.getIntExtra("pen_color",1));
        mWidth=intent.getIntExtra("width",0);
        mHeight=intent.getIntExtra("height",0);
    }

    private void initLinstener() {
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quit text: the caller receives result code 0 with isFinish=true. The
                // back-to-main icon below sends isFinish=false, and the hardware back key behaves
                // like this button.
                Intent intent = new Intent();
                intent.putExtra("isFinish", true);
                setResult(0, intent);
                finish();
            }
        });
        preBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Undo is delegated to the slate; this activity keeps no stroke history of its
                // own.
                mSlate.undo();
            }
        });
        mPenLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh popup is built on every tap, half the screen wide. Each row's click
                // listener sets a level and dismisses that same popup instance.
                final RightTopPopwindow popwindow = new RightTopPopwindow(mPenLayout.getContext(), AndroidUtil.getScreenWidth(SignControllerActivity.this) / 2);
                View smallLayout=popwindow.addView(R.drawable.sponsor_chat, getResources().getString(R.string.m06_sign_pen_size_small));
                // The row's preview line is 2, 4 or 6 pixels tall (TextView.setHeight takes
                // pixels) to hint at the small, medium and large sizes.
                setTextViewAttr(smallLayout, 2, Color.parseColor("#1a1a1a")).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setUserPenSize(1);
                        popwindow.disMissPopWindow();
                    }
                });//线头
                View mediumLayout= popwindow.addView(R.drawable.sponsor_chat, getResources().getString(R.string.m06_sign_pen_size_medium));
                setTextViewAttr(mediumLayout, 4, Color.parseColor("#1a1a1a")).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setUserPenSize(2);
                        popwindow.disMissPopWindow();
                    }
                });
                View largeLayout= popwindow.addView(R.drawable.sponsor_chat, getResources().getString(R.string.m06_sign_pen_size_large));
                setTextViewAttr(largeLayout, 6, Color.parseColor("#1a1a1a")).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setUserPenSize(3);
                        popwindow.disMissPopWindow();
                    }
                });
                popwindow.showPopWindow(mPenLayout, 0, 0);
            }
        });
        mColorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final RightTopPopwindow  popwindow = new RightTopPopwindow(SignControllerActivity.this, AndroidUtil.getScreenWidth(SignControllerActivity.this) / 2);
                View blackLayout= popwindow.addView(R.drawable.sponsor_chat, getResources().getString(R.string.m06_sign_pen_color_black));
                setTextViewAttr(blackLayout, 6, Color.parseColor("#000000")).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setUserPenColor(1);
                        popwindow.disMissPopWindow();
                    }
                });
                View redLayout= popwindow.addView(R.drawable.sponsor_chat, getResources().getString(R.string.m06_sign_pen_color_red));
                setTextViewAttr(redLayout, 6, Color.parseColor("#ff0000")).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setUserPenColor(2);
                        popwindow.disMissPopWindow();
                    }
                });
                View greenLayout= popwindow.addView(R.drawable.sponsor_chat, getResources().getString(R.string.m06_sign_pen_color_green));
                // The green row's swatch is previewed as #49c300, while setUserPenColor(3) draws
                // with 0xFF00FF00.
                setTextViewAttr(greenLayout, 6, Color.parseColor("#49c300")).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setUserPenColor(3);
                        popwindow.disMissPopWindow();
                    }
                });
                popwindow.showPopWindow(mColorLayout, 0, 0);
            }
        });
        mBackToMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Unlike the quit text and the back key, this path reports isFinish=false to the
                // caller.
                intent.putExtra("isFinish", false);
                setResult(0, intent);
                finish();
            }
        });
        mSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 保存，返回上一个界面，并刷新列表
                clickSave(v);
            }
        });
        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清空
                clickClear(v);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Orientation comes from the "orientation" string resource: exactly "landscape" locks
        // landscape, and any other value locks portrait. It is applied again on every resume.
        setRequestedOrientation("landscape".equals(getString(R.string.orientation)) 
             ?  ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE 
             :  ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
    }

    @Override
    public void onAttachedToWindow() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Formats extras for the log. Each entry is written as key=(value with no closing parenthesis,
     * entries separated by a space; e.g. {a:1, b:"x"} gives "Bundle{a=(1 b=(x}". A null bundle
     * gives "null".
     */
    private String dumpBundle(Bundle extras) {
        if (extras == null) return "null";
        StringBuilder sb = new StringBuilder("Bundle{");
        boolean notfirst = false;
        for (String key : extras.keySet()) {
            if (notfirst) sb.append(" ");
            notfirst = true;
            sb.append(key + "=(");
            sb.append(extras.get(key));
        }
        sb.append("}");
        return sb.toString();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Intent intent = getIntent();
        Log.d(TAG, "starting with intent=" + intent + " extras=" + dumpBundle(intent.getExtras()));
    }

    /**
     * Both state hooks are empty and skip super, so neither the activity nor its views save or
     * restore any state across recreation.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key is consumed and does nothing.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        // Sets the same isFinish=true result as the quit button and finishes. The event still goes
        // on to super.onKeyDown.
        if(keyCode == KeyEvent.KEYCODE_BACK){//拦截返回键
            Intent intent = new Intent();
            intent.putExtra("isFinish", true);
            setResult(0, intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
    
    /**
     * True on API 11 and above.
     */
    static final boolean hasAnimations() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
    
    public void clickClear(View v) {
        mSlate.clear();
    }
    
    public boolean loadDrawing(String name) {
        return loadDrawing(name, /*temp=*/false);
    }

    @TargetApi(8)
    public File getPicturesDirectory() {
        // API 8+ uses the platform's public Pictures directory; older releases fall back to a
        // fixed sdcard path.
        return (Build.VERSION.SDK_INT >= 8)
            ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            : new File("/sdcard/Pictures");
    }
    
    /**
     * Returns true only if the file decodes and has been painted onto the slate. It checks that
     * the directory exists; a missing file inside it makes decodeFile return null, which also
     * gives false.
     */
    public boolean loadDrawing(String name, boolean temp) {
        File pd = getPicturesDirectory();
        File outDir = new File(pd, temp?IMAGE_TEMP_DIRNAME:IMAGE_SAVE_DIRNAME);
        File outFile = new File(outDir, name);
        String path = outFile.toString();

        if (DEBUG) Log.d(TAG, "loadDrawing: " + path);
        
        if (outDir.exists()) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inDither = false;
            // ARGB_8888 with inScaled=false keeps the decoded bitmap at the file's exact pixel
            // size and with alpha, regardless of screen density.
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
            opts.inScaled = false; // don't attempt to scale for different densities
            Bitmap bits = BitmapFactory.decodeFile(path, opts);
            if (bits != null) {
                mSlate.paintBitmap(bits);
                return true;
            }
        }
        
        return false;
    }

    public void saveDrawing(String name) {
        saveDrawing(name, /*temp=*/false);
    }
    
    public void saveDrawing(String name, boolean temp) {
        saveDrawing(name, temp, /*clearAfterSave=*/false, /*share=*/false, /*close=*/false);
    }

    public void saveDrawing(final String filename, final boolean temp, final boolean clearAfterSave, final boolean share, final boolean closeAfterSave) {
        // The bitmap is copied on the UI thread before the task starts, so the background work
        // never touches the live slate; the argument is true for non-temporary saves.
        final Bitmap localBits = mSlate.copyBitmap(/*colorBg=*/!temp);
        // With no bitmap, nothing is written; the wait dialog is closed and the activity stays
        // open.
        if (localBits == null) {
            Log.e(TAG, "save: null bitmap");
            WaittingDialog.endWaittingDialog();
            return;
        }

        new AsyncTask<Void,Void,String>() {

            @Override
            protected String doInBackground(Void... params) {
                FileOutputStream nomediafos = null, fos = null;
                String savedPath = null;
                try {
                    File pd = getPicturesDirectory();
                    File outDir = new File(pd, temp?IMAGE_TEMP_DIRNAME:IMAGE_SAVE_DIRNAME);
                    // The directory is created on first use. A failure to create it throws to the
                    // outer catch, which leaves savedPath null.
                    if (!outDir.exists()) {
                        if (!outDir.mkdirs()) {
                            throw new IOException("cannot create dirs: " + outDir);
                        }

                        // make sure the temp dir is hidden from the media scanner
                        if (temp) {
                            File nomediafile = new File(outDir, ".nomedia");
                            if (!nomediafile.exists()) {
                                nomediafos = new FileOutputStream(nomediafile);
                                nomediafos.write('\n');
                            }
                        }
                    }
                    File outFile = new File(outDir, filename);
                    fos = new FileOutputStream(outFile);
                    localBits.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    // Recycled right after compressing: the copy is not needed again, since later
                    // steps read back from the file.
                    localBits.recycle();
                    savedPath = outFile.toString();
                    Log.d(TAG, "save oh this way: saving " + outFile);
                    // Post-processing overwrites the same file twice. First the PNG is decoded
                    // scaled to mWidth x mHeight and written back; then getNewBitmapRect decodes
                    // it again and writes back only the non-transparent bounding box.
                    Bitmap map = getBitmap(savedPath);
                    try {
                         saveBitmap2File(savedPath, map);
                    } catch (IOException e) {
                        Log.e(TAG, e + e.toString());
                    }
                    getNewBitmapRect(savedPath);
                } catch (IOException e) {
                    Log.e(TAG, "save: error: " + e);
                } finally {
                    IOUtil.closeOutputStream(nomediafos);
                    IOUtil.closeOutputStream(fos);
                }
                // Null when any IOException escaped the outer try. The inner save error is only
                // logged and does not null the path.
                return savedPath;
            }

            @Override
            protected void onPostExecute(String savedPath) {
                if (savedPath != null) {
                    synchronized (mDrawingsToScan) {
                        mDrawingsToScan.add(savedPath);
                        if (share) {
                            mPendingShareFile = savedPath;
                        }
                        if (!mMediaScannerConnection.isConnected()) {
                            mMediaScannerConnection.connect();
                        }
                    }
                }
                WaittingDialog.endWaittingDialog();
                // The slate is cleared, and the activity finishes with RESULT_OK and the "path"
                // extra, even when savedPath is null.
                if (mSlate != null) mSlate.clear();
                Intent intent = new Intent();
                intent.putExtra("path", savedPath);
                setResult(RESULT_OK, intent);
                finish();
            }
            
        }.execute();

    }

    public void clickSave(View v) {
        // Nothing happens on an empty slate: no dialog, no file, no result.
        if (mSlate.isEmpty()) {
            return;
        }

        // The wait dialog opened here is closed by saveDrawing, either at once on a null bitmap or
        // in onPostExecute.
        WaittingDialog.initWaittingDialog(context, context.getResources().getString(R.string.m06_in_process));
        v.setEnabled(false);
        // The file name is the current epoch milliseconds plus ".png", so names differ between
        // saves made at least a millisecond apart.
        saveDrawing(System.currentTimeMillis()+".png");
        v.setEnabled(true);
    }

    /**
     * Same as clickSave but passes the clear and close flags, and shows no wait dialog.
     */
    public void clickSaveAndClear(View v) {
        if (mSlate.isEmpty()) {
            return;
        }
        v.setEnabled(false);
        saveDrawing(System.currentTimeMillis()+".png", /*temp=*/false, /*then clear slate*/true, /*share*/false, /*close*/true);
        v.setEnabled(true);
    }

    /**
     * Accepts either a View or a MenuItem, so one click handler can serve both a button and a menu
     * entry; null and any other type are ignored.
     */
    private void setThingyEnabled(Object thingy, boolean enabled) {
        if (thingy == null) return;
        if (thingy instanceof View) ((View)thingy).setEnabled(enabled);
        else if (thingy instanceof MenuItem) ((MenuItem)thingy).setEnabled(enabled);
    }

    /**
     * With share=true, the file is sent through a chooser only after the media scanner reports it,
     * because the chooser needs the Uri the scan returns.
     */
    public void clickShare(View v) {
        hideOverflow();

        setThingyEnabled(v, false);
        saveDrawing(System.currentTimeMillis()+".png", /*temp=*/false, /*clear=*/false, /*share=*/true, /*finish=*/false);
        setThingyEnabled(v, true);
    }

    public void clickLoad(View v) {
        hideOverflow();
        // Opens the picker on images in internal storage; the chosen image comes back through
        // onActivityResult with LOAD_IMAGE.
        startActivityForResult(new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.INTERNAL_CONTENT_URI), LOAD_IMAGE);
    }

    public void clickDebug(View v) {
        hideOverflow();
        // Toggles the slate's debug flags between 0 and -1 (all bits set).
        boolean showDebug = mSlate.getDebugFlags() == 0;
        mSlate.setDebugFlags(showDebug  ? -1 : 0);
    }

    public void clickUndo(View v) {
        mSlate.undo();
    }

    public void clickAbout(View v) {
        hideOverflow();
    }

    public void clickQr(View v) {
        hideOverflow();
    }

    public void clickShareMarketLink(View v) {
        hideOverflow();
        // Shares a plain-text store link built from this app's package name, with the app name as
        // the subject.
        Intent shareIntent=new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(shareIntent, "Share the Brushs app with:"));
    }

    public void clickMarketLink(View v) {
        hideOverflow();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
    }

    public void clickSiteLink(View v) {
        hideOverflow();
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://drawing-app.example/brushes?from=app")));
    }

    public void clickOverflow(View v) {
    }

    private void showOverflow() {
        mMenuDialog.show();
    }

    private void hideOverflow() {
        mMenuDialog.dismiss();
    }

    public void setPenColor(int c) {
        mSlate.setPenColor(c);
    }

    public void setPenType(int n) {
        mSlate.setPenType(n);
    }

    /**
     * The two values are passed straight to the slate as its minimum and maximum pen size.
     */
    public void setPenSize(float min, float max) {
        mSlate.setPenSize(min, max);
    }

    protected void loadImageFromIntent(Intent intent) {
        // The Uri is the image chosen in the picker.
        Uri uri = intent.getData();
        loadImageFromContentUri(uri);
    }

    protected void loadImageFromContentUri(Uri uri) {
        // The work-in-progress image is painted first and the picked image over it, so both end up
        // on the canvas when the temporary file exists.
        loadDrawing(WIP_FILENAME, /*temp=*/true);
        mJustLoadedImage = true;

        try {
            // Load failures are only logged; the slate keeps whatever was painted before.
            Bitmap bits = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
            if (bits != null) {
                mSlate.paintBitmap(bits);
                if (DEBUG) Log.d(TAG, "successfully loaded bitmap: " + bits);
            } else {
                Log.e(TAG, "couldn't get bitmap from " + uri);
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "error loading image from " + uri + ": " + e);
        } catch (IOException e) {
            Log.e(TAG, "error loading image from " + uri + ": " + e);
        }
    }
    
    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        switch (requestCode) {
            // Only LOAD_IMAGE with RESULT_OK is handled; cancelled picks and other request codes
            // are ignored apart from the super call.
            case LOAD_IMAGE:
                if (resultCode == RESULT_OK) {
                    loadImageFromIntent(data);
                }
                break;

        }
    }

    /**
     * Maps level 1, 2 or 3 to the button label and a pen size range: 1 gives 0.5 to 2, 2 gives 0.5
     * to 4, 3 gives 1.5 to 20. Any other level changes neither the label nor the pen.
     */
    void setUserPenSize(int level) {
        switch (level) {
        case 1:
            mBtnSelectSize.setText(getResources().getString(R.string.m06_sign_pen_size_small));
            setPenSize(0.5f, 2.0f);
            break;
        case 2:
            mBtnSelectSize.setText(getResources().getString(R.string.m06_sign_pen_size_medium));
            setPenSize(0.5f, 4.0f);
            break;
        case 3:
            mBtnSelectSize.setText(getResources().getString(R.string.m06_sign_pen_size_large));
            setPenSize(1.5f, 20.0f);
            break;
        }
    }

    /**
     * Maps 1, 2 or 3 to opaque black, red or green plus the matching label; any other value is
     * ignored.
     */
    void setUserPenColor(int color) {
        switch (color) {
        case 1:
            mBtnSelectColor.setText(getResources().getString(R.string.m06_sign_pen_color_black));
            setPenColor(0xFF000000);
            break;
        case 2:
            mBtnSelectColor.setText(getResources().getString(R.string.m06_sign_pen_color_red));
            setPenColor(0xFFFF0000);
            break;
        case 3:
            mBtnSelectColor.setText(getResources().getString(R.string.m06_sign_pen_color_green));
            setPenColor(0xFF00FF00);
            break;
        }
    }

    /**
     * Layout whose orientation follows its own shape; it blocks every touch from reaching its
     * children.
     */
    static public class ColorList extends LinearLayout {
        public ColorList(Context context, AttributeSet as) {
            super(context, as);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            // The longer side wins: e.g. bounds 300x80 give HORIZONTAL and 80x300 give VERTICAL. A
            // square falls to VERTICAL. setOrientation is called only when the value changes,
            // which avoids an extra layout request.
            int orientation = (right - left) > (bottom - top) ? HORIZONTAL : VERTICAL;
            if (orientation != getOrientation()) {
                setOrientation(orientation);
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // don't allow clicks on the sub views
            return true;
        }
    }

    /* 按mWidth/mHeight加载图片，失败时用原图或默认图 */
    private Bitmap getBitmap(String bitmapPath){
        // Fallback chain: scaled bytes, then a full-size decode of the file, then a bundled
        // default drawable. The second and third steps run only when getScaledBitmap returns null.
        byte[] bytes = getScaledBitmap(bitmapPath,mWidth,mHeight);
        Bitmap bitmap = null;
        if(bytes == null){
            bitmap = BitmapFactory.decodeFile(bitmapPath);
            if(bitmap == null){
                bitmap=BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.load_pictur_default);
                Log.e(TAG,"状态SUCCESS  压缩图片失败，用默认图片 path >> "+bitmapPath);
            }
        } else {
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return bitmap;
    }
    /**
     * Overwrites outPath with the bitmap as PNG. A FileNotFoundException from opening the stream
     * is swallowed, while an IOException from createNewFile reaches the caller. The path is
     * returned either way.
     */
    private String saveBitmap2File(String outPath, Bitmap bitmap)throws IOException {
        File file = new File(outPath);
        file.createNewFile();
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
        } finally {
            IOUtil.closeOutputStream(out);
        }
        return outPath;
    }
    /**
     * 指定压缩的宽高，返回bitmap的byte数组
     * @param srcPath
     * @param newWidth  与newHeight任一为零时使用原图尺寸
     * @param newHeight 与newWidth任一为零时使用原图尺寸
     * @return 返回bitmap的byte数组
     */
    public byte[] getScaledBitmap(String srcPath,int newWidth,int newHeight) {
        Log.i(TAG, "getScaledBitmap("+srcPath+")");
        if (!new File(srcPath).exists()) {
            Log.i(TAG, "srcPath("+srcPath+")" + " NOT EXISTS!!!");
            return null;
        }
        // The first pass with inJustDecodeBounds reads only the image's size and allocates no
        // pixels.
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        newOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, newOpts);
        // 整体尺寸
        int srcHeight = newOpts.outHeight;
        int srcWidth = newOpts.outWidth;

        Log.i(TAG, "srcWidth >> "+srcWidth);
        Log.i(TAG, "srcHeight >> "+srcHeight);
        Log.i(TAG, "outWidth >> "+newWidth);
        Log.i(TAG, "outHeight >>"+newHeight);
        // Either target dimension being 0 means "keep the source size", which makes inSampleSize 1
        // below.
        if(newWidth == 0 || newHeight == 0) {
            newWidth = srcWidth;
            newHeight = srcHeight;
        }
        int inSampleSize;
        // 超过最大尺寸缩放
        if (srcHeight > newHeight || srcWidth > newWidth) {
            int heightRatio = Math.round((float) srcHeight / (float) newHeight);
            int widthRatio = Math.round((float) srcWidth/ (float) newWidth);
            if(heightRatio < widthRatio){
                inSampleSize = heightRatio;
            }else{
                inSampleSize = widthRatio;
            }
        }else{
            inSampleSize = 1;
        }

        Log.i(TAG, "use inSampleSize >> "+inSampleSize);

        newOpts.inSampleSize = inSampleSize;
        newOpts.inJustDecodeBounds = false;

        Bitmap bitmap_compressed = BitmapFactory.decodeFile(srcPath, newOpts);
        if(bitmap_compressed == null){
            Log.i(TAG, "bitmap_compressed is  null!");
            return null;
        }

        ByteArrayOutputStream baos = null;
        Bitmap bitmap = null;
        try {
            baos = new ByteArrayOutputStream();

            // Always rescaled to exactly newWidth x newHeight, whatever the source's aspect ratio.
            // The PNG bytes are taken before finally recycles both bitmaps, so the returned array
            // does not depend on them.
            bitmap = Bitmap.createScaledBitmap(bitmap_compressed, newWidth, newHeight, true);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] result = baos.toByteArray();

            return result;
        } catch (Exception e) {
            Log.e(TAG, ""+e);
        } finally {
            IOUtil.closeOutputStream(baos);
            if (bitmap_compressed != null) {
                bitmap_compressed.recycle();
            }
            if(bitmap != null){
                bitmap.recycle();
            }
        }
        return null;

    }

    /**
     * Recursive delete: a directory's children are removed first so the final delete on the
     * now-empty directory can succeed. A path that does not exist is ignored.
     */
    public void deleteFile(File file) { // 删除文件

        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles(); // 声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) { // 遍历目录下所有的文件
                    deleteFile(files[i]); // 把每个文件用这个方法进行迭代
                }
            }
            file.delete();
        }
    }

    Bitmap getNewBitmapRect(String url){
        // Decodes the saved file again at mWidth x mHeight, then finds the box around
        // non-transparent pixels with four scans: columns from the left, columns from the right,
        // rows from the top, rows from the bottom.
        Bitmap bitmap=getBitmap(url);
        int x,y,height,width,X=0,Y=0,Heigth=0,Width=0;
        width=bitmap.getWidth();
        height=bitmap.getHeight();
        // Each scan walks inward line by line and takes the index of the first line containing a
        // non-transparent pixel.
        for(x=0;x<width-0;x++){
            for (y = 0; y < height-0; y++) {
                int color = bitmap.getPixel(x, y);
                if(color != Color.TRANSPARENT) {
                    X = x;
                    break;
                }
            }
            if (X != 0  ){
                break;
            }

        }
        for(x=width-0-1;x>0;x--){
            for (y = 0; y < height-0; y++) {
                int color = bitmap.getPixel(x, y);
                    if(color != Color.TRANSPARENT) {
                        Width = x;
                        break;
                    }
            }
                if (Width != 0) {
                    break;
                }

        }
        for(y=0;y<height-0;y++){
            for (x = 0; x < width-0; x++) {
                int color = bitmap.getPixel(x, y);
                    if(color != Color.TRANSPARENT) {
                        Y = y;
                        break;
                    }
            }
            if(Y !=0 ){
                break;
            }

        }
        for(y=height-0-1;y>0;y--){
            for (x = 0; x < width-0; x++) {
                int color = bitmap.getPixel(x, y);
                    if(color != Color.TRANSPARENT) {
                        Heigth = y;
                        break;
                    }
            }
            if(Heigth != 0){
                break;
            }

        }
        // Crops from (X, Y) with size Width-X by Heigth-Y. E.g. ink spanning columns 10..60 and
        // rows 5..40 of a 100x50 bitmap gives a 50x35 crop starting at (10, 5). The result
        // overwrites the file at url.
        Bitmap newBitmap=Bitmap.createBitmap(bitmap,X,Y,Width-X,Heigth-Y);
        try {
            saveBitmap2File(url, newBitmap);
        } catch (IOException e) {
            Log.e(TAG, e + e.toString());
        }
        return newBitmap;
    }

    /**
     * Shows the row's pop_item_after_name TextView as a preview line with the given pixel height
     * and colour, and returns the row so the caller can chain setOnClickListener.
     */
    private View setTextViewAttr(View view,int height,int color){
        TextView line_head = (TextView) view.findViewById(R.id.pop_item_after_name);
        line_head.setVisibility(View.VISIBLE);
        line_head.setHeight(height);
        line_head.setBackgroundColor(color);
        return view;
    }

}
