/*
 * Holds one process-wide copy of the selection state for the contact picker: a map of chosen
 * contacts, a list of them, and the latest search results. The getters return the live
 * collections, so callers change them in place. The adapters only read the map, to set each row's
 * checkbox.
 */
package com.lorretec.eweixin.portalUI.phoneContacts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 手机联系人选择的共享数据：已选联系人（键为“号码+id”或“姓名+id”）、已选列表和当前搜索结果。
 */
public class ChooseData {

    private static ChooseData instance;

    private final HashMap<String, ContactInfoModle> selectMap = new HashMap<String, ContactInfoModle>();
    private final List<ContactInfoModle> selectList = new ArrayList<ContactInfoModle>();
    private final List<ContactInfoModle> searchResultList = new ArrayList<ContactInfoModle>();

    private ChooseData() {
    }

    /**
     * Synchronized, so two first callers on different threads still get the same instance. Nothing
     * here resets the state.
     */
    public static synchronized ChooseData getInstance() {
        if (instance == null) {
            instance = new ChooseData();
        }
        return instance;
    }

    public HashMap<String, ContactInfoModle> getselectMap() {
        return selectMap;
    }

    public List<ContactInfoModle> getSelectList() {
        return selectList;
    }

    public List<ContactInfoModle> getSearch_result_list() {
        return searchResultList;
    }
}
