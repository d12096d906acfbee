/*
 * Lists the departments that ContactModule reports for the logged-in user ID. Tapping one opens a
 * screen for that department: SelectDeptActivity, which also receives canSelectDept, when this
 * activity was started with from_choose set, and ShowDeptActivity otherwise. MyDeptAdapter draws
 * each entry with the shared contact row layout, a fixed department icon and the department name.
 */
package com.lorretec.eweixin.portalUI.contact;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.contact.ContactModule;
import com.lorretec.eweixin.portal.contact.DeptInfo;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/*
 * @desc 我的部门       我有多个部门, 点击部门列表中的某一个部门, 显示该部门中所有的部门和用户
 */
public class MyAllDepartmentActivity extends ChooseBaseActivity{

	ListView listView;
	
	MyDeptAdapter adapter;
	/**
	 * Read from the launching Intent in childOnCreate; both default to false when the extras are
	 * absent.
	 */
	boolean fromChoose = false;
	boolean canSelectDept = false;
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		
		setContentView(R.layout.m03_my_depts);
		
		fromChoose = getIntent().getBooleanExtra("from_choose",false);
		canSelectDept = getIntent().getBooleanExtra("canSelectDept",false);
		
		listView = (ListView)findViewById(R.id.myDetpList);
		int userID = UserManager.getInstance().getCurrUserID();
		java.util.List<DeptInfo> deptInfos =  ContactModule.getInstance().getPersonAllDeptInfos(userID);
		adapter = new MyDeptAdapter(deptInfos);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
				// Both branches pass the tapped department's ID under init_deptId.
				DeptInfo info = (DeptInfo) adapter.getItem(position);
				if(fromChoose){
					Intent intent = new Intent(MyAllDepartmentActivity.this, SelectDeptActivity.class);
					intent.putExtra("canSelectDept", canSelectDept);
			    	intent.putExtra("init_deptId", info.departmentID);
			    	startActivity(intent);
				} else {
					Intent intent = new Intent(context, ShowDeptActivity.class);
					intent.putExtra("init_deptId", info.departmentID);
					startActivity(intent);
				}
			}
		});
		
		setTitleName(getResources().getString(R.string.m03_my_dept));
	}
	
	@Override
	protected void onClickBack() {
		// Finishes after the base back handling, so back always closes this screen.
		super.onClickBack();
		finish();
	}

	class MyDeptAdapter extends BaseAdapter{
		
		List<DeptInfo> infos = new ArrayList<DeptInfo>();
		
		/**
		 * Keeps the caller's list itself, not a copy, so getCount and getItem read it directly.
		 */
		public MyDeptAdapter(java.util.List<DeptInfo> deptInfos) {
			infos = deptInfos;
		}

		@Override
		public int getCount() {
			return infos.size();
		}

		@Override
		public Object getItem(int position) {
			return infos.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			DeptInfo info = infos.get(position);
			// Recycled rows are reused; the title is hidden on every bind, so a reused row never
			// shows a leftover title.
			if(convertView == null)
				convertView = View.inflate(context, R.layout.contact_item_layout, null);
			
			TextView displayName = (TextView)convertView.findViewById(R.id.displayName);
			((TextView)convertView.findViewById(R.id.title)).setVisibility(View.GONE);
			ImageView icon = ((ImageView)convertView.findViewById(R.id.icon));
			
			icon.setBackgroundResource(R.drawable.my_dept);
			displayName.setText(info.departmentName);
			
			return convertView;
		}
		
	}

}
