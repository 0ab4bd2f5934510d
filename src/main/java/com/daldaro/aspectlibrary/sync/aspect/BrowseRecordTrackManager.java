/*
 * Entry points for recording browse events. createLogTrack(Map) reads
 * AspectLibApp.getLogTrackPostType(). For version_1 it runs the create-log task with a GreenDAO
 * provider and the Map-to-AspectInfo converter; for version_0 it posts the event at once through
 * PostInstantlyTask. createLogTrack() builds the scheduled post task and gives it the provider,
 * the list-to-BrowseRecord converter, AspectTrackHttpClient and the limit from
 * getMaxPostLogCount().
 */
package com.daldaro.aspectlibrary.sync.aspect;

import com.daldaro.aspectlibrary.AspectLibApp;
import com.daldaro.aspectlibrary.db.action.BrowseRecordAction;
import com.daldaro.aspectlibrary.db.entity.AspectInfo;
import com.daldaro.aspectlibrary.sync.aspect.converts.BrowseRecordConverterFactory;
import com.daldaro.aspectlibrary.sync.aspect.entity.BrowseRecord;
import com.daldaro.aspectlibrary.sync.common.client.HttpClient;
import com.daldaro.aspectlibrary.sync.common.converts.RecorderConverter;
import com.daldaro.aspectlibrary.sync.common.dao.GreenDAOProvider;
import com.daldaro.aspectlibrary.sync.common.dao.Provider;

import java.util.List;
import java.util.Map;

/**
 * 后台日志埋点管理
 */
public class BrowseRecordTrackManager {

    /**
     * 创建日志埋点任务, 自动转换其它类型到AspectInfo
     * 若单条提交, 则此方法内直接执行了提交操作
     * 注: 该方法调用后, 必须调用 {@link #createLogTrack()}, 以执行定时任务
     *
     * @param params 属性值集合
     */
    public static void createLogTrack(final Map<String, Object> params) {

        String postType = AspectLibApp.getLogTrackPostType();
        // Post types other than version_1 and version_0 match no case, so the event is dropped
        // without an error.
        switch (postType) {

            case "version_1":
                // Each call builds a fresh anonymous scheduler. It overrides only the hooks the
                // create-log task needs: the storage provider, the Map-to-AspectInfo converter and
                // the params.
                AspectTaskScheduler creator = new AspectTaskScheduler() {
                    @Override
                    protected Provider<AspectInfo, Long> getProvider() {
                        return new GreenDAOProvider<>(new BrowseRecordAction());
                    }

                    @Override
                    protected RecorderConverter<Map, AspectInfo> getConverter() {
                        return new BrowseRecordConverterFactory().persistenceObjectConverter();
                    }

                    @Override
                    protected Map<String, Object> getParam() {
                        return params;
                    }
                };
                creator.create(AspectTaskScheduler.TASK_CREATE_LOG).execute();
                break;
            case "version_0":
                // Only getParam() is overridden here. The immediate task takes just the params and
                // picks its own client and converters per site.
                AspectTaskScheduler creator1 = new AspectTaskScheduler() {
                    @Override
                    protected Map<String, Object> getParam() {
                        return params;
                    }
                };
                creator1.create(AspectTaskScheduler.TASK_POST_INSTANTLY).execute();
                break;
        }
    }

    /**
     * 创建定时任务
     */
    public static void createLogTrack() {

        // This scheduler overrides the other set of hooks. getConverter2 turns a batch of
        // AspectInfo into one BrowseRecord, and getHttpClient and getMaxLimit are added for the
        // upload.
        AspectTaskScheduler creator = new AspectTaskScheduler() {
            @Override
            protected Provider<AspectInfo, Long> getProvider() {
                return new GreenDAOProvider<>(new BrowseRecordAction());
            }

            @Override
            protected RecorderConverter<List<AspectInfo>, BrowseRecord> getConverter2() {
                return new BrowseRecordConverterFactory().valueObjectConverter();
            }

            @Override
            protected HttpClient<BrowseRecord> getHttpClient() {
                return new AspectTrackHttpClient<>();
            }

            @Override
            protected int getMaxLimit() {
                return AspectLibApp.getMaxPostLogCount();
            }
        };
        //默认执行已存在的任务
        creator.create(AspectTaskScheduler.TASK_POST_SPECIFY).checkAndExecute();
    }
}
