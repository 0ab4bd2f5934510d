/*
 * Sets up each app process. Every process registers the image-picker loader and crop engine, adds
 * a foreground listener, and runs device-id setup plus StartUpTask when the agreement flag reads
 * false. Only the main process then configures logging, routing, HTTP interceptors, the
 * downloader, default images, the template SDK and the container. The main process also starts
 * tracking the resumed activity. ApplicationContext is filled early because later setup steps read
 * it.
 */
package com.daldaro.health;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.daldaro.base.util.ForegroundCallbacks;
import com.daldaro.biz.okhttp.AddApiTokenToHeadersInterceptor;
import com.daldaro.biz.okhttp.DynamicTimeoutInterceptor;
import com.daldaro.biz.okhttp.RequestResponseLogInterceptor;
import com.daldaro.commlibrary.LibApp;
import com.daldaro.commlibrary.StringUtils;
import com.daldaro.commlibrary.app.AppUtils;
import com.daldaro.commlibrary.glide.ImageLoader;
import com.daldaro.commlibrary.log.LogUtil;
import com.daldaro.commlibrary.preferences.SavePreferences;
import com.daldaro.container.api.IContainerApi;
import com.daldaro.downloader.ConnectionParams;
import com.daldaro.downloader.Downloader;
import com.daldaro.extlib.http.EnvUtil;
import com.daldaro.extlib.http.client.BaseUrlManagerKt;
import com.daldaro.extlib.implboxing.BoxingGlideLoader;
import com.daldaro.extlib.implboxing.BoxingUcrop;
import com.daldaro.extlib.network.retrofit.RetrofitClient;
import com.daldaro.extlib.threadpool.AndroidThreadExecutor;
import com.daldaro.health.activity.SharedPreferenceUtil;
import com.daldaro.health.utils.DeviceIdUtil;
import com.daldaro.modulationsdk.TemplateSDK;
import com.daldaro.modulationsdk.define.ContainerDefine;
import com.daldaro.ptbasicres.base.ApplicationContext;
import com.daldaro.trim.util.BoxingImplConfig;
import com.taldanor.health.R;
import com.bilibili.boxing.BoxingMediaLoader;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.logging.HttpLoggingInterceptor;

public class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {
    /**
     * Most recently resumed activity. It stays null outside the main process, where the lifecycle
     * callbacks are never registered.
     */
    private Activity currentActivity;

    /**
     * 前后台状态监听
     */
    private final ForegroundCallbacks.Listener foreGroundSwitchListener = new ForegroundCallbacks.Listener() {
        @Override
        public void onBecameForeground() {

        }

        @Override
        public void onBecameBackground() {

        }
    };

    /**
     * 添加头部token，记录请求及返回数据
     */
    private void addRetrofitInterceptor() {
        // Interceptors are added in this order: token header, HTTP logging, request/response log,
        // then dynamic timeout. The OkHttp timeout setup sits between the two logging steps.
        RetrofitClient client = RetrofitClient.INSTANCE;
        client.addInterceptor(AddApiTokenToHeadersInterceptor.INSTANCE);//设置请求公共头部参数
        //添加日志拦截器
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Both branches choose BASIC, so the log level does not depend on the build type.
        if (EnvUtil.isDebugBuildType()) {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        } else {
            interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        }
        client.addInterceptor(interceptor);
        client.setOkHttpTimeOut();//设置okHttp超时时间
        client.addInterceptor(RequestResponseLogInterceptor.INSTANCE);
        client.addInterceptor(DynamicTimeoutInterceptor.INSTANCE);//动态调整超时时间
    }

    private void initARouter() {
        // Logging and debug mode are switched on before init, so they are already in effect when
        // init runs. Other build types skip both.
        if (EnvUtil.isDebugBuildType()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
    }

    /**
     * 初始化设备唯一id
     */
    private void initDevice() {
        // A stored non-empty id is reused, and a new one is generated only when the stored value
        // is missing or empty. The result is written back in both cases.
        String getDeviceId = SavePreferences.getString("device_id");
        if (!StringUtils.isNotEmpty(getDeviceId)) {
            getDeviceId = DeviceIdUtil.getDeviceId(BaseApplication.this);
        }
        SavePreferences.setData("device_id", getDeviceId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Clears the update-state value at every process start.
        SharedPreferenceUtil.putString("app_update_state_key", "", this);
        // Set before the library inits below, because BoxingImplConfig.init reads
        // ApplicationContext.context.
        ApplicationContext.application = this;
        ApplicationContext.context = this;
        LibApp.init(this);
        BaseUrlManagerKt.init();
        BoxingMediaLoader.getInstance().init(new BoxingGlideLoader());
        com.bilibili.boxing.BoxingCrop.getInstance().init(new BoxingUcrop());
        BoxingImplConfig.init(ApplicationContext.context);
        Log.e("AppLike", "onCreate");
        // Runs in every process, before the main-process check. AgreementDialogFragment writes
        // false under this key on agree or close. When the flag reads false, this branch sets up
        // the device id and queues StartUpTask.
        if (!SavePreferences.getBoolean("allin_home_scan_agreement_i_know_str")) {
            //进入app设置设备号

            Log.e("AppLike", "inMainProcess");
            initDevice();
            AndroidThreadExecutor.getInstance().executeOnWorkThread(new StartUpTask());
            // The first call has already stored an id, so a non-empty id is read back and kept
            // unchanged.
            initDevice();
        }
        // The foreground listener is registered in every process, not only the main one.
        ForegroundCallbacks.get(this).addListener(foreGroundSwitchListener);//注册前后台状态监听

        // Everything in this block runs only in the main process.
        if (AppUtils.inMainProcess(this)) {
            LogUtil.setDevelopMode(EnvUtil.isDebugBuildType());

            initUser();
            initARouter();
            addRetrofitInterceptor();
            initDownloader();
            ImageLoader.getInstance().initDefultImg(R.drawable.common_defult_image,
                    R.drawable.common_defult_image, R.drawable.common_defult_circle_image,
                    R.drawable.common_defult_circle_image);
            Bundle bundle = new Bundle();
            bundle.putString("key_market", "unknow");
            bundle.putString("key_product", "allin_patient_app");
            // The debug flag is passed as true whatever the build type.
            bundle.putBoolean("key_is_DEBUG", true);
            TemplateSDK.init(ApplicationContext.application, bundle);
            IContainerApi.INSTANCE.init();
            ContainerDefine.INSTANCE.loadViewType();
            // Registered last, so currentActivity is tracked only from this point on.
            registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        this.currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }

    /**
     * May return null before the first resume or outside the main process.
     */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    private void initDownloader() {
        // Downloader connections use HTTP/1.1 only, with 60-second (60 × 1000 ms) read, write and
        // connect timeouts.
        Downloader.init(this, 3, new ConnectionParams.OkHttpParams() {
            @Override
            public OkHttpClient.Builder getParams() {
                return new OkHttpClient.Builder().protocols(Collections.singletonList(Protocol.HTTP_1_1))//只支持HTTP1
                        .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                        .writeTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                        .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
            }
        });
    }

    private void initUser() {


    }

}
