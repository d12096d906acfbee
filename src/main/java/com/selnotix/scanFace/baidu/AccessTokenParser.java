/*
 * Turns the JSON text of a token response into an AccessToken that keeps the raw text, the token
 * and its lifetime, and reports malformed JSON as a FaceError.
 */
package com.selnotix.scanFace.baidu;

import com.lorretec.common.log.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class AccessTokenParser implements Parser<AccessToken> {

    public AccessToken parse(String json) throws FaceError {
        try {
            AccessToken accessToken = new AccessToken();
            accessToken.setJson(json);
            JSONObject jb = new JSONObject(json);
            Log.info("ORC", "json token->" + json);
            // optString and optInt give an empty string or 0 for missing keys, so only unparsable
            // text fails.
            accessToken.setAccessToken(jb.optString("access_token"));
            accessToken.setExpiresIn(jb.optInt("expires_in"));
            return accessToken;
        } catch (JSONException e) {
            throw new FaceError(11000, "Json parse error", e);
        }
    }

}
