/*
 * Resolves role ID strings against five role enums and derives role types, ranges and neighbours
 * from each enum's declaration order. roleTypeOf is the lookup that almost every other function
 * calls first, so an unknown ID throws IllegalArgumentException in all of them except validRoleId,
 * which turns it into false. A permission check is built in three steps. checkersOfRange cuts a
 * contiguous slice of one enum and maps it to PLevelChecker objects, linkCheckers chains them
 * through their mutable nextChecker fields, and runFromMinChecker calls check on the head of the
 * chain.
 */
package com.daldaro.aspectlibrary.permission

import com.daldaro.aspectlibrary.permission.roles.PDoctorAssistantRole
import com.daldaro.aspectlibrary.permission.roles.PDoctorRole
import com.daldaro.aspectlibrary.permission.roles.PManufacturersRole
import com.daldaro.aspectlibrary.permission.roles.PNullRole
import com.daldaro.aspectlibrary.permission.roles.PNurseRole

/**
 * 角色类型
 */

//未经过服务器验证（即未登录）的权限角色ID
const val ROLE_TYPE_LOGGED_IN_USER = 0
//正常版医生角色::包括正常版和EMR版
const val ROLE_TYPE_DOCTOR = 1
//正常版护士角色
const val ROLE_TYPE_NURSE = 2
//正常版医助角色
const val ROLE_TYPE_DOCTOR_ASSISTANT = 3
//厂家独立版本角色
const val ROLE_TYPE_MANUFACTURERS = 4

/**
 * 判断是否是正确的权限角色ID
 */
internal fun validRoleId(roleId: String?) : Boolean{
    // roleTypeOf is called only for its exception. Any ID that none of the five enums holds makes
    // this function return false instead of throwing.
    return try {
        roleTypeOf(roleId)
        true
    } catch (e : IllegalArgumentException){
        false
    }
}

/**
 * 列表(角色ID)修复：如果配置错误 ：
 * 如：如果是[PNullRole.LOGGED_IN_USER], 则进行自动填充非95权限角色（[PDoctorRole.V1DOCTOR]、[PDoctorRole.V2DOCTOR]、[PNurseRole.V1NURSE]、[PManufacturersRole.MANUFACTURERS]、[PManufacturersRole.V1MANUFACTURERS]、[PDoctorAssistantRole.DOCTOR_ASSISTANT]）配置 ：
 * 如：如果是[PDoctorRole.V1DOCTOR], 则进行自动填充[PDoctorRole.V2DOCTOR] ；
 * 如：如果是[PManufacturersRole.MANUFACTURERS], 则进行自动填充[PManufacturersRole.V1MANUFACTURERS] ；
 * 列表中不合法的角色ID会被过滤，已存在的角色ID不会被重复填充
 */
internal fun List<String>.invalidateRolesThenFixIfConfigError() : List<String>{
    // Invalid IDs are dropped first, but duplicates that are already in the input stay. The fill
    // steps run in a fixed order, so the logged-in-user step has already added every ID the later
    // two checks would add. Example: ["bogus", V1DOCTOR] gives [V1DOCTOR, V2DOCTOR].
    val roleIdList = filter { role -> validRoleId(role) }.toMutableList()
    val loggedInUserRole = PNullRole.LOGGED_IN_USER.roleId
    val v1doctor = PDoctorRole.V1DOCTOR.roleId
    val v2doctor = PDoctorRole.V2DOCTOR.roleId
    val v1nurse = PNurseRole.V1NURSE.roleId
    val manufacturers = PManufacturersRole.MANUFACTURERS.roleId
    val v1manufacturers = PManufacturersRole.V1MANUFACTURERS.roleId
    val doctorAssistant = PDoctorAssistantRole.DOCTOR_ASSISTANT.roleId
    fun MutableList<String>.addAllIfAbsent(vararg values: String){
        // Each value is checked against the list as it stood before this call, so an ID that is
        // already present is never added a second time.
        addAll(values.filterNot { contains(it) })
    }
    //如果配置错误并且列表包含未经过服务器验证（即未登录）的权限角色 -> 需要补上所有非登录角色权限ID
    if (loggedInUserRole in roleIdList){
        roleIdList.addAllIfAbsent(v1doctor, v2doctor, v1nurse, manufacturers, v1manufacturers, doctorAssistant)
    }
    // 如果配置错误并且列表包含 v1doctor 则补上 v2doctor
    if (v1doctor in roleIdList){
        roleIdList.addAllIfAbsent(v2doctor)
    }
    // 如果配置错误并且列表包含 manufacturers 则补上 v1manufacturers
    if (manufacturers in roleIdList){
        roleIdList.addAllIfAbsent(v1manufacturers)
    }
    return roleIdList
}

