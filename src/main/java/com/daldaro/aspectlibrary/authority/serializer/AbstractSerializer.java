package com.daldaro.aspectlibrary.authority.serializer;

import com.daldaro.aspectlibrary.authority.entity.AbstractUser;

public abstract class AbstractSerializer {

    /**
     * Lets a subclass decide when the user object is created. The creator may be called during
     * serialize.
     */
    public interface UserCreator<U extends AbstractUser> {
        U createUser();
    }

    /**
     * 序列化指定对象
     * @param userCreator 用户对象实例creator
     * @return 用户数据的字符串
     */
    public abstract <U extends AbstractUser> String serialize(UserCreator<U> userCreator) throws Exception ;

    /**
     * 序列化指定对象
     * @param user 用户数据的对象
     * @return 用户数据的字符串
     */
    public <U extends AbstractUser> String serialize(U user) throws Exception {
        // Wraps an existing user in a creator that always returns that same instance.
        return this.serialize(new UserCreator<U>() {
            @Override
            public U createUser() {
                return user;
            }
        });
    }


    /**
     * 反序列化为指定User泛型对象
     * @param userString 用户数据的字符串
     * @param clzUser 创建对象的Class
     * @param <U> 创建对象的实体，需要继承AbstractUser
     * @return 用户对象
     */
    public abstract <U extends AbstractUser> U deserializeUser(String userString, Class<U> clzUser) throws Exception ;


    /**
     * 反序列化为AbstractUser对象
     * @param userString 用户数据的字符串
     * @return 用户对象
     */
    public abstract AbstractUser deserializeUser(String userString) throws Exception;

}
