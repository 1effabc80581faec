/*
 * Adapts RxJava's Observer to two callbacks, one for values and one for errors; subscription and
 * completion do nothing.
 */
package com.pelrenia.catering.http

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 只关心结果的 Observer：onNext 交给 onSuccess，onError 交给 onFailure
 */
abstract class YunObserver<T : Any> : Observer<T> {
    abstract fun onSuccess(t: T)

    abstract fun onFailure(e: Throwable)

    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: T) {
        // onSuccess runs once for each emitted value, so a stream of three values calls it three
        // times.
        onSuccess(t)
    }

    override fun onError(e: Throwable) {
        onFailure(e)
    }

    override fun onComplete() {}
}