/**
 * 范围查找同一roleType中从角色 [fromRoleId] 到角色 [toRoleId]（包含两端）的所有权限Checker ；
 * -- 如果 [fromRoleId] 与 [toRoleId] 的roleType不同，则抛出异常
 */
internal fun checkersOfRange(fromRoleId: String, toRoleId: String) : List<PLevelChecker> {
    // Both IDs are resolved before the require, so an unknown ID throws from roleTypeOf rather
    // than reporting a roleType mismatch.
    val fromId = roleTypeOf(fromRoleId)
    val toId = roleTypeOf(toRoleId)
    require(fromId == toId) { "fromRoleId:$fromRoleId and toRoleId:$toRoleId are not same roleType" }
    return when(fromId){
        // copyOfRange excludes its end index, hence the +1 that makes toRoleId inclusive. Example:
        // from ordinal 1 and to ordinal 2 gives copyOfRange(1, 3), which holds ordinals 1 and 2 in
        // declaration order. The slice is taken from fromRoleId towards toRoleId, so fromRoleId
        // must not be declared after toRoleId. The other four branches below apply the same
        // slicing to their own enum.
        ROLE_TYPE_LOGGED_IN_USER -> PNullRole.values().let { list ->
            list.copyOfRange(
                list.indexOf(PNullRole.values().filter { it.roleId == fromRoleId }.getOrNull(0)),
                list.indexOf(PNullRole.values().filter { it.roleId == toRoleId }.getOrNull(0)) + 1
            ).toList().map { it.getChecker() }
        }
        ROLE_TYPE_DOCTOR -> PDoctorRole.values().let { list ->
            list.copyOfRange(
                list.indexOf(PDoctorRole.values().filter { it.roleId == fromRoleId }.getOrNull(0)),
                list.indexOf(PDoctorRole.values().filter { it.roleId == toRoleId }.getOrNull(0)) + 1
            ).toList().map { it.getChecker() }
        }
        ROLE_TYPE_NURSE -> PNurseRole.values().let { list ->
            list.copyOfRange(
                list.indexOf(PNurseRole.values().filter { it.roleId == fromRoleId }.getOrNull(0)),
                list.indexOf(PNurseRole.values().filter { it.roleId == toRoleId }.getOrNull(0)) + 1
            ).toList().map { it.getChecker() }
        }
        ROLE_TYPE_DOCTOR_ASSISTANT -> PDoctorAssistantRole.values().let { list ->
            list.copyOfRange(
                list.indexOf(PDoctorAssistantRole.values().filter { it.roleId == fromRoleId }.getOrNull(0)),
                list.indexOf(PDoctorAssistantRole.values().filter { it.roleId == toRoleId }.getOrNull(0)) + 1
            ).toList().map { it.getChecker() }
        }
        ROLE_TYPE_MANUFACTURERS -> PManufacturersRole.values().let { list ->
            list.copyOfRange(
                list.indexOf(PManufacturersRole.values().filter { it.roleId == fromRoleId }.getOrNull(0)),
                list.indexOf(PManufacturersRole.values().filter { it.roleId == toRoleId }.getOrNull(0)) + 1
            ).toList().map { it.getChecker() }
        }
        else -> throw IllegalArgumentException("unKnown roleType:$fromId")
    }
}
/**
 * 链接列表中的每个权限级别Checker，每个Checker持有列表中下一个Checker的引用，最后一个Checker的nextChecker为null ：
 * 如列表 :
 * [PDoctorAssistantRole.V3DOCTOR_ASSISTANT, PDoctorAssistantRole.V2DOCTOR_ASSISTANT, PDoctorAssistantRole.V1DOCTOR_ASSISTANT] ->
 * PDoctorAssistantRole.V3DOCTOR_ASSISTANT.nextChecker -> PDoctorAssistantRole.V2DOCTOR_ASSISTANT ->
 * PDoctorAssistantRole.V1DOCTOR_ASSISTANT.nextChecker -> null
 */
internal fun List<PLevelChecker>.linkCheckers() = apply {
    // getOrNull returns null past the last index, so the final checker gets a null nextChecker.
    // apply returns the same list, now linked, so calls can be chained.
    forEachIndexed { index, checker ->
        checker.nextChecker = getOrNull(index + 1)
    }
}

/**
 * 从列表中的第一个权限Checker开始执行[PLevelChecker.check]函数以检查用户是否有权限
 */
