package com.evrezo.iwifi2023.data

/**
 * Common part of the beans a request answers with; getErrorBean fills it on failures.
 */
open class BaseBean {
    var errorCode: Int = 0
    var message: String? = null
}
