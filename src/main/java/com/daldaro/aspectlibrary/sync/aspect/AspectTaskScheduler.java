/*
 * Builds the tasks of the browse-track pipeline from an integer type code. Subclasses supply the
 * hooks that each task reads back from this scheduler: the provider, the converters, the params,
 * the client and the limit.
 */
package com.daldaro.aspectlibrary.sync.aspect;

import com.daldaro.aspectlibrary.db.entity.AspectInfo;
import com.daldaro.aspectlibrary.sync.aspect.entity.BrowseRecord;
import com.daldaro.aspectlibrary.sync.common.tasks.AbsTask;
import com.daldaro.aspectlibrary.sync.common.tasks.CreateRecordByMapTask;
import com.daldaro.aspectlibrary.sync.common.tasks.PostSpecifyTask;
import com.daldaro.aspectlibrary.sync.common.tasks.Scheduler;

class AspectTaskScheduler extends Scheduler<BrowseRecord, AspectInfo, Long> {

    /**
     * 生成日志入库任务
     */
    final static int TASK_CREATE_LOG = 0;

    /**
     * 立即提交
     */
    final static int TASK_POST_INSTANTLY = 1;

    /**
     * 定时提交
     */
    final static int TASK_POST_SPECIFY = 2;


    public AbsTask create(int type) {
        switch (type) {
            case TASK_CREATE_LOG:
                return create(CreateRecordByMapTask.class);
            case TASK_POST_INSTANTLY:
                // The other two cases go through the generic create(Class), but the immediate task
                // is built directly. It receives getParam() passed through requireToOverride,
                // whose message asks subclasses to override getParam().
                return new PostInstantlyTask(requireToOverride(getParam(), "need to override method - getParam()"));
            case TASK_POST_SPECIFY:
                return create(PostSpecifyTask.class);
            default:
                throw new IllegalArgumentException("argument type is illegal, must be one of TASK_CREATE_LOG, TASK_POST_INSTANTLY, TASK_POST_SPECIFY");
        }
    }
}
