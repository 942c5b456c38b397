package com.dormeza.android.countdown.http.bean.resp

import java.util.HashMap

/**
 * Maps each string key to an OutLinkItem; looking up an absent key gives null.
 */
data class OutLinkRespBean(
    val s: HashMap<String, OutLinkItem>
)
