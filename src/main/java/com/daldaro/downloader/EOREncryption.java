/*
 * XORs each byte in a chosen range with one fixed key byte, then writes that range to an output
 * stream.
 */
package com.daldaro.downloader;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.OutputStream;

class EOREncryption implements Encryption {

    private final byte encryptChar;

    EOREncryption(byte encryptChar) {
        this.encryptChar = encryptChar;
    }

    void encrypt(@NonNull OutputStream outputStream, byte[] buffer, int offset, int count) throws IOException {
        for (int i = offset; i < offset + count; i++) {
            // The caller's buffer is changed in place; XOR with the same byte again restores the
            // input.
            buffer[i] ^= this.encryptChar;
        }

        outputStream.write(buffer, offset, count);
    }
}
