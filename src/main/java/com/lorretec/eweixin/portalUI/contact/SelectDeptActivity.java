/*
 * Lets the user pick contacts by browsing the department hierarchy, keeping a breadcrumb path in
 * deptTree whose last entry is the node whose members fill the list. The path starts at a root
 * entry with ID 0, can descend into real departments, and can enter category pages marked with ID
 * -1. List clicks, breadcrumb clicks and back presses push or trim that path, then rebuild the
 * breadcrumb row and reload the list. Sync broadcasts are turned into handler messages that reload
 * the current list or rebuild the whole screen. Select-all adds or removes the listed rows through
 * the base class, after checking the size limit.
 */
package com.lorretec.eweixin.portalUI.contact;

import KK.DepartmentMember6;
import KK.EDeparmentMemberType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptCategory;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class SelectDeptActivity extends BaseSelectActivity
{
    public static final String TAG="SelectDeptActivity";

    /**
     * Created in initContentView, so it is null until initViews has found a non-empty path;
     * methods that can run earlier check it for null.
     */
    private DeptListAdaptor adaptor;
    private ListView listView;

    /**
     * Breadcrumb path from the root to the node on screen. Index 0 is the root (ID 0) when
     * present, category nodes use ID -1 and keep their category in layerID, and most methods read
     * the last entry, so they need the list to be non-empty.
     */
    private List<DeptInfo> deptTree;
    private LinearLayout deptTreeLayout;

    private InnerReceiver receiver;
    /**
     * Message codes are offsets from this base: REFRESH_DEPT_CONTENT is 30001,
     * REFRESH_CONTACTOR_ICON 30003 and REFRESH_SCREEN_CONTENT 30004.
     */
    public static final int HANDLE_MASK=30000;
    public static final int REFRESH_DEPT_CONTENT=HANDLE_MASK+1;
    public static final int REFRESH_CONTACTOR_ICON=HANDLE_MASK+3;
    public static final int REFRESH_SCREEN_CONTENT=HANDLE_MASK+4;

    /**
     * Mirrors the ID of the last deptTree entry, set in refreshTreeView; breadcrumb clicks compare
     * against it so that clicking the current node does nothing.
     */
    private int currentNodeId=0;

    private boolean canVisibleDept;//是否具有部门查看的权限
    LinearLayout loadingFrame;//Loading
    LinearLayout noMember;//无数据时显示
    private TextView close;
    private LinearLayout deptLayer;//整个隐藏/显示的布局
    private TextView userPrompt;//权限提示

    private HorizontalScrollView scrollView;

    /**
     * Set by getContactorDeptDatas on every load; true when the loaded rows contain no MemberUser
     * entries, an empty list included.
     */
    private boolean isNoPersonMember = false;//是否为无人员的部门 , 显示全选框

    private int textSize = 17;
    private boolean toMyDepartmentFlag = false;
    private int initiateDeptId = 0;


    @Override
    protected void childOnCreate(){
        // Assigned before super.childOnCreate so the intent value is already in place while the
        // base setup runs.
        canSelectDept = getIntent().getBooleanExtra("canSelectDept", false);
        super.childOnCreate();
        receiver=new InnerReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.se.kkplus.deptMemberSyncFinish");
        filter.addAction("com.se.kkplus.departmentSyncFinish");
        filter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        // Only senders holding the given permission reach this receiver; it is unregistered again
        // in onDestroy.
        this.registerReceiver(receiver, filter,"kk.permission.bc_secure", null);

        deptTree = new ArrayList<>();

        // True when at least one department is visible to the user; initViews adds no root entry
        // without it, which leads to the no-permission prompt.
        canVisibleDept = ContactModule.getInstance().getDeptVisible().size() > 0;
        initViews();
        setSelectButtonText();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return to the screen, the selection display is refreshed in the mode this screen was
        // opened with.
        if (canSelectDept)refreshSelectedInfo();
        else{
            setPersonScrollLine();
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        if(this.receiver!=null){
            unregisterReceiver(receiver);
        }
    }

    /**
     * Maps the three sync actions to handler messages, so the list and view work runs in the
     * handler rather than directly in onReceive.
     */
    class InnerReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals("com.se.kkplus.deptMemberSyncFinish")){
                handler.sendEmptyMessage(REFRESH_DEPT_CONTENT);
            }else if(intent.getAction().equals("com.se.kkplus.departmentSyncFinish")){
                handler.sendEmptyMessage(REFRESH_SCREEN_CONTENT);
            }else if(intent.getAction().equals("com.se.kkplus.eweixin.contactorIconChange")){
                handler.sendEmptyMessage(REFRESH_CONTACTOR_ICON);
            }
        }

    }


    @Override
    protected void setAdapterData() {
        // Before initContentView has run there is no adaptor, and the shared selection is simply
        // not pushed.
        if (adaptor != null) {
            ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
            adaptor.setSelected(selectList);
        }
    }

    /**
     * 初始化元素
     */
    private void initViews() {
        deptLayer = (LinearLayout) findViewById(R.id.dept_layer);
        deptTreeLayout=(LinearLayout) findViewById(R.id.scrollLine);
        loadingFrame=(LinearLayout) findViewById(R.id.loading_frame);
        noMember = (LinearLayout) findViewById(R.id.no_member);
        listView=(ListView) findViewById(R.id.dept_list);

        scrollView = (HorizontalScrollView) findViewById(R.id.scrollView);

        setTitleName(this.getResources().getString(R.string.m03_l_select_contact));

        userPrompt = (TextView) findViewById(R.id.user_prompt);

        close = (TextView) findViewById(R.id.close);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));

        //获取“我的部门”
        toMyDepartmentFlag = getIntent().getBooleanExtra("toMyDept", false);
        initiateDeptId = getIntent().getIntExtra("init_deptId", 0);
        String initiateDept="";//机构名
        // Any language other than English reads the zh key; if the configured name is empty, the
        // built-in resource string is used for the root label.
        if(LanguageManager.getInstance().getCurrLanguage() != LanguageManager.Language.en){
           initiateDept = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_zh");
        }else{
            initiateDept = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_en");
        }

        if(TextUtils.isEmpty(initiateDept)){
            initiateDept = this.getResources().getString(R.string.m03_company_contact);
        }

        deptTreeLayout.removeAllViews();
        deptTree.clear();
        DeptInfo department;
        // Each branch starts with the same root entry; "toMyDept" takes priority over
        // "init_deptId", and a zero init_deptId leaves the path at the root alone.
        if(canVisibleDept){
            if (toMyDepartmentFlag){
                department = new DeptInfo();
                department.departmentID = 0;
                department.departmentName = initiateDept;
                deptTree.add(department);

                bulidDeptTree(ContactModule.getInstance().getPersonDefaultDepartment(UserManager.getInstance().getCurrUserID()));
            }else if(initiateDeptId != 0){
                department = new DeptInfo();
                department.departmentID = 0;
                department.departmentName = initiateDept;
                deptTree.add(department);

                bulidDeptTree(ContactModule.getInstance().getDepartment(initiateDeptId));
            }else {
                department = new DeptInfo();
                department.departmentID = 0;
                department.departmentName = initiateDept;
                deptTree.add(department);
            }
        }

        // The path is empty when no department is visible, or when bulidDeptTree found no visible
        // department on the starting chain and removed the lone root; either way only the
        // permission prompt is shown.
        if(deptTree.size() == 0){
            deptLayer.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            userPrompt.setText(this.getResources().getString(R.string.m03_no_permission));
            userPrompt.setVisibility(View.VISIBLE);
        }else {
            deptLayer.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            userPrompt.setVisibility(View.GONE);
            refreshTreeView();
            initContentView();
        }
    }
    //创建个人当前部门的树结构(有部门权限的)
    private void bulidDeptTree(DeptInfo department){
        List<Integer> noPermissionDept = new ArrayList<Integer>();
        DeptInfo info;
        while (true){
            if(department == null){
                break;
            }
            if(!noPermissionDept.contains(department.departmentID)){
                noPermissionDept.add(department.departmentID);
                department = ContactModule.getInstance().getDepartment(department.parentID);
            }else {
                break;
            }
        }

        if(noPermissionDept.size() > 0){
            boolean visible =false;
            int departmentID;
            for(int i = noPermissionDept.size() - 1; i >= 0; i--){
                departmentID = noPermissionDept.get(i);
                if(!visible){
                    if(ContactModule.getInstance().isDeptVisibleExist(departmentID)){
                        visible = true;
                    }
                }
                if(visible){
                    info = ContactModule.getInstance().getDepartment(departmentID);
                    deptTree.add(info);
                }

            }
        }

        // Only the root is left when nothing on the chain was visible; the root is removed then,
        // which sends initViews to its no-permission branch.
        if(deptTree.size() == 1){
            deptTree.remove(0);
        }


    }

    /**
     * Pops entries until the last one has departmentId, so the ID is expected to be on the path;
     * then rebuilds the breadcrumbs and reloads members for that department.
     */
    private void refreshDeptTree(int departmentId){
        while (true){
            if(deptTree.get(deptTree.size() - 1).departmentID != departmentId){
                deptTree.remove(deptTree.size() - 1);
            }else {
                break;
            }
        }

        refreshScreen(departmentId);
    }



    /**
     * Requires a non-empty deptTree. The close button is hidden when only the root remains.
     */
    private void refreshTreeView(){
        currentNodeId=deptTree.get(deptTree.size()-1).departmentID;  //更新当前树节点ID
        if(deptTree.size() == 1){
            close.setVisibility(View.GONE);
        }else {
            close.setVisibility(View.VISIBLE);
        }

        //同步当前部门的成员
        if(currentNodeId>=0){
            ContactModule.getInstance().syncDepartmentMember(currentNodeId);
        }

        deptTreeLayout.removeAllViews(); //清空先前的树布局
        for(int i=0;i<deptTree.size();i++){
            final DeptInfo dept = deptTree.get(i);
            TextView tv=new TextView(this);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            tv.setTextColor(this.getResources().getColor(R.color.skin_kk_main_color));

            tv.setText(dept.departmentName);
            Drawable drawable =getResources().getDrawable(R.drawable.array_icon);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(null, null, drawable, null);
            int drawablePadding = AndroidUtil.dip2px(this, 6);
            tv.setCompoundDrawablePadding(drawablePadding);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(drawablePadding, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity = Gravity.CENTER;
            tv.setLayoutParams(params);
            // The last entry is the current node, so it gets gray text and no arrow.
            if(i == deptTree.size() - 1){
                tv.setTextColor(getResources().getColor(R.color.text_color_gray)); //当前节点显示为灰色且不带箭头
                tv.setCompoundDrawables(null, null, null, null);
            }
            tv.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0) {
                    if(currentNodeId == dept.departmentID) {
                        return;
                    }
                    // A category breadcrumb trims the path back to the nearest ID -1 entry from
                    // the end, then reloads that category's departments from its layerID.
                    if(dept.departmentID == -1){
                        int departmentID;
                        while (true){
                            departmentID = deptTree.get(deptTree.size() - 1).departmentID;
                            if(departmentID != dept.departmentID){
                                deptTree.remove(deptTree.size() - 1);
                            }else {
                                break;
                            }
                        }
                        refreshTreeView();
                        setCategoryDepartmentInfos(dept.layerID);
                    }else {
                        // Department breadcrumbs, the root included, trim the path back to that
                        // ID.
                        refreshDeptTree(dept.departmentID);
                    }

                }
            });
            deptTreeLayout.addView(tv);
        }
        // Posted so the scroll runs after the new breadcrumb views are laid out; scrolling by
        // screenWidth brings the right end, the current node, into view.
        deptTreeLayout.post(new Runnable() {
            public void run() {
                scrollView.scrollTo(screenWidth, 0);
            }
        });

    }


    private void syncDataAndRefreshView(int departmentId){
        List<DepartmentMember6> datas = getContactorDeptDatas(departmentId);
        adaptor.setData(datas);

        // An empty result is shown as loading, because refreshTreeView has just started a member
        // sync; REFRESH_DEPT_CONTENT hides the loading frame when that sync finishes.
        if (datas == null || datas.size() == 0){
            loadingFrame.setVisibility(View.VISIBLE);
        }else {
            loadingFrame.setVisibility(View.GONE);
        }
        noMember.setVisibility(View.GONE);
        //改变按钮文字
        setSelectButtonText();
    }

    /**
     * 根据分类获取部门数据
     * @param layerID  分类ID
     */
    private void setCategoryDepartmentInfos(String layerID){
        List<DepartmentMember6> categoryInfos = ContactModule.getInstance().getAllDepartmentByCategory(layerID);
        adaptor.setData(categoryInfos);
        // Null and empty results both show the no-member view.
        if(categoryInfos == null || (categoryInfos != null && categoryInfos.size() == 0)){
            noMember.setVisibility(View.VISIBLE);
        }else {
            noMember.setVisibility(View.GONE);
        }
    }

    private void refreshScreen(int departmentId){
        // The breadcrumbs go first, because they also start the member sync for the node that
        // syncDataAndRefreshView then loads.
        refreshTreeView();
        syncDataAndRefreshView(departmentId);
    }

    private void initContentView(){
        List<DepartmentMember6> datas = getContactorDeptDatas(deptTree.get(deptTree.size()-1).departmentID);
        ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
        adaptor = new DeptListAdaptor(curContext, datas, true,  stickyList, selectList,checkBoxCallback);
        adaptor.setCanSelectDept(canSelectDept);
        listView.setAdapter(adaptor);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1,int index, long arg3) {
                DepartmentMember6 tmpinfo=(DepartmentMember6) adaptor.getItem(index);
                // Rows of type MemberUser do nothing on click. For other rows, IDs -9999 and -1 do
                // nothing (-1 is the header row from getContactorDeptDatas), -2 opens a category
                // whose ID is carried in memberNameTC, and any other ID is entered as a
                // department.
                if (tmpinfo.memberType != EDeparmentMemberType.MemberUser) {
                    if (-9999 == tmpinfo.memberID || -1 == tmpinfo.memberID) {
                        return;
                    } else if (-2 == tmpinfo.memberID) {
                        String tag = tmpinfo.memberNameTC;
                        String departName = tmpinfo.memberName;
                        enterClassifyNode(tag,departName);
                    } else {
                        enterNextNode(tmpinfo.memberID);
                    }
                }
            }
        });
    }

    /**
     * Loads the department's rows and, for the root (ID 0) only, appends a header row with ID -1
     * and then one row with ID -2 per category. isNoPersonMember is computed before these extra
     * rows are added, and they are MemberGroup rows anyway.
     */
    private List<DepartmentMember6> getContactorDeptDatas(int departmentId) {
        List<DepartmentMember6> datas = ContactModule.getInstance().getDepartMembers(departmentId, 0,-1);
        isNoPersonMember = checkIfNoPersonMember(datas);
        if(departmentId==0){
            List<DeptCategory> categoryInfos = ContactModule.getInstance().getAllCategory();
            if(categoryInfos.size() > 0){
                DepartmentMember6 fastInfo = new DepartmentMember6();
                fastInfo.memberID = -1;
                fastInfo.memberName = "快速入口";
                fastInfo.memberType = EDeparmentMemberType.MemberGroup;
                datas.add(fastInfo);
                for(DeptCategory classifyInfo : categoryInfos){
                    DepartmentMember6 contactorClassifyInfo = new DepartmentMember6();
                    contactorClassifyInfo.memberID = -2;
                    contactorClassifyInfo.memberNameTC = classifyInfo.categoryID;
                    contactorClassifyInfo.memberName = classifyInfo.categoryName;
                    contactorClassifyInfo.memberType = EDeparmentMemberType.MemberGroup;
                    datas.add(contactorClassifyInfo);
                }
            }

        }
        return datas;
    }

    /**
     * Pushes a category node with ID -1 so that breadcrumb clicks and back presses can find the
     * category again and reload it by layerID.
     */
    private void enterClassifyNode(String name_tc, String departName) {
        DeptInfo department = new DeptInfo();
        department.departmentID = -1;
        department.layerID = name_tc;
        department.departmentName = departName;
        deptTree.add(department);

        refreshTreeView();
        setCategoryDepartmentInfos(name_tc);
    }
    //当前部门是我的部门，添加我能看到的部门（属于部门权限上的部门）
    private void enterNextNode(int departmentId){
        // From the root, the path is rebuilt the same way as in bulidDeptTree, so visible
        // ancestors of the clicked department appear as breadcrumbs. Example: clicking 5 with
        // chain 5→3→1 and 3 visible gives [root,3,5]. From any other node the department is
        // appended directly.
        if(deptTree.get(deptTree.size() - 1).departmentID == 0){
            List<Integer> noPermissionDept = new ArrayList<Integer>();
            int tempId;
            DeptInfo info;
            tempId = departmentId;
            while (true){
                info = ContactModule.getInstance().getDepartment(tempId);
                if(info == null){
                    break;
                }
                if(!noPermissionDept.contains(info.departmentID)){
                    noPermissionDept.add(info.departmentID);
                    tempId = info.parentID;
                }else {
                    break;
                }
            }
            if(noPermissionDept.size() > 0){
                boolean visible = false;
                for(int i = noPermissionDept.size() - 1; i >= 0; i--){
                    tempId = noPermissionDept.get(i);
                    if(!visible){
                        if(ContactModule.getInstance().isDeptVisibleExist(tempId)){
                            visible = true;
                        }
                    }
                    if(visible){
                        deptTree.add(ContactModule.getInstance().getDepartment(tempId));
                    }
                }
            }
        }else {
            deptTree.add(ContactModule.getInstance().getDepartment(departmentId));
        }
        refreshScreen(departmentId);
    }

    //改变确认按钮文字
    @Override
    protected void setSelectButtonText() {
        boolean isAllSelected = false;
        if(adaptor != null){
            // Everything counts as selected when the checked count equals the adaptor's real row
            // count; with no adaptor this stays false.
            isAllSelected = adaptor.getRealCount() == adaptor.getCheckedData().size();
        }
        if (canSelectDept){
            setAllSelectText(false,isAllSelected);
        }else {
            setAllSelectText(isNoPersonMember,isAllSelected);
        }
        // Without any visible department this last call runs after the ones above and passes true,
        // so its value is the one left in place.
        if(!canVisibleDept){
            setAllSelectText(!canVisibleDept,isAllSelected);
        }
    }

    /**
     * Returns true for an empty list, since no row of type MemberUser is found.
     */
    private boolean checkIfNoPersonMember(List<DepartmentMember6> dataList) {
        // dataList中是否存在成员
        for (DepartmentMember6 info : dataList){
            if (info.memberType == EDeparmentMemberType.MemberUser){
                return false;
            }
        }
        return true;
    }


    @Override
    protected void addRefreshStrategy() {
        super.addRefreshStrategy();
    }

    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Hides the loading frame whatever follows, but leaves the list alone when the path is
            // empty or on a category page, because a category list is not loaded from department
            // members.
            if(msg.what== REFRESH_DEPT_CONTENT){
                loadingFrame.setVisibility(View.GONE);

                // Category pages (ID -1) are not department member lists and keep their content.
                if(deptTree.size() == 0 || deptTree.get(deptTree.size() - 1).departmentID == -1){
                    return;
                }

                int departmentId = deptTree.get(deptTree.size() - 1).departmentID;

                List<DepartmentMember6> datas = getContactorDeptDatas(departmentId);
                if(datas == null || datas.size() == 0){
                    noMember.setVisibility(View.VISIBLE);
                }else {
                    noMember.setVisibility(View.GONE);
                }
                if(adaptor!=null)adaptor.setData(datas);
                //改变按钮文字
                setSelectButtonText();

            }else if(msg.what==REFRESH_CONTACTOR_ICON){
                if(adaptor!=null)adaptor.notifyDataSetChanged();
            }else if(msg.what == REFRESH_SCREEN_CONTENT){
                // Department data changed: permission is checked again and the whole screen is
                // rebuilt, including a new adaptor and a reset path.
                canVisibleDept = ContactModule.getInstance().getDeptVisible().size() > 0;
                initViews();
                setSelectButtonText();
            }
        }


    };


    ////////////////////////触发方法////////////////////////////
    @Override
    protected void setActivityContentView() {
        this.setContentView(R.layout.select_dept_layout);
    }

    /**
     * Navigates one level up. With fewer than two entries there is no parent, so the screen
     * closes. Example: [root,3,5] gives position 1, ID 3, and pops 5 to show department 3.
     */
    @Override
    protected void onClickBack() {
        super.onClickBack();
        int position = deptTree.size() - 2;
        if(position < 0){
            finish();
        }else {
            int departmentId = deptTree.get(position).departmentID;
            // A category parent is trimmed to and reloaded by its layerID, because refreshDeptTree
            // would load it as department members.
            if(departmentId == -1){
                int tempId;
                while (true){
                    tempId = deptTree.get(deptTree.size() - 1).departmentID;
                    if(tempId != departmentId){
                        deptTree.remove(deptTree.size() - 1);
                    }else {
                        break;
                    }
                }
                refreshTreeView();
                setCategoryDepartmentInfos(deptTree.get(position).layerID);
            }else {
                refreshDeptTree(departmentId);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The system back key follows the same up-one-level logic instead of closing the screen at
        // once.
        onClickBack();
    }
    @Override
    protected void selectAll(View view) {
        if(adaptor==null) return;
        boolean ischeck = ((CompoundButton)view).isChecked();
        ArrayList<ChatGroupMember> stickyList = ChooseUtil.getInstance().getStickyList();
        ArrayList<ChatGroupMember> selectList = ChooseUtil.getInstance().getSelectList();
        if (ischeck) {

            ArrayList<ChatGroupMember> chatGroupMembers = adaptor.getUncheckedData();
            int sum = stickyList.size() + selectList.size();
            int addSize = chatGroupMembers.size();

            if (isMoreThanMax(sum+addSize)) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        allSelectCB.setChecked(false);
                    }
                },500);

                return;
            }

            for (ChatGroupMember ch : chatGroupMembers) {
                addContactorMemberAndRefreshScreenAll(ch,contactorImageCallback);
            }

            selectAllRefresh();
        }else {
            for (DepartmentMember6 info : adaptor.infoList) {
                ChatGroupMember member = new ChatGroupMember();
                member.memberID = info.memberID;
                member.name = info.memberName;
                // The type is mapped by ordinal position, so this needs the two enums to declare
                // their constants in the same order.
                member.type = ChatGroupMember.ChatGroupMemberType.values()[info.memberType.ordinal()];
                removeContactorMemberAndRefreshScreenAll(member);
            }
            selectAllRefresh();
        }

        adaptor.notifyDataSetChanged();
        setSelectButtonText();
    }

    /**
     * Refreshes the selection display first, then pushes the shared selection into the adaptor,
     * then updates the count.
     */
    private void selectAllRefresh() {
        refreshSelectedInfo();
        setAdapterData();
        changeNumber();
    }


}
