/*
 * Empty base for ThreadPoolExcuteInterface that adds onSuccess(Object) for a result path;
 * subclasses override only the callbacks they need.
 */
package com.daldaro.ptbasicres.utils.localimg;

/**
 * @描述 线程执行监听
 */
public class SaveBitmapToFileListener implements ThreadPoolExcuteInterface {
    @Override
    public void onStart() {

    }

    public void onSuccess(Object path){

    }


    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(String errerMs) {

    }
}
