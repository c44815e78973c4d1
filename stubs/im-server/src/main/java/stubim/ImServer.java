/*
 * Stand-in for the IM server: a small TCP server on loopback that speaks the framing
 * ImSocketService uses (a type byte, a 4-byte big-endian length, the payload; v3 POST frames add a
 * digest: a length byte and its bytes) with the app's own v3/v4 formats. It keeps the signed-in
 * sessions and the groups in memory.
 *
 * v4: HANDSHAKE (JSON: client_id, domain_id, device_id, device_platform, access_token) is answered
 * with HELLO (HelloFormat: server time, the user's other devices), or REJECT when the user was
 * registered with another token. PING gets PONG. A PUSH (PushFormat) or UNDO goes to the members of
 * its chat (the other user of a one-to-one chat, or the group's members) and to the sender's other
 * devices, as a PUSH, and the sender gets CONFIRM with its delivery id. A READ (ReadFormat) goes
 * to the reader's counterpart (and the reader's other devices) as a PUSH of a read-receipt message.
 * v3: CONNECT gets CONNECT_ACK; a POST is echoed to its sender as the acknowledgement and relayed
 * the same way. Frames for users not connected wait until they connect. pushJson sends the
 * server's own messages (undo events, reactions the API server stand-in made) as v4 CUSTOM bodies
 * holding their JSON form. Payloads are read
 * unencrypted (AtworkConfig.OPEN_IM_CONTENT_ENCRYPTION off).
 */
