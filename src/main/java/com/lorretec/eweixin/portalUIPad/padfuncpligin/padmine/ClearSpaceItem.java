/*
 * Shows how much space the stored png images and amr voice files under the messageRes folder take,
 * as a pie chart with one slice per kind, and lets the user delete that folder. getItemView
 * inflates the layout, then initView binds the views, click handlers and chart styling before
 * initData fills the chart. initData calls getDataInfo, which scans the folder and returns sizes
 * in MB, and turns those sizes into slice shares of the total. After a successful delete, initData
 * runs again so the tips text and chart follow the emptied folder.
 */
package com.lorretec.eweixin.portalUIPad.padfuncpligin.padmine;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.eweixin.commonUI.containerframework.BaseItem;
import com.lorretec.eweixin.portalUI.setting.CenterWindowTips;
import com.se.kkplus.R;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.apache.commons.io.FileUtils;

public class ClearSpaceItem extends BaseItem {

    /**
     * 颜色数组
     */
    private static int[] COLORS = new int[] { Color.parseColor("#7cc8ef"),
                                             Color.parseColor("#91e076") };
    /**
     * 颜色主题
     */
    private DefaultRenderer mRenderer;
    /**
     * 图和数据分开
     */
    private CategorySeries mSeries;
    /**
     * 圆圈
     */
    private GraphicalView mChartView;
    private ImageView     back   = null;
    private TextView      title  = null;
    List<DataInfo>        dataInfo;
    private TextView      mtvTips;
    private Button        mbtnClear;
    private LinearLayout  mLinear;
    /**
     * Running byte totals of the png and amr files, added to by getDataInfo and converted there to
     * MB.
     */
    private int           photosize;
    private int           soundsize;
    /**
     * Sum of all slice sizes in MB, rounded to two decimals; initData shows it in the tips text
     * and divides each slice by it to get that slice's share.
     */
    private double        VALUE;

    /**
     * Only prepares empty holders and zeroed totals; the views stay null until getItemView
     * inflates the layout.
     */
    public ClearSpaceItem(Activity context){
        super(context);
        dataInfo = new ArrayList<DataInfo>();
        mSeries = new CategorySeries("");
        mRenderer = new DefaultRenderer();
        back = null;
        title = null;
        mtvTips = null;
        mbtnClear = null;
        photosize = 0;
        soundsize = 0;
        VALUE = 0;
    }

    @Override
    public View getItemView() {
        View view = View.inflate(context,R.layout.pad_my_setting_clearspace,null);

        // initView must run first, because initData writes to mLinear, mtvTips and mbtnClear and
        // builds the chart with the renderer settings that initView applies.
        initView(view);
        initData();

        return view;
    }

