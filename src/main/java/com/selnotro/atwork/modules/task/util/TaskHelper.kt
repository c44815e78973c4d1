/*
 * Top-level helpers that fill TextView and ImageView content for tasks and answer role and status
 * questions about the logged-in user. Most role checks scan a TaskParticipants list and compare
 * participant.id?.participant_id with the given login id, together with the role strings
 * "assigner", "assignee", "collaborator" and "follower" and the status strings "completed" and
 * "in-progress". The display helpers only write to the views passed in and keep no state.
 * setStarStatus is the one helper that changes participants, and it writes them back onto a Task.
 * buildTransferContent gets its deadline text from showExpireTimeView through a temporary
 * TextView.
 */
package com.selnotro.atwork.modules.task.util

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.newmessage.post.task.Task
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskDBData
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskParticipants
import com.selnotro.atwork.infrastructure.newmessage.post.task.TaskSelectMember
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.utils.TimeUtil
import com.selnotro.atwork.modules.file.util.FileMediaTypeUtil
import com.selnotro.atwork.modules.task.model.TaskMainContent
import com.w6s.module.bing.model.BingAttachment
import java.util.Date

//展示执行人
fun showMemberView(context: Context, textView : TextView, members : ArrayList<TaskParticipants>,showPre:Boolean){
    // The optional prefix is the executor label; with three members and showPre true the text
    // becomes label + first name + task_show_member formatted with 3.
    var str = ""
    if (showPre){
        str = context.getString(R.string.task_executor)
    }
    // On an empty list the view is not touched, so it keeps whatever text it had before.
    if (members.isNotEmpty()){
        if (members.size>1){
            val memberStr = String.format(context.getString(R.string.task_show_member),members.size)
            textView.text = "${str}${members[0].name} ${memberStr}"
        }else{
            textView.text = "${str}${members[0].name}"
        }
    }
}

//展示执行人
fun showMemberView2(context: Context, textView : TextView, members : ArrayList<TaskSelectMember>,showPre:Boolean){

    // Gives the same output as showMemberView but reads names from TaskSelectMember, so either
    // member type is shown with the same wording.
    var str = ""
    if (showPre){
        str = context.getString(R.string.task_executor)
    }
    if (members.isNotEmpty()){
        if (members.size>1){
            val memberStr = String.format(context.getString(R.string.task_show_member),members.size)
            textView.text = "${str}${members[0].name} ${memberStr}"
        }else{
            textView.text = "${str}${members[0].name}"
        }
    }
}

/**
 * With several members it counts those whose status is not exactly "completed", so any other
 * status, null included, counts as unfinished; e.g. 4 members with 1 completed gives
 * task_no_finish_member formatted with 3.
 */
fun showExecutorCompleteStatusView(context: Context, textView : TextView, members : ArrayList<TaskParticipants>){
    if (members.isNotEmpty()){
        if (members.size>1){
            val noFinish = members.filter {
                it.status != "completed"
            }.size
            // When everyone has completed, this shows the same finished text as the single-member
            // case.
            if (noFinish == 0){
                textView.text = context.getString(R.string.task_had_finish)
            }else{
                val memberStr = String.format(context.getString(R.string.task_no_finish_member),noFinish)
                textView.text =memberStr
            }
        }else{
            // A single member gets finished or unfinished text directly instead of a count.
            textView.text = if (members[0].status == "completed") context.getString(R.string.task_had_finish) else context.getString(
                R.string.task_no_finish
            )
        }
    }
}
//未完成任务人数
fun noFinishNum(members : ArrayList<TaskParticipants>):Int{
    // Uses the same rule as showExecutorCompleteStatusView: any status other than "completed"
    // counts, and an empty list gives 0.
    return members.filter {
        it.status != "completed"
    }.size
}

