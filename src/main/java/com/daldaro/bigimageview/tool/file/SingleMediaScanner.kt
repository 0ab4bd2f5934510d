/*
 * Creating the object does all the work: the constructor connects with the application context,
 * the connected callback scans path, and completion disconnects before running onScanned once. No
 * other method needs calling.
 */
package com.daldaro.bigimageview.tool.file

import android.content.Context
import android.media.MediaScannerConnection
import android.net.Uri

/**
 * Hands one saved file to the media scanner so it shows in the gallery, then calls back.
 */
class SingleMediaScanner(context: Context, private val path: String, private val onScanned: () -> Unit) :
    MediaScannerConnection.MediaScannerConnectionClient {

    private val connection = MediaScannerConnection(context.applicationContext, this)

    init {
        connection.connect()
    }

    override fun onMediaScannerConnected() {
        connection.scanFile(path, null)
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        connection.disconnect()
        onScanned()
    }
}
