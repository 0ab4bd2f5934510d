/*
 * Sends one track event right away, without storing it. execute() builds a SiteUtil.Matcher that
 * returns a different HttpExecutor for each site. SiteUtil.matchCurSite picks the executor for the
 * current site, and sync is called on it. The chosen executor's createParams() supplies the
 * payload, and its getHttpClient() supplies a new AspectTrackHttpClient.
 */
package com.daldaro.aspectlibrary.sync.aspect;

import com.daldaro.aspectlibrary.db.entity.AspectInfo;
import com.daldaro.aspectlibrary.sync.aspect.converts.BrowseRecordConverterFactory;
import com.daldaro.aspectlibrary.sync.aspect.entity.BrowseRecord;
import com.daldaro.aspectlibrary.sync.common.client.HttpClient;
import com.daldaro.aspectlibrary.sync.common.net.HttpExecutor;
import com.daldaro.aspectlibrary.sync.common.tasks.AbsTask;
import com.daldaro.aspectlibrary.util.SiteUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class PostInstantlyTask extends AbsTask {

    /**
     * Raw event properties, held as given and read only when the chosen executor builds its
     * payload.
     */
    private final Map<String, Object> params;

    PostInstantlyTask(Map<String, Object> params) {
        this.params = params;
    }

    @Override
    public void execute(Object... objects) {

        SiteUtil.Matcher<HttpExecutor> matcher = new SiteUtil.Matcher<HttpExecutor>() {
            @Override
            public HttpExecutor matchAllinSite() {
                // Allin, Toc, Med and TaldaNorPatient sites send the params wrapped as a one-item
                // BrowseRecord.
                return new HttpExecutor<BrowseRecord>() {
                    @Override
                    protected HttpClient<BrowseRecord> getHttpClient() {
                        return new AspectTrackHttpClient<>();
                    }

                    @Override
                    protected BrowseRecord createParams() {
                        BrowseRecord browseRecord = null;
                        // Runs the same two steps as the stored path: Map to AspectInfo, then a
                        // one-element list to BrowseRecord, so the body has the shape of a batch
                        // of one. If either conversion throws, the stack trace is printed and null
                        // is returned as the payload.
                        try {
                            AspectInfo persistenceObject = new BrowseRecordConverterFactory().
                                    persistenceObjectConverter().convert(params);
                            List<AspectInfo> list = new ArrayList<>();
                            list.add(persistenceObject);
                            browseRecord = new BrowseRecordConverterFactory()
                                    .valueObjectConverter().convert(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return browseRecord;
                    }
                };
            }

            @Override
            public HttpExecutor matchTocSite() {
                // Toc, Med and TaldaNorPatient each call matchAllinSite, so each call gets a new
                // executor with the Allin behavior.
                return matchAllinSite();
            }

            @Override
            public HttpExecutor matchMedSite() {
                return matchAllinSite();
            }

            @Override
            public HttpExecutor matchTaldaNorPatientSite() {
                return matchAllinSite();
            }

            @Override
            public HttpExecutor matchYdSite() {
                // The Yd site skips both converters and posts the params map itself, so its JSON
                // keys are exactly the caller's keys.
                return new HttpExecutor<Map<String, Object>>() {

                    @Override
                    protected HttpClient<Map<String, Object>> getHttpClient() {
                        return new AspectTrackHttpClient<>();
                    }

                    @Override
                    protected Map<String, Object> createParams() {
                        return params;
                    }
                };
            }
        };
        //执行提交
        SiteUtil.matchCurSite(matcher).sync(null);
    }
}
