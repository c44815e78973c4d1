package com.selnotro.atwork

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.velbevan.workplus.init.InitManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AtworkApplicationTest {

    @Test
    fun theApplicationRunsTheTasksThatBlockStartUpAndLoadsBeeWorksFromAssets() {
        val app = RuntimeEnvironment.getApplication()

        assertTrue(app is AtworkApplication)
        assertSame(app, BaseApplicationLike.baseContext)
        // AlphaInitTask ran in attachBaseContext and registered the rest; those that block
        // onCreate ran there and left the registry (a task that is not legal yet stays).
        assertTrue(InitManager.tasks.none { it.name == "AlphaInitTask" || it.name == "W6sConfigInitTask" })
        assertTrue(InitManager.tasks.none { it.blockApplicationInit && it.isLegal(app) })
        assertEquals("http://127.0.0.1:18080/", BeeWorks.getInstance().config.apiUrl)
    }
}
