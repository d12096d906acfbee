/*
 * Text entry panel that turns typed text into a sticker. On confirm it snapshots the EditText as a
 * bitmap through Util.getViewBitmap, adds that bitmap to the host activity's sticker view, then
 * clears and refocuses the field and hides the keyboard. The back control resets the activity to
 * mode 0, gallery page 0 and the previous banner page.
 */
package com.lorretec.eweixin.portalUI.utils.imagewithtext.fragment;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorretec.eweixin.portalUI.utils.imagewithtext.EditImageActivity;
import com.lorretec.eweixin.portalUI.utils.imagewithtext.Util;
import com.se.kkplus.R;

public class TextInImageViewFragment extends Fragment {

    private Button btn_enter;
    private String str;
    private EditText edit;
    private EditImageActivity activity;
    private View mainView;
    private View backToMenu;
    private Bitmap viewBitmap;




    /**
     * The host activity is set directly, so the fragment must be built through this factory before
     * its views are used.
     */
    public static TextInImageViewFragment newInstance(EditImageActivity activity) {
        TextInImageViewFragment fragment = new TextInImageViewFragment();
        fragment.activity = activity;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mainView = inflater.inflate(R.layout.m06_edit_text_fragment, null);
        edit = (EditText) mainView.findViewById(R.id.edit) ;
        backToMenu = mainView.findViewById(R.id.back_to_main);
        btn_enter = (Button) mainView.findViewById(R.id.enter);
        init();
        return mainView;
    }

    private void init() {
        edit.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            public void afterTextChanged(Editable s) {

            }

        });

        btn_enter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Empty input is ignored, so no blank sticker is added.
                if(edit.getText().toString().equals("")){
                    return ;
                }else {

                    // Before the snapshot the hint is cleared and focus dropped; both are restored
                    // once the sticker is added.
                    edit.setHint("");
                    edit.setFocusable(false);
                    // The bitmap is taken from the EditText at its natural measured size, so the
                    // sticker matches the field's rendered extent.
                    viewBitmap = Util.getViewBitmap(activity, edit);
                    if(viewBitmap != null) {
                        activity.mStickerView.addBitImage(viewBitmap);
                        edit.setText("");

                        // Focusability and focus in touch mode are restored so the field can be
                        // edited again.
                        edit.setFocusable(true); //设置输入框可聚集
                        edit.setFocusableInTouchMode(true);//设置触摸聚焦
                        edit.requestFocus();//请求焦点
                        // The keyboard is hidden using the decor view's window token;
                        // peekDecorView can return null before the window has a decor, hence the
                        // check.
                        View v1 = activity.getWindow().peekDecorView();
                        edit.setHint("请输入文字");

                        if (null != v1) {
                            InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v1.getWindowToken(), 0);
                        }
                    }else {
                        // In this branch the hint stays empty and the field stays unfocusable.
                        Toast.makeText(getContext(),"viewBitmap == null",Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });
    }

    private Bitmap getBitmap(Bitmap bitmap){
        return bitmap;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        backToMenu.setOnClickListener(new BackToMenuClick());

    }

    /**
     * Undoes a menu choice: mode 0, first gallery page, and the banner steps back one page,
     * mirroring the showNext calls in the main menu.
     */
    public void backToMain() {
        activity.mode = 0;
        activity.bottomGallery.setCurrentItem(0);
        activity.bannerFlipper.showPrevious();
    }

    private final class BackToMenuClick implements View.OnClickListener {

        public void onClick(View v) {
            backToMain();
        }
    }
}
