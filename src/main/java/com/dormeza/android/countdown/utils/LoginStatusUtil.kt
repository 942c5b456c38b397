/*
 * Keeps the signed-in account's fields in private properties delegated to CountdownPreference
 * under the keys shown. saveAccountData fills them all from a LoginRespBean, refreshAccountData
 * fetches the account again and saves it, cleanAccountData resets them, and the refresh methods
 * each change one field.
 */
package com.dormeza.android.countdown.utils

import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.resp.LoginRespBean

object LoginStatusUtil {

    private var token by CountdownPreference("token" , "")
    private var userId by CountdownPreference("user_id", "")//存储本应用的uid
    private var isLogin by CountdownPreference("is_login", false)
    private var avatarUrl by CountdownPreference("avatar_url", "")
    private var nickname by CountdownPreference("nickname", "")
    private var phone by CountdownPreference("mobile", "")
    private var member_type by CountdownPreference("member_type", 0)
    private var member_start_time by CountdownPreference("member_start_time_key", "")
    private var member_end_time by CountdownPreference("member_end_time_key", "")

    /**
     * Sets isLogin to true and turns a null phone or memberType into "" or 0. member_type is
     * written directly here, so refreshVipData's 1000 guard does not apply.
     */
    fun saveAccountData(info: LoginRespBean) {
        token = info.token
        avatarUrl = info.userInfo.avatar
        userId = info.userInfo.id
        isLogin = true
        nickname = info.userInfo.nickName
        phone = info.userInfo.phone ?: ""
        member_type = info.userInfo.memberType ?: 0
        member_start_time = info.userInfo.memberStartTime
        member_end_time = info.userInfo.memberEndTime
    }

    /**
     * Any member_type other than 0 counts as VIP, as in SettingConfigurationUtil.getVipStatusKey.
     */
    fun isVip(): Boolean = member_type != 0

    /**
     * 刷新账号状态
     */
    suspend fun refreshAccountData() {
        // If refreshAccount throws, saveAccountData is never reached and nothing is saved.
        val resp = ServiceCreator.apiService.refreshAccount()
        saveAccountData(resp.data())
    }

    fun cleanAccountData() {
        token = ""
        avatarUrl = ""
        userId = ""
        isLogin = false
        // Nickname gets fixed placeholder text here, not an empty string.
        nickname = "立即登录"
        phone = ""
        member_type = 0
        member_start_time = ""
        member_end_time = ""
    }

    /**
     * 刷新手机号
     * @param phone
     */
    fun refreshPhone(phone: String) {
        this.phone = phone
    }

    /**
     * 刷新昵称
     * @param nickname
     */
    fun refreshNickname(nickname: String) {
        this.nickname = nickname
    }

    /**
     * vip刷新
     * @param memberType
     */
    fun refreshVipData(memberType: Int) {
        // With 1000 stored, an incoming 2 returns early and 1000 stays. An incoming 0 overwrites
        // it, and so does 1000 arriving while 1 is stored.
        if (member_type == 1000 && (memberType == 1 || memberType == 2)) {//类型1000不被1或2覆盖
            return
        }
        member_type = memberType
    }


}
