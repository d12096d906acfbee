/*
 * Lets the user pick contacts from the phone book and returns them to the calling activity. The
 * "mode" extra chooses a number listing (2) or a name listing (NAME_ONLY). A background thread
 * loads the matching contact list, and the handler turns it into a sectioned adapter on the UI
 * thread. Checking a row or tapping a search result stores the contact in the shared ChooseData
 * selection map, keyed per mode, and the complete button shows the map's size. Typing in the
 * search box swaps in a filtered adapter; clearing it, cancelling or picking a result restores the
 * full list.
 */
package com.lorretec.eweixin.portalUI.phoneContacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.phoneContacts.SideBar.OnTouchingLetterChangedListener;
import com.lorretec.eweixin.portalUI.utils.WaittingDialog;
import com.lorretec.eweixin.util.CharacterParser;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SelectContactsActivity extends TitleManageActivity {
    /**
     * Mode values read from the "mode" intent extra. NUMBER_ONLY is the default when the extra is
     * absent, while the number listing itself is selected by the literal value 2 throughout.
     */
    protected static final int NAME_ONLY = 1;
    protected static final int NUMBER_ONLY = 0;
    private CharacterParser characterParser;
    private List<ContactInfoModle> SourceDateList;  // source data of list view

    private TextView dialog;

    private SideBar sideBar;

    private ContactSortAdapter adapter;

    private ListView sortListView;

    private ListView listView;

    private EditText searchText;

    LinearLayout loadingFrame;

    private FrameLayout titleBar;

    private Button select_complete;

    private PinyinComparator pinyinComparator;

    /**
     * SearchItemClickListener indexes this list by row position, so it must stay the list backing
     * the search adapter currently shown.
     */
    private List<ContactInfoModle> filterDateList; // 过滤后的列表
    /**
     * Replaced by the loader result; it is the source list every search filters.
     */
    private List<ContactInfoModle> readContacts; // 手机通讯录数据
    private TextView noResultText;
    private LinearLayout shadowLayer;
    private LinearLayout contentLayout;
    private int mode; // 2 为按号码显示 1为按名字显示

    private TextView mDialogText;
    private LinearLayout title_bar;
    private Button cancelButton;
    private SearchItemClickListener searchItemClickListener;

    boolean isSticky = false;
    private Button mTv;
    /**
     * Built on the first search in each mode and then reused through setData.
     */
    private SearchPhoneResultAdaptor searchAdaptor = null;
    private SearchNameResultAdaptor searchNameAdaptor = null;
    private List<ContactInfoModle> name_data;
    private ContactSortNameAdapter adapterByName;
    private TextView mTitle;
    private AdapterView.OnItemClickListener itemClickListener; 
    /**
     * Created on the UI thread, so messages posted by the loader threads are handled there. A what
     * of 0 carries the number listing and 1 the name listing, and both first end the waiting
     * dialog set up in initViews.
     */
    private Handler handler = new Handler() { //消息处理
       
        @Override
        public void handleMessage(android.os.Message msg) {
            WaittingDialog.endWaittingDialog();
            switch (msg.what) {
            case 0: {

                // The list comes from ContactUtil.getContact on the loader thread; building the
                // adapter here keeps all view work on the UI thread.
                readContacts = (List<ContactInfoModle>) msg.obj;
                // 这里是按照电话号码显示，所以按照拼音不知道是否为字母
                adapter = new ContactSortAdapter(SelectContactsActivity.this, readContacts, checkBoxCallback);
                sortListView.setAdapter(adapter);

                adapter.notifyDataSetChanged();
                break;
            }
            case 1: {
                readContacts = (List<ContactInfoModle>) msg.obj;
                // The name listing uses ContactSortNameAdapter; the same checkbox callback then
                // keys selections by name plus id.
                adapterByName = new ContactSortNameAdapter(SelectContactsActivity.this, readContacts, checkBoxCallback);
                sortListView.setAdapter(adapterByName);
                adapterByName.notifyDataSetChanged();
                break;
            }
            default:
                break;
            }
        };
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.activity_select_phone_contact);
        // initViews must run first: it finds sortListView, which the handler fills, and sets up
        // the waiting dialog. initLintener then attaches listeners to the views it found.
        initViews();
        initData();
        initLintener();
    }

    private void initData() {
        // Only 2 and NAME_ONLY start a loader below. With any other value, including the
        // NUMBER_ONLY default, nothing is loaded.
        mode = this.getIntent().getIntExtra("mode", NUMBER_ONLY);
        if (2 == mode) {
            // The contact query runs off the UI thread, and the result is handed back through the
            // handler rather than touching views here.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    readContacts = ContactUtil.getContact(SelectContactsActivity.this);
                    Message msg = handler.obtainMessage();
                    msg.what = 0;
                    msg.obj = readContacts;
                    handler.sendMessage(msg);
                }
            }).start();

        } else if (NAME_ONLY == mode) {

            new Thread(new Runnable() {

                @Override
                public void run() {
                    readContacts = ContactUtil.getContactsShowName(SelectContactsActivity.this);

                    Message msg = handler.obtainMessage();
                    msg.what = 1;

                    msg.obj = readContacts;
                    handler.sendMessage(msg);
                }
            }).start();
        }
        // Installed on the list only while search results are shown.
        searchItemClickListener = new SearchItemClickListener();
    }

    private void initViews() {
        // Prepares the waiting dialog that handleMessage ends once contacts arrive.
        WaittingDialog.initWaittingDialog(this, "正在读取中，请稍候.....");
        characterParser = CharacterParser.getInstance();
        pinyinComparator = new PinyinComparator();
        sideBar = (SideBar) findViewById(R.id.sidrbar);
        dialog = (TextView) findViewById(R.id.dialog);
        sideBar.setTextView(dialog);
        loadingFrame = (LinearLayout) findViewById(R.id.loading_frame);
        searchText = (EditText) findViewById(R.id.edit_text);
        cancelButton = (Button) findViewById(R.id.button_cancel);
        shadowLayer = (LinearLayout) findViewById(R.id.shadowLayer);
        contentLayout = (LinearLayout) findViewById(R.id.ll_content);
        title_bar = (LinearLayout) findViewById(R.id.title_layout);
        sortListView = (ListView) findViewById(R.id.contact_list);
        select_complete = (Button) findViewById(R.id.select_complete_text);
        noResultText = (TextView) findViewById(R.id.no_result);
        mTitle = (TextView)findViewById(R.id.title);
        mTitle.setText("手机通讯录");
        // The cancel button is shown only while the search box has focus; the focus listener
        // toggles it.
        cancelButton.setVisibility(View.GONE);
        LinearLayout mll = (LinearLayout)findViewById(R.id.ll);
        // Tapping the outer layout hides the soft keyboard from whichever view currently holds
        // focus.
        mll.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);                
            }
        });
        if (2 == mode) {
           
        } else if (NAME_ONLY == mode) {
        }
    }

    private void initLintener() {
        contentLayout.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);                
            }
        });
        // 搜索框获得焦点事件
        searchText.setOnFocusChangeListener(new OnFocusChangeListener() {
            
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Entering search clears the shared search result list, hides the title bar and
                // shows the shadow layer and cancel button. Losing focus reverses the three view
                // changes but leaves the result list as it is.
                if (hasFocus) {
                    ChooseData.getInstance().getSearch_result_list().clear();
                    title_bar.setVisibility(View.GONE);
                    shadowLayer.setVisibility(View.VISIBLE);
                    cancelButton.setVisibility(View.VISIBLE);
                } else {
                    title_bar.setVisibility(View.VISIBLE);
                    shadowLayer.setVisibility(View.GONE);
                    cancelButton.setVisibility(View.GONE);
                }

            }
        });
        // 点击 完成按钮 返回
        select_complete.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Selections come from the shared map, so they include picks made by checkbox and
                // by tapping a search result.
                ArrayList<ContactInfoModle> contactModleList = getLastSelectContact();
                if (2 == mode) {
                    // Phone numbers are cleaned in place on the selected objects before returning;
                    // see formatString for an example.
                    for (ContactInfoModle info : contactModleList) {
                        String phone = info.getPhone();
                        phone = formatString(phone);
                        info.setPhone(phone);
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // Callers read the list from the "return" Bundle under the key "contact",
                    // which needs the list to be Serializable.
                    bundle.putSerializable("contact", contactModleList);
                    intent.putExtra("return", bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else if (NAME_ONLY == mode) {
                    // In name mode a contact may carry several numbers, so each one is cleaned and
                    // the whole number list is replaced.
                    for (ContactInfoModle info : contactModleList) {
                        ArrayList<String> numberList = new ArrayList<String>();
                        for (String number : info.getNumber()) {
                            numberList.add(formatString(number));
                        }
                        info.setNumber(numberList);
                    }
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("contact", contactModleList);
                    intent.putExtra("return", bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    if (contactModleList.size() == 0) {
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_CANCELED, intent);
                        finish();
                    }
                }
            }
        });
        //  输入框的监听事件
        searchText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text restores the full sectioned list for the current mode; anything else
                // goes through filterData.
                String filterString = s.toString();
                if ("".equals(filterString)) {
                    if (2 == mode) {
                        sortListView.setAdapter(adapter);
                        // Removing the item listener leaves the row checkboxes as the only way to
                        // select in the full list.
                        sortListView.setOnItemClickListener(null);
                        shadowLayer.setVisibility(View.VISIBLE);
                        sideBar.setVisibility(View.VISIBLE);
                        noResultText.setVisibility(View.GONE);
                    } else if (NAME_ONLY == mode) {
                        sortListView.setAdapter(adapterByName);
                        sortListView.setOnItemClickListener(null);
                        shadowLayer.setVisibility(View.VISIBLE);
                        sideBar.setVisibility(View.VISIBLE);
                        noResultText.setVisibility(View.GONE);
                    }
                } else {
                    filterData(filterString);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 点击搜索按钮
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key does no extra filtering, since onTextChanged has already
                // filtered. It only hides the keyboard, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    noResultText.setVisibility(View.GONE);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
                return false;
            }
        });
        // 取消按钮的监听事件
        cancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
               // setText("") fires onTextChanged, which restores the full adapter and shows the
               // shadow layer, so the shadow is hidden again afterwards. clearFocus then triggers
               // the focus listener, which restores the title bar and hides this button.
               if (2 == mode) {
                        searchText.setText("");
                        sortListView.setAdapter(adapter);
                        sortListView.setOnItemClickListener(null);
                        sideBar.setVisibility(View.VISIBLE);
                        noResultText.setVisibility(View.GONE);
                        shadowLayer.setVisibility(View.GONE);
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        searchText.clearFocus();
                    
                    
                } else if (NAME_ONLY == mode) {
                        searchText.setText("");
                        sortListView.setAdapter(adapterByName);
                        sortListView.setOnItemClickListener(null);
                        sideBar.setVisibility(View.VISIBLE);
                        noResultText.setVisibility(View.GONE);
                        shadowLayer.setVisibility(View.GONE);
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        searchText.clearFocus();
                }
                
            }
        });
        
        // Tapping the shadow leaves search mode without clearing the typed text; clearFocus
        // restores the title bar through the focus listener.
        shadowLayer.setOnClickListener(new OnClickListener() {
            
            @Override
            public void onClick(View v) {
                shadowLayer.setVisibility(View.GONE);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                searchText.clearFocus();
                
            }
        });
        // 右侧 字母侧边栏
        sideBar.setOnTouchingLetterChangedListener(new OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                if (2 == mode) {
                    // The adapter maps a section letter to its first row. A result of -1 means no
                    // contact falls under that letter, so the list is left where it is.
                    int position = adapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        sortListView.setSelection(position);
                    }
                } else if (NAME_ONLY == mode) {
                    int position = adapterByName.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        sortListView.setSelection(position);
                    }
                }

            }
        });
        // 给listview 加 点击事件
        sortListView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getApplication(), ((ContactInfoModle) adapter.getItem(position)).getName(),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 为ListView填充数据
     * 
     * @param contactList
     * @return
     */
    private List<ContactInfoModle> filledData(List<ContactInfoModle> contactList) {
        // Gives each contact a sort letter from the first character of its pinyin and returns the
        // same objects in a new list. If getSelling returns "zhang", the letter is "Z"; any first
        // character outside A to Z gets "#".
        List<ContactInfoModle> mSortList = new ArrayList<ContactInfoModle>();
        ContactInfoModle sortModel = null;
        String sortString = null;
        for (int i = 0; i < contactList.size(); i++) {
            sortModel = contactList.get(i);
            // 汉字转换成拼音
            String originalString = contactList.get(i).getName();
            String pinyin = characterParser.getSelling(originalString);
            sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * 根据输入框中的值来过滤数据并更新ListView
     * 
     * @param filterStr
     */
    private void filterData(String filterStr) {
        // A new list is built on each call; empty input uses readContacts itself.
        filterDateList = new ArrayList<ContactInfoModle>();
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = readContacts;
        } else {
            filterDateList.clear();
            for (ContactInfoModle sortModel : readContacts) {
                
                // Only the first typed character feeds the looser checks below.
                char firstCharater = filterStr.charAt(0);
                String filterString = String.valueOf(firstCharater);
                String name = sortModel.getName();
                String phone = sortModel.getPhone();
                if (2 == mode) {
                     // Input starting with 0, 1 or + is treated as a number and matched only as a
                     // substring of the phone. Typing "138" keeps the contacts whose phone
                     // contains 138.
                     if (filterStr.startsWith("0")||filterStr.startsWith("1")||filterStr.startsWith("+")) {
                    						if (phone.indexOf(filterStr.toString()) != -1) {
                    							filterDateList.add(sortModel);
                    						}
                    					} else {
                    						// Other input matches if the name contains it, the
                    						// pinyin starts with it, or the pinyin starts with its
                    						// uppercased first character. It also matches if the
                    						// phone contains its first character or the whole
                    						// input. For "li", a pinyin starting with "L" matches
                    						// even when the rest differs.
                    						if (name.indexOf(filterStr.toString()) != -1
                    								|| characterParser.getSelling(name).startsWith(filterStr.toString())
                    								|| characterParser.getSelling(name).startsWith(
                    										filterString.toUpperCase())
                    								|| sortModel.getPhone().indexOf(filterString) != -1 || phone
                    							.contains(filterStr.toString())) {
                    
                    							filterDateList.add(sortModel);
                    						}
                    					}
                } else if (NAME_ONLY == mode) {
                    //处理按姓名搜索 输入字母时
                    if (name.indexOf(filterStr.toString()) != -1
                            || characterParser.getSelling(name).startsWith(filterStr.toString())
                            || characterParser.getSelling(name).startsWith(filterString.toUpperCase())
                            || sortModel.getPhone().indexOf(filterString) != -1) {
                        filterDateList.add(sortModel);
                    }
                }
            }
        }
        // Installing searchItemClickListener lets a tap on a result select it. The sidebar is
        // hidden because the result list has no letter sections.
        if (2 == mode) {
            if(searchAdaptor == null){
                searchAdaptor = new SearchPhoneResultAdaptor(this,filterDateList,checkBoxCallback);
            }else{
                searchAdaptor.setData(filterDateList);
            } 
            sortListView.setAdapter(searchAdaptor);
            sortListView.setOnItemClickListener(null);
            sortListView.setOnItemClickListener(searchItemClickListener);
            shadowLayer.setVisibility(View.GONE);
            sideBar.setVisibility(View.GONE);
        } else if (NAME_ONLY == mode) {
            if(searchNameAdaptor == null){
                searchNameAdaptor = new SearchNameResultAdaptor(this,filterDateList,checkBoxCallback);
            }else{
                searchNameAdaptor.setData(filterDateList);
            }
            
            sortListView.setAdapter(searchNameAdaptor);
            sortListView.setOnItemClickListener(null);
            sortListView.setOnItemClickListener(searchItemClickListener);
            shadowLayer.setVisibility(View.GONE);
            sideBar.setVisibility(View.GONE);
        }
        // The notice depends only on the match count; input that matches nobody shows it.
        if (filterDateList.size() == 0) {
            noResultText.setVisibility(View.VISIBLE);
        } else {
            noResultText.setVisibility(View.GONE);
        }
    }
    /** 改变完成按钮的个数*/
    protected void changeNumber() {
        // Recomputes the label from the shared map each time, so repeated calls are harmless. With
        // three entries the label shows the text followed by (3).
        ArrayList<ContactInfoModle> result = new ArrayList<ContactInfoModle>();
        HashMap<String, ContactInfoModle> str;
        str = ChooseData.getInstance().getselectMap();
        Set<String> set = str.keySet();
        Iterator<Entry<String, ContactInfoModle>> it = str.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ContactInfoModle> entry = it.next();
            String id = entry.getKey();
            ContactInfoModle sortModel = entry.getValue();
            result.add(sortModel);
        }
        int selectedNumber = result.size();
        // The count is the map's key count, which always equals the size of the result list built
        // above.
        select_complete.setText("完成" + "(" + set.size() + ")");
    }

    /**
     * Adapters report checkbox changes here. Keys are phone plus id in the number listing and name
     * plus id in the name listing, so phone "555" with id 7 gives "5557". Checking never
     * overwrites an existing key, and unchecking removes the same key.
     */
    CheckBoxCallBack checkBoxCallback = new CheckBoxCallBack() {
        @Override
        public void onCheckedChanged(ContactInfoModle contact, boolean isChecked) {
            ChooseData.getInstance().getSelectList();
            ChooseData.getInstance().getSearch_result_list();
            HashMap<String, ContactInfoModle> map = ChooseData.getInstance().getselectMap();
            if (isChecked) {
                if (2 == mode) {
                    if (!map.containsKey(contact.getPhone() + contact.getId())) {
                        map.put(contact.getPhone() + contact.getId(), contact);
                    }

                } else if (NAME_ONLY == mode) {
                    if (!map.containsKey(contact.getName() + contact.getId())) {
                        map.put(contact.getName() + contact.getId(), contact);
                    }
                }
                changeNumber();
            } else {
                if (2 == mode) {
                    map.remove(contact.getPhone() + contact.getId());
                } else if (NAME_ONLY == mode) {
                    map.remove(contact.getName() + contact.getId());
                }
                changeNumber();
            }
            // The label is refreshed again after either branch; recomputing from the map gives the
            // same text.
            changeNumber();
        }
    };

    /**
     * Returns the map's values in HashMap iteration order, which is unrelated to list order. An
     * empty selection gives an empty list.
     */
    private ArrayList<ContactInfoModle> getLastSelectContact() {
        ArrayList<ContactInfoModle> result = new ArrayList<ContactInfoModle>();
        HashMap<String, ContactInfoModle> str;
        str = ChooseData.getInstance().getselectMap();
        Set<String> set = str.keySet();
        Iterator<Entry<String, ContactInfoModle>> it = str.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, ContactInfoModle> entry = it.next();
            String id = entry.getKey();
            result.add(entry.getValue());
        }
        return result;
    }

    public String formatString(String str) {
        // Every character listed in this class is removed: ASCII and full-width punctuation, the
        // space, and the letters a, m and p. The trailing hyphen is literal, so "138-1234 5678"
        // becomes "13812345678".
        String regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……& amp;*（）——+|{}【】‘；：”“’。，、？|-]";

        return str.replaceAll(regex, "");
    }

    @Override
    protected void onClickBack() {
        // finish runs after the base handling; the shared selection map is not cleared here.
        super.onClickBack();
        finish();
    }

    /**
     * Selects the tapped search result and leaves search mode. The pick is stored before
     * setText("") resets the search, using the key scheme of checkBoxCallback so that a later
     * uncheck removes it. The reset fires onTextChanged, which shows the shadow layer again, hence
     * the explicit hide afterwards.
     */
    class SearchItemClickListener implements OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (2 == mode) {
                // Unlike the checkbox path, put replaces any existing entry under the same key.
                ChooseData.getInstance().getselectMap().put(filterDateList.get(position).getPhone()+filterDateList.get(position).getId(), filterDateList.get(position));
                searchText.setText("");
                sortListView.setAdapter(adapter);
                // Called after the new entry is stored so that the label includes it.
                changeNumber();
                sortListView.setOnItemClickListener(null);
                sideBar.setVisibility(View.VISIBLE);
                noResultText.setVisibility(View.GONE);
                shadowLayer.setVisibility(View.GONE);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                searchText.clearFocus();
            } else if (NAME_ONLY == mode) {

                ChooseData.getInstance().getselectMap().put(filterDateList.get(position).getName()+filterDateList.get(position).getId(), filterDateList.get(position));
                searchText.setText("");
                sortListView.setAdapter(adapterByName);
                changeNumber();
                sortListView.setOnItemClickListener(null);
                sideBar.setVisibility(View.VISIBLE);
                noResultText.setVisibility(View.GONE);
                shadowLayer.setVisibility(View.GONE);
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                searchText.clearFocus();
            }
           

        }
    }

}