//多长时间需要进行提醒
fun showRemindView(remindTriggerTime: Long, tvRemind: TextView, context: Context) {
    // Each of the five fixed values picks its own resource string only on an exact match; any
    // other value falls through and is formatted as a time with getTimeFormat6.
    when (remindTriggerTime) {
        0L -> {
            tvRemind.text = "${context.getString(R.string.task_remind_degree1)}"
        }

        300000L -> {
            tvRemind.text = "${context.getString(R.string.task_remind_degree2)}"
        }

        900000L -> {
            tvRemind.text = "${context.getString(R.string.task_remind_degree3)}"
        }

        3600000L -> {
            tvRemind.text = "${context.getString(R.string.task_remind_degree4)}"
        }

        86400000L -> {
            tvRemind.text = "${context.getString(R.string.task_remind_degree5)}"
        }

        else -> {
            tvRemind.text = TimeUtil.getStringForMillis(remindTriggerTime, TimeUtil.getTimeFormat6(context))
        }
    }
}

//设置截止时间
fun showExpireTimeView(context: Context, textView : TextView,date: Date){
    // Delegates to getExpireTime, so the view text matches the deadline string used elsewhere,
    // such as in buildTransferContent.
    textView.text = getExpireTime(context,date)
}

//截止时间内容
fun getExpireTime(context: Context,date :Date):String{
    // Branches on the label TimeUtil.getToday returns for the date. Both the literal Chinese
    // labels and the localized resource strings are matched. The same-day, next-day and day-after
    // labels get a time from getTimeFormat9, the different-year label uses getTimeFormat10, and
    // anything else uses getTimeFormat6.
    return when(TimeUtil.getToday(date)){

        "今天" ->{
            "${"今天"}${TimeUtil.getStringForMillis(date.time, TimeUtil.getTimeFormat9(context))}"
        }
        // Reached only when the label differs from the literal above; when the resource text
        // equals the literal, the earlier branch wins and no space is put between label and time.
        context.getString(R.string.base_today) ->{
            "${context.getString(R.string.base_today)} ${TimeUtil.getStringForMillis(date.time, TimeUtil.getTimeFormat9(context))}"
        }

        "明天" ->{
            "${"明天"}${TimeUtil.getStringForMillis(date.time, TimeUtil.getTimeFormat9(context))}"

        }
        context.getString(R.string.base_tomorrow) ->{
            "${context.getString(R.string.base_tomorrow)} ${TimeUtil.getStringForMillis(date.time, TimeUtil.getTimeFormat9(context))}"

        }
        "后天" ->{
            "${"后天"}${TimeUtil.getStringForMillis(date.time, TimeUtil.getTimeFormat9(context))}"

        }
        context.getString(R.string.base_after_tomorrow) ->{
            "${context.getString(R.string.base_after_tomorrow)} ${TimeUtil.getStringForMillis(date.time, TimeUtil.getTimeFormat9(context))}"

        }
        "年份不同" ->{
            // The different-year case shows only the getTimeFormat10 output, with no label prefix.
            TimeUtil.getStringForMillis(date.time, TimeUtil.getTimeFormat10(context))
        }
        else ->{
            TimeUtil.getStringForMillis(date.time, TimeUtil.getTimeFormat6(context))
        }
    }
}


/**
 * Known priorities set both text and colour, with urgent using color_df6752 and the others skin
 * colours; any other value leaves the text and colour unchanged.
 */
fun showPriorityView(context: Context, textView: TextView, priority: String) {
    when (priority) {
        "normal" -> {
            textView.text = showPriorityValue(context, priority)
            textView.setTextColor(ContextCompat.getColor(context, R.color.skin_secondary))
        }

        "urgent" -> {
            textView.text = showPriorityValue(context, priority)
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_df6752))
        }

        "lower" -> {
            textView.text = showPriorityValue(context, priority)
            textView.setTextColor(ContextCompat.getColor(context, R.color.skin_secondary_text))
        }
    }
}

/**
 * Uses the same mapping and colours as showPriorityView but wraps the label in square brackets,
 * e.g. "[" + urgent label + "]".
 */
