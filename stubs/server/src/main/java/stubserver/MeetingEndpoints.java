/*
 * The meeting web app that BeeWorks.json's zoom url names ("meeting/" under the API root), in its
 * plainest form: "GET meeting" is a page to start a meeting under a new number the server gives
 * out, or to join one by its number. Its buttons hand the meeting to the app's meeting plugin
 * (BizconfCordovaPlugin's "startMeeting" and "joinMeeting", with meeting_no, password and
 * display_name) through the page's cordova bridge.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicLong;

final class MeetingEndpoints implements ApiServer.Endpoints {

    private final AtomicLong lastNumber = new AtomicLong(100_000_000L);

    @Override
    public void register(ApiServer server) {
        server.route("GET", "meeting", request -> page(String.valueOf(lastNumber.incrementAndGet())));
    }

    private static ApiServer.Reply page(String newNumber) {
        String html = "<html><head><title>Video meeting</title></head><body>"
                + "<form id='start'><input name='meeting_no' type='hidden' value='" + newNumber + "'/>"
                + "<input name='display_name' placeholder='Your name'/>"
                + "<button type='button' onclick=\"enter('startMeeting', 'start')\">Start a meeting</button></form>"
                + "<form id='join'><input name='meeting_no' placeholder='Meeting number'/>"
                + "<input name='password' type='password' placeholder='Password'/>"
                + "<input name='display_name' placeholder='Your name'/>"
                + "<button type='button' onclick=\"enter('joinMeeting', 'join')\">Join a meeting</button></form>"
                + "<script>function enter(action, formId) {"
                + " var f = document.getElementById(formId);"
                + " cordova.exec(null, null, 'BizconfCordovaPlugin', action, [{meeting_no: f.meeting_no.value,"
                + " password: f.password ? f.password.value : '', display_name: f.display_name.value}]); }</script>"
                + "</body></html>";
        return new ApiServer.Reply(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
