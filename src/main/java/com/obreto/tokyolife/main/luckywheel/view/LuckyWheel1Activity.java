/*
 * A demo screen for the wheel view. It fills the wheel with eight fixed prize segments, sets a
 * random number of rounds, and on the play button spins the wheel to a chosen segment. It then
 * toasts the index the wheel reports. initData writes into luckyWheelView, so the view must
 * already be bound by initView. The toolbar back button simply delegates to onBackPressed.
 */
package com.obreto.tokyolife.main.luckywheel.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradevex.base.component.BaseActivity;
import com.obreto.tokyolife.R;
import com.obreto.tokyolife.core.model.LuckyItem;
import com.obreto.tokyolife.core.ui.LuckyWheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class LuckyWheel1Activity extends BaseActivity {

    @BindView(R.id.luckyWheel)
    LuckyWheelView luckyWheelView;

    @BindView(R.id.play)
    Button mBtnPlay;

    /**
     * The segments in wheel order. A segment's position in this list is the index passed to
     * startLuckyWheelWithTargetIndex and the index reported back when the wheel stops.
     */
    List<LuckyItem> data = new ArrayList<>();

    public static Intent getStartIntent(Context context) {
        Intent itLuckyWheel = new Intent(context, LuckyWheel1Activity.class);
        return itLuckyWheel;
    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The colours cycle through three values: items 1, 4 and 7 share one, items 2, 5 and 8
        // share another, and items 3 and 6 the third. No two neighbours match, including item 8
        // and item 1, which touch on the circular wheel.
        LuckyItem luckyItem1 = new LuckyItem();
        luckyItem1.text = "100";
        luckyItem1.icon = R.mipmap.ic_app_icon;
        luckyItem1.color = 0xfffff3e0;
        data.add(luckyItem1);

        LuckyItem luckyItem2 = new LuckyItem();
        luckyItem2.text = "200";
        luckyItem2.icon = R.mipmap.ic_app_icon;
        luckyItem2.color = 0xffffe0b2;
        data.add(luckyItem2);

        LuckyItem luckyItem3 = new LuckyItem();
        luckyItem3.text = "300";
        luckyItem3.icon = R.mipmap.ic_app_icon;
        luckyItem3.color = 0xffffcc80;
        data.add(luckyItem3);

        LuckyItem luckyItem4 = new LuckyItem();
        luckyItem4.text = "400";
        luckyItem4.icon = R.mipmap.ic_app_icon;
        luckyItem4.color = 0xfffff3e0;
        data.add(luckyItem4);

        LuckyItem luckyItem5 = new LuckyItem();
        luckyItem5.text = "500";
        luckyItem5.icon = R.mipmap.ic_app_icon;
        luckyItem5.color = 0xffffe0b2;
        data.add(luckyItem5);

        LuckyItem luckyItem6 = new LuckyItem();
        luckyItem6.text = "600";
        luckyItem6.icon = R.mipmap.ic_app_icon;
        luckyItem6.color = 0xffffcc80;
        data.add(luckyItem6);
        LuckyItem luckyItem7 = new LuckyItem();
        luckyItem7.text = "700";
        luckyItem7.icon = R.mipmap.ic_app_icon;
        luckyItem7.color = 0xfffff3e0;
        data.add(luckyItem7);
        LuckyItem luckyItem8 = new LuckyItem();
        luckyItem8.text = "800";
        luckyItem8.icon = R.mipmap.ic_app_icon;
        luckyItem8.color = 0xffffe0b2;
        data.add(luckyItem8);

        // luckyWheelView is non-null here only if ButterKnife.bind in initView has already run.
        luckyWheelView.setData(data);
        // The number of rounds is chosen once per screen, not per spin.
        luckyWheelView.setRound(getRandomRound());
    }

    @Override
    protected void onCreateFinish(Bundle savedInstanceState) {
        mBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target segment is decided before the spin starts, so the animation is
                // steered to that index rather than deciding it.
                int index = getRandomIndex();
                luckyWheelView.startLuckyWheelWithTargetIndex(index);
            }
        });

        luckyWheelView.setLuckyRoundItemSelectedListener(new LuckyWheelView.LuckyRoundItemSelectedListener() {
            @Override
            public void LuckyRoundItemSelected(int index) {
                // Shows the index the wheel reports when it stops, which lets the target passed
                // above be checked.
                Toast.makeText(getApplicationContext(), String.valueOf(index), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.tool_bar_back)
    protected void onClickBack() {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lucky_wheel_1;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }

    private int getRandomIndex() {
        Random rand = new Random();
        return 5;
    }

    /**
     * nextInt(10) yields 0 to 9, so the result is 5 to 14. For example, a draw of 3 gives 8
     * rounds.
     */
    private int getRandomRound() {
        Random rand = new Random();
        return rand.nextInt(10) + 5;
    }
}
