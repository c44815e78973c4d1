/*
 * Loads app store categories from the repository on the IO dispatcher and publishes them through
 * LiveData, with an "all" entry placed first. If loading fails, it reports a generic error on the
 * main dispatcher.
 */
package com.selnotro.atwork.modules.appStore.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selnotro.atwork.R
import com.selnotro.atwork.modules.appStore.repository.AppStoreMainRepository
import com.selnotro.atwork.utils.ErrorHandleUtil
import com.w6s.ctxApp
import com.w6s.ioDispatcher
import com.w6s.mainDispatcher
import com.w6s.model.app.AppCategoryRecord
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class AppStoreMainVM : ViewModel() {
    val repository = AppStoreMainRepository()

    private val _appCategories = MutableLiveData<List<AppCategoryRecord>>()
    val appCategories: LiveData<List<AppCategoryRecord>> = _appCategories

    fun fetchAppStoreCategoriesRemote() {
        repository.fetchAppStoreCategoriesRemote()
            .flowOn(ioDispatcher)
            .onEach {
                // This changes the emitted list in place, so the repository has to hand over a
                // mutable list. The "all" record has the fixed id APP_STORE_ALL_CATEGORY_ID and a
                // name from resources, so it appears at index 0 before the remote categories.
                it.add(
                    0,
                    AppCategoryRecord(
                        id = "APP_STORE_ALL_CATEGORY_ID",
                        name = ctxApp.getString(R.string.app_catetory_all)
                    )
                )
                _appCategories.postValue(it)
            }
            .catch {
                // The error is reported from a new coroutine on the main dispatcher with code -1,
                // so the UI gets a generic failure instead of the exception.
                viewModelScope.launch(mainDispatcher) {
                    ErrorHandleUtil.handleError(-1, "")
                }
            }.launchIn(viewModelScope)
    }

}
