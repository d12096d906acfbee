/*
 * Shows how much storage images, voice, files and video take, as a pie chart plus a size for each
 * category, and offers two ways to clean up. Each onResume rebuilds the screen through initView,
 * which greys out both buttons, reads the four totals from StorageManager on a worker thread and
 * then calls calculateSize on the UI thread to draw the chart and re-enable the buttons. The four
 * summary fields are the shared state: the worker thread or the clearing task writes them, and
 * calculateSize reads them. The clear button opens an action sheet that either opens the file
 * cleanup screen or confirms and clears stored media, then recomputes the totals.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.common.log.Log;
import com.lorretec.common.ui.PercentPieView;
import com.lorretec.common.ui.WaittingDialog;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.eweixin.commonUI.util.OptionDialog;
import com.lorretec.eweixin.portal.storageManage.StorageManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.funcplugin.workspace.RoundActionSheet;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StorageManageActivity extends TitleManageActivity implements android.view.View.OnClickListener {

    LinearLayout line1;
    LinearLayout line2;
    LinearLayout line3;
    LinearLayout line4;
    ImageView icon1;
    ImageView icon2;
    ImageView icon3;
    ImageView icon4;
    TextView hint;
    PercentPieView percentView;

    TextView imageSize;
    TextView voiceSize;
    TextView fileSize;
    TextView videoSize;
    Button sessionStorageManageButton;
    Button clearStorageButton;

    RoundActionSheet actionSheet;

    /**
     * Storage size of each category as last read from StorageManager; calculateSize draws whatever
     * these hold, so they must be assigned before it runs.
     */
    long imageSummary;
    long voiceSummary;
    long fileSummary;
    long videoSummary;

    @Override
    protected void childOnCreate() {
        super.childOnCreate();
        setContentView(R.layout.storage_manage_activity);
        setTitleName(this.getResources().getString(R.string.m05_storage_manage_title));
    }

    /**
     * Runs initView on every resume, so coming back from the cleanup screens re-reads the sizes
     * and redraws; views are looked up again and listeners rebound each time.
     */
    protected void onResume() {
        super.onResume();
        initView();
    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    private void initView() {
        line1 = (LinearLayout) this.findViewById(R.id.line1);
        line2 = (LinearLayout) this.findViewById(R.id.line2);
        line3 = (LinearLayout) this.findViewById(R.id.line3);
        line4 = (LinearLayout) this.findViewById(R.id.line4);
        icon1 = (ImageView) this.findViewById(R.id.icon1);
        icon2 = (ImageView) this.findViewById(R.id.icon2);
        icon3 = (ImageView) this.findViewById(R.id.icon3);
        icon4 = (ImageView) this.findViewById(R.id.icon4);
        hint = (TextView) this.findViewById(R.id.hint);
        percentView = (PercentPieView) this.findViewById(R.id.percentView);

        imageSize = (TextView) this.findViewById(R.id.imageSize);
        voiceSize = (TextView) this.findViewById(R.id.voiceSize);
        fileSize = (TextView) this.findViewById(R.id.fileSize);
        videoSize = (TextView) this.findViewById(R.id.videoSize);
        sessionStorageManageButton = (Button) this.findViewById(R.id.sessionStorageButton);
        clearStorageButton = (Button) this.findViewById(R.id.clearStorageButton);

        sessionStorageManageButton.setOnClickListener(this);
        clearStorageButton.setOnClickListener(this);

        // The pie's size is two thirds of the screen width, with the division done first: a
        // 1080-pixel screen gives 1080 / 3 = 360, then 720.
        int width = AndroidUtil.getScreenWidth(StorageManageActivity.this) / 3 * 2;
        percentView.setCircleWidth(AndroidUtil.dip2px(StorageManageActivity.this, 40));
        percentView.setSize(width);

        // Until the real sizes arrive, the chart shows one full slice in a pale placeholder color.
        percentView.setData(new long[]{1},new int[]{Color.parseColor("#DFEDF4")},-1);

        // One sixth of the screen width, 180 pixels on a 1080-pixel screen, used as the left
        // margin of each icon and the right margin of each size label so the four rows line up.
        int margin = AndroidUtil.getScreenWidth(StorageManageActivity.this) / 6;
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) icon1.getLayoutParams();
        params.leftMargin = margin;
        icon1.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) icon2.getLayoutParams();
        params.leftMargin = margin;
        icon2.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) icon3.getLayoutParams();
        params.leftMargin = margin;
        icon3.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) icon4.getLayoutParams();
        params.leftMargin = margin;
        icon4.setLayoutParams(params);

        params = (LinearLayout.LayoutParams) imageSize.getLayoutParams();
        params.rightMargin = margin;
        imageSize.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) voiceSize.getLayoutParams();
        params.rightMargin = margin;
        voiceSize.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) fileSize.getLayoutParams();
        params.rightMargin = margin;
        fileSize.setLayoutParams(params);
        params = (LinearLayout.LayoutParams) videoSize.getLayoutParams();
        params.rightMargin = margin;
        videoSize.setLayoutParams(params);

        // Both buttons stay disabled and grey while the sizes are being read; only calculateSize
        // enables them again, so neither can be pressed before the figures exist.
        sessionStorageManageButton.setEnabled(false);
        sessionStorageManageButton.setBackgroundResource(R.drawable
                .storage_manage_grey_button);
        sessionStorageManageButton.setTextColor(Color.parseColor("#999999"));
        clearStorageButton.setEnabled(false);
        clearStorageButton.setBackgroundResource(R.drawable
                .storage_manage_grey_button);
        clearStorageButton.setTextColor(Color.parseColor("#999999"));

        // The four size queries run off the main thread; runOnUiThread then hands over to
        // calculateSize, which changes views and so must run on the UI thread.
        new Thread(){
            @Override
            public void run() {
                super.run();
                imageSummary = StorageManager.getInstance().getAllImageStorageSize();
                voiceSummary = StorageManager.getInstance().getAllVoiceStorageSize();
                fileSummary = StorageManager.getInstance().getAllFileStorageSize();
                videoSummary = StorageManager.getInstance().getAllVideoStorageSize();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        calculateSize();
                    }
                });
            }
        }.start();




    }

    /**
     * Turns the four summary fields into chart data and labels, and must run on the UI thread. A
     * category of size zero is left out of the pie but still gets its size label.
     */
    public void calculateSize(){
        // Insertion order keeps image, voice, file and video paired with their colors when the
        // entries are walked below.
        Map<Long, Integer> map = new LinkedHashMap();
        map.put(imageSummary,Color.parseColor("#1FA8EC"));
        map.put(voiceSummary,Color.parseColor("#EDD110"));
        map.put(fileSummary,Color.parseColor("#68CE68"));
        map.put(videoSummary,Color.parseColor("#FD0001"));

        Set<Map.Entry<Long, Integer>> set = map.entrySet();//set中存放着元素
        Iterator it = set.iterator();

        List<Long> longList =new ArrayList<>();
        List<Integer> colorList =new ArrayList<>();

        while (it.hasNext()) {
            Map.Entry<Long,Integer> entry1= (Map.Entry<Long,Integer>) it.next();
            long value=entry1.getKey();
            int color=entry1.getValue();
            // A zero-sized category gets no slice; if all four are zero, the chart receives empty
            // arrays.
            if(value==0){
                continue;
            }
            longList.add(value);
            colorList.add(color);

        }
        // setData takes primitive arrays, so both lists are unboxed in the same order, keeping
        // each size at the same index as its color.
        long[] longArr = new long[longList.size()];
        for(int i = 0 ; i < longList.size() ; i ++)
        {
            longArr[i] = longList.get(i);
        }

        int[] intArr = new int[colorList.size()];
        for(int i = 0 ; i < colorList.size() ; i ++)
        {
            intArr[i] = colorList.get(i);
        }

        percentView.setData(longArr,intArr,-1);

        // The total counts every category, including ones dropped from the pie: for sizes 300, 0,
        // 200 and 0 it is 500.
        long total = imageSummary+voiceSummary+fileSummary+videoSummary;

        hint.setText(FileUtil.convertFileSize(total));

        // The rows are made visible here, once there are figures to show.
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.VISIBLE);
        line3.setVisibility(View.VISIBLE);
        line4.setVisibility(View.VISIBLE);

        imageSize.setText(FileUtil.convertFileSize(imageSummary));
        voiceSize.setText(FileUtil.convertFileSize(voiceSummary));
        fileSize.setText(FileUtil.convertFileSize(fileSummary));
        videoSize.setText(FileUtil.convertFileSize(videoSummary));

        // Restores the enabled look that both buttons lost in initView.
        sessionStorageManageButton.setEnabled(true);
        sessionStorageManageButton.setBackgroundResource(R.drawable
                .storage_manage_blue_button);
        sessionStorageManageButton.setTextColor(Color.WHITE);

        clearStorageButton.setBackgroundResource(R.drawable
                .storage_manage_white_button);
        clearStorageButton.setTextColor(Color.parseColor("#F37979"));
        clearStorageButton.setEnabled(true);
    }

    /**
     * Only the two buttons are handled; a click from any other view does nothing.
     */
    public void onClick(View v) {
        if (v.equals(sessionStorageManageButton)) {
            Intent intent = new Intent(context, ClearSessionStorageActivity.class);
            startActivity(intent);
        } else if (v.equals(clearStorageButton)) {
            // A new sheet is built on every click with three entries; the third is the cancel
            // entry, which has no branch in the item listener, so picking it runs no code here.
            actionSheet = new RoundActionSheet(this);
            String[] menuArr = new String[3];
            menuArr[0] = getResources().getString(R.string.m05_storage_manage_actionsheet_item_clear_file);
            menuArr[1] = getResources().getString(R.string.m05_storage_manage_actionsheet_item_clear_voice_and_image);
            menuArr[2] = getResources().getString(R.string.m07_record_action_sheet_menu_cancel);
            actionSheet.addMenu(menuArr, -1);
            actionSheet.setOnItemClickListener(new RoundActionSheet.OnItemClickListener() {
                @Override
                public void onItemClick(int menuPos) {
                    if (menuPos == 0) {
                        //清理文件
                        Intent intent = new Intent(context, ClearFileStorageActivity.class);
                        startActivity(intent);
                    } else if (menuPos == 1) {
                        //清理图片/语音
                        showDeleteDialog();
                    }
                }
            });
            actionSheet.show();
        }
    }

    /**
     * Asks for confirmation before clearing media. On confirm, an AsyncTask shows a waiting
     * dialog, runs clearMediaStorage in the background, then on the UI thread closes the dialog,
     * re-reads all four sizes and redraws through calculateSize; cancel only logs.
     */
    private void showDeleteDialog() {
        final OptionDialog dialog = new OptionDialog(context);
        boolean sendShowOrFalse = false;
        boolean paramShowOrFalse = true;
        dialog.showOption(sendShowOrFalse, paramShowOrFalse);
        dialog.setTitleStr(context.getResources().getString(R.string.m05_storage_manage_dialog_title));
        dialog.setButton1Text(context.getResources().getString(R.string.m05_storage_manage_dialog_cancel));
        dialog.setButton2Text(context.getResources().getString(R.string.m05_storage_manage_dialog_ok));
        dialog.setMessage(context.getResources().getString(R.string.m05_storage_manage_dialog_hintmsg));
        dialog.setClickListener(new OptionDialog.OnPopuClickListener() {
            @Override
            public void onSureClick(boolean paramBoolean) {
                Log.debug("BaseActivity", "onSureClick");
                new AsyncTask<Void,Void,Void>(){
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        // onPreExecute runs on the UI thread before the background work, so the
                        // waiting dialog is up for the whole clear.
                        WaittingDialog.initWaittingDialog(StorageManageActivity.this.context,"");
                    }
                    @Override
                    protected Void doInBackground(Void... params) {
                        StorageManager.getInstance().clearMediaStorage();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);
                        WaittingDialog.endWaittingDialog();
                        // Unlike in initView, these size queries run on the UI thread, inside
                        // onPostExecute.
                        imageSummary = StorageManager.getInstance().getAllImageStorageSize();
                        voiceSummary = StorageManager.getInstance().getAllVoiceStorageSize();
                        fileSummary = StorageManager.getInstance().getAllFileStorageSize();
                        videoSummary = StorageManager.getInstance().getAllVideoStorageSize();
                        calculateSize();
                    }
                }.execute();
            }

            @Override
            public void onCancelClick() {
                Log.debug("BaseActivity", "onCancelClick");
            }
        });
        dialog.show();
    }

}
