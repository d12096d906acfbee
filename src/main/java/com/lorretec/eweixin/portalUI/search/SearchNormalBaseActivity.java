/*
 * Provides the shared flow for a single-category search screen: it reads the starting keyword from
 * the intent, wires up the search box and result list, and runs each search on a background thread
 * whose results return to the main thread through innerHandler. Subclasses supply the data source
 * (getData), in-place reordering (OrderData), the list adapter, the title and the tap handling,
 * plus after* hooks that childOnCreate calls at fixed points. Typing schedules a search 500 ms
 * after the last qualifying edit once the keyword has two or more characters, while the keyboard's
 * search key runs one at once. keyWord and sessionList are shared between the worker thread and
 * the UI thread.
 */
package com.lorretec.eweixin.portalUI.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorretec.common.util.NetworkUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.engine.interfaceLayer.CommunicatorManagerInterface;
import com.lorretec.easymi.engine.modal.communicator.CommunicatorManager;
import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.lorretec.eweixin.portalUI.chat.map.IOSLoadingView;
import com.lorretec.eweixin.portalUI.search.utils.KeyBoardUtils;
import com.lorretec.eweixin.portalUI.utils.CustemToast;
import com.se.kkplus.R;

import java.util.ArrayList;
import java.util.List;

public abstract class SearchNormalBaseActivity<T extends Object> extends
		TitleManageActivity {
	protected EditText searchText;
	protected TextView cancle_btn;
	protected TextView titleMsg;
	protected IOSLoadingView loading_progress;
	protected ListView searchListView;
	protected TextView no_result_layout;

	protected List<T> sessionList;
	protected SearchSingleTypeBaseActivity.SearchBaseAdapterImpl adaptor;
	/**
	 * Set to false at the end of initData, before initListener installs the text watcher that
	 * checks it.
	 */
	private boolean isFirstEntry = true;

	protected String keyWord;
	protected String searchType;

	/**
	 * Message codes for innerHandler. SHOW_NETERROR means no network or no command connection;
	 * SEARCH_RESULT carries the result list in obj.
	 */
	protected static final int SHOW_NETERROR = -1;
	protected static final int SEARCH_RESULT = 0;
	/**
	 * Result limit passed to every getData call.
	 */
	protected static final int SEARCH_CONUNT = 100;

	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		// The layout must be set before initView looks up views by id; subclasses can swap it
		// through getContentLayoutId.
		setContentView(getContentLayoutId());
		// 获取关键字
		Intent intent = getIntent();
		// A missing keyword becomes an empty string, so the later length() and setSelection calls
		// never see null.
		keyWord = intent.getStringExtra("keyWord") == null ? ""
				: intent.getStringExtra("keyWord");

		// Order matters: views must exist before initData fills them and may start a search.
		// Listeners are attached last, so the initial setText in initData does not reach the text
		// watcher.
		initView();
		afterInitView();
		initData();
		afterInitData();
		initListener();
		afterInitListener();
		/**
		 * 关键字为空时延迟弹出软键盘
		 */
		if (keyWord == null || keyWord.trim().length() == 0) {
			// The keyboard is opened 100 ms after childOnCreate posts this. It only happens when
			// no keyword was passed, since a keyword starts a search instead.
			getWindow().getDecorView().postDelayed(new Runnable() {
				@Override
				public void run() {
					KeyBoardUtils.openSoftKeyBoard(SearchNormalBaseActivity.this);
				}
			}, 100);
		}
		afterOnCreate();
	}

	/**
	 * An override must return a layout that still contains every id looked up in initView.
	 */
	protected int getContentLayoutId() {
		return R.layout.activity_normal_search_base_layout;
	}

	protected abstract String getSearchTitleName();

	protected abstract void afterOnCreate();

	protected abstract void afterInitData();

	protected abstract void afterInitListener();

	protected abstract void afterInitView();

	public void back(View view) {
		finish();
	}

	private void initView() {
		searchText = (EditText) findViewById(R.id.search_text);
		cancle_btn = (TextView) findViewById(R.id.search_btn);
		searchListView = (ListView) findViewById(R.id.search_list);
		no_result_layout = (TextView) findViewById(R.id.no_result);
		loading_progress = (IOSLoadingView) findViewById(R.id.progress_bar);
		titleMsg = (TextView) findViewById(R.id.categray_tv);
		titleMsg.setText(getSearchTitleName());
		searchText.setFocusable(true);
		searchText.setFocusableInTouchMode(true);
		searchText.requestFocus();
		searchText.requestFocusFromTouch();
		// Only the left search icon at first; afterTextChanged adds the right delete icon while
		// there is text.
		searchText.setCompoundDrawablesWithIntrinsicBounds(
				R.drawable.search_icon, 0, 0, 0);
	}

	/**
	 * 设置搜索列表上方title的内容 。
	 */
	protected void setTitleMsg(String title) {
		if (!TextUtils.isEmpty(title)) {
			titleMsg.setText(title);
		}
	}

	private void initData() {
		searchText.setText(keyWord);
		searchText.setSelection(keyWord.length());
		sessionList = new ArrayList<T>();
		// A non-empty starting keyword is searched immediately with the spinner shown. Either way
		// isFirstEntry ends up false.
		if (!TextUtils.isEmpty(keyWord)) {
			showLoadProgress();
			search();
			isFirstEntry = false;
			return;
		} else {
			isFirstEntry = false;
		}

	}

	private void showLoadProgress() {
		loading_progress.setVisibility(View.VISIBLE);
		searchListView.setVisibility(View.GONE);
		no_result_layout.setVisibility(View.GONE);
	}

	private void hideLoadProgress() {
		loading_progress.setVisibility(View.GONE);
	}

	private void initListener() {
		searchText.setOnTouchListener(new View.OnTouchListener() {
			// 监听DrawableRight点击事件
			public boolean onTouch(View v, MotionEvent event) {
				// 获取EditText的DrawableRight
				Drawable drawableRight = searchText.getCompoundDrawables()[2];
				if (drawableRight == null) {
					return false;
				}
				if (event.getAction() != MotionEvent.ACTION_UP) {
					return false;
				}
				// 当手指抬起位置在clean的图标的区域
				if (event.getX() > searchText.getWidth()
						- searchText.getPaddingRight()
						- drawableRight.getIntrinsicWidth()) {
					searchText.setText("");
				}
				// Returning false lets the EditText still process the touch itself.
				return false;
			}
		});
		searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		// searchText编辑改变监听
		searchText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				int index = 0;
				String text = s.toString();
				if (s.length() == 0) {
					return;
				}

				// Removes every space one at a time, rewrites the box, moves the cursor to the end
				// and shows a toast; "a b c" becomes "abc". The setText call re-enters this
				// watcher with text that has no spaces, so the loop does not repeat.
				if (text.contains(" ")) {
					while (text.contains(" ")) {
						index = text.indexOf(" ");
						text = text.substring(0, index)
								+ text.substring(index + 1, text.length());
					}
					searchText.setText(text);
					searchText.setSelection(text.length());
					CustemToast
							.showToast(
									SearchNormalBaseActivity.this,
									getResources()
											.getString(
													R.string.m02_search_not_support_character));
					return;
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String finalKeyword = s.toString();
				if (s.toString().length() > 0) {
					searchText.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.search_icon, 0,
							R.drawable.search_delete, 0);
				} else {
					searchText.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.search_icon, 0, 0, 0);
				}
				// keyWord follows the box on every edit, so the next search reads the latest text.
				keyWord = finalKeyword;
				// Debounce: each qualifying edit clears pending messages and reschedules, so only
				// the last edit within 500 ms searches. One-character text never searches from
				// typing, and shrinking below two characters does not cancel a search already
				// pending.
				if (!StringUtil.isEmpty(keyWord) && keyWord.length() >= 2
						&& !isFirstEntry) {
					mSearchHandler.removeCallbacksAndMessages(null);
					mSearchHandler.sendEmptyMessageDelayed(0, 500);
				}
			}
		});

		// 点击软键盘search时 搜索
		searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// The search key searches at once, skipping the two-character minimum and the
				// debounce, but an empty box does nothing.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					// 隐藏虚拟键盘
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
							.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
									InputMethodManager.HIDE_NOT_ALWAYS);
					keyWord = searchText.getText().toString();
					if (!TextUtils.isEmpty(keyWord)) {
						showLoadProgress();
						search();
					} else {
						return false;
					}
				}
				// Returning false leaves the default editor action handling in place.
				return false;
			}
		});
		cancle_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				back(null);
			}
		});
		searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				initChildItemClickAction(parent, view, position, id);
			}
		});
	}

	/**
	 * Created on the activity's thread, so it can change views before starting the debounced
	 * search.
	 */
	Handler mSearchHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			showLoadProgress();
			search();
		};
	};

	/*
	 * 搜索
	 */
	private void search() {
		// Each call starts a new worker thread, so getData and OrderData run off the main thread;
		// the outcome comes back through innerHandler.
		new Thread() {
			@Override
			public void run() {
				Message msg = innerHandler.obtainMessage();
				msg.what = SEARCH_RESULT;
				// This check runs before every getData call, whatever source the subclass reads
				// from.
				if (NetworkUtil.CheckNetWork2(SearchNormalBaseActivity.this)
						&& CommunicatorManager.getInstance()
								.getCmdConnectState() == CommunicatorManagerInterface.ConnState.CONNECT) {
					sessionList = getData(keyWord, SEARCH_CONUNT);
					// OrderData returns nothing, so any reordering must change the list in place
					// before it is posted.
					OrderData(sessionList);
					msg.obj = sessionList;
					innerHandler.sendMessage(msg);
				} else {
					// 网络连接错误
					innerHandler.sendEmptyMessage(SHOW_NETERROR);
				}

			};
		}.start();
	}

	/**
	 * Invoked by the list's item click listener with its arguments passed through unchanged.
	 */
	protected abstract void initChildItemClickAction(AdapterView<?> parent,
			View view, int position, long id);

	protected abstract void OrderData(List<T> sessionList);

	protected abstract SearchSingleTypeBaseActivity.SearchBaseAdapterImpl getNewAdapter(List<T> sessionList,
			String keyWord);

	protected abstract List<T> getData(String keyword, int count);

	/**
	 * Runs on the main thread and is where the result views are updated after each search.
	 */
	Handler innerHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			switch (msg.what) {
			case SHOW_NETERROR:
				hideLoadProgress();
				// On a network error the list is made visible again with whatever it held, next to
				// the toast.
				searchListView.setVisibility(View.VISIBLE);
				CustemToast.showToast(SearchNormalBaseActivity.this,
						getString(R.string.str_search_no_result_net_refresh));
				break;
			case SEARCH_RESULT:
				hideLoadProgress();
				List<T> result = (List) msg.obj;
				// A null or empty result shows the no-result text and hides the list.
				if (result == null || result.size() <= 0) {
					no_result_layout.setVisibility(View.VISIBLE);
					searchListView.setVisibility(View.GONE);
					break;
				}
				no_result_layout.setVisibility(View.GONE);
				searchListView.setVisibility(View.VISIBLE);
				// The adapter is created on the first non-empty result and reused afterwards, with
				// setDatas receiving the new list and keyword.
				if (adaptor == null) {
					adaptor = getNewAdapter(result, keyWord);
					searchListView.setAdapter(adaptor);
				} else {
					adaptor.setDatas(result, keyWord);
				}
				break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		KeyBoardUtils.closeSoftKeyBoard(this);
	}
}
