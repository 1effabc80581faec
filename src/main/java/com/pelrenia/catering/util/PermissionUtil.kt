/*
 * Keeps a shared, mutable map from known menu names to granted flags, all starting false, plus a
 * fixed denial message for each name.
 */
package com.pelrenia.catering.util

/**
 * 角色菜单权限。登录时按返回的角色菜单（rolemap）把已知的菜单名置为 true，其余为 false
 */
object PermissionUtil {
    /**
     * This list sets the map's iteration order; a name added here gets both a flag and a message.
     */
    private val names = listOf(
        "点菜", "数量", "价格", "规格/做法", "套餐修改", "整单折扣", "菜品打折", "预打", "并台", "消台",
        "转台", "起菜", "退菜", "赠送", "催菜", "删除", "个人中心", "修改开台信息", "会员登录"
    )

    /** 菜单名 -> 是否有权限 */
    val permission: MutableMap<String, Boolean> = names.associateWithTo(LinkedHashMap()) { false }

    /** 没有权限时的提示 */
    @JvmField
    val permissionMsg: Map<String, String> = names.associateWith { "暂无${it}权限" }

    fun getPermissionMsg(): Map<String, String> = permissionMsg

    /** 有权限为 true，无权限为 false，不受权限控制的名称为 null */
    fun checkPermission(name: String): Boolean? = permission[name]
}
