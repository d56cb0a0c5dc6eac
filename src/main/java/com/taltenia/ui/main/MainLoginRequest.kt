/*
 * Exposes device login as a suspending call that can run as a request.
 */
package com.taltenia.ui.main

import com.taltenia.network.DeviceLoginManager

internal class MainLoginRequest {
    suspend operator fun invoke() = DeviceLoginManager.login()
}
