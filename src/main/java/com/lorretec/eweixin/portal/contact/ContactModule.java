/*
 * Central contact-book facade held as a lazily created singleton: it starts background workers
 * that sync departments and download avatars, sends reads to ContactDAO and server calls to
 * ContactNetAccess, and draws the avatar bitmaps the UI shows. doInit must run first because it
 * supplies the Context used for resources, pixel sizes and bitmap loading. initDefaultIconColors
 * must run before any generated avatar is drawn, because getIconColor indexes iconColors. sync
 * starts both worker threads and then the department sync; syncDepartmentMember and
 * updatePersonIcon queue work on those threads and silently drop it when no thread is running.
 * Avatar lookups share an in-memory map keyed by file path plus icon files under
 * Constants.ROOTDIR, while the visibility and user-level helpers read global config to decide what
 * the current user may see or start.
 */
package com.lorretec.eweixin.portal.contact;

import Ice.StringHolder;

import KK.DepartmentMember6;
import KK.EState;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import com.lorretec.common.log.Log;
import com.lorretec.common.res.Res;
import com.lorretec.common.util.AndroidUtil;
import com.lorretec.common.util.BitmapUtil;
import com.lorretec.common.util.FileUtil;
import com.lorretec.common.util.StringUtil;
import com.lorretec.easymi.Constants;
import com.lorretec.easymi.engine.broadcast.BroadcastSender;
import com.lorretec.easymi.engine.modal.config.ConfigManager;
import com.lorretec.easymi.engine.modal.user.UserManager;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupMember;
import com.lorretec.eweixin.portal.chatGroup.ChatGroupModule;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.messageStack.MessageStack;
import com.lorretec.eweixin.portal.user.PersonLevelCheckPointRst;
import com.lorretec.eweixin.portal.user.UserSettingModule;
import com.lorretec.eweixin.util.DeviceUtil;
import com.se.kkplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContactModule {
    /**
     * Created on first getInstance call with no locking, so the instance is best obtained once on
     * the main thread before other threads use it.
     */
    private static ContactModule instance;
    public volatile boolean syncDeptFinish=false;
    private Context context;
    public static final String TAG = "ContactModule";
    /**
     * Five colour resource ids chosen by initDefaultIconColors; getIconColor picks one from a hash
     * of the user name, so the same name always gets the same background colour.
     */
    private int iconColors[];
    /**
     * Holds the two defaults under the keys "defaultPerson" and "defaultDept", plus one rounded
     * avatar per user keyed by that user's icon file path from getPersonIconPath;
     * delPersonIconCache evicts single entries.
     */
    private Map<String, Bitmap> iconCacheMap = new HashMap<String, Bitmap>();
    private DownloadPersonIconThread downloadPersonIconThread;
    private SyncDepartmentMemberThread syncDepartmentMemberThread;
    /**
     * Rebuilt after every department sync and passed unchanged into ContactDAO.searchPersonLocal
     * by both local search methods; it stays null until the first sync finishes and again after
     * destory.
     */
    private Map<Integer, List<DeptInfo>> orgListUnderMyVisibleDept;

    public List<String> deptVisibleLayerIdList;


    public static ContactModule getInstance() {
        if (instance == null) {
            instance = new ContactModule();
        }
        return instance;
    }

    /**
     * Must precede every icon method, since those read context for resources, pixel sizes and
     * bitmap decoding.
     */
    public void doInit(Context context) {
        Log.error(TAG, "***Context:" + context);
        this.context = context;
        initIconCacheMap();
    }

    /**
     * Picks the five avatar colours and, when they differ from the ones saved last time, deletes
     * the generated avatars so they are drawn again in the new colours.
     */
    public void initDefaultIconColors(final Context context){
        iconColors = new int[5];
        for(int i=0;i<iconColors.length;i++){
            int color =  Res.getInstance().getColor("custom_icon_color_"+(i+1));
            // Res.getColor returns -1 when an override is missing; a single missing override makes
            // all five slots fall back to the built-in defaults, even slots already filled in
            // earlier passes.
            if(color!=-1){
                iconColors[i]=color;
            }else{
                iconColors[0] = R.color.kk6_defaule_icon_color_01;
                iconColors[1] = R.color.kk6_defaule_icon_color_02;
                iconColors[2] = R.color.kk6_defaule_icon_color_03;
                iconColors[3] = R.color.kk6_defaule_icon_color_04;
                iconColors[4] = R.color.kk6_defaule_icon_color_05;
                break;
            }
        }
        //从SharePreference读取数据；
        int[] newColors = new int[5];
        SharedPreferences pref = context.getSharedPreferences("IconColors",0);
        // Loads the colours saved on the previous run with the same all-or-nothing rule; on a
        // first run nothing is stored, so newColors equals iconColors and no cleanup follows.
        for(int i=0;i<newColors.length;i++){
            int color = pref.getInt("icon_color_"+(i+1),-1);
            if(color!=-1){
                newColors[i]=color;
            }else{
                newColors[0] = iconColors[0];
                newColors[1] = iconColors[1];
                newColors[2] = iconColors[2];
                newColors[3] = iconColors[3];
                newColors[4] = iconColors[4];
                break;
            }
        }

        // Saves the current colours before comparing, so the next run compares against this run's
        // choice.
        for(int i=0;i<iconColors.length;i++){
            SharedPreferences.Editor editor = pref.edit();
            editor.putInt("icon_color_"+(i+1),iconColors[i]);
            editor.commit();
        }

        // A difference in any one slot is enough to clear all generated avatars once; the break
        // stops a second cleanup.
        for(int i=0;i<iconColors.length;i++){
            if(newColors[i]!=iconColors[i]){
                cleanMakeIcon();
                break;
            }
        }
    }


    /**
     * The worker threads start first so that tasks queued during the sync that follows have a
     * running thread to receive them. The department sync runs on a new thread, while the current
     * user's own record is synced directly on the calling thread.
     */
    public void sync() {
        startSyncDepartmentMemberThead();
        startDownloadPersonIconThread();

        //通讯录拉取到更新
        syncDepartmentAndVisibleData();

        //同步自己的信息
        syncPerson(new int[]{UserManager.getInstance().getCurrUserID()});
    }

    /**
     * Builds the two fallback bitmaps; the pad build uses its own default person image.
     */
    public void initIconCacheMap() {
        Bitmap defPerIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.eweixin_contactor_default);
        if(DeviceUtil.isPadVersion()){
            defPerIcon=BitmapFactory.decodeResource(context.getResources(),R.drawable.pad_user_default_icon);
        }
        try {
            // The default person image is also written to disk so getPersonSrcIconPathToShow
            // always has a file to return; a failed write is ignored and only the in-memory copy
            // is lost.
            BitmapUtil.saveBitmap2File(defPerIcon, getPersondefaultIconPath(), Bitmap.CompressFormat.PNG, 100);
        } catch (Exception e) {
        }
        iconCacheMap.put("defaultPerson", defPerIcon);

        Bitmap defDeptIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.my_dept);
        iconCacheMap.put("defaultDept", defDeptIcon);
    }

    public void destoryIconCacheMap() {
        iconCacheMap.clear();
    }

    /**
     * After this the default bitmaps are gone too, so getPersonIcon and getDeptIcon return null
     * until initIconCacheMap runs again.
     */
    public void destory() {
        destoryIconCacheMap();
        stopDownloadPrersonIconThread();
        stopSyncDepartmentMemberThread();
        orgListUnderMyVisibleDept=null;
    }

    /**
     * Order matters: contact data is synced first, then the visible-org list is read back from the
     * fresh data for later searches, and favourites are synced last.
     */
    private Runnable syncDepartmentRunnable = new Runnable() {
        @Override
        public void run() {
            ContactNetAccess.getInstance().syncContactData(context);
            orgListUnderMyVisibleDept=ContactDAO.getOrgListUnderMyVisibleDept();
            ContactNetAccess.getInstance().syncFavoritePerson();
        }
    };

    public void syncDepartmentAndVisibleData() {
        new Thread(syncDepartmentRunnable).start();
    }

    /**
     * Non-positive ids are ignored, and so are tasks that arrive before sync has started the
     * worker or after destory has stopped it.
     */
    public void syncDepartmentMember(int departId) {
        if (departId <= 0)
            return;
        if (syncDepartmentMemberThread != null) {
            syncDepartmentMemberThread.addTask(departId);
        }
    }

    /**
     * Any previous worker is killed first, so repeated sync calls leave at most one department
     * worker running.
     */
    private void startSyncDepartmentMemberThead() {
        stopSyncDepartmentMemberThread();
        syncDepartmentMemberThread = new SyncDepartmentMemberThread(context);
        syncDepartmentMemberThread.start();
    }

    private void stopSyncDepartmentMemberThread() {
        if (syncDepartmentMemberThread != null) {
            syncDepartmentMemberThread.kill();
            syncDepartmentMemberThread = null;
        }
    }

    /**
     * Runs syncPerson for one user off the caller's thread; updatePersonIcon uses it when no icon
     * record exists yet.
     */
    public class SyncPersonThread extends  Thread{
        int userID;
        SyncPersonThread(int userID){
            this.userID = userID;
        }

        @Override
        public void run() {
            syncPerson(new int[]{userID});
        }
    };

    /**
     * Decides whether the downloader must fetch a user's large avatar. When no icon record exists,
     * the user is synced in the background and nothing is queued this time; a later call finds the
     * record.
     */
    public void updatePersonIcon(int userID, String localCacheFile) {
        PersonIcon personIcon = ContactDAO.getPersonIconById(userID);
        if(personIcon==null) {
            Log.debug("updatePersonIcon","icon == null ");
            SyncPersonThread sync = new SyncPersonThread(userID);
            sync.start();
        }
        if (personIcon != null && personIcon.icon != null && !personIcon.icon.equals("")) {

            // Java binds && tighter than ||, so a download is queued when the server timestamp is
            // newer, or when both timestamps are equal but the local file is missing. For example,
            // sLastUpdate 5 and cLastUpdate 5 with no file queues a download, while 4 and 5 does
            // not.
            if (personIcon.sLastUpdate > personIcon.cLastUpdate || personIcon.sLastUpdate == personIcon.cLastUpdate && !new File(localCacheFile).exists()) {

                if (downloadPersonIconThread != null)
                    downloadPersonIconThread.addTask(personIcon.userID, personIcon.icon, personIcon.sLastUpdate, localCacheFile);
            }
        }
    }

    /**
     * Same replace-then-start rule as the department worker: only the newest downloader receives
     * tasks.
     */
    private void startDownloadPersonIconThread() {
        stopDownloadPrersonIconThread();
        downloadPersonIconThread = new DownloadPersonIconThread(context);
        downloadPersonIconThread.start();
    }

    private void stopDownloadPrersonIconThread() {
        if (downloadPersonIconThread != null) {
            downloadPersonIconThread.kill();
            downloadPersonIconThread = null;
        }
    }

    public int addFavoriteContactors(int[] userIDs) {
        return ContactNetAccess.getInstance().addFavoriteContactors(userIDs);
    }

    public int delFavoriteContactors(int[] userIDs) {
        return ContactNetAccess.getInstance().delFavoriteContactors(userIDs);
    }

    /**
     * Returns favourites that still exist and are Valid, letters first and then the "#" group, or
     * an empty list when the contact config is off.
     */
    public List<PersonInfo> getFavoritePersons() {
        List<PersonInfo> result = new ArrayList<PersonInfo>();
        if (!UserSettingModule.getInstance().getKKConfigShowContactor()){
            return result;
        }
        List<Integer> personIDs = ContactDAO.getFavoritePersons();
        for (int i = 0; i < personIDs.size(); i++) {
            PersonInfo pi = ContactDAO.getPersonInfoById(personIDs.get(i));
            if (pi != null && pi.userState==EState.Valid)
                result.add(pi);
        }

        List<PersonInfo> piCh = new ArrayList<PersonInfo>();
        List<PersonInfo> piOther = new ArrayList<PersonInfo>();

        // Normalises each firstLetter in place on the PersonInfo objects: empty becomes "#" and
        // lowercase is raised, so "b" files under "B". Anything still outside A–Z, such as "3", is
        // set to "#".
        for (PersonInfo imp : result) {
            if (TextUtils.isEmpty(imp.firstLetter)) {
                imp.firstLetter = "#";
            }
            imp.firstLetter = imp.firstLetter.toUpperCase();
            char c = imp.firstLetter.charAt(0);
            if (c>='A' && c<='Z')
                piCh.add(imp);
            else {
                imp.firstLetter = "#";
                piOther.add(imp);
            }
        }
        // Collections.sort is stable, so people sharing a letter keep the order ContactDAO
        // returned them in; the "#" group is not sorted.
        Collections.sort(piCh,new Comparator<PersonInfo>(){
            @Override
            public int compare(PersonInfo lhs, PersonInfo rhs) {
                return lhs.firstLetter.compareTo(rhs.firstLetter);
            }
        });

        result.clear();
        result.addAll(piCh);
        result.addAll(piOther);
        return result;
    }

    public boolean isFavoritePerson(int userID) {
        return ContactDAO.isFavoritePersonExist(userID);
    }

    public List<DepartmentMember6> getDepartMembers(int departmentID, int offset, int count) {
        return ContactDAO.getDepartMembers(departmentID);
    }

    public DeptInfo getDepartment(int departmentID) {
        return ContactDAO.getDeptInfoById(departmentID);
    }

    /**
     * Takes the first department whose parent id is 0; with no such department, get(0) throws
     * IndexOutOfBoundsException.
     */
    public DeptInfo getRootDept(){
       return  (DeptInfo) ContactDAO.getDeptInfoByParentId(0).get(0);
    }

    public PersonInfo getPerson(int personID) {
        return ContactDAO.getPersonInfoById(personID);
    }

    //通过Name 获取用户信息PersonInfo 对象
    public PersonInfo getPersonByName(String userName) {
        return ContactDAO.getPersonByName(userName);
    }

    //通过邮箱
    public PersonInfo getPersonByEmail(String email) {
        return ContactDAO.getPersonByEmail(email);
    }

    public int syncPerson(int[] ids) {
        return ContactNetAccess.getInstance().syncPerson(ids);
    }

    public int syncPerson(String[] qys) {
        return ContactNetAccess.getInstance().syncPersonByLoginName(qys);
    }

    //本地搜索联系人 有部门过滤功能 有人员的可见权限控制
    public List<PersonInfo> searchPersonLocal(String queryCondition, int visibleDeptID) {
        List<DeptInfo> deptInfos = ContactDAO.getDeptListByName(queryCondition);
        List<Integer> deptids = new ArrayList<Integer>();
        for (DeptInfo di : deptInfos) {
            deptids.add(di.departmentID);
        }

        List<PersonInfo> piList = ContactDAO.searchPersonLocal(queryCondition, deptids, visibleDeptID, orgListUnderMyVisibleDept,null);

        return piList;
    }

    //本地搜索联系人maybe
    public List<PersonInfo> searchMaybePersonLocal(String queryCondition, int visibleDeptID, int excludeUserId) {
        List<DeptInfo> deptInfos = ContactDAO.getDeptListByName(queryCondition);
        List<Integer> deptids = new ArrayList<Integer>();
        for (DeptInfo di : deptInfos) {
            deptids.add(di.departmentID);
        }
        // The department is looked up by the value of excludeUserId; when none is found, the
        // method returns an empty list instead of searching.
        DeptInfo d = getDepartment(excludeUserId);
        if (null == d) {
            // 可能是取不到当前机构
            return new ArrayList<PersonInfo>();
        }
        String configLevel = ConfigManager.getInstance().getGlobalConfig("kk_config_search_maybe_level");
        Log.error(TAG, "level:" + configLevel + "deptInfo.level:" + d.level);
        String deptPath;
        // The configured level defaults to 2. A value below 1 searches under the department's
        // whole path, while any other value lets StringUtil.maybeLevelPath shorten that path using
        // the department's own level before the search.
        int paLevel = 2;
        if(null != configLevel) {
            paLevel = Integer.valueOf(configLevel);
        }

        if(paLevel < 1) {
            deptPath = d.deptPath;
        } else {
            deptPath = StringUtil.maybeLevelPath(d.deptPath, d.level, paLevel);
        }

        Log.error(TAG, "***deptPath:" + deptPath);
        List<PersonInfo> piList = ContactDAO.searchPersonLocal(queryCondition, deptids, visibleDeptID, orgListUnderMyVisibleDept,deptPath);
        return piList;
    }

    public int searchPersonServer(String queryCondition, List<PersonInfo> personInfos) {
        return ContactNetAccess.getInstance().searchPersonServer(queryCondition, personInfos);
    }

    /**
     * Wraps searchPersonServer to return the filled list; the server return code is discarded, so
     * a failed search yields an empty list.
     */
    public List<PersonInfo>  searchPersonServer2 (String queryCondition, int excelId){
        List<PersonInfo> personInfos = new ArrayList<PersonInfo>();
        searchPersonServer(queryCondition, personInfos);

        return personInfos;
    }

    //修改个人联系人信息
    public int modPerson(PersonInfo pi, String photoPath) {
        return ContactNetAccess.getInstance().modPerson(pi, photoPath);
    }

    public Bitmap getDeptIcon() {
        return iconCacheMap.get("defaultDept");
    }


    /**
     * Produces a rounded avatar. With userID 0 it draws one from the name without caching or
     * saving it; otherwise it tries the memory cache, then the downloaded icon, then a previously
     * generated icon, and finally draws a new one and saves it. The default person bitmap is the
     * last fallback.
     */
    public Bitmap getPersonIcon(int userID, String userName) {
        Bitmap personIcon = null;
        if(userID == 0) {
            try {
                personIcon = getDefaultPersonIcon(0, userName, null, 2, -1);
                personIcon = BitmapUtil.toRoundCorner(personIcon,AndroidUtil.dip2px(context,90f));
            } catch (Exception e) {
                Log.error(TAG, "", e);
            }
        } else {
            // The stored name wins over the caller's name, which is used only when the database
            // has none.
            String eName = ContactDAO.getPersonNameById(userID);
            if(TextUtils.isEmpty(eName)) {
                eName = userName;
            }
            String iconSRCPath = getPersonSrcIconPath(userID);
            String iconPath = getPersonIconPath(userID);
            String makeIconPath = getMakePersonIconPath(userID);
            personIcon = iconCacheMap.get(iconPath);

            if (personIcon == null) {
                try {
                    PersonIcon icon = ContactDAO.getPersonIconById(userID);
                    // The downloaded icon is used only when the database still lists an icon URL
                    // for the user; otherwise a stale file is skipped. It is scaled to 100×100
                    // before rounding so every cached avatar has the same size.
                    if (icon != null && icon.icon != null && new File(iconPath).exists()) {
                        personIcon = BitmapFactory.decodeFile(iconPath);
                         int resize = 100;
                        personIcon = Bitmap.createScaledBitmap(personIcon, resize, resize, true);
                        personIcon = BitmapUtil.toRoundCorner(personIcon,AndroidUtil.dip2px(context,90f));
                    } else if(new File(makeIconPath).exists()) {
                        personIcon = BitmapFactory.decodeFile(makeIconPath);
                        personIcon = BitmapUtil.toRoundCorner(personIcon,AndroidUtil.dip2px(context,90f));
                    }  else {
                        // Passing makeIconPath saves the drawn bitmap, so the next cache miss
                        // takes the cheaper decode branch above.
                        personIcon = getDefaultPersonIcon(userID, eName, makeIconPath, 2, -1);
                        personIcon = BitmapUtil.toRoundCorner(personIcon,AndroidUtil.dip2px(context,90f));
                    }
                     if (personIcon != null)
                        iconCacheMap.put(iconPath, personIcon);
                } catch (Exception e) {
                    Log.error(TAG, "", e);
                }
            }
            // Runs even on a cache hit, so every display also checks whether a newer large avatar
            // must be downloaded.
            this.updatePersonIcon(userID,iconSRCPath);
        }
        if(personIcon == null) {
            Log.debug("getPersonIcon", "personIcon=null ");
            personIcon = iconCacheMap.get("defaultPerson");
        }
        return personIcon;
    }

    /**
     * Square variant: unlike getPersonIcon it neither rounds, caches, saves files nor queues
     * downloads, and it returns null when no text can be drawn.
     */
    public Bitmap getSquarePersonIcon(int userID, String userName){
        Bitmap personIcon = null;
        if(userID == 0){
            personIcon = getDefaultPersonIcon(0,userName,null,2,-1);
        }else {
            String eName = ContactDAO.getPersonNameById(userID);
            if(TextUtils.isEmpty(eName)) {
                eName = userName;
            }
            String iconPath = getPersonIconPath(userID);
            PersonIcon icon = ContactDAO.getPersonIconById(userID);
            if(icon != null && icon.icon != null && new File(iconPath).exists()){
                try {
                    personIcon = BitmapFactory.decodeFile(iconPath);
                    int resize = 100;
                    personIcon = Bitmap.createScaledBitmap(personIcon,resize,resize,true);
                }catch (Exception e){
                    Log.error(TAG,"",e);
                }

            }else {
                personIcon = getDefaultPersonIcon(userID, eName, null, 2, -1);
            }
        }
        return personIcon;
    }

    // 生成默认头像上显示的名字字符
    private String getDefaultIconStr(int userID,String userName,int maxCount){

        String result = null;
        LanguageManager.Language lang = LanguageManager.getInstance().getCurrLanguage();

        if(userID != 0){
            PersonInfo pi = getPerson(userID);
            if(null != pi){
                if(lang == LanguageManager.Language.en){
                    result = TextUtils.isEmpty(pi.eName) ? pi.userName:pi.eName;
                }else if(lang == LanguageManager.Language.zh_hk){
                    result = TextUtils.isEmpty(pi.name_tc) ? pi.userName:pi.name_tc;
                }else {
                    result = TextUtils.isEmpty(pi.userName) ? pi.eName:pi.userName;
                }
                if(!TextUtils.isEmpty(result)) userName = result;
            }
        }

        if(TextUtils.isEmpty(userName)) return "";

        String dest = userName;

        dest = StringUtil.filtration(dest);
        dest = StringUtil.numberIntercept(dest);
        // length is the smaller of the cleaned name's length and maxCount. For example, a
        // five-character name with maxCount 2 gives length 2.
        int length = dest.length()<maxCount?dest.length():maxCount;

        if(length == 1){
            dest = dest.substring(0,length);
        }else if(!StringUtil.isEnCharacter(dest)){
            dest = StringUtil.intercept(dest);
            int count = dest.length()<length?dest.length():length;
            dest = dest.substring(dest.length()-count,dest.length());
        }else {
            dest = dest.substring(0,length);
        }

        // When cleaning left nothing, the raw name is cut instead: its first characters in
        // English, its last in zh_cn; any other language leaves the result empty.
        if(TextUtils.isEmpty(dest)){
            maxCount = userName.length()<maxCount?userName.length():maxCount;
            if(lang == LanguageManager.Language.en){
                dest = userName.substring(0,maxCount);
            }else if(lang == LanguageManager.Language.zh_cn){
                dest = userName.substring(userName.length()-maxCount,userName.length());
            }

        }

        Log.debug("getDefaultIcon","subName("+dest+")");

        return dest;
    }

    /**
     * Entry point for callers outside this class; it replaces the stored context with the one
     * given before drawing.
     */
    public Bitmap getDefaultPersonIcon(Context context, String userName, int maxCount, int position) {
        //提供给公开接口调用
        this.context = context;
        return getDefaultPersonIcon(0,userName,null,maxCount,position);
    }

    /**
     * Draws the avatar text in white on a square of 53 dp filled with the name's colour, saves it
     * as PNG when iconpath is not null, and returns null when there is no text to draw.
     */
    public Bitmap getDefaultPersonIcon(int userID,String userName, String iconpath, int maxCount, int position) {
        String subName= getDefaultIconStr(userID,userName,maxCount);

        if(subName == null || TextUtils.isEmpty(subName)) return null;

        Bitmap iconBitmap;
        int allSize = AndroidUtil.dip2px(context, 53);
        iconBitmap = Bitmap.createBitmap(allSize, allSize, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(iconBitmap);
        Paint p = new Paint();
        p.setColor(getIconColor(userName));

        p.setAntiAlias(true);
        p.setDither(true);
        canvas.drawColor(getIconColor(userName));


        //设置字体大小必需在setText前调用
        p.setTextSize(AndroidUtil.dip2px(context, 20));


        p.setColor(Color.WHITE);
        Paint.FontMetricsInt fnm = p.getFontMetricsInt();
        int top = 0;
        int bottom = allSize;
        // FontMetricsInt.top is negative and bottom positive, so subtracting both centres the text
        // vertically in the square.
        int baseline = (top + bottom - fnm.bottom - fnm.top) / 2;
        int left = (int) (allSize / 2 - p.measureText(subName) / 2);


        // Offsets are an eighth of the square: at a density where 53 dp is 106 px, dipSize is 13
        // px. Position 2 moves the text 13 px right and 13 px up.
        int dipSize = allSize / 8;
        if (position == 0) {    //左上
            left += dipSize;
            baseline += dipSize;
        } else if (position == 1) {    //右上角
            left -= dipSize;
            baseline += dipSize;
        } else if (position == 2) {    //左下
            left += dipSize;
            baseline -= dipSize;
        } else if (position == 3) {        //右下
            left -= dipSize;
            baseline -= dipSize;
        } else {
            left = allSize / 2;
            p.setTextAlign(Paint.Align.CENTER);
            p.setTextSize(AndroidUtil.dip2px(context, 17));
        }


        canvas.drawText(subName, left, baseline, p);

        if (iconpath != null) {
            try {
                BitmapUtil.saveBitmap2File(iconBitmap, iconpath, Bitmap.CompressFormat.PNG, 80);
            } catch (Exception e) {
                Log.error(TAG, "", e);
            }
        }

        return iconBitmap;
    }


    /**
     * Maps a name to one of the five entries of iconColors by hash modulo 5 and resolves that
     * entry through Resources.getColor, so iconColors must already be filled.
     */
    private int getIconColor(String userName) {
        String nameStr = userName;
        long hashcode = StringUtil.strHashCode(nameStr);
        int i1 = (int) (hashcode % iconColors.length);
        int iColor = iconColors[i1];
        return context.getResources().getColor(iColor);
    }


    //得到对应人员大头像bitmap
    public Bitmap getPersonSrcIcon(int userID) {
        String iconPath = getPersonIconPath(userID);
        String bigHeadImg = getPersonSrcIconPath(userID);
        if(BitmapFactory.decodeFile(bigHeadImg)!=null){
            return BitmapFactory.decodeFile(bigHeadImg);
        }else{
            return BitmapFactory.decodeFile(iconPath);
        }
    }

    //查看大头像时的文件路径
    public String getPersonSrcIconPathToShow(int userID) {

        String iconPath = getPersonIconPath(userID);
        String bigHeadImg = getPersonSrcIconPath(userID);
        File bigIcon = new File(bigHeadImg);
        if(bigIcon.length() > 0){
            return bigHeadImg;
        }

        File icon = new File(iconPath);
        if(icon.length() > 0){
            return iconPath;
        }

        return getPersondefaultIconPath();
    }

    public int getCompressSize(int dp) {
        return AndroidUtil.dip2px(context, dp);
    }

    /**
     * Evicts the in-memory avatar, then tells listeners and the chat-group module so they redraw
     * with new data; the files on disk stay, and delPersonIconFile removes those.
     */
    public void delPersonIconCache(int userID) {
        if (userID == 0)
            return;
        String iconPath = getPersonIconPath(userID);
        Bitmap bitmap = iconCacheMap.get(iconPath);
        if (bitmap != null) {
            iconCacheMap.remove(iconPath);
        }
        BroadcastSender.getInstance().sendContactorIconChangeBC(userID);

        ChatGroupModule.getInstance().clearPersonInDiscussIcon(userID);
    }

    public void delPersonIconFile(int userID) {
        String iconPath = getPersonIconPath(userID);
        String bigHeadImg = getPersonSrcIconPath(userID);
        String makeIconPath = getMakePersonIconPath(userID);

        FileUtil.deleteFile(iconPath);
        FileUtil.deleteFile(bigHeadImg);
        FileUtil.deleteFile(makeIconPath);
    }

    /**
     * ------------- start ----------
     * 部门信息  查询接口
     * */
    public DeptInfo getPersonDefaultDepartment(int userID) {
        PersonInfo pi = ContactDAO.getPersonInfoById(userID);
        // -1 is passed when the person is unknown, so the result depends on how ContactDAO handles
        // that id.
        return ContactDAO.getDeptInfoById(pi != null ? pi.departmentID : -1);
    }

    public List<DeptInfo> getPersonAllDeptInfos(int userID) {
        return ContactDAO.getPersonDeptInfos(userID);
    }
    /**  ----------------end----------------*/

    private String getPersonIconPathDir() {
        String path = Constants.ROOTDIR + "concatcs/icon2/";
        FileUtil.checkAndCreateDirs(path);
        return path;
    }
    /**
     * Also logs the number of generated files each time a path is built; the directory is created
     * again on demand after cleanMakeIcon has moved it away.
     */
    private String getMakePersonIconPathDir() {

        String path = Constants.ROOTDIR + "concatcs/icon_make/";
        FileUtil.checkAndCreateDirs(path);
        File file = new File(path);
        if(file.isDirectory()){
            String[] filearr = file.list();
            Log.debug("dev","make icon file count = " + filearr.length);
        }
        return path;
    }

    /**清除生成的头像文件*/
    private void cleanMakeIcon(){
        long start = System.currentTimeMillis();
        Log.debug("ContactModule","delete start : "+start);
        ChatGroupModule.getInstance().cleanGroupIcon();

        String dir = getMakePersonIconPathDir();
        final String dir_temp = Constants.ROOTDIR + "concatcs/temp_icon_make/";
        boolean ff = new File(dir).renameTo(new File(dir_temp));
        Log.debug("ContactModule","rename >> "+ ff);
        // Ensures the temp directory exists even when the rename failed, so the background delete
        // has a path to work on.
        FileUtil.checkAndCreateDirs(dir_temp);
        //删除操作开线程操作
        new Thread(){
            public void run() {
                FileUtil.deleteDir(dir_temp);
            }
        }.start();

        long end = System.currentTimeMillis();
        Log.debug("ContactModule","delete end : "+end + " ; time = "+ (end - start));
    }

    /**
     * The file name carries the language because getDefaultIconStr picks different characters per
     * language; one user can have up to three generated files.
     */
    public String getMakePersonIconPath(int userID) {
        String path =  getMakePersonIconPathDir();
        LanguageManager.Language lang = LanguageManager.getInstance().getCurrLanguage();
        if(lang ==  LanguageManager.Language.en){
            return path + userID + "_def_en.png";
        }else if(lang ==  LanguageManager.Language.zh_hk){
            return path + userID + "_def_hk.png";
        }
        return path + userID + "_def.png";
    }

    public String getPersonIconPath(int userID) {
        return getPersonIconPathDir() + userID + ".png";
    }

    public String getPersonSrcIconPath(int userID) {
        return getPersonIconPathDir() + userID + "_src.png";
    }
    public String getPersondefaultIconPath() {
        return getPersonIconPathDir() +"_default.png";
    }

    /**
     * True when any of the person's departments passes isDeptVisibleExist; the loop keeps going
     * after a match and logs every department name.
     */
    public boolean checkDeptVisibility(PersonInfo pi) {
        List<DeptInfo> deptInfoList = ContactModule.getInstance().getPersonAllDeptInfos(pi.userID);
        boolean b = false;
        for (DeptInfo deptInfo : deptInfoList) {
            android.util.Log.e("ADC", "deptInfoList:" + deptInfo.departmentName);
            if(ContactModule.getInstance().isDeptVisibleExist(deptInfo.departmentID)) {
                b = true;
            }
        }
        return b;
    }

    /**
     * Walks from the department up through its parents until a rule decides. A department in the
     * visible table allows access, except that with kk_config_org_visible_level set to anything
     * but "0" the walk denies access once a non-visible department of type 1 was passed. The
     * user's own department allows access, as does a department whose category exists when
     * department_category_ignore_visible is "1".
     */
    public boolean isDeptVisibleExist(int deptId) {
        DeptInfo d = ContactModule.getInstance().getDepartment(deptId);

        String level = ConfigManager.getInstance().getGlobalConfig("kk_config_org_visible_level","0");

        String ignore = ConfigManager.getInstance().getGlobalConfig("department_category_ignore_visible", "0");
        boolean isF = false;

        while (d != null) {
            if (ContactDAO.isDeptVisibleExist(d.departmentID)) {
                if (!level.equals("0")) return !isF;
                return true;
            } else {
                if (ContactDAO.isMyDept(d.departmentID)) return true;

                // Once set, isF stays true for the rest of the walk. For example, child (type 1,
                // not visible) under a visible parent with the level set to "1" returns false;
                // with level "0" it returns true.
                if (!isF) isF = d.deptType == 1;
                DeptInfo deptInfo = ContactDAO.getDeptInfoById(d.departmentID);
                if (deptInfo != null && "1".equals(ignore) && ContactDAO.categoryExist(deptInfo.categoryID))
                    return true;
                d = ContactModule.getInstance().getDepartment(d.parentID);
            }
        }
        return false;
    }

    public int uploadPersonIcon(int userID, String srcIconPath, StringHolder iconPath) {
        return ContactNetAccess.getInstance().uploadPersonIcon(userID, srcIconPath, iconPath);
    }

    public String getPersonIconUrlById(int userId) {
        return ContactDAO.getPersonIconUrlById(userId);
    }

    /**
     * Union of the visible departments and the current user's own departments, with the contains
     * check keeping each id once.
     */
    public List<Integer> getDeptVisible(){
        List<Integer> deptVisible = ContactDAO.getDeptVisible();
        List<Integer> psnDepts = ContactDAO.getPersonDepts(UserManager.getInstance().getCurrUserID());
        for (Integer integer : psnDepts) {
            if(!deptVisible.contains(integer)){
                deptVisible.add(integer);
            }
        }
        return deptVisible;
    }

    /**
     * A stored data version of 0 is read as "contacts never synced".
     */
    public boolean isNoData() {
        long version = ContactDAO.getContactDataVersion();
        if(version == 0) {
            return true;
        } else {
            return false;
        }
    }

    //获得部门可以看到的部门路径
    public String getUserVisibleDeptString(DeptInfo deptInfo){
        int i;
        StringBuffer retStrBuf = new StringBuffer();
        DeptInfo di = deptInfo;
        List<Integer> deptVisible = new ArrayList<Integer>();
        if(getInstance().getDeptVisible().size() >0) {
            while (di != null) {
                // Stops the walk at the first repeated id, so a parent loop in the data cannot
                // spin forever.
                if(!deptVisible.contains(di.departmentID)) { //排除掉重复的部门，避免出现ID N-1 回环
                    deptVisible.add(di.departmentID);
                } else {
                    break;
                }

                di = getInstance().getDepartment(di.parentID);
            }

            boolean isVisibleExist = false;
            if(deptVisible.size() > 0) {
                // The list runs from the department up to the root, so it is read backwards.
                // Starting at the root, names are appended from the first visible ancestor
                // downward: for the chain D→C→B→A with B visible, the result is "B_C_D".
                for (i = deptVisible.size() - 1; i >= 0; i--) {
                    int pId = deptVisible.get(i);
                    if(! isVisibleExist) {
                        isVisibleExist = getInstance().isDeptVisibleExist(pId);
                    }
                    if(isVisibleExist) {
                        DeptInfo policeDi = getInstance().getDepartment(pId);
                        retStrBuf.append(policeDi.departmentName + "_");
                    }
                }
            }
            if(!retStrBuf.toString().equals("")){
                // Drops the trailing "_" left by the loop.
                retStrBuf = new StringBuffer(retStrBuf.toString().substring(0, retStrBuf.length() - 1));
                String levels = ConfigManager.getInstance().getGlobalConfig("kk_config_dept_path_deepth");
                //对部门进行截取
                if (!TextUtils.isEmpty(levels) && !levels.equals("0")) {
                    return StringUtil.getSubStr(retStrBuf.toString(), levels);
                } else {
                    return retStrBuf.toString();
                }
            }
        }
        return "";
    }

    public String getDeptStr(DeptInfo deptInfo){
        return getDeptStr(deptInfo, 0);
    }

    /**
     * Turns the dot-separated deptPath into department names joined by "_", skipping empty pieces
     * such as those from a leading dot. Any failure, such as an unknown id or a non-numeric piece,
     * makes the whole result "".
     */
    public String getDeptStr(DeptInfo deptInfo, int depth){
        String deptStr = "";
        try {
            String [] strs =  deptInfo.deptPath.split("\\.");
            for(String str:strs){
                if(!str.equals("")){
                    DeptInfo d = getInstance().getDepartment(Integer.parseInt(str));
                    deptStr += d.getDepartmentName()+"_";
                }
            }
            if(!deptStr.equals("")){
                deptStr = deptStr.substring(0,deptStr.lastIndexOf("_"));
            }

        //对部门进行截取
        String levels;
        // A depth below 1 defers to the global depth config; an explicit depth is passed to
        // StringUtil.getSubStr as a string.
        if(depth < 1) {
            levels = ConfigManager.getInstance().getGlobalConfig("kk_config_dept_path_deepth");
        } else {
            levels = "" + depth;
        }
        if (!TextUtils.isEmpty(levels)&&!levels.equals("0")){
            deptStr = StringUtil.getSubStr(deptStr, levels);
        }
        }catch (Exception e){
            deptStr = "";
            Log.error(TAG,"",e);
        }
        return deptStr;
    }

    /**
     * Applies only when the level checkpoint disables IM: members are synced first so their levels
     * are current, then members too senior are removed from addMems in place. It returns a tip
     * naming up to five of them, or "" when none are removed or the check is off.
     */
    public String commonUserLevelLogic(List<ChatGroupMember> addMems){
        String string = "";

        PersonLevelCheckPointRst configCP = UserSettingModule.getInstance().getKKConfigPersonLevelCheckPoint();
        //opt有层级判断
        if (configCP.isDisableIM()) {

            syncChatGroupMemberPerson(addMems);

            List<ChatGroupMember> highPs = new ArrayList<ChatGroupMember>();
            filterHighLevelMember(addMems, highPs);
            string = getHighUserLevelNameListTip(highPs, 5);
        }

        return string;
    }

    /**
     * Moves each person member whose level exceeds the current user's by more than gap from
     * chatGroupMembers into highMs. For example, with my level 3 and gap 2, level 6 is moved (3 >
     * 2) and level 5 stays. Removal goes through the iterator to avoid
     * ConcurrentModificationException.
     */
    public void filterHighLevelMember(List<ChatGroupMember> chatGroupMembers,List<ChatGroupMember> highMs) {

        int gap = UserSettingModule.getInstance().getKKConfigPersonLevelGap();

        int myLevel = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID()).userLevel;

        for (Iterator<ChatGroupMember> it = chatGroupMembers.listIterator(); it.hasNext(); ) {
            ChatGroupMember cgm = it.next();
            if (cgm.type == ChatGroupMember.ChatGroupMemberType.PERSON) {

                PersonInfo pi = ContactModule.getInstance().getPerson(cgm.memberID);

                if (pi.userLevel - myLevel > gap) {
                    highMs.add(cgm);
                    it.remove();
                }
            }
        }
    }

    /**
     * Builds one id slot per member, whatever its type, and syncs those ids in a single call.
     */
    public int syncChatGroupMemberPerson(List<ChatGroupMember> chatGroupMembers){
        int[] memberIds = new int[chatGroupMembers.size()];
        for(int i =0;i<chatGroupMembers.size();i++){
            ChatGroupMember cgm = chatGroupMembers.get(i);
            if(cgm.type == ChatGroupMember.ChatGroupMemberType.PERSON){
                memberIds[i] = cgm.memberID;
            }
        }

        return ContactModule.getInstance().syncPerson(memberIds);

    }

    /**
     * Joins names with "、"; when there are more than showNum, only the first showNum appear,
     * followed by "......". Seven names with showNum 5 give "a、b、c、d、e......".
     */
    public String getHighUserLevelNameListTip(List<ChatGroupMember> highMs, int showNum) {
        if (highMs.size() == 0)
            return "";
        if (showNum <= 0)
            return "";

        String message = "";
        if (highMs.size() > 0) {

            if (highMs.size() <= showNum) {
                for (int i = 0; i < highMs.size(); i++) {
                    message += highMs.get(i).name + "、";
                }

                message = message.substring(0, message.lastIndexOf("、"));
            } else {
                for (int i = 0; i < showNum; i++) {
                    message += highMs.get(i).name + "、";
                }

                message = message.substring(0, message.lastIndexOf("、")) + "......";
            }
        }

        return message;
    }

    /**
     * The inverse of the filter test: a level exactly gap above mine is still allowed.
     */
    public boolean canStartChatbyUserLevel(int checkUserLvel) {
        int gap = UserSettingModule.getInstance().getKKConfigPersonLevelGap();

        int myLevel = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID()).userLevel;

        return checkUserLvel - myLevel <= gap;
    }

    /**
     * Sends the request through MessageStack and casts the reply; on retCode 0 the nickname is
     * stored locally with the person's names, a null nickname becoming "".
     */
    public boolean syncNickName(int userId) throws Exception {
        GetNickNameReq req = new GetNickNameReq();
        req.setTargetId(userId);

        GetNickNameRsp rsp = (GetNickNameRsp)MessageStack.getInstance().send(req);
        if(rsp.retCode == 0) {
            String nickName = rsp.nickName;
            PersonInfo pi = ContactDAO.getPersonInfoById(userId);
            ContactDAO.setNickName(userId, pi.userName, pi.eName, nickName == null ? "" : nickName);
        }

        return rsp.retCode == 0;
    }

    public NickName getNickName(int userId) {
        return ContactDAO.getNickName(userId);
    }

    /**
     * The local copy is written only after the server acknowledges, so a rejected change leaves
     * the stored nickname as it was.
     */
    public boolean setNickName(int userId, String uName, String eName, String nickName) throws Exception{
        SetNickNameReq req = new SetNickNameReq();
        req.setParams(userId, nickName);

        SetNickNameRsp rsp = (SetNickNameRsp) MessageStack.getInstance().send(req);
        boolean bAck = false;
        if(rsp.retCode == 0) {
            bAck = true;
        }

        if(bAck) ContactDAO.setNickName(userId, uName, eName, nickName);

        return bAck;
    }

    public PersonInfo getPersonByLoginName(String loginName){
        return ContactDAO.getPersonByLoginName(loginName);
    }

    public List<DeptCategory> getAllCategory() {
        return ContactDAO.getAllDeptCategory();
    }

    public List<DepartmentMember6> getAllDepartmentByCategory(String category) {
        return ContactDAO.getAllDepartmentByCategory(category);
    }

    public void saveDeptCategory(DeptCategory category) {
        ContactDAO.saveDeptCategory(category);
    }

    public void deleteDeptCategory(String categoryId) {
        ContactDAO.deleteCategory(categoryId);
    }

    public int getCategoryMemberCount(String categoryId) {
        return ContactDAO.getCategoryMemberCount(categoryId);
    }

    public PersonInfo getPersonByPhoneNum(String mobile) {
        return ContactDAO.getPersonByPhoneNumber(mobile);
    }

    /**
     * A field is hidden only when the person's level exceeds the current user's by more than the
     * gap and the matching checkpoint flag is set. Unknown func types stay visible, and a missing
     * own record counts as level 0.
     */
    public boolean isContactFuncVisible(PersonInfo pi, int funcType) {
        if (pi == null)
            return false;
        PersonInfo mypi = ContactModule.getInstance().getPerson(UserManager.getInstance().getCurrUserID());
        int myLevel = mypi != null ? mypi.userLevel : 0 ;
        int gap = UserSettingModule.getInstance().getKKConfigPersonLevelGap();
        PersonLevelCheckPointRst config = UserSettingModule.getInstance().getKKConfigPersonLevelCheckPoint();
        boolean isHide = pi.userLevel - myLevel > gap;
        switch (funcType) {
            case FUNC_MOBILE_PHONE:
                return !isHide || !config.isHideMobile();
            case FUNC_PHONE:
                return !isHide || !config.isHidePhone();
            case FUNC_SHORT_NUM:
                return !isHide || !config.isHideShortNo();
            case FUNC_IM:
                return !isHide || !config.isDisableIM();
            case FUNC_EMAIL:
                return !isHide || !config.isHideEmail();
            case FUNC_JOB:
                return !isHide || !config.isHideJob();
        }
        return true;
    }

    /**
     * Values passed as funcType to isContactFuncVisible, one per contact field or action the level
     * check can hide.
     */
    public static final int FUNC_MOBILE_PHONE = 1;
    public static final int FUNC_PHONE = 2;
    public static final int FUNC_SHORT_NUM = 3;
    public static final int FUNC_IM = 4;
    public static final int FUNC_EMAIL = 5;
    public static final int FUNC_JOB = 6;

    public void clearContactData() {
        ContactDAO.clearContactData();
    }
}
