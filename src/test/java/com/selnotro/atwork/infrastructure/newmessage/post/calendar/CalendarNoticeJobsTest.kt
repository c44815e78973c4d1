package com.selnotro.atwork.infrastructure.newmessage.post.calendar

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.model.Session
import com.selnotro.atwork.infrastructure.newmessage.post.notify.calendar.SchedulesNotifyMessage
import com.selnotro.atwork.modules.chat.component.chat.calendar.LeftCalendarTextItem
import com.selnotro.atwork.modules.chat.util.MessageChatViewDefinition
import com.selnotro.atwork.modules.chat.util.MessageChatViewFactory
import com.velbevan.w6s.im.sdk.protocol.v3.serialization.GsonFormatMessageDecoder
import com.velbevan.w6s.im.sdk.protocol.v3.ProtocolType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app has no calendar screen. A schedule notice is a text from the calendar helper;
 * the IM socket's JSON (v3) decoder keeps it as a calendar text, and a chat shows that with the
 * calendar item. (Over protobuf frames, v4, ChatScreenJobsTest opens it from the messages tab.)
 */
@RunWith(RobolectricTestRunner::class)
class CalendarNoticeJobsTest {

    @Test
    fun aScheduleNoticeFromTheCalendarHelperShowsAsACalendarItem() {
        val frame = """{"delivery_id":"d1","delivery_time":1,"from":"${SchedulesNotifyMessage.FROM}","from_domain":"workplus",
            "from_type":"USER","to":"alice","to_domain":"workplus","to_type":"USER","body_type":"TEXT",
            "body":{"content":"Weekly sync moved to 10:00"}}"""

        val message = GsonFormatMessageDecoder().getMessage(ProtocolType.POST_TYPE, frame.toByteArray()) as CalendarTextMessage

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val row = MessageChatViewFactory.getMsgChatView(activity, null, Session(), MessageChatViewDefinition.getViewType(message)) as LeftCalendarTextItem
        row.refreshItemView(message)
        assertEquals("Weekly sync moved to 10:00", row.findViewById<TextView>(R.id.chat_left_text_content).text.toString())
    }
}
