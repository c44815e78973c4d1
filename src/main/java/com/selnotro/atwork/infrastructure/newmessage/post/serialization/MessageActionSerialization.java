/*
 * Turns a decoded map into a bot action bearer: a grid of actions grouped in rows, plus an
 * optional access-control block. The public entry logs the input and the result around the private
 * worker. The worker walks each group and each action map in turn. The bearer and each action read
 * their "acl" sub-map through the same permission reader. Absent maps yield null rather than empty
 * objects.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.serialization;

import com.selnotro.atwork.infrastructure.newmessage.model.BotAction;
import com.selnotro.atwork.infrastructure.newmessage.model.BotActionBearer;
import com.selnotro.atwork.infrastructure.newmessage.model.BotActionPermission;
import com.selnotro.atwork.infrastructure.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessageActionSerialization {


    public static BotActionBearer deserializeActionBearer(Map<String, Object> botActionBearerMap) {
        LogUtil.d("[im][bot] -> botActionBearerMap: " + botActionBearerMap);

        BotActionBearer botActionBearer = doDeserializeActionBearer(botActionBearerMap);
        LogUtil.d("[im][bot] <- botActionBearer: " + botActionBearer);
        return botActionBearer;
    }




    private static BotActionBearer doDeserializeActionBearer(Map<String, Object> botActionBearerMap) {
        if (null == botActionBearerMap) {
            return null;
        }

        // Without an "actions" list there is no bearer at all, even when an "acl" block is
        // present.
        List<List<Map<String, Object>>> actionsMap = (List<List<Map<String, Object>>>)botActionBearerMap.getOrDefault("actions", null);
        if (null == actionsMap) {
            return null;
        }

        List<List<BotAction>> actions = new ArrayList<>();
        BotActionBearer bearer = new BotActionBearer(actions, deserializeBotActionPermission(botActionBearerMap));

        // Group order and the order of actions inside each group follow the input, so [[a, b],
        // [c]] gives one row holding a and b, then a row holding c.
        for (List<Map<String, Object>> actionsGroup : actionsMap) {
            List<BotAction> actionsInner = new ArrayList<>();
            actions.add(actionsInner);

            for (Map<String, Object> actionMap: actionsGroup) {
                BotAction botAction = deserializeBotAction(actionMap);
                actionsInner.add(botAction);
            }
        }

        return bearer;
    }



    /**
     * Every field is optional, and a missing key leaves that field null. A "name", "id", "type" or
     * "action" value that is not a String throws ClassCastException here.
     */
    private static BotAction deserializeBotAction(Map<String, Object> botActionMap) {
        String name = (String) botActionMap.getOrDefault("name", null);
        String id = (String) botActionMap.getOrDefault("id", null);
        String type = (String) botActionMap.getOrDefault("type", null);
        String action = (String) botActionMap.getOrDefault("action", null);
        Map<String, String> url = (Map<String, String>) botActionMap.getOrDefault("url", null);
        Map<String, Object> values = (Map<String, Object>) botActionMap.getOrDefault("values", null);
        Map<String, String> headers = (Map<String, String>) botActionMap.getOrDefault("headers", null);

        BotAction botAction = new BotAction(id, type, name, action, values, headers, url, deserializeBotActionPermission(botActionMap));
        return botAction;
    }







    /**
     * Reads the action's or bearer's "acl" sub-map, and without it there is no permission object.
     * The four list values are cast to ArrayList, so a list of any other class fails the cast.
     * "deny_alert" is read as a plain string.
     */
    private static BotActionPermission deserializeBotActionPermission(Map<String, Object> botActionMap) {
        Map<String, Object> aclMap = (Map<String, Object>) botActionMap.getOrDefault("acl", null);
        if (null == aclMap) {
            return null;
        }

        ArrayList<String> visible = (ArrayList<String>) aclMap.getOrDefault("visible", null);
        ArrayList<String> invisible = (ArrayList<String>) aclMap.getOrDefault("invisible", null);
        ArrayList<String> allows = (ArrayList<String>) aclMap.getOrDefault("allows", null);
        ArrayList<String> denies = (ArrayList<String>) aclMap.getOrDefault("denies", null);
        String denyAlert = (String) aclMap.getOrDefault("deny_alert", null);

        return new BotActionPermission(visible, invisible, allows, denies, denyAlert);
    }

}
