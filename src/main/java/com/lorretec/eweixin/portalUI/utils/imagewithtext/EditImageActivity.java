/*
 * Lets the user place stickers and text over a decoded image and saves the result as a PNG.
 * onCreate resolves the source and target paths, decodes the source at roughly screen resolution,
 * wires the top buttons, and builds a three-page bottom pager whose menu and text pages get their
 * fragments once the pager is laid out. save maps the sticker overlay from screen coordinates into
 * bitmap coordinates, draws it onto a copy of the source, and writes the file. It then records the
 * bitmap and path in SendImageCache and finishes with the saved path. The apply button, and the
 * back key in a sub-mode, return to the main menu; the back key in the main menu, or the back
 * button, cancels.
 */
package com.lorretec.eweixin.portalUI.utils.imagewithtext;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUI.chat.util.SendImageCache;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.adapter.StickerTypeAdapter;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.fragment.MainMenuFragment;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.fragment.TextInImageViewFragment;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.view.StickerView;
import com.se.kkplus.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片编辑：在图片上加贴图（图形）和文字，保存为新图片。
 * <p>
 * extras：sourPath 要编辑的图片；targetPath 保存路径（缺省时保存到源图旁的 edit_temp*.png）；
 * first_sourPath 最初的原图（编辑结果以它为键记入 SendImageCache，供预览和发送使用）。
 * 结果：RESULT_OK 带 "save_file_path"；源图打不开时 RESULT_CANCELED 带 "isError"=true；用户取消为 RESULT_CANCELED。
 * <p>
 * 底部 bottomGallery 三页：0 主菜单（MainMenuFragment），1 贴图，2 写字（TextInImageViewFragment）；
 * 顶部 bannerFlipper 0 为返回/保存，1 为子功能的完成栏。mode：0 主菜单，1 贴图或写字，3 签名。
 */
public class EditImageActivity extends EWeixinManagedActivity {

    private static final String TAG = "EditImageActivity";

    /**
     * 0 means the main menu. Any other value makes the back key return to the menu instead of
     * closing the activity.
     */
    public int mode = 0;
    public ViewPager bottomGallery;
    public ViewFlipper bannerFlipper;
    public StickerView mStickerView;

    private ImageView mainImage;
    private Bitmap sourceBitmap;
    private String sourPath;
    private String targetPath;
    private String firstSourPath;

