/*
 * Checks how UrlConstantManager builds addresses on the configured api url. The token is added
 * with ? or & depending on whether the path already has a query, and the bare address drops the
 * version segment.
 */
package com.selnotro.atwork.api.sdk

import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlConstantManagerTest {

    @Before
    fun setApiUrl() {
        // BeeWorks is a shared instance, so each test sets the url itself. The url has no trailing
        // slash, yet the expected urls put one before the path.
        BeeWorks.getInstance().config.apiUrl = "https://api.example.test/v1"
    }

    @Test
    fun putsTheTokenIntoAPathWithoutQuery() {
        val url = String.format(UrlConstantManager.getInstance().taskDetail(), "t1", "tok")

        assertEquals("https://api.example.test/v1/todos/t1?access_token=tok", url)
    }

    @Test
    fun appendsTheTokenToAPathWithQuery() {
        val url = String.format(UrlConstantManager.getInstance().fetchBingReplies(), "b1", 0, 20, "tok")

        assertEquals("https://api.example.test/v1/bings/b1/replies?skip=0&limit=20&access_token=tok", url)
    }

    @Test
    fun dropsTheVersionSegmentForTheBareAddress() {
        assertEquals("https://api.example.test/", UrlConstantManager.getInstance().w6sApiWithoutVersionUrl)
    }
}