fun showPriorityTabView(context: Context, textView: TextView, priority: String) {
    when (priority) {
        "normal" -> {
            textView.text = "[${showPriorityValue(context, priority)}]"
            textView.setTextColor(ContextCompat.getColor(context, R.color.skin_secondary))
        }

        "urgent" -> {
            textView.text = "[${showPriorityValue(context, priority)}]"
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_df6752))
        }

        "lower" -> {
            textView.text = "[${showPriorityValue(context, priority)}]"
            textView.setTextColor(ContextCompat.getColor(context, R.color.skin_secondary_text))
        }
    }
}

//优先级文字，未知优先级会抛出空指针异常
fun showPriorityValue(context: Context, value: String): String {
    // showPriorityView and showPriorityTabView call this only inside their three known branches,
    // so from them the else branch is never reached.
    return when (value) {
        "normal" -> {
            context.getString(R.string.task_priority_normal)
        }

        "urgent" -> {
            context.getString(R.string.task_priority_urgent)
        }

        "lower" -> {
            context.getString(R.string.task_priority_low)
        }
        else -> {
            null
        }
    }!!
}

//展示附件
fun showTaskDetailAttachmentView(cover: ImageView, showText: TextView, lookTip: TextView, arrow: ImageView, attachments: ArrayList<BingAttachment>, context: Context){
    // Both branches read attachments[0], so the list must hold at least one item, or an
    // IndexOutOfBoundsException is thrown. With several attachments, the first name is followed by
    // task_show_extra_attachment formatted with the total count.
    if (attachments.size>1){
        cover.setImageResource(FileMediaTypeUtil.getFileTypeIcon(attachments[0].fileType))
        showText.text = "${attachments[0].attachmentName}${String.format(context.getString(R.string.task_show_extra_attachment),attachments.size)}"
    }else{
        cover.setImageResource(FileMediaTypeUtil.getFileTypeIcon(attachments[0].fileType))
        showText.text = attachments[0].attachmentName

    }
}

//是否为分配人
fun isAssigner(loginUserId: String?, participants: ArrayList<TaskParticipants>): Boolean {
    // The loop keeps scanning after a match, so the result is true if any entry pairs the login id
    // with "assigner". Kotlin's nullable equals makes a null participant id match only a null
    // loginUserId.
    var isMatch = false
    for (participant in participants) {
        if (participant.id?.participant_id.equals(loginUserId) && participant.role.equals("assigner")) {
            isMatch = true
        }
    }
    return isMatch
}

//是否为执行人
fun isAssignee(loginUserId: String?, participants: ArrayList<TaskParticipants>): Boolean {
    // Same scan as isAssigner but for "assignee"; one person can hold both roles as separate
    // entries, which isAssignerAndAssignee relies on.
    var isMatch = false
    for (participant in participants) {
        if (participant.id?.participant_id.equals(loginUserId) && participant.role.equals("assignee")) {
            isMatch = true
        }
    }
    return isMatch
}

/**
 * Requires the status to be exactly "in-progress"; an assignee with any other non-completed status
 * gives false here, even though noFinishNum would count them.
 */
fun isAssigneeNoFinish(loginUserId: String?, participants: ArrayList<TaskParticipants>): Boolean {
    var isMatch = false
    for (participant in participants) {
        if (participant.id?.participant_id.equals(loginUserId) && participant.role.equals("assignee")&&participant.status == "in-progress") {
            isMatch = true
        }
    }
    return isMatch
}

//是分配人不是执行人
fun isAssignerAndNoAssignee(loginUserId: String?, participants: ArrayList<TaskParticipants>): Boolean {
    // The assignee role is checked first, and finding it returns false, so a user holding both
    // roles is never reported here; only then does a second pass look for the assigner role.
    var hasAssignee = false
    var hasAssigner = false
    for (participant in participants) {
        if (participant.id?.participant_id.equals(loginUserId) && participant.role.equals("assignee")) {
            hasAssignee = true
        }
    }
    if (hasAssignee){
        return false
    }else{
        for (participant in participants) {
            if (participant.id?.participant_id.equals(loginUserId) && participant.role.equals("assigner")) {
                hasAssigner = true
            }
        }
        return hasAssigner
    }
}

