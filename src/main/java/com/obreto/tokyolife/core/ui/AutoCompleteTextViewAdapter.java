/*
 * Base adapter for an AutoCompleteTextView suggestion list: subclasses draw each row in renderView
 * and compute matches in filterResults. Typing drives the Filter, whose results replace the shown
 * list mDataSets and trigger a redraw; updateDatasets replaces that list directly. Every row also
 * hides the soft keyboard when touched.
 */
package com.obreto.tokyolife.core.ui;

import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;

import com.bradevex.base.util.SoftKeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class AutoCompleteTextViewAdapter <T> extends BaseAdapter implements Filterable{

    protected List<T> mDataSets;
    /**
     * Starts as the same list object as mDataSets. Filtering and updateDatasets reassign mDataSets
     * only, so this keeps the constructor's list.
     */
    protected List<T> mDataSetsOriginal;
    protected Context mContext;
    protected int mResourceId;
    protected boolean isAutoFilter = true;

    public AutoCompleteTextViewAdapter(Context context, int resourceId, List<T> dataSets){
        mContext = context;
        mDataSets = dataSets;
        mDataSetsOriginal = dataSets;
        mResourceId = resourceId;
    }

    @Override
    public int getCount() {
        Log.d("iii", "Count: " + mDataSets.size());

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

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = renderView(convertView, parent, mDataSets.get(position));

        // A new listener is set on every getView call, recycled views included, replacing the
        // earlier one. Returning false leaves the touch unconsumed, so normal item selection still
        // happens.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SoftKeyboardUtil.hideSoftKeyBoard(mContext);
                }
                return false;
            }
        });

        return view;
    }

    protected abstract View renderView(View convertView, @NonNull ViewGroup parent, T city);

    @NonNull
    @Override
    public Filter getFilter() {
        return filter;
    }

    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Android runs performFiltering on a worker thread, so filterResults must not touch
            // views; it must also not return null, since size() is called on its result below.
            ArrayList<T> filterResults = filterResults(constraint);

            //send data to publishResult to display filter.
            FilterResults results = new FilterResults();
            results.values = filterResults;
            results.count = filterResults.size();

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // publishResults runs on the UI thread; a null value falls back to an empty list so
            // getCount does not see null after a filter pass.
            mDataSets = (ArrayList<T>) results.values;
            if(mDataSets == null) {

                mDataSets = new ArrayList<>();
            }
            notifyDataSetChanged();
        }
    };

    protected abstract ArrayList<T> filterResults(CharSequence constraint);

    public void setAutoFilter(boolean isAutoFilter) {
        this.isAutoFilter = isAutoFilter;
    }

    public void updateDatasets(List<T> dataSets) {
        mDataSets = dataSets;
        notifyDataSetChanged();
    }
}
