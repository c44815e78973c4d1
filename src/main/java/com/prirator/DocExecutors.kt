/*
 * The three executors the docs center moves its work between: a disk executor for the local
 * tables, a network pool for the server calls and the main thread for LiveData and views.
 * getInstance shares one set between the screens and the repositories kept by RepositoryManager.
 */
package com.prirator

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DocExecutors(
    private val diskIO: Executor,
    private val networkIO: Executor,
    private val mainThread: Executor
) {

    fun diskIO(): Executor = diskIO

    fun networkIO(): Executor = networkIO

    fun mainThread(): Executor = mainThread

    /**
     * Posts each task to the main looper, so it runs after the current main-thread work.
     */
    class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            mainThreadHandler.post(command)
        }
    }

    companion object {

        private val shared: DocExecutors by lazy {
            DocExecutors(
                Executors.newSingleThreadExecutor(),
                Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors() * 2 + 1),
                MainThreadExecutor()
            )
        }

        fun getInstance(): DocExecutors {
            return shared
        }
    }
}
