package com.dormeza.android.countdown.http.bean.resp

import com.dormeza.android.countdown.ui.person.OutLinkBean
import java.util.HashMap

/**
 * Maps each string key to an OutLinkBean; looking up an absent key gives null.
 */
data class OutLinkRespBean(
    val s: HashMap<String, OutLinkBean>
)