    private final FrameLayout[] pages = new FrameLayout[3];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m06_image_edit_activity);

        Intent intent = getIntent();
        sourPath = intent.getStringExtra("sourPath");
        targetPath = intent.getStringExtra("targetPath");
        firstSourPath = intent.getStringExtra("first_sourPath");
        if (TextUtils.isEmpty(sourPath)) {
            // When sourPath is absent, the original image is edited directly.
            sourPath = firstSourPath;
        }
        if (TextUtils.isEmpty(targetPath) && !TextUtils.isEmpty(sourPath)) {
            File src = new File(sourPath);
            // The default target sits in the source's directory with a millisecond timestamp; e.g.
            // /x/a.jpg gives /x/edit_temp<millis>.png.
            targetPath = new File(src.getParentFile(), "edit_temp" + System.currentTimeMillis() + ".png").getAbsolutePath();
        }

        sourceBitmap = decodeSource(sourPath);
        // Also reached when no path was given or the file is missing or cannot be decoded. The
        // caller tells this case apart from a user cancel by the isError extra.
        if (sourceBitmap == null) {
            Log.error(TAG, "open source image failed: " + sourPath);
            Intent data = new Intent();
            data.putExtra("isError", true);
            setResult(Activity.RESULT_CANCELED, data);
            finish();
            return;
        }

        mainImage = (ImageView) findViewById(R.id.edit_image);
        mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mainImage.setImageBitmap(sourceBitmap);
        mStickerView = (StickerView) findViewById(R.id.sticker_panel);
        bannerFlipper = (ViewFlipper) findViewById(R.id.banner_flipper);
        bottomGallery = (ViewPager) findViewById(R.id.bottom_gallery);

        findViewById(R.id.edit_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.edit_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backToMain();
            }
        });

        initGallery();
    }

    private Bitmap decodeSource(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        // 按屏幕大小采样，避免大图占用过多内存
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the dimensions, so the sample factor can be computed without
        // allocating pixels.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        int maxSide = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        // The longer screen side is used as the bound in both directions. The image is decoded
        // with this factor, so the edited and saved image can be smaller than the file.
        opts.inSampleSize = Utility.calculateInSampleSize(opts, maxSide, maxSide);
        opts.inJustDecodeBounds = false;
        opts.inMutable = true;
        return BitmapFactory.decodeFile(path, opts);
    }

    private void initGallery() {
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new FrameLayout(this);
            // Generated ids let the fragment transactions target each page container.
            pages[i].setId(View.generateViewId());
        }
        // 第 1 页：贴图类型网格
        View stickerPage = getLayoutInflater().inflate(R.layout.m06_edit_image_sticker_type_fragment, pages[1], false);
        GridView stickerGrid = (GridView) stickerPage.findViewById(R.id.stickers_type_list);
        stickerGrid.setAdapter(new StickerTypeAdapter(mStickerView));
        pages[1].addView(stickerPage);

        // A limit of 2 keeps all three pages attached, so the fragments inside them stay in place
        // when the pager switches pages.
        bottomGallery.setOffscreenPageLimit(pages.length - 1);
        bottomGallery.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The adapter reuses the same three containers, and destroyItem only detaches
                // them, so their contents survive.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // 页面容器挂到窗口后再放入菜单和写字两个 Fragment
        bottomGallery.post(new Runnable() {
            @Override
            public void run() {
                // Skips adding the fragments if the activity began finishing before this posted
                // task ran.
                if (isFinishing()) {
                    return;
                }
                Fragment menu = MainMenuFragment.newInstance(EditImageActivity.this);
                Fragment text = TextInImageViewFragment.newInstance(EditImageActivity.this);
                // commitAllowingStateLoss lets the commit go through even after the instance state
                // has been saved.
                getFragmentManager().beginTransaction()
                        .add(pages[0].getId(), menu, MainMenuFragment.TAG)
                        .add(pages[2].getId(), text)
                        .commitAllowingStateLoss();
            }
        });
        bottomGallery.setCurrentItem(0);
    }

    /**
     * 回到主菜单
     */
    private void backToMain() {
        mode = 0;
        bottomGallery.setCurrentItem(0);
        // Restores the back/save bar if a sub-function's completion bar is showing.
        if (bannerFlipper.getDisplayedChild() != 0) {
            bannerFlipper.setDisplayedChild(0);
        }
    }

    @Override
    public void onBackPressed() {
        if (mode != 0) {
            backToMain();
            return;
        }
        setResult(Activity.RESULT_CANCELED);
        super.onBackPressed();
    }

    /**
     * 把贴图按原图坐标画到原图上并保存为 PNG
     */
    private void save() {
        mStickerView.clearSelection();
        // Drawing happens on a copy, so sourceBitmap, which mainImage is still showing, stays
        // unchanged if saving fails.
        Bitmap result = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // 视图坐标 → 原图坐标：先从贴图层换到图片视图，再用图片显示矩阵的逆
        Matrix viewToImage = new Matrix();
        Matrix display = new Matrix();
        RectF src = new RectF(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        RectF dst = new RectF(mainImage.getPaddingLeft(), mainImage.getPaddingTop(),
                mainImage.getWidth() - mainImage.getPaddingRight(), mainImage.getHeight() - mainImage.getPaddingBottom());
        // display reproduces FIT_CENTER inside the padded area. For a 1000x500 image in a 500x500
        // view with no padding, the scale is 0.5 and the image spans y 125..375. The inverse then
        // maps view point (250,250) to bitmap point (500,250).
        display.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        display.invert(viewToImage);
        int[] stickerLoc = new int[2];
        int[] imageLoc = new int[2];
        mStickerView.getLocationInWindow(stickerLoc);
        mainImage.getLocationInWindow(imageLoc);
        // preTranslate applies first: a sticker-view point is shifted into mainImage's coordinates
        // by the difference of their window positions, and the inverse display matrix then maps it
        // onto the bitmap.
        viewToImage.preTranslate(stickerLoc[0] - imageLoc[0], stickerLoc[1] - imageLoc[1]);
        mStickerView.drawStickers(canvas, viewToImage);

        FileOutputStream fos = null;
        try {
            File target = new File(targetPath);
            if (target.getParentFile() != null && !target.getParentFile().exists()) {
                target.getParentFile().mkdirs();
            }
            fos = new FileOutputStream(target);
            // PNG is lossless and ignores the quality argument.
            result.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            Log.error(TAG, "save edited image failed", e);
            CustemToast.showToast(this, getResources().getString(R.string.m06_edit_image_save_fail));
            // On failure the activity stays open for a retry, and neither the cache nor the result
            // is touched.
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception ignored) {
                }
            }
        }

        // The key is the first original when one was supplied, so repeated edits of the same image
        // overwrite one cache entry.
        String key = TextUtils.isEmpty(firstSourPath) ? sourPath : firstSourPath;
        SendImageCache.getInstance().seteditImageCache(key, result);
        SendImageCache.getInstance().setEditImageTempPath(key, targetPath);

        Intent data = new Intent();
        data.putExtra("save_file_path", targetPath);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
