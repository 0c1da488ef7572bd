/*
 * Builds a profile page: initView wires the avatar, a shadowed settings card and four menu rows
 * that open other screens, each click also logging a page-click event. Tapping the avatar while
 * none is stored starts bindWechat, which checks the client is installed, asks AccountManager for
 * a social login, then posts the returned profile through RequestNetData. Only when the reply
 * passes both an outer and an inner status check does the callback save the profile in UserConfig,
 * reload mIvAvatar and post a BaseEvent on EventBus. Funnel events are logged at each step, and
 * onHiddenChanged logs a page show whenever the fragment becomes visible.
 */
package com.branevan.game.commongamenew.drama.fragment

import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatTextView

import com.ju.lang.ad.utils.JuLangLaunch
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.branevan.game.base.event.BaseEvent
import com.branevan.game.base.util.ActiveUtil
import com.branevan.game.business.config.CommonConfig
import com.branevan.game.business.sensor.SensorTrack
import com.branevan.game.business.util.AccountManager
import com.branevan.game.commongamenew.R
import com.branevan.game.commongamenew.drama.activity.DramaCollectActivity
import com.branevan.game.commongamenew.drama.activity.DramaRecordActivity
import com.branevan.game.commongamenew.drama.config.UserConfig
import com.branevan.game.commongamenew.drama.dialog.WechatLoginDialog
import com.branevan.game.commongamenew.drama.helper.SensorHelper
import com.branevan.game.commongamenew.drama.helper.WakePageHelper
import com.branevan.game.data.bean.SocialInfo
import com.branevan.game.data.callback.DataCallback
import com.branevan.game.data.net.RequestNetData
import com.branevan.game.utils.util.DisplayUtil
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import org.json.JSONObject

import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus
import unnamed.StringDecoder

/**
 * The delay flag goes straight to BaseFragment with the layout; initData is empty, so all setup
 * happens in initView.
 */
class MineFragment(delay: Boolean? = false) : BaseFragment(R.layout.fragment_mine,delay) {
    /**
     * Assigned in initView and reused by the bind callback, so bindWechat must not run before
     * initView has set it; here it is only reached from a click listener set up after the
     * assignment.
     */
    private lateinit var mIvAvatar: ImageView

    private lateinit var mSettingLayout: QMUILinearLayout

