/*
 * Flattens a list of FAQ categories into a single row list, with each category header followed by
 * its questions, and shows the rows with two holder types chosen by whether a row is a
 * Questionair. Expanded state lives on each Questionair through setExpend, so a recycled holder
 * shows the correct answer visibility when it is bound again. The row list is built once in the
 * constructor, and later changes to the passed list are not seen.
 */
package com.sydevan.me.ui.home.faq;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.torlevex.api.model.Datum;
import com.torlevex.api.model.Questionair;

import java.util.ArrayList;
import java.util.List;


/** FAQ rows: a header per category, then its questions; a tap on a question opens or closes its answer. */
public final class FAQAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is what getItemViewType returns and what onCreateViewHolder tests for. Any other value
     * falls through to the question layout.
     */
    public static final int TYPE_CATEGORY = 0;
    public static final int TYPE_QUESTION = 1;

    /** Each row is a category name (String) or a question (Questionair). */
    public final List<Object> rows = new ArrayList<>();

    /**
     * Example: category A with questions q1 and q2, and category B with null questionair, give
     * rows ["A", q1, q2, "B"]. That is 4 items, with types 0, 1, 1, 0.
     */
    public FAQAdapter(List<Datum> categories) {
        for (Datum datum : categories) {
            rows.add(datum.getCategory());
            // A category whose question list is null still gets its header row, with nothing under
            // it.
            if (datum.getQuestionair() != null) {
                rows.addAll(datum.getQuestionair());
            }
        }
    }

    /**
     * Flips the flag on the model first and then syncs the view, so the state survives recycling.
     * A holder that was never bound has a null question and is ignored.
     */
    public static void toggleAnswer(ViewHolder holder) {
        if (holder.question == null) {
            return;
        }
        holder.question.setExpend(!holder.question.isExpend());
        holder.tvAnswer.setVisibility(holder.question.isExpend() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemViewType(int position) {
        // Any row that is not a Questionair counts as a header, so header rows must be Strings for
        // the cast in onBindViewHolder.
        return rows.get(position) instanceof Questionair ? TYPE_QUESTION : TYPE_CATEGORY;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_CATEGORY) {
            return new CategoryViewHolder(inflater.inflate(R.layout.item_faq_category, parent, false));
        }
        return new ViewHolder(inflater.inflate(R.layout.item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (holder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) holder).tvCategory.setText((String) row);
            return;
        }
        ViewHolder questionHolder = (ViewHolder) holder;
        questionHolder.question = (Questionair) row;
        questionHolder.tvQuestion.setText(questionHolder.question.getQues());
        questionHolder.tvAnswer.setText(questionHolder.question.getAns());
        // Visibility is set on every bind because a recycled holder may still show the answer
        // state of its previous row.
        questionHolder.tvAnswer.setVisibility(questionHolder.question.isExpend() ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind. toggleAnswer reads holder.question at tap time,
        // so it acts on the row that is currently bound.
        questionHolder.itemView.setOnClickListener(v -> toggleAnswer(questionHolder));
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView tvCategory;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            tvCategory = itemView.findViewById(R.id.tv_category);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatTextView tvQuestion;
        public final AppCompatTextView tvAnswer;
        /**
         * Set in onBindViewHolder, and null until the first bind.
         */
        public Questionair question;

        public ViewHolder(View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tv_question);
            tvAnswer = itemView.findViewById(R.id.tv_answer);
        }
    }
}
