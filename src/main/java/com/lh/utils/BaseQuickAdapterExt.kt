package com.lh.utils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 *  入参区别添加数据或更新数据
 * @receiver BaseQuickAdapter<T, K>
 * @param isRefreshAllData Boolean
 * @param expectedDataSize Int
 * @param data List<T>?
 */
fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setNewOrAddData(
    isRefreshAllData: Boolean,
    expectedDataSize: Int,
    data: List<T>?
) {
    // A null list changes nothing, not even the load-more state.
    data ?: return
    if (isRefreshAllData) {
        setNewInstance(data.toMutableList())
        loadMoreModule.checkDisableLoadMoreIfNotFullPage()
    } else {
        addData(data)
        // When appending with load-more disabled, the end/complete state is left alone.
        if (!loadMoreModule.isEnableLoadMore) return
    }
    // A page shorter than expectedDataSize is taken as the last page and ends load-more; a full
    // page keeps it open.
    if (data.size < expectedDataSize) {
        loadMoreModule.loadMoreEnd()
    } else {
        loadMoreModule.loadMoreComplete()
    }
}

/**
 * 根据条件 选择 data 是 替换 list还是 追加list
 * 适用于 列表分页请求
 * @param isSetNewData Boolean 判断是否替换list
 * @param data MutableList<T>? 需要判断的数据
 * @param pageSize Int pageSize
 */
fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setNewOrAddData(
    isSetNewData: Boolean,
    data: MutableList<T>?,
    pageSize: Int = 20
) {
    // 重新刷新的判定
    if (isSetNewData) {
        // 没有数据也需要走下面判断
        setNewInstance(data)
        loadMoreModule.checkDisableLoadMoreIfNotFullPage()
    } else {
        // 已刷出的页面追加数据
        data?.let {
            addData(it)
        }
        if (!loadMoreModule.isEnableLoadMore) return
    }
    // 加载更多的判定
    if (data.isNullOrEmpty() || data.count() < pageSize)
        loadMoreModule.loadMoreEnd(false)
    else
        loadMoreModule.loadMoreComplete()
}

/**
 * 配合在外面处理好数据，只处理加载更多的状态
 * @param isSetNewData Boolean 是否为重新刷新
 * @param data MutableList<T>?
 * @param pageSize Int
 */
fun <T, K : BaseViewHolder> BaseQuickAdapter<T, K>.setNewOrAddDataAboutView(
    isSetNewData: Boolean,
    data: MutableList<T>?,
    pageSize: Int = 20
) {
    // Only updates load-more state; the caller has already put the data into the adapter.
    if (isSetNewData)
        loadMoreModule.checkDisableLoadMoreIfNotFullPage()
    else if (!loadMoreModule.isEnableLoadMore) return
    if (data.isNullOrEmpty() || data.count() < pageSize)
        loadMoreModule.loadMoreEnd(false)
    else
        loadMoreModule.loadMoreComplete()
}
