/*
 * Looks up an IAdvertising implementation by class name through reflection, reading the class's
 * Companion field and calling its no-argument getInstance(). The shared instance can keep the
 * result in advertising.
 */
package ad.loader

import com.dream.common.adn.IAdvertising

class AdLoader {
    var advertising :IAdvertising?=null

    companion object {
        @Volatile
        @JvmField
        var instance :AdLoader=AdLoader()

       @JvmStatic
       fun loadAdvertising(className: String): IAdvertising {
        try {
            // 获取目标类
            val targetClass = Class.forName(className)
            // 获取Companion对象的引用
            val companionField = targetClass.getDeclaredField("Companion")
            companionField.isAccessible = true
            // 获取Companion对象实例
            val companionObject = companionField.get(null)
            // 调用getInstance方法
            val getInstanceMethod = companionObject.javaClass.getDeclaredMethod("getInstance")
            // The cast is inside the try, so a wrong return type is also rethrown as the
            // RuntimeException below.
            return getInstanceMethod.invoke(companionObject) as IAdvertising
        } catch (ex: Exception) {
            throw RuntimeException("找不到$className 请检查项目依赖,或联系Sam__失败: ${ex.message}", ex)
        }
    }
    }
}
