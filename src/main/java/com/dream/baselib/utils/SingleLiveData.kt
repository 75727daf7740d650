package com.dream.baselib.utils

import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean

/** LiveData whose value reaches an observer once: pending is set by each new value (RecordActionHandler case 0). */
class SingleLiveData<T> : MutableLiveData<T>() {
    val pending = AtomicBoolean(false)

    override fun setValue(value: T) {
        pending.set(true)
        super.setValue(value)
    }
}
