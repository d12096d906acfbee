/*
 * Builds an editor for which apps appear at one place. refresh rebuilds the container from
 * AppModule: first the favorites at that place in remove mode, then one add-mode section for each
 * category that has apps there. A tap goes to onAppClick, which changes the favorites, broadcasts
 * the change and rebuilds every section, so each add or remove redraws the whole page. addSection
 * can be overridden so subclasses can use their own section view.
 */
package com.lorretec.eweixin.portalUI.funcplugin.newworkspace.editworkspace;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.lorretec.easymi.portal.app.App;
import com.lorretec.easymi.portal.app.AppCategory;
import com.lorretec.easymi.portal.app.AppModule;
import com.lorretec.eweixin.portal.broadcast.EWeixinBroadcastSender;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 编辑工作台应用：上方为已添加到该位置（extra "place"）的应用，点击移除（强制关注的不能移除）；
 * 下方按分类列出可用应用，点击未添加的应用即添加。每次改动后发送 kk.favapp.change 广播刷新工作台。
 */
public class EditNewWorkSpaceActivity extends TitleManageActivity {

    protected App.APP_PLACE place;
    protected LinearLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_new_workspace_activity);
        setTitleName(getResources().getString(R.string.str_edit_workspace));
        String placeValue = getIntent().getStringExtra("place");
        // A missing extra, or one that getAPP_PLACE maps to null, falls back to WORKSPACE.
        place = placeValue == null ? null : App.APP_PLACE.getAPP_PLACE(placeValue);
        if (place == null) {
            place = App.APP_PLACE.WORKSPACE;
        }
        container = (LinearLayout) findViewById(R.id.edit_work_container);
        refresh();
    }

    @Override
    protected void onClickBack() {
        // finish follows the super call, so back always closes this page.
        super.onClickBack();
        finish();
    }

    /**
     * 重新生成已添加区和各分类区
     */
    protected void refresh() {
        // Clearing first keeps sections from piling up when refresh runs after each edit.
        container.removeAllViews();
        List<App> favorites = AppModule.getInstance().getUserFavoriteAppsByPlace(place);
        // The added section is always shown, even when empty, while empty categories are skipped.
        addSection(getResources().getString(R.string.str_edit_workspace_added), favorites, EditWorkAdapter.EDIT_TYPE_REMOVE);
        for (AppCategory category : AppModule.getInstance().getAppCategorys()) {
            List<App> apps = new ArrayList<App>(AppModule.getInstance().getAppsByCategoryInPlace(category.getId(), place));
            if (apps.isEmpty()) {
                continue;
            }
            addSection(category.getName(), apps, EditWorkAdapter.EDIT_TYPE_ADD);
        }
    }

    /**
     * 加一个区：标题 + 应用网格，没有应用时显示空视图
     */
    protected void addSection(String title, List<App> apps, int editType) {
        EditWorkView view = new EditWorkView(this);
        view.setAnchorTxt(title);
        if (apps.isEmpty()) {
            view.setVisibilityEmpty();
        } else {
            view.setVisibilityGridContent();
        }
        // The same apps list goes to both the adapter and the view. The listener indexes into the
        // list the view passes back.
        view.setContentTxt(new EditWorkAdapter(this, apps, editType, place), apps, editType);
        view.setGridViewOnItemClickListener(new EditWorkView.GridViewOnItemClickListener() {
            @Override
            public void onItemClickListener(int position, List<App> list, int type) {
                onAppClick(list.get(position), type);
            }
        });
        container.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 点击应用：已添加区移除，分类区添加（已添加的不变）
     */
    protected void onAppClick(App app, int editType) {
        // The check uses the current favorites, not the section that was tapped, so a tap that no
        // longer matches is ignored.
        boolean isFavorite = AppModule.getInstance().isFavoriteApp(app.getAppId(), place);
        if (editType == EditWorkAdapter.EDIT_TYPE_REMOVE) {
            // Force-favorite apps, and apps that are no longer favorites, are left alone with no
            // broadcast.
            if (app.isForceFavorite() || !isFavorite) {
                return;
            }
            AppModule.getInstance().removeFavoriteAppInPlace(app.getAppId(), place);
        } else {
            // Tapping an app that is already added does nothing.
            if (isFavorite) {
                return;
            }
            AppModule.getInstance().addFavoriteAppInPlace(app.getAppId(), place);
        }
        // The broadcast goes out before the page rebuilds itself.
        EWeixinBroadcastSender.getInstance().sendFavAppChangeBC(place);
        refresh();
    }
}
