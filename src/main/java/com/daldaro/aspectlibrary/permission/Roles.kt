package com.daldaro.aspectlibrary.permission

//内部方法使用,请勿引用!!!!!
@Retention(AnnotationRetention.SOURCE)
annotation class Roles
