/*
 * Checks which route action RouteActionFactory.produce returns for a link, with the app scheme set
 * to "workplus" before each test. It also checks how RouteParams fills its fields from a query.
 * The produce helper builds RouteParams from the parsed URI alone, so each case depends only on
 * the link's scheme, host and query.
 */
package com.selnotro.atwork.modules.route

import android.net.Uri
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.app.route.OpenAppRouteAction
import com.selnotro.atwork.modules.email.route.SystemEmailRouteAction
import com.selnotro.atwork.modules.route.action.ChatDetailRouteAction
import com.selnotro.atwork.modules.route.action.PhoneRouteAction
import com.selnotro.atwork.modules.route.manager.RouteActionFactory
import com.selnotro.atwork.modules.route.model.RouteParams
import com.selnotro.atwork.modules.route.other.OtherAppRouteAction
import com.selnotro.atwork.modules.web.route.MainViewRouteAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The links the app handles itself, and the ones it leaves to others. */
@RunWith(RobolectricTestRunner::class)
class RouteActionFactoryTest {

    @Before
    fun scheme() {
        // Written to the shared BeeWorks config, which produce matches app links against.
        BeeWorks.getInstance().config.scheme = "workplus"
    }

    private fun produce(url: String) = RouteActionFactory.produce(RouteParams.newRouteParams().uri(Uri.parse(url)).build())

    @Test
    fun appSchemeLinksGoToTheActionOfTheirHost() {
        assertTrue(produce("workplus://main?tabSelect=contact") is MainViewRouteAction)
        // The upper-case scheme still resolves, so the scheme is compared without regard to case.
        assertTrue(produce("WORKPLUS://openApp?id=a1") is OpenAppRouteAction)
        assertTrue(produce("workplus://chat?from=u1&to=u2") is ChatDetailRouteAction)
    }

    @Test
    fun phoneMailAndWhitelistedAppsHaveTheirOwnActions() {
        assertTrue(produce("tel:10086") is PhoneRouteAction)
        assertTrue(produce("mailto:a@example.com") is SystemEmailRouteAction)
        // A scheme other than the app's still gets OtherAppRouteAction when it is one of the
        // handled outside apps.
        assertTrue(produce("wemeet://page/inmeeting?meeting_code=1") is OtherAppRouteAction)
    }

    @Test
    fun unknownHostsAndForeignSchemesHaveNoAction() {
        // An unknown host on the app scheme, a foreign scheme, and a string with no scheme at all
        // all yield null.
        assertNull(produce("workplus://nowhere"))
        assertNull(produce("otherapp://main"))
        assertNull(produce("no-scheme-here"))
    }

    @Test
    fun routeValuesComeFromTheQueryAndOpaqueLinksHaveNone() {
        val params = RouteParams.newRouteParams().uri(Uri.parse("workplus://chat?from=u1&deliveryTime=42&pageName=about")).build()
        assertEquals("u1", params.from)
        // The query string "42" is read into a Long.
        assertEquals(42L, params.deliveryTime)
        // A query key that has no field of its own lands in additionalData.
        assertEquals("about", params.additionalData!!["pageName"])
        // An opaque tel: URI has no query, so from stays null instead of the build failing.
        assertNull(RouteParams.newRouteParams().uri(Uri.parse("tel:10086")).build().from)
    }
}
