/*
 * Caches display names and positions of people by user ID and batches the loading of missing ones.
 * Callers go through asyncPersoninfo. It answers from the in-memory map first, then from the local
 * contact store. IDs found in neither are queued for a network sync. A background HandlerThread
 * drains that queue about once a second and hands each batch to a cached thread pool, which syncs,
 * rereads the store and fills the map. Loaded IDs go into a second queue that the same thread
 * broadcasts about once a second, and receivers then read the names back with getCatchData.
 */
package com.lorretec.eweixin.portal.chat;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.lorretec.common.util.StringUtil;
import com.lorretec.eweixin.broadcast.BroadcastSender;
import com.lorretec.eweixin.portal.contact.ContactDAO;
import com.lorretec.eweixin.portal.contact.ContactNetAccess;
import com.lorretec.eweixin.portal.contact.PersonInfo;
import com.lorretec.eweixin.portal.language.LanguageManager;
import com.lorretec.eweixin.portal.language.String_i18n;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PersonNameManager {
    /**
     * IDs whose info is already in the map and that wait to be broadcast. The list is guarded by
     * locking on the list itself, not on the manager, and an ID pushed twice before a drain is
     * sent twice.
     */
    private ArrayList<Integer> catchOutputIdList = null;
    /**
     * IDs that neither the map nor the local store could resolve, waiting for the next network
     * sync batch. It is locked on itself like the output list.
     */
    private ArrayList<Integer> catchInputIdList = null;
    /**
     * Cache keyed by userID. It is read on callers' threads and written from the thread pool, always
     * while holding the manager's lock.
     */
    private HashMap<Integer, SimplePersonInfo> alreadyLoadPersonMap = new HashMap<Integer, SimplePersonInfo>();
    private Handler handler;
    private static String TAG = PersonNameManager.class.getName();
    /**
     * Runs each sync batch on a pool thread, so network calls never block the looper thread that
     * drives both queues.
     */
    ExecutorService cachedThreadPool = Executors.newCachedThreadPool();

    /**
     * Message codes for the looper handler. Each handler drains one queue and then reposts its own
     * code, which makes them self-repeating timers.
     */
    private static final int LOAD_LOOPER = 1;
    private static final int NOTIFICATION_LOOPER = 2;


    private static PersonNameManager mInstance;

    /**
     * Lazily creates the single manager. The first call also starts the looper thread and both
     * polling loops.
     */
    public static PersonNameManager getInstance(){
        if (mInstance == null)
            mInstance = new PersonNameManager();
        return mInstance;
    }

    private PersonNameManager(){

        catchOutputIdList = new ArrayList<Integer>();
        catchInputIdList = new ArrayList<Integer>();

        // A dedicated looper thread keeps the once-a-second drains off the caller's thread. Both
        // drains run on this one thread, so they never overlap each other.
        HandlerThread ht = new HandlerThread("HandlerThread");
        ht.start();
        handler = new Handler(ht.getLooper()){
            public void handleMessage(Message message){
                switch ( message.what ){
                    case LOAD_LOOPER :
                        pullLoadLooper();
                        break;
                    case NOTIFICATION_LOOPER :
                        pullNotificationLooper();
                        break;
                    default:
                        break;
                }
            }
        };
        // Each code is posted once here. After that every handler reposts itself 1000 ms later, so
        // both loops run for the life of the process.
        handler.sendEmptyMessage(NOTIFICATION_LOOPER);
        handler.sendEmptyMessage(LOAD_LOOPER);
    }

    /**
     * Returns one entry per requested ID, in the same order. An ID not in the map yields a null
     * entry, so the result size always equals the input size. Synchronized on the manager so it
     * sees entries written by pool threads.
     */
    public synchronized ArrayList<SimplePersonInfo> getCatchData(ArrayList<Integer> personIDs){
        ArrayList<SimplePersonInfo> simplePersonInfos = new ArrayList<SimplePersonInfo>();
        for (int i = 0; i < personIDs.size(); ++i){
            simplePersonInfos.add(alreadyLoadPersonMap.get(personIDs.get(i)));
        }
        return simplePersonInfos;
    }

    /**
     * Sends every pending ID in one broadcast and then clears the queue. Both steps happen under
     * the list lock, so no ID pushed between the send and the clear is lost.
     */
    public void pullNotificationLooper(){
        // 轮询到成员的获取信息之后，通知前端
        synchronized (catchOutputIdList) {
            if (catchOutputIdList.size() != 0) {
                BroadcastSender.getInstance().sendContactorNameSyncFinishBC(catchOutputIdList);
                catchOutputIdList.clear();
            }
        }
        // Reschedules even when nothing was pending, so the loop never stops.
        handler.sendEmptyMessageDelayed(NOTIFICATION_LOOPER, 1000);
    }

    /**
     * Copies the queued IDs into an int array for one sync task. For example, a queue of [5, 9]
     * becomes {5, 9}. The copy matters because the pool thread reads the array after the list has
     * been cleared.
     */
    public void pullLoadLooper(){
        synchronized (catchInputIdList) {
            if (catchInputIdList.size() != 0) {
                int[] inputToList = new int[catchInputIdList.size()];
                for (int i = 0; i < catchInputIdList.size(); ++i)
                    inputToList[i] = catchInputIdList.get(i);
                sendSyncPersonThread(inputToList);
                catchInputIdList.clear();
            }
        }
        handler.sendEmptyMessageDelayed(LOAD_LOOPER, 1000);
    }

    public void pushNotificationLooper(int id){
        synchronized (catchOutputIdList) {
            catchOutputIdList.add(id);
        }
    }

    public void pushLoadLooper(int id){
        synchronized (catchInputIdList) {
            catchInputIdList.add(id);
        }
    }

    /**
     * Handles each ID in three ways. An ID already in the map only queues a notification. An ID
     * found in the local store is cached and queues a notification. Any other ID is queued for a
     * network load. Nothing is returned; callers learn the results from the broadcast about a
     * second later.
     */
    public synchronized void asyncPersoninfo(int[] personIds) {
        for (int i = 0; i < personIds.length; ++i) {
            if (alreadyLoadPersonMap.get(personIds[i]) != null) {
                pushNotificationLooper(personIds[i]);
            }
            else {
                PersonInfo handleData = ContactDAO.getPersonInfoById(personIds[i]);
                if (handleData != null) {
                    // The map is keyed by the userID read from the store record, not by the
                    // requested ID.
                    alreadyLoadPersonMap.put(handleData.userID, new SimplePersonInfo(handleData));
                    pushNotificationLooper(personIds[i]);
                }
                else{
                    pushLoadLooper(personIds[i]);
                }
            }
        }
    }

    /**
     * A hit in the map or the local store returns at once and queues no notification. A miss
     * queues a network load and returns null, and that result later arrives only through the
     * broadcast.
     */
    public synchronized SimplePersonInfo asyncPersoninfo(int personId) {
        SimplePersonInfo person = alreadyLoadPersonMap.get(personId);
        if (person != null) {
            return person;
        }
        else {
            PersonInfo handleData = ContactDAO.getPersonInfoById(personId);
            if (handleData != null) {
                SimplePersonInfo simfo = new SimplePersonInfo(handleData);
                alreadyLoadPersonMap.put(handleData.userID, simfo);
                return simfo;
            }
            else{
                pushLoadLooper(personId);
            }
        }
        return null;
    }

    /**
     * Runs on a pool thread. Only a sync return code of 0 leads to each ID being reread from the
     * store and cached. A non-zero code drops the batch, so those IDs are queued again only when a
     * caller asks for them again.
     */
    private void sendSyncPersonThread(final int... id){
        cachedThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                int retCode = ContactNetAccess.getInstance().syncPerson(id);
                if( retCode == 0 ){
                    for (int i = 0; i < id.length; ++i){
                        PersonInfo person = ContactDAO.getPersonInfoById(id[i]);
                        if (person != null){
                            SimplePersonInfo smpInfo = new SimplePersonInfo(person);
                            // The map write takes the manager lock, matching the synchronized
                            // readers. The notification push that follows takes only the output
                            // list's lock.
                            synchronized (PersonNameManager.this) {
                                alreadyLoadPersonMap.put(id[i], smpInfo);
                            }
                            pushNotificationLooper(smpInfo.id);
                        }
                    }
                }
            }
        });
    }

    /**
     * Static nested class, so instances hold no reference to the manager.
     */
    public static class SimplePersonInfo implements Serializable{
        /**
         * 序列化必加
         */
        private static final long serialVersionUID = -2674797343163942115L;
        public int id;
        private String_i18n name_i18n;
        private String_i18n position_i18n;

        public String_i18n getName_i18n() {
            return name_i18n;
        }

        public String_i18n getPosition_i18n() {
            return position_i18n;
        }

        /**
         * Leaves both text fields null, so getNameN18i and getPositionN18i need an instance built
         * from a PersonInfo.
         */
        public SimplePersonInfo(){
        }

        /**
         * Uses what value() returns when it is non-empty. Otherwise it falls back to the zh_cn
         * entry, which the PersonInfo constructor fills from userName.
         */
        public String getNameN18i(){
            String name = "";
            if (!StringUtil.isEmpty(name_i18n.value()))
                name = name_i18n.value();
            else
                name = name_i18n.getValue(LanguageManager.Language.zh_cn);

            return name;
        }

        /**
         * Same fallback as the name: the zh_cn entry here comes from position.
         */
        public String getPositionN18i(){
            String name = "";
            if (!StringUtil.isEmpty(position_i18n.value()))
                name = position_i18n.value();
            else
                name = position_i18n.getValue(LanguageManager.Language.zh_cn);
            return name;
        }

        /**
         * Copies the ID and fills three languages for each field. zh_cn takes userName and
         * position, en takes eName and positionEn, and zh_hk takes name_tc and positionTc.
         */
        public SimplePersonInfo(PersonInfo peninfo){
            this.id = peninfo.userID;

            String_i18n name_i18n = new String_i18n();
            name_i18n.setValue(LanguageManager.Language.zh_cn, peninfo.userName);
            name_i18n.setValue(LanguageManager.Language.en, peninfo.eName);
            name_i18n.setValue(LanguageManager.Language.zh_hk, peninfo.name_tc);
            String_i18n position_i18n = new String_i18n();
            position_i18n.setValue(LanguageManager.Language.zh_cn, peninfo.position);
            position_i18n.setValue(LanguageManager.Language.en, peninfo.positionEn);
            position_i18n.setValue(LanguageManager.Language.zh_hk, peninfo.positionTc);

            this.name_i18n = name_i18n;
            this.position_i18n = position_i18n;
        }
    }
}
