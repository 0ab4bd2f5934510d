/*
 * Decides whether the current user may perform the action tied to a permission id and reports the
 * outcome through a PermissionResult. run applies the runtime settings and looks up the required
 * role ids. When there are none it grants at once; otherwise it waits for LoggedInChecker and only
 * then calls onLoggedIn. onLoggedIn grants on an exact role match and otherwise links level
 * checkers, asks the user to pick a role type through PRepository.requiredUis, or shows a role
 * mismatch screen. Results come back through observer callbacks, so the decision may arrive after
 * run returns.
 */
package com.daldaro.aspectlibrary.permission

import android.content.Context
import com.daldaro.aspectlibrary.permission.checkers.LoggedInChecker
import kotlin.collections.toIntArray

internal class PExecutor {

   fun run(
        context: Context?,
        permissionId: Int?,
        permissionSetting: String,
        permissionResult: PermissionResult
    ) {
        // The settings are applied, and their cost logged, before any role lookup takes place.
        val start = System.currentTimeMillis()
        setRuntimeSettings(permissionSetting)
        logD("method:setRunTimeSettings() spent ${System.currentTimeMillis() - start} millis")
        val roles = Permission.rolesOf(permissionId)

        // A null or empty role list means the permission is unrestricted, so it is granted without
        // the login check.
        if (roles.isNullOrEmpty()) {
            permissionResult.permissionGranted()
        } else {
            // Login must pass before any role logic runs; a login failure hands the checker's
            // exception straight to permissionDenied.
            LoggedInChecker().check(
                PData(
                    context,
                    permissionId!!
                ), object : PCheckObserver {
                    override fun ok() {
                        onLoggedIn(context, permissionId, roles, permissionResult)
                    }

                    override fun failure(ex: PException) {
                        permissionResult.permissionDenied(ex)
                    }
                })
        }
    }

