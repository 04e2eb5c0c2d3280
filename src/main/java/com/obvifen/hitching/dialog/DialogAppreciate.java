/*
 * Bottom-sheet dialog for choosing an amount: preset buttons for 10, 20 and 30, a custom button
 * that reveals a text field, and a hidden empty button meaning "0". The current choice lives as a
 * string in money, which a caller can seed with setThanksFree before showing and read back with
 * getAppreciate. onActivityCreated replays the seeded value as a button click, so onCheckedChanged
 * and onTextChanged set money and the field state the same way a user tap would. Taps on the
 * confirm button or the outer layout go to the caller's OnBottomClickListener as a view id.
 */
package com.obvifen.hitching.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.xuexiang.xui.widget.layout.XUILinearLayout;
import com.xuexiang.xui.widget.textview.supertextview.SuperButton;
import com.obvifen.hitching.R;

/**
 * Listens to its own text field, to clamp typed amounts, and to its radio group, to turn the
 * checked button into money; both hooks are attached in onCreateView.
 */
public class DialogAppreciate extends BottomSheetDialogFragment implements TextWatcher, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.rb_appeciate_ten)
    RadioButton rbAppeciateTen;
    @BindView(R.id.rb_appeciate_twenty)
    RadioButton rbAppeciateTwenty;
    @BindView(R.id.rb_appeciate_thirty)
    RadioButton rbAppeciateThirty;
    @BindView(R.id.rb_appeciate_fourty)
    RadioButton rbAppeciateFourty;
    @BindView(R.id.rb_empty)
    RadioButton rb_empty;

    @BindView(R.id.rg_appreciate)
    RadioGroup rgAppreciate;

    @BindView(R.id.et_appreciate_et)
    EditText etAppreciateEt;

    @BindView(R.id.bt_appreciate_confirm)
    SuperButton btAppreciateConfirm;
    @BindView(R.id.xll_appreciate)
    XUILinearLayout xllAppreciate;
    Unbinder unbinder;
    @BindView(R.id.ll_et)
    LinearLayout llEt;
    private OnBottomClickListener onBottomClickListener;

    /**
     * Per-button click counters for the four amount buttons, read by onClick. All four are reset
     * together only when the empty button ends up checked, so a count is not cleared just because
     * another button was picked in between.
     */
    private int clickCount1 = 0;
    private int clickCount2 = 0;
    private int clickCount3 = 0;
    private int clickCount4 = 0;
    /**
     * Holds "10", "20" or "30" for presets, "0" for no amount, "" while custom is checked but
     * empty, or the typed custom value.
     */
    public String money;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate, before the dialog window is built, so the custom bottom-sheet theme
        // takes effect.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_appreciate, container, false);
        // Fills the @BindView fields and wires the @OnClick methods through
        // DialogAppreciate_ViewBinding; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);

        xllAppreciate.setRadius((int) getResources().getDimension(R.dimen.x30), 3);

        etAppreciateEt.addTextChangedListener(this);

        // Registered after binding so that later checks, including those made by showThanksFree
        // through performClick, reach onCheckedChanged.
        rgAppreciate.setOnCheckedChangeListener(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.i("RRL" ,"-> DialogAppreciate onActivityCreated");
        // Runs only after onCreateView has bound the views; the performClick calls in
        // showThanksFree would hit null fields any earlier.
        showThanksFree(money);
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.i("RRL" ,"-> DialogAppreciate onResume" + money);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views and detaches their click listeners; a second unbind on the same
        // binding throws IllegalStateException.
        unbinder.unbind();
    }

    public void setOnBottomClickListener(OnBottomClickListener onBottomClickListener)
    {
        this.onBottomClickListener = onBottomClickListener;
    }

    public void setThanksFree(String money)
    {
        this.money = money;
    }

    /**
     * Maps a preselected amount onto the buttons. Both "10" and "10.0" forms are accepted. Any
     * other non-null value selects the custom button and is typed into the field ("15.0" as "15").
     * A null value leaves the group untouched.
     */
    private void showThanksFree(String appreciate) {
        if(appreciate == null)
        {
            return;
        }
         else if (appreciate.equals("10.0") || appreciate.equals("10")) {
             // performClick also passes through onClick, so this button's counter starts at 1, and
             // one more user tap on it takes it to 2 and clears the choice.
             rbAppeciateTen.performClick();
         }
        else if (appreciate.equals("20.0") || appreciate.equals("20")) {
             rbAppeciateTwenty.performClick();
         }
        else if (appreciate.equals("30.0") || appreciate.equals("30")) {
             rbAppeciateThirty.performClick();
         }
         else if(appreciate.equals("0") || appreciate.equals("0.0"))
        {
            rb_empty.performClick();
        }
        else
        {
            // Checking the custom button first makes onCheckedChanged set money to "" and show the
            // field; setText then fires onTextChanged, which stores the value. For example, "15.0"
            // is typed as "15", and money becomes "15".
            rbAppeciateFourty.performClick();
            etAppreciateEt.setText(appreciate.endsWith(".0") ? appreciate.substring(0, appreciate.length() - 2) : appreciate);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }


    @OnClick({R.id.xll_appreciate, R.id.bt_appreciate_confirm})
    public void onViewClicked(View v) {
        try {
            // Passes the tapped view's id to the caller. If no listener was set, the resulting
            // exception is caught and only logged, as is any exception the listener throws.
            onBottomClickListener.onClick(v.getId());
        }catch (Exception e)
        {
            Log.e("Exception", "Init Listener First");
        }
    }

    public String getAppreciate()
    {
        return money;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text is ignored, so deleting every digit keeps the last value in money. It is also
        // why the setText("") calls in onCheckedChanged do not overwrite the amount just stored
        // there.
        if(!TextUtils.isEmpty(s))
        {
            String money = s.toString();
            // Caps the custom amount at 300. Typing "450" rewrites the field to "300", which
            // re-enters this method and lands in the last branch, so money ends as "300". The
            // cursor is moved back to the end after the rewrite.
            if(Integer.parseInt(money)>300)
            {
                etAppreciateEt.setText("300");
                etAppreciateEt.setSelection(etAppreciateEt.getText().length());
                this.money = "300";
            }
            else if(Integer.parseInt(money) == 0)
            {
                etAppreciateEt.setText("1");
                etAppreciateEt.setSelection(etAppreciateEt.getText().length());
                this.money = "1";
            }
            else
            {
                this.money = money;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @OnClick({R.id.rb_appeciate_ten, R.id.rb_appeciate_twenty, R.id.rb_appeciate_thirty, R.id.rb_appeciate_fourty})
    public void onClick(View v) {
        switch (v.getId()) {
            // a second click on the checked amount clears the selection
            case R.id.rb_appeciate_ten:
                clickCount1++;

                // The counter check means the second tap on this button switches to the empty
                // button. Checking rb_empty runs onCheckedChanged, which also sets money to "0"
                // and resets the counters.
                if (rbAppeciateTen.isChecked() && clickCount1 == 2) {
                    money = "0";
                    rb_empty.setChecked(true);
                    clickCount1 = 0;
                    clickCount2 = 0;
                    clickCount3 = 0;
                    clickCount4 = 0;
                }
                break;
            case R.id.rb_appeciate_twenty:
                clickCount2++;
                if (rbAppeciateTwenty.isChecked() && clickCount2 == 2) {
                    money = "0";
                    rb_empty.setChecked(true);
                    clickCount1 = 0;
                    clickCount2 = 0;
                    clickCount3 = 0;
                    clickCount4 = 0;

                }
                break;
            case R.id.rb_appeciate_thirty:
                clickCount3++;
                if (rbAppeciateThirty.isChecked() && clickCount3 == 2) {
                    money = "0";
                    rb_empty.setChecked(true);
                    clickCount1 = 0;
                    clickCount2 = 0;
                    clickCount3 = 0;
                    clickCount4 = 0;
                }
                break;
            case R.id.rb_appeciate_fourty:
                clickCount4++;
                if (rbAppeciateFourty.isChecked() && clickCount4 == 2) {
                    money = "0";
                    rb_empty.setChecked(true);
                    // Only the custom button has a visible field to dismiss here; the empty branch
                    // of onCheckedChanged leaves the field as it was, so it is cleared, disabled
                    // and hidden in this branch.
                    etAppreciateEt.setText("");
                    etAppreciateEt.setEnabled(false);
                    llEt.setVisibility(View.GONE);
                    clickCount1 = 0;
                    clickCount2 = 0;
                    clickCount3 = 0;
                    clickCount4 = 0;
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each preset stores its amount before clearing the field. Clearing fires onTextChanged
        // with empty text, which it ignores, so the amount just stored is kept.
        switch (checkedId)
        {
            case R.id.rb_appeciate_ten:
                money = "10";
                etAppreciateEt.setText("");
                etAppreciateEt.setEnabled(false);
                llEt.setVisibility(View.GONE);
                break;
            case R.id.rb_appeciate_twenty:
                money = "20";
                etAppreciateEt.setText("");
                etAppreciateEt.setEnabled(false);
                llEt.setVisibility(View.GONE);
                break;
            case R.id.rb_appeciate_thirty:
                money = "30";
                etAppreciateEt.setText("");
                etAppreciateEt.setEnabled(false);
                llEt.setVisibility(View.GONE);
                break;
            case R.id.rb_appeciate_fourty:
                // The field is enabled and shown but not cleared; money stays "" until
                // onTextChanged sees a non-empty value.
                money = "";
                etAppreciateEt.setEnabled(true);
                llEt.setVisibility(View.VISIBLE);
                break;
            // This branch leaves the field's enabled state and visibility unchanged. It is the
            // only place in onCheckedChanged that resets the click counters.
            case R.id.rb_empty:
                money = "0";
                clickCount1 = 0;
                clickCount2 = 0;
                clickCount3 = 0;
                clickCount4 = 0;
                break;
        }
    }
}
