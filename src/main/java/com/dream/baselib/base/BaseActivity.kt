package com.dream.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * Base screen: inflates the binding named by the type argument, sets it as content, then runs the hooks
 * in order. Every hook is open and empty here; a screen overrides the ones it needs.
 */
abstract class BaseActivity<VB : ViewBinding?> : AppCompatActivity() {
    val tag: String = javaClass.simpleName

    private var _binding: VB? = null

    @Suppress("UNCHECKED_CAST")
    val binding: VB
        get() = _binding as VB

    /** A screen that has a view model returns it here; its messages are shown as toasts. */
    open val viewModel: BaseViewModel?
        get() = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWindow()
        @Suppress("UNCHECKED_CAST")
        _binding = bindingClass(javaClass).getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater) as VB
        setContentView(binding!!.root)
        initIntent()
        initExtra()
        initTitle()
        initView()
        onPrepare()
        initListener()
        viewModel?.message?.observe(this) { Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        initObserver()
        initEvent()
        initData()
        loadData()
        markAdPending()
        binding!!.root.post { if (!isFinishing) onLayoutReady() }
    }

    override fun onDestroy() {
        onRelease()
        super.onDestroy()
    }

    open fun initWindow() {}
    open fun initIntent() {}
    open fun initExtra() {}
    open fun initTitle() {}
    open fun initView() {}
    open fun onPrepare() {}
    open fun initListener() {}
    open fun initObserver() {}
    open fun initEvent() {}
    open fun initData() {}
    open fun loadData() {}
    open fun onLayoutReady() {}
    open fun onRelease() {}

    /** Called once the screen is set up: the screen shows its interstitial on the next onStart. */
    open fun markAdPending() {}

    fun finishPlus() {
        finish()
    }

    companion object {
        /** The ViewBinding class that is the first type argument of the class's generic base. */
        internal fun bindingClass(clazz: Class<*>): Class<*> {
            var c: Class<*> = clazz
            while (c.genericSuperclass !is ParameterizedType) c = c.superclass
            return (c.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        }
    }
}
