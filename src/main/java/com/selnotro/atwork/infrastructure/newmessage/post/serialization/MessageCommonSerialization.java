/*
 * Converts the mention list of a message to and from the maps of its JSON body, under the keys
 * "user_id", "user_domain" and "name". A null list gives null either way.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.serialization;

import com.selnotro.atwork.infrastructure.newmessage.model.AtUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageCommonSerialization {

    public static List<Map<String, String>> serializeAtUsers(List<AtUser> atUsers) {
        if (atUsers == null) {
            return null;
        }
        List<Map<String, String>> result = new ArrayList<>();
        for (AtUser atUser : atUsers) {
            Map<String, String> map = new HashMap<>();
            map.put("user_id", atUser.mUserId);
            map.put("user_domain", atUser.mDomainId);
            map.put("name", atUser.mName);
            result.add(map);
        }
        return result;
    }

    public static List<AtUser> deserializeAtUsers(List<Map<String, String>> maps) {
        if (maps == null) {
            return null;
        }
        List<AtUser> result = new ArrayList<>();
        for (Map<String, String> map : maps) {
            if (map != null) {
                result.add(new AtUser(map.get("user_id"), map.get("user_domain"), map.get("name")));
            }
        }
        return result;
    }
}