internal fun <T : PCheckObserver> List<PLevelChecker>.runFromMinChecker(
    data: PData,
    observer: T
){
    // first() throws NoSuchElementException on an empty list. Only the head is called here, so the
    // list should be linked with linkCheckers beforehand if later checkers are to be reached
    // through nextChecker.
    first().check(data, observer)
}

/**
 * An extension on List and a top-level function taking a List would compile to the same JVM static
 * signature. The distinct JvmName values keep these wrappers from clashing with the extensions,
 * and give Java callers their own names.
 */
@JvmName("linkCheckersOf")
internal fun linkCheckers(checkers: List<PLevelChecker>) = checkers.linkCheckers()

@JvmName("runFromMinCheckerOf")
internal fun <T : PCheckObserver> runFromMinChecker(checkers: List<PLevelChecker>, data: PData, observer: T) = checkers.runFromMinChecker(data, observer)

/**
 * 列表角色ID去重
 */
internal fun Iterable<Int>.notDuplicate() : List<Int>{
    // Keeps the first occurrence of each value in its original order, checking membership by a
    // linear scan of the result. Example: [1, 2, 1, 3] gives [1, 2, 3].
    val result =  mutableListOf<Int>()
    forEach {
        if (it !in result){
            result.add(it)
        }
    }
    return result.toList()
}

/**
 * 过滤出角色ID列表中角色类型等于 [expectedRoleType] 所有的角色ID
 */
internal fun roleIdsOfRoleTypeEquals(
    expectedRoleType: Int,
    roleIds: List<String>
) : List<String>{
    // roleTypeOf throws on the first unknown ID instead of skipping it. The IDs that match keep
    // their input order and any repeats.
    val matchesList = mutableListOf<String>()
    roleIds.forEach {
        if (expectedRoleType == roleTypeOf(it)){
            matchesList.add(it)
        }
    }
    return matchesList
}

/**
 * 找到角色ID列表中在对应角色Enum里最靠前的角色ID，
 */
internal fun minRoleId(roleIds: List<String>) : String{
    // An empty list gives zero distinct types and fails here with IllegalArgumentException. A list
    // that mixes types gives more than one and fails the same way.
    require(roleIds.map { roleTypeOf(it) }.run { notDuplicate().size == 1 }){ "roleIds is not same roleType" }
    // Each ID is paired with its ordinal in its own enum. The !! holds because roleTypeOf has just
    // found the ID in that same enum.
    return roleIds.map {
        with(roleTypeOf(it)){
            when(this){
                ROLE_TYPE_LOGGED_IN_USER -> it to PNullRole.values().filter { role -> it == role.roleId }.getOrNull(0)!!.ordinal
                ROLE_TYPE_DOCTOR -> it to PDoctorRole.values().filter { role -> it == role.roleId }.getOrNull(0)!!.ordinal
                ROLE_TYPE_NURSE -> it to PNurseRole.values().filter { role -> it == role.roleId }.getOrNull(0)!!.ordinal
                ROLE_TYPE_DOCTOR_ASSISTANT -> it to PDoctorAssistantRole.values().filter { role -> it == role.roleId }.getOrNull(0)!!.ordinal
                ROLE_TYPE_MANUFACTURERS -> it to PManufacturersRole.values().filter { role -> it == role.roleId }.getOrNull(0)!!.ordinal
                else -> throw IllegalArgumentException("unKnown roleId:$it")
            }
        }
    }.fold(null as Pair<String, Int>?){
        //找到角色ID列表中最接近第一个级别的roleId
            optimus, candidate ->
        when {
            //返回ordinal更小、越靠近Enum首位的roleId
            optimus == null || candidate.second < optimus.second -> candidate
            // ignore 其他
            else -> optimus
        }
    }?.first ?: throw NullPointerException()
}

/**
 * 查找[roleId]在对应等级的Enum中位置的下一个相同Enum::若[roleId]不合法或者下一位的[roleId]不存在，则抛出异常
 */
internal fun nextRoleIdOf(roleId: String) : String{
    // The returned ID is the constant declared directly after roleId in its enum. Example: an ID
    // at ordinal 1 returns the roleId at ordinal 2. For the last declared constant, index + 1 runs
    // past the array and throws ArrayIndexOutOfBoundsException.
    return when(roleTypeOf(roleId)){
        ROLE_TYPE_LOGGED_IN_USER -> PNullRole.values().let { list ->
            list[list.indexOf(PNullRole.values().filter { it.roleId == roleId }
                .getOrNull(0)) + 1]
        }
        ROLE_TYPE_DOCTOR -> PDoctorRole.values().let { list ->
            list[list.indexOf(PDoctorRole.values().filter { it.roleId == roleId }
                .getOrNull(0)) + 1]
        }
        ROLE_TYPE_NURSE -> PNurseRole.values().let { list ->
            list[list.indexOf(PNurseRole.values().filter { it.roleId == roleId }
                .getOrNull(0)) + 1]
        }
        ROLE_TYPE_DOCTOR_ASSISTANT -> PDoctorAssistantRole.values().let { list ->
            list[list.indexOf(PDoctorAssistantRole.values().filter { it.roleId == roleId }
                .getOrNull(0)) + 1]
        }
        ROLE_TYPE_MANUFACTURERS -> PManufacturersRole.values().let { list ->
            list[list.indexOf(PManufacturersRole.values().filter { it.roleId == roleId }
                .getOrNull(0)) + 1]
        }
        else -> throw IllegalArgumentException("unKnown roleId:$roleId")
    }.roleId
}

