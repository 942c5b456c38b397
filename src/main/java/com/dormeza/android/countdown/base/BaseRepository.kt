package com.dormeza.android.countdown.base

/**
 * Base of the app's repositories (仓库基类).
 */
open class BaseRepository
