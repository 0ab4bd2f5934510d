/*
 * Marks services that handle item events; its Factory hands each AbstractItem the service meant
 * for it.
 */
package com.daldaro.ptbasicres.mutitype;

import androidx.annotation.NonNull;

/**
 * 服务接口
 * 根据子项事件进行相应的处理
 *
 */
public interface IService {

    interface Factory<S extends IService> {
        /**
         * 根据不同的item获取不同的服务(注意：不要在服务类上面建立一个全局变量接收)
         *
         * @param item
         */
        @NonNull
        S create(@NonNull AbstractItem item);
    }
}
