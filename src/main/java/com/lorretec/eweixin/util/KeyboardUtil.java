/*
 * Drives an on-screen keyboard laid out in the host view, with four layers (lowercase, capitals,
 * digits, symbols) that type into one target EditText. Construction looks up every key view under
 * a root view, wires listeners and labels the keys. Each key press copies the pressed button's
 * current text into the EditText last passed to setEditText. Letter and digit labels are shuffled
 * when the random flag is set and showKeyboard reveals a hidden keyboard. An optional
 * KeyboardListener hears show, hide and confirm events.
 */
package com.lorretec.eweixin.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.se.kkplus.R;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KeyboardUtil {
    private View keyboardView;
    private View charCapView;
    private View charLowView;
    private View digitView;
    private View symbolView;

    private Button cap_to_low;
    private Button low_to_cap;
    private Button digit_to_abc;
    private Button digit_to_symbol;
    private Button symbol_to_digit;
    private Button symbol_to_low;
    private Button cap_char_to_digit;
    private Button cap_char_to_symbol;
    private Button low_char_to_digit;
    private Button low_char_to_symbol;

    private View mRootView;
    private EditText ed;
    /**
     * setMode accepts any int, and a value outside 1 to 4 leaves every layer hidden, because
     * updateLayerVisible hides all four before its switch.
     */
    public static final int MODE_CHAR_LOW = 1, MODE_CHAR_CAP = 2, MODE_DIGIT = 3, MODE_SYMBOL = 4;
    private int mode;

    /**
     * Each string supplies labels by index: chars has 26 letters for the 26 keys of each letter
     * layer, numbers has 10 digits for the 10 digit keys, and digits holds the 28 symbol
     * characters read by charAt(i) for the 28 symbolIds.
     */
    private String chars, numbers, digits;
    /**
     * initButtons fills these lists in id-array order, so position i in a list is the button for
     * position i in its id array, and setKey depends on that pairing.
     */
    private List<Button> symbolBtns, numberBtns, capCharBtns, lowCharBtns;

    private int symbolIds[];
    private int numIds[];
    private int capCharIds[];
    private int lowCharIds[];
    private int deleteIds[];
    private int otherIds[];

    /**
     * Defaults to false. It is read only inside setKey, so a change shows on the next relabel and
     * not at once.
     */
    private boolean isKeyboardRandom;

    /**
     * May stay null; every callback site checks it first.
     */
    private KeyboardListener keyboardListener;

    /**
     * onComple fires on the confirm key just before the keyboard hides. onHide fires on every
     * hideKeyboard call, even if the keyboard is already hidden.
     */
    public interface KeyboardListener{
        void onVisible();
        void onHide();
        void onComple();
    }

    /**
     * rootView must contain every id used in init. findViewById returns null for an absent id, and
     * the following setOnClickListener or setVisibility call would then throw a
     * NullPointerException.
     */
    public KeyboardUtil(View rootView, Context context) {
        this.mRootView = rootView;
        init();
    }

    public KeyboardUtil(Activity activity, Context context) {
        // The window decor view is the root, so the keyboard ids are searched across the whole
        // activity layout.
        this.mRootView = activity.getWindow().getDecorView();
        init();
    }
    /**
     * The order of steps matters. keyboardView and initView must fill their fields before
     * initListener uses the layer-switch buttons, and initButtons must fill the button lists
     * before setKey indexes them. setMode(mode) then starts on the lowercase layer.
     */
    private  void init(){
        mode = MODE_CHAR_LOW;
        chars = "qwertyuiopasdfghjklzxcvbnm";
        numbers ="1234567890";
        digits ="[]{}#%^*+=_\"|~<>€￡¥'-\\;()$&.";
        this.symbolBtns = new ArrayList<Button>();
        this.numberBtns = new ArrayList<Button>();
        this.capCharBtns = new ArrayList<Button>();
        this.lowCharBtns = new ArrayList<Button>();

        // 28 ids in three rows of 10, 10 and 8, matched by index to the 28 characters of digits.
        symbolIds = new int[]{
                R.id.symbol_row_one_1, R.id.symbol_row_one_2, R.id.symbol_row_one_3, R.id.symbol_row_one_4,
                R.id.symbol_row_one_5, R.id.symbol_row_one_6, R.id.symbol_row_one_7, R.id.symbol_row_one_8,
                R.id.symbol_row_one_9, R.id.symbol_row_one_A, R.id.symbol_row_two_1, R.id.symbol_row_two_2,
                R.id.symbol_row_two_3, R.id.symbol_row_two_4, R.id.symbol_row_two_5, R.id.symbol_row_two_6,
                R.id.symbol_row_two_7, R.id.symbol_row_two_8, R.id.symbol_row_two_9, R.id.symbol_row_two_A,
                R.id.symbol_row_three_1, R.id.symbol_row_three_2, R.id.symbol_row_three_3, R.id.symbol_row_three_4,
                R.id.symbol_row_three_5, R.id.symbol_row_three_6, R.id.symbol_row_three_7, R.id.symbol_row_three_8 };
        numIds = new int[]{
                R.id.digit_dig_1, R.id.digit_dig_2, R.id.digit_dig_3, R.id.digit_dig_4, R.id.digit_dig_5,
                R.id.digit_dig_6, R.id.digit_dig_7, R.id.digit_dig_8, R.id.digit_dig_9, R.id.digit_dig_A };
        // 26 ids in rows of 10, 9 and 7. The same count and order is used for lowCharIds, so both
        // letter layers can share one letter list in setKey.
        capCharIds = new int[]{
                R.id.cap_char_row_one_1, R.id.cap_char_row_one_2, R.id.cap_char_row_one_3, R.id.cap_char_row_one_4,
                R.id.cap_char_row_one_5, R.id.cap_char_row_one_6,
                R.id.cap_char_row_one_7, R.id.cap_char_row_one_8, R.id.cap_char_row_one_9,
                R.id.cap_char_row_one_A, R.id.cap_char_row_two_1, R.id.cap_char_row_two_2,
                R.id.cap_char_row_two_3, R.id.cap_char_row_two_4, R.id.cap_char_row_two_5,
                R.id.cap_char_row_two_6, R.id.cap_char_row_two_7, R.id.cap_char_row_two_8,
                R.id.cap_char_row_two_9, R.id.cap_char_row_three_1, R.id.cap_char_row_three_2,
                R.id.cap_char_row_three_3, R.id.cap_char_row_three_4, R.id.cap_char_row_three_5,
                R.id.cap_char_row_three_6, R.id.cap_char_row_three_7 };
        lowCharIds = new int[]{
                R.id.low_char_row_one_1, R.id.low_char_row_one_2, R.id.low_char_row_one_3, R.id.low_char_row_one_4,
                R.id.low_char_row_one_5, R.id.low_char_row_one_6,
                R.id.low_char_row_one_7, R.id.low_char_row_one_8, R.id.low_char_row_one_9,
                R.id.low_char_row_one_A, R.id.low_char_row_two_1, R.id.low_char_row_two_2,
                R.id.low_char_row_two_3, R.id.low_char_row_two_4, R.id.low_char_row_two_5,
                R.id.low_char_row_two_6, R.id.low_char_row_two_7, R.id.low_char_row_two_8,
                R.id.low_char_row_two_9, R.id.low_char_row_three_1, R.id.low_char_row_three_2,
                R.id.low_char_row_three_3, R.id.low_char_row_three_4, R.id.low_char_row_three_5,
                R.id.low_char_row_three_6, R.id.low_char_row_three_7 };
        // One delete key per layer, all sharing the same delete behaviour.
        deleteIds = new int[]{
                R.id.cap_char_row_three_delete, R.id.low_char_row_three_delete,
                R.id.digit_delete, R.id.symbol_row_three_delete };
        // Keys whose labels come from the layout and are never rewritten by setKey; pressing one
        // inserts its own text as-is.
        otherIds = new int[]{
                R.id.cap_char_row_four_2, R.id.low_char_row_four_2, R.id.digit_column_one_1,
                R.id.digit_column_one_2, R.id.digit_column_one_3, R.id.digit_column_one_4,
                R.id.digit_column_five_2, R.id.digit_column_five_3, R.id.symbol_row_four_2,
                R.id.digit_column_two_4, R.id.digit_space };

        // This container is what showKeyboard and hideKeyboard toggle; the four layers are
        // switched inside it.
        keyboardView=mRootView.findViewById(R.id.keyboardView);
        initView();
        initButtons();
        initListener();
        setMode(mode);
        setKey();
        heardClick();
        deleteClick();
        otherClick();
    }

    /**
     * Returns 0 until the keyboard view has been laid out.
     */
    public int getKeyboardHeight(){
        return keyboardView.getHeight();
    }

    public void setKeyboardListener(KeyboardListener keyboardListener){
        this.keyboardListener = keyboardListener;
    }
    /**
     * Cancel only hides the keyboard, while confirm goes through compleClick so the listener also
     * gets onComple.
     */
    private void heardClick(){
        Button cancel=(Button)mRootView.findViewById(R.id.key_btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
            }
        });
        Button confirm=(Button)mRootView.findViewById(R.id.key_btn_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compleClick();
            }
        });
    }
    /**
     * onComple runs before hiding, so the listener sees the finished text before onHide follows.
     */
    private void compleClick(){
        if(keyboardListener!=null)keyboardListener.onComple();
        hideKeyboard();
    }

    private void otherClick(){
        for (int i = 0; i < otherIds.length; i++) {
            Button otherBtn = (Button) mRootView.findViewById(otherIds[i]);
            buttonClick(otherBtn);
        }
    }

    /**
     * The handler reads the field ed at click time, so a later setEditText redirects deletes
     * without rewiring the keys.
     */
    private void deleteClick(){
        for (int i = 0; i < deleteIds.length; i++) {
            Button deleteBtn = (Button) mRootView.findViewById(deleteIds[i]);
            deleteBtn.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    onDeleteClick(ed);
                }
            });
        }
    }

    /**
     * The label is read on each click rather than captured at wiring time, so when setKey relabels
     * or shuffles the keys, later presses type the new label with no need to re-register
     * listeners.
     */
    private void buttonClick(Button button) {
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Button button = (Button) v;
                String input = button.getText().toString();
                input(ed, input);
            }
        });
    }

    private void initButtons(){
        for (int i : symbolIds) {
            Button button = (Button) mRootView.findViewById(i);
            buttonClick(button);
            symbolBtns.add(button);
        }
        for (int i : numIds) {
            Button button = (Button) mRootView.findViewById(i);
            buttonClick(button);
            numberBtns.add(button);
        }
        for (int i : capCharIds) {
            Button button = (Button) mRootView.findViewById(i);
            buttonClick(button);
            capCharBtns.add(button);
        }
        for (int i : lowCharIds) {
            Button button = (Button) mRootView.findViewById(i);
            buttonClick(button);
            lowCharBtns.add(button);
        }
    }

    /**
     * Sends a single ACTION_DOWN KEYCODE_DEL event to the EditText and lets the widget perform the
     * deletion. A null target makes this a no-op.
     */
    private void onDeleteClick(EditText editText) {
        KeyEvent key = new KeyEvent(0, 0, KeyEvent.ACTION_DOWN,
                KeyEvent.KEYCODE_DEL, 0, 0, 0, 0, KeyEvent.KEYCODE_ENDCALL);
        if (editText != null) editText.dispatchKeyEvent(key);
    }

    /**
     * Example: text "abc" with the cursor at 1 (start = end = 1) becomes "axbc" after replace(1,
     * 1, "x"). With the cursor at 3, start is not below the length, so append gives "abcx", the
     * same result as inserting at the end. A selection of -1 also appends. Math.min and Math.max
     * handle a selection whose start lies after its end.
     */
    private void input(EditText editText, String text) {
        if (editText != null) {
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            Editable eds = editText.getEditableText();
            if (start >= 0 && start < eds.length()) {
                Editable et = editText.getText();
                et.replace(Math.min(start, end), Math.max(start, end), text);
            } else {
                eds.append(text);
            }
        }
    }

    /**
     * Symbol labels always follow the fixed order of digits, while digit and letter labels may be
     * shuffled. The capital and lowercase layers share one list, so the k-th capital key and the
     * k-th lowercase key always show the same letter. The text size is reset to 18dip on every
     * call.
     */
    private void setKey() {
        for (int i = 0; i < symbolIds.length; i++) {
            Button button = symbolBtns.get(i);
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            button.setText(digits.charAt(i) + "");
        }
        List<String> nums = getRandomNums();
        for (int i = 0; i < numIds.length; i++) {
            Button button = numberBtns.get(i);
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            button.setText(nums.get(i) + "");
        }
        List<String> chars = getRandomChars();
        for (int i = 0; i < capCharIds.length; i++) {
            Button button = capCharBtns.get(i);
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            button.setText(chars.get(i).toUpperCase() + "");
        }
        for (int i = 0; i < lowCharIds.length; i++) {
            Button button = lowCharBtns.get(i);
            button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            button.setText(chars.get(i) + "");
        }
    }

    /**
     * Builds a fresh list on each call. Without the random flag, the order is that of chars, so
     * the first key of each letter layer shows q.
     */
    private List<String> getRandomChars() {
        List<String> cs = new ArrayList<String>();
        for (int i = 0; i < chars.length(); i++) {
            cs.add(chars.charAt(i) + "");
        }
        if(isKeyboardRandom){
            Collections.shuffle(cs);
        }
        return cs;
    }

    /**
     * Same as getRandomChars for the ten digits; unshuffled order is 1 to 9, then 0.
     */
    private List<String> getRandomNums() {
        List<String> cs = new ArrayList<String>();
        for (int i = 0; i < numbers.length(); i++) {
            cs.add(numbers.charAt(i) + "");
        }
        if (isKeyboardRandom)
            Collections.shuffle(cs);
        return cs;
    }

    /**
     * One shared listener serves all ten layer-switch buttons and picks the target layer by
     * comparing the clicked view to each field.
     */
    private void initListener() {
        LayerButtonClickListener layerButtonClickListener = new LayerButtonClickListener();
        cap_to_low.setOnClickListener(layerButtonClickListener);
        low_to_cap.setOnClickListener(layerButtonClickListener);
        digit_to_abc.setOnClickListener(layerButtonClickListener);
        digit_to_symbol.setOnClickListener(layerButtonClickListener);
        symbol_to_digit.setOnClickListener(layerButtonClickListener);
        symbol_to_low.setOnClickListener(layerButtonClickListener);
        cap_char_to_digit.setOnClickListener(layerButtonClickListener);
        cap_char_to_symbol.setOnClickListener(layerButtonClickListener);
        low_char_to_digit.setOnClickListener(layerButtonClickListener);
        low_char_to_symbol.setOnClickListener(layerButtonClickListener);
    }

    /**
     * Every way back to the letters from the digit or symbol layers lands on lowercase, never on
     * capitals. A view matching no field changes nothing.
     */
    public class LayerButtonClickListener implements View.OnClickListener {
        public void onClick(View v) {
            if (v == cap_to_low) {
                setMode(MODE_CHAR_LOW);
            } else if (v == digit_to_abc) {
                setMode(MODE_CHAR_LOW);
            } else if (v == low_to_cap) {
                setMode(MODE_CHAR_CAP);
            } else if (v == cap_char_to_digit || v == low_char_to_digit) {
                setMode(MODE_DIGIT);
            } else if (v == cap_char_to_symbol || v == low_char_to_symbol) {
                setMode(MODE_SYMBOL);
            } else if (v == digit_to_symbol) {
                setMode(MODE_SYMBOL);
            } else if (v == symbol_to_digit) {
                setMode(MODE_DIGIT);
            } else if (v == symbol_to_low) {
                setMode(MODE_CHAR_LOW);
            }
        }
    }

    /**
     * Passing the EditText that is already the target does nothing, so the input-type change runs
     * once per new target.
     */
    public void setEditText(EditText ed){
        if(this.ed==null || this.ed!=ed){
            this.ed = ed;
            setEditTextInputType(ed);
        }
    }

    /**
     * Keeps the system soft keyboard from opening for the target. At SDK_INT 10 or lower it sets
     * input type 0; on later versions it calls setShowSoftInputOnFocus(false) by reflection. Any
     * exception from the reflective call is swallowed, leaving the system keyboard behaviour
     * unchanged.
     */
    private void setEditTextInputType(EditText editText) {
        int currentVersion = Build.VERSION.SDK_INT;
        if (currentVersion <= 10) {
            editText.setInputType(0);
        } else {
            try {
                final Method method = EditText.class.getMethod("setShowSoftInputOnFocus", new Class[] { boolean.class });
                method.setAccessible(true);
                method.invoke(editText, false);
            }catch(Exception e){
            }
        }
    }

    private void initView(){
        charCapView = mRootView.findViewById(R.id.layer_char_caps);
        charLowView = mRootView.findViewById(R.id.layer_char_low);
        digitView = mRootView.findViewById(R.id.layer_digit);
        symbolView = mRootView.findViewById(R.id.layer_symbol);
        cap_to_low = (Button) mRootView.findViewById(R.id.cap_char_to_low);
        low_to_cap = (Button) mRootView.findViewById(R.id.low_char_to_cap);
        digit_to_abc = (Button) mRootView.findViewById(R.id.digit_to_abc);
        digit_to_symbol = (Button) mRootView.findViewById(R.id.digit_to_symbol);
        cap_char_to_digit = (Button) mRootView.findViewById(R.id.cap_char_to_digit);
        cap_char_to_symbol = (Button) mRootView.findViewById(R.id.cap_char_to_symbol);
        low_char_to_digit = (Button) mRootView.findViewById(R.id.low_char_to_digit);
        low_char_to_symbol = (Button) mRootView.findViewById(R.id.low_char_to_symbol);
        symbol_to_digit = (Button) mRootView.findViewById(R.id.symbol_to_digit);
        symbol_to_low = (Button) mRootView.findViewById(R.id.symbol_to_low);
    }

    /**
     * Public, so callers can switch layers directly. It changes only visibility, not key labels.
     */
    public void setMode(int newMode) {
        mode = newMode;
        updateLayerVisible(newMode);
    }

    /**
     * Hiding all four layers first ensures at most one layer is visible after the switch.
     */
    private void updateLayerVisible(int newLayer) {
        charCapView.setVisibility(View.INVISIBLE);
        charLowView.setVisibility(View.INVISIBLE);
        digitView.setVisibility(View.INVISIBLE);
        symbolView.setVisibility(View.INVISIBLE);

        switch (newLayer) {
            case MODE_CHAR_CAP:
                charCapView.setVisibility(View.VISIBLE);
                break;
            case MODE_CHAR_LOW:
                charLowView.setVisibility(View.VISIBLE);
                break;
            case MODE_DIGIT:
                digitView.setVisibility(View.VISIBLE);
                break;
            case MODE_SYMBOL:
                symbolView.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Keys are relabelled (and reshuffled if random) only when the keyboard goes from GONE or
     * INVISIBLE to VISIBLE. onVisible fires on every call, even when the keyboard was already
     * showing.
     */
    public void showKeyboard(){
        int visibility = keyboardView.getVisibility();
        if(visibility == View.GONE||visibility == View.INVISIBLE){
            setKey();
            keyboardView.setVisibility(View.VISIBLE);
        }
        if(keyboardListener!=null)keyboardListener.onVisible();
    }

    /**
     * Reflects only the container's visibility, not which layer is active.
     */
    public boolean isVisibilty(){
        return keyboardView.getVisibility()==View.VISIBLE;
    }

    /**
     * hideKeyboard uses GONE, which showKeyboard's check accepts along with INVISIBLE, so a hide
     * followed by a show always relabels the keys.
     */
    public void hideKeyboard(){
        int visibility=keyboardView.getVisibility();
        if(keyboardListener!=null)keyboardListener.onHide();
        if(visibility==View.VISIBLE){
            keyboardView.setVisibility(View.GONE);
        }
    }

    /**
     * Takes effect at the next setKey, which only showKeyboard on a hidden keyboard triggers after
     * construction.
     */
    public void setKeyboardRandom(boolean isKeyboardRandom){
        this.isKeyboardRandom = isKeyboardRandom;
    }

    public boolean getKeyboardRandom(){
        return this.isKeyboardRandom;
    }

}
