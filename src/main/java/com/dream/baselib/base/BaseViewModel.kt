package com.dream.baselib.base

import android.os.Looper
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

    fun showError(msg: String) = show(msg)

    fun showSuccess(msg: String) = show(msg)

    /** Blocks may run on a background dispatcher: post the message there. */
    private fun show(msg: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) message.value = msg else message.postValue(msg)
    }
}
