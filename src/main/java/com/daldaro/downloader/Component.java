/*
 * Runtime-visible type annotation naming the concrete AbstractDownloader subclass that
 * registerComponent instantiates reflectively. That subclass must be non-abstract.
 */
package com.daldaro.downloader;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * download module base conception - component
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@interface Component {
  Class<? extends AbstractDownloader> name();
}
