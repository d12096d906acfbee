/*
 * Builds a list header whose inner container starts at height 0 and is resized through
 * setVisiableHeight, with the outer layout aligning it to its bottom. setState switches between a
 * lone add-app view and the extended header with the frequent-app row. Both the add-app view and
 * the edit link open EditNewWorkSpaceActivity for the workspace place.
 */
package com.lorretec.eweixin.portalUI.utils.xlist;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.easymi.portal.app.App;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portalUI.funcplugin.newworkspace.editworkspace.EditNewWorkSpaceActivity;
import com.se.kkplus.R;

public class XListHeaderView extends LinearLayout {
	/**
	 * Found inside the inflated container and left public so callers can reach it directly.
	 */
	public ExtendListHeader extendListHeader;
	private LinearLayout mContainer;
	private LinearLayout frequentApp;
	private LinearLayout addAppView;
	private ImageView addApp;
	private TextView frequentAppEdit;
	/**
	 * Values for setState: STATE_APP shows only the add-app view, and any other value shows the
	 * extended header and the frequent-app row.
	 */
	public final static int STATE_APP=0;
	public final static int STATE_ITEM=1;
	public XListHeaderView(Context context) {
		super(context);
		initView(context);
	}

	public XListHeaderView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(final Context context) {
		// 初始情况，设置下拉刷新view高度为0
		LayoutParams lp = new LayoutParams(LayoutParams.FILL_PARENT, 0);
		// Inflated without a parent and then added at height 0, so the header starts collapsed.
		// The findViewById calls below work because the container is already a child of this view.
		mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.list_view_header, null);
		addView(mContainer, lp);
		setGravity(Gravity.BOTTOM);

		extendListHeader = (ExtendListHeader)findViewById(R.id.extend_header);
		frequentApp = (LinearLayout)findViewById(R.id.frequent_use);
		addAppView = (LinearLayout)findViewById(R.id.add_app_view);
		addApp = (ImageView)findViewById(R.id.add_app);
		frequentAppEdit = (TextView)findViewById(R.id.frequent_app_edit);
		TextView addAppText = (TextView)findViewById(R.id.add_app_text);
		// The add-app label is shown only when the current language is English.
		if(LanguageManager.getInstance().getCurrLanguage()== LanguageManager.Language.en){
			addAppText.setVisibility(View.VISIBLE);
		}else{
			addAppText.setVisibility(View.GONE);
		}

		addAppView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				//添加新的工作台的应用
				Intent _intent = new Intent(context, EditNewWorkSpaceActivity.class);
				// Both click handlers start the same activity and pass the workspace place value
				// under the "place" extra.
				_intent.putExtra("place", App.APP_PLACE.WORKSPACE.value());
				context.startActivity(_intent);

			}
		});

		frequentAppEdit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				//添加新的工作台的应用
				Intent _intent = new Intent(context, EditNewWorkSpaceActivity.class);
				_intent.putExtra("place", App.APP_PLACE.WORKSPACE.value());
				context.startActivity(_intent);
			}
		});
	}

	/**
	 * 设置header view的高度
     */
	public void setVisiableHeight(int height) {

		// Negative heights clamp to 0, so -30 becomes 0. The existing params are changed and set
		// again so the new height takes effect.
		if (height < 0) {

			height = 0;
		}
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
		lp.height = height;
		mContainer.setLayoutParams(lp);
	}

	/**
	 * 获取header view的高度
     */
	public int getVisiableHeight() {

		// Returns the stored layout height, which is the last value set (0 at first), not the
		// measured height.
		return mContainer.getLayoutParams().height;
	}

	public void setState(int state){
		if(state==STATE_APP){
			addAppView.setVisibility(View.VISIBLE);
			extendListHeader.setVisibility(View.GONE);
			frequentApp.setVisibility(View.GONE);
		}else{
			addAppView.setVisibility(View.GONE);
			extendListHeader.setVisibility(View.VISIBLE);
			frequentApp.setVisibility(View.VISIBLE);
		}
	}

	public void setFontSize(){
		// Applies size 12 to the edit link, the same value the adapter uses for app names.
		TextSizeStrategy frequentAppEditStrategy = new TextSizeStrategy(12);
		frequentAppEditStrategy.refreshSelf(frequentAppEdit);
	}
}
