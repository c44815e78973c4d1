/*
 * A splash task that the manager starts itself from its run().
 */
package com.velbevan.workplus.init.splash

interface ISplashTask : ISplashBlockTask {

    fun run()

}
