/*
 * Wraps a cache-then-network load into one MediatorLiveData of Resource values. Construction on
 * the main thread starts the flow: it publishes Loading, queries loadFromDb on the disk executor,
 * and on the first DB emission asks shouldFetchRemoteData whether to call createCall. A successful
 * response passes through processResponse and saveCallResult on the disk executor, then a fresh
 * loadFromDb source replaces the old ones. A failure only reaches onFetchFail. Subclasses supply
 * the four abstract hooks, and callers observe asLiveData.
 */
package com.prirator.repository

import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import api.ApiFailureResponse
import api.ApiResponse
import api.ApiSuccessResponse
import com.selnotro.atwork.infrastructure.utils.newtwork.HttpResult
import com.prirator.DocExecutors
import com.prirator.Resource

/**
 * 从网络读数据和从数据库读数据 的封装类
 *
 * 先从DB加载数据，再根据 shouldFetchRemoteData 的结果决定是否请求网络加载数据
 *
 * RequestType 与 ResultType 区别:
 *       RequestType 泛型为json和解析的实体类
 *       ResultType 类型为结果的最终实体类
 *
 *
 * 从网络请求的数据先要存入到DB中，根据onDB查询存储到MediatorLiveData中
 */
abstract class NetworkBoundResource<ResultType, RequestType> @MainThread constructor(
    private val executor: DocExecutors
) {

    // 结果数据MediatorLiveData(被观察者)
    private val result = MediatorLiveData<Resource<ResultType?>>()

    /**
     * If diskIO() returns null, nothing is loaded and the value stays Loading.
     */
    init {

        // 初始化为 Loading状态(默认触发UI状态loading)
        result.value = Resource.Loading(null)

        // 主线程开启子线程(先加载DB)
        executor.diskIO()?.execute {

            // 读取db数据源
            val dbSource = loadFromDb()

            // 发送到主线程 addSource
            executor.mainThread().execute {
                // The first DB value only drives the fetch decision. The source is removed and
                // re-added so the new observer receives the current value and every later change
                // as Success, e.g. the cached list and then any DB update.
                result.addSource(dbSource) { data ->

                    // 移除DB数据源
                    result.removeSource(dbSource)

                    // 添加到 结果数据MediatorLiveData(被观察者)
                    result.addSource(dbSource) { newData -> setValue(Resource.Success(newData)) }

                    // 根据设置的 ShouldFetch情况
                    if (shouldFetchRemoteData(data)) {

                        // 去网络请求数据
                        executor.networkIO().execute { loadFromRemote(dbSource) }

                    }
                }
            }
        }
    }

    /**
     * Override to convert the success body before saveCallResult; the default hands over the
     * response's HttpResult unchanged.
     */
    protected open fun processResponse(response: ApiSuccessResponse<RequestType>): HttpResult {
        return response.result
    }

    /**
     * Public, so subclasses and callers can push any state; LiveData requires this call on the
     * main thread.
     */
    fun setValue(value: Resource<ResultType?>) {
        result.value = value
    }

    /**
     * Runs on the network executor. dataSource is the DB LiveData, which stays attached and keeps
     * emitting Success until a request succeeds. On failure both sources stay attached, and
     * onFetchFail receives status -1.
     */
    private fun loadFromRemote(dataSource: LiveData<ResultType>) {

        // 网络接口数据获取方法调用
        val data = createCall() ?: return

        // The network LiveData is attached on the main thread because MediatorLiveData.addSource
        // must run there.
        executor.mainThread().execute {

            // 添加 网络服务返回的数据源
            result.addSource(data) { response -> // 网络数据回来继续处理
                if (response is ApiSuccessResponse) {

                    // 请求成功，移除网络数据源
                    result.removeSource(data)

                    // 请求成功，移除DB数据源
                    result.removeSource(dataSource)

                    // 新数据类型的转换，并保存（插入或修改DB数据) : 重要的步骤
                    executor.diskIO()?.execute {

                        // Both sources are already detached, so DB writes made here reach
                        // observers only once newDbSource is attached below.
                        saveCallResult(processResponse(response))

                        // 查询更新后的数据
                        val newDbSource = loadFromDb()

                        executor.mainThread().execute {
                            result.addSource(newDbSource) { newData -> setValue(Resource.Success(newData)) }
                        }
                    }

                } else if (response is ApiFailureResponse) { // 请求失败

                    // 加载异常
                    onFetchFail(response.errorCode, -1, response.errorMessage)
                }
            }
        }
    }

    /**
     * Returns the MediatorLiveData itself, still typed as mutable.
     */
    @Suppress("UNCHECKED_CAST") fun asLiveData() = result as MediatorLiveData<Resource<ResultType>>

    /**
     * 在子线程中保存接口数据
     */
    @WorkerThread
    protected abstract fun saveCallResult(result: HttpResult)

    /**
     * 从DB 获取缓存
     */
    @WorkerThread
    protected abstract fun loadFromDb(): LiveData<ResultType>

    /**
     * 根据缓存的数据判断是否从网络刷新数据
     */
    @MainThread
    protected abstract fun shouldFetchRemoteData(data: ResultType?): Boolean

    /**
     * 调用网络接口获取数据，返回受观察的数据组合类LiveData
     */
    @WorkerThread
    protected abstract fun createCall(): LiveData<ApiResponse<RequestType>>?

    /**
     * 加载失败
     */
    @MainThread
    protected open fun onFetchFail(errorCode: Int, status: Int, errorMsg: String?) {
    }
}
