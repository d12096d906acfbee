package com.lorretec.common.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.lorretec.common.log.Log;
import com.lorretec.common.util.IOUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 从assets中读取建表和升级脚本：
 * <ul>
 * <li>建表：db/&lt;库名&gt;/create.sql</li>
 * <li>升级到版本v：db/&lt;库名&gt;/upgrade_&lt;v&gt;.sql（没有该版本的脚本则跳过）</li>
 * </ul>
 * 脚本中语句以“;”结尾，“--”开头的行是注释。
 */
public class AssetDBVersionManager implements DBVersionManager {
    private static final String TAG = "AssetDBVersionManager";
    private final Context context;

    public AssetDBVersionManager(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db, String sourceFrom, int version) {
        Log.info(TAG, "create db " + sourceFrom + " version " + version);
        String script = readAsset("db/" + sourceFrom + "/create.sql");
        if (script == null) {
            throw new IllegalStateException("no create script for db " + sourceFrom);
        }
        execScript(db, script);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, String sourceFrom, int oldVersion, int newVersion) {
        Log.info(TAG, "upgrade db " + sourceFrom + " " + oldVersion + " -> " + newVersion);
        for (int v = oldVersion + 1; v <= newVersion; v++) {
            String script = readAsset("db/" + sourceFrom + "/upgrade_" + v + ".sql");
            if (script != null) {
                execScript(db, script);
            }
        }
    }

    private String readAsset(String path) {
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return new String(out.toByteArray(), "UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            IOUtil.closeInputStream(in);
        }
    }

    /** 按“;”拆分语句逐条执行（引号内的“;”不拆分） */
    static List<String> splitStatements(String script) {
        List<String> list = new ArrayList<String>();
        StringBuilder sb = new StringBuilder();
        String[] lines = script.split("\n");
        for (String line : lines) {
            String t = line.trim();
            if (t.startsWith("--") || t.length() == 0) {
                continue;
            }
            sb.append(line).append('\n');
        }
        StringBuilder cur = new StringBuilder();
        boolean inQuote = false;
        for (int i = 0; i < sb.length(); i++) {
            char c = sb.charAt(i);
            if (c == '\'') {
                inQuote = !inQuote;
            }
            if (c == ';' && !inQuote) {
                String s = cur.toString().trim();
                if (s.length() > 0) {
                    list.add(s);
                }
                cur.setLength(0);
            } else {
                cur.append(c);
            }
        }
        String s = cur.toString().trim();
        if (s.length() > 0) {
            list.add(s);
        }
        return list;
    }

    private void execScript(SQLiteDatabase db, String script) {
        for (String sql : splitStatements(script)) {
            db.execSQL(sql);
        }
    }
}
