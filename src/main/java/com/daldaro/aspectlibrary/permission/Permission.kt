/*
 * Configures the library at build time: the Builder gathers the application, UIs, actions, default
 * settings, an optional setting-code parser and permission-to-role lists, and the private init
 * copies them into the shared PRepository. Companion functions then read and change that shared
 * state, mapping permission ids to lists of role ids and replacing runtime settings. Init also
 * registers activity lifecycle callbacks that keep ActivityStackManager's stack in step with
 * created and destroyed activities.
 */
package com.daldaro.aspectlibrary.permission

import android.app.Application
import com.daldaro.aspectlibrary.Activitys
import com.daldaro.aspectlibrary.authority.core.ActivityStackManager

/**
 * 权限结构大致为：职业 + 认证状态
 *
 * **/
class Permission private constructor(builder: Builder) {

    companion object {


        @JvmStatic
        fun newBuilder(app: Application, requiredUis: PUis, permissionActions: PermissionActions) =
                Builder(
                        app = app,
                        requiredUis = requiredUis,
                        permissionActions = permissionActions
                )

        @JvmStatic
        fun putPermission(permissionId: Int?, vararg roleIds: String) {
            // The vararg is copied to a list, and a null permission id is passed through as it is.
            PRepository.put(permissionId, roleIds.toList())
        }

        @JvmStatic
        fun updateRuntimePermission(mapper: (PSettings) -> PSettings) {
            // Read, map, write: the mapper receives the current runtime settings, and its result
            // replaces them whole.
            PRepository.pSettingManager.runtimeSettings = mapper(PRepository.pSettingManager.runtimeSettings)
        }

        @JvmStatic
        fun rolesOf(permissionId: Int?): List<String>? = PRepository.rolesOf(permissionId)
    }


    class Builder(
            val app: Application,
            val requiredUis: PUis,
            val permissionActions: PermissionActions
    ) {
        /**
         * Used as the default settings when with(settings) is never called.
         */
        internal var pSetting = PSettings()

        internal var settingCodeParser: ((String, Char) -> Any)? = null

        /**
         * 可验证的权限
         */
        internal var pL: List<Pair<Int, Array<out String>>>? = null

        /**
         * 设置默认权限配置及配置码解析器
         */
        fun with(settings: PSettings, settingCodeParser: ((String, Char) -> Any)? = null): Builder {
            // This also overwrites any parser set earlier, so leaving out the argument sets it
            // back to null.
            pSetting = settings
            this.settingCodeParser = settingCodeParser
            return this
        }


        /**
         * Replaces, rather than appends to, a list given earlier.
         */
        fun with(pL: List<Pair<Int, Array<out String>>>): Builder {
            this.pL = pL
            return this
        }

        fun build() = Permission(this)

    }


    init {
        with(PRepository) {
            this.requiredUis = builder.requiredUis
            this.pSettingManager.defaultSettings = builder.pSetting
            this.permissionActions = builder.permissionActions

            // Only a non-null parser is stored, so a missing one leaves the manager's current
            // parser in place.
            builder.settingCodeParser?.run {
                this@with.pSettingManager.settingCodeParser = this
            }
        }

        builder.pL?.forEach {
            putPermission(it.first, *it.second)
        }

        Activitys
                .of(builder.app)
                .registerActivityLifecycleCallbacks {
                    onActivityCreated { activity, _ ->
                        ActivityStackManager.getInstance().push(activity)
                    }
                    // A destroyed activity leaves the stack: its own entry, not another of its class.
                    onActivityDestroyed { activity ->
                        ActivityStackManager.getInstance().find(activity.javaClass) { found, element, li ->
                            (found === activity).also { if (it) { element.clear(); li.remove() } }
                        }
                    }
                }
    }
}
