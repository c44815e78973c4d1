/*
 * Drives the face-photo link end to end against a stub API server, with a fresh account logged in
 * for each test. The view intent for the app's scheme is resolved to SchemaRouteActivity, which
 * starts FaceBioSetNegativeActivity, which in turn asks for a camera capture. The test writes
 * bytes into the URI named by the camera intent and feeds back RESULT_OK. It then checks that the
 * screen's result carries a media id and that the server holds exactly those bytes for the
 * account.
 */
package com.selnotro.atwork.modules.biometricAuthentication

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.selnotro.atwork.R
import com.selnotro.atwork.infrastructure.beeworks.BeeWorks
import com.selnotro.atwork.modules.biometricAuthentication.activity.BiometricAuthenticationGroupSettingActivity
import com.selnotro.atwork.modules.biometricAuthentication.activity.FaceBioSetNegativeActivity
import com.selnotro.atwork.modules.biometricAuthentication.activity.FaceBioSettingActivity
import com.selnotro.atwork.modules.biometricAuthentication.adapter.FaceBioSettingListAdapter
import com.selnotro.atwork.modules.common.component.CommonItemView
import com.selnotro.atwork.modules.route.activity.SchemaRouteActivity
import com.selnotro.atwork.testing.FromMain
import com.selnotro.atwork.testing.TestLogin
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ApiServer
import stubserver.FaceBioEndpoints

/** A face-bio link takes my face photo (the face settings are in MeTabJobsTest). */
@RunWith(RobolectricTestRunner::class)
class FaceBioJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    /**
     * Id the stub store hands back for the account; it is used both to log in and to read the
     * stored photo back.
     */
    private lateinit var aliceId: String

    @Before
    fun logIn() {
        // A new server for each test; stop() shuts it down afterwards, so no account or photo
        // carries over between tests.
        server = TestLogin.startServer()
        aliceId = server.store.addAccount(BeeWorks.getInstance().config.domainId, "alice", "secret", "Alice")
        TestLogin.logIn(app, server, aliceId)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun waitUntil(condition: () -> Boolean) = TestLogin.waitUntil(condition)

    @Test
    fun aFaceBioLinkTakesMyFacePhotoAndKeepsItOnTheServer() {
        // Granted up front; the capture screen is then expected to start the camera intent
        // directly, as the assertion below checks.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("${BeeWorks.getInstance().config.scheme}://facebio?action=setAvatar"))
        // Confirms that the manifest routes the link to SchemaRouteActivity, because Robolectric
        // does not launch the resolved activity itself and the route screen is built by hand next.
        assertEquals(SchemaRouteActivity::class.java.name, app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        val route = Robolectric.buildActivity(SchemaRouteActivity::class.java, link).setup().get()

        // nextStartedActivity pops the intent the route screen started, and that intent builds the
        // capture screen.
        val capture = Robolectric.buildActivity(FaceBioSetNegativeActivity::class.java, shadowOf(route).nextStartedActivity).setup().get()
        val camera = shadowOf(capture).nextStartedActivity
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.action)
        val photo = byteArrayOf(-1, -40, -1, -32, 1, 2, 3, 4)
        // Writes the photo where a real camera would, into the URI from EXTRA_OUTPUT; the !! fails
        // the test if the extra or the stream is absent.
        app.contentResolver.openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)!!)!!.use { it.write(photo) }
        shadowOf(capture).receiveResult(camera, Activity.RESULT_OK, null)
        // The result is read only once the capture screen is finishing.
        waitUntil { capture.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
        assertTrue(shadowOf(capture).resultIntent.getStringExtra("mediaId")!!.isNotEmpty())
        // Byte-for-byte comparison, so any re-encoding or trimming of the file before upload would
        // fail here.
        assertArrayEquals(photo, FaceBioEndpoints.facePhoto(server, aliceId))
    }
}
