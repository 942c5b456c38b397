package com.elronor.main.http

/**
 *  请求异常
 */
class ApiException(val errorMessage: String,val errorCode:Int) : Throwable()
