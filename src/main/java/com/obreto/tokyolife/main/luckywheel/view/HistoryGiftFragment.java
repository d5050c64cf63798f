/*
 * Shows the gift history of one game. The game id arrives through the fragment arguments, and the
 * list is loaded from the repository once the view is ready. Results go into a list that the
 * adapter shares, so filling it and notifying refreshes the rows. The host's loading indicator is
 * shown while the request runs. An empty result shows the no-gift text, and a failed response
 * shows the server message.
 */
package com.obreto.tokyolife.main.luckywheel.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bradevex.base.component.BaseFragment;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.GameHistoryResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class HistoryGiftFragment extends BaseFragment {
    /**
     * The key under which newInstance stores the game id and initData reads it back.
     */
    public static final String ARGS_GAME_ID = "ARGS_GAME_ID";
    /**
     * The tag the host activity uses to find an existing instance in its fragment manager.
     */
    public static String HISTORY_GIFT_FRAGMENT_TAG = "HISTORY_GIFT_FRAGMENT_TAG";

    private int idGame;

    private TextView mTvNullGift;
    private RecyclerView mRecyclerViewListGift;

    private GameGiftHistoryAdapter mGameGiftHistoryAdapter;

    /**
     * Created with the fragment and handed to the adapter by reference, so the response handler
     * can refill it without building a new adapter.
     */
    private ArrayList<GameHistoryResponse.Data> mGameHistories = new ArrayList<>();


    private Disposable mDisposableGetGifts;

    /**
     * The id travels in the arguments rather than through a constructor, so it survives the system
     * re-creating the fragment from saved state.
     */
    public static HistoryGiftFragment newInstance(int idGame) {
        HistoryGiftFragment historyGiftFragment = new HistoryGiftFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_GAME_ID, idGame);
        historyGiftFragment.setArguments(args);
        return historyGiftFragment;
    }

    @Override
    protected void initView(View view) {
        mTvNullGift = (TextView) view.findViewById(R.id.tv_null_gift);
        mRecyclerViewListGift = view.findViewById(R.id.list_gift);
        setupListGift();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_history_gift;
    }

    @Override
    protected void initData() {
        // getArguments is only filled when the fragment was created through newInstance.
        idGame = getArguments().getInt(ARGS_GAME_ID);
    }

    @Override
    protected void onViewCreatedFinish() {
        // Relies on initData having set idGame and on initView having created the adapter, because
        // the callback below uses both.
        mContainerActivity.showLoading();

        mDisposableGetGifts = new Repository().getHistoryGiftGame(idGame)
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(response -> {
                    mContainerActivity.hideLoading();
                    if (response.isSuccess()) {
                        GameHistoryResponse data = response.getData();
                        // A null body, a null list and zero items all count as empty. In that case
                        // only the empty text is shown, and the list is left as it was.
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            mTvNullGift.setVisibility(View.GONE);
                            // Clearing before addAll makes the reply replace the entries rather
                            // than append to them.
                            mGameHistories.clear();
                            mGameHistories.addAll(data.getData());
                            mGameGiftHistoryAdapter.notifyDataSetChanged();
                        } else {
                            mTvNullGift.setVisibility(View.VISIBLE);
                        }
                    } else {
                        mContainerActivity.showErrorMessage(response.getMessage());
                    }

                    // Disposes the subscription once its single reply has been handled.
                    mDisposableGetGifts.dispose();
                });

    }

    private void setupListGift() {
        mGameGiftHistoryAdapter = new GameGiftHistoryAdapter(mContainerActivity, mGameHistories);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContainerActivity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        mRecyclerViewListGift.setLayoutManager(layoutManager);
        mRecyclerViewListGift.setAdapter(mGameGiftHistoryAdapter);
    }
}
