package com.evrezo.iwifi2023.event

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * App-wide events; subscribers hear them on the posting thread.
 */
object RxBus {
    private val bus = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        bus.onNext(event)
    }

    fun <T : Any> receive(clazz: Class<T>): Observable<T> = bus.ofType(clazz)
}
