/*
 * Adapts a list of ShareBean items to a RecyclerView grid. Each row inflates the layout id given
 * at construction, shows the bean's label and icon, and reports taps to an optional listener with
 * a one-based position and the bean's share type. The list is kept by reference, so the caller
 * owns it and must call the notify methods after changing it.
 */
package com.dormeza.android.countdown.widget.shareview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormeza.android.countdown.R;

import java.util.List;

public class GrideAdapter extends RecyclerView.Adapter<GrideAdapter.ShareHolder> {
    /**
     * Held by reference, not copied; getItemCount and onBindViewHolder read it directly.
     */
    private List<ShareBean> share_list;

    /**
     * Layout id used for every item; it must contain share_img, share_label and share_item.
     */
    private final int resource;

    public OnItemClickListener listener;

    public GrideAdapter(List<ShareBean> share_list, int resource) {
        this.share_list = share_list;
        this.resource = resource;
    }

    @Override
    public ShareHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // attachToRoot is false because RecyclerView attaches item views itself. The parent is
        // still passed so that layout params come from it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(resource, viewGroup, false);
        return new ShareHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareHolder shareHolder, final int position) {
        final ShareBean bean = share_list.get(position);

        shareHolder.tv_share.setText(bean.label);
        shareHolder.img_share.setImageResource(bean.resId);

        shareHolder.share_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps.
                if (listener != null) {
                    // The position given to the listener is one-based (index 0 is reported as 1),
                    // and position is captured at bind time.
                    listener.onItemClick(v, position + 1,bean.shareType);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return share_list.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ShareType shareType);
    }



    public void setOnItemClickListener(GrideAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Looks up the three views once per holder, so binding does not repeat findViewById.
     */
    public class ShareHolder extends RecyclerView.ViewHolder {
        ImageView img_share;
        TextView tv_share;
        LinearLayout share_item;
        public ShareHolder(View itemView) {
            super(itemView);
            img_share = itemView.findViewById(R.id.share_img);
            tv_share = itemView.findViewById(R.id.share_label);
            share_item = itemView.findViewById(R.id.share_item);
        }
    }
}
