package app.message

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.launcher.ARouter

/** A tapped push notification (JPush's NOTIFICATION_OPENED) opens the push list, where PushPresenter reads it. */
class PushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != JPushInterface.ACTION_NOTIFICATION_OPENED) return
        ARouter.getInstance().build("/message/PushActivity")
            .withString("title", intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE))
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation(context)
    }
}
