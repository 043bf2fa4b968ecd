/*
 * Shows the FAQ as a list of category headers and questions. onCreateView finds the views by hand.
 * onViewCreated wires the back tap, registers an observer and starts the repository request. The
 * request's result is posted into a LiveData whose observer calls onCategoriesLoaded, which builds
 * the FAQAdapter. An optional position read in onCreate narrows the list to one category.
 */
package com.sydevan.me.ui.home.faq;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.oman.R;
import com.torlevex.api.model.Datum;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.StaticDataRepo;

import java.util.Collections;
import java.util.List;

import app.core.data.util.tracking.analytics.BaseFragment;
import app.core.data.util.tracking.analytics.ResultLiveData;

/**
 * The FAQ (GET user-service/faq) by category. With a "FAQ_ID" argument only the category at that
 * position is shown.
 */
public class FAQCategoriesFragment extends BaseFragment {
    public AppCompatImageView ivBack;
    public AppCompatTextView tvToolbarTitle;
    public RecyclerView rvFaq;
    /**
     * Set only when the attached context implements Callback; otherwise it stays null.
     */
    public Callback host;
    /**
     * -1 means every category is shown. The value comes from the arguments in onCreate.
     */
    public int faqId = -1;
    /**
     * Each result is wrapped in an Event so one already marked handled can be skipped.
     */
    public final ResultLiveData<Event<Result<List<Datum>>>> categoriesEvent = new ResultLiveData<>();

    public interface Callback {
        void onBackClicked();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            host = (Callback) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // A missing key also gives -1, which shows all categories.
            faqId = getArguments().getInt("FAQ_ID", -1);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq_categories, container, false);
        ivBack = view.findViewById(R.id.iv_back);
        tvToolbarTitle = view.findViewById(R.id.tv_toolbar_title);
        rvFaq = view.findViewById(R.id.rv_faq);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvToolbarTitle.setText(R.string.faq);
        ivBack.setOnClickListener(v -> host.onBackClicked());
        rvFaq.setLayoutManager(new LinearLayoutManager(getContext()));
        // Observes with the view's lifecycle so nothing is delivered after the view is destroyed.
        // It is registered before the request starts.
        categoriesEvent.observe(getViewLifecycleOwner(), event -> onCategoriesLoaded(this, event));
        showProgress();
        new StaticDataRepo(ADPDataManager.Instance.INSTANCE.getAdpDataManagerInstance())
                .faqList(result -> categoriesEvent.postValue(new Event<>(result)));
    }

    public static void onCategoriesLoaded(FAQCategoriesFragment fragment, Event<Result<List<Datum>>> event) {
        // Progress is hidden first, so every outcome clears it, including a skipped or failed
        // event.
        fragment.hideProgress();
        if (event == null || event.isAlreadyHandled()) {
            return;
        }
        Result<List<Datum>> result = event.getData();
        // A failure without a failure response returns with no adapter set and no message shown.
        if (result == null || !result.isSuccessful() || result.getData() == null) {
            if (result != null && result.getFailureResponse() != null) {
                fragment.showErrorMessage(result.getFailureResponse().getMessage());
            }
            return;
        }
        List<Datum> categories = result.getData();
        // Example: with 5 categories, faqId 2 shows only the third one. faqId 7 or -1 is out of
        // range, so all 5 are shown.
        if (fragment.faqId >= 0 && fragment.faqId < categories.size()) {
            categories = Collections.singletonList(categories.get(fragment.faqId));
        }
        fragment.rvFaq.setAdapter(new FAQAdapter(categories));
    }
}
