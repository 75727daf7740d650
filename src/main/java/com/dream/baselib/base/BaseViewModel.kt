package com.dream.baselib.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Base view model: a launch that catches failures, and messages that the owning screen shows. */
open class BaseViewModel : ViewModel() {
    val TAG: String = javaClass.simpleName

    /** Messages for the user; BaseActivity shows each as a toast. */
    val message = MutableLiveData<String>()

    fun safeLaunch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch {
        try {
            block()
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            showError(e.message ?: e.toString())
        }
    }

    fun showError(msg: String) {
        message.value = msg
    }

    fun showSuccess(msg: String) {
        message.value = msg
    }
}
