package com.daldaro.basicres.tracelog.encryption;

/**
 * 日志加密方式，可以自己定义
 */
public interface IEncryption {

    /**
     * @param content 明文
     * @return 写入文件的密文
     */
    String encrypt(String content);
}
