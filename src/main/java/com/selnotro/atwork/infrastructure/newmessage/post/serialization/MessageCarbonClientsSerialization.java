/*
 * Converts carbon client records to and from plain maps under the keys "client_domain",
 * "client_id", "client_name", "client_type", "action" and "action_by". Each list method streams
 * its elements through the single-item overload of the same name and keeps input order. A null
 * list gives null back. The two directions treat absent values differently: serializing stores
 * whatever the getter returns, while deserializing fills missing keys with an empty string.
 */
package com.selnotro.atwork.infrastructure.newmessage.post.serialization;

import com.selnotro.atwork.infrastructure.newmessage.model.CarbonClient;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class MessageCarbonClientsSerialization {


    public static List<Map<String, Object>> serializeCarbonClients(List<CarbonClient> carbonClients) {
        if (null == carbonClients) {
            return null;
        }

        return carbonClients.stream()
                .map(MessageCarbonClientsSerialization::serializeCarbonClients)
                .collect(Collectors.toList());
    }


    /**
     * A null element in the list throws NullPointerException here. Null field values are stored in
     * the map as null entries.
     */
    public static Map<String, Object> serializeCarbonClients(CarbonClient carbonClient) {
        Map<String, Object> carbonClientsMap = new HashMap<>();
        carbonClientsMap.put("client_domain", carbonClient.getClientDomain());
        carbonClientsMap.put("client_id", carbonClient.getClientId());
        carbonClientsMap.put("client_name", carbonClient.getClientName());
        carbonClientsMap.put("client_type", carbonClient.getClientType());

        carbonClientsMap.put("action", carbonClient.getAction());
        carbonClientsMap.put("action_by", carbonClient.getActionBy());

        return carbonClientsMap;
    }




    public static List<CarbonClient> deserializeCarbonClients(List<Map<String, Object>> mapCarbonClientsList) {
        if (null == mapCarbonClientsList) {
            return null;
        }

        return mapCarbonClientsList.stream()
                .map(MessageCarbonClientsSerialization::deserializeCarbonClients)
                .collect(Collectors.toList());
    }



    /**
     * getOrDefault substitutes "" only for absent keys. A key that is present with a null value
     * still yields null, and a non-String value throws ClassCastException.
     */
    public static CarbonClient deserializeCarbonClients(Map<String, Object> mapCarbonClients) {
        CarbonClient carbonClient = new CarbonClient();
        carbonClient.setClientDomain((String)mapCarbonClients.getOrDefault("client_domain", ""));
        carbonClient.setClientId((String)mapCarbonClients.getOrDefault("client_id", ""));
        carbonClient.setClientName((String)mapCarbonClients.getOrDefault("client_name", ""));
        carbonClient.setClientType((String)mapCarbonClients.getOrDefault("client_type", ""));

        carbonClient.setAction((String)mapCarbonClients.getOrDefault("action", ""));
        carbonClient.setActionBy((String)mapCarbonClients.getOrDefault("action_by", ""));
        return carbonClient;
    }
}
