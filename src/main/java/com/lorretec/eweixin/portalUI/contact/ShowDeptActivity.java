/*
 * Shows a company directory as a drill-down, with a breadcrumb row of departments on top and a
 * list of the current node's members and sub-departments below. deptTree holds the breadcrumb
 * path. It starts from a root node with ID 0, titled with the contact name, and its last element
 * decides what the list loads. Category nodes use ID -1 and carry a layerID instead. initData
 * builds the starting path from the intent extras, and list, breadcrumb and back clicks push or
 * pop nodes, each change redrawing the crumbs before the list data is reloaded. Sync broadcasts
 * are turned into handler messages that refresh the list, the icons or the whole screen.
 */
package com.lorretec.eweixin.portalUI.contact;

import KK.DepartmentMember6;
import KK.EDeparmentMemberType;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.device.DeviceInfo;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptAddress;
import com.lorretec.eweixin.portal.contact.DeptCategory;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.map.ShowMapDetailActivity;
import com.lorretec.eweixin.portalUI.search.SearchMultiActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public class ShowDeptActivity extends TitleManageActivity
{
    public static final String TAG="ShowDeptActivity";
    /**
     * Message codes sit above HANDLE_MASK, so the three values are 10001, 10002 and 10003.
     */
    public static final int HANDLE_MASK=10000;                                                                                          
    public static final int REFRESH_DEPT_CONTENT=HANDLE_MASK+1; 
    public static final int REFRESH_CONTACTOR_ICON=HANDLE_MASK+2;
    public static final int REFRESH_SCREEN_CONTENT=HANDLE_MASK+3;
    
    /** 部门Layer容器*/
    private LinearLayout deptLayer;
    /** 部门树*/
    private List<DeptInfo> deptTree;
    /** 滚动容器*/
    private HorizontalScrollView scrollView;
    /**父部门容器layout*/
    private LinearLayout deptTreeLayout;
    /** 当前节点部门ID*/
    private int currentNodeId;
    /** 等待框*/
    LinearLayout loadingFrame;
    /** 没有成员显示*/
    LinearLayout noMember;
    /** 显示部门与群组的ListView*/
    private ListView listView;
    /** 访问权限提示*/
    private TextView userPrompt;
    /** 屏幕宽度*/
    private int screenWidth=0;
    /** 标志位，判断是否从我的企业入口进入*/
    private boolean toMyDepartmentFlag=false;
    /** Adaptor*/
    private DeptListAdaptor adaptor;
    
    /** 地址布局*/
    LinearLayout  location_layer;
    
   
    /** 广播接收器*/
    private InnerReceiver receiver;
       
    /** 关闭按钮*/
    private TextView close;
    
    private TextView backButton;
    
    private TextView searchBtn;
    
    /**
     * Directory title taken from config in initViews; it titles the screen and names every root
     * crumb built in initData.
     */
    private String contactName;
    
    /** 部门树文字大小*/
    private float textSize=17.0F;
    
    
    /**
     * Turns each of the three registered actions into a handler message, so the view work happens
     * in the handler rather than in onReceive.
     */
    class InnerReceiver extends BroadcastReceiver
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent.getAction().equals("com.se.kkplus.deptMemberSyncFinish"))
            {
                Message msg=new Message();
                msg.what=REFRESH_DEPT_CONTENT;
                handler.sendMessage(msg);
            }
            else if(intent.getAction().equals("com.se.kkplus.departmentSyncFinish"))
            {
              //不在这里更改部门状态
              Message msg=new Message();
              msg.what=REFRESH_SCREEN_CONTENT;
              handler.sendMessage(msg);
            }
            else if(intent.getAction().equals("com.se.kkplus.eweixin.contactorIconChange"))
            {
                Message msg=new Message();
                msg.what=REFRESH_CONTACTOR_ICON;
                handler.sendMessage(msg);
            }
            
        }
        
    }
    
    /**
     * Each message reloads different state. REFRESH_DEPT_CONTENT reloads the node on screen after
     * a member sync. REFRESH_CONTACTOR_ICON only redraws rows. REFRESH_SCREEN_CONTENT rebuilds the
     * whole path from the intent, dropping any navigation done so far.
     */
    private Handler handler=new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if(msg.what==REFRESH_DEPT_CONTENT)
            {
                loadingFrame.setVisibility(View.GONE);
                // The last element of deptTree is always the department on screen; an empty tree
                // means the no-permission prompt is shown and there is nothing to refresh.
                if(deptTree.size()==0||adaptor==null)
                    return;
                int currentDispDepartment=deptTree.get(deptTree.size()-1).departmentID;
                List<DepartmentMember6> listItems = getContactorDeptDatas(currentDispDepartment);
                adaptor.setData(listItems);
                // Here an empty result means the sync has finished with nothing, so the empty
                // notice replaces the loading frame that syncDataAndRefreshView showed.
                if (listItems==null||listItems.size()==0)
                {
                    noMember.setVisibility(View.VISIBLE);
                }
                else
                {
                    noMember.setVisibility(View.GONE);
                }
            }
            else if(msg.what==REFRESH_CONTACTOR_ICON)
            {
                // The adaptor is null until initContentView has run once.
                if(adaptor!=null)
                    adaptor.notifyDataSetChanged();
            }
            else if(msg.what==REFRESH_SCREEN_CONTENT)
            {
                // initData rereads the intent, rebuilds deptTree and creates a new adaptor.
                initData();
            }
        }
        
    };
    
    @Override
    protected void childOnCreate()
    {
        super.childOnCreate();
        setContentView(R.layout.show_dept_layout);
        //注册广播
        receiver=new InnerReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.se.kkplus.deptMemberSyncFinish");
        filter.addAction("com.se.kkplus.departmentSyncFinish");
        filter.addAction("com.se.kkplus.eweixin.contactorIconChange");
        
        // Passing a broadcast permission means only senders holding it are delivered here; the
        // matching unregister is in onDestroy.
        registerReceiver(receiver,filter,"kk.permission.bc_secure",null);
        // deptTree must exist before initViews, because initViews ends by calling initData.
        deptTree=new ArrayList<DeptInfo>();
        initViews();
    }
    
    /**
     * 初始化界面属性
     */
    private void initViews()
    {
        this.deptLayer=(LinearLayout) this.findViewById(R.id.dept_layer);
        this.deptTreeLayout=(LinearLayout) this.findViewById(R.id.scrollLine);
        this.loadingFrame=(LinearLayout)this.findViewById(R.id.loading_frame);
        this.noMember=(LinearLayout)this.findViewById(R.id.no_member);
        this.listView=(ListView) this.findViewById(R.id.dept_list);
        this.scrollView=(HorizontalScrollView) this.findViewById(R.id.scrollView);
        this.userPrompt=(TextView) this.findViewById(R.id.user_prompt);
        listView.setSelector(new ColorDrawable(0));
        //获取屏幕的宽度
        screenWidth=DeviceInfo.getScreenWidth();
        close=(TextView) this.findViewById(R.id.close);
        close.setVisibility(View.VISIBLE);
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        searchBtn=(TextView) this.findViewById(R.id.search_btn);
        searchBtn.setOnClickListener(new View.OnClickListener()
        {
            
            @Override
            public void onClick(View v)
            {
                List<SearchMultiActivity.ShowType> searchScope=new ArrayList<SearchMultiActivity.ShowType>();
                searchScope.add(SearchMultiActivity.ShowType.CONTACTS);
                searchScope.add(SearchMultiActivity.ShowType.GROUPS);
                searchScope.add(SearchMultiActivity.ShowType.GROUPCHAT);
                searchScope.add(SearchMultiActivity.ShowType.DEPARTMENT);
                searchScope.add(SearchMultiActivity.ShowType.OFFICIAL);
                SearchMultiActivity.startThisActivity(context,searchScope);
            }
        });
        location_layer=(LinearLayout) this.findViewById(R.id.location_layer);
        //动态获取通讯录名称
        LanguageManager.Language lan = LanguageManager.getInstance().getCurrLanguage();
        // Any language other than English reads the Chinese config key.
        if(lan!=LanguageManager.Language.en)
        {
            contactName = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_zh");
        }
        else
        {
            contactName = ConfigManager.getInstance().getGlobalConfig("kk_config_client_contact_name_en");
        }
        // Falls back to the bundled string when the config value is missing or blank.
        if(TextUtils.isEmpty(contactName))
        {
            contactName = getResources().getString(R.string.m03_company_contact);
        }
        setTitleName(contactName);
        initData();
    }
    
    /**
     * 初始化加载数据
     */
    private void initData()
    {
        // Both extras are reread on every call, so a REFRESH_SCREEN_CONTENT rebuild starts from
        // the same entry point.
        toMyDepartmentFlag=this.getIntent().getBooleanExtra("toMyDept", false);
        initiateDeptId=this.getIntent().getIntExtra("init_deptId", 0);
        deptTree.clear();
        deptTreeLayout.removeAllViews();
        // With no visible departments nothing is added, the tree stays empty, and the
        // no-permission prompt below is shown.
        if(ContactModule.getInstance().getDeptVisible().size()>0)
        {
            // Both entry branches put the root first and then append the visible part of the
            // target's ancestor chain; bulidDeptTree may remove that root again.
            if(toMyDepartmentFlag)//如果从我的企业入口进入
            {
                DeptInfo rootDeptInfo=new DeptInfo();
                rootDeptInfo.departmentID=0;
                rootDeptInfo.departmentName=contactName;
                deptTree.add(rootDeptInfo);
                DeptInfo node=ContactModule.getInstance().getPersonDefaultDepartment(UserManager.getInstance().getCurrUserID());
                bulidDeptTree(node);
            }
            else if(initiateDeptId!=0)//从其他入口进入
            {
                DeptInfo rootDeptInfo=new DeptInfo();
                rootDeptInfo.departmentID=0;
                rootDeptInfo.departmentName=contactName;
                deptTree.add(rootDeptInfo);
                DeptInfo node=ContactModule.getInstance().getDepartment(initiateDeptId);
                bulidDeptTree(node);
            }
            else//获取根部门组织数据
            {
                DeptInfo rootNode=new DeptInfo();
                rootNode.departmentID=0;
                rootNode.departmentName=contactName;
                deptTree.add(rootNode);
            }
        }
        // Empty here means either no visible departments at all, or a target chain without any
        // visible node.
        if(deptTree.size()==0)
        {
            deptLayer.setVisibility(View.GONE);
            listView.setVisibility(View.GONE);
            userPrompt.setText(getResources().getString(R.string.m03_no_permission));
            userPrompt.setVisibility(View.VISIBLE);
        }
        else
        {
            deptLayer.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
            userPrompt.setVisibility(View.GONE);
            // Draws the crumbs and starts the member sync for the last node, then initContentView
            // creates the adaptor that the handler and the click paths use.
            refreshTreeView();
            initContentView();
        }
    }
    
    /**
     * Department ID from the init_deptId extra; 0 means no target, so the root opens.
     */
    private int initiateDeptId=0;
    
    /**
     * 创建部门节点树
     * 
     */
    private void bulidDeptTree(DeptInfo jumpNode)
    {
        /** 创建部门局部树，存储部门层级关系 */
        List<Integer> parentNodes=new ArrayList<Integer>();
        //从指定部门向上追索
        for (DeptInfo node=jumpNode;node!=null;node=ContactModule.getInstance().getDepartment(node.parentID))
        {
            // The loop climbs from jumpNode through parentID until getDepartment returns null,
            // collecting IDs bottom-up. A repeated ID ends the walk, so a parent cycle cannot loop
            // forever.
            if (parentNodes.contains(node.departmentID))//出现循环引用时停止
            {
                break;
            }
            parentNodes.add(node.departmentID);
        }

        if(parentNodes.size()>0)
        {
            //从最开始的一个有权限的节点，在反转的过程中，插入ProgressTree中。
            boolean topFound=false;//标志位，若最顶端的权限节点找到则为true
            // Walks the chain top-down, skipping ancestors until the first visible one, then adds
            // it and every node below it. Example: chain [30, 20, 10] with 10 hidden and 20
            // visible gives deptTree [root, 20, 30].
            for (int i=parentNodes.size()-1;i>=0;i--)
            {
                int nodeID=parentNodes.get(i);
                if(!topFound)
                {//如果最顶端的权限节点还未找到
                    boolean found=ContactModule.getInstance().isDeptVisibleExist(nodeID);
                    if(found)
                        topFound=true;
                }
                if(topFound)//如果最顶端的权限节点已经找到，开始插入节点进入进度树
                {
                    DeptInfo modal=ContactModule.getInstance().getDepartment(parentNodes.get(i));
                    deptTree.add(modal);
                }
            }
        }
        // Only the root is present, so no node on the chain was visible; removing it leaves the
        // tree empty and initData shows the no-permission prompt.
        if(deptTree.size()==1)
            deptTree.remove(0);
    }
    
    /**
     * 当用户点击部门树中的节点
     * @param departmentID
     */
    private void refreshDeptTree(int departmentID)
    {
        // Pops crumbs above the clicked one; the ID must be present in deptTree for this loop to
        // stop.
        while(deptTree.get(deptTree.size()-1).departmentID!=departmentID)
        {
            deptTree.remove(deptTree.size()-1);
        }
        refreshScreen(departmentID);
    }
    
    /**
     * 刷新部门树
     */
    private void refreshTreeView()
    {
        // currentNodeId records the node on screen, so a click on its own crumb is ignored.
        DeptInfo currentDept=deptTree.get(deptTree.size()-1);
        currentNodeId=currentDept.departmentID;
        // Close is hidden at the root, where only one crumb exists.
        if(deptTree.size()==1){
            close.setVisibility(View.GONE);
        }
        else{
            close.setVisibility(View.VISIBLE);
        }
        //部门ID非负时同步该部门成员
        if(currentNodeId>=0)
            ContactModule.getInstance().syncDepartmentMember(currentNodeId);
        // Crumbs are rebuilt from scratch on every call, one TextView per node with the arrow icon
        // on its right.
        deptTreeLayout.removeAllViews();
        for(int i=0;i<deptTree.size();i++)
        {
            final DeptInfo dept=deptTree.get(i);
            TextView childTV=new TextView(this);
            childTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP,textSize);
            childTV.setTextColor(this.getResources().getColor(R.color.skin_kk_main_color));
            childTV.setText(dept.departmentName);
            //设置图标
            Drawable imageDrawable=getResources().getDrawable(R.drawable.array_icon);
            imageDrawable.setBounds(0, 0, imageDrawable.getMinimumWidth(), imageDrawable.getMinimumHeight());
            childTV.setCompoundDrawables(null, null, imageDrawable, null);
            int padding=AndroidUtil.dip2px(this, 6);
            childTV.setCompoundDrawablePadding(padding);
            childTV.setGravity(Gravity.CENTER);
            childTV.setPadding(padding, 0, 0, 0);
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            params.gravity=Gravity.CENTER;
            childTV.setLayoutParams(params);
            // The last crumb is the current node, shown gray and without the arrow.
            if(i==deptTree.size()-1)
            {
                childTV.setTextColor(getResources().getColor(R.color.text_color_gray));
                childTV.setCompoundDrawables(null,null,null,null);
            }
            //设置部门点击事件
            childTV.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // dept is captured per crumb, so each listener acts on its own node.
                    if(currentNodeId==dept.departmentID)//如果是当前部门
                        return;
                    // A category crumb (ID -1) is restored by popping back to it and loading its
                    // department list by layerID instead of a member list.
                    if(dept.departmentID==-1)
                    {
                        //去除deptTree中的记录
                        while(deptTree.get(deptTree.size()-1).departmentID!=dept.departmentID)
                        {
                            deptTree.remove(deptTree.size()-1);
                        }
                        refreshTreeView();
                        setCategoryDepartmentInfos(dept.layerID);
                    }
                    else
                    {
                        refreshDeptTree(dept.departmentID);
                    }
                }
            });
            deptTreeLayout.addView(childTV);
        }
        // Posted so it runs after the new crumbs are laid out; scrolling by the screen width
        // brings the rightmost, current crumb into view.
        deptTreeLayout.post(new Runnable()
        {
            @Override
            public void run()
            {
                scrollView.scrollTo(screenWidth, 0);
                listView.setSelection(0);
            }
        });
        
        
        //处理标注位置显示
        location_layer.removeAllViews();
        // Each address of the current node gets a 50 dp row whose tag holds the DeptAddress read
        // back on click.
        DeptAddress[] addresses=currentDept.address;
        if(addresses!=null){
            for(DeptAddress addr:addresses)
            {
                FrameLayout layout=(FrameLayout) View.inflate(context,R.layout.m03_dept_location, null);
                TextView tv=(TextView) layout.findViewById(R.id.loc_str);
                tv.setText(addr.name);
                RelativeLayout mask=(RelativeLayout) layout.findViewById(R.id.mask);
                mask.setTag(addr);
                mask.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        DeptAddress addr=(DeptAddress) v.getTag();
                        if(addr!=null){
                            // Without map ability only a toast is shown and no map opens.
                            if(!UserSettingModule.getInstance().hasBaiduMapAbility())
                            {
                                Toast.makeText(context, context.getResources().getString(R.string.m05_no_function_map),Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent intent=new Intent(context,ShowMapDetailActivity.class);
                            // Coordinates go into the intent as String extras, not as numbers.
                            intent.putExtra("longitude", ""+addr.longitude);
                            intent.putExtra("latitude", ""+addr.latitude);
                            intent.putExtra("targetAddress", addr.name);
                            context.startActivity(intent);
                        }
                    }
                });
                location_layer.addView(layout,LinearLayout.LayoutParams.MATCH_PARENT,AndroidUtil.dip2px(context, 50));
            }
        }
    }
    
    /**
     * 从本地拉取指定部门的成员信息
     */
    private void syncDataAndRefreshView(int treeID)
    {
        // An empty local list shows the loading frame rather than the empty notice. The
        // deptMemberSyncFinish broadcast later hides it and decides on the notice through the
        // handler.
        List<DepartmentMember6> listItems = getContactorDeptDatas(treeID);
        adaptor.setData(listItems);
        if (listItems==null||listItems.size()==0)
        {
            loadingFrame.setVisibility(View.VISIBLE);
        }
        else
        {
            loadingFrame.setVisibility(View.GONE);
        }
        noMember.setVisibility(View.GONE);
    }
    
    
    /**
     * 获取某个部门分类的详细数据
     * @param layerID
     */
    private void setCategoryDepartmentInfos(String layerID)
    {
        // Loads the departments filed under one category, replacing whatever the list showed.
        List<DepartmentMember6> depMembers = ContactModule.getInstance().getAllDepartmentByCategory(layerID);
        adaptor.setData(depMembers);
        if (depMembers==null||depMembers.size()==0)
        {
            noMember.setVisibility(View.VISIBLE);
        }
        else
        {
            noMember.setVisibility(View.GONE);
        }
    }
    
    /**
     * 刷新界面
     * 
     * @param treeID
     */
    private void refreshScreen(int treeID)
    {
        // Crumbs are redrawn, and the member sync started, before the list is filled from local
        // data.
        refreshTreeView();
        syncDataAndRefreshView(treeID);
    }
    
    /**
     * 初始化listView视图
     */
    private void initContentView()
    {
        //得到事件层级ID，当ID为0时为根部门
        int treeID=deptTree.get(deptTree.size()-1).departmentID;
        // The adaptor and click listener are created anew on every initData; later navigation only
        // swaps the adaptor's data.
        List<DepartmentMember6> listItems = getContactorDeptDatas(treeID);
        adaptor=new DeptListAdaptor(ShowDeptActivity.this, listItems);
        listView.setAdapter(adaptor);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id)
            {
                // Synthetic rows from getContactorDeptDatas are told apart by memberID: -1 is the
                // category header and -2 a category.
                DepartmentMember6 member=(DepartmentMember6) adaptor.getItem(position);
                if(member.memberType==EDeparmentMemberType.MemberUser)
                {
                    Intent intent=new Intent(ShowDeptActivity.this,ShowPersonDetailActivity.class);
                    intent.putExtra("userID", member.memberID);
                    startActivity(intent);
                }
                else
                {
                    // 判断是否点击的是“点击查看...”按钮
                    if (-9999==member.memberID || -1==member.memberID){
                        return;
                    }
                    // For category rows, memberNameTC carries the category ID, not a name.
                    if (-2==member.memberID)
                    {
                        String layerID=member.memberNameTC;
                        String name=member.memberName;
                        enterClassifyNode(layerID,name);
                    }
                    else
                        enterNextNode(member.memberID);
                }
            }
            
        });
    }
    
    
    /**
     * 获取字部门数据
     * @param deptId
     * @return
     */
    private List<DepartmentMember6> getContactorDeptDatas(int deptId)
    {
        List<DepartmentMember6> depMembers = ContactModule.getInstance().getDepartMembers(deptId, 0, -1);
		// Only the root list gets category rows: a header with memberID -1, then one -2 row per
		// category. Example: five members and two categories give eight rows.
		if (deptId == 0) {
            List<DeptCategory> categorys = ContactModule.getInstance().getAllCategory();
            if(categorys.size()>0)
            {
                DepartmentMember6 deptClassify=new DepartmentMember6();
                deptClassify.memberID=-1;
                deptClassify.memberName = getResources().getString(R.string.m03_dept_category_title);
                deptClassify.memberType=EDeparmentMemberType.MemberGroup;
                depMembers.add(deptClassify);
                for (DeptCategory category : categorys) {
                	DepartmentMember6 classifyItem=new DepartmentMember6();
                    // -2 marks the row for onItemClick, and the category ID travels in
                    // memberNameTC.
                    classifyItem.memberID=-2;
                    classifyItem.memberNameTC = category.categoryID;
                    classifyItem.memberName = category.categoryName;
                    classifyItem.memberType=EDeparmentMemberType.MemberGroup;
                    depMembers.add(classifyItem);
                }
            }
        }
		return depMembers;
    }
    
    
    /**
     * 进入同级部门分类
     * @param layerID
     * @param departName
     */
    private void enterClassifyNode(String layerID,String departName)
    {
        // Pushes a pseudo node with ID -1 so that back and crumb clicks recognise it as a category
        // and reload it by layerID.
        DeptInfo treeModal=new DeptInfo();
        treeModal.departmentID=-1;
        treeModal.layerID=layerID;
        treeModal.departmentName=departName;
        deptTree.add(treeModal);
        refreshTreeView();
        setCategoryDepartmentInfos(layerID);
    }
    
    
    /**
     * 当用户点击deptList中的记录进入下一级节点
     * @param treeID
     */
    private void enterNextNode(int treeID)
    {
        // From the root, the clicked department may sit deep in the hierarchy, so its chain up to
        // the highest visible ancestor is appended in the same way as in bulidDeptTree. Below the
        // root, including under a category node, only the clicked department is pushed.
        if(deptTree.get(deptTree.size()-1).departmentID==0)
        {
            /** 创建部门局部树，存储部门层级关系 */
            List<Integer> parentNodes=new ArrayList<Integer>();
            //从指定部门向上追索
            for (DeptInfo node=ContactModule.getInstance().getDepartment(treeID);node!=null;node=ContactModule.getInstance().getDepartment(node.parentID))
            {
                if (parentNodes.contains(node.departmentID))//出现循环引用时停止
                {
                    break;
                }
                parentNodes.add(node.departmentID);
            }

            if(parentNodes.size()>0)
            {
                //从最开始的一个有权限的节点，在反转的过程中，插入ProgressTree中。
                boolean topFound=false;//标志位，若最顶端的权限节点找到则为true
                for (int i=parentNodes.size()-1;i>=0;i--)
                {
                    int nodeID=parentNodes.get(i);
                    if(!topFound)
                    {//如果最顶端的权限节点还未找到
                        boolean found=ContactModule.getInstance().isDeptVisibleExist(nodeID);
                        if(found)
                            topFound=true;
                    }
                    if(topFound)//如果最顶端的权限节点已经找到，开始插入节点进入进度树
                    {
                        DeptInfo modal=ContactModule.getInstance().getDepartment(parentNodes.get(i));
                        deptTree.add(modal);
                    }
                }
            }
        }
        else
            deptTree.add(ContactModule.getInstance().getDepartment(treeID));
        // The list is loaded for treeID directly, not for whatever ended up as the last crumb.
        refreshScreen(treeID);
    }
    
    @Override
    protected void onClickBack()
    {
        super.onClickBack();
        //获取上一级节点的位置
        int index=deptTree.size()-2;
        // With one crumb, or none on the no-permission screen, back closes the activity.
        if(index<0)
        {
            finish();
        }
        else
        {
            int departmentId=deptTree.get(index).departmentID;
            // The parent is a category node, so it is restored the same way as a category crumb
            // click.
            if(departmentId==-1)
            {
                String layerID=deptTree.get(index).layerID;
                //去除deptTree中的记录
                while(deptTree.get(deptTree.size()-1).departmentID!=departmentId)
                {
                    deptTree.remove(deptTree.size()-1);
                }
                refreshTreeView();
                setCategoryDepartmentInfos(layerID);
            }
            else
            {
                refreshDeptTree(departmentId);
            }
        }
    }
    
    /**
     * Hardware back walks up one crumb instead of closing at once.
     */
    @Override
    public void onBackPressed()
    {
        onClickBack();
    }

    @Override
    protected void addRefreshStrategy()
    {
        super.addRefreshStrategy();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Matches the registration in childOnCreate.
        if(receiver!=null)
            unregisterReceiver(receiver);
    }
    
}
