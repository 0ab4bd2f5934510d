/*
 * Process-wide holder for the downloader component and the callback converter factory. Both are
 * set during Downloader.init and are null until then.
 */
package com.daldaro.downloader;

import java.lang.reflect.Modifier;
import java.util.Locale;

class DownloadConfiguration {
  private CallbackConverter.Factory callbackConverterFactory;

  private AbstractDownloader downloader;

  static DownloadConfiguration config() {
    return HOLDER.INSTANCE;
  }

  CallbackConverter.Factory getCallbackConverterFactory() {
    return callbackConverterFactory;
  }

  AbstractDownloader getComponent() {
    return downloader;
  }

  void registerCallbackConverterFactory(CallbackConverter.Factory callbackConverterFactory) {
    this.callbackConverterFactory = callbackConverterFactory;
  }

  @SuppressWarnings("unchecked") void registerComponent() throws Exception {
    Class<AbstractDownloader> cls = AbstractDownloader.class;

    Component component = cls.getAnnotation(Component.class);

    Utils.checkNotNull(component, "invalid downloader component");

    Class<? extends AbstractDownloader> componentName = component.name();

    if (Modifier.isAbstract(componentName.getModifiers())) {
      throw new IllegalStateException(
          String.format(Locale.CHINA, "component %s not instance for abstract",
              componentName.toString()));
    }

    // newInstance needs an accessible no-argument constructor on the named class.
    downloader = Utils.checkNotNull(componentName.newInstance(), "component instance failure");
  }

  private DownloadConfiguration() {
  }

  private static final class HOLDER {
    private static final DownloadConfiguration INSTANCE = new DownloadConfiguration();
  }
}
