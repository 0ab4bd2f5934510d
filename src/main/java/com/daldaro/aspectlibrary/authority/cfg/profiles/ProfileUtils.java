/*
 * Works out which required profile items a user still lacks. getLackProfiles checks each required
 * item against the user's items, matching by compareTo. A ProfileVariants counts as satisfied if
 * any one of its members matches; when none does, all its members are reported as lacking. The
 * one-argument overloads read the user's items from a new AbstractUserControl, and
 * isPerfectionComplete only tests whether the lack set is empty or null.
 */
package com.daldaro.aspectlibrary.authority.cfg.profiles;

import androidx.annotation.NonNull;

import com.daldaro.aspectlibrary.authority.core.AbstractUserControl;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;

public class ProfileUtils {

    /**
     * This one instance is returned as the empty result by several methods, so callers must not
     * add to a returned set.
     */
    public static final Set<Profile> EMPTY_PROFILES = new HashSet<>();

    /**
     * 完善信息是否完整
     * <p>如果缺少完善信息返回具体缺少的值</p>
     * <p>如果没有缺少完善信息就什么也不必返回</p>
     * @return
     */
    @NonNull
    public static Set<Profile> getLackProfiles(Set<Profile> required) {
        return getLackProfiles(required, new AbstractUserControl().getProfiles());
    }

    public static Set<Profile> getVariantsElements(ProfileVariants variants) {
        if(variants != null) {
            return variants.getProfiles();
        }
        return EMPTY_PROFILES;
    }

    /**
     * Matching uses compareTo, not equals. A null or empty set or a null profile gives false, and
     * null entries in the set are skipped.
     */
    public static boolean hasLackProfile(Set<Profile> lackProfiles, Profile profile) {
        if(ObjectsCompat.isEmptyOrNull(lackProfiles) || profile == null) {
            return false;
        }
        for(Profile next : lackProfiles) {
            if(next != null && next.compareTo(profile) == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判定信息是否完善
     *
     * @param required
     * @param user
     * @return
     */
    public static boolean isPerfectionComplete(Set<Profile> required, Set<Profile> user) {
        return ObjectsCompat.isEmptyOrNull(getLackProfiles(required, user));
    }

    /**
     * 判定信息是否完善
     */
    public static boolean isPerfectionComplete(Set<Profile> required) {
        return ObjectsCompat.isEmptyOrNull(getLackProfiles(required));
    }

    /**
     * 完善信息是否完整
     * <p>如果缺少完善信息返回具体缺少的值</p>
     * <p>如果没有缺少完善信息就什么也不必返回</p>
     *
     * @param required      要求需要的完善信息
     * @param currentUser   当前用户的完善信息
     * @return
     */
    @NonNull
    public static Set<Profile> getLackProfiles(Set<Profile> required, Set<Profile> currentUser) {

        // With no requirements nothing can be missing.
        if(ObjectsCompat.isEmptyOrNull(required)) {
            return EMPTY_PROFILES;
        }

        // A user with no items lacks everything required. The caller's own set is returned as is,
        // so a ProfileVariants in it stays as one entry instead of being expanded into its
        // members.
        if(ObjectsCompat.isEmptyOrNull(currentUser)) {
            return required;
        }

        final Set<Profile> lack = new HashSet<>();
        // 取得需要填写的完善信息，依次判定是否为缺少
        FOR_REQUIRED:
        for (Profile profile : required) {
            // Each required item scans the whole user set. "continue FOR_REQUIRED" means the item
            // is satisfied, while finishing the inner loop means no user item matched.
            FOR_USER:
            for (Profile p : currentUser) {

                // A null required item is dropped without being reported. Since the user set is
                // non-empty here, this check always runs at least once.
                if(profile == null) {
                    continue FOR_REQUIRED;
                }

                if(p == null) {
                    continue FOR_USER;
                }


                // For example, with a variant of hospital and school, a user item that compares
                // equal to school satisfies the whole variant. A user item matching neither member
                // moves the scan on to the next user item.
                if(profile instanceof ProfileVariants) {

                    final HashSet<Profile> variants = ((ProfileVariants) profile).getProfiles();

                    // A variant with no members is treated as satisfied, never as lacking.
                    if(ObjectsCompat.isEmptyOrNull(variants)) {
                        continue FOR_REQUIRED;
                    }

                    Enumeration<Profile> profileEnumeration = Collections.enumeration(variants);

                    while (profileEnumeration.hasMoreElements()) {
                        Profile next = profileEnumeration.nextElement();
                        if(next != null && next.compareTo(p) == 0) {
                            continue FOR_REQUIRED;
                        }
                    }
                    continue FOR_USER;
                }

                if (profile.compareTo(p) == 0) {
                    continue FOR_REQUIRED;
                }

            }

            // Reached only when no user item matched. A lacking variant adds its members to the
            // result, not the variant itself.
            if(profile instanceof ProfileVariants) {
                Set<Profile> variantsElements = getVariantsElements((ProfileVariants) profile);

                if(!ObjectsCompat.isEmptyOrNull(variantsElements)) {
                    lack.addAll(variantsElements);
                }
                continue FOR_REQUIRED;
            }

            lack.add(profile);
        }
        return lack;
    }
}
