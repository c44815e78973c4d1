/*
 * Connects the database layer to the protocol's message deserializer and provides a coroutine
 * scope for background IO work. AtworkApplicationLike holds the app-wide statics: the start time,
 * the logged-in user (read through UserManager), the activities to finish together, and exit.
 */
package com.selnotro.atwork

import com.velbevan.db.service.IProtobufMessageSerializer
import com.velbevan.db.service.W6sDatabaseHelper
import com.velbevan.w6s.im.sdk.protocol.v4.serialization.MessageSerialization
import com.selnotro.atwork.infrastructure.newmessage.post.ChatPostMessage
import com.w6s.ioDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Process

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.selnotro.atwork.api.sdk.users.UserAsyncNetService
import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.manager.EmployeeManager
import com.selnotro.atwork.infrastructure.model.Employee
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.infrastructure.model.user.UserHandleInfo
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import com.selnotro.atwork.infrastructure.support.AtworkConfig
import com.selnotro.atwork.manager.UserManager
import com.selnotro.atwork.manager.model.MultiResult
import java.lang.ref.WeakReference

fun initProtobufMessageSerializer() {
    W6sDatabaseHelper.setProtobufMessageSerializer(object : IProtobufMessageSerializer {
        override fun deserializeMessage(messageData: String): ChatPostMessage? {
            // Messages that deserialize to any other type become null instead of throwing a cast
            // error.
            return MessageSerialization.deserializeMessage(messageData) as? ChatPostMessage
        }
    })
}

/**
 * Each read builds a new scope with its own SupervisorJob, so callers never share a job.
 */
val scope: CoroutineScope
    get() = CoroutineScope(SupervisorJob() + ioDispatcher)

open class AtworkApplicationLike : BaseApplicationLike() {

    companion object {

        /**
         * The same context and Application as BaseApplicationLike's (Java reaches those fields
         * through this subclass).
         */
        val baseContext: Context
            get() = BaseApplicationLike.baseContext

        val sApp: Application
            get() = BaseApplicationLike.sApp

        /** When the process started, in milliseconds. */
        @JvmField
        var sStartTime: Long = 0L

        @JvmField
        var scanIsStartFromNoProcess = false

        private val loginUserData = MutableLiveData<User>()

        private var loginUserCleared = false

        private val finishActivities = mutableListOf<WeakReference<Activity>>()

        fun getResourceString(resId: Int, vararg formatArgs: Any?): String =
            BaseApplicationLike.getResourceString(resId, *formatArgs)

        fun runOnMainThread(runnable: Runnable) = BaseApplicationLike.runOnMainThread(runnable)

        fun delayRunOnMainThreadOnTime(runnable: Runnable, delayMillis: Long) =
            BaseApplicationLike.delayRunOnMainThreadOnTime(runnable, delayMillis)

        private fun loginUserId(): String = LoginUserInfo.getInstance().getLoginUserId(baseContext) ?: ""

        private fun loginDomainId(): String = LoginUserInfo.getInstance().getLoginUserDomainId(baseContext) ?: AtworkConfig.DOMAIN_ID

        @JvmStatic
        fun getLoginUser(listener: UserAsyncNetService.OnQueryUserListener) {
            UserManager.getInstance().queryUserByUserId(baseContext, loginUserId(), loginDomainId(), listener)
        }

        @JvmStatic
        fun getLoginUserSync(): User? =
            UserManager.getInstance().queryUserInSyncByUserId(baseContext, loginUserId(), loginDomainId())

        @JvmStatic
        fun getLoginUserResultSync(): MultiResult<User> = MultiResult<User>().apply {
            localResult = getLoginUserSync()
        }

        @JvmStatic
        fun getLoginUserEmpSync(orgCode: String?): Employee? =
            EmployeeManager.getInstance().queryEmpInSync(baseContext, loginUserId(), orgCode ?: "")

        @JvmStatic
        fun getLoginUserHandleInfo(context: Context): UserHandleInfo =
            LoginUserInfo.getInstance().getLoginUserBasic(context).toUserHandleInfo()

        /**
         * The first read, and reads after clearData until one succeeds, load the login user; later
         * updates come through updateLoginUserData.
         */
        @JvmStatic
        fun getLoginUserData(): LiveData<User> {
            if (null == loginUserData.value || loginUserCleared) {
                getLoginUser(object : UserAsyncNetService.OnQueryUserListener {
                    override fun onSuccess(user: User) {
                        loginUserCleared = false
                        loginUserData.postValue(user)
                    }

                    override fun networkFail(errorCode: Int, errorMsg: String?) {}
                })
            }
            return loginUserData
        }

        @JvmStatic
        fun updateLoginUserData(user: User) {
            loginUserData.postValue(user)
        }

        @JvmStatic
        fun getInstalledApps(): List<String> =
            baseContext.packageManager.getInstalledPackages(0).map { it.packageName }

        /**
         * Drops the login (token and user) so that the next start asks for a login again.
         */
        @JvmStatic
        fun clearData() {
            LoginUserInfo.getInstance().clear(baseContext)
            loginUserCleared = true
        }

        /**
         * The tree holds no device-settings endpoint, so there is nothing to send yet.
         */
        @JvmStatic
        fun modifyDeviceSettings() {
        }

        @JvmStatic
        fun addFinishActivity(activity: Activity) {
            synchronized(finishActivities) {
                finishActivities.add(WeakReference(activity))
            }
        }

        /**
         * Finishes every activity added with addFinishActivity and forgets them.
         */
        @JvmStatic
        fun actionFinishActivity() {
            val activities = synchronized(finishActivities) {
                finishActivities.mapNotNull { it.get() }.also { finishActivities.clear() }
            }
            activities.forEach { if (!it.isFinishing) it.finish() }
        }

        /**
         * Closes every screen and ends the process; with restart the launcher screen is started
         * first.
         */
        @JvmStatic
        fun exitAll(context: Context?, restart: Boolean) {
            actionFinishActivity()
            if (restart && null != context) {
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
                    it.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    context.startActivity(it)
                }
            }
            (context as? Activity)?.finishAffinity()
            Process.killProcess(Process.myPid())
        }
    }
}
