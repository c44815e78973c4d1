/*
 * Hosts a subclass's composable content inside the fragment, built on BackHandledFragment.
 * onCreateView returns a ComposeView that calls onCreateComposeScreen. The composition is disposed
 * when the fragment's view lifecycle is destroyed, not when the view detaches, so back-stack
 * transitions do not drop it early.
 */
package com.selnotro.atwork.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

/**
 * 提供 Compose 组件的 Fragmet 类
 */
abstract class W6sComposeFragment: BackHandledFragment() {

    abstract @Composable
    fun onCreateComposeScreen()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                onCreateComposeScreen()
            }
        }
    }

}
