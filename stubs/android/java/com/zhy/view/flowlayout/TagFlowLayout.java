// Stand-in for hongyangAndroid's TagFlowLayout (com.zhy.view.flowlayout): adapter-driven tags with
// selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Each adapter view is a direct child; a selected tag has isSelected() true (and isChecked() when
 * it is Checkable). A click toggles the tag: with max select count 1 a click on another tag moves
 * the selection there, with a higher count a click past the limit is ignored, -1 means no limit
 * (the default; XML attribute max_select). Then the OnTagClickListener is told, and the
 * OnSelectListener when the selection changed.
 */
public class TagFlowLayout extends FlowLayout {
    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private int selectedMax = -1;
    /**
     * Selected positions are not saved here, so they are lost when the view is recreated; the
     * library's TagFlowLayout keeps them in onSaveInstanceState.
     */
    private final Set<Integer> selectedView = new LinkedHashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("max_select".equals(attrs.getAttributeName(i))) {
                    selectedMax = attrs.getAttributeIntValue(i, -1);
                }
            }
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        if (adapter != null) {
            adapter.setOnDataChangedListener(new TagAdapter.OnDataChangedListener() {
                @Override
                public void onChanged() {
                    if (tagAdapter == adapter) onDataChanged();
                }
            });
        }
        selectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    /** The selected positions, in the order they were selected. */
    public Set<Integer> getSelectedList() {
        return new LinkedHashSet<>(selectedView);
    }

    private void onDataChanged() {
        selectedView.clear();
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = tagAdapter;
        if (adapter == null) return;
        Set<Integer> pre = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter view is added directly. The library wraps it in its own Checkable
            // TagView, so there the direct children, and the view passed to OnTagClickListener,
            // are those wrappers.
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            if (tagView.getLayoutParams() == null) {
                addView(tagView, generateDefaultLayoutParams());
            } else {
                addView(tagView);
            }
            if (pre.contains(i)) {
                selectedView.add(i);
            }
            final int position = i;
            tagView.setClickable(true);
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSelect(v, position);
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
        }
        refreshStates();
    }

    private void doSelect(View child, int position) {
        boolean changed = false;
        if (selectedView.contains(position)) {
            selectedView.remove(position);
            changed = true;
        } else if (selectedMax == 1 && selectedView.size() == 1) {
            selectedView.clear();
            selectedView.add(position);
            changed = true;
        } else if (selectedMax < 0 || selectedView.size() < selectedMax) {
            selectedView.add(position);
            changed = true;
        }
        if (changed) {
            refreshStates();
            if (onSelectListener != null) onSelectListener.onSelected(new HashSet<>(selectedView));
        }
    }

    /** Sets each child's selected / checked state from the selection, telling the adapter. */
    private void refreshStates() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = selectedView.contains(i);
            boolean was = child.isSelected();
            child.setSelected(selected);
            if (child instanceof Checkable) ((Checkable) child).setChecked(selected);
            if (tagAdapter != null && selected != was) {
                if (selected) tagAdapter.onSelected(i, child);
                else tagAdapter.unSelected(i, child);
            }
        }
    }
}
