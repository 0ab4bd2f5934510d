/*
 * A Profile that stands for a group of alternatives, any one of which satisfies a requirement in
 * ProfileUtils.getLackProfiles. get(profiles) rejects a null or empty set, then builds a variant
 * with a random id and a name that joins the members' names with " || ". get(id, name, profiles)
 * stores all three as given, without checks.
 */
package com.daldaro.aspectlibrary.authority.cfg.profiles;

import com.daldaro.aspectlibrary.util.ObjectsCompat;

import java.util.HashSet;
import java.util.UUID;

public class ProfileVariants extends Profile{

    private final HashSet<Profile> profiles;

    private ProfileVariants(int id, String name, HashSet<Profile> profiles) {
        super(id, name);
        this.profiles = profiles;
    }

    public static ProfileVariants get(HashSet<Profile> profiles) {

        final Profile[] pArr = toArray(profiles);

        return new ProfileVariants(id(), name(pArr), profiles);
    }

    private static int id() {
        // Because the id is derived from a random UUID's hash, two variants built from the same
        // set get different ids.
        return UUID.randomUUID().hashCode();
    }

    private static String name(Profile... params) {
        if(ObjectsCompat.isEmptyOrNull(params)) {
            return "_NULL_NAME_";
        }

        StringBuilder sb = new StringBuilder();

        // For example, members named 姓名 and 医院 give "姓名 || 医院". The order follows HashSet
        // iteration, so it is not fixed.
        for(int i = 0; i < params.length; i++) {
            sb.append(params[i].getName());
            if(i != params.length - 1) {
                sb.append(" || ");
            }
        }

        return sb.toString();
    }

    private static Profile[] toArray(HashSet<Profile> profiles) {
        if(ObjectsCompat.isEmptyOrNull(profiles)) {
            throw new IllegalArgumentException("profiles is not empty or null");
        }

        return profiles.toArray(new Profile[profiles.size()]);
    }

    /**
     * Returns the stored set itself, which ProfileUtils iterates and copies into its lack result.
     */
    public HashSet<Profile> getProfiles() {
        return profiles;
    }

    public static ProfileVariants get(int id, String name, HashSet<Profile> profiles) {
        return new ProfileVariants(id, name, profiles);
    }

}
