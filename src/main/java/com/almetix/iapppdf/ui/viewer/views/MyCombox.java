/*
 * Turns a Button into a drop-down selector. init styles the button, shows the first string and
 * builds a ListView inside an inflated layout. Each click then opens, closes or reopens a
 * PopupWindow that holds that list. Picking a row dismisses the popup, copies that string into the
 * button text and passes the position to the optional ListViewItemClickListener. The stored width
 * and height size the button, the list, each row and the arrow icon, so setWidth and setHeight
 * must be called before init to affect them, and init also needs an Integer tag on the view.
 */
package com.almetix.iapppdf.ui.viewer.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

public class MyCombox extends Button implements View.OnClickListener {

	public MyCombox(Context context) {
		super(context);
	}

	public MyCombox(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyCombox(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Size used by init, the popup and every row; the overridden setWidth and setHeight only write
	 * these two fields and do not call the Button versions.
	 */
	private int width = LinearLayout.LayoutParams.WRAP_CONTENT;
	private int height = LinearLayout.LayoutParams.WRAP_CONTENT;
	private ListViewItemClickListener itemClickListener;
	private ComboItemAdapter adapter;
	private PopupWindow popupWindow;
	private View dropDownView;
	private ListView listView;

	public void init(Context context, final String[] strings) {

		// The background, both layouts, the list id and the icon are looked up by name in the
		// context's package at run time through getIdentifier, which returns 0 when a name is not
		// found.
		Resources resources = context.getResources();
		String packageName = context.getPackageName();

		int edit_text_bg = resources.getIdentifier("edit_text_bg", "xml", packageName);

		setLayoutParams(new LinearLayout.LayoutParams(width, height));
		setTextColor(Color.BLACK);
		setBackgroundResource(edit_text_bg);
		setTextAlignment(TEXT_ALIGNMENT_CENTER);
		setOnClickListener(this);

		// For a null or empty array setData leaves the text unchanged, and the adapter then
		// reports zero rows.
		setData(strings);

		adapter = new ComboItemAdapter(context, strings);

		int combobox = resources.getIdentifier("combobox", "layout", packageName);
		// Inflated with no parent because the view is handed to the PopupWindow created on the
		// first click.
		dropDownView = LayoutInflater.from(context).inflate(combobox, null);
		int listViewID = resources.getIdentifier("listview", "id", packageName);
		listView = (ListView) dropDownView.findViewById(listViewID);

		// the tag holds the number of visible rows, capped at 5
		int tag = (Integer) getTag();

		if (tag > 5) {
			tag = 5;
		}

		// The list height is the capped row count times the stored height plus 10; for example, a
		// tag of 8 and a height of 40 gives 5 rows, so 5 × 40 + 10 = 210 pixels.
		listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, tag * height + 10));
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				popupWindow.dismiss();
				// position indexes the same array the adapter shows, so the text always matches
				// the tapped row.
				setText(strings[position]);

				if (itemClickListener != null) {
					itemClickListener.onItemClick(position);
				}
			}
		});
		
		int icon_drop_down = resources.getIdentifier("icon_dropdown", "drawable", packageName);
		Drawable drawable = resources.getDrawable(icon_drop_down);
		// setCompoundDrawables draws with the bounds already set on the drawable, so they are set
		// first; for example, width 150 and height 60 give a 50 by 30 arrow.
		drawable.setBounds(0,0, width /3 ,height/2);
		this.setCompoundDrawables(null, null, drawable, null);
	}

	private void setData(String[] strings) {
		if (strings == null || strings.length <= 0) {
			return;
		}
		setText(strings[0]);
		setSingleLine();
	}

	public void setListViewOnClickListener(ListViewItemClickListener listener) {
		this.itemClickListener = listener;
	}

	@Override
	public void setWidth(int width) {
		this.width = width;
	}

	@Override
	public void setHeight(int height) {
		this.height = height;
	}

	@Override
	public void onClick(View v) {

		// The popup is built on the first click with the width current at that time; later clicks
		// only toggle it. Being focusable and outside-touchable, with a background set, lets a tap
		// outside close it.
		if (popupWindow == null) {

			popupWindow = new PopupWindow(dropDownView, width, ViewGroup.LayoutParams.WRAP_CONTENT);
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setFocusable(true);
			popupWindow.setOutsideTouchable(true);
			popupWindow.showAsDropDown(MyCombox.this, 0, 0);

		} else if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		} else {
			popupWindow.showAsDropDown(MyCombox.this);
		}
		
		
	}

	/**
	 * Receives the index into the array given to init of the row the user picked.
	 */
	public interface ListViewItemClickListener {
		public void onItemClick(int position);
	}

	class ComboItemAdapter extends BaseAdapter {

		private Context context;
		private String[] strings;
		
		public ComboItemAdapter(Context context, String[] data) {
			this.strings = data;
			this.context = context;
		}

		@Override
		public int getCount() {
			// A null array yields an empty list rather than an exception.
			if (strings == null) {
				return 0;
			}
			return strings.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			TextView textView;

			// Only new rows get the row height, centring and the button's text size; recycled rows
			// keep their style, but every row has its text reset so a reused view never shows a
			// stale entry.
			if (convertView == null) {

				textView = new TextView(context);
				ViewGroup.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
				textView.setLayoutParams(layoutParams);
				textView.setGravity(Gravity.CENTER);
				textView.setTextColor(Color.BLACK);
				textView.setSingleLine();
				textView.setTextSize(MyCombox.this.getTextSize());
				
			} else {
				textView = (TextView) convertView;
			}

			textView.setText(strings[position]);

			return textView;
		}

	}

}