    override fun initView() {
        view?.let {
            it.findViewById<View>(R.id.btn_back).setOnClickListener {
                requireActivity().finish()

            }

            mIvAvatar = it.findViewById(R.id.iv_avatar)
            // A stored avatar is loaded with the application context, so the Glide request follows
            // the app's lifecycle rather than this fragment's.
            if(UserConfig.avatar.isNotBlank()){
                Glide.with(requireContext().applicationContext)
                    .load(UserConfig.avatar)
                    .into(mIvAvatar)
            }
            mIvAvatar.setOnClickListener {
                // Clicks do nothing once an avatar is stored; the stored avatar is the only check
                // used here for an account that is already bound.
                if(UserConfig.avatar.isNullOrBlank()){
                    // Channels below 100 first show the login dialog and bind only from its
                    // listener; a channel of 100 or more, such as 120, binds at once.
                    if(CommonConfig.getActivityChannel().toInt() < 100 ){
                        val dialog = WechatLoginDialog(requireActivity())
                        dialog.setDialogListener({
                            bindWechat()
                        })
                        dialog.show()
                    }else{
                        bindWechat()
                    }
                }
            }

            mSettingLayout = it.findViewById(R.id.layout_setting)

            // Corner radius and shadow elevation are given in dp and converted to pixels for the
            // current screen density.
            mSettingLayout.radius = DisplayUtil.dp2px(requireContext(), 10)
            mSettingLayout.setShadowElevation(DisplayUtil.dp2px(requireContext(), 7))
            mSettingLayout.setShadowColor(Color.parseColor(StringDecoder.decode("")))
            mSettingLayout.setShadowAlpha(0.55f)

            val itemCollect = it.findViewById<View>(R.id.item_collect)
            val itemRecord = it.findViewById<View>(R.id.item_record)
            val itemFeedback = it.findViewById<View>(R.id.item_feedback)
            val itemSetting = it.findViewById<View>(R.id.item_setting)

            // Each of the four rows follows the same pattern: start the target screen, then send
            // one page-click event through SensorHelper.
            itemCollect.setOnClickListener {
                startActivity(Intent(requireContext(), DramaCollectActivity::class.java))
                SensorHelper.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            itemRecord.setOnClickListener {
                startActivity(Intent(requireContext(), DramaRecordActivity::class.java))
                SensorHelper.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            itemFeedback.setOnClickListener {
                JuLangLaunch.launchUserFeedBackActivity(requireContext())
                SensorHelper.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            itemSetting.setOnClickListener {
                JuLangLaunch.launchSettingActivity(requireContext())
                SensorHelper.trackPageClick(StringDecoder.decode(""), StringDecoder.decode(""))
            }

            // Both checks write to the same tv_tag view, so when both SDKs are present the text
            // set by the second check is what stays shown.
            if(ActiveUtil.hasActiveSdk()){

                val activeTv = it.findViewById<AppCompatTextView>(R.id.tv_tag)
                activeTv?.text = StringDecoder.decode("")
            }

            if(WakePageHelper.hasWakeSdk()){
                val wakeTv = it.findViewById<AppCompatTextView>(R.id.tv_tag)
                wakeTv?.text = StringDecoder.decode("")
            }

        }
    }

    fun bindWechat(){
        // Captured here so the callbacks below use it instead of calling requireContext again,
        // which throws once the fragment is detached.
        val appContext = requireContext().applicationContext
        SensorTrack.sensorNewOneFunnel(StringDecoder.decode(""))
        // Without the client installed the flow stops after a toast and a funnel event, and no
        // bind request is made.
        if(!isWechatInstall()){
            Toast.makeText(activity,StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
            SensorTrack.sensorNewOneFunnel(StringDecoder.decode(""))
            return
        }
        AccountManager.bindSocialSdk(requireActivity(),SHARE_MEDIA.WEIXIN,object : AccountManager.BindCallback{
            override fun onFail(msg: String) {
                // The failure message from the bind SDK is appended to the funnel event name.
                Toast.makeText(appContext,StringDecoder.decode(""), Toast.LENGTH_SHORT).show()
                SensorTrack.sensorNewOneFunnel(StringDecoder.decode("")+msg+"")
            }

            override fun onSuccess(socialInfo: SocialInfo) {
               RequestNetData.postBindWeChat(socialInfo.unionid,
                   socialInfo.name,
                   socialInfo.openid,
                   socialInfo.gender,
                   socialInfo.iconurl,object : DataCallback{
                       // The reply wraps the real result: an outer code plus a body string that
                       // itself holds JSON with an inner status and message.
                       override fun callback(jsonObject: JSONObject) {
                           val responseCode = jsonObject.optInt(StringDecoder.decode(""))
                           val responseBody = jsonObject.optString(StringDecoder.decode(""))
                           var isBind = false
                           // Example: outer code 200 with inner status 0 binds; 200 with no inner
                           // status reads the default -1 and does not bind; 404 or a blank body
                           // skips parsing and does not bind.
                           if( responseCode in 200..299 && responseBody.isNotBlank()){
                               val json = JSONObject(responseBody)
                               val innerStatus = json.optInt(StringDecoder.decode(""),-1)
                               val innerMsg = json.optString(StringDecoder.decode(""),"")
                               isBind = innerStatus == 0 //为零接口才是正常的
                               if(isBind){
                                   SensorTrack.sensorNewOneFunnel(StringDecoder.decode(""))
                               }else{
                                   SensorTrack.sensorNewOneFunnel(StringDecoder.decode("")+innerMsg+"")
                               }
                           }else{
                               SensorTrack.sensorNewOneFunnel(StringDecoder.decode(""))
                           }

                           // One toast is shown in every case, its text chosen by isBind.
                           Toast.makeText(appContext,StringDecoder.decode(
                               if (isBind) "" else
                                   ""
                           ), Toast.LENGTH_SHORT).show()
                           // Only a successful bind updates UserConfig and the avatar; the saved
                           // avatar also makes later avatar clicks do nothing.
                           if(isBind){
                               UserConfig.wechatBind = true
                               UserConfig.avatar = socialInfo.iconurl
                               UserConfig.nickname = socialInfo.name
                               Glide.with(appContext)
                                   .load(UserConfig.avatar)
                                   .into(mIvAvatar)
                               // Notifies EventBus subscribers of the bind with a BaseEvent
                               // carrying 1002 and 0.
                               EventBus.getDefault().post(BaseEvent(1002, 0))
                           }
                       }
                   })
            }
        })
    }

    /**
     * Asks the Umeng share SDK, through the hosting activity, whether the client for
     * SHARE_MEDIA.WEIXIN is installed.
     */
    fun isWechatInstall():Boolean{
        return UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)
    }

    /**
     * Fragments switched with show and hide get no onResume, so the page-show event is sent here
     * each time the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            SensorHelper.trackPageShow(StringDecoder.decode(""))
        }
    }

    override fun initData() {

    }
}