//是执行人并且已完成
fun isAssigneeFinish(loginUserId: String?, participants: ArrayList<TaskParticipants>): Boolean {
    // True when the login user has an assignee entry whose status is "completed"; onlyMeFinishTask
    // below runs the same test.
    var isMatch = false
    for (participant in participants) {
        if (participant.id?.participant_id.equals(loginUserId) && participant.role.equals("assignee")&&participant.status == "completed") {
            isMatch = true
        }
    }
    return isMatch
}

//是否为协作人 或者 跟随人
fun isHelperOrFollower(loginUserId: String?, participants: ArrayList<TaskParticipants>): Boolean {
    // Either of the two roles is enough; the id comparison is repeated in each half of the
    // condition.
    var isMatch = false
    for (participant in participants) {
        if ((participant.id?.participant_id.equals(loginUserId) && participant.role.equals("collaborator"))||((participant.id?.participant_id.equals(loginUserId) && participant.role.equals("follower")))) {
            isMatch = true
        }
    }
    return isMatch
}

//是否为分配人 或者 执行人
fun isAssignerOrAssignee(loginUserId: String?, participants: ArrayList<TaskParticipants>): Boolean {
    var isMatch = false
    for (participant in participants) {
        if ((participant.id?.participant_id.equals(loginUserId) && participant.role.equals("assigner"))||((participant.id?.participant_id.equals(loginUserId) && participant.role.equals("assignee")))) {
            isMatch = true
        }
    }
    return isMatch
}
//是否为参与者
fun isParticipant(loginUserId: String?, participants: ArrayList<TaskParticipants>): Boolean {
    // Matches on id alone, so any role counts, assigner included.
    var isMatch = false
    for (participant in participants) {
        if ((participant.id?.participant_id.equals(loginUserId))) {
            isMatch = true
        }
    }
    return isMatch
}

//是否已完成任务，分配人以第一个参与者的状态为准
fun hasFinishTask(loginUserId: String?, participants: ArrayList<TaskParticipants>): Boolean {
    // For an assigner the loop returns on its first pass with the status of participants[0],
    // whoever that is; e.g. an assigner whose list starts with a completed assignee gets true.
    // Otherwise it looks for the user's own non-assigner entry marked "completed". An empty list
    // gives false.
    var isMatch = false
    for (participant in participants) {
        if (isAssigner(loginUserId,participants)){
            return participant.status.equals("completed")
        }else if (participant.id?.participant_id.equals(loginUserId)&&participant.status.equals("completed")&&participant.role!="assigner"){
            isMatch = true
        }
    }
    return isMatch
}

//是分配人并且为执行人
fun isAssignerAndAssignee(loginUserId: String?, participants: ArrayList<TaskParticipants>): Boolean {
    // The two flags can come from different entries with the same id, since each entry carries one
    // role.
    var assigner = false
    var assignee = false
    for (participant in participants) {
        if ((participant.id?.participant_id.equals(loginUserId) && participant.role.equals("assigner"))) {
            assigner = true
        }
        if ((participant.id?.participant_id.equals(loginUserId) && participant.role.equals("assignee"))) {
            assignee = true
        }
    }
    return assigner && assignee
}

//是分配人并且为执行人并且其他人不是执行人
fun isAssignerAndAssigneeAndNoOtherAssignee(loginUserId: String?, participants: ArrayList<TaskParticipants>): Boolean {
    // assignee2 flags any assignee whose id is not the login id, compared with != so a null
    // participant id counts as different from a non-null loginUserId. Example: the user is
    // assigner and assignee and one other assignee exists, which gives false.
    var assigner = false
    var assignee1 = false
    var assignee2 = false
    for (participant in participants) {
        if ((participant.id?.participant_id.equals(loginUserId) && participant.role.equals("assigner"))) {
            assigner = true
        }
        if ((participant.id?.participant_id.equals(loginUserId) && participant.role.equals("assignee"))) {
            assignee1 = true
        }
        if ((participant.id?.participant_id!=loginUserId) && participant.role.equals("assignee")) {
            assignee2 = true
        }
    }
    return assigner && assignee1&&!assignee2
}

