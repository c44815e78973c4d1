/*
 * Checks the per-user biometric protection switches with Robolectric. A user id is stored as the
 * logged-in user, and then the test reads, clears and sets protection for WALLET and FAVORITE
 * through the package's select, unselect and having functions. It shows that clearing one item
 * leaves the other protected and that selecting the item again restores it.
 */
package com.selnotro.atwork.modules.biometricAuthentication

import com.selnotro.atwork.infrastructure.BaseApplicationLike
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType.FAVORITE
import com.selnotro.atwork.infrastructure.model.biometricAuthentication.BiometricAuthenticationProtectItemType.WALLET
import com.selnotro.atwork.infrastructure.model.user.LoginUserBasic
import com.selnotro.atwork.infrastructure.shared.LoginUserInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Biometric protection rests on this: what the user guards is one bit a screen, set and cleared one at a time. */
@RunWith(RobolectricTestRunner::class)
class BiometricProtectRulesTest {

    @Before
    fun loginUser() {
        val app = RuntimeEnvironment.getApplication()
        // Set before the login user is stored, so code that reads BaseApplicationLike.baseContext
        // finds the test application.
        BaseApplicationLike.baseContext = app
        LoginUserInfo.getInstance().setLoginUserBasic(app, LoginUserBasic().apply { mUserId = "u1" })
    }

    @Test
    fun everythingIsGuardedUntilTheUserLeavesAScreenOut() {
        // Nothing has been unselected for user u1 yet, so WALLET starts out protected.
        assertTrue(havingBiometricAuthenticationProtectContent(WALLET))

        unselectBiometricAuthenticationProtectContent(WALLET)
        assertFalse(havingBiometricAuthenticationProtectContent(WALLET))
        assertTrue(havingBiometricAuthenticationProtectContent(FAVORITE))

        selectBiometricAuthenticationProtectContent(WALLET)
        assertTrue(havingBiometricAuthenticationProtectContent(WALLET))
    }
}
