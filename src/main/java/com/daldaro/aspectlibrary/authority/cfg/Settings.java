/*
 * Holds static, process-wide settings for authority checks: prompt objects, target page classes, a
 * page-jump callback, seven flags and a guidance mode. Flags and mode start from the Default
 * constants, and everything else starts null. Callers fill the settings through the setters, and
 * reset() restores every flag to its Default value and clears every prompt, page and callback to
 * null. Util.init reads a string of up to five '0', '1' or '*' symbols. It resolves '*' and
 * missing positions from the Settings values and writes the result into Current, a separate copy
 * of the five switchable items. Util only reads Settings and never writes to it.
 */
package com.daldaro.aspectlibrary.authority.cfg;

import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daldaro.aspectlibrary.authority.entity.AuthorityGuidanceMode;
import com.daldaro.aspectlibrary.authority.entity.JumpPageInterface;
import com.daldaro.aspectlibrary.authority.prompts.AbstractNonAuthenticatePrompt;
import com.daldaro.aspectlibrary.authority.prompts.AbstractOfflinePrompt;
import com.daldaro.aspectlibrary.authority.prompts.AbstractPendingReviewPrompt;
import com.daldaro.aspectlibrary.authority.prompts.AbstractPerfectDataPrompt;
import com.daldaro.aspectlibrary.authority.prompts.AbstractReviewRejectedPrompt;

/**
 * All state is static and no instance is created here; each value stays until a setter or reset()
 * replaces it.
 */
public class Settings {

    /**
     * The prompt fields start null and return to null on reset(). The V2/v2 fields are separate
     * slots of the same prompt types, each with its own setter and getter.
     */
    @Nullable
    private static AbstractNonAuthenticatePrompt nonAuthenticatePrompt;

    @Nullable
    private static AbstractNonAuthenticatePrompt V2NonAuthenticatePrompt;
    @Nullable
    private static AbstractOfflinePrompt offlinePrompt;
    @Nullable
    private static AbstractPendingReviewPrompt pendingReviewPrompt;

    @Nullable
    private static AbstractPendingReviewPrompt v2PendingReviewPrompt;

    @Nullable
    private static AbstractReviewRejectedPrompt reviewRejectedPrompt;

    @Nullable
    private static AbstractReviewRejectedPrompt v2ReviewRejectedPrompt;

    @Nullable
    private static AbstractPerfectDataPrompt perfectDataPrompt;

    /**
     * Pages are kept as Class objects rather than instances; each may be null and reset() sets it
     * back to null.
     */
    @Nullable
    private static Class<?> loginPage;

    @Nullable
    private static Class<?> authPage;

    @Nullable
    private static Class<?> v2AuthPage;

    @Nullable
    private static Class<?> perfectionPage;

    @Nullable
    private static JumpPageInterface jumpPageInterface;

    /**
     * Each flag is seeded from its Default constant at class initialization, so a fresh Settings
     * and one after reset() hold the same values.
     */
    private static boolean isTipBeforePassiveLogin = Default.isTipBeforePassiveLogin;
    private static boolean isTipBeforePassiveAuth = Default.isTipBeforePassiveAuth;
    private static boolean isTipAuthRejected = Default.isTipAuthRejected;
    private static boolean isTipBeforePerfectData = Default.isTipBeforePerfectData;
    private static boolean isExecuteAfterPassive = Default.isExecuteAfterPassive;
    private static boolean isExecutePerfection = Default.isExecutePerfection;
    private static AuthorityGuidanceMode guidanceMode = Default.guidanceMode;

    @Nullable
    public static Class<?> getAuthPage() {
        return authPage;
    }

    /**
     * Declared non-null: the mode starts at MODE_STEP, and setGuidanceMode stores only what
     * AuthorityGuidanceMode.requireNonUndefined returns.
     */
    @NonNull
    public static AuthorityGuidanceMode getGuidanceMode() {
        return guidanceMode;
    }

    @Nullable
    public static JumpPageInterface getJumpPageInterface() {
        return jumpPageInterface;
    }

    @Nullable
    public static Class<?> getLoginPage() {
        return loginPage;
    }

    @Nullable
    public static AbstractNonAuthenticatePrompt getNonAuthenticatePrompt() {
        return nonAuthenticatePrompt;
    }

    @Nullable
    public static AbstractOfflinePrompt getOfflinePrompt() {
        return offlinePrompt;
    }

    @Nullable
    public static AbstractPendingReviewPrompt getPendingReviewPrompt() {
        return pendingReviewPrompt;
    }

    @Nullable
    public static AbstractPerfectDataPrompt getPerfectDataPrompt() {
        return perfectDataPrompt;
    }