    /**
     * Runs only after login is confirmed. It denies with PException(1) when the current role id
     * fails validRoleId and grants when that id is one of the required ones. Otherwise it branches
     * on the user's role type: type 0 goes through the certification checks or a role type choice,
     * and any other type can only climb within its own type.
     */
    private fun onLoggedIn(
        context: Context?,
        permissionId: Int,
        roles: List<String>,
        permissionResult: PermissionResult
    ) {
        val userRole = currentRoleId()
        if (!validRoleId(userRole)) {
            permissionResult.permissionDenied(PException(1))
            return
        }
        val userRoleType = roleTypeOf(userRole)
        if (roles.contains(userRole)) {
            permissionResult.permissionGranted()
            return
        }

        // Role type 0: pending or rejected certifications are checked first, otherwise the user picks a role type
        if (userRoleType == 0) {
            // A pending or rejected doctor certification takes precedence over any user choice.
            // Type 1 checkers run from the lowest role of that type up to the lowest required type
            // 1 role, or over the whole type 1 range when no type 1 role is required. Each branch
            // returns, so at most one certification branch runs.
            if (isV1DoctorCertificationUnderReview() || isV1DoctorCertificationRejected()) {
                val doctorRoles = roleIdsOfRoleTypeEquals(1, roles)

                if (doctorRoles.size > 0) {
                    val checkers = checkersOfRange(minRoleIdOf(1), minRoleId(doctorRoles))
                    runFromMinChecker(
                        linkCheckers(checkers),
                        PData(context, permissionId),
                        object : PCheckObserver {
                            override fun ok() {
                                permissionResult.permissionGranted()
                            }

                            override fun failure(ex: PException) {
                                permissionResult.permissionDenied(ex)
                            }
                        })
                    return
                } else {
                    val checkers = checkersOfRange(minRoleIdOf(1), maxRoleIdOf(1))
                    runFromMinChecker(
                        linkCheckers(checkers),
                        PData(context, permissionId),
                        object : PCheckObserver {
                            override fun ok() {
                                permissionResult.permissionGranted()
                            }

                            override fun failure(ex: PException) {
                                permissionResult.permissionDenied(ex)
                            }
                        })
                    return
                }
            }

            // Mirrors the branch above for role type 2 and the nurse certification state; it is
            // reached only when no doctor certification is pending or rejected.
            if (isNurseCertificationUnderReview() || isNurseCertificationRejected()) {
                val nurseRoles = roleIdsOfRoleTypeEquals(2, roles)

                if (nurseRoles.size > 0) {
                    val checkers = checkersOfRange(minRoleIdOf(2), minRoleId(nurseRoles))
                    runFromMinChecker(
                        linkCheckers(checkers),
                        PData(context, permissionId),
                        object : PCheckObserver {
                            override fun ok() {
                                permissionResult.permissionGranted()
                            }

                            override fun failure(ex: PException) {
                                permissionResult.permissionDenied(ex)
                            }
                        })
                    return
                } else {
                    val checkers = checkersOfRange(minRoleIdOf(2), maxRoleIdOf(2))
                    runFromMinChecker(
                        linkCheckers(checkers),
                        PData(context, permissionId),
                        object : PCheckObserver {
                            override fun ok() {
                                permissionResult.permissionGranted()
                            }

                            override fun failure(ex: PException) {
                                permissionResult.permissionDenied(ex)
                            }
                        })
                    return
                }
            }

            // These are the role types of the required roles, passed through notDuplicate, and the
            // role list UI offers them as the choices.
            val requiredRoleTypes = roles.map { roleTypeOf(it) }.notDuplicate().toIntArray()
            val pData = PData(context, permissionId)
            // Without a logged-in user no choice is shown and the request is denied with
            // PException(2).
            checkLoggedInUser(pData) { loggedIn ->
                if (loggedIn) {
                    PRepository.requiredUis.roleListUi.invoke(
                        pData,
                        requiredRoleTypes,
                        object : RoleTypeSupplier {
                            override fun choiceRoleTypeOf(roleType: Int?, titltType: Int?) {
                                // A null roleType means no type was chosen, which denies with
                                // PException(2); titltType travels in the PData handed to the
                                // checkers.
                                if (roleType != null) {
                                    val chosenRoles = roleIdsOfRoleTypeEquals(roleType, roles)
                                    val data = PData(context, permissionId, titltType)
                                    if (chosenRoles.size > 0) {
                                        // After a fresh choice checkers start at the lowest role of
                                        // that type, since the user holds no role in it yet, and
                                        // stop at the lowest required one.
                                        val checkers = checkersOfRange(minRoleIdOf(roleType), minRoleId(chosenRoles))
                                        runFromMinChecker(
                                            linkCheckers(checkers),
                                            data,
                                            object : PCheckObserver {
                                                override fun ok() {
                                                    permissionResult.permissionGranted()
                                                }

                                                override fun failure(ex: PException) {
                                                    permissionResult.permissionDenied(ex)
                                                }
                                            })
                                    } else {
                                        // The chosen type holds none of the required roles, so the
                                        // mismatch UI is shown, and whatever flag its interceptor
                                        // reports, the request is denied with PException(1).
                                        val roleTypes = roles.map { roleTypeOf(it) }.notDuplicate().toIntArray()
                                        PRepository.requiredUis.roleNotMatchUi.invoke(
                                            data,
                                            roleType,
                                            roleTypes, object : PermissionInterceptor {
                                                override fun intercept(intercept: Boolean) {
                                                    permissionResult.permissionDenied(PException(1))
                                                }
                                            }
                                        )
                                    }
                                } else {
                                    permissionResult.permissionDenied(PException(2))
                                }
                            }
                        })
                } else {
                    permissionResult.permissionDenied(PException(2))
                }
            }
            return
        } else {
            // A user with a nonzero role type can only move up within that type. For example, if
            // the user holds a type 1 role and the permission lists two type 1 roles, the chain
            // spans from nextRoleIdOf(userRole) up to minRoleId of those two.
            val roleTypeRoles = roleIdsOfRoleTypeEquals(userRoleType, roles)
            if (roleTypeRoles.size > 0) {
                val checkers =
                    checkersOfRange(nextRoleIdOf(userRole!!), minRoleId(roleTypeRoles))
                runFromMinChecker(
                    linkCheckers(checkers),
                    PData(context, permissionId),
                    object : PCheckObserver {
                        override fun ok() {
                            permissionResult.permissionGranted()
                        }

                        override fun failure(ex: PException) {
                            permissionResult.permissionDenied(ex)
                        }
                    })
                return
            }

            // No required role shares the user's type, so the mismatch UI receives the user's type
            // and the required types, and the request ends in PException(1) regardless of the
            // interceptor's flag.
            val requiredRoleTypes = roles.map { roleTypeOf(it) }.notDuplicate().toIntArray()
            PRepository.requiredUis.roleNotMatchUi.invoke(
                PData(context, permissionId),
                userRoleType,
                requiredRoleTypes, object : PermissionInterceptor {
                    override fun intercept(intercept: Boolean) {
                        permissionResult.permissionDenied(PException(1))
                    }
                }
            )
            return
        }
    }

}
