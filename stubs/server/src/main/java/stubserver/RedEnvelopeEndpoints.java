/*
 * The server stand-in's red envelopes, kept per server.
 * - give(...) is the server's side of giving an envelope into a chat, reached through
 *   "POST wallets/{user}/red-envelopes/give" {receiver_id, receiver_type, amount, count, rule, pay_password, remark}
 *   (answers {envelope_id}): a wrong pay password is refused (202002); it takes the money (in cents, at least a cent
 *   a share) from the giver's wallet, refused with 207010 when the balance is short, and keeps the envelope for the
 *   receiver (a user, or a discussion's members);
 * - "POST wallets/{user}/red-envelopes/grab" {envelope_id, receiver_id, receiver_type} gives the
 *   login user a share (equal for the EQUIVALENT rule, random of at least a cent for RANDOM; the last
 *   one takes what is left), credits it to the user's wallet
 *   and answers {amount}. The giver of a one-to-one envelope and anyone outside its chat are
 *   refused; a second grab by the same user is refused with 207042, a grab once every share is gone
 *   with 207043 (snapped up);
 * - "POST wallets/{user}/red-envelopes/detail" {envelope_id} answers the envelope and who got how
 *   much, to its giver and to those in its chat.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class RedEnvelopeEndpoints implements ApiServer.Endpoints {

    static final int NO_BALANCE = 207010;
    static final int ALREADY_GRABBED = 207042;
    static final int SNAPPED_UP = 207043;

    private static final Map<ApiServer, RedEnvelopeEndpoints> SERVERS = new WeakHashMap<>();

    private static final class Envelope {
        String id;
        String senderId;
        String senderDomainId;
        String receiverId;
        String receiverType;
        String remark;
        String rule;
        long amount;
        int count;
        long left;
        final Map<String, JsonObject> grabbed = new LinkedHashMap<>();
    }

    private ApiServer server;
    private final Map<String, Envelope> envelopes = new LinkedHashMap<>();
    private final java.util.Random random = new java.util.Random();

    /** the red envelopes of a running server */
    public static synchronized RedEnvelopeEndpoints of(ApiServer server) {
        return SERVERS.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (RedEnvelopeEndpoints.class) {
            SERVERS.put(server, this);
        }
        this.server = server;
        server.route("POST", "wallets/{user}/red-envelopes/give", this::giveRequest);
        server.route("POST", "wallets/{user}/red-envelopes/grab", this::grab);
        server.route("POST", "wallets/{user}/red-envelopes/detail", this::detail);
    }

    /**
     * The giver's envelope of [amount] in the smallest unit, in [count] equal shares, into the chat
     * of [receiverId] ("User" or "Discussion"); returns its id.
     */
    public String give(String senderId, String receiverId, String receiverType, long amount, int count, String remark) {
        return give(senderId, receiverId, receiverType, amount, count, "EQUIVALENT", remark);
    }

    /** The same, its shares split by [rule] (EQUIVALENT or RANDOM). */
    public synchronized String give(String senderId, String receiverId, String receiverType, long amount, int count, String rule, String remark) {
        if (0 >= count || amount < count || !WalletEndpoints.debit(server.store, senderId, amount)) {
            throw new ApiError(NO_BALANCE, "not enough balance");
        }
        Envelope envelope = new Envelope();
        envelope.id = Store.newId();
        envelope.senderId = senderId;
        envelope.senderDomainId = server.store.user(senderId).get("domain_id").getAsString();
        envelope.receiverId = receiverId;
        envelope.receiverType = receiverType;
        envelope.remark = remark;
        envelope.rule = "RANDOM".equals(rule) ? rule : "EQUIVALENT";
        envelope.amount = amount;
        envelope.count = count;
        envelope.left = amount;
        envelopes.put(envelope.id, envelope);
        return envelope.id;
    }

    private Object giveRequest(Request request) throws Exception {
        JsonObject body = request.json();
        String senderId = request.sameUser("user");
        WalletEndpoints.checkPayPassword(request.server.store, senderId, LoginEndpoints.string(body, "pay_password"));
        String id = give(senderId, LoginEndpoints.string(body, "receiver_id"), LoginEndpoints.string(body, "receiver_type"),
                body.get("amount").getAsLong(), body.get("count").getAsInt(), LoginEndpoints.string(body, "rule"), LoginEndpoints.string(body, "remark"));
        JsonObject result = new JsonObject();
        result.addProperty("envelope_id", id);
        return result;
    }

    private Envelope envelope(Request request, String userId) throws Exception {
        Envelope envelope = envelopes.get(LoginEndpoints.string(request.json(), "envelope_id"));
        if (null == envelope) {
            throw new ApiError(Status.NOT_FOUND, "no such red envelope");
        }
        boolean inChat = "User".equalsIgnoreCase(envelope.receiverType)
                ? envelope.receiverId.equals(userId)
                : isMember(DiscussionEndpoints.of(request.server).discussions.get(envelope.receiverId), userId);
        if (!inChat && !envelope.senderId.equals(userId)) {
            throw new ApiError(Status.FORBIDDEN, "not in the red envelope's chat");
        }
        return envelope;
    }

    private static boolean isMember(JsonObject discussion, String userId) {
        if (null != discussion) {
            for (JsonElement member : discussion.getAsJsonArray("members")) {
                if (userId.equals(member.getAsJsonObject().get("user_id").getAsString())) {
                    return true;
                }
            }
        }
        return false;
    }

    private synchronized Object grab(Request request) throws Exception {
        String userId = request.sameUser("user");
        Envelope envelope = envelope(request, userId);
        if ("User".equalsIgnoreCase(envelope.receiverType) && envelope.senderId.equals(userId)) {
            throw new ApiError(Status.FORBIDDEN, "the giver does not grab a one-to-one red envelope");
        }
        if (envelope.grabbed.containsKey(userId)) {
            throw new ApiError(ALREADY_GRABBED, "already grabbed");
        }
        int sharesLeft = envelope.count - envelope.grabbed.size();
        if (0 == sharesLeft) {
            throw new ApiError(SNAPPED_UP, "snapped up");
        }
        long amount = 1 == sharesLeft ? envelope.left
                : "RANDOM".equals(envelope.rule) ? 1 + (long) (random.nextDouble() * (envelope.left - sharesLeft + 1))
                : envelope.amount / envelope.count;
        envelope.left -= amount;
        JsonObject info = new JsonObject();
        info.addProperty("user_id", userId);
        info.addProperty("domain_id", request.server.store.user(userId).get("domain_id").getAsString());
        info.addProperty("amount", amount);
        info.addProperty("grab_time", System.currentTimeMillis());
        info.addProperty("optimum", false);
        envelope.grabbed.put(userId, info);
        WalletEndpoints.credit(request.server.store, userId, amount);
        JsonObject result = new JsonObject();
        result.addProperty("amount", amount);
        return result;
    }

    private synchronized Object detail(Request request) throws Exception {
        Envelope envelope = envelope(request, request.sameUser("user"));
        JsonObject result = new JsonObject();
        result.addProperty("envelope_id", envelope.id);
        result.addProperty("sender_id", envelope.senderId);
        result.addProperty("sender_domain_id", envelope.senderDomainId);
        result.addProperty("receiver_id", envelope.receiverId);
        result.addProperty("receiver_type", envelope.receiverType);
        result.addProperty("remark", envelope.remark);
        result.addProperty("rule", envelope.rule);
        result.addProperty("amount", envelope.amount);
        result.addProperty("count", envelope.count);
        result.addProperty("expired", false);
        JsonArray grabbed = new JsonArray();
        envelope.grabbed.values().forEach(grabbed::add);
        result.add("grabbed_list", grabbed);
        return result;
    }
}
