/*
 * Adapter for a popup list. It shows each element of a list of any type as text in list_popup_item
 * rows. A tap on a row passes that row's text to the listener given at construction.
 */
package com.cyrira.beneficiaryoutreach.Utility;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrira.beneficiaryoutreach.R;

import java.util.List;

/** Rows of an androidx ListPopupWindow (clusters, secretariats, ...): each shows its text, and a tap hands that text back. */
public class ListPopupWindowAdapter extends BaseAdapter {

    private final Activity mActivity;
    private final List<?> mDataSource;
    private final OnClickDeleteButtonListener clickDeleteButtonListener;

    public ListPopupWindowAdapter(Activity activity, List<?> dataSource, OnClickDeleteButtonListener clickDeleteButtonListener) {
        this.mActivity = activity;
        this.mDataSource = dataSource;
        this.clickDeleteButtonListener = clickDeleteButtonListener;
    }

    @Override
    public int getCount() {
        return mDataSource.size();
    }

    @Override
    public String getItem(int position) {
        // String.valueOf renders any element through toString; a null element shows as "null".
        return String.valueOf(mDataSource.get(position));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one and inflates only otherwise.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.list_popup_item, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.list_popup_text);
        textView.setText(getItem(position));
        // The click listener is replaced on every bind, so a recycled row reports its current
        // position's text, not the one it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickDeleteButtonListener.onClickDeleteButton(getItem(position));
            }
        });
        return convertView;
    }

    public interface OnClickDeleteButtonListener {
        /**
         * Despite its name, the argument is the tapped row's text, not an index.
         */
        void onClickDeleteButton(String position);
    }
}
