/*
 * Main editing menu whose sticker, text and sign buttons switch the host activity's mode and page.
 * Each button sets activity.mode, the sticker and text buttons also select a bottom gallery page,
 * and all three advance the banner flipper; the sign button additionally launches
 * SignControllerActivity. While the view exists, a broadcast receiver listens for add_img_item
 * intents carrying a file path and adds that image to the activity's sticker view.
 */
package com.lorretec.eweixin.portalUI.utils.imagewithtext.fragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorretec.eweixin.portalUI.utils.editpic.SignControllerActivity;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.EditImageActivity;
import com.se.kkplus.R;

import java.io.File;

/**
 * 图片编辑主菜单
 */
public class MainMenuFragment extends Fragment {

    public static final String TAG = "com.lorretec.eweixin.portalUI.utils.imagewithtext.fragment.MainMenuFragment";


    private View stickerBtn;
    private View writeBtn;
    private View signBtn;

    private EditImageActivity activity;
    private View mainView;

    public static final String PATH = "/storage/emulated/0/Pictures/Drawings/bbbb.png";
    public static final int REQUEST_IMG_CONTROLLER = 1000;

    public static final String ACTION_ADD_IMG_ITEM = "add_img_item";
    /**
     * The host activity is set directly on the field, so the fragment must be created through this
     * factory, since every click handler dereferences activity.
     */
    public static MainMenuFragment newInstance(EditImageActivity activity) {
        MainMenuFragment fragment = new MainMenuFragment();
        fragment.activity = activity;

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.m06_edit_image_main_menu_fragment,null);
        stickerBtn = mainView.findViewById(R.id.btn_stickers);
        writeBtn = mainView.findViewById(R.id.btn_write);
        signBtn = mainView.findViewById(R.id.btn_sign);

        return mainView;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners and the receiver are registered here and the receiver is unregistered in
        // onDestroyView, so the two calls pair once per view lifetime.
        registerListener();
        activity.mode = 1;
    }

    @Override
    public void onDestroyView() {
        // Unregistering uses the same view context the receiver was registered with in
        // registerListener.
        mainView.getContext().unregisterReceiver(mBroadcastReceiver);
        super.onDestroyView();
    }



    void registerListener(){
        stickerBtn.setOnClickListener(new StickerClick());
        writeBtn.setOnClickListener(new WriterClick());
        signBtn.setOnClickListener(new SignClick());

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_ADD_IMG_ITEM);
        mainView.getContext().registerReceiver(mBroadcastReceiver,filter);
        activity.mode = 1;
    }

    private final class WriterClick implements View.OnClickListener{
        public void onClick(View v) {
            activity.mode = 1;
            // The writer button selects gallery page 2 and the sticker button page 1; both then
            // advance the banner.
            activity.bottomGallery.setCurrentItem(2);
            activity.bannerFlipper.showNext();
        }
    }

    private final class StickerClick implements View.OnClickListener{
        public void onClick(View v) {
            activity.mode = 1;
            activity.bottomGallery.setCurrentItem(1);
            activity.bannerFlipper.showNext();
        }
    }

    private final class SignClick implements View.OnClickListener{
        public void onClick(View v) {
            // Within this menu only signing sets mode 3; the sign activity receives an empty path
            // extra.
            activity.mode = 3;
            activity.bannerFlipper.showNext();
            Intent intent = new Intent(activity, SignControllerActivity.class);
            intent.putExtra("path","");
            mainView.getContext().startActivity(intent);
        }
    }


    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // The path extra must be present; the image is added only if that file exists, after
            // which mode returns to 1 and the banner advances.
            if(intent.getAction().equals(ACTION_ADD_IMG_ITEM)){
                String path = intent.getStringExtra("path");
                if(new File(path).exists()){
                    activity.mStickerView.addBitImage(BitmapFactory.decodeFile(path));
                    activity.mode = 1;
                    activity.bannerFlipper.showNext();
                }
            }

        }
    };
}
