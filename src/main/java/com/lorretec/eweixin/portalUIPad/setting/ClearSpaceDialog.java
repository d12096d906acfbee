/*
 * Measures how much space message images and voice clips take under the messageRes folder, shows
 * the total in megabytes with a pie chart of the two shares, and lets the user delete that folder.
 * onCreateView builds the views and chart style first, then calls initData. initData asks
 * getDataInfo for one entry per category, sums them, and adds each category to the chart as a
 * fraction of the total. The clear button opens a confirm window; its sure action deletes the
 * folder and, on success, runs initData again. Back returns through PopDialogManager.
 */
package com.lorretec.eweixin.portalUIPad.setting;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager;
import com.lorretec.eweixin.portalUIPad.setting.utils.PadCenterWindowTips;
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

/**
 * 消息图片、语音占用的空间大小（MB）统计与清理
 * 
 */
public class ClearSpaceDialog extends TitleManagePopDialog
{
    private LinearLayout mLinear; // 图表容器
    private TextView mtvTips;
    private Button   mbtnClear;
    /**
     * 默认的颜色值
     */
    private static int[] COLORS = new int[] { Color.parseColor("#7cc8ef"),
                             Color.parseColor("#91e076"), };

    /**
     * Filled by getDataInfo and read by initData and the chart click handler; it is set to null
     * when the folder is missing or the scan throws.
     */
    List<DataInfo> dataInfo = new ArrayList<>();

    /**
     * initData adds one category and one renderer per DataInfo entry, so the click handler can
     * match renderer i to slice i.
     */
    private CategorySeries   mSeries   = new CategorySeries("");
    private DefaultRenderer  mRenderer = new DefaultRenderer();
    private GraphicalView    mChartView;// 饼图视图

    /**
     * Byte totals of png and amr files; getDataInfo adds each file length here before converting
     * to megabytes.
     */
    private int              photosize = 0;
    private int              soundsize = 0;
    /**
     * Sum of the category sizes in megabytes, rounded to two places; it is the divisor that turns
     * each category into a share.
     */
    private double           VALUE     = 0d;
    public ClearSpaceDialog(Context ctx)
    {
        super(ctx);
    }

    @Override
    public void onCreateView()
    {
        setContentView(R.layout.pad_m05_setting_clearspace_dialog);
        // initView must run first so that mLinear, mtvTips and mbtnClear exist before initData
        // writes to them.
        initView();
        initData();
    }
    