    @Nullable
    public static Class<?> getPerfectionPage() {
        return perfectionPage;
    }

    @Nullable
    public static AbstractReviewRejectedPrompt getReviewRejectedPrompt() {
        return reviewRejectedPrompt;
    }

    @Nullable
    public static Class<?> getV2AuthPage() {
        return v2AuthPage;
    }

    @Nullable
    public static AbstractNonAuthenticatePrompt getV2NonAuthenticatePrompt() {
        return V2NonAuthenticatePrompt;
    }

    @Nullable
    public static AbstractPendingReviewPrompt getV2PendingReviewPrompt() {
        return v2PendingReviewPrompt;
    }

    @Nullable
    public static AbstractReviewRejectedPrompt getV2ReviewRejectedPrompt() {
        return v2ReviewRejectedPrompt;
    }

    /**
     * These getters return the configured values; the values adjusted by an ao string are held in
     * Current instead.
     */
    public static boolean isExecuteAfterPassive() {
        return isExecuteAfterPassive;
    }

    public static boolean isExecutePerfection() {
        return isExecutePerfection;
    }

    public static boolean isTipAuthRejected() {
        return isTipAuthRejected;
    }

    public static boolean isTipBeforePassiveAuth() {
        return isTipBeforePassiveAuth;
    }

    public static boolean isTipBeforePassiveLogin() {
        return isTipBeforePassiveLogin;
    }

    public static boolean isTipBeforePerfectData() {
        return isTipBeforePerfectData;
    }

    /**
     * 重置默认配置
     */
    public static void reset() {
        // Only Settings is restored here. Current keeps its copied values until Current.reset() or
        // Util.init runs again.
        isTipBeforePassiveLogin = Default.isTipBeforePassiveLogin;
        isTipBeforePassiveAuth = Default.isTipBeforePassiveAuth;
        isTipBeforePerfectData = Default.isTipBeforePerfectData;
        isTipAuthRejected = Default.isTipAuthRejected;
        isExecuteAfterPassive = Default.isExecuteAfterPassive;
        isExecutePerfection = Default.isExecutePerfection;
        guidanceMode = Default.guidanceMode;

        offlinePrompt = null;
        pendingReviewPrompt = null;
        v2PendingReviewPrompt = null;
        reviewRejectedPrompt = null;
        v2ReviewRejectedPrompt = null;
        nonAuthenticatePrompt = null;
        V2NonAuthenticatePrompt = null;
        perfectDataPrompt = null;

        loginPage = null;
        authPage = null;
        v2AuthPage = null;
        perfectionPage = null;
        jumpPageInterface = null;
    }

    /**
     * 用户认证 - 跳转到新Authentication页
     *
     * @param authPage
     */
    public static void setAuthPage(@Nullable Class<?> authPage) {
        Settings.authPage = authPage;
    }

    /**
     * 中途事项(滑动验证/人脸识别) - 登录后是否立即执行
     *
     * @param executeAfterPassive
     */
    public static void setExecuteAfterPassive(boolean executeAfterPassive) {
        // Util reads this as the fallback for ao position 3.
        isExecuteAfterPassive = executeAfterPassive;
    }

    /**
     * 认证引导后，完善信息是否同时执行保存
     *
     * @param executePerfection
     */
    public static void setExecutePerfection(boolean executePerfection) {
        // Not one of the ao positions, so Current has no copy of it and Util never reads it.
        isExecutePerfection = executePerfection;
    }

    /**
     * 认证动作衔接引导模式
     *
     * @param mode
     */
    public static void setGuidanceMode(AuthorityGuidanceMode mode) {
        // The given mode goes through AuthorityGuidanceMode.requireNonUndefined before it is
        // stored, so the field holds whatever that check returns.
        guidanceMode = AuthorityGuidanceMode.requireNonUndefined(mode);
    }

    public static void setJumpPageInterface(@Nullable JumpPageInterface jumpPageInterface) {
        Settings.jumpPageInterface = jumpPageInterface;
    }

    /**
     * 用户登录 - 跳转到登录页
     *
     * @param loginPage
     */
    public static void setLoginPage(@Nullable Class<?> loginPage) {
        Settings.loginPage = loginPage;
    }

    /**
     * 缺失资料保护(注册/加载用户属性失败)
     *
     * @param nonAuthenticatePrompt
     */
    public static void setNonAuthenticatePrompt(@Nullable AbstractNonAuthenticatePrompt nonAuthenticatePrompt) {
        Settings.nonAuthenticatePrompt = nonAuthenticatePrompt;
    }

