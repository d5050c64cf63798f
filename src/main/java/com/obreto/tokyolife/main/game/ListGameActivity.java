/*
 * Shows a vertical list of games fetched from the server and opens the matching game screen when a
 * row is tapped. initView binds the views and builds the adapter over mDataGames. The adapter
 * holds that list by reference, so onCreateFinish can refill the same list and then call
 * notifyDataSetChanged. onCreateFinish needs setupListGame to have run first, because it uses
 * mListGameAdapter. Row taps come back through the adapter listener, which picks the target
 * activity from the game's type.
 */
package com.obreto.tokyolife.main.game;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.bradevex.base.util.RxUtility;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.api.Repository;
import com.obreto.tokyolife.core.api.model.GetAllGameResponse;
import com.obreto.tokyolife.main.game.findcard.view.HomeCardGameActivity;
import com.obreto.tokyolife.main.game.throwknife.ThrowKnifeGameActivity;
import com.obreto.tokyolife.main.luckywheel.view.LuckyWheelActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

/**
 * Lists the games from the server; tapping a row opens that game's screen by its type, as home does.
 */
public class ListGameActivity extends BaseActivity {
    @BindView(R.id.list_game)
    RecyclerView mRecyclerView;
    /**
     * This is the same instance the adapter reads. Replace its contents rather than the reference,
     * or the adapter keeps showing the old list.
     */
    private ArrayList<GetAllGameResponse.DataGame> mDataGames = new ArrayList<>();
    private ListGameAdapter mListGameAdapter;
    private Disposable mDisposableGetAllGame;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ListGameActivity.class);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public int getToolbarId() {
        // Returns 0 and initToolbar is empty. The back arrow is wired only through the
        // tool_bar_back click binding.
        return 0;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setupListGame();
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Both the system back action and the toolbar arrow route here, so each one finishes with
        // the same slide animations.
        finishActivityWithAnimation(R.anim.left_to_right, R.anim.right_to_left);
    }

    private void setupListGame() {
        mListGameAdapter = new ListGameAdapter(this, mDataGames);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mListGameAdapter);
        mListGameAdapter.setIListGameAdapterListener(new ListGameAdapter.IListGameAdapterListener() {
            @Override
            public void onClick(GetAllGameResponse.DataGame dataGame) {
                // type is boxed and may be null, and the null checks stop unboxing from throwing.
                // Type 1 opens the lucky wheel and type 3 the knife game, and both get the game
                // id. Null or any other value, such as 2, falls through to the card game home,
                // which takes no id.
                Integer type = dataGame.getType();
                Intent i = type != null && type == 1 ? LuckyWheelActivity.getStartIntent(ListGameActivity.this, dataGame.getId())
                        : type != null && type == 3 ? ThrowKnifeGameActivity.getStartIntent(ListGameActivity.this, dataGame.getId())
                        : HomeCardGameActivity.getStartIntent(ListGameActivity.this);
                startActivityWithAnimation(i, R.anim.enter_from_right, R.anim.exit_to_right);
            }
        });
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        showLoading();
        mDisposableGetAllGame = new Repository().getAllGame()
                .compose(RxUtility.applyMainThreadSchedulers())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        hideLoading();
                        GetAllGameResponse responseData = response.getData();
                        // A successful response with null data or no games is handled as an error.
                        // The server message is shown and the current list is left as it is.
                        if (responseData != null && responseData.getDataGames() != null && responseData.getDataGames().size() > 0) {
                            mDataGames.clear();
                            mDataGames.addAll(responseData.getDataGames());
                            mListGameAdapter.notifyDataSetChanged();
                        } else {
                            showErrorMessage(response.getMessage());
                        }
                    } else {
                        hideLoading();
                        showErrorMessage(response.getMessage());
                    }
                    // Disposes the subscription once the first response has been handled, so later
                    // emissions are not processed.
                    mDisposableGetAllGame.dispose();
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_game;
    }
}