package stubim;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velbevan.w6s.im.protocol.serialization.MessageCommonFormats;
import com.velbevan.w6s.im.protocol.serialization.MessageFormats;
import com.velbevan.w6s.im.protocol.serialization.MessageSchemaFormats;
import com.velbevan.w6s.im.sdk.protocol.v3.ProtocolType;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImServer {

    private static final int V4_GOODBYE = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.GOODBYE;
    private static final int V4_REJECT = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.REJECT;
    private static final int V4_CONFIRM = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.CONFIRM;
    private static final int V4_HANDSHAKE = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.HANDSHAKE;
    private static final int V4_HELLO = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.HELLO;
    private static final int V4_PING = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.PING;
    private static final int V4_PONG = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.PONG;
    private static final int V4_PUSH = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.PUSH;
    private static final int V4_READ = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.READ;
    private static final int V4_UNDO = com.velbevan.w6s.im.sdk.protocol.v4.ProtocolType.UNDO;

    /** The port of BeeWorks.json's config.imHost. */
    public static final int DEFAULT_PORT = 18081;

    private final ServerSocket serverSocket;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Set<String>> groups = new HashMap<>();
    private final Map<String, List<Frame>> waiting = new HashMap<>();
    private volatile boolean stopped;

    private ImServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::acceptLoop, "im-server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public static ImServer start() throws IOException {
        return start(DEFAULT_PORT);
    }

    /** Starts on a loopback port; 0 picks a free one (then port()). */
    public static ImServer start(int port) throws IOException {
        return new ImServer(port);
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    /** Only this token signs the user in from now on. */
    public synchronized void addUser(String userId, String token) {
        tokens.put(userId, token);
    }

    public synchronized void addGroup(String groupId, String... memberIds) {
        groups.put(groupId, new LinkedHashSet<>(Arrays.asList(memberIds)));
    }

    /** The users signed in now. */
    public synchronized Set<String> onlineUsers() {
        Set<String> users = new LinkedHashSet<>();
        for (Connection connection : connections) {
            if (null != connection.userId) {
                users.add(connection.userId);
            }
        }
        return users;
    }

    public void stop() {
        stopped = true;
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        for (Connection connection : connections) {
            connection.close();
        }
    }

    /**
     * The server's own push of a message in its JSON form (an undo event or a reaction the API
     * server made): a v4 PUSH whose CUSTOM body is the JSON, to the members of its chat and every
     * device of its sender.
     */
    public void pushJson(JsonObject message) {
        String to = message.get("to").getAsString();
        boolean isGroup = "DISCUSSION".equalsIgnoreCase(message.get("to_type").getAsString());
        MessageFormats.MessageFormat format = MessageFormats.MessageFormat.newBuilder()
                .setDeliveryId(message.get("delivery_id").getAsString())
                .setDeliveryTime(message.get("delivery_time").getAsLong())
                .setFrom(participant(message.get("from").getAsString(), message.get("from_domain").getAsString(), "USER"))
                .setTo(participant(to, message.get("to_domain").getAsString(), message.get("to_type").getAsString()))
                .setBody(MessageFormats.MessageBodyFormat.newBuilder()
                        .setBodyType(MessageFormats.MessageBodyTypeFormat.CUSTOM)
                        .setBody(com.google.protobuf.ByteString.copyFromUtf8(message.toString())))
                .build();
        byte[] push = MessageSchemaFormats.PushFormat.newBuilder().setMessage(format).build().toByteArray();
        Set<String> users = new LinkedHashSet<>(membersOf(to, isGroup));
        users.add(message.get("from").getAsString());
        deliver(users, null, new Frame(V4_PUSH, push, null));
    }

    private static MessageCommonFormats.ParticipantFormat participant(String id, String domain, String type) {
        return MessageCommonFormats.ParticipantFormat.newBuilder()
                .setParticipantId(id)
                .setParticipantDomain(domain)
                .setParticipantType(MessageCommonFormats.ParticipantFormat.ParticipantTypeFormat.valueOf(type.toUpperCase()))
                .build();
    }

    private void acceptLoop() {
        while (!stopped) {
            try {
                Socket socket = serverSocket.accept();
                Connection connection = new Connection(socket);
                connections.add(connection);
                Thread reader = new Thread(connection::readLoop, "im-server-connection");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /**
     * The users a message to this participant goes to, besides the sender's other devices.
     */
    private synchronized Set<String> membersOf(String participantId, boolean isGroup) {
        if (!isGroup) {
            return Collections.singleton(participantId);
        }
        Set<String> members = groups.get(participantId);
        return null == members ? Collections.emptySet() : new LinkedHashSet<>(members);
    }

    /**
     * Sends the frame to every connection of the users (but not to the one it came from); users not
     * connected get it when they sign in.
     */
    private void deliver(Set<String> userIds, Connection from, Frame frame) {
        for (String userId : userIds) {
            boolean online = false;
            for (Connection connection : connections) {
                if (userId.equals(connection.userId) && connection.greeted) {
                    online = true;
                    if (connection != from) {
                        connection.write(frame);
                    }
                }
            }
            if (!online) {
                synchronized (this) {
                    waiting.computeIfAbsent(userId, k -> new ArrayList<>()).add(frame);
                }
            }
        }
    }

    private void flushWaiting(Connection connection) {
        List<Frame> frames;
        synchronized (this) {
            frames = waiting.remove(connection.userId);
        }
        if (null != frames) {
            for (Frame frame : frames) {
                connection.write(frame);
            }
        }
    }

    private static final class Frame {
        final int type;
        final byte[] payload;
        final byte[] digest;

        Frame(int type, byte[] payload, byte[] digest) {
            this.type = type;
            this.payload = payload;
            this.digest = digest;
        }
    }

    private final class Connection {
        private final Socket socket;
        private DataOutputStream output;
        volatile String userId;
        volatile boolean greeted;
        private boolean v4 = true;

        Connection(Socket socket) {
            this.socket = socket;
        }

        void readLoop() {
            try {
                output = new DataOutputStream(socket.getOutputStream());
                DataInputStream input = new DataInputStream(socket.getInputStream());
                boolean first = true;
                while (!stopped) {
                    int type = input.readUnsignedByte();
                    byte[] payload = new byte[input.readInt()];
                    input.readFully(payload);
                    if (first) {
                        v4 = ProtocolType.CONNECT_TYPE != type;
                        first = false;
                    }
                    byte[] digest = null;
                    if (!v4 && ProtocolType.POST_TYPE == type) {
                        digest = new byte[input.readUnsignedByte()];
                        input.readFully(digest);
                    }
                    if (!handle(new Frame(type, payload, digest))) {
                        break;
                    }
                }
            } catch (IOException ignored) {
                // the client went away
            }
            close();
        }

        private boolean handle(Frame frame) throws IOException {
            if (v4) {
                if (V4_HANDSHAKE == frame.type) {
                    return greet(frame.payload);
                }
                if (!greeted) {
                    return false;
                }
                if (V4_PING == frame.type) {
                    write(new Frame(V4_PONG, new byte[0], null));
                } else if (V4_PUSH == frame.type || V4_UNDO == frame.type) {
                    relayPush(frame.payload);
                } else if (V4_READ == frame.type) {
                    relayRead(frame.payload);
                } else if (V4_GOODBYE == frame.type) {
                    return false;
                }
                return true;
            }
            if (ProtocolType.CONNECT_TYPE == frame.type) {
                return greet(frame.payload);
            }
            if (!greeted) {
                return false;
            }
            if (ProtocolType.PING_TYPE == frame.type) {
                write(new Frame(ProtocolType.PONG_TYPE, timestampJson(), null));
            } else if (ProtocolType.POST_TYPE == frame.type) {
                write(frame);
                JsonObject message = JsonParser.parseString(new String(frame.payload, StandardCharsets.UTF_8)).getAsJsonObject();
                String to = message.has("to") ? message.get("to").getAsString() : "";
                boolean isGroup = message.has("to_type") && "DISCUSSION".equalsIgnoreCase(message.get("to_type").getAsString());
                deliver(recipients(to, isGroup), this, frame);
            } else if (ProtocolType.DISCONNECT_TYPE == frame.type) {
                return false;
            }
            return true;
        }

        private boolean greet(byte[] payload) throws IOException {
            JsonObject hello = JsonParser.parseString(new String(payload, StandardCharsets.UTF_8)).getAsJsonObject();
            String clientId = hello.has("client_id") ? hello.get("client_id").getAsString() : "";
            String token = hello.has("access_token") ? hello.get("access_token").getAsString() : "";
            String expected;
            synchronized (ImServer.this) {
                expected = tokens.get(clientId);
            }
            if (clientId.isEmpty() || token.isEmpty() || (null != expected && !expected.equals(token))) {
                write(new Frame(v4 ? V4_REJECT : ProtocolType.CONNECT_RST_TYPE, "token rejected".getBytes(StandardCharsets.UTF_8), null));
                return false;
            }
            userId = clientId;
            if (v4) {
                MessageSchemaFormats.HelloFormat.Builder helloFormat = MessageSchemaFormats.HelloFormat.newBuilder()
                        .setTimestamp(System.currentTimeMillis());
                for (Connection other : connections) {
                    if (other != this && clientId.equals(other.userId) && other.greeted) {
                        helloFormat.addOthers(MessageCommonFormats.DeviceClientFormat.newBuilder().setClientId(clientId).build());
                    }
                }
                write(new Frame(V4_HELLO, helloFormat.build().toByteArray(), null));
            } else {
                write(new Frame(ProtocolType.CONNECT_ACK_TYPE, timestampJson(), null));
            }
            greeted = true;
            flushWaiting(this);
            return true;
        }

        /** The members of the chat and the sender's other devices. */
        private Set<String> recipients(String to, boolean isGroup) {
            Set<String> users = new LinkedHashSet<>(membersOf(to, isGroup));
            users.add(userId);
            return users;
        }

        private void relayPush(byte[] payload) throws IOException {
            MessageFormats.MessageFormat message = MessageSchemaFormats.PushFormat.parseFrom(payload).getMessage();
            MessageCommonFormats.ParticipantFormat to = message.getTo();
            boolean isGroup = MessageCommonFormats.ParticipantFormat.ParticipantTypeFormat.DISCUSSION == to.getParticipantType();
            deliver(recipients(to.getParticipantId(), isGroup), this, new Frame(V4_PUSH, payload, null));
            write(new Frame(V4_CONFIRM, message.getDeliveryId().getBytes(StandardCharsets.UTF_8), null));
        }

        private void relayRead(byte[] payload) throws IOException {
            MessageSchemaFormats.ReadFormat read = MessageSchemaFormats.ReadFormat.parseFrom(payload);
            MessageFormats.MessageReadBodyFormat body = MessageFormats.MessageReadBodyFormat.newBuilder()
                    .addAllReadSet(read.getReadSetList())
                    .setReadTime(read.getReadTime())
                    .setBeginTime(read.getBeginTime())
                    .setEndTime(read.getEndTime())
                    .setConversation(toConversationId(read.getConversation()))
                    .build();
            MessageFormats.MessageFormat message = MessageFormats.MessageFormat.newBuilder()
                    .setDeliveryId(read.getRequestId())
                    .setDeliveryTime(read.getReadTime())
                    .setFrom(read.getAddresser())
                    .setTo(read.getRecipient())
                    .setMetadata(MessageFormats.MessageMetadataFormat.newBuilder().putAllContent(read.getMetadataMap()))
                    .setBody(MessageFormats.MessageBodyFormat.newBuilder()
                            .setBodyType(MessageFormats.MessageBodyTypeFormat.READ)
                            .setBody(body.toByteString()))
                    .build();
            byte[] push = MessageSchemaFormats.PushFormat.newBuilder().setMessage(message).build().toByteArray();
            MessageCommonFormats.ParticipantFormat recipient = read.getRecipient();
            boolean isGroup = MessageCommonFormats.ParticipantFormat.ParticipantTypeFormat.DISCUSSION == recipient.getParticipantType();
            Set<String> users = recipients(recipient.getParticipantId(), isGroup);
            deliver(users, this, new Frame(V4_PUSH, push, null));
        }

        /** A read body names its conversation as "TYPE:id@domain". */
        private String toConversationId(MessageCommonFormats.ParticipantFormat conversation) {
            return conversation.getParticipantType().name() + ":" + conversation.getParticipantId() + "@" + conversation.getParticipantDomain();
        }

        private byte[] timestampJson() {
            return ("{\"timestamp\":" + System.currentTimeMillis() + "}").getBytes(StandardCharsets.UTF_8);
        }

        synchronized void write(Frame frame) {
            if (null == output) {
                return;
            }
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                DataOutputStream out = new DataOutputStream(bytes);
                out.writeByte(frame.type);
                out.writeInt(frame.payload.length);
                out.write(frame.payload);
                if (null != frame.digest) {
                    out.writeByte(frame.digest.length);
                    out.write(frame.digest);
                }
                output.write(bytes.toByteArray());
                output.flush();
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            greeted = false;
            connections.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
