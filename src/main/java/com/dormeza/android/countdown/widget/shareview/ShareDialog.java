/*
 * Bottom-sheet dialog that lists share actions in a grid. Builder collects ShareBean entries from
 * a fixed table keyed by ShareType, plus the layout and column settings. build passes the builder
 * to the private constructor, which copies the entries, inflates the sheet and wires the grid
 * adapter and cancel button. Taps on an item or on cancel go to the listener set by
 * addOnItemClickListener, and then the sheet closes.
 */
package com.dormeza.android.countdown.widget.shareview;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dormeza.android.countdown.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShareDialog extends BottomSheetDialog {
    private final Context context;
    private ArrayList<ShareBean>  mShareBeanList= new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private TextView tv_cancel;
    private   RecyclerView shareRecyclerView;
    private Builder builder;

    /**
     * Reachable only through Builder.build, which supplies the entries, item layout and column
     * count.
     */
    private ShareDialog(Context context, Builder builder) {
        super(context, R.style.bottom_sheet_dialog);
        this.context = context;
        this.builder = builder;
        // Copies the list, so later addItem calls on the builder do not change this dialog's grid;
        // the ShareBean objects themselves are still shared.
        mShareBeanList.clear();
        mShareBeanList.addAll(builder.mShareBeanList);
        initView();
    }

    private boolean isSupportQQZONE = false;

    private void initView() {
        View view =  View.inflate(context, R.layout.view_share_style, null);
        tv_cancel = view.findViewById(R.id.tv_cancel);
        shareRecyclerView = view.findViewById(R.id.rv_share);
        setContentView(view);
        // spanCount sets the number of columns. With the default of 4, seven entries fill one full
        // row and three cells of a second.
        shareRecyclerView.setLayoutManager(new GridLayoutManager(context, builder.spanCount));
        final GrideAdapter adapter = new GrideAdapter(mShareBeanList, builder.itemRes);
        shareRecyclerView.setAdapter(adapter);
        // pos comes from GrideAdapter and is one-based. The listener field is read at click time,
        // so addOnItemClickListener may be called after build.
        adapter.setOnItemClickListener(new GrideAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos, ShareType shareType) {
                if (onItemClickListener != null) {
                    onItemClickListener.onShareDialogItemClickListener(view, pos,shareType);
                }
              // Dismisses whether or not a listener is set.
              dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onShareCancleListener();
                }
                ShareDialog.this.dismiss();
            }
        });
    }


    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 所有的recyclerview条目点击事件
     */
    public interface OnItemClickListener {
        void onShareDialogItemClickListener(View view, int pos, ShareType shareType);

        void onShareCancleListener();
    }

    public static class Builder {
        // 构建dialog的recyclerview显示每一个item内容
        private ArrayList<ShareBean> mShareBeanList = new ArrayList<>();

        /**
         * Holds one prebuilt ShareBean per supported type; addItem hands these entries out
         * directly instead of copying them.
         */
        private Map<ShareType,ShareBean> shareTypeShareBeanMap = new HashMap<>();
        // 你的item布局文件id
        private int itemRes;
        // 你的每一列显示个数
        private int spanCount;

        public Builder() {
            shareTypeShareBeanMap.put(ShareType.WX,new ShareBean("微信好友" , R.drawable.ic_share_wechat,ShareType.WX));
            shareTypeShareBeanMap.put(ShareType.WX_CIRCLE,new ShareBean("朋友圈" , R.drawable.ic_share_wcircle,ShareType.WX_CIRCLE));
            shareTypeShareBeanMap.put(ShareType.COLLECT,new ShareBean("收藏" , R.mipmap.third_share_wechat,ShareType.COLLECT));
            shareTypeShareBeanMap.put(ShareType.UNCOLLECT,new ShareBean("取消收藏" , R.mipmap.third_share_wechat,ShareType.UNCOLLECT));
            shareTypeShareBeanMap.put(ShareType.REPORT,new ShareBean("举报" , R.mipmap.third_share_wechat,ShareType.REPORT));
            shareTypeShareBeanMap.put(ShareType.SAVE_POSTER,new ShareBean("保存海报" , R.drawable.ic_share_save_post,ShareType.SAVE_POSTER));
            shareTypeShareBeanMap.put(ShareType.COPY_LINK,new ShareBean("复制链接" , R.drawable.ic_share_copy_link,ShareType.COPY_LINK));


            itemRes = R.layout.share_item;
            spanCount = 4;
        }

        public Builder setItemRes(int itemRes) {
            this.itemRes = itemRes;
            return this;
        }

        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        /**
         * Appends the map's own bean after overwriting its resId. Adding the same type twice adds
         * one object twice, and both cells show the later icon; the changed resId also stays in
         * this builder's map. A type missing from the map gives null, and the assignment throws
         * NullPointerException.
         */
        public Builder addItem(ShareType shareType, int resId) {
            ShareBean shareBean = shareTypeShareBeanMap.get(shareType);
            shareBean.resId =resId;
            mShareBeanList.add(shareBean);
            return this;
        }


        public ShareDialog build(Context context) {
            return new ShareDialog(context, this);
        }
    }
}
