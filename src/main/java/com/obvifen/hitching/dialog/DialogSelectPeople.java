/*
 * Shows a bottom-sheet dialog for choosing the number of riders (1 to 4) and whether the rider
 * accepts sharing the ride, and reports clicks to an OnBottomClickListener. personCount and
 * isPinche hold the current choice: callers can set them before the dialog shows and read them
 * afterwards. Each radio-group listener updates these fields and rewrites the confirm button's
 * label, which getDes returns. onActivityCreated replays the stored choice by clicking the
 * matching radio buttons, so the label matches the fields when the sheet first appears.
 */
package com.obvifen.hitching.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;
import com.obvifen.hitching.utils.AnimationHelper;

/**
 * @Description : 选择人数、拼车支持  dialog
 */
public class DialogSelectPeople extends BottomSheetDialogFragment {
    /**
     * The bound view fields are package-private so the binding class can assign them directly;
     * they are non-null only between onCreateView and onDestroyView.
     */
    @BindView(R.id.rb_onepeople)

    RadioButton rbOnepeople;
    @BindView(R.id.rb_twopeople)

    RadioButton rbTwopeople;
    @BindView(R.id.rb_threepeople)

    RadioButton rbThreepeople;
    @BindView(R.id.rb_fourpeople)

    RadioButton rbFourpeople;
    @BindView(R.id.rg_selectpeople)

    RadioGroup rgSelectpeople;
    @BindView(R.id.rb_pinche_jieshou)
    RadioButton rbPincheJieshou;
    @BindView(R.id.rb_pinche_bujieshou)
    RadioButton rbPincheBujieshou;
    @BindView(R.id.rg_pinche)

    RadioGroup rgPinche;
    @BindView(R.id.bt_selectpeople)

    SuperButton btSelectpeople;
    @BindView(R.id.xll_selectpeople)

    XUILinearLayout xllSelectpeople;

    Unbinder unbinder;


    //人数  1-4
    private int personCount = 1;
    /**
     * True means the riders accept sharing the ride. Choosing four riders forces it to false.
     */
    private boolean isPinche = true;


    /**
     * Stays null until setOnBottomClickListener is called; onViewClicked catches the resulting
     * exception.
     */
    private OnBottomClickListener onBottomClickListener;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the custom
        // bottom-sheet theme to apply.
        this.setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_selectpeople, container, false);
        unbinder = ButterKnife.bind(this, view);
        xllSelectpeople.setRadius((int) getResources().getDimension(R.dimen.x30), 3);
        // This replaces the click listener that ButterKnife.bind installed just above, so clicks
        // on the layout go nowhere and never reach onViewClicked.
        xllSelectpeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        AnimationHelper.startAnimation(xllSelectpeople);

        // Every case stores the count and rebuilds the label from the current isPinche:
        // "N人拼车，接受拼车" when sharing is accepted, otherwise "N人乘车，不接受拼车".
        rgSelectpeople.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                //选择人数：1-4人
                case R.id.rb_onepeople:
                    personCount = 1;
                    // This re-enables the accept option after a four-rider choice disabled it, but
                    // does not re-check it. Picking 4 and then 2 therefore leaves isPinche false
                    // and the label reads "2人乘车，不接受拼车".
                    rbPincheJieshou.setEnabled(true);
                    if (isPinche) {
                        btSelectpeople.setText(personCount + "人拼车，接受拼车");
                    } else {
                        btSelectpeople.setText(personCount + "人乘车，不接受拼车");
                    }
                    break;
                case R.id.rb_twopeople:
                    personCount = 2;
                    rbPincheJieshou.setEnabled(true);
                    if (isPinche) {
                        btSelectpeople.setText(personCount + "人拼车，接受拼车");
                    } else {
                        btSelectpeople.setText(personCount + "人乘车，不接受拼车");
                    }
                    break;
                case R.id.rb_threepeople:
                    personCount = 3;
                    rbPincheJieshou.setEnabled(true);
                    if (isPinche) {
                        btSelectpeople.setText(personCount + "人拼车，接受拼车");
                    } else {
                        btSelectpeople.setText(personCount + "人乘车，不接受拼车");
                    }
                    break;
                //人数为4的时候，不允许拼车
                case R.id.rb_fourpeople:
                    personCount = 4;
                    // isPinche is cleared before the decline button is checked, and the label is
                    // rewritten again afterwards. The if-branch below always takes the decline
                    // label.
                    isPinche = false;
                    rbPincheBujieshou.setChecked(true);
                    rbPincheJieshou.setEnabled(false);
                    if (isPinche) {
                        btSelectpeople.setText(personCount + "人拼车，接受拼车");
                    } else {
                        btSelectpeople.setText(personCount + "人乘车，不接受拼车");
                    }
                    break;
            }
        });
        //是否拼车接受
        rgPinche.setOnCheckedChangeListener((group, checkedId) -> {
            // Both cases rebuild the label from the personCount the rider group last stored.
            switch (checkedId) {
                case R.id.rb_pinche_jieshou:
                    isPinche = true;
                    btSelectpeople.setText(personCount + "人拼车，接受拼车");
                    break;
                case R.id.rb_pinche_bujieshou:
                    isPinche = false;
                    btSelectpeople.setText(personCount + "人乘车，不接受拼车");
                    break;
            }
        });
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clicking child personCount - 1 depends on the group's children being ordered one to
        // four. For example, a count of 3 clicks child 2, which fires the listener above. A count
        // outside 1–4 clicks nothing.
        if (personCount > 0 && personCount < 5) {
            rgSelectpeople.getChildAt(personCount - 1).performClick();
        }
        // Child 0 is clicked for accept and child 1 for decline. This runs after the rider click,
        // so the sharing label wins unless four riders disabled the accept option.
        rgPinche.getChildAt(isPinche() ? 0 : 1).performClick();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, the bound view fields are null, so getDes must not be called once the view
        // is destroyed.
        unbinder.unbind();
    }

    /**
     * Call this before the view is created, because onActivityCreated reads it only once.
     */
    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public int getPersonCount() {
        return personCount;
    }

    public void setPinche(boolean pinche) {
        isPinche = pinche;
    }

    public boolean isPinche() {
        return isPinche;
    }

    /**
     * Returns the label built by the listeners, for example "3人拼车，接受拼车". It needs the view to be
     * bound.
     */
    public String getDes() {
        return btSelectpeople.getText().toString();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener) {
        this.onBottomClickListener = onBottomClickListener;
    }

    /**
     * Only the button reaches this method, because onCreateView overrides the layout's listener.
     * The view id is forwarded so one listener can tell the sources apart.
     */
    @OnClick({R.id.bt_selectpeople, R.id.xll_selectpeople})
    public void onViewClicked(View view) {
        try {
            onBottomClickListener.onClick(view.getId());
        } catch (Exception e) {
            Log.e("Exception", "Init Listener First");
        }
    }

}
