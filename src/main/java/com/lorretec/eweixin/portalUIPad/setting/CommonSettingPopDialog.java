/*
 * Builds the general settings list, with a language entry, a clear-space entry and a tip row, and
 * opens the matching dialog when an entry is tapped. onCreate fills mSettingItemList, onCreateView
 * builds the list view over it through MySettingAdapter, and onDestory empties it. onCreate must
 * therefore run before onCreateView, because the adapter is built over the list that onCreate
 * creates.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用设置（多语言 占用空间）
 * 
 */
public class CommonSettingPopDialog extends TitleManagePopDialog
{
    private List<SettingItemConf> mSettingItemList;
    
    private MySettingAdapter mAdapter;
    
    /**
     * Click routing ids. initData gives items only the language and clear-space ids, and a click
     * on the system-ability id does nothing.
     */
    private final static int COMMON_SETTING_FUNCTION = 1201;
    private final static int COMMON_SETTING_MULTILANGUAGE = 1200; // 多语言
    private final static int COMMON_SETTING_SYSABILITY = 1202; // 系统能力
    private final static int COMMON_SETTING_CLEARSPACE = 1203; // clearspace
    
    public CommonSettingPopDialog(Context ctx)
    {
        super(ctx);
    }

    public void onCreate() 
    {
        initData();
    }

    private void initData() {
        mSettingItemList = new ArrayList<SettingItemConf>();
        SettingItemConf item = new SettingItemConf();
        item.setItemId(COMMON_SETTING_MULTILANGUAGE);
        item.setSpaceItemHeight(15);
        item.setStrSettingName(context.getResources().getString(R.string.m05_str_mysettingcommon_multilanguage));
        item.setShowMoreIcon(true);
        mSettingItemList.add(item);
        
        item = new SettingItemConf();
        item.setItemId(COMMON_SETTING_CLEARSPACE);
        item.setSpaceItemHeight(20);
        item.setStrSettingName(context.getResources().getString(R.string.m05_str_mysettingcommon_cleartitle));
        item.setShowMoreIcon(true);
        mSettingItemList.add(item);
        
        // The last row carries only tip text and gets no setItemId call, so its id is whatever
        // SettingItemConf starts with.
        item = new SettingItemConf();
        item.setSpaceTips(context.getResources().getString(R.string.m05_str_mysettingcommon_cleartips));
        item.setSpaceItemHeight(0);
        mSettingItemList.add(item);
    }

    @Override
    public void onCreateView()
    {
        // 多语言 占用空间
        setContentView(R.layout.pad_m05_setting_common_dialog);
        initView();
    }
    
    private void initView() {
        
        setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
        setTitleName(context.getResources().getString(R.string.m05_str_mysettingcommon_title));
        setFilletBg();
        
        ListView mCommonSettingLV = (ListView) contentView.findViewById(R.id.setting_list);
        mAdapter = new MySettingAdapter(context,mSettingItemList);
        mCommonSettingLV.setAdapter(mAdapter);

        mCommonSettingLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         
         @Override
         public void onItemClick(AdapterView<?> parent,
                 View view,int position,long id) {
            // The id is read from the adapter item at the tapped position, so routing follows the
            // item and not its place in the list.
            int itemId = ((SettingItemConf) mAdapter.getItem(position)).getItemId();
            switch (itemId) {
            case COMMON_SETTING_MULTILANGUAGE:
                // 多语言
                PopDialogManager.getInstance().push(new SettingLanguageDialog(context));
                break;
                
             case COMMON_SETTING_SYSABILITY:
                 break;
                 
             case COMMON_SETTING_CLEARSPACE: // clearSpace
                 PopDialogManager.getInstance().push(new ClearSpaceDialog(context));
                 break;
            default:
                break;
             }
         }
        });
        
        
    }


    @Override
	protected void onClickLeft() {
	    PopDialogManager.getInstance().back();
	}
    
    @Override
	protected void onClickRight() {

	}

    @Override
    public void onDestory()
    {
        super.onDestory();
        // Empties the items built in onCreate after the base class teardown.
        mSettingItemList.clear();
    }

    @Override
    public String getItemId()
    {
        return "CommonSetting";
    }

}
