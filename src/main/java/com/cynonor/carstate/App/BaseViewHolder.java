/*
 * Holds one inflated row together with a cache of its child views by id, so findViewById runs once
 * per id per row. get either builds a new row or recovers the holder stored in a recycled row's
 * tag, and BaseAdapters then calls the chainable setters to fill it. setExListView nests a second
 * BaseAdapters for one month's records inside a row.
 */
package com.cynonor.carstate.App;

import android.content.Context;
import android.text.Html;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cynonor.carstate.R;
import com.cynonor.carstate.bean.PayConBean;
import com.cynonor.carstate.other.ShowImageUtils;

import java.util.List;

/**
 * Row-view cache of BaseAdapters (ListView/GridView rows, not a RecyclerView holder): finds each
 * child view once and offers setters by view id.
 */
public class BaseViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;

    private BaseViewHolder(Context context, ViewGroup parent, int layoutId) {
        // attachToRoot is false because the ListView adds the row itself. The parent is still
        // passed so that the root's layout params apply.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag links the row back to its holder, which get reads when the row is recycled.
        mConvertView.setTag(this);
    }

    public static BaseViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new BaseViewHolder(context, parent, layoutId);
        }
        // A recycled row keeps its holder and its layout; layoutId is used only when a new row is
        // inflated.
        return (BaseViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with a ClassCastException
        // at the caller's assignment.
        return (T) view;
    }

    public BaseViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public BaseViewHolder setTextAndColor(int viewId, String text, int color) {
        TextView tv = getView(viewId);
        tv.setText(text);
        tv.setTextColor(color);
        return this;
    }

    public BaseViewHolder setTextHtml(int viewId, String html) {
        TextView tv = getView(viewId);
        // Html.fromHtml renders the tags in html as styled text.
        tv.setText(Html.fromHtml(html));
        return this;
    }

    public BaseViewHolder setWidgetIsVisiable(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder setImage(int viewId, int drawableRes) {
        ImageView iv = getView(viewId);
        iv.setImageResource(drawableRes);
        return this;
    }

    /** Same as setImage(viewId, drawableRes); the middle argument (0 at every caller) is not used. */
    public BaseViewHolder setImage(int viewId, int unused, int drawableRes) {
        return setImage(viewId, drawableRes);
    }

    public BaseViewHolder setImageNetwork(Context context, int viewId, String url) {
        ShowImageUtils.showImageView(context, url, (ImageView) getView(viewId));
        return this;
    }

    /** Checks a CompoundButton; any other view gets the selected state. */
    public BaseViewHolder setCheck(int viewId, boolean checked) {
        View view = getView(viewId);
        // CompoundButton covers CheckBox, RadioButton, Switch and ToggleButton.
        if (view instanceof CompoundButton) {
            ((CompoundButton) view).setChecked(checked);
        } else {
            view.setSelected(checked);
        }
        return this;
    }

    /** Fills the nested list viewId with one month's records; each amount is prefixed with sign ("+"/"-"). */
    public BaseViewHolder setExListView(int viewId, Context context, List<PayConBean.RecordListBean> records, final String sign) {
        ListView lv = getView(viewId);
        // Each bind creates a fresh adapter over the records list itself. Each base_item_record
        // row shows the record's title, time and signed amount.
        lv.setAdapter(new BaseAdapters<PayConBean.RecordListBean>(context, records, R.layout.base_item_record) {
            @Override
            public void convert(BaseViewHolder helper, PayConBean.RecordListBean item, int position) {
                helper.setText(R.id.base_record_title, item.getTitle());
                helper.setText(R.id.base_record_time, item.getCreateTime());
                // Example: sign "-" and money 12.5 give "-12.50". %.2f rounds to two decimals
                // using the default locale.
                helper.setText(R.id.base_record_money, sign + String.format("%.2f", item.getMoney()));
            }
        });
        return this;
    }
}
