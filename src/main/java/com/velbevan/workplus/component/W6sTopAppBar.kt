/*
 * Draws a centered Material 3 top app bar with a title, a leading navigation icon button and a
 * trailing action icon button, both tinted with the theme's onSurface color; callers pass drawable
 * resource ids and click handlers.
 */
package com.velbevan.workplus.component

import androidx.annotation.DrawableRes
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

/**
 * Both click handlers default to doing nothing, so the buttons still render and accept taps when
 * no handler is passed.
 */
@Composable
fun W6sTopAppBar(
    title: String,
    @DrawableRes navigationIconRes: Int,
    @DrawableRes actionIconRes: Int,
    modifier: Modifier = Modifier,
    colors: TopAppBarColors = TopAppBarDefaults.centerAlignedTopAppBarColors(),
    onNavigationClick: () -> Unit = {},
    onActionClick: () -> Unit = {},
) {
    // The test tag is chained onto the caller's modifier, so UI tests can find the bar by this tag
    // whatever modifier is given.
    CenterAlignedTopAppBar(
        title = {
            Text(text = title)
        },
        modifier = modifier.testTag("w6sTopAppBar"),
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                Icon(
                    painter = painterResource(navigationIconRes),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        },
        actions = {
            IconButton(onClick = onActionClick) {
                // The tint recolors the drawable, so both icons follow the theme rather than the
                // image's own colors.
                Icon(
                    painter = painterResource(actionIconRes),
                    contentDescription = "",
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        },
        colors = colors
    )
}

@Composable
@Preview
private fun w6sTopAppBarPreview() {
    // Uses the default colors and no-op click handlers.
    W6sTopAppBar(
        "title",
        com.velrolor.R.mipmap.icon_back,
        com.selnotro.atwork.R.mipmap.icon_app_more_add
    )
}
