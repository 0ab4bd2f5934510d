/*
 * Turns users into JSON and back with one shared Gson instance built with default settings.
 */
package com.daldaro.aspectlibrary.authority.serializer;

import com.daldaro.aspectlibrary.authority.entity.AbstractUser;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonSerializer extends AbstractSerializer {
    private static final Gson gson = new GsonBuilder().create();

    @Override
    public <U extends AbstractUser> String serialize(UserCreator<U> userCreator) throws Exception {
        U user = userCreator.createUser();
        // Serializing with the runtime class keeps fields declared in AbstractUser subclasses; a
        // null user from the creator throws here at getClass.
        return gson.toJson(user, user.getClass());
    }

    @Override
    public <U extends AbstractUser> U deserializeUser(String userString, Class<U> clzUser) throws Exception {
        return gson.fromJson(userString, clzUser);
    }

    @Override
    public AbstractUser deserializeUser(String userString) throws Exception {
        // Only fields known to AbstractUser are read, and subclass fields in the string are
        // ignored.
        return gson.fromJson(userString, AbstractUser.class);
    }
}
