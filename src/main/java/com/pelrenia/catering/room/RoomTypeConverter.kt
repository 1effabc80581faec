/*
 * Lets Room store Date values as Long epoch milliseconds and read them back as Date.
 */
package com.pelrenia.catering.room

import androidx.room.TypeConverter

import java.util.Date

//自定义类型转换器

class RoomTypeConverter {


    @TypeConverter
    fun revertDate(value : Long) : Date{
        return Date(value)
    }
    @TypeConverter
    fun converterDate(value : Date) : Long{
        return value.time
    }
}
