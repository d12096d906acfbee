/*
 * SwitchContainer that, each time its item view is requested, asks ChatModule for the session info
 * and a first page of messages for the session named by getItemID, then inflates a new layout
 * whose back text closes the container through finish(). The nested adapter shows a list of
 * PoiInfo entries, one row each, with a selection icon on the row whose index matches notifyTip
 * and a fixed label on row 0.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padworkspace;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.lorretec.eweixin.commonUI.containerframework.Event;
import com.lorretec.eweixin.commonUI.containerframework.SwitchContainer;
import com.lorretec.eweixin.portal.chat.ChatModule;
import com.lorretec.eweixin.portal.chat.ChatSession;
import com.lorretec.eweixin.portalUI.todo.xlistview.XListView;
import com.se.kkplus.R;

import java.util.List;

public class AppMsgContainer extends SwitchContainer {
    /**
     * Passed to getSessionMessages as the number of messages per page.
     */
    private static final int MESSAGE_PAGE_SIZE = 20;
    private ChatSession chatSession;

    public AppMsgContainer(Activity context) {
        super(context);
    }

    /**
     * notifyTip is the index of the row that shows the select icon; -1, set in the constructor,
     * marks no row.
     */
    public class AppMsgListAdapter extends BaseAdapter {
        List<PoiInfo> infoList;
        private Context context;
        int notifyTip;

        /**
         * The caller's list is stored by reference, not copied, so setData and loadMoreData change
         * that same list.
         */
        public AppMsgListAdapter(Context mContext, List<PoiInfo> list) {
            super();
            this.infoList = list;
            this.notifyTip = -1;
            this.context = mContext;
        }

        /**
         * Redraws the rows at once; a position outside 0..count-1 hides the icon on every row.
         */
        public void setNotifyTip(int pos) {
            this.notifyTip = pos;
            this.notifyDataSetChanged();
        }

        public int getNotifyTip() {
            return notifyTip;
        }

        @Override
        public int getCount() {
            if (infoList != null) {
                return infoList.size(); // 返回数组的长度
            } else {
                return 0;
            }
        }

        @Override
        public Object getItem(int index) {
            if (infoList != null) {
                return infoList.get(index - 1);
            } else {
                return null;
            }
        }

        @Override
        public long getItemId(int position) {
            // The row's position doubles as its ID, so IDs shift when rows are inserted before it.
            return position;// 返回索引值作为数据项的ID
        }

        /**
         * 设置数据
         */
        public void setData(List<PoiInfo> records) {
            // Clears and refills the held list in place; unlike loadMoreData it does not check
            // infoList for null.
            infoList.clear();
            infoList.addAll(records);
            notifyDataSetChanged();
        }

        /**
         * 加载更多数据
         */
        public void loadMoreData(List<PoiInfo> records) {
            // Appends to the end, so existing positions and notifyTip keep pointing at the same
            // rows.
            if (null != infoList) {
                infoList.addAll(records);
                notifyDataSetChanged();
            }
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // Read before any view work; position must be within the list or get throws
            // IndexOutOfBoundsException.
            final PoiInfo info = infoList.get(position);
            // 如果view为空的话就创建一个
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(context, R.layout.pad_m04_item_app_msg, null);
                viewHolder.position_name = (TextView) convertView.findViewById(R.id.position_name);
                viewHolder.position_detail = (TextView) convertView.findViewById(R.id.position_detail);
                viewHolder.position_select = (ImageView) convertView.findViewById(R.id.select_icon);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Both branches set visibility because a recycled row keeps the state of the row it
            // last showed; INVISIBLE hides the icon but keeps its space.
            if (position == notifyTip) {
                viewHolder.position_select.setVisibility(View.VISIBLE);
            } else {
                viewHolder.position_select.setVisibility(View.INVISIBLE);
            }
            // Row 0 shows the fixed label "位置" in place of the POI name, while every row shows the
            // entry's address.
            if (position == 0) {
                viewHolder.position_name.setText("位置");
                viewHolder.position_detail.setText(info.address);
            } else {
                viewHolder.position_name.setText(info.name);
                viewHolder.position_detail.setText(info.address);
            }
            return convertView;
        }

        public class ViewHolder {
            TextView position_name;
            TextView position_detail;
            ImageView position_select;
        }
    }

    @Override
    protected void handleCurrentItemViewRemoved(View childView) {

    }

    @Override
    protected void handleEvent(Event event) {

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void swtichView(View curView, View targetView) {

    }

    @Override
    public View getItemView() {
        // The session ID from getItemID drives both requests, made before the layout is inflated;
        // 0.99f is passed as given, with MESSAGE_PAGE_SIZE as the page size.
        String sessionID = getItemID();
        ChatModule.getInstance().getSessionInfo(sessionID);
        ChatModule.getInstance().getSessionMessages(sessionID, 0.99f, AppMsgContainer.MESSAGE_PAGE_SIZE);

        // Inflates a new view on every call, unlike AppMsgBaseContainer, which caches its view.
        View view = View.inflate(context, R.layout.pad_m04_appmsg_layout, null);

        TextView backText = (TextView) view.findViewById(R.id.app_msg_back);
        TextView titleText = (TextView) view.findViewById(R.id.app_msg_title);
        XListView mListView = (XListView) view.findViewById(R.id.listview);

        // Tapping the back text closes this container with finish().
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        return view;
    }

}