    /**
     * 离线提示(网络异常)
     *
     * @param offlinePrompt
     */
    public static void setOfflinePrompt(@Nullable AbstractOfflinePrompt offlinePrompt) {
        Settings.offlinePrompt = offlinePrompt;
    }

    /**
     * 待审核提示
     *
     * @param pendingReviewPrompt
     */
    public static void setPendingReviewPrompt(@Nullable AbstractPendingReviewPrompt pendingReviewPrompt) {
        Settings.pendingReviewPrompt = pendingReviewPrompt;
    }

    /**
     * 待完善资料提示
     *
     * @param perfectDataPrompt
     */
    public static void setPerfectDataPrompt(@Nullable AbstractPerfectDataPrompt perfectDataPrompt) {
        Settings.perfectDataPrompt = perfectDataPrompt;
    }

    /**
     * 用户信息完善 - 跳转到完善资料页
     *
     * @param perfectionPage
     */
    public static void setPerfectionPage(@Nullable Class<?> perfectionPage) {
        Settings.perfectionPage = perfectionPage;
    }

    /**
     * 审核失败提示
     *
     * @param reviewRejectedPrompt
     */
    public static void setReviewRejectedPrompt(@Nullable AbstractReviewRejectedPrompt reviewRejectedPrompt) {
        Settings.reviewRejectedPrompt = reviewRejectedPrompt;
    }

    /**
     * 审核失败提示
     *
     * @param isTipAuthRejected
     */
    public static void setTipAuthRejected(boolean isTipAuthRejected) {
        // Util reads this as the fallback for ao position 4.
        Settings.isTipAuthRejected = isTipAuthRejected;
    }

    /**
     * 中途事项(滑动验证/人脸识别) - 提示 - 登录后
     *
     * @param tipBeforePassiveAuth
     */
    public static void setTipBeforePassiveAuth(boolean tipBeforePassiveAuth) {
        // Util reads this as the fallback for ao position 1.
        isTipBeforePassiveAuth = tipBeforePassiveAuth;
    }

    /**
     * 中途事项(滑动验证/人脸识别) - 提示 - 登录前
     *
     * @param tipBeforePassiveLogin
     */
    public static void setTipBeforePassiveLogin(boolean tipBeforePassiveLogin) {
        // Util reads this as the fallback for ao position 0.
        isTipBeforePassiveLogin = tipBeforePassiveLogin;
    }

    /**
     * 提交资料前置提示
     *
     * @param tipBeforePerfectData
     */
    public static void setTipBeforePerfectData(boolean tipBeforePerfectData) {
        // Like isExecutePerfection, this has no ao position and no copy in Current.
        isTipBeforePerfectData = tipBeforePerfectData;
    }

    /**
     * 用户认证 - 跳转到v2Authentication页
     *
     * @param v2AuthPage
     */
    public static void setV2AuthPage(@Nullable Class<?> v2AuthPage) {
        Settings.v2AuthPage = v2AuthPage;
    }

    /**
     * 缺失资料保护(注册/加载用户属性失败)
     *
     * @param v2NonAuthenticatePrompt
     */
    public static void setV2NonAuthenticatePrompt(@Nullable AbstractNonAuthenticatePrompt v2NonAuthenticatePrompt) {
        // Writes the field spelled V2NonAuthenticatePrompt, which getV2NonAuthenticatePrompt reads
        // back.
        V2NonAuthenticatePrompt = v2NonAuthenticatePrompt;
    }

    /**
     * 待审核提示
     *
     * @param v2PendingReviewPrompt
     */
    public static void setV2PendingReviewPrompt(@Nullable AbstractPendingReviewPrompt v2PendingReviewPrompt) {
        Settings.v2PendingReviewPrompt = v2PendingReviewPrompt;
    }

    /**
     * 审核失败提示
     *
     * @param v2ReviewRejectedPrompt
     */
    public static void setV2ReviewRejectedPrompt(@Nullable AbstractReviewRejectedPrompt v2ReviewRejectedPrompt) {
        Settings.v2ReviewRejectedPrompt = v2ReviewRejectedPrompt;
    }


    /**
     * ao 配置信息使用操作类
     */
    public static class Util {
        /**
         * 预设 可变配置项数量
         */
        private static final int CURRENT_SET_COUNT = 5;

