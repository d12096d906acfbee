/*
 * Shows a centered share-confirmation popup for the share request currently held by
 * ExternalCallingModule. show reads the request's command type and its "url" parameter, fills one
 * preview (text, image, link card or file name) plus an input box, and dims the host Activity. The
 * sure and cancel buttons report to the registered OnButtonListenner and then dismiss the popup,
 * and dismissal restores full window alpha. The context must be an Activity, because show and
 * setBackgroundAlpha cast it.
 */
package com.lorretec.eweixin.portalUI.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.eweixin.portal.collect.CollectModule;
import com.lorretec.eweixin.portal.external.CallingAction;
import com.lorretec.eweixin.portal.external.ExternalCallingModule;
import com.se.kkplus.R;

import java.util.Map;

/**
 * 分享确认弹窗，带取消和确定按钮
 */
public class ShareLocalDialogs {
    
    private Context context ;
    private OnButtonListenner listenner ;
    /**
     * Created lazily by show and reused on later calls.
     */
    PopupWindow alertWindow ;
    public ShareLocalDialogs(Context context){
        this.context = context ;
    }
    
    /**
     * Can be set before or after show, since the click handlers read the field only when clicked.
     */
    public void setOnSureListenner(OnButtonListenner listenner){
        this.listenner = listenner ;
    }
    
