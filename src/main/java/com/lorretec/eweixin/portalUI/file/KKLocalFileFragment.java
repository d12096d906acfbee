/*
 * Lists the locally stored files, newest first, loaded from KKFileManager, and either opens a
 * tapped file or hands it to FileChooser, depending on the visit type and multi-select flag passed
 * as fragment arguments. onAttach reads those arguments and keeps the host LocalFilesActivity;
 * onCreateView then loads the list and builds the views. The inner adapter reads the shared
 * allKkFiles field directly, so initData, refreshData and notifyDataRefresh all replace that list
 * and then ask the adapter to redraw. Selection state lives in FileChooser, and each row asks it
 * on every redraw how to draw its checkbox.
 */
package com.lorretec.eweixin.portalUI.file;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.UiUtil;
import com.lorretec.eweixin.commonUI.refresher.ImageSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.LayoutSizeStrategy;
import com.lorretec.eweixin.commonUI.refresher.TextSizeStrategy;
import com.lorretec.eweixin.commonUI.swipe.SwipeLayout;
import com.lorretec.eweixin.portal.file.DownloadRecordManager.VISIT_TYPE;
import com.lorretec.eweixin.portal.file.FileChooser;
import com.lorretec.eweixin.portal.file.KKFile;
import com.lorretec.eweixin.portal.file.KKFileManager;
import com.lorretec.eweixin.portalUI.search.SearchFileActivity;
import com.se.kkplus.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class KKLocalFileFragment extends Fragment implements IFileFragmentControl {
    /**
     * Starts empty so the adapter counts zero rows before the first load; initData replaces it as
     * a whole instead of editing it in place.
     */
    private List<KKFile> allKkFiles = new ArrayList<>();
    private Context context;
    /**
     * Shared by all rows to format each file's modify time to the minute; used only from adapter
     * callbacks.
     */
    private SimpleDateFormat fileDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Chooses between browsing mode (open file, show menu) and picking mode; it is also sent to
     * the search screen as its ordinal.
     */
    private VISIT_TYPE visitType;
    private KKFileListAdapter adapter;
    private RelativeLayout search_btn;
    private LocalFilesActivity controller;
    /**
     * True when several files may be picked; read from the "isMulti" argument, which defaults to
     * false.
     */
    private boolean isMultiSelect;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
        // The cast throws ClassCastException under any other host activity; the controller is
        // needed for the row menu in browsing mode.
        controller = (LocalFilesActivity) activity;
        // Arguments must have been set before attach, or the calls below throw on a null bundle.
        Bundle args = getArguments();
        visitType = (VISIT_TYPE) args.getSerializable("VisitType");
        isMultiSelect = args.getBoolean("isMulti", false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_kk_file_fragment, container, false);
        // initData runs before initView, so on this first call the adapter is still null and only
        // the list is loaded; the adapter created next reads that list directly.
        initData();
        initView(view);
        return view;
    }

    public void notifyDataRefresh() {
        initData();
    }

    private void initData() {
        allKkFiles = KKFileManager.getInstance().getAllVersionIdKKFiles(KKFile.ORDER_TYPE.TIME_DESC);
        // Null until initView has run, so a reload before the view exists only swaps the list.
        if (adapter != null) {
            Log.error("fuck", " KKLocalFileFragment notifyDataSetChanged  ");
            adapter.notifyDataSetChanged();
        }
    }

    private void initView(View view) {
        search_btn = (RelativeLayout) view.findViewById(R.id.search_btn);
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeated taps so the search screen opens only once.
                if (UiUtil.getInstance().isContinuousClick()) return;
                Intent intent = new Intent(context, SearchFileActivity.class);
                // Passed as an ordinal number, so the receiver must map it back through the enum's
                // declaration order.
                intent.putExtra("type", visitType.ordinal());
                intent.putExtra("isMulti", isMultiSelect);
                startActivity(intent);
            }
        });

        LinearLayout emptyView = (LinearLayout) view.findViewById(R.id.no_files);
        // Made visible here, then given to setEmptyView, which lets the list show it only while
        // the adapter has zero rows.
        emptyView.setVisibility(View.VISIBLE);
        ListView fileListView = (ListView) view.findViewById(R.id.file_listview);
        adapter = new KKFileListAdapter();
        fileListView.setAdapter(adapter);
        fileListView.setEmptyView(emptyView);
        fileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position indexes straight into allKkFiles.
                KKFile file = (KKFile) adapter.getItem(i);
                // Browsing mode opens the file without checking that it still exists; the
                // existence check applies only to picking.
                if (visitType == VISIT_TYPE.FILE_BROWSER) {
                    adapter.notifyDataSetChanged();
                    Intent intent = new Intent(context, ShowFileContentActivity.class);
                    intent.putExtra("kkFile", file.path);
                    // The file goes both as a path string and as the whole object, which putExtra
                    // accepts only for Serializable or Parcelable types.
                    intent.putExtra("kkFileObj", file);
                    startActivity(intent);
                } else if (!FileUtil.exist(file.path)) {
                    Toast.makeText(context, "该文件被删除了", Toast.LENGTH_LONG).show();
                    return;
                } else if (isMultiSelect) {
                    // Toggles the file in FileChooser's selection, then redraws so every checkbox
                    // shows the new state.
                    FileChooser.switchFileCache(file);
                    adapter.refreshCheckBox();
                } else {//文件选取
                    // Single pick: records this file as the chosen one.
                    FileChooser.setChooseFilePath(file);
                }
            }
        });
    }

    @Override
    public void refreshData() {
        Log.error("fuck", " KKLocalFileFragment refreshData  ");
        initData();
    }

    /**
     * Adapts the fragment's allKkFiles list; an item's id is simply its position.
     */
    class KKFileListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return allKkFiles.size();
        }

        @Override
        public Object getItem(int position) {
            return allKkFiles.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final KKFile file = (KKFile) getItem(position);
            ViewHolder holder;

            // A new row inflates the layout once and caches its subviews in a ViewHolder tag; a
            // recycled row reuses it. The status text is hidden and swiping disabled only here,
            // since recycled rows keep those settings.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.m07_download_record_item, null);
                holder = new ViewHolder();
                holder.fileIcon = (ImageView) convertView.findViewById(R.id.record_icon);
                holder.notAvailable = (ImageView) convertView.findViewById(R.id.not_available_flag);
                holder.fileNameTV = (TextView) convertView.findViewById(R.id.record_name);
                holder.fileInfoTV = (TextView) convertView.findViewById(R.id.info);
                holder.controlBtn = (ImageView) convertView.findViewById(R.id.controlButton);
                TextView state_text = (TextView) convertView.findViewById(R.id.state_text);
                state_text.setVisibility(View.GONE);
                SwipeLayout swipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
                swipeLayout.setSwipeEnabled(false);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            LinearLayout contentLL = (LinearLayout) convertView.findViewById(R.id.content_line);
            // Sizes are reapplied on every bind, whether the row is new or recycled.
            new LayoutSizeStrategy(0, 60, 64, 68).refreshSelf(contentLL);
            new ImageSizeStrategy(40).refreshSelf(holder.fileIcon);
            new TextSizeStrategy(16).refreshSelf(holder.fileNameTV);
            new TextSizeStrategy(13).refreshSelf(holder.fileInfoTV);

            KKFile.getMineTypeFromName(file.name);
            Date date = new Date(file.lastModifyTime);
            fileDateFormat.format(date);
            // The info line is the converted size, one space, then the modify time in the
            // yyyy-MM-dd HH:mm form.
            String content = FileUtil.convertFileSize(file.size) + " " + fileDateFormat.format(file.lastModifyTime);
            holder.fileIcon.setImageResource(KKFile.getMineTypeIconRes(file.mineType));
            holder.fileNameTV.setText(file.name);
            holder.fileInfoTV.setText(content);
            // Both are reset on every bind because a recycled row may still show the state of
            // another file.
            holder.notAvailable.setVisibility(View.GONE);
            holder.controlBtn.setVisibility(View.GONE);
            // Default background, which multi-select mode replaces with a checkbox drawable below.
            holder.controlBtn.setBackgroundResource(R.drawable.m07_download_success);

            if (file.mineType == KKFile.MIME_TYPE.IMAGE) {
                // Image files get a thumbnail loaded from their path over the type icon.
                AsyncImageLoader.getInstance().loadLocaBitmap(file.path, holder.fileIcon, context);
            }
            if (visitType == VISIT_TYPE.FILE_BROWSER) {
                // In browsing mode the button opens the host activity's menu for this file's path.
                holder.controlBtn.setVisibility(View.VISIBLE);
                holder.controlBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        controller.showMenu(file.path, true);
                    }
                });
            } else if (isMultiSelect) {
                // The checkbox drawable mirrors FileChooser's selection; tapping it toggles the
                // file and redraws the whole list.
                if (FileChooser.checkSelected(file)) {
                    holder.controlBtn.setBackgroundResource(R.drawable.checkbox_checked_new);
                } else {
                    holder.controlBtn.setBackgroundResource(R.drawable.checkbox_normal_new);
                }
                holder.controlBtn.setVisibility(View.VISIBLE);
                holder.controlBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        FileChooser.switchFileCache(file);
                        refreshCheckBox();
                    }
                });
            }
            // Files missing from disk stay listed but show the not-available flag.
            if (!FileUtil.exist(file.path)) {
                holder.notAvailable.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        /**
         * Redraws every row, not just one, so all checkboxes stay in step with FileChooser.
         */
        private void refreshCheckBox() {
            notifyDataSetChanged();
        }

        /**
         * Holds the subviews a bind touches, so findViewById runs only when a row is first
         * inflated.
         */
        class ViewHolder {
            public ImageView fileIcon, notAvailable, controlBtn;
            public TextView fileNameTV, fileInfoTV;
        }
    }
}
