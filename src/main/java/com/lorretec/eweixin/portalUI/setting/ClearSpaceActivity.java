/*
 * Measures how much space picture (png) and voice (amr) files take under the messageRes folder,
 * shows the split as a pie chart, and lets the user delete that folder. childOnCreate sets the
 * layout, then initView finds the views, wires the back and clear buttons and sets up the shared
 * chart renderer. initData then calls getDataInfo for sizes in MB, totals them, and either hides
 * the chart and button or adds one slice per entry. After a successful delete, initData runs
 * again, and a tap on a slice highlights it and shows its details in a toast.
 */
package com.lorretec.eweixin.portalUI.setting;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorretec.common.util.FileUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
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

public class ClearSpaceActivity extends TitleManageActivity {

	/**
	 * Filled by getDataInfo and read by index in the chart click handler; set to null when the
	 * folder is missing or the scan throws.
	 */
	List<DataInfo> dataInfo = new ArrayList<DataInfo>(); // 数据结构

	/**
	 * The first two slices take these colors; any further slice gets a random color.
	 */
	private static int[] COLORS = new int[] { Color.parseColor("#7cc8ef"),
			Color.parseColor("#91e076") };
	private GraphicalView mChartView; // 饼图
	private LinearLayout mLinear; // 饼图父节点
	private CategorySeries mSeries = new CategorySeries(""); // 数据组
	private DefaultRenderer mRenderer = new DefaultRenderer();// 渲染器
	private TextView back = null; // 返回
	private TextView title = null;// 标题
	private TextView mtvTips = null; // 空间占用提示
	private Button mbtnClear = null;// 清理设备空间
	/**
	 * Byte totals summed from file lengths in getDataInfo.
	 */
	private int photosize = 0;
	private int soundsize = 0;
	/**
	 * Total MB of all entries, rounded to two decimals; it is shown in the tip and divides each
	 * entry into a pie fraction.
	 */
	private double VALUE = 0;// 总量
	private Context mContext;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		// The layout must be set before initView looks up views, and initView must run before
		// initData, which writes to mLinear, mtvTips and mbtnClear.
		setContentView(R.layout.my_setting_clearspace);
		mContext = this;
		initView();
		initData();
	}

	private void initData() {
		dataInfo = getDataInfo();
		// Reset so that a second call after clearing does not add to the old total.
		VALUE=0;
		if (dataInfo != null) {
			for (int i = 0; i < dataInfo.size(); i++) {
				VALUE += dataInfo.get(i).showValue;
			}
			// Round-trips through a string to cut float noise to two decimals, e.g. 1.2300000001
			// becomes 1.23. String.format uses a fixed locale with a dot decimal separator so that
			// Double.valueOf can parse it.
			VALUE = Double.valueOf(String.format(Locale.US, "%.2f", VALUE));
			// A zero total leaves nothing to chart or clear, and dividing by it below would give
			// NaN slices.
			if(VALUE==0){
				mLinear.setVisibility(View.GONE);
				mtvTips.setText(getResources().getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
				mbtnClear.setVisibility(View.GONE);
				return;
			}
			mtvTips.setText(getResources().getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
			for (int i = 0; i < dataInfo.size(); i++) {
				// Each slice is a fraction of the total, e.g. 3.0 MB of pictures and 1.0 MB of
				// sound give 0.75 and 0.25, which the percent format shows as 75% and 25%.
				mSeries.add(dataInfo.get(i).showName, dataInfo.get(i).showValue
						/ VALUE);
				SimpleSeriesRenderer renderer = new SimpleSeriesRenderer();// 为每个数据组实例化一个简单渲染器
				if (i < COLORS.length) {
					renderer.setColor(COLORS[i]);
				} else {
					renderer.setColor(getRandomColor());
				}
				renderer.setChartValuesFormat(NumberFormat.getPercentInstance());
				mRenderer.addSeriesRenderer(renderer);// 添加简单渲染器到渲染器中
			}
			// The chart view is built once and added to mLinear; later calls feed the same series
			// and renderer, so a repaint is enough.
			if (mChartView == null) {
				mChartView = ChartFactory.getPieChartView(
						getApplicationContext(), mSeries, mRenderer);
				mRenderer.setClickEnabled(true); // 启用点击
				mChartView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						SeriesSelection selectedSeries = mChartView
								.getCurrentSeriesAndPoint();

						// A touch that hits no slice gives null and is ignored.
						if (selectedSeries != null) {
							for (int i = 0; i < mSeries.getItemCount(); i++) {
								SimpleSeriesRenderer renderer = mRenderer
										.getSeriesRendererAt(i);
								// Only the touched slice stays highlighted; all the others are
								// cleared before the repaint.
								renderer.setHighlighted(i == selectedSeries
										.getPointIndex());
							}
							mChartView.repaint();
							// The slice index matches the dataInfo index because slices were added
							// in list order; the format gets the name, the MB value and the
							// fraction as a percent.
							Toast
									.makeText(
											getApplicationContext(),
											String
													.format(
															mContext.getResources()
																	.getString(
																			R.string.m05_str_clearspace_clicktips),
															dataInfo
																	.get(
																			selectedSeries
																					.getPointIndex()).showName,
															dataInfo
																	.get(
																			selectedSeries
																					.getPointIndex()).showValue,
															NumberFormat
																	.getPercentInstance()
																	.format(
																			selectedSeries
																					.getValue())),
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
			// The folder is missing or the scan failed; VALUE is still 0 here, so the tip reads 0
			// MB.
			mLinear.setVisibility(View.GONE);
			mtvTips.setText(getResources().getString(R.string.m05_str_clearspace_space) + VALUE + " MB");
			mbtnClear.setVisibility(View.GONE);
			return;
		}

	}

	private void initView() {
		mLinear = (LinearLayout) findViewById(R.id.chart);
		mLinear.setBackgroundColor(Color.WHITE);
		back = (TextView) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		mtvTips = (TextView) findViewById(R.id.tv_cleartip);
		mbtnClear = (Button) findViewById(R.id.btn_clear);

		title.setText(getResources().getString(
				R.string.m05_str_clearspace_cleartitle));
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mbtnClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				CenterWindowTips ctips = new CenterWindowTips(
						ClearSpaceActivity.this);
				ctips.setContentStr(getResources().getString(
						R.string.m05_str_clearspace_tips));
				ctips.setsureButtonStr(getResources().getString(
						R.string.m05_str_clearspace_sure));
				ctips.setType(2);
				ctips.setClickListener(new CenterWindowTips.OnClickListener() {
					@Override
					public void onSureClick() {

						// On success, initData runs again so the tip and chart show the new sizes;
						// on failure, only a toast is shown.
						if (FileUtil.deleteDir(Constants.ROOTDIR
								+ "messageRes")) {
							Toast.makeText(
									getApplicationContext(),
									getResources()
											.getString(
													R.string.m05_str_clearspace_clearsucc),
									Toast.LENGTH_SHORT).show();
							initData();
						} else {
							Toast.makeText(
									getApplicationContext(),
									getResources()
											.getString(
													R.string.m05_str_clearspace_clearfail),
									Toast.LENGTH_SHORT).show();

						}
					}

					@Override
					public void onCancelClick() {

					}
				});
				ctips.show();
			}
		});
		// These settings apply to the whole chart; the slice renderers added in initData sit under
		// this renderer.
		mRenderer.setStartAngle(180);// 开始角度
		mRenderer.setDisplayValues(true);// 显示数据值
		mRenderer.setLabelsTextSize(30);// 标签字体大小
		mRenderer.setFitLegend(true);// 图例自适应
		mRenderer.setLegendTextSize(30);// 定义类图例文本大小。
		mRenderer.setLegendHeight(30);// 图例高度
		mRenderer.setZoomEnabled(false);// 禁用图表缩放
		mRenderer.setPanEnabled(false);// 禁用图表平移
		mRenderer.setShowLegend(true);// 显示图例表示

	}

	/**
	 * 统计消息资源目录中图片(png)和语音(amr)的大小, 单位MB; 目录不存在或出错时返回null
	 */
	private List<DataInfo> getDataInfo() {
		// The same folder that the clear button deletes.
		File file = new File(Constants.ROOTDIR + "messageRes");
		String[] piclist = new String[] { "png" };
		String[] soundlist = new String[] { "amr" };

		try {
			if (file.isDirectory()) {// 判断文件夹是否为目录
				// Recursive listings filtered by extension, so pictures and sounds are counted
				// separately.
				Collection<File> listpic = FileUtils.listFiles(file,
						piclist, true);
				Collection<File> listsound = FileUtils.listFiles(file,
						soundlist, true);
				DataInfo itemInfo = new DataInfo();
				itemInfo.showName = getResources().getString(
						R.string.m05_str_clearspace_pic);
				for (File f : listpic) {
					photosize += f.length();
				}
				// Bytes become MB rounded to two decimals, e.g. 1,000,000 bytes / 1024 / 1024 =
				// 0.9537, ×100 = 95.37, round gives 95, /100 = 0.95.
				itemInfo.showValue = Math.round(photosize / 1024.0 / 1024.0
						* 100) / 100.0;
				// Pictures are added before sounds, which fixes the slice order and so the colors
				// each one gets.
				dataInfo.add(itemInfo);

				DataInfo itemInfo1 = new DataInfo();
				itemInfo1.showName = getResources().getString(
						R.string.m05_str_clearspace_sound);
				for (File f : listsound) {
					soundsize += f.length();
				}
				itemInfo1.showValue = Math.round(soundsize / 1024.0 / 1024.0
						* 100) / 100.0;
				dataInfo.add(itemInfo1);
				return dataInfo;
			} else {
				// A null result tells initData to hide the chart, and an exception during the scan
				// leads to the same result.
				return dataInfo = null;
			}
		} catch (Exception exception) {
			dataInfo = null;
			return dataInfo;
		}
	}

	private int getRandomColor() {
		// nextInt(255) yields 0 to 254 for each channel.
		Random rnd = new Random();
		return Color.rgb(rnd.nextInt(255), rnd.nextInt(255), rnd.nextInt(255));
	}

	/**
	 * One pie slice: its label and its size in MB.
	 */
	class DataInfo {
		String showName; // 显示的名称
		Double showValue; // 显示的值
	}
}
