/*
 * Shows one line of text with Compose: onCreateComposeScreen passes a fixed string to Greeting.
 */
package com.selnotro.atwork.modules.main.activity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.selnotro.atwork.support.W6sComposeFragment

class TestComposeFragment : W6sComposeFragment() {
    @Composable
    fun Greeting(name: String) {
        Text(text = name)
    }

    @Preview
    @Composable
    fun GreetingPreview() {
        // Used only by the tooling preview; the screen itself never calls this.
        Greeting(name = "Android")
    }


    @Composable
    override fun onCreateComposeScreen() {
        Greeting(name = "Hello Compose")
    }
}
