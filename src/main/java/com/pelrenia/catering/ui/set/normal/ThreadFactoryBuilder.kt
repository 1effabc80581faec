package com.pelrenia.catering.ui.set.normal

/**
 * 线程工厂构建器。TableInfoActivity 只声明了这个类型的字段，从不创建也不调用，所以没有成员
 */
class ThreadFactoryBuilder
