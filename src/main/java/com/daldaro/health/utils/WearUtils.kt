package com.daldaro.health.utils

/**
 * Shared state of the wear and device screens; each screen clears the connecting flag on entry so
 * a flag left over from an earlier page does not block a new connection attempt.
 */
object WearUtils {
    private var isConnecting = false

    fun setIsConnecting(isConnecting: Boolean) {
        this.isConnecting = isConnecting
    }
}
