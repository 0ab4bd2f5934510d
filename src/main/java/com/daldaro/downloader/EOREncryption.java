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
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] ^= this.encryptChar;
        }

        outputStream.write(buffer, offset, count);
    }
}
