/*
 * Wraps one Android notification so callers can post it and update it in place. A Builder collects
 * channel, text, icon, progress and click settings, and build() hands it to the private
 * constructor. Its init block registers the channel on API 26 and above, then creates a
 * NotificationCompat builder and a first Notification from those settings. show() posts that
 * Notification under notifyId. Each notify* method changes the kept builder, rebuilds the
 * Notification and posts it again under the same id, which replaces the one already shown.
 */
package com.lh.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.os.Build
import android.widget.RemoteViews
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat.Builder as Builder_Notification

@SuppressLint("StaticFieldLeak")
class NotificationManagerImpl private constructor(private val mBuilder: Builder) : ContextWrapper(mBuilder.context) {
    companion object {
        /**
         * Applies the caller's block to a fresh Builder and builds at once, e.g. build(ctx) {
         * notifyId = 7 } yields an instance whose show() and updates all post under id 7.
         */
        fun build(context: Context, block: Builder.() -> Unit): NotificationManagerImpl =
                Builder(context).apply(block).build()
    }

    /**
     * Holds settings only; most are read once in the init block, so changing them after build()
     * leaves the notification unchanged, but notifyId and maxProgress are read again on every
     * show() or update.
     */
    class Builder(val context: Context) {
        var channelID: String = ""
        var channelName: String = ""
        var notifyId: Int = 1
        var contentTitle: String = ""
        var contentText: String = ""
        var smallIcon: Int = 0
        var curProgress: Int = 0
        var maxProgress: Int = 100
        var pendingIntent: PendingIntent? = null
        var ongoing: Boolean = false
        /**
         * Defaults to true so the repeated re-posts from the notify* methods alert the user only
         * the first time.
         */
        var onlyAlertOnce: Boolean = true
        var remoteViews: RemoteViews? = null

        fun build(): NotificationManagerImpl {
            return NotificationManagerImpl(this)
        }
    }

    private var _manager: NotificationManager? = null
    private var notificationBuilder: Builder_Notification
    var notification: Notification
        private set

    /**
     * Looks up the system notification service through the wrapped context whenever _manager is
     * null.
     */
    private val manager
        get() = _manager ?: (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * The channel is registered before the Notification is built and posted, since on API 26 and
     * above the notification is tied to it by channelID.
     */
    init {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        notificationBuilder = createNotification()
        notification = notificationBuilder.build()
    }

    fun show() {
        manager.notify(mBuilder.notifyId, notification)
    }

    fun notifyTitle(title: String) {
        notificationBuilder.setContentTitle(title)
        notification = notificationBuilder.build()
        manager.notify(mBuilder.notifyId, notification)
    }

    fun notifyContent(content: String) {
        notificationBuilder.setContentText(content)
        notification = notificationBuilder.build()
        manager.notify(mBuilder.notifyId, notification)
    }

    /**
     * Draws a determinate bar of progress out of mBuilder.maxProgress, e.g. 40 with the default
     * max of 100 fills 40 percent; title and text set earlier on the kept builder stay as they
     * were.
     */
    fun notifyProgress(progress: Int) {
        notificationBuilder.setProgress(mBuilder.maxProgress, progress, false)
        notification = notificationBuilder.build()
        manager.notify(mBuilder.notifyId, notification)
    }

    fun notifyTitleAndProgress(title: String, progress: Int) {
        notificationBuilder.setProgress(mBuilder.maxProgress, progress, false)
        notificationBuilder.setContentTitle(title)
        notification = notificationBuilder.build()
        manager.notify(mBuilder.notifyId, notification)
    }

    /**
     * Low importance means the channel makes no sound; lights, red light colour, vibration, badge
     * and secret lock-screen visibility are fixed here rather than taken from Builder.
     */
    @RequiresApi(android.os.Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        // 通知渠道的id
        val id = mBuilder.channelID
        // 用户可以看到的通知渠道的名字.
        val name = mBuilder.channelName
        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel = NotificationChannel(id, name, importance)
        // 配置通知渠道的属性
        // 设置通知出现时的闪灯（如果 android 设备支持的话）
        mChannel.canBypassDnd()//可否绕过，请勿打扰模式
        mChannel.enableLights(true)
        //设置通知出现时的锁屏可见性
        mChannel.lockscreenVisibility = Notification.VISIBILITY_SECRET
        mChannel.lightColor = Color.RED
        mChannel.canShowBadge()//桌面launcher消息角标
        // 设置通知出现时的震动（如果 android 设备支持的话）
        mChannel.enableVibration(true)
        mChannel.setShowBadge(true)//true在桌面应用Laucher的icon右上角显示数字，默认消息数量，自定义消息数量用NotificationCompat.setNumber

        //创建通知渠道
        manager.createNotificationChannel(mChannel)
    }

    private fun createNotification(): Builder_Notification {
        // The channel-ID constructor is used only where channels exist, API 26 (O) and above;
        // older versions pass the context alone.
        var notificationBuilder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Builder_Notification(baseContext, mBuilder.channelID)
        } else {
            Builder_Notification(baseContext)
        }
        // With the default max of 100 and progress 0, the notification starts with an empty
        // progress bar.
        notificationBuilder.setContentTitle(mBuilder.contentTitle) //设置通知栏标题
                .setProgress(mBuilder.maxProgress, mBuilder.curProgress, false)
                .setContentText(mBuilder.contentText)
                .setSmallIcon(mBuilder.smallIcon)
                .setOngoing(mBuilder.ongoing)//设置是否常驻，就是滑动时会不会被清除掉
                .setOnlyAlertOnce(mBuilder.onlyAlertOnce)
                .setAutoCancel(false)
                .apply {
                    // The custom view and click intent are applied only when set; without a
                    // pendingIntent a tap opens nothing, and setAutoCancel(false) keeps the
                    // notification after a tap either way.
                    mBuilder.remoteViews?.also { setCustomContentView(it) }
                    mBuilder.pendingIntent?.also { setContentIntent(it) }
                    /**
                     * 自定义的view在 这里
                     */
                    setStyle(androidx.core.app.NotificationCompat.DecoratedCustomViewStyle())
                    //设置通知类别的操作系统如何显示决定是否优先于其他通知来呼叫用户注意
                    .setPriority(androidx.core.app.NotificationCompat.PRIORITY_HIGH)
                    .setDefaults(Notification.DEFAULT_ALL)
                    //设置在屏幕锁定时是否，显示通知栏，public内容可以显示全部，secret不显示，find只显示图标
                    .setVisibility(androidx.core.app.NotificationCompat.VISIBILITY_PUBLIC)
                    //（API < 21 仅当系统开启无障碍服务时使用）指定要在状态栏显示的“ticker-text”文本，这是系统前端无障碍服务的匹配依据。
                    .setTicker("test")
                }

        return notificationBuilder
    }
}
