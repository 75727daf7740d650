package app.util.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.view.View;

import com.shawnlin.numberpicker.NumberPicker;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileAttribute;

/**
 * 通知助手工具类
 *
 * 提供创建和配置通知渠道的工具方法。
 * 封装了Android 8.0+ 的通知渠道API，简化通知渠道的创建流程。
 */
public abstract class NotificationHelper {

    /**
     * 创建步数计数器通知渠道
     *
     * 创建名为"计步器服务"的通知渠道，重要性为低。
     *
     * @return 通知渠道对象
     */
    public static NotificationChannel createStepCounterChannel() {
        // The system keys a channel on this id. Once the channel is registered, the app cannot
        // change its importance, so a new importance here only takes effect under a new id.
        return new NotificationChannel("step_counter_channel", "计步器服务", NotificationManager.IMPORTANCE_LOW);
    }

    /**
     * 配置NumberPicker
     *
     * 将NumberPicker设为可聚焦。
     *
     * @param np NumberPicker实例
     */
    public static void configurePicker(NumberPicker np) {
        np.setFocusable(View.FOCUSABLE);
    }

    /**
     * 设置通知渠道描述
     *
     * @param channel 通知渠道对象
     */
    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("后台计步服务");
    }

    /**
     * 创建符号链接
     *
     * 在文件系统中创建符号链接。
     *
     * @param link 链接文件路径
     * @param target 目标文件路径
     * @param attrs 文件属性
     * @throws IOException 创建符号链接失败
     */
    public static void createSymbolicLink(Path link, Path target, FileAttribute<?>[] attrs) throws IOException {
        // Throws FileAlreadyExistsException if link already exists, and
        // UnsupportedOperationException where symbolic links or one of attrs is not supported.
        Files.createSymbolicLink(link, target, attrs);
    }

    /**
     * 静音通知渠道
     *
     * @param channel 通知渠道对象
     */
    public static void silenceChannel(NotificationChannel channel) {
        // A null sound and null attributes leave the channel silent. This must be set before the
        // channel is registered to take effect.
        channel.setSound(null, null);
    }

    /**
     * 禁用震动
     *
     * @param channel 通知渠道对象
     */
    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }
}
