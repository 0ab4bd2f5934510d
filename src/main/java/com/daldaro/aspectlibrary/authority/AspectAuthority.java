/*
 * Collects access-control configuration through a fluent builder and, on init, copies it into the
 * static Settings holder and the static OperateCollection registry. Builder setters check each
 * value as it is set. build freezes the collected values into an AspectAuthority with final
 * fields. init then publishes only the options that were actually supplied, so anything left unset
 * keeps whatever Settings already held. init also registers activity lifecycle callbacks on the
 * Application, so ActivityStackManager is told about activities created and destroyed afterwards.
 * clearAO empties OperateCollection and reset calls Settings.reset; neither removes the registered
 * callbacks.
 */
package com.daldaro.aspectlibrary.authority;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.daldaro.aspectlibrary.authority.cfg.Settings;
import com.daldaro.aspectlibrary.authority.core.ActivityStackManager;
import com.daldaro.aspectlibrary.authority.entity.AuthorityGuidanceMode;
import com.daldaro.aspectlibrary.authority.entity.Booleans;
import com.daldaro.aspectlibrary.authority.entity.JumpPageInterface;
import com.daldaro.aspectlibrary.authority.entity.Operate;
import com.daldaro.aspectlibrary.authority.entity.OperateCollection;
import com.daldaro.aspectlibrary.authority.entity.OperateCollection.AuthBeanWrapper;
import com.daldaro.aspectlibrary.authority.prompts.AbstractNonAuthenticatePrompt;
import com.daldaro.aspectlibrary.authority.prompts.AbstractOfflinePrompt;
import com.daldaro.aspectlibrary.authority.prompts.AbstractPendingReviewPrompt;
import com.daldaro.aspectlibrary.authority.prompts.AbstractPerfectDataPrompt;
import com.daldaro.aspectlibrary.authority.prompts.AbstractReviewRejectedPrompt;
import com.daldaro.aspectlibrary.util.ObjectsCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用于设置准入配置，请使用 {@link Builder} Build and use.
 * 推荐使用{@link Builder Builder(Application app)}。
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class AspectAuthority {

    /**
     * Builder for {@link AspectAuthority}.
     */
    public static final class Builder {

        /**
         * Required: the builder constructor demands it, and init later uses it to register the
         * lifecycle callbacks.
         */
        private Application application;
        /**
         * Collects entries from every addAuthBean and addAuthBeans call in call order. Duplicates
         * are kept because this is a plain ArrayList. This same list instance is handed to the
         * built object.
         */
        private List<OperateCollection.AuthBeanWrapper> authBeans = new ArrayList<>();
        /**
         * The constructor starts each of the six Booleans flags as UNDEFINED, which means "not
         * configured" and makes init skip the matching Settings call. The setters below refuse
         * UNDEFINED, so once a flag is set on this builder it cannot go back to the unset state.
         */
        private Booleans isTipBeforePassiveLogin;
        private Booleans isTipBeforePassiveAuth;
        private Booleans isTipAuthRejected;
        private Booleans isTipBeforePerfectData;
        private Booleans isExecuteAfterPassive;
        private Booleans isExecutePerfection;
        /**
         * Prompt objects and page classes stay null until their setter is called, and null means
         * init leaves the matching Settings entry untouched. The v2 variants are separate slots,
         * published independently of their plain counterparts.
         */
        private AbstractOfflinePrompt offlinePrompt;
        private AbstractPendingReviewPrompt pendingReviewPrompt;
        private AbstractPendingReviewPrompt v2PendingReviewPrompt;
        private AbstractReviewRejectedPrompt reviewRejectedPrompt;
        private AbstractReviewRejectedPrompt v2ReviewRejectedPrompt;
        private AbstractNonAuthenticatePrompt nonAuthenticatePrompt;
        private AbstractNonAuthenticatePrompt v2NonAuthenticatePrompt;
        private AbstractPerfectDataPrompt perfectDataPrompt;
        /**
         * Page targets are held as Class objects and passed to Settings unchanged by init.
         */
        private Class<?> loginPage;
        private Class<?> authPage;
        private Class<?> v2AuthPage;
        private Class<?> perfectionPage;
        private JumpPageInterface jumpPageInterface;
        /**
         * Starts as MODE_UNDEFINED, the sentinel that init checks before calling
         * Settings.setGuidanceMode.
         */
        private AuthorityGuidanceMode authorityGuidanceMode;

        /**
         * Fails at once on a null Application with the message "application is null", so build can
         * never produce an instance without one.
         */
        public Builder(Application application) {
            this.application = ObjectsCompat.requireNonNull(application, "application is null");
            // This chained assignment sets all six flags to UNDEFINED in one statement. A new flag
            // must be added here too; otherwise it starts as null, passes init's != UNDEFINED
            // check and is handed to Booleans.covert.
            isTipBeforePassiveLogin = isTipBeforePassiveAuth = isTipAuthRejected = isTipBeforePerfectData
                    = isExecuteAfterPassive = isExecutePerfection = Booleans.UNDEFINED;
            authorityGuidanceMode = AuthorityGuidanceMode.MODE_UNDEFINED;
        }

        /**
         * Rejects a null wrapper here, so it never reaches OperateCollection during init. Returns
         * this so calls can be chained.
         */
        public Builder addAuthBean(@NonNull AuthBeanWrapper authbean) {
            authBeans.add(ObjectsCompat.requireNonNull(authbean));
            return this;
        }

        /**
         * Wraps the index and Operate in a new AuthBeanWrapper and delegates to the
         * single-argument overload. The null check there only sees the freshly built wrapper.
         */
        public Builder addAuthBean(int menuIndex, @NonNull Operate menu) {
            return addAuthBean(new AuthBeanWrapper(menuIndex, menu));
        }

        /**
         * A null or empty list is ignored rather than rejected. Otherwise all elements are
         * appended in order: a builder holding [a] that receives [a, b] ends up with [a, a, b].
         */
        public Builder addAuthBeans(List<AuthBeanWrapper> authBeans) {
            if (!ObjectsCompat.isEmptyOrNull(authBeans)) {
                this.authBeans.addAll(authBeans);
            }
            return this;
        }

        /**
         * Passes the builder's own list rather than a copy. The constructor wraps it in
         * Collections.unmodifiableList, which is a read-only view, so beans added to this builder
         * after build still appear in the built instance's authBeans. Each build call returns a
         * new instance sharing that list.
         */
        public AspectAuthority build() {
            return new AspectAuthority(
                    application,
                    authBeans,
                    isTipBeforePassiveLogin,
                    isTipBeforePassiveAuth,
                    isTipAuthRejected,
                    isTipBeforePerfectData,
                    isExecuteAfterPassive,
                    isExecutePerfection,
                    offlinePrompt,
                    pendingReviewPrompt,
                    v2PendingReviewPrompt,
                    reviewRejectedPrompt,
                    v2ReviewRejectedPrompt,
                    nonAuthenticatePrompt,
                    v2NonAuthenticatePrompt,
                    perfectDataPrompt,
                    loginPage,
                    authPage,
                    v2AuthPage,
                    perfectionPage,
                    jumpPageInterface,
                    authorityGuidanceMode
            );
        }

        /**
         * All six flag setters share one pattern: the value goes through
         * Booleans.requireNonUndefined with a message naming the option, so UNDEFINED cannot be
         * set explicitly. Calling a setter again replaces the earlier value.
         */
        public Builder isExecuteAfterPassive(Booleans isExecuteAfterPassive) {
            this.isExecuteAfterPassive = Booleans.requireNonUndefined(isExecuteAfterPassive,
                    "isExecuteAfterPassive setting is not allowed be undefined");
            return this;
        }

        public Builder isExecutePerfection(Booleans isExecutePerfection) {
            this.isExecutePerfection = Booleans.requireNonUndefined(isExecutePerfection,
                    "isExecutePerfection setting is not allowed be undefined");
            return this;
        }

        public Builder isTipAuthRejected(Booleans isTipAuthRejected) {
            this.isTipAuthRejected = Booleans.requireNonUndefined(isTipAuthRejected,
                    "isTipAuthRejected setting is not allowed be undefined");
            return this;
        }

        public Builder isTipBeforePassiveAuth(Booleans isTipBeforePassiveAuth) {
            this.isTipBeforePassiveAuth = Booleans.requireNonUndefined(isTipBeforePassiveAuth,
                    "isTipBeforePassiveAuth setting is not allowed be undefined");
            return this;
        }

        public Builder isTipBeforePassiveLogin(Booleans isTipBeforePassiveLogin) {
            this.isTipBeforePassiveLogin = Booleans.requireNonUndefined(isTipBeforePassiveLogin,
                    "isTipBeforePassiveLogin setting is not allowed be undefined");
            return this;
        }

        public Builder isTipBeforePerfectData(Booleans isTipBeforePerfectData) {
            this.isTipBeforePerfectData = Booleans.requireNonUndefined(isTipBeforePerfectData,
                    "isTipBeforePerfectData setting is not allowed be undefined");
            return this;
        }

        /**
         * Page and prompt setters reject null with a message naming the field. The last call for a
         * given field wins.
         */
        public Builder setAuthPage(@NonNull Class<?> authPage) {
            this.authPage = ObjectsCompat.requireNonNull(authPage, "setAuthPage == null");
            return this;
        }

        /**
         * The null check runs first, so a null mode fails with "authorityGuidanceMode == null"
         * rather than at the undefined check. After that,
         * AuthorityGuidanceMode.requireNonUndefined is applied to the value.
         */
        public Builder setGuidanceMode(@NonNull AuthorityGuidanceMode authorityGuidanceMode) {
            this.authorityGuidanceMode =
                    AuthorityGuidanceMode.requireNonUndefined(ObjectsCompat.requireNonNull(authorityGuidanceMode,
                            "authorityGuidanceMode == null"));
            return this;
        }

        public Builder setJumpPageInterface(@NonNull JumpPageInterface jumpPageInterface) {
            this.jumpPageInterface = ObjectsCompat.requireNonNull(jumpPageInterface, "jumpPageInterface == null");
            return this;
        }

        public Builder setLoginPage(@NonNull Class<?> loginPage) {
            this.loginPage = ObjectsCompat.requireNonNull(loginPage, "setLoginPage == null");
            return this;
        }

        public Builder setNonAuthenticatePromptPage(@NonNull AbstractNonAuthenticatePrompt nonAuthenticatePage) {
            this.nonAuthenticatePrompt = ObjectsCompat.requireNonNull(nonAuthenticatePage, "nonAuthenticatePrompt == null");
            return this;
        }

        public Builder setOfflinePromptPage(@NonNull AbstractOfflinePrompt offlinePage) {
            this.offlinePrompt = ObjectsCompat.requireNonNull(offlinePage, "offlinePrompt == null");
            return this;
        }

        public Builder setPendingReviewPromptPage(@NonNull AbstractPendingReviewPrompt pendingReviewPage) {
            this.pendingReviewPrompt = ObjectsCompat.requireNonNull(pendingReviewPage, "pendingReviewPrompt == null");
            return this;
        }

        public Builder setPerfectDataPromptPage(@NonNull AbstractPerfectDataPrompt perfectDataPage) {
            this.perfectDataPrompt = ObjectsCompat.requireNonNull(perfectDataPage, "perfectDataPrompt == null");
            return this;
        }

        public Builder setPerfectionPage(@NonNull Class<?> perfectionPage) {
            this.perfectionPage = ObjectsCompat.requireNonNull(perfectionPage, "perfectionPage == null");
            return this;
        }

        public Builder setReviewRejectedPromptPage(@NonNull AbstractReviewRejectedPrompt reviewRejectedPage) {
            this.reviewRejectedPrompt = ObjectsCompat.requireNonNull(reviewRejectedPage, "reviewRejectedPrompt == null");
            return this;
        }

        /**
         * The v2 page and prompt setters fill their own fields only; setting a v2 value leaves the
         * plain counterpart as it was, and the reverse holds too.
         */
        public Builder setV2AuthPage(@NonNull Class<?> v2AuthPage) {
            this.v2AuthPage = ObjectsCompat.requireNonNull(v2AuthPage, "setV2AuthPage == null");
            return this;
        }

        public Builder setV2NonAuthenticatePromptPage(@NonNull AbstractNonAuthenticatePrompt v2NonAuthenticatePage) {
            this.v2NonAuthenticatePrompt = ObjectsCompat.requireNonNull(v2NonAuthenticatePage, "v2NonAuthenticatePrompt == null");
            return this;
        }

        public Builder setV2PendingReviewPromptPage(@NonNull AbstractPendingReviewPrompt v2PendingReviewPage) {
            this.v2PendingReviewPrompt = ObjectsCompat.requireNonNull(v2PendingReviewPage, "v2PendingReviewPrompt == null");
            return this;
        }

        public Builder setV2ReviewRejectedPromptPage(@NonNull AbstractReviewRejectedPrompt v2ReviewRejectedPage) {
            this.v2ReviewRejectedPrompt = ObjectsCompat.requireNonNull(v2ReviewRejectedPage, "v2ReviewRejectedPrompt == null");
            return this;
        }
    }

    // Calls the static OperateCollection.clear, so entries added by any earlier init run are
    // dropped along with this instance's. Settings are not touched; reset handles those.
    public void clearAO() {
        OperateCollection.clear();
    }

    // Publishes the configuration to the static holders. Each guard compares against the unset
    // sentinel or null, so only values given to the builder overwrite Settings. For example, if
    // only setLoginPage and isTipAuthRejected were called, just Settings.setLoginPage and
    // Settings.setTipAuthRejected run, and every other entry keeps its earlier value.
    public void init() {
        // Booleans.covert converts the builder's Booleans value into the form the Settings setter
        // takes. It is reached only when the flag was set through its setter.
        if (isTipBeforePassiveLogin != Booleans.UNDEFINED) {
            Settings.setTipBeforePassiveLogin(Booleans.covert(isTipBeforePassiveLogin));
        }
        if (isTipBeforePassiveAuth != Booleans.UNDEFINED) { // 是否是登录后认证前的提示
            Settings.setTipBeforePassiveAuth(Booleans.covert(isTipBeforePassiveAuth));
        }
        if (isTipAuthRejected != Booleans.UNDEFINED) { // 认证状态:被驳回/审核失败
            Settings.setTipAuthRejected(Booleans.covert(isTipAuthRejected));
        }
        if (isTipBeforePerfectData != Booleans.UNDEFINED) {
            Settings.setTipBeforePerfectData(Booleans.covert(isTipBeforePerfectData));
        }
        if (isExecuteAfterPassive != Booleans.UNDEFINED) { // 操作在登录或者认证后被动执行
            Settings.setExecuteAfterPassive(Booleans.covert(isExecuteAfterPassive));
        }
        if (isExecutePerfection != Booleans.UNDEFINED) {
            Settings.setExecutePerfection(Booleans.covert(isExecutePerfection));
        }
        if (offlinePrompt != null) {
            Settings.setOfflinePrompt(offlinePrompt);
        }
        if (pendingReviewPrompt != null) {
            Settings.setPendingReviewPrompt(pendingReviewPrompt);
        }
        if (v2PendingReviewPrompt != null) {
            Settings.setV2PendingReviewPrompt(v2PendingReviewPrompt);
        }
        if (reviewRejectedPrompt != null) {
            Settings.setReviewRejectedPrompt(reviewRejectedPrompt);
        }
        if (v2ReviewRejectedPrompt != null) {
            Settings.setV2ReviewRejectedPrompt(v2ReviewRejectedPrompt);
        }
        if (nonAuthenticatePrompt != null) {
            Settings.setNonAuthenticatePrompt(nonAuthenticatePrompt);
        }
        if (v2NonAuthenticatePrompt != null) {
            Settings.setV2NonAuthenticatePrompt(v2NonAuthenticatePrompt);
        }
        if (perfectDataPrompt != null) {
            Settings.setPerfectDataPrompt(perfectDataPrompt);
        }
        if (loginPage != null) {
            Settings.setLoginPage(loginPage);
        }
        if (authPage != null) {
            Settings.setAuthPage(authPage);
        }
        if (v2AuthPage != null) {
            Settings.setV2AuthPage(v2AuthPage);
        }
        if (perfectionPage != null) {
            Settings.setPerfectionPage(perfectionPage);
        }
        if (jumpPageInterface != null) {
            Settings.setJumpPageInterface(jumpPageInterface);
        }
        // Only a mode accepted by setGuidanceMode gets here; an untouched builder still holds
        // MODE_UNDEFINED and skips this call.
        if (authorityGuidanceMode != AuthorityGuidanceMode.MODE_UNDEFINED) {
            Settings.setGuidanceMode(authorityGuidanceMode);
        }
        // Beans are appended to OperateCollection in the order they were added to the builder. The
        // collection is not cleared first, so calling init again adds the same beans a second
        // time.
        for (AuthBeanWrapper bean : authBeans) {
            OperateCollection.addAuthBean(bean);
        }
        // Each init call registers a new callback object on the Application. Only creation and
        // destruction do any work; the other callbacks are empty. Activities created before this
        // registration are not pushed.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Pushes each activity created after registration onto the singleton stack.
                // Recreated activities, for example after a configuration change, are pushed again
                // on their new creation.
                ActivityStackManager.getInstance().push(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Hands the destroyed activity to removeLastOf, the counterpart of the push in
                // onActivityCreated, so the stack follows each activity from creation to
                // destruction.
                ActivityStackManager.getInstance().removeLastOf(activity);
            }
        });
    }

    // Only Settings is reset. The beans in OperateCollection and the registered lifecycle
    // callbacks stay in place, so clearAO is needed to empty the registry as well.
    public void reset() {
        Settings.reset();
    }

    // These fields mirror the builder's and are final, so an instance's configuration is fixed
    // once built. Shared state changes only through init, clearAO and reset.
    private final Application application;
    private final List<OperateCollection.AuthBeanWrapper> authBeans;
    private final Booleans isTipBeforePassiveLogin;
    private final Booleans isTipBeforePassiveAuth;
    private final Booleans isTipAuthRejected;
    private final Booleans isTipBeforePerfectData;
    private final Booleans isExecuteAfterPassive;
    private final Booleans isExecutePerfection;
    private final AbstractOfflinePrompt offlinePrompt;
    private final AbstractPendingReviewPrompt pendingReviewPrompt;
    private final AbstractPendingReviewPrompt v2PendingReviewPrompt;
    private final AbstractReviewRejectedPrompt reviewRejectedPrompt;
    private final AbstractReviewRejectedPrompt v2ReviewRejectedPrompt;
    private final AbstractNonAuthenticatePrompt nonAuthenticatePrompt;
    private final AbstractNonAuthenticatePrompt v2NonAuthenticatePrompt;
    private final AbstractPerfectDataPrompt perfectDataPrompt;
    private final Class<?> loginPage;
    private final Class<?> authPage;
    private final Class<?> v2AuthPage;
    private final Class<?> perfectionPage;
    private final JumpPageInterface jumpPageInterface;
    private final AuthorityGuidanceMode authorityGuidanceMode;

    // Private, so instances come only from Builder.build. That guarantees a non-null application,
    // and each flag is either a value accepted by its setter or UNDEFINED.
    private AspectAuthority(Application application,
                            List<AuthBeanWrapper> authBeans,
                            Booleans isTipBeforePassiveLogin,
                            Booleans isTipBeforePassiveAuth,
                            Booleans isTipAuthRejected,
                            Booleans isTipBeforePerfectData,
                            Booleans isExecuteAfterPassive,
                            Booleans isExecutePerfection,
                            AbstractOfflinePrompt offlinePrompt,
                            AbstractPendingReviewPrompt pendingReviewPrompt,
                            AbstractPendingReviewPrompt v2PendingReviewPrompt,
                            AbstractReviewRejectedPrompt reviewRejectedPrompt,
                            AbstractReviewRejectedPrompt v2ReviewRejectedPrompt,
                            AbstractNonAuthenticatePrompt nonAuthenticatePrompt,
                            AbstractNonAuthenticatePrompt v2NonAuthenticatePrompt,
                            AbstractPerfectDataPrompt perfectDataPrompt,
                            Class<?> loginPage,
                            Class<?> authPage,
                            Class<?> v2AuthPage,
                            Class<?> perfectionPage,
                            JumpPageInterface jumpPageInterface,
                            AuthorityGuidanceMode authorityGuidanceMode) {
        this.application = application;
        // A read-only view over the builder's list, not a copy: this class cannot change it, but
        // the builder that made it still can.
        this.authBeans = Collections.unmodifiableList(authBeans);
        this.isTipBeforePassiveLogin = isTipBeforePassiveLogin;
        this.isTipBeforePassiveAuth = isTipBeforePassiveAuth;
        this.isTipAuthRejected = isTipAuthRejected;
        this.isTipBeforePerfectData = isTipBeforePerfectData;
        this.isExecuteAfterPassive = isExecuteAfterPassive;
        this.isExecutePerfection = isExecutePerfection;
        this.offlinePrompt = offlinePrompt;
        this.pendingReviewPrompt = pendingReviewPrompt;
        this.v2PendingReviewPrompt = v2PendingReviewPrompt;
        this.reviewRejectedPrompt = reviewRejectedPrompt;
        this.v2ReviewRejectedPrompt = v2ReviewRejectedPrompt;
        this.nonAuthenticatePrompt = nonAuthenticatePrompt;
        this.v2NonAuthenticatePrompt = v2NonAuthenticatePrompt;
        this.perfectDataPrompt = perfectDataPrompt;
        this.loginPage = loginPage;
        this.authPage = authPage;
        this.v2AuthPage = v2AuthPage;
        this.perfectionPage = perfectionPage;
        this.jumpPageInterface = jumpPageInterface;
        this.authorityGuidanceMode = authorityGuidanceMode;
    }
}
