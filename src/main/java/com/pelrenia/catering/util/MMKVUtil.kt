package com.pelrenia.catering.util

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import java.util.Collections

class MMKVUtil() {
    companion object {
        /**
         * One shared store with ID "app" in multi-process mode, so every process of the app sees
         * the same keys. It is a var, so every method reads the current store.
         */
        @Volatile
        var mmkv: MMKV =
            MMKV.mmkvWithID("app", MMKV.MULTI_PROCESS_MODE) // 默认为app

        /**
         * Returns the same single instance as the instance field.
         */
        @Synchronized
        fun get(): MMKVUtil {
            return instance
        }

        @JvmField
        val instance = MMKVUtil()
    }

    /**
     * 储存基础类型数据 mmkv.encode(key,value)
     * @param key 键
     * @param value 值
     */
    fun encode(key: String, value: Any?) {
        // Values of any other type, and null, are not stored, and the old value for the key stays.
        when (value) {
            is String -> mmkv.encode(key, value)
            is Float -> mmkv.encode(key, value)
            is Boolean -> mmkv.encode(key, value)
            is Int -> mmkv.encode(key, value)
            is Long -> mmkv.encode(key, value)
            is Double -> mmkv.encode(key, value)
            is ByteArray -> mmkv.encode(key, value)
            is Void -> null
        }
    }

    /**
     * 储存Parcelable类型数据  mmkv.encode(key,t)
     * @param key
     * @param t
     */
    fun <T : Parcelable> encode(key: String, t: T?) {
        // A null value leaves any stored value for the key untouched and does not remove it.
        t ?: return
        mmkv.encode(key, t)
    }

    /**
     * 存Set<String>对象
     */
    fun encode(key: String, sets: Set<String>?) {
        sets ?: return
        mmkv.encode(key, sets)
    }

    /**
     * 获取int类型数据 mmkv.decodeInt(key,default)
     * @param key 键
     * @param def
     */
    fun decodeInt(key: String, def: Int = 0): Int = mmkv.decodeInt(key, def)

    /**
     * 获取String类型数据 mmkv.decodeString(key,default)
     * @param key 键
     * @param def
     */
    fun decodeString(key: String, def: String = ""): String = "${mmkv.decodeString(key, def)}"

    /**
     * 获取double类型数据 mmkv.decodeDouble(key)
     * @param key 键
     */
    fun decodeDouble(key: String): Double = mmkv.decodeDouble(key)

    /**
     * 获取long类型数据 mmkv.decodeLong(key)
     * @param key 键
     */
    fun decodeLong(key: String): Long = mmkv.decodeLong(key)

    /**
     * 获取boolean类型数据 mmkv.decodeBool(key,default)
     * @param key 键
     * @param def
     */
    fun decodeBoolean(key: String, def: Boolean = false): Boolean = mmkv.decodeBool(key, def)

    /**
     * 获取float类型数据 mmkv.decodeFloat(key)
     * @param key 键
     */
    fun decodeFloat(key: String): Float = mmkv.decodeFloat(key)

    /**
     * 获取byte类型数据 mmkv.decodeBytes(key)
     * @param key 键
     */
    fun decodeByteArray(key: String): ByteArray? = mmkv.decodeBytes(key)

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>) =
        mmkv.decodeParcelable(key, tClass)

    fun decodeStringSet(key: String): Set<String>? =
        mmkv.decodeStringSet(key, Collections.emptySet())

    /**
     * 单独删除
     */
    fun removeKey(key: String) {
        mmkv.removeValueForKey(key)
    }

    /**
     * 清除所有key值
     */
    fun clearAll() {
        // Wipes every key in the shared "app" store, for all processes.
        mmkv.clearAll()
    }
}
