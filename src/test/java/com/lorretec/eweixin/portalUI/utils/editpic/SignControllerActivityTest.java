package com.lorretec.eweixin.portalUI.utils.editpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorretec.eweixin.portalUI.AppStart;
import com.lorretec.eweixin.portalUI.utils.brush.ShowPanelView;
import com.lorretec.eweixin.portalUI.utils.brush.SignatureActivity;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.EditImageActivity;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.fragment.MainMenuFragment;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.view.StickerView;
import com.se.kkplus.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The drawing screen the image editor opens (MainMenuFragment's sign entry): the pen's size and colour come from their menus. */
@RunWith(RobolectricTestRunner.class)
public class SignControllerActivityTest {

    private static void pick(SignControllerActivity sign, int menu, int entry) {
        assertTrue(AppStart.tap(AppStart.withText(sign.getWindow().getDecorView(), sign.getString(menu))));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertTrue(AppStart.tap(AppStart.withText(popup.getContentView(), sign.getString(entry))));
        assertFalse(popup.isShowing());
    }

    @After
    public void logout() {
        AppStart.logout(RuntimeEnvironment.getApplication());
    }

    @Test
    public void penSizeAndColourArePickedFromTheirMenus() throws Exception {
        AppStart.login();
        SignControllerActivity sign = Robolectric.buildActivity(SignControllerActivity.class, new Intent().putExtra("path", "")).setup().visible().get();
        View root = sign.getWindow().getDecorView();
        pick(sign, R.string.ctl_pen_size, R.string.m06_sign_pen_size_large);
        assertEquals(sign.getString(R.string.m06_sign_pen_size_large), ((TextView) root.findViewById(R.id.btn_pen_size)).getText().toString());
        pick(sign, R.string.ctl_pen_colour, R.string.m06_sign_pen_color_red);
        assertEquals(sign.getString(R.string.m06_sign_pen_color_red), ((TextView) root.findViewById(R.id.btn_pen_color)).getText().toString());
    }

    /** The handwriting screen: a tap on the empty panel's first cell, then a character written, puts it in the panel; delete takes it out. */
    @Test
    public void aCharacterWrittenAfterATapOnTheEmptyPanelIsShown() throws Exception {
        AppStart.login();
        SignatureActivity sign = Robolectric.buildActivity(SignatureActivity.class).setup().visible().get();
        ShowPanelView panel = (ShowPanelView) sign.findViewById(R.id.showview);
        int[] at = new int[2];
        panel.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        panel.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        panel.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        AppStart.touch(sign.findViewById(R.id.signature_view));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, panel.bitmaps.size());
        assertTrue(AppStart.tap(sign.findViewById(R.id.signa_delete)));
        assertEquals(0, panel.bitmaps.size());
    }

    /** The image editor's menu takes a picture sent to it (its path in add_img_item) onto the image as a sticker. */
    @Test
    public void aPictureSentToTheEditorsMenuBecomesASticker() throws Exception {
        AppStart.login();
        File pic = File.createTempFile("edit", ".png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        EditImageActivity edit = Robolectric.buildActivity(EditImageActivity.class, new Intent().putExtra("sourPath", pic.getPath())).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();  // the menu is put in once its page is in the window
        edit.sendBroadcast(new Intent(MainMenuFragment.ACTION_ADD_IMG_ITEM).putExtra("path", pic.getPath()));
        shadowOf(Looper.getMainLooper()).idle();
        Field stickers = StickerView.class.getDeclaredField("stickers");
        stickers.setAccessible(true);
        assertEquals(1, ((List<?>) stickers.get(edit.mStickerView)).size());
    }
}
