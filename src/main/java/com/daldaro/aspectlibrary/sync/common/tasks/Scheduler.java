/*
 * Factory that builds a configured task from its class. Subclasses override the protected getters,
 * and create requires each getter that the chosen task needs to return a non-null value, throwing
 * otherwise.
 */
package com.daldaro.aspectlibrary.sync.common.tasks;

import com.daldaro.aspectlibrary.db.action.DataBaseContext;
import com.daldaro.aspectlibrary.sync.common.client.HttpClient;
import com.daldaro.aspectlibrary.sync.common.converts.RecorderConverter;
import com.daldaro.aspectlibrary.sync.common.dao.Provider;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

import java.util.List;
import java.util.Map;

public class Scheduler<ValueObject, PersistenceObject extends DataBaseContext.BasePersistBean, Key> {
    /**
     * Matches the exact class with equals, so subclasses of these tasks are not recognised and
     * fall through to the IllegalArgumentException.
     */
    public AbsTask create(Class<? extends AbsTask> clazz) {
        if (CreateRecordTask.class.equals(clazz)) {
            CreateRecordTask task = new CreateRecordTask(requireToOverride(getProvider(), "need to override method - getProvider()"));
            // getPersistenceObject is read once here, so each created task inserts the object that
            // was returned at creation time.
            task.setPersistenceObject(requireToOverride(getPersistenceObject(), "need to override method - getPersistenceObject()"));
            return task;
        }

        if (CreateRecordByMapTask.class.equals(clazz)) {
            return new CreateRecordByMapTask(requireToOverride(getParam(), "need to override method - getParam()"), requireToOverride(getProvider(), "need to override method - getProvider()"), requireToOverride(getConverter(), "need to override method - getConverter()"));
        }

        if (PostSpecifyTask.class.equals(clazz)) {
            // Uses getConverter2, which turns a list of records into one upload value, unlike
            // getConverter, which builds one record from a map.
            PostSpecifyTask postSpecifyTask = new PostSpecifyTask(requireToOverride(getProvider(), "need to override method - getProvider()"), requireToOverride(getConverter2(), "need to override method - getConverter2()"), requireToOverride(getHttpClient(), "need to override method - getHttpClient()"));
            // The default getMaxLimit of 0 fails this check with an ArithmeticException carrying
            // the given message; setMax then checks the same value again.
            postSpecifyTask.setMax(ObjectsCompat.requireNonNegativeNumber(getMaxLimit(), "need to override method - getMaxLimit()"));
            return postSpecifyTask;
        }

        throw new IllegalArgumentException("args class must extend AbsTask");
    }

    protected PersistenceObject getPersistenceObject() {
        return null;
    }

    /**
     * Turns a null from a getter that was not overridden into a RequiredMethodNotOverrideException
     * carrying the message.
     */
    protected <T> T requireToOverride(T t, String message) {
        if (t == null) {
            throw new RequiredMethodNotOverrideException(message);
        }

        return t;
    }

    protected Provider<PersistenceObject, Key> getProvider() {
        return null;
    }

    protected RecorderConverter<Map, PersistenceObject> getConverter() {
        return null;
    }

    protected RecorderConverter<List<PersistenceObject>, ValueObject> getConverter2() {
        return null;
    }

    protected HttpClient<ValueObject> getHttpClient() {
        return null;
    }

    /**
     * Any override must return at least 1, or PostSpecifyTask creation fails.
     */
    protected int getMaxLimit() {
        return 0;
    }

    protected Map<String, Object> getParam() {
        return null;
    }

    private static final class RequiredMethodNotOverrideException extends RuntimeException {
        /**
         * Constructs a new {@code Exception} that includes the current stack
         * trace.
         */
        RequiredMethodNotOverrideException(String message) {
            super(message);
        }
    }
}
