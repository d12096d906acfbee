/*
 * Hosts the pop dialog stack as an activity. A container FrameLayout holds one content view per
 * page, and itemStack and contentViewStack are kept in step, with the newest page last. On
 * creation it registers itself with PopDialogManager, sizes and places the container from the
 * intent extras, and pushes the page named by firstID. Later pushes slide the new page in and
 * pause the page below when the slide ends. back removes the top page and resumes the next one, or
 * finishes the activity when none is left.
 */
package com.lorretec.eweixin.portalUIPad.setting.popdialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.widget.FrameLayout;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portalUI.base.EWeixinManagedActivity;
import com.lorretec.eweixin.portalUIPad.setting.popdialog.PopDialogManager.Alignment;
import com.se.kkplus.R;

import java.util.ArrayList;

public class PopDialogControler extends EWeixinManagedActivity implements IPopDialogControler,android.view.View.OnClickListener{

	private static final String TAG = "PopDialogControler";
	private FrameLayout contacter;
	ArrayList<View> contentViewStack = new ArrayList<View>();
	ArrayList<BasePopDialog> itemStack = new ArrayList<BasePopDialog>();
	private View other;
	/**
	 * False only while init pushes the first page, so push neither resumes nor animates that page;
	 * the activity's own onResume shows it.
	 */
	private boolean flag = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}
	@Override
	protected void childOnCreate() {
		super.childOnCreate();
		PopDialogManager.getInstance().setController(this);
		setContentView(R.layout.m01_controler_pop_dialog);
		contacter = (FrameLayout) findViewById(R.id.container);
		contacter.setOnClickListener(this);
		other = findViewById(R.id.other);
		other.setOnClickListener(this);
		init();
	}

	@Override
	public void onClick(View v) {
		// The container also has this listener, but only a click on other closes the stack.
		if(v.equals(other)){
			Log.debug(TAG, "onClick -- other");
			this.close();
		}
	}

	private void init(){
		Intent intent = getIntent();
		int anchorX = intent.getIntExtra("anchorX", -1);
		int anchorY = intent.getIntExtra("anchorY", -1);
		Alignment alignment = (Alignment)intent.getSerializableExtra("alignment");
		int w = intent.getIntExtra("width", ViewGroup.LayoutParams.WRAP_CONTENT);
		int h = intent.getIntExtra("height", ViewGroup.LayoutParams.WRAP_CONTENT);
		int Swidth = getResources().getDisplayMetrics().widthPixels;
		int Sheight = getResources().getDisplayMetrics().heightPixels;
		Log.debug(TAG, "w -- " + w + "h -- " + h);
		android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(
				w,h);

		// The anchors are -1 unless set. Both must be set for margins to place the container;
		// otherwise the alignment picks a gravity.
		if(anchorX != -1 && anchorY != -1){
			params.leftMargin = anchorX;
			params.topMargin = anchorY;
		}else{
			switch(alignment){
			case LEFT:
				params.gravity = Gravity.LEFT | Gravity.CENTER;
				break;
			case RIGHT:
				params.gravity = Gravity.RIGHT | Gravity.CENTER;
				break;
			case TOP:
				params.gravity = Gravity.CENTER | Gravity.TOP;
				break;
			case BOTTOM:
				params.gravity = Gravity.CENTER | Gravity.BOTTOM;
				break;
			case LEFT_TOP:
				params.gravity = Gravity.LEFT | Gravity.TOP;
				break;
			case LEFT_BOTTOM:
				params.gravity = Gravity.LEFT | Gravity.BOTTOM;
				break;
			case RIGHT_TOP:
				params.gravity = Gravity.RIGHT | Gravity.TOP;
				break;
			case RIGHT_BOTTOM:
				params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
				break;
			default:
				params.gravity = Gravity.CENTER;
				break;
			}
		}
		contacter.setLayoutParams(params);

		String firstID = intent.getStringExtra("firstID");
		BasePopDialog becaller = PopDialogManager.getInstance().getItem(firstID);
		becaller.setHasPlay(flag);
		push(becaller);
		flag = true;
	}

	@Override
	protected void onResume() {
		// The top page is resumed before super.onResume. After its first show hasPlay is false, so
		// coming back to this activity does not replay the slide.
		BasePopDialog item = getTopItem();
		if(item != null){
			item.onResume();
		}
		super.onResume();
	}

	@Override
	protected void onPause() {
		BasePopDialog item = getTopItem();
		if(item != null){
			item.onPause();
		}
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		// Tears the pages down without slide-out animations, then clears the manager's map and
		// controller so that a later show starts fresh.
		for(BasePopDialog dialog : itemStack){
			if(dialog != null){
				dialog.onControlerDestory();
			}
		}
		itemStack.clear();
		contentViewStack.clear();
		super.onDestroy();
		PopDialogManager.getInstance().release();
	}
	@Override
	public void onBackPressed() {
		back();
	}

	@Override
	public void push(BasePopDialog dialog) {
		if(dialog != null){
			dialog.setControllerContext(this);
			itemStack.add(dialog);
			dialog.onCreateView();
			View view = dialog.getView();
			contentViewStack.add(view);
			contacter.addView(view);
			// On later pushes the new page becomes visible, and because hasPlay is still true it
			// gets its slide-in attached.
			if(flag){
				dialog.onResume();
			}
			// The page below is hidden only when the slide-in ends, so both pages stay visible
			// during the 300 ms slide.
			if(itemStack.size() > 1){
				final BasePopDialog lastItem = itemStack.get(itemStack.size() - 2);
				// hide the previous dialog once the new one has slid in
				AnimationListener listener = new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						lastItem.onPause();
					}
				};
				view.getAnimation().setAnimationListener(listener);
			}
		}
	}

	@Override
	public void back() {
		BasePopDialog dialog = getTopItem();
		// The view is read from the list by position because onDestory clears the page's own view
		// reference.
		View view = contentViewStack.get(contentViewStack.size() - 1);
		dialog.onDestory();
		contacter.removeView(view);
		contentViewStack.remove(view);
		itemStack.remove(dialog);
		// Dropping the id from the manager lets the same id be pushed again later.
		PopDialogManager.getInstance().removeItem(dialog.getItemId());
		if(itemStack == null || itemStack.size() == 0){
			this.finish();
		}else{
			// The uncovered page was paused with hasPlay false, so it reappears without sliding
			// in.
			getTopItem().onResume();
		}
	}

	@Override
	public void popTo(BasePopDialog dialog) {
		// Pops until the given page is on top. For a stack A, B, C, popTo(A) finds index 0 and
		// calls back twice.
		int index = itemStack.indexOf(dialog);
		Log.debug(TAG, "popTo");
		while(itemStack.size() > index + 1){
			back();
		}
	}

	@Override
	public void popToRoot() {
		Log.debug(TAG, "popToRoot");
		while(itemStack.size() > 1){
			back();
		}
	}

	@Override
	public void close() {
		// popToRoot reduces the stack to the root, and the final back empties it, which finishes
		// the activity.
		popToRoot();
		back();
	}

	private BasePopDialog getTopItem(){
		if(itemStack.size() == 0){
			return null;
		}
		return itemStack.get(itemStack.size() - 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		BasePopDialog topItem = getTopItem();
		if(topItem != null){
			topItem.onActivityResult(requestCode, resultCode, data);
		}
	}

}