    public PopupWindow show(View parentView,String displayText) {
        ((Activity)context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 当前开启 分享处
        
        ExternalCallingModule externalCallingModule = ExternalCallingModule.getInstance();
        CallingAction action = externalCallingModule.getCallingAction();
        // params may be null; callURL then stays null and no popup is shown.
        Map<String, Object>  params = action.params;
        String callURL=null; // 判断是否有URL分享
        if(params != null){
           callURL=(String)params.get("url");
        }
        Log.e("ADC","shareType shareType callURL :" + callURL);
         Log.e("ADC","action action ,action.cmdType:"+action.cmdType+ "action messageCardInfo:"
                 +action.messageCardInfo);
        // Without a "url" value nothing is shown and null is returned, whatever the command type.
        if(callURL == null){
            return null ; 
        }
        
        View dialogView = View.inflate(context, R.layout.sharelocal_dialog, null);
         
		TextView title = (TextView)dialogView.findViewById(R.id.share_title);
		ImageView shareImage = (ImageView)dialogView.findViewById(R.id.share_image);
		TextView showText = (TextView)dialogView.findViewById(R.id.share_text);
		final TextView fileText = (TextView)dialogView.findViewById(R.id.share_file);
		final TextView urlDesc = (TextView)dialogView.findViewById(R.id.share_url_content);
		TextView urlTitle = (TextView)dialogView.findViewById(R.id.share_url_title);
		ImageView urlImageView = (ImageView)dialogView.findViewById(R.id.share_url_image); 
		RelativeLayout urlRelativeLayout = (RelativeLayout)dialogView.findViewById(R.id.share_url_layout);
		final EditText sendMessage = (EditText)dialogView.findViewById(R.id.share_edit);
        TextView sureTv = (TextView)dialogView.findViewById(R.id.share_sure);
        TextView cancleTv = (TextView)dialogView.findViewById(R.id.share_cancel);
        title.setText(displayText);
        
        float textSize = title.getPaint().measureText(displayText);
        //屏幕宽减去边距
        int width = context.getResources().getDisplayMetrics().widthPixels - 190 - 60;
        // The measured pixel width of the text decides the layout: if it fits, the title is
        // centered; otherwise it is cut to one line ending in an ellipsis.
        if(textSize <= width){
            title.setGravity(Gravity.CENTER);
        }else{
            title.setGravity(Gravity.TOP | Gravity.LEFT);
            title.setSingleLine();
            title.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        }
        
        // Each case shows one preview block and hides the other three; other command types keep
        // the layout's defaults.
        switch (action.cmdType) {
        case SHARE_TEXT:
            showText.setVisibility(View.VISIBLE);
            fileText.setVisibility(View.GONE);
            urlRelativeLayout.setVisibility(View.GONE);
            shareImage.setVisibility(View.GONE);
            
            break;
        case SHARE_PIC:
            shareImage.setVisibility(View.VISIBLE);
            urlRelativeLayout.setVisibility(View.GONE);
            showText.setVisibility(View.GONE);
            fileText.setVisibility(View.GONE);
            // 大图先压缩，避免OOM
            int[] size = BitmapUtil.getBitmapSize(callURL);
            // Either side of 2000 px or more switches to scaled decoding bounded by 1000. For
            // example, 2400x1800 is scaled, while 1999x1999 is decoded in full.
            boolean max = (size[0]<2000&&size[1]<2000?false:true);
            Bitmap bmp = null;
            if(max){
                bmp=BitmapUtil.getScaledBitmap2(callURL,1000,1000);
            }else{
                bmp=BitmapFactory.decodeFile(callURL);
            }
            shareImage.setImageBitmap(bmp);
            // Portrait bitmaps get a fixed 50x90 dp centered box; landscape or null bitmaps keep
            // the layout's size.
            if(bmp != null && bmp.getHeight()>bmp.getWidth()){
            	LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            	params2.height = AndroidUtil.dip2px(context, 90);
            	params2.width = AndroidUtil.dip2px(context, 50);
            	params2.gravity=Gravity.CENTER;
            	shareImage.setLayoutParams(params2);
            }
            
            break;
        case SHARE_URL:
            urlRelativeLayout.setVisibility(View.VISIBLE);
            shareImage.setVisibility(View.GONE);
            fileText.setVisibility(View.GONE);
            showText.setVisibility(View.GONE);
            // The URL is shown as the description unless card info exists, in which case the
            // card's title, summary and saved image replace it.
            urlDesc.setText(callURL);
         // 代表传递是 URLMessageCardInfo
            if(action.messageCardInfo !=null){
                urlTitle.setText(action.messageCardInfo.title);
                urlDesc.setText(action.messageCardInfo.summary);
                Log.e("ADC","action.messageCardInfo.savePath:"+action.messageCardInfo.savePath);
                Log.e("ADC","action.messageCardInfo.title:"+action.messageCardInfo.title);
                urlImageView.setImageBitmap(BitmapFactory.decodeFile(action.messageCardInfo.savePath));
            }
            break;
        case SHARE_FILE:
            fileText.setVisibility(View.VISIBLE);
            showText.setVisibility(View.GONE);
            urlRelativeLayout.setVisibility(View.GONE);
            shareImage.setVisibility(View.GONE);
            
            if(callURL!=null){
            String fileName=(String)callURL;
            // The label is the file name that CollectModule derives from the path.
            fileText.setText("[文件] "+CollectModule.getInstance().getFileNameWithPath(fileName));
            }
            
            break;
        default:
            break;
        }
        
        // The window is reused across calls; when it is not showing, its content is replaced
        // with the freshly inflated dialogView.
        if (alertWindow == null) {
            alertWindow = new PopupWindow(dialogView, width+40, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }
        // When the window is already showing, the existing one is returned; the dialogView just
        // built is dropped and no listeners are rebound.
        if (alertWindow.isShowing()) {
            return alertWindow;
        }
        alertWindow.setContentView(dialogView);
        // Listeners are bound to the buttons of the newly inflated view each time it is installed.
        sureTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listenner != null) {
					// Passes the trimmed input text, then calls getCleanList; both happen only
					// when a listener is registered.
					listenner.onSureListener(sendMessage.getText().toString().trim());
					ExternalCallingModule externalCallingModule = ExternalCallingModule.getInstance();
		            externalCallingModule.getCleanList();
				}
				alertWindow.dismiss();
			}
		});
        cancleTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (listenner != null) {
					listenner.onCancleListener();
				}
				alertWindow.dismiss();
			}
		});
        alertWindow.setFocusable(true);
        alertWindow.setOutsideTouchable(true);
        // Runs on every dismissal, including outside touches, so the dimming set below is always
        // undone.
        alertWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1.0f);
            }
        });
        if (!alertWindow.isShowing()) {
            alertWindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        }
        // Dims the Activity behind the popup; onDismiss sets it back to 1.0.
        setBackgroundAlpha(0.5f);
        return alertWindow ; 
    }

    public interface OnButtonListenner {
        void onSureListener(String message);
        void onCancleListener();
    }
    
    /**
     * 设置窗口背景透明度
     * 
     * @param bg_alpha
     */
    public void setBackgroundAlpha(float bg_alpha) {
        // An alpha of exactly 1 clears FLAG_DIM_BEHIND and any other value adds it, so 0.5 dims.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.alpha = bg_alpha;
        if (bg_alpha == 1) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        ((Activity) context).getWindow().setAttributes(layoutParams);
    }
}
