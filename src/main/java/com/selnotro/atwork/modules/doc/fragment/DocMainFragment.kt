/*
 * Builds the docs center screen with Jetpack Compose. onCreateComposeScreen hands off to
 * DocMainScreen, which lays out a Scaffold. The Scaffold's top bar shows the docs_center title, a
 * back icon that calls onBackPressed, and a trailing add icon. The body is a Canvas that fills the
 * space left below the bar.
 */
package com.selnotro.atwork.modules.doc.fragment

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.velbevan.workplus.component.W6sTopAppBar
import com.selnotro.atwork.R
import com.selnotro.atwork.support.W6sComposeFragment

class DocMainFragment : W6sComposeFragment() {

    @Composable
    override fun onCreateComposeScreen() {
        DocMainScreen()
    }

    @Composable
    private fun DocMainScreen() {
        // The transparent container lets the background behind the fragment show through, and
        // content defaults to the theme's onBackground color.
        Scaffold(
            topBar = {
                W6sTopAppBar(
                    getString(R.string.docs_center),
                    navigationIconRes = R.mipmap.icon_back,
                    actionIconRes = R.mipmap.icon_app_more_add,
                    onNavigationClick = {
                        onBackPressed()
                    }
                )
            },
            containerColor = Color.Transparent,
            contentColor = MaterialTheme.colorScheme.onBackground
        ) { paddings ->
            Canvas(
                modifier = Modifier.fillMaxSize().padding(paddings)
            ) {

            }
        }
    }
}
