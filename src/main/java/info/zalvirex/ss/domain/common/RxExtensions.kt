/*
 * RxJava 1 helpers that run an Observable on the IO scheduler and deliver its results on the
 * Android main thread, and that turn errors into the repository's exception types.
 * createErrorObservable sorts a RetrofitException by kind and HTTP code, and wraps any other
 * throwable in a RepositoryException. defaultObservable applies that mapping to a stream, so
 * subscribers receive the mapped error in place of the raw one.
 */
package info.zalvirex.ss.domain.common

import info.zalvirex.ss.domain.logger.Log
import info.zalvirex.ss.domain.repositories.common.exceptions.BackendFuckupException
import info.zalvirex.ss.domain.repositories.common.exceptions.NetworkException
import info.zalvirex.ss.domain.repositories.common.exceptions.RepositoryException
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.ErrorResponse
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.RetrofitException
import rx.Observable
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The returned Subscription is what callers unsubscribe to stop the work and its delivery.
 */
fun <T> standartIO(observable: Observable<T>,
                   subscriber: Subscriber<T>): Subscription = observable
    .subscribeOn(Schedulers.io())
    .observeOn(AndroidSchedulers.mainThread())
    .subscribe(subscriber)

fun <T> Observable<T>.defaultObservable(): Observable<T> {
    return onErrorResumeNext { t ->
        t.createErrorObservable()
    }
}

fun <T> Throwable.createErrorObservable(): Observable<T> {
    printStackTrace()
    when (this) {
        is RetrofitException -> {
            when (this.kind) {
                RetrofitException.Kind.HTTP -> {
                    try {
                        // A 503 becomes BackendFuckupException, while a 404 goes on to parse the
                        // server's error body.
                        if (this.httpCode >= 500) {
                            return Observable.error(BackendFuckupException(
                                    "Server error ! Code  " + this.httpCode, this))
                        }
                        val errorResponse = this.getErrorBodyAs(ErrorResponse::class.java)
                        return Observable.error(RepositoryException(errorResponse))
                    } catch (ex: Exception) {
                        // A failed body parse falls through the when to the generic
                        // RepositoryException at the end.
                        Log.e("RxExtensions", "Error when parse error body from response", ex)
                    }
                }
                RetrofitException.Kind.NETWORK -> return Observable.error(
                        NetworkException("Network error"))
                RetrofitException.Kind.UNEXPECTED -> return Observable.error(
                        BackendFuckupException("Invalid data from server! ", this))
            }
        }
    }
    // Reached for non-Retrofit throwables and for HTTP errors whose body could not be parsed.
    return Observable.error(RepositoryException(this))
}
