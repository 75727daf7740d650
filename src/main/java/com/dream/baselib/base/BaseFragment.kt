package com.dream.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base tab: inflates the binding named by the type argument as the fragment's view, then runs the hooks
 * in order once the view is created. Every hook is open and empty here.
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment() {
    /** The binding while the view exists, null before onCreateView and after onDestroyView. */
    var viewBinding: VB? = null

    val binding: VB
        get() = viewBinding!!

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = BaseActivity.bindingClass(javaClass)
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, container, false) as VB
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initObserver()
        initData()
        loadData()
        markAdPending()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }

    open fun initView() {}
    open fun initListener() {}
    open fun initObserver() {}
    open fun initData() {}
    open fun loadData() {}

    /** Called each time the tab's view is created: the tab shows its interstitial on the next onStart. */
    open fun markAdPending() {}
}
