/*
 * Lets the user pick a store branch in two stages: a header with three region rows, then a
 * searchable branch list. onCreateDialog reads the arguments, inflates and sizes the layout, and
 * wires every control to IBranchDialogListener. A region tap only reports a code; the list stage
 * appears only when outside code calls setListBranch and then showListBranch, both of which need
 * the views from onCreateDialog. mListAllBranch keeps the loaded branches and mListBranch is the
 * filtered list the adapter shows. Search rebuilds the filtered list from the full one, and the
 * back arrow empties both and returns to the region stage.
 */
package com.obreto.tokyolife.core.ui;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.android.BaseTextView;
import com.bradevex.base.util.CommonUtils;
import com.bradevex.base.util.GUIUtilAndroid;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.model.GetListBranchInventoryResponse;
import com.obreto.tokyolife.main.detailproduct.view.store.RvStoreAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomChooseBranchDialog extends DialogFragment {

    private static final String ARGS_IS_CHOOSE_BRANCH_BEFORE = "ARGS_IS_CHOOSE_BRANCH_BEFORE";
    private static final String ARGS_BRANCH_NAME = "ARGS_BRANCH_NAME";

    RelativeLayout rlTitleSaleOnline;
    ImageView ivLocationBranch;
    BaseTextView tvBranch;
    RelativeLayout rlNam;
    RelativeLayout rlTrung;
    RelativeLayout rlBac;
    RelativeLayout rlBgHeader;
    ImageView ivBgHeader;
    RelativeLayout rlListBranch;
    RecyclerView rvBranch;
    ImageView ivBack;
    ImageView ivSearch;
    EditText etSearch;
    BaseTextView tvTitleBranch;
    BaseTextView tvCurrentBranch;
    RelativeLayout rlContent;
    RelativeLayout rlDialog;
    ImageView ivClose;
    BaseTextView tvTitle;

    /**
     * Shown as the current branch only when isChooseBranchBefore is true.
     */
    String mBranchName = "";

    boolean isChooseBranchBefore;
    private IBranchDialogListener mIBranchDialogListener;

    /**
     * Set by newInstance, or from the activity in onCreateDialog when it is missing, and kept by
     * this instance. onCreateDialog, search and sizing all rely on it having been set.
     */
    private Context mContext;

    /**
     * This list object is handed to the adapter, so it must be changed in place with clear and
     * addAll, never replaced, or the RecyclerView would keep showing the old list.
     */
    private List<GetListBranchInventoryResponse.BranchInventory> mListBranch = new ArrayList<>();

    private RvStoreAdapter mRvStoreAdapter;

    /**
     * The unfiltered source for search. setListBranch appends to it without clearing, and only the
     * back arrow empties it.
     */
    private List<GetListBranchInventoryResponse.BranchInventory> mListAllBranch = new ArrayList<>();

    /**
     * The context is kept in a field, not the arguments. If the fragment is recreated,
     * onCreateDialog falls back to the activity.
     */
    public static CustomChooseBranchDialog newInstance(Context context, boolean isChooseBranchBefore, String branchName) {
        CustomChooseBranchDialog fragment = new CustomChooseBranchDialog();
        fragment.mContext = context;
        Bundle args = new Bundle();

        args.putBoolean(ARGS_IS_CHOOSE_BRANCH_BEFORE, isChooseBranchBefore);
        args.putString(ARGS_BRANCH_NAME, branchName);

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Runs after the dialog window exists: the window takes the full screen width and wraps its
     * content height. The visible card keeps the fixed size set on rl_dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow();
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            isChooseBranchBefore = args.getBoolean(ARGS_IS_CHOOSE_BRANCH_BEFORE);
            mBranchName = args.getString(ARGS_BRANCH_NAME);
        }
        // Covers creation paths that skip newInstance, such as recreation, because the sizing,
        // search and keyboard code below all dereference mContext.
        if (mContext == null) {
            mContext = getActivity();
        }
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.custom_choose_branch_dialog, null);

        // Back is not handled by the dialog itself, since it is not cancelable; it is forwarded so
        // the listener can decide.
        Dialog dialog = new Dialog(getActivity()) {
            @Override
            public void onBackPressed() {
                if (mIBranchDialogListener != null) {
                    mIBranchDialogListener.onBackPressed();
                }
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(dialogView);

        rlDialog = dialogView.findViewById(R.id.rl_dialog);
        rlBgHeader = dialogView.findViewById(R.id.rl_bg_header);
        rlContent = dialogView.findViewById(R.id.rl_content);
        rlBac = dialogView.findViewById(R.id.rl_mienbac);
        rlTrung = dialogView.findViewById(R.id.rl_mientrung);
        rlNam = dialogView.findViewById(R.id.rl_miennam);
        ivBgHeader = dialogView.findViewById(R.id.iv_bg_header);
        ivBgHeader = dialogView.findViewById(R.id.iv_bg_header);
        rlListBranch = dialogView.findViewById(R.id.rl_list_branch);
        rvBranch = dialogView.findViewById(R.id.rv_branch);
        ivBack = dialogView.findViewById(R.id.iv_title_branch_back);
        ivClose = dialogView.findViewById(R.id.iv_close);
        ivLocationBranch = dialogView.findViewById(R.id.iv_location_branch);
        tvBranch = dialogView.findViewById(R.id.tv_branch);
        tvTitleBranch = dialogView.findViewById(R.id.tv_title_branch);
        tvCurrentBranch = dialogView.findViewById(R.id.tv_current_branch);
        tvTitle = dialogView.findViewById(R.id.tv_title);
        etSearch = dialogView.findViewById(R.id.et_search);
        ivSearch = dialogView.findViewById(R.id.iv_search);

        // This must run after rvBranch has been found, because it attaches the layout manager and
        // adapter to it.
        setupListBranch();

        // Sizes scale with screen width using integer division, which truncates. For a width of
        // 720, bgWidth = 720*278/360 = 556, bgHeight = 556*391/278 = 782, and the header =
        // 782*441/1191 = 289.
        int bgWidth = GUIUtilAndroid.getScreenSize(mContext).x * 278 / 360;
        int bgHeight = bgWidth * 391 / 278;
        int heightHearder = bgHeight * 441 / 1191;

        GUIUtilAndroid.setWidth(mContext, rlDialog, bgWidth);
        GUIUtilAndroid.setHeight(mContext, rlDialog, bgHeight);
        GUIUtilAndroid.setHeight(mContext, rlBgHeader, heightHearder);

        // When false, the current-branch labels and the close button keep whatever visibility the
        // layout gives them, and the title keeps its layout text.
        if (isChooseBranchBefore) {
            tvTitleBranch.setVisibility(View.VISIBLE);
            tvCurrentBranch.setVisibility(View.VISIBLE);
            tvCurrentBranch.setText(mBranchName);
            tvTitle.setText(mContext.getResources().getString(R.string.choose_change_branch_title));
            ivClose.setVisibility(View.VISIBLE);
        }

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the key code is checked, not down or up, so a hardware Enter can run the
                // search more than once. Each run rebuilds the list from scratch, so the result is
                // the same. Returning false leaves the editor's default handling in place.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {
                    onSearchBranch(etSearch.getText().toString());
                }
                return false;
            }
        });

        ivSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearchBranch(etSearch.getText().toString());
            }
        });

        // Returns to the region stage and empties both lists, so the next region's branches do not
        // mix with this one's. It also hides the keyboard and clears the search text.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlListBranch.setVisibility(View.GONE);
                rlBgHeader.setVisibility(View.VISIBLE);
                rlContent.setVisibility(View.VISIBLE);
                mListBranch.clear();
                mListAllBranch.clear();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                etSearch.setText("");
            }
        });

        // Each region row sends a fixed code. The listener is expected to pass the same code back
        // to setListBranch, whose switch recognises only these three.
        rlBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIBranchDialogListener != null) {
                    mIBranchDialogListener.onClickBranch("mb");
                }
            }
        });

        rlTrung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIBranchDialogListener != null) {
                    mIBranchDialogListener.onClickBranch("mt");
                }
            }
        });

        rlNam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIBranchDialogListener != null) {
                    mIBranchDialogListener.onClickBranch("mn");
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIBranchDialogListener != null) {
                    mIBranchDialogListener.onClose();
                }
            }
        });

        return dialog;
    }

    /**
     * The adapter shares mListBranch, so later changes need only notifyDataSetChanged.
     */
    private void setupListBranch() {
        mRvStoreAdapter = new RvStoreAdapter(mListBranch, mContext, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvBranch.setLayoutManager(layoutManager);
        rvBranch.setAdapter(mRvStoreAdapter);
        mRvStoreAdapter.setIRvStoreAdapterListener(new RvStoreAdapter.IRvStoreAdapterListener() {
            @Override
            public void onClick(GetListBranchInventoryResponse.BranchInventory detailBranch) {
                if (mIBranchDialogListener != null) {
                    mIBranchDialogListener.onClickDetailBranch(detailBranch);
                }
            }
        });
    }

    public void setIBranchDialogListener(IBranchDialogListener listener) {
        this.mIBranchDialogListener = listener;
    }

    public interface IBranchDialogListener {
        void onClickBranch(String branch);

        void onClose();

        void onClickDetailBranch(GetListBranchInventoryResponse.BranchInventory detailBranch);

        void onBackPressed();
    }

    /**
     * Returns the live filtered list that the adapter displays, not a copy.
     */
    public List<GetListBranchInventoryResponse.BranchInventory> getListBranch() {
        return mListBranch;
    }

    /**
     * A null or empty type leaves the region label unchanged, while an unknown type blanks it.
     * listBranch must not be null. Views are used directly, so this must run after onCreateDialog.
     */
    public void setListBranch(List<GetListBranchInventoryResponse.BranchInventory> listBranch, String type) {
        if (!CommonUtils.isNullOrEmpty(type)) {
            switch (type) {
                case "mb":
                    tvBranch.setText("Miền Bắc");
                    break;
                case "mn":
                    tvBranch.setText("Miền Nam");
                    break;
                case "mt":
                    tvBranch.setText("Miền Trung");
                    break;
                default:
                    tvBranch.setText("");
            }
        }
        // The visible list is replaced, but the full list is appended to. Calling this twice
        // without the back arrow makes search see both loads.
        mListBranch.clear();
        mListBranch.addAll(listBranch);
        mListAllBranch.addAll(listBranch);

        if (mRvStoreAdapter != null) {
            mRvStoreAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches from the region header to the list stage; the back arrow reverses it.
     */
    public void showListBranch() {
        rlListBranch.setVisibility(View.VISIBLE);
        rlBgHeader.setVisibility(View.GONE);
        rlContent.setVisibility(View.GONE);
    }

    /**
     * Hides the keyboard, then rebuilds mListBranch from mListAllBranch. A null name or address
     * counts as "", so it can still match on the other field. For example, the keyword "Store"
     * keeps a branch whose address contains "store" in any case. An empty keyword restores every
     * loaded branch.
     */
    private void onSearchBranch(String keyWord) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);

        mListBranch.clear();
        String keySearch = "01. TOKYOLIFE Hải Dương";
        Log.e("iii", CommonUtils.removeAccent(keySearch).toLowerCase());

        // Matches by branch name or address, ignoring accents and case
        if (!CommonUtils.isNullOrEmpty(keyWord)) {
            for (int i = 0; i < mListAllBranch.size(); i++) {
                String name = !CommonUtils.isNullOrEmpty(mListAllBranch.get(i).getBranchName()) ? mListAllBranch.get(i).getBranchName() : "";
                String address = !CommonUtils.isNullOrEmpty(mListAllBranch.get(i).getAddress()) ? mListAllBranch.get(i).getAddress() : "";

                if (CommonUtils.removeAccent(name).toLowerCase().contains(CommonUtils.removeAccent(keyWord).toLowerCase())
                        || CommonUtils.removeAccent(address).toLowerCase().contains(CommonUtils.removeAccent(keyWord).toLowerCase())) {
                    mListBranch.add(mListAllBranch.get(i));
                }
            }
        } else {
            mListBranch.addAll(mListAllBranch);
        }

        // The adapter holds the same list object, so one notify redraws the filtered results.
        if (mRvStoreAdapter != null) {
            mRvStoreAdapter.notifyDataSetChanged();
        }
    }
}
