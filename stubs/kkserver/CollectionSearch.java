/*
 * Stand-in for the collection search back-end (search/collection.ajax, SearchCollectionReq) behind
 * the app-message relay (AppMessageI): answers the caller's collected items, newest first, whose
 * content or sender name holds the keyword (case ignored), at most count of them, in the fields
 * collection/get.ajax answers. The items are the ones AppMessageI keeps for "My collection".
 */
package kkserver;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class CollectionSearch {
    private CollectionSearch() {}

    /** The JSON answer to one search request of the user, or null for a URL it does not serve. */
    static String serve(AppMessageI relay, int userID, String url, byte[] body) {
        if (!"search/collection.ajax".equals(url)) {
            return null;
        }
        Map<String, Object> in;
        try {
            in = new AppMessageI.Json(body == null ? "" : new String(body, StandardCharsets.UTF_8)).object();
        } catch (RuntimeException e) {
            return AppMessageI.answer(400, "bad request: " + e.getMessage(), null);
        }
        if (!(in.get("keyword") instanceof String)) {
            return AppMessageI.answer(400, "keyword needed", null);
        }
        String keyword = ((String) in.get("keyword")).toLowerCase(Locale.ROOT);
        long count = in.get("count") instanceof Long ? (Long) in.get("count") : 20;
        List<Object> found = new ArrayList<Object>();
        synchronized (relay) {
            List<Map<String, Object>> mine = relay.collections.get(userID);
            for (int i = mine == null ? -1 : mine.size() - 1; i >= 0 && found.size() < count; i--) {
                Map<String, Object> item = mine.get(i);
                if (String.valueOf(item.get("content")).toLowerCase(Locale.ROOT).contains(keyword)
                        || String.valueOf(item.get("senderName")).toLowerCase(Locale.ROOT).contains(keyword)) {
                    found.add(item);
                }
            }
        }
        return AppMessageI.answer(Store.OK, "", found);
    }
}