/**
 * [roleType] 合法校验：如果是一个正确的权限类型，则返回对应 [roleType] 中首位的权限角色ID，否则抛出异常
 */
internal fun minRoleIdOf(roleType: Int) = when(roleType){
    // Returns the first declared constant of the enum, which minRoleId and checkersOfRange also
    // treat as the lowest level.
    ROLE_TYPE_LOGGED_IN_USER -> PNullRole.values().first()
    ROLE_TYPE_DOCTOR -> PDoctorRole.values().first()
    ROLE_TYPE_NURSE -> PNurseRole.values().first()
    ROLE_TYPE_DOCTOR_ASSISTANT -> PDoctorAssistantRole.values().first()
    ROLE_TYPE_MANUFACTURERS -> PManufacturersRole.values().first()
    else -> throw IllegalArgumentException("unKnown roleType:$roleType")
}.roleId
/**
 * [roleType] 合法校验：如果是一个正确的权限类型，则返回对应 [roleType] 中末位的权限角色ID，否则抛出异常
 */
internal fun maxRoleIdOf(roleType: Int) = when(roleType){
    // Returns the last declared constant of the enum. Passing this as toRoleId to checkersOfRange
    // covers the rest of the enum.
    ROLE_TYPE_LOGGED_IN_USER -> PNullRole.values().last()
    ROLE_TYPE_DOCTOR -> PDoctorRole.values().last()
    ROLE_TYPE_NURSE -> PNurseRole.values().last()
    ROLE_TYPE_DOCTOR_ASSISTANT -> PDoctorAssistantRole.values().last()
    ROLE_TYPE_MANUFACTURERS -> PManufacturersRole.values().last()
    else -> throw IllegalArgumentException("unKnown roleType:$roleType")
}.roleId

/**
 * [roleId] 合法校验：1、如果是一个正确的权限roleId，返回角色对应的类型，否则抛出异常 ；
 * 2、类型分为以下五种 ：
 * 1)如果是未登录用户，即[PNullRole]，返回 [ROLE_TYPE_LOGGED_IN_USER] ；
 * 2)如果是医生，即[PDoctorRole]，返回 [ROLE_TYPE_DOCTOR] ；
 * 3)如果是护士，即[PNurseRole]，返回 [ROLE_TYPE_NURSE] ；
 * 4)如果是医助，即[PDoctorAssistantRole]，返回 [ROLE_TYPE_DOCTOR_ASSISTANT] ；
 * 5)如果是厂家独立版本，即[PManufacturersRole]，返回 [ROLE_TYPE_MANUFACTURERS] ；
 */
internal fun roleTypeOf(roleId: String?) : Int{
    // The enums are searched in a fixed order, and the first enum holding the ID decides its type.
    // A null roleId matches only if some constant's roleId is itself null.
    return when {
        PNullRole.values().filter { it.roleId == roleId }.getOrNull(0) != null -> ROLE_TYPE_LOGGED_IN_USER
        PDoctorRole.values().filter { it.roleId == roleId }.getOrNull(0) != null -> ROLE_TYPE_DOCTOR
        PNurseRole.values().filter { it.roleId == roleId }.getOrNull(0) != null -> ROLE_TYPE_NURSE
        PDoctorAssistantRole.values().filter { it.roleId == roleId }.getOrNull(0) != null -> ROLE_TYPE_DOCTOR_ASSISTANT
        PManufacturersRole.values().filter { it.roleId == roleId }.getOrNull(0) != null -> ROLE_TYPE_MANUFACTURERS
        else -> throw IllegalArgumentException("unKnown roleId:$roleId")
    }
}

/**
 * 返回第一个满足 [predicate] 的枚举值，没有则返回null
 */
internal inline fun <reified T: Enum<T>> enumValueOrNull(predicate: (T) -> Boolean) = enumValues<T>().filter(predicate).getOrNull(0)
