package events

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The app's one event bus: screens publish events to it and subscribe to the events of one class.
 */
object ServiceLocator {
    @JvmField
    val publisher: PublishSubject<Any> = PublishSubject.create()

    /**
     * ofType passes instances of the type, subclasses included.
     */
    @JvmStatic
    operator fun <T : Any> get(type: Class<T>): Observable<T> = publisher.ofType(type)
}
