package com.daldaro.downloader;

/**
 * 加密类
 */
interface Encryption {
}
