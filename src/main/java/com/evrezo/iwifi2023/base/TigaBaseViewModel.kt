package com.evrezo.iwifi2023.base

import androidx.lifecycle.ViewModel
import com.evrezo.iwifi2023.data.BaseBean
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.IOException
import retrofit2.HttpException

abstract class TigaBaseViewModel : ViewModel() {
    val disposable = CompositeDisposable()

    @Throws(IOException::class, ClassNotFoundException::class, IllegalAccessException::class, InstantiationException::class)
    protected fun <B : BaseBean> getErrorBean(throwable: Throwable, clazz: Class<B>): B {
        val response: B
        // An HTTP error body is parsed into clazz and tagged with the status code. If the body is
        // empty or not JSON of that shape, an empty instance with the code and HTTP message is
        // used instead.
        if (throwable is HttpException) {
            val body = throwable.response()?.errorBody()!!
            response = try {
                Gson().fromJson(
                    body.string(),
                    clazz
                )!!.apply { errorCode = throwable.code() }
            } catch (e: RuntimeException) {
                clazz.newInstance().apply {
                    errorCode = throwable.code()
                    message = throwable.message()
                }
            }
        } else {
            // Any other throwable yields a fresh instance with its message and the fixed code
            // 2333333. clazz needs a public no-arg constructor.
            response = clazz.newInstance()
            response.apply {
                message = throwable.message
                errorCode = 2333333
            }
        }
        return response
    }
    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
