/*
 * Single shared entry point for pop-up pages. init sets the launch context and a fresh id-to-page
 * map; push records a page under its id, ignores ids already held, and launches PopDialogControler
 * through show when the map gains its first entry. After that activity registers through
 * setController, later pushes and all navigation calls are forwarded to it; until then the
 * navigation calls do nothing. The controller's onDestroy calls release, which empties the map, so
 * the next push launches a new activity.
 */
package com.lorretec.eweixin.commonUI.popdialog;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PopDialogManager {
    private static final String TAG = "PopDialogManager";

    public static final int DIALOG_HEIGHT = 1000;

    public static final int DIALOG_WIDTH = 900;

    public static final int DEFAULT_WIDTH_HEIGHT = 300;


    private Context context;

    private Map<String ,BasePopDialog> itemMap = null;

    private static PopDialogManager mPopDialogManager;

    private PopDialogControler controler;

    /**
     * -1 leaves a value unset: if width or height is missing, show omits both sizes, and missing
     * anchors make the controller position by alignment.
     */
    private int width=-1;

    private int height=-1;
    private int anchorX =-1;
    private int anchorY =-1;
    private Alignment alignment =Alignment.CENTER;

    public static PopDialogManager getInstance(){
        if(mPopDialogManager==null){
            synchronized (PopDialogManager.class){
                if(mPopDialogManager==null)
                    mPopDialogManager = new PopDialogManager();
            }
        }
        return mPopDialogManager;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public enum Alignment{
        CENTER,
        LEFT,
        RIGHT,
        TOP,
        BOTTOM,
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM
    }

    public  void setController(PopDialogControler controler){
        this.controler = controler;
        Log.e(TAG,"setController");
    }

    public PopDialogManager setDailogLayout(int x,int y,int width,int height){
        this.anchorX = x;
        this.anchorY = y;
        this.width = width;
        this.height = height;
        return PopDialogManager.this;
    }

    /**
     * Anchors go back to -1 so the controller positions by alignment.
     */
    public PopDialogManager setDailogLayout(Alignment a,int w,int h){
        this.alignment = a;
        this.anchorX = -1;
        this.anchorY = -1;
        this.width = w;
        this.height =h;
        return PopDialogManager.this;
    }


    /**
     * Replaces the map, so pages pushed earlier are forgotten; push does nothing until this has
     * run.
     */
    public PopDialogManager init(Context context){
        this.context = context;
        itemMap = new HashMap<>();
        return this;
    }

    public void show(){
        show(alignment,anchorX,anchorY,width,height);
    }

    public void show(Alignment a,int x, int y, int width,int height){
        Intent intent = new Intent(context,PopDialogControler.class);
        intent.putExtra("alignment",a);
        Log.e(TAG,"x -- "+width+"y -- "+height);
        intent.putExtra("anchorX",x);
        intent.putExtra("anchorY",y);
        // Sizes are sent only as a pair; width 600 with height -1 sends neither, so the controller
        // uses WRAP_CONTENT for both.
        if(width!=-1&&height!=-1) {
            intent.putExtra("width", width);
            intent.putExtra("height", height);
        }
        // The map must not be empty. push calls this only when the map holds one entry, so next
        // yields the page just added; with more entries, HashMap order decides which key is
        // picked.
        Iterator<String> it = itemMap.keySet().iterator();

        intent.putExtra("firstID",it.next());
        context.startActivity(intent);

    }


    public  BasePopDialog getItem(String id){
        if(itemMap!=null){
            Log.i(TAG," getItem -- "+id);
           return itemMap.get(id);
        }

        return null;
    }

    public void clearItem(){
        if(itemMap!=null)
            itemMap.clear();
    }

    public void removeItem(String id){
        if(itemMap!=null){
            itemMap.remove(id);
        }
    }

    public  void release(){
        clearItem();
        controler = null;
    }

    public void push(BasePopDialog basePopDialog) {
        if(itemMap==null)
            return;

        // A duplicate id is ignored, and the earlier page stays in place.
        if(itemMap.containsKey(basePopDialog.getItemId())){
            Log.e(TAG,"push _return");
            return;
        }

        itemMap.put(basePopDialog.getItemId(),basePopDialog);

        if(itemMap.size()==1)
            show();

        // If the push that launches the activity finds no controller registered, the activity
        // picks that page up itself through the firstID extra.
        if(controler!=null) {
            Log.i(TAG," push -- "+basePopDialog.getItemId());
            controler.push(basePopDialog);
        }
    }

    public void back(){
        if(controler!=null) {
            Log.i(TAG," back -- ");
            controler.back();
        }
    }

    public void popTo(BasePopDialog basePopDialog) {
        if(controler!=null) {
            Log.i(TAG," popTo -- "+(basePopDialog==null?null:basePopDialog.getItemId()));
            controler.popTo(basePopDialog);
        }
    }

    /**
     * An unknown id yields null, which the controller treats as absent from its stack, so it
     * removes every page.
     */
    public void popTo(String id){
        if(controler!=null) {
            popTo(getItem(id));
        }
    }

    public void popToRoot(){
        if(controler!=null) {
            Log.i(TAG," popToRoot -- ");
            controler.popToRoot();
        }
    }

    public void close(){
        if(controler!=null) {
            Log.i(TAG," close -- ");
            controler.close();
        }
    }
}
