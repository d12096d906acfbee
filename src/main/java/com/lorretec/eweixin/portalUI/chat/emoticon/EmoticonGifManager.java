/*
 * Tracks the GifView instances that have loaded a GIF so that pause, restart and releaseAll act on
 * all of them at once. init creates the tracking list, which loadGif, pause and restart use
 * directly; only releaseAll checks that it exists.
 */
package com.lorretec.eweixin.portalUI.chat.emoticon;

import com.lorretec.common.log.Log;
import com.lorretec.eweixin.portalUI.chat.gif.GifView;
import com.lorretec.eweixin.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class EmoticonGifManager {

    private List<GifView> views;

    private EmoticonGifManager() {

    }

    private static EmoticonGifManager instance;
    public static EmoticonGifManager getInstance(){
        if(instance == null){
            instance = new EmoticonGifManager();
        }
        return instance;
    }

    /**
     * Replaces the tracking list, dropping any views it held before without releasing them.
     */
    public void init(){
        views = new ArrayList<>();
    }

    /**
     * A view is added to the list only the first time it is seen, so reloading into the same view
     * does not duplicate it. The GIF is then decoded synchronously from a stream on the file path.
     */
    public void loadGif(String path, GifView view){

        Log.debug("dev","path >> "+path);
        GifView _view;
        if(views.contains(view)){
            int size = views.indexOf(view);
            _view = views.get(size);
        }else{
            views.add(view);
            _view = views.get(views.size() -1);
        }

        _view.setGifImageType(GifView.GifImageType.SYNC_DECODER);
        _view.setGifImage(FileUtil.getFileInputStream(path));
    }

    /**
     * Releases each tracked view and empties the list; it does nothing if init was never called.
     */
    public void releaseAll(){
        if(views == null){
            return;
        }
        for(GifView view : views){
            view.release();
        }
        views.clear();
    }

    /**
     * Switches every tracked view to its cover image; restart switches them back to animating.
     */
    public void pause(){
        for(GifView view : views) {
            view.showCover();
        }
    }

    public void restart(){
        for(GifView view : views){
            view.showAnimation();
        }
    }
}
