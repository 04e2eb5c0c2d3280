/*
 * Sectioned FAQ list. convertHead writes the category text into header rows, and convert writes
 * the question and answer into item rows. Each item carries an isVisiable flag on item.t that
 * decides whether its answer shows, so the state stays with the data across scrolling. Clicking
 * the icon flips that flag and redraws the whole list.
 */
package com.obvifen.hitching.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obvifen.hitching.R;
import com.obvifen.hitching.bean.QuestionSectionEntity;

import java.util.List;

public class QuestionAdapter extends BaseSectionQuickAdapter<QuestionSectionEntity, BaseViewHolder> {

    public QuestionAdapter(List<QuestionSectionEntity> list) {
        super(R.layout.adapter_question, R.layout.adapter_question_header, list);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final QuestionSectionEntity item) {
        helper.setText(R.id.tv_adapter_question_question, item.t.getTitle());
        helper.setText(R.id.tv_adapter_question_answer, item.t.getContent());
        // Flag 0 shows the answer with the ic_jian icon, and any other value hides it with ic_jia.
        if (item.t.isVisiable == 0) {
            helper.getView(R.id.tv_adapter_question_answer).setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.iv_adapter_question_icon,R.mipmap.ic_jian);
        } else {
            helper.getView(R.id.tv_adapter_question_answer).setVisibility(View.GONE);
            helper.setImageResource(R.id.iv_adapter_question_icon,R.mipmap.ic_jia);
        }

        // The listener is set again on every bind, replacing the old one on a recycled view, so it
        // always acts on the current item. A click switches the flag between 0 and 1. The view
        // changes made in the branch are then redone by notifyDataSetChanged from the new flag,
        // e.g. flag 0, then a click, then flag 1, and the rebind hides the answer.
        helper.getView(R.id.iv_adapter_question_icon).setOnClickListener(v -> {
            if (item.t.isVisiable==0){
                helper.setImageResource(R.id.iv_adapter_question_icon,R.mipmap.ic_jian);
                helper.getView(R.id.tv_adapter_question_answer).setVisibility(View.VISIBLE);
                item.t.setIsVisiable(1);
                notifyDataSetChanged();
            }else {
                helper.setImageResource(R.id.iv_adapter_question_icon,R.mipmap.ic_jia);
                helper.getView(R.id.tv_adapter_question_answer).setVisibility(View.GONE);
                item.t.setIsVisiable(0);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void convertHead(BaseViewHolder helper, QuestionSectionEntity item) {
        helper.setText(R.id.tv_adapter_question_type, item.header);
    }
}
