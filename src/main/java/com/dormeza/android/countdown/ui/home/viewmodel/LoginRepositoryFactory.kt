package com.dormeza.android.countdown.ui.home.viewmodel

import com.dormeza.android.countdown.ui.login.LoginRepository

/**
 * 创建登录仓库
 */
private val LoginRepositoryFactory: () -> LoginRepository = { LoginRepository() }