    private void initData(){
        dataInfo = getDataInfo();

        // Reset so that the no-data branch below reports 0 MB rather than an earlier total.
        VALUE = 0;
        if (dataInfo != null) {
            for (int i = 0; i < dataInfo.size(); i++) {
                VALUE += dataInfo.get(i).showValue;
            }
            // Rounds through a string formatted with Locale.US so the decimal separator is always
            // a dot and Double.valueOf can parse it; for example 3.456 becomes "3.46" and then
            // 3.46.
            VALUE = Double.valueOf(String.format(Locale.US, "%.2f", VALUE));
            // With nothing to show, the chart and clear button are hidden and the method returns
            // before the share loop, which would otherwise divide by zero.
            if (VALUE == 0) {
                mLinear.setVisibility(View.GONE);
                mtvTips.setText(context.getResources()
                                       .getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
                mbtnClear.setVisibility(View.GONE);

                return;
            } else {
                mtvTips.setText(context.getResources()
                                       .getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
            }
            for (int i = 0; i < dataInfo.size(); i++) {
                // Each slice gets its fraction of the total; for example 1.5 MB of images and 0.5
                // MB of voice against a VALUE of 2.0 give 0.75 and 0.25.
                mSeries.add(dataInfo.get(i).showName,
                            dataInfo.get(i).showValue / VALUE);

                SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();
                // The first two slices take the fixed colors in order, and any slice beyond the
                // array gets a random color.
                if (i < COLORS.length) {
                    renderer.setColor(COLORS[i]);
                } else {
                    renderer.setColor(getRandomColor());
                }
                // The percent format turns the stored fraction into the label text, so 0.75 shows
                // as 75%.
                renderer.setChartValuesFormat(NumberFormat.getPercentInstance());
                mRenderer.addSeriesRenderer(renderer);
            }
            // The chart view is created and added to the layout only once; on later runs the chart
            // already refers to the same series and renderer objects, so a repaint is enough.
            if (mChartView == null) {
                mChartView = ChartFactory.getPieChartView(context, mSeries,
                                                          mRenderer);
                mRenderer.setClickEnabled(true);
                mChartView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Returns null when the tap does not land on a slice, and in that case
                        // nothing happens.
                        SeriesSelection seriesSelection = mChartView.getCurrentSeriesAndPoint();
                        if (seriesSelection != null) {
                            for (int i = 0; i < mSeries.getItemCount(); i++) {
                                SimpleSeriesRenderer renderer = mRenderer.getSeriesRendererAt(i);
                                // Highlights only the tapped slice and clears the highlight on
                                // every other slice before repainting.
                                renderer.setHighlighted(i == seriesSelection.getPointIndex());
                            }
                            mChartView.repaint();
                            // The toast fills the clicktips format with the slice name, its size
                            // in MB and its share as a percentage, looked up in dataInfo by the
                            // same point index the series uses.
                            Toast.makeText(context,
                                           String.format(context.getResources()
                                                                .getString(R.string.m05_str_clearspace_clicktips),
                                                         dataInfo.get(seriesSelection.getPointIndex()).showName,
                                                         dataInfo.get(seriesSelection.getPointIndex()).showValue,
                                                         NumberFormat.getPercentInstance()
                                                                     .format(seriesSelection.getValue())),
                                           Toast.LENGTH_SHORT)
                                 .show();
                        }
                    }
                });
                mLinear.addView(mChartView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                                                                          LinearLayout.LayoutParams.FILL_PARENT));
            } else {
                mChartView.repaint();
            }
        } else {
            // dataInfo is null when the folder is missing or scanning failed; the page then shows
            // 0 MB with the chart and the clear button hidden.
            mLinear.setVisibility(View.GONE);
            mtvTips.setText(context.getResources()
                                   .getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
            mbtnClear.setVisibility(View.GONE);
            return;
        }
    }

    /**
     * Binds the views, wires the back and clear buttons, and sets the look of the pie renderer; it
     * has to run before initData.
     */
    private void initView(View view) {

        mLinear = (LinearLayout) view.findViewById(R.id.chart);
        mLinear.setBackgroundColor(Color.WHITE);

        back = (ImageView) view.findViewById(R.id.back);
        title = (TextView) view.findViewById(R.id.title);
        mtvTips = (TextView) view.findViewById(R.id.tv_cleartip);
        mbtnClear = (Button) view.findViewById(R.id.btn_clear);
        title.setText(context.getResources()
                             .getString(R.string.m05_str_clearspace_cleartitle));

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Closes this item through BaseItem's finish.
                finish();
            }
        });

        mbtnClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Asks for confirmation in a CenterWindowTips dialog; nothing is deleted unless
                // the user presses its sure button.
                CenterWindowTips tip = new CenterWindowTips(context);
                tip.setContentStr(context.getResources()
                                         .getString(R.string.m05_str_clearspace_tips));
                tip.setsureButtonStr(context.getResources()
                                            .getString(R.string.m05_str_clearspace_sure));
                tip.setType(2);
                tip.setClickListener(new CenterWindowTips.OnClickListener() {

                    @Override
                    public void onSureClick() {
                        // Deletes the whole messageRes folder, not only the counted png and amr
                        // files; on success the page is refreshed, and on failure only a toast is
                        // shown.
                        if (FileUtil.deleteDir(Constants.ROOTDIR + "messageRes")) {
                            Toast.makeText(context,
                                           context.getResources()
                                                  .getString(R.string.m05_str_clearspace_clearsucc),
                                           Toast.LENGTH_SHORT)
                                 .show();
                            // Recounts and redraws so the tips text and chart match the folder
                            // after deletion.
                            initData();
                        } else {
                            Toast.makeText(context,
                                           context.getResources()
                                                  .getString(R.string.m05_str_clearspace_clearfail),
                                           Toast.LENGTH_SHORT)
                                 .show();
                        }

                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
                tip.show();
            }
        });

        // 设置饼图属性
        mRenderer.setStartAngle(180);
        // The values drawn on the slices use the percent format that initData sets on each slice
        // renderer.
        mRenderer.setDisplayValues(true);
        // 内容文字大小
        mRenderer.setLabelsTextSize(30);
        // 图例自适应
        mRenderer.setFitLegend(true);
        // 图例文字大小
        mRenderer.setLegendTextSize(30);
        // 图例的高度
        mRenderer.setLegendHeight(30);
        // 是否允许缩放
        mRenderer.setZoomEnabled(false);
        // 是否允许拖动
        mRenderer.setPanEnabled(false);
        // 是否显示图例
        mRenderer.setShowLegend(true);
    }

    /**
     * 统计图片和音频占用的空间
     */
    private List<DataInfo> getDataInfo() {
        // The same folder that the clear button deletes.
        File myFile = new File(Constants.ROOTDIR + "messageRes");
        String exts[] = { "png" };
        String exts_voice[] = { "amr" };
        try {
            // A missing folder, or any exception while scanning, yields null, which initData
            // treats as nothing to show.
            if (myFile.isDirectory()) {
                @SuppressWarnings("unchecked")
                Collection<File> list = FileUtils.listFiles(myFile, exts, true);
                @SuppressWarnings("unchecked")
                Collection<File> list_voice = FileUtils.listFiles(myFile,
                                                                  exts_voice,
                                                                  true);
                DataInfo data = new DataInfo();
                data.showName = context.getResources()
                                       .getString(R.string.m05_str_clearspace_pic);
                for (File f : list) {
                    // File lengths are in bytes and are added into the int field photosize.
                    photosize += f.length();
                }
                // 设置图片大小,保留两位小数
                double result = (double) Math.round((photosize / 1024.0) / 1024.0 * 100) / 100;
                // Converts bytes to MB with two decimals: 1,572,864 bytes is 1.5 MB, times 100 is
                // 150, and rounding then dividing by 100 gives 1.5.
                data.showValue = result;
                dataInfo.add(data);
                DataInfo data2 = new DataInfo();
                data2.showName = context.getResources()
                                        .getString(R.string.m05_str_clearspace_sound);
                for (File f : list_voice) {
                    soundsize += f.length();
                }
                // 设置音频大小,保留两位小数
                double voice = (double) Math.round((soundsize / 1024.0) / 1024.0 * 100) / 100;
                data2.showValue = voice;
                dataInfo.add(data2);
            } else {
                dataInfo = null;
            }
        } catch (Exception e) {
            dataInfo = null;
        }

        // Returns the dataInfo field itself, just appended to, or null.
        return dataInfo;
    }

    /**
     * One pie slice, holding its label and its size in MB.
     */
    class DataInfo {

        /** 显示的内容 */
        String showName;
        /** 值 */
        Double showValue;
    }

    private int getRandomColor() {
        Random rand = new Random();
        // nextInt(255) yields 0 to 254, so each channel stays below 255.
        return Color.rgb(rand.nextInt(255), rand.nextInt(255), rand.nextInt(255));
    }

}
