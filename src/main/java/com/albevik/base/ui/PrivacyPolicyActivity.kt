package com.albevik.base.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.albevik.base.R

/**
 * 协议页：extra "type" 1795 = 用户协议, 788 = 隐私政策, 774 = 人脸识别协议. The documents' text is not
 * in the app's sources, so the page carries only the document's title.
 */
class PrivacyPolicyActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = when (intent.getIntExtra("type", 0)) {
            1795 -> getString(R.string.privacy_tips_key1)
            788 -> getString(R.string.privacy_tips_key2)
            else -> "人脸识别协议"
        }
    }
}
