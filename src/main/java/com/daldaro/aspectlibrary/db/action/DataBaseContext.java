package com.daldaro.aspectlibrary.db.action;

import android.os.RemoteException;

import java.util.List;

/**
 * Holder for the shared database callback, action contract and base bean types.
 */
public class DataBaseContext {

    /**
     * Query callback; exactly one of the two methods is meant to receive the outcome.
     */
    public abstract static class OnQueryInterface<PersistenceObject> {
        public abstract void onQuerySuccess(List<PersistenceObject> list);

        public abstract void onQueryFailure(Exception e);
    }

    /**
     * Generic persistence contract keyed by Key; implementations may reject null or empty input by
     * throwing.
     */
    public interface DBAction<PersistenceObject, Key> {

        /**
         * insert a PersistenceObject
         */
        abstract void insert(PersistenceObject t) throws Exception;

        /**
         * insert all PersistenceObject in list
         *
         * @throws Exception
         */
        void insert(List<PersistenceObject> t) throws Exception;

        /**
         * delete by single ID
         */
        void delete(Key key) throws RemoteException;

        /**
         * delete by array ID's PersistenceObject
         */
        void delete(Key... t) throws Exception;

        /**
         * return at most limit PersistenceObject
         */
        List<PersistenceObject> get(int limit) throws RemoteException;

    }

    /**
     * Base bean carrying a nullable Long id; null means the row has not been stored yet.
     */
    public static class BasePersistBean {

        protected Long id;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }
    }

}
