/*
 * Single callback receiving a URL string together with an int hashCode.
 */
package com.daldaro.imagebigshow.util;

public interface CheckqiniuVideoUrlCallbak {
    void checkQiniuUrl(String url, int hashCode);
}