        /**
         * 校验ao参数合法性
         *
         * @param ao
         */
        private static void checkLegality(@Nullable String ao) {
            // Null and empty strings skip all checks, and init treats them as "use the Settings
            // values". Positions map as follows: 0 is tip before passive login, 1 is tip before
            // passive auth, 2 is the guidance mode index, 3 is execute after passive, 4 is tip on
            // auth rejected.
            if (!TextUtils.isEmpty(ao)) {
                char[] chars = ao.toCharArray();
                // A string of more than five symbols, such as "010101" with six, throws here
                // before any character is inspected.
                if (chars.length > CURRENT_SET_COUNT) {
                    throw new IndexOutOfBoundsException("ao:[" + ao + "]-symbol counts is out of bounds, max=" + CURRENT_SET_COUNT);
                }
                // Only '0', '1' and '*' pass; "01x" throws IllegalArgumentException at its third
                // character.
                for (char c : chars) {
                    String s = Character.valueOf(c).toString();
                    if (!"0".equals(s) &&
                            !"1".equals(s) &&
                            !"*".equals(s)) {
                        throw new IllegalArgumentException("ao:[" + ao + "]-symbol must to be one of 0,1 or *");
                    }
                }
            }
        }

        /**
         * 将 ao 分离
         *
         * @param ao
         * @return SparseIntArray（配置项位置-->取值）
         */
        @Nullable
        private static SparseIntArray covert(@Nullable String ao) {
            // Any exception inside, including a NullPointerException for a null ao, is printed and
            // turned into a null result, which init treats as "apply nothing".
            try {
                char[] chars = ao.toCharArray();
                SparseIntArray set = new SparseIntArray();
                for (int i = 0; i < chars.length; i++) {
                    char c = chars[i];
                    String s = Character.valueOf(c).toString();
                    int replacement;
                    // A '*' takes the current Settings value for its position. At index 2 that is
                    // Settings.getGuidanceMode().getIndex(); at the other positions it is 1 for
                    // true and 0 for false.
                    if ("*".equals(s)) {
                        switch (i) {
                            case 0:
                                replacement = Settings.isTipBeforePassiveLogin() ? 1 : 0;
                                break;
                            case 1:
                                replacement = Settings.isTipBeforePassiveAuth() ? 1 : 0;
                                break;
                            case 2:
                                replacement = Settings.getGuidanceMode().getIndex();
                                break;
                            case 3:
                                replacement = Settings.isExecuteAfterPassive() ? 1 : 0;
                                break;
                            case 4:
                                replacement = Settings.isTipAuthRejected() ? 1 : 0;
                                break;
                            default:
                                // Reached only by a sixth symbol that is '*', and checkLegality
                                // rejects such strings when init calls it first.
                                throw new IndexOutOfBoundsException("ao:[" + ao + "]-symbol count is out of bounds, max=" + CURRENT_SET_COUNT);
                        }
                    } else {
                        // After checkLegality, s here is "0" or "1", giving 0 or 1; the map key is
                        // the symbol's position i.
                        replacement = Integer.valueOf(s);
                    }
                    set.put(i, replacement);
                }
                return set;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * 初始化设置
         *
         * @param ao
         */
        public static void init(@Nullable String ao) {
            // Validation runs first and its exceptions reach the caller, while conversion errors
            // are swallowed inside covert.
            checkLegality(ao);

            // With no symbols, every item falls back to its Settings value, so Current ends up
            // matching Settings for all five items.
            if (TextUtils.isEmpty(ao)) {
                set(Settings.isTipBeforePassiveLogin(),
                        Settings.isTipBeforePassiveAuth(),
                        Settings.getGuidanceMode(),
                        Settings.isExecuteAfterPassive(),
                        Settings.isTipAuthRejected());
            } else {
                SparseIntArray set = covert(ao);
                // A null map means conversion failed, and Current is then left exactly as it was.
                if (set != null) {
                    // Positions past the end of ao are absent from the map and fall back to
                    // Settings. For example, "1*" gives 1 at position 0, the Settings value at
                    // position 1, and Settings values at positions 2 to 4.
                    int isTipBeforePassiveLogin = set.get(0, Settings.isTipBeforePassiveLogin() ? 1 : 0);
                    int isTipBeforePassiveAuth = set.get(1, Settings.isTipBeforePassiveAuth() ? 1 : 0);
                    int mode = set.get(2, Settings.getGuidanceMode().getIndex());
                    int isExecuteAfterPassive = set.get(3, Settings.isExecuteAfterPassive() ? 1 : 0);
                    int isTipAuthRejected = set.get(4, Settings.isTipAuthRejected() ? 1 : 0);

                    set(isTipBeforePassiveLogin, isTipBeforePassiveAuth, mode, isExecuteAfterPassive, isTipAuthRejected);
                }
            }
        }

        /**
         * Turns 1 into true and any other number into false, and maps the mode index back through
         * AuthorityGuidanceMode.get before calling the boolean overload.
         */
        private static void set(@IntRange(from = 0, to = 1) int isTipBeforePassiveLogin,
                                @IntRange(from = 0, to = 1) int isTipBeforePassiveAuth,
                                @IntRange(from = 0, to = 1) int mode,
                                @IntRange(from = 0, to = 1) int isExecuteAfterPassive,
                                @IntRange(from = 0, to = 1) int isTipAuthRejected) {
            set(isTipBeforePassiveLogin == 1,
                    isTipBeforePassiveAuth == 1,
                    AuthorityGuidanceMode.get(mode),
                    isExecuteAfterPassive == 1,
                    isTipAuthRejected == 1);

        }

        private static void set(boolean isTipBeforePassiveLogin,
                                boolean isTipBeforePassiveAuth,
                                @NonNull AuthorityGuidanceMode guidanceMode,
                                boolean isExecuteAfterPassive,
                                boolean isTipAuthRejected) {
            // Current.reset() first copies every item from Settings, and then each item is
            // overwritten, so afterwards all five Current items hold exactly the arguments given.
            Current.reset();
            Current.setTipBeforePassiveLogin(isTipBeforePassiveLogin);
            Current.setTipBeforePassiveAuth(isTipBeforePassiveAuth);
            Current.setGuidanceMode(guidanceMode);
            Current.setExecuteAfterPassive(isExecuteAfterPassive);
            Current.setTipAuthRejected(isTipAuthRejected);
        }
    }

    /**
     * 当前设置项
     */
    public static class Current {

        /**
         * These start from the Settings values present when the JVM first initializes Current, not
         * necessarily the Default constants. They change only through the setters, reset() or
         * Util.init.
         */
        private static boolean isTipBeforePassiveLogin = Settings.isTipBeforePassiveLogin;
        private static boolean isTipBeforePassiveAuth = Settings.isTipBeforePassiveAuth;
        private static boolean isExecuteAfterPassive = Settings.isExecuteAfterPassive;
        private static AuthorityGuidanceMode guidanceMode = Settings.guidanceMode;
        private static boolean isTipAuthRejected = Settings.isTipAuthRejected;

        public static AuthorityGuidanceMode getGuidanceMode() {
            return guidanceMode;
        }

        public static boolean isExecuteAfterPassive() {
            return isExecuteAfterPassive;
        }

        public static boolean isTipAuthRejected() {
            return isTipAuthRejected;
        }

        public static boolean isTipBeforePassiveAuth() {
            return isTipBeforePassiveAuth;
        }

        public static boolean isTipBeforePassiveLogin() {
            return isTipBeforePassiveLogin;
        }

        /**
         * Copies the five items from Settings, discarding any values applied earlier by Util.init
         * or the setters.
         */
        public static void reset() {
            isTipBeforePassiveLogin = Settings.isTipBeforePassiveLogin;
            isTipBeforePassiveAuth = Settings.isTipBeforePassiveAuth;
            isExecuteAfterPassive = Settings.isExecuteAfterPassive;
            guidanceMode = Settings.guidanceMode;
            isTipAuthRejected = Settings.isTipAuthRejected;
        }

        public static void setExecuteAfterPassive(boolean executeAfterPassive) {
            isExecuteAfterPassive = executeAfterPassive;
        }

        public static void setGuidanceMode(AuthorityGuidanceMode guidanceMode) {
            // Stores the mode as given, with no requireNonUndefined check as in
            // Settings.setGuidanceMode.
            Current.guidanceMode = guidanceMode;
        }

        public static void setTipAuthRejected(boolean tipAuthRejected) {
            isTipAuthRejected = tipAuthRejected;
        }

        public static void setTipBeforePassiveAuth(boolean tipBeforePassiveAuth) {
            isTipBeforePassiveAuth = tipBeforePassiveAuth;
        }

        public static void setTipBeforePassiveLogin(boolean tipBeforePassiveLogin) {
            isTipBeforePassiveLogin = tipBeforePassiveLogin;
        }
    }

    /**
     * 默认设置项
     */
    public static class Default {
        /**
         * Settings fields start from these constants and Settings.reset() restores them: every
         * flag is off and the mode is MODE_STEP.
         */
        static final boolean isTipBeforePassiveLogin = false;
        static final boolean isTipBeforePassiveAuth = false;
        static final boolean isExecuteAfterPassive = false;
        static final AuthorityGuidanceMode guidanceMode = AuthorityGuidanceMode.MODE_STEP;
        static final boolean isTipAuthRejected = false;

        /**
         * These two have no counterpart in Current or in the ao string.
         */
        static final boolean isTipBeforePerfectData = false;
        static final boolean isExecutePerfection = false;
    }
}
