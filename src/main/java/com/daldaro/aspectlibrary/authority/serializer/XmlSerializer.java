/*
 * Fills the serializer contract with three methods that each return null without reading their
 * arguments, so callers get null for both a user string and a user object.
 */
package com.daldaro.aspectlibrary.authority.serializer;

import com.daldaro.aspectlibrary.authority.entity.AbstractUser;

public class XmlSerializer extends AbstractSerializer {

    @Override
    public <U extends AbstractUser> String serialize(UserCreator<U> userCreator) throws Exception {
        return null;
    }

    @Override
    public <U extends AbstractUser> U deserializeUser(String userString, Class<U> clzUser) throws Exception {
        return null;
    }

    @Override
    public AbstractUser deserializeUser(String userString) throws Exception {
        return null;
    }
}
