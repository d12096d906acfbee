/*
 * Renders a collected group-share card. getContentView inflates the layout, switches this item to
 * vertical orientation and caches its views, and drawContentView fills them from the content JSON.
 * The owner's department name is looked up through the contact module and DAO. Tapping the card
 * opens the add-group flow for the shared group. drawContentView needs getContentView to have run
 * first, since it uses the views and mContext that call sets.
 */
package com.lorretec.eweixin.portalUI.collection;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.json.JSONParser;
import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portal.chatGroup.ChatGroup;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portalUI.chatGroup.AddGroupEntryUtil;
import com.se.kkplus.R;

import java.util.Map;

import org.json.JSONException;

/**
 * 分享群Content View
 */
public class CollectGroupShareItem extends CollectionItem
{

    private static final String TAG = "CollectGroupShareItem";

    public CollectGroupShareItem(Context context)
    {
        super(context);
    }

    ImageView mGroupIcon;
    TextView  mGroupName;
    TextView  mGroupid;
    TextView  mGroupowner;
    RelativeLayout msgcontent_rl;
    
    View convertView;
    Context mContext;
    
    /**
     * Finds the child views on convertView, so it must run after the inflate in getContentView.
     */
    private void initView()
    {
        mGroupIcon = (ImageView) convertView.findViewById(R.id.group_icon);
        mGroupid = (TextView) convertView.findViewById(R.id.group_id);
        mGroupowner = (TextView) convertView.findViewById(R.id.group_owner);
        mGroupName = (TextView) convertView.findViewById(R.id.group_name);
        msgcontent_rl = (RelativeLayout)convertView.findViewById(R.id.msgcontent_linearlayout);
    }

    @Override
    View getContentView()
    {
        mContext = context;
        this.setOrientation(LinearLayout.VERTICAL);
        convertView = View.inflate(context, R.layout.item_collect_groupshare, null);
        initView();
        return convertView;
    }

    @Override
    void drawContentView(CollectionMsg collectionMsg)
    {

        try
        {
            Map<String, Object> ret = JSONParser.parse(collectionMsg.getContent());
            // groupId and ownerId must be JSON integers. A missing or differently typed value
            // throws before any view is touched and is only logged.
            final int groupId = (Integer) ret.get("groupId");
            final int ownerId = (Integer) ret.get("ownerId");
            String ownerName = (String) ret.get("ownerName");
            String groupName = (String) ret.get("groupName");
            // deptName stays empty when the owner or the department is not found, so the owner
            // line then ends with "()".
            String deptName = "";
            
            PersonInfo personInfo = ContactModule.getInstance().getPerson(ownerId);
            if(personInfo != null){
                DeptInfo deptInfo = ContactDAO.getDeptInfoById(personInfo.departmentID);
                if(deptInfo != null){
                    deptName = deptInfo.getDepartmentName();
                }
            }
            
            mGroupName.setText(groupName);
            mGroupid.setText(mContext.getString(R.string.m03_add_group_number)+groupId);
            mGroupowner.setText(mContext.getString(R.string.str_search_group_owner)+ownerName+"("+deptName+")");
            mGroupIcon.setImageBitmap(ChatGroupModule.getInstance().getChatGroupIcon(ownerId, ChatGroup.ChatGroupType.GROUP));
            
            // A new listener is set on each draw, replacing the previous one. It captures the
            // final groupId and ownerId and passes them to the add-group entry as strings.
            msgcontent_rl.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    AddGroupEntryUtil.entryAddGroupActiviy(mContext, ""+groupId, "", ""+ownerId);
                }
            });
            
        }
        catch (JSONException e)
        {
            Log.error(TAG, "drawContentView parse error :" + e);
        }
        catch (Exception e)
        {
            Log.error(TAG, "drawContentView Exception error :" + e);
        }
    }
}