    private void initView() {
        setTitleName(context.getResources().getString(R.string.m05_str_clearspace_cleartitle));
        
        setLeftStr(context.getResources().getString(R.string.pad_m05_str_setting_title_back));
        setFilletBg();
        
        mLinear = (LinearLayout) contentView.findViewById(R.id.chart);
        mLinear.setBackgroundColor(Color.WHITE);
        mtvTips = (TextView) contentView.findViewById(R.id.tv_cleartip);
        mbtnClear = (Button) contentView.findViewById(R.id.btn_clear);
        mbtnClear.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                PadCenterWindowTips windowTips = new PadCenterWindowTips((Activity)context);
                windowTips.setContentStr(context.getResources().getString(R.string.m05_str_clearspace_tips));
                windowTips.setsureButtonStr(context.getResources().getString(R.string.m05_str_clearspace_sure));
                windowTips.setType(2);
                
                windowTips.setClickListener(new PadCenterWindowTips.OnClickListener() {
                    
                    @Override
                    public void onSureClick() {
                        // Deletes the whole messageRes folder under Constants.ROOTDIR, the same
                        // folder getDataInfo scans; only a true result refreshes the figures
                        // through initData, otherwise a failure toast is shown and the view is
                        // left as it was.
                        boolean isdeleteok = FileUtil.deleteDir(Constants.ROOTDIR+"messageRes");
                        if (isdeleteok) {
                            Toast.makeText(context, context.getResources().getString(R.string.m05_str_clearspace_clearsucc), Toast.LENGTH_SHORT).show();
                            initData();
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.m05_str_clearspace_clearfail), Toast.LENGTH_SHORT).show();
                        }
                    }
                    
                    @Override
                    public void onCancelClick() {
                    }
                });
                windowTips.show();
            }
        });
        
        // 设置图表属性
        mRenderer.setStartAngle(180f);
        // Zoom and pan are off, and initData enables clicks later, so a tap on the chart selects a
        // slice instead of moving it.
        mRenderer.setDisplayValues(true);
        mRenderer.setLabelsTextSize(30f);
        mRenderer.setFitLegend(true);
        mRenderer.setLegendTextSize(30f);
        mRenderer.setLegendHeight(30);
        mRenderer.setZoomEnabled(false);
        mRenderer.setPanEnabled(false);
        mRenderer.setShowLegend(true);

    }
    
    /**
     * Rebuilds the total and the chart from a fresh scan. For example, 1.5 MB of images and 0.5 MB
     * of voice give VALUE 2.0 and slice values 0.75 and 0.25, which the percent format shows as
     * 75% and 25%.
     */
    private void initData() {
    	dataInfo = getDataInfo();
        // Reset before summing so the tip shows 0.0 MB when the scan returns null.
        VALUE = 0d;
        if (dataInfo != null) {
        	for (int i = 0; i < dataInfo.size(); i++) {
        	    VALUE += dataInfo.get(i).showValue;
            }
            
            // Rounds the sum to two decimals through a US-formatted string, so the decimal
            // separator is always a dot and Double.valueOf can parse it in any device locale.
            VALUE = Double.valueOf(String.format(Locale.US, "%.2f", VALUE));
            mtvTips.setText(context.getResources().getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
            
            
            for (int i = 0; i < dataInfo.size(); i++) {
                // Each slice value is a fraction of VALUE; if both categories are 0 MB, VALUE is 0
                // and double division makes each fraction NaN.
                mSeries.add(dataInfo.get(i).showName, dataInfo.get(i).showValue/VALUE);
                SimpleSeriesRenderer r = new SimpleSeriesRenderer();
                
                if (i < COLORS.length) {
                    r.setColor(COLORS[i]);
                } else {
                    r.setColor(getRandomColor());
                }
                
                // Slice labels show the fraction as a percentage; for example, 0.25 is shown as
                // 25%.
                r.setChartValuesFormat(NumberFormat.getPercentInstance());
                mRenderer.addSeriesRenderer(r);
            }
        	// The chart view is created and added to mLinear only once; later calls, such as the
        	// one after a clear, just repaint the existing view.
        	if (mChartView == null) {
                mChartView = ChartFactory.getPieChartView(context, mSeries,
                        mRenderer);
                mRenderer.setClickEnabled(true);

                mChartView.setOnClickListener(new View.OnClickListener() {
                    
                    @Override
                    public void onClick(View v) {
                        // A null selection means the tap hit no slice, and then nothing changes.
                        SeriesSelection seriesSelection = mChartView
                                .getCurrentSeriesAndPoint();
                        if (seriesSelection != null) {
                            // Highlights only the tapped slice by index and clears the highlight
                            // on the rest.
                            for (int i = 0; i < mSeries.getItemCount(); i++) {
                                mRenderer.getSeriesRendererAt(i).setHighlighted(
                                        i == seriesSelection.getPointIndex());
                            }
                            mChartView.repaint();
                            // The toast fills the clicktips format with the category name, its
                            // size in megabytes and its share as a percent.
                            Toast.makeText(context, 
                                    String.format(context.getResources().getString(R.string.m05_str_clearspace_clicktips),
                                    		dataInfo.get(seriesSelection.getPointIndex()).showName,
                                    		dataInfo.get(seriesSelection.getPointIndex()).showValue,
                                    NumberFormat.getPercentInstance()
                                            .format(seriesSelection.getValue())),
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                mLinear.addView(mChartView, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
            } else {
                mChartView.repaint();
            }
        } else {
        	// With no folder or a failed scan, the chart and the clear button are hidden and the
        	// tip shows 0.0 MB, because VALUE was reset above.
        	mLinear.setVisibility(View.GONE);
        	mtvTips.setText(context.getResources().getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
        	mbtnClear.setVisibility(View.GONE);
        }
        
    }
    
    /**
     * Scans messageRes recursively, counts files with the png extension as images and amr files as
     * voice, and returns the images entry first. Sizes become megabytes rounded to two places: for
     * example, 1,000,000 bytes is 0.9537 MB, times 100 is 95.37, which rounds to 95 and gives
     * 0.95.
     */
    private List<DataInfo> getDataInfo() {
    	File file = new File(Constants.ROOTDIR+"messageRes");
    	String[] jpg = new String[] { "png" };
		String[] amr = new String[] { "amr" };
		try {
			if (file.isDirectory()) {
				// The true argument makes listFiles descend into subfolders; files are matched by
				// extension only.
				Collection<File> collJPG = FileUtils.listFiles(file, jpg, true);
				Collection<File> collAmr = FileUtils.listFiles(file, amr, true);
				 
				DataInfo info = new DataInfo();
				info.showName = context.getResources().getString(R.string.m05_str_clearspace_pic);
				for (File fjpg : collJPG) {
					photosize += fjpg.length();
				}
		        double v = Math.round(photosize/1024d/1024d*100d)/100d;
				info.showValue = v;
				dataInfo.add(info);

				DataInfo info1 = new DataInfo();
				info1.showName = context.getResources().getString(R.string.m05_str_clearspace_sound);
				for (File famr : collAmr) {
					soundsize += famr.length();
				}
				double v1 = Math.round(soundsize/1024d/1024d*100d)/100d;
				info1.showValue = v1;
				dataInfo.add(info1);
				// Returns the dataInfo field itself, with the two entries appended to it.
				return dataInfo;
			} else {
				// A null result tells initData to hide the chart and the clear button.
				dataInfo = null;
				return dataInfo;
			}
		} catch (Exception e) {
		    dataInfo = null;
		    return dataInfo;
		}
    }
    
    /**
     * One chart category: its label and its size in megabytes.
     */
    class DataInfo {
    	String showName;
    	Double showValue;
    }
    /**
     * 生成随机颜色
     */
    private int getRandomColor()
    {
        // nextInt(255) yields 0 to 254 for each channel, and Color.rgb makes the color fully
        // opaque.
        Random random = new Random();
        int r = random.nextInt(255);
        int g = random.nextInt(255);
        int b = random.nextInt(255);
        return Color.rgb(r, g, b);
    }

    @Override
    protected void onClickLeft() {
        PopDialogManager.getInstance().back();
    }


    @Override
    public String getItemId()
    {
        return "ClearSpace";
    }
}
