/*
 * Shows a list of RateModel rows in a RecyclerView, each with an icon, a label and one of two
 * backgrounds chosen by the item's selected flag. Row sizes come from a height given at
 * construction, and taps go to a listener set through setIRateAdapterListener; with no listener
 * set, taps do nothing.
 */
package com.obreto.tokyolife.main.home.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.util.GUIUtilAndroid;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.main.home.model.RateModel;

import java.util.List;

public class RateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<RateModel> mDataSets;
    private IRateAdapterListener mIRateAdapterListener;
    private final Context context;
    private int mHeight;

    public RateAdapter(List<RateModel> mDataSets, Context context, int height) {
        this.mDataSets = mDataSets;
        this.context = context;
        this.mHeight = height;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_rate, parent, false);
        return new ViewHolderItem(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RateModel obj = mDataSets.get(position);
        ViewHolderItem im = (ViewHolderItem) holder;

        // The icon side is a tenth of the given height and the background width is 7/3 of that,
        // using integer division, so a height of 1000 gives a 100 by 100 icon and a background 233
        // wide.
        int itemHeight = mHeight / 10;
        GUIUtilAndroid.setWidth(context, im.ivEvaluate, itemHeight);
        GUIUtilAndroid.setHeight(context, im.ivEvaluate, itemHeight);
        GUIUtilAndroid.setWidth(context, im.rlBackground, itemHeight * 7 / 3);

        im.ivEvaluate.setBackgroundResource(obj.getIcon());
        im.tvEvaluate.setText(obj.getText());
        // Both branches set a drawable, so a recycled row never keeps the background of the item
        // it showed before.
        if (obj.isSelected()){
            im.rlBackground.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_rate_0));
        }else {
            im.rlBackground.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_rate_1));
        }
    }


    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        if (mDataSets == null) {
            return 0;
        }
        return mDataSets.size();
    }

    public class ViewHolderItem extends RecyclerView.ViewHolder {

        TextView tvEvaluate;
        AppCompatImageView ivEvaluate;
        RelativeLayout rlBackground;

        public ViewHolderItem(View itemView) {
            super(itemView);
            tvEvaluate = itemView.findViewById(R.id.tv_evaluate);
            ivEvaluate = itemView.findViewById(R.id.iv_evaluate);
            rlBackground = itemView.findViewById(R.id.rl_background);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows later moves; NO_POSITION, reported while the item is being
                    // removed or before layout, is ignored.
                    if (mIRateAdapterListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        mIRateAdapterListener.onClick(mDataSets.get(getAdapterPosition()));
                    }
                }
            });

        }
    }


    public interface IRateAdapterListener {
        void onClick(RateModel model);
    }


    public void setIRateAdapterListener(IRateAdapterListener l) {
        mIRateAdapterListener = l;
    }


}
