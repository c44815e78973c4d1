/*
 * Loads users for the given ids on the IO dispatcher and publishes, as LiveData, only those who
 * belong to the given discussion. Each emission from the repository flow is filtered and posted as
 * a new list, and collection lasts as long as the ViewModel's scope.
 */
package com.selnotro.atwork.modules.chat.vm

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.infrastructure.model.discussion.Discussion
import com.selnotro.atwork.infrastructure.model.user.User
import com.selnotro.atwork.modules.chat.service.CareDiscussionMemberRepository
import com.w6s.ioDispatcher
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CareDiscussionMemberVM: ViewModel() {
    private val repository = CareDiscussionMemberRepository()

    private val _careDiscussionMembers = MutableLiveData<ArrayList<User>>()
    val careDiscussionMember: LiveData<ArrayList<User>>
        get() = _careDiscussionMembers

    fun loadCareMembersByUserIds(context: Context, ids: ArrayList<String>, discussion: Discussion?) {
        repository.loadCareMembersByUserIds(context, ids).flowOn(ioDispatcher).onEach {
            _careDiscussionMembers.value?.clear()
            val members = arrayListOf<User>()
            // A user is kept only when findMemberInfo returns non-null for its id, so a null
            // discussion always posts an empty list. For example, three loaded users with no
            // discussion post [].
            it.forEach { u ->
                discussion?.findMemberInfo(u.mUserId)?.let { _ -> members.add(u) }
            }
            _careDiscussionMembers.postValue(members)
        }.catch { e ->
            Log.e("CareDiscussionMemberVM", "loadCareMembersByUserIds failed", e)
            _careDiscussionMembers.postValue(arrayListOf())
        }.launchIn(viewModelScope)
    }
}
