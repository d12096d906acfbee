/*
 * Shows an office document inside this screen with a TbsReaderView. onCreate reads the document's
 * name and folder from the launching intent and adds the reader view so it fills the layout's
 * frame. It then puts the name into the title and opens the document. Opening first makes sure a
 * temp folder exists, then asks the reader whether it can handle the file's extension, and opens
 * the file only if preOpen returns true. onDestroy stops the reader.
 */
package com.lorretec.eweixin.portalUI.file;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorretec.eweixin.portalUI.base.TitleManageActivity;
import com.se.kkplus.R;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

public class X5Activity extends TitleManageActivity implements TbsReaderView.ReaderCallback{

   private TbsReaderView mtbsReaderView;
    private String fileName;
    private String filePath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xfive);

        // Both extras are expected to be present, because fileName is read by contains below and a
        // missing extra throws there.
        fileName = getIntent().getStringExtra("fileName");
        filePath = getIntent().getStringExtra("filePath");

        Log.e("TAG", "X5Activity filePath:"+filePath);
        Log.e("TAG", "X5Activity  fileName:"+fileName);

        mtbsReaderView = new TbsReaderView(this,this);

        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.rl_layout);

        frameLayout.addView(mtbsReaderView,new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

        TextView title = (TextView) findViewById(R.id.title);

        // .xlsx 文件的标题去掉扩展名
        if(fileName.contains(".xlsx")){
            // The cut is at the first dot, so "q1.report.xlsx" is shown as "q1".
            title.setText(fileName.substring(0,fileName.indexOf(".")));
        }else {
            title.setText(fileName);
        }

        displayOfficeFile();

    }

    @Override
    protected void onClickBack() {
        super.onClickBack();
        finish();
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
        Log.e("TAG","onCallBackAction！！！！！integer:"+integer);
    }


    private void displayOfficeFile(){
        // The temp folder is created only one level deep. If mkdir fails, the failure is logged
        // and opening still goes on.
        File file = new File("/storage/emulated/0/TbsReaderTemp");
        if(!file.exists()){

            Log.d("TAG","准备创建/storage/emulated/0/TbsReaderTemp！！");
           boolean  sRet = file.mkdir();
            if(!sRet){

                Log.e("TAG","创建/storage/emulated/0/TbsReaderTemp失败！！！！！");

            }

        }

        // 加载文件
        Bundle localBundle = new Bundle();

        String path = filePath+fileName;

        Log.e("TAG","--path："+path);

        localBundle.putString("filePath",new File(filePath).toString());

        localBundle.putString("tempPath", Environment.getExternalStorageDirectory()+"/TbsReaderTemp");

        // preOpen gets the extension of filePath plus fileName: "/sdcard/doc/" plus "a.pdf" gives
        // "pdf". The bundle above carries filePath alone.
        boolean result = mtbsReaderView.preOpen(getFileType(new File(path).toString()), false);

        Log.e("TAG","--result："+result);

        if(result){

            mtbsReaderView.openFile(localBundle);

        }

    }

    private String parseFormat(String fileName) {
        // With no dot, lastIndexOf gives -1, so the whole string is returned.
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    private String getFileType(String paramString) {
        String str = "";

        if (TextUtils.isEmpty(paramString)) {
            return str;
        }
        // The last dot anywhere in the path is used, so "/x/y.docx" gives "docx" while "/a.b/c"
        // gives "b/c"; a path with no dot gives "".
        int i = paramString.lastIndexOf('.');
        if (i <= -1) {
            return str;
        }
        str = paramString.substring(i + 1);
        return str;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the reader view after the activity's own teardown has run.
        mtbsReaderView.onStop();
    }
}
