package com.dormeza.android.countdown.http.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elronor.main.http.ApiException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * Runs block on the main dispatcher in viewModelScope; whatever it throws reaches onError
     * (callers name it error or onError) as an ApiException.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: (ApiException) -> Unit = {},
        onError: (ApiException) -> Unit = error
    ) = viewModelScope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            // Rethrown so the coroutine still stops when viewModelScope is cancelled, instead of
            // being reported as an error.
            throw e
        } catch (e: ApiException) {
            onError(e)
        } catch (e: Exception) {
            // Any other failure becomes code -1, with the message or, without one, the exception's
            // text.
            onError(ApiException(e.message ?: e.toString(), -1))
        }
    }

    /**
     * With no handler, failures are dropped silently.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) = launch(block, {})
}
