/*
 * Spinner adapter over CustomSpinnerModel entries that lists every entry and draws the first one
 * in the disabled hint color, putting each entry's text into a freshly inflated row.
 */
package com.obreto.tokyolife.core.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.obreto.tokyolife.R;

import java.util.List;

public class CountySpinnerAdapter extends BaseAdapter {

    private Context mContext;
    private List<CustomSpinnerModel> mDataSets;

    public CountySpinnerAdapter(Context context, List<CustomSpinnerModel> dataSets) {
        mContext = context;
        mDataSets = dataSets;
    }

    @Override
    public int getCount() {
        // Unlike the city adapter, every entry is counted, including the grey one at index 0.
        return mDataSets.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) mContext.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so each call inflates a new row from custom_spinner_item.
        View mView = mInflater.inflate(R.layout.custom_spinner_item, parent, false);

        TextView mTextView = (TextView) mView.findViewById(R.id.text_display);
        mTextView.setText(mDataSets.get(position).getText());

        // Only position 0 is greyed; all other rows keep the layout's default text color.
        if(position == 0) {
            mTextView.setTextColor(ResourcesCompat.getColor(mContext.getResources(), R.color.dark_disabled_hint_text, null));
        }

        return mView;
    }
}