//我是执行人并且已完成
fun onlyMeFinishTask(loginUserId: String?, participants: ArrayList<TaskParticipants>): Boolean {
    // Other participants' statuses are not looked at; only the login user's own assignee entries
    // decide the result.
    var isMatch = false
    for (participant in participants) {
            if (participant.id?.participant_id.equals(loginUserId) && participant.role.equals("assignee")&&participant.status.equals("completed")){
                isMatch = true
            }

    }
    return isMatch
}

//是否已收藏
fun starStatus(loginUserId: String?, participants: ArrayList<TaskParticipants>): Boolean {
    // True if any entry for the login id has starred set, whatever its role.
    var star = false
    for (participant in participants) {
            if (participant.id?.participant_id.equals(loginUserId) && participant.starred) {
                star = true
            }

    }
    return star
}

//收藏状态设置
fun setStarStatus(loginUserId: String?, participants: ArrayList<TaskParticipants>,star:Boolean,taskDetail:Task){
    // Sets starred on every entry for the login id in place, then assigns the list to
    // taskDetail.participants.
    for (participant in participants) {
            if (participant.id?.participant_id.equals(loginUserId) ) {
                participant.starred = star
            }

    }
    taskDetail.participants = participants

}


//只有自己一个参与者
fun onlyAssigner(loginUserId: String?, participants: ArrayList<TaskParticipants>): Boolean {
    // True only for a list of exactly one entry whose id matches; that entry's role is not
    // checked.
    return if (participants.size == 1 && participants[0].id?.participant_id.equals(loginUserId)) {
        true
    } else {
        false
    }
}

//是否有未完成的执行人
fun hasAssigneeNoFinishTask(participants: ArrayList<TaskParticipants>): Boolean{
    var isMatch = false
    for (participant in participants) {
        // Looks at all assignees, not only the login user; only the status "in-progress" counts.
        if (participant.status == "in-progress" && participant.role == "assignee"){
            isMatch = true
        }

    }
    return isMatch
}

//分配人姓名
fun assigner(participants: ArrayList<TaskParticipants>):String{
    // Each match overwrites name, so with several assigner entries the last one's name is
    // returned; with none the initial value is returned.
    var name = ""
    for (participant in participants) {
        if (participant.role == "assigner"){
            name =  participant.name ?: ""
        }
    }
    return name
}

//取到分配人
fun assignerParticipants(participants: ArrayList<TaskParticipants>):TaskParticipants?{
    // Returns the first assigner entry, while assigner() ends on the last; returns null when there
    // is none.
    for (participant in participants) {
        if (participant.role == "assigner"){
            return participant
        }
    }
    return null
}

//任务是否已过期
fun isTaskExpire(context: Context, task:Task):Boolean{
    // The task counts as expired only when expire_time is non-zero and already passed and the
    // login user's own entry is not "completed"; a user with no entry gets false.
    var myUserId = LoginUserInfo.getInstance().getLoginUserId(context)
    if (task.expire_time!=0L){
        if (System.currentTimeMillis()>task.expire_time){
            for (participant in task.participants) {
                if (myUserId == participant.id?.participant_id&&participant.status!= "completed") {
                    return true
                }
            }
            return false
        }else{
            return false
        }
    }else{
        return false
    }
}


//判断任务是否过期
fun isTaskTabExpire(task:Task):Boolean{
    // Unlike isTaskExpire, this uses the task-wide hadFinished flag and ignores participants; a
    // negative expire_time is also treated as no deadline.
    if (task.expire_time>0){
        if (System.currentTimeMillis()>task.expire_time){
            if (!task.hadFinished){
                return true
            }else{
                return false
            }
        }else{
            return false
        }
    }else{
        return false
    }
}

