package com.dormeza.android.countdown.repository

/**
 * Factory that returns a new MainRepository on every call, never a shared one.
 */
internal object MainRepositoryCompanionInstance2 : () -> MainRepository {
    override fun invoke(): MainRepository {
        return MainRepository()
    }
}
