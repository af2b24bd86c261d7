/*
 * Checks how the base view model turns a Retrofit HttpException into a BaseBean. The HTTP code
 * always becomes errorCode, and the message comes from the body's JSON "message" field when there
 * is one.
 */
package com.evrezo.iwifi2023

import com.evrezo.iwifi2023.base.TigaBaseViewModel
import com.evrezo.iwifi2023.data.BaseBean
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response

class ErrorBeanTest {
    private class Model : TigaBaseViewModel() {
        fun error(body: String, code: Int): BaseBean =
            getErrorBean(HttpException(Response.error<Any>(code, body.toResponseBody())), BaseBean::class.java)
    }

    @Test
    fun anHttpErrorGivesItsCodeAndTheBodyMessageOrTheHttpOne() {
        val json = Model().error("""{"message":"busy"}""", 503)
        assertEquals(503 to "busy", json.errorCode to json.message)
        // A body that isn't JSON leaves the exception's own message, which Retrofit's
        // Response.error gives as "Response.error()".
        val html = Model().error("<html>Bad gateway</html>", 502)
        assertEquals(502 to "Response.error()", html.errorCode to html.message)
        // An empty body falls back in the same way.
        val empty = Model().error("", 404)
        assertEquals(404 to "Response.error()", empty.errorCode to empty.message)
    }
}