//判断任务是否过期
fun isTaskTabExpireV2(task:TaskDBData):Boolean{
    // Same rule as isTaskTabExpire, applied to the stored TaskDBData with roleStatus in place of
    // hadFinished.
    if (task.expire_time>0){
        if (System.currentTimeMillis()>task.expire_time){
            if (!task.roleStatus){
                return true
            }else{
                return false
            }
        }else{
            return false
        }
    }else{
        return false
    }
}


//计算任务状态个数
fun taskStatusNum(dataList: ArrayList<ArrayList<Task>>, taskContentList: ArrayList<TaskMainContent>): Int {
    // index counts only non-empty groups, so taskContentList entries pair with the non-empty lists
    // in order rather than with dataList positions. Example: sizes [2,0,3] with isExtend
    // [true,false] adds 2, then checks entry 1 for the 3-item group, for a total of 2.
    var statusNum = 0
    var index = 0
    dataList.filter {
        it.size > 0
    }.forEach {
        // A missing taskContentList entry throws inside the try and is printed and skipped, so
        // groups beyond that list add nothing.
        try {
            if (taskContentList[index].isExtend){
                statusNum += it.size
            }
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }

        index++
    }
    return statusNum
}


//创建转发任务消息体内容
fun buildTransferContent(context: Context,task: Task): String {
    // Builds three lines: the task topic, the deadline and the assignee names. Each line starts
    // with a resource label and ends with a newline.
    val msg = StringBuilder()
    val executor = StringBuilder()
    msg.append("${context.getString(R.string.task)}:${task.topic}")
    msg.append("\n")
    if (task.expire_time != 0L) {
        val time = Date(task.expire_time)
        // The TextView is created only to receive showExpireTimeView's text and is never attached
        // to a layout.
        val textView = TextView(context)
        showExpireTimeView(context, textView, time)
        msg.append("${context.getString(R.string.task_deadline)}:${textView.text}")
        msg.append("\n")
    } else {
        // With no deadline the label is still written, with nothing after the colon, so the
        // message keeps the same three lines.
        msg.append("${context.getString(R.string.task_deadline)}:")
        msg.append("\n")
    }

    // A separator follows every name but the last, decided against a fresh count of assignees;
    // e.g. A, B, C gives "A、B、C". With no assignees the executor line ends after the colon.
    task.participants.filter { it.role == "assignee" }.forEachIndexed { index, taskParticipants ->
        if (index != task.participants.filter { it.role == "assignee" }.size - 1) {
            executor.append(taskParticipants.name)
            executor.append("、")
        } else {
            executor.append(taskParticipants.name)
        }
    }
    msg.append("${context.getString(R.string.task_executor_title)}:${executor}").append("\n")
    return msg.toString()
}

//是否有参与者已将任务移入回收站
fun isTaskRecycle(participants: ArrayList<TaskParticipants>): Boolean {
    // True if any participant, not only the login user, has recycled set.
    var isMatch = false
    for (participant in participants) {
        if (participant.recycled) {
            isMatch = true
        }
    }
    return isMatch
}

//执行人
fun assignees(participants: ArrayList<TaskParticipants>):ArrayList<TaskParticipants>{
    // Keeps the original order; the returned list is new but holds the same participant objects,
    // so changes to them also show in the source list.
    var list = ArrayList<TaskParticipants>()
    participants.forEach {
      if (it.role == "assignee"){
          list.add(it)
      }
    }
    return list
}

//跟随人
fun followers(participants: ArrayList<TaskParticipants>):ArrayList<TaskParticipants>{
    // Same filter as assignees, using the role "follower".
    var list = ArrayList<TaskParticipants>()
    participants.forEach {
        if (it.role == "follower"){
            list.add(it)
        }
    }
    return list
}
//协作人
fun collaborators(participants: ArrayList<TaskParticipants>):ArrayList<TaskParticipants>{
    // Same filter as assignees, using the role "collaborator".
    var list = ArrayList<TaskParticipants>()
    participants.forEach {
        if (it.role == "collaborator"){
            list.add(it)
        }
    }
    return list
}
