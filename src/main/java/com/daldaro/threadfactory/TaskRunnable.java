/*
 * Task contract like Runnable, except run may throw checked exceptions.
 */
package com.daldaro.threadfactory;

/**
 *
 * @Description 可抛出异常的任务接口
 */
public interface TaskRunnable {

    void run() throws Exception;

}
