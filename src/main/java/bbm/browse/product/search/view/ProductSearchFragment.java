/*
 * Shows the product search screen, with a list of recent searches, a list of type-ahead
 * suggestions and a scan-barcode button, and leaves every decision to the injected presenter. On
 * view creation it binds views, wires both lists to one click listener and asks the presenter for
 * recent searches and suggestions. onPagerReset subscribes the search header's text changes and
 * submissions to the presenter and runs any query passed in the arguments. onPagerReady clears the
 * header and calls the presenter's onResume.
 */
package bbm.browse.product.search.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bbm.browse.R;
import bbm.browse.product.search.ProductSearchContract;
import bbm.browse.sort.SessionState;
import bbm.browse.view.MainToolbarSetter;
import bbm.browse.view.SearchHeaderAdapterDelegate;
import bbm.browse.view.ToolbarTheme;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velnerix.bbm.app.base.ErrorMainToolbarSetterFragment;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class ProductSearchFragment extends ErrorMainToolbarSetterFragment implements ProductSearchContract.SearchView2, SearchHintsAdapter.OnHintClickListener {

  @Inject
  ProductSearchContract.SearchPresenter presenter;

  @Inject
  SearchHintsAdapter recentAdapter;

  @Inject
  SearchHintsAdapter suggestAdapter;

    @BindView (R.id.searchSuggestRecyclerView)
    RecyclerView searchSuggestList;

  @BindView (R.id.dividerSuggestions)
  View dividerSuggestions;

  @BindView (R.id.recentSearchesRecyclerView)
  RecyclerView recentSearchesList;

  @BindView (R.id.titleTextView)
  TextView titleTextView;

    /**
     * Query from the newInstanceWithQuery arguments; it stays null when the fragment was made by
     * newInstance.
     */
    private String initialQuery;

    @Inject SearchHeaderAdapterDelegate navigator;

    @Inject
    SessionState analyticsTracker;


    @Inject
    MainToolbarSetter toolbarConfig;

    private final e.j.b_2 subscriptions = new e.j.b_2();

  public static ProductSearchFragment newInstance() {
    return new ProductSearchFragment();
  }

  public static ProductSearchFragment newInstanceWithQuery(String query) {
    ProductSearchFragment fragment = new ProductSearchFragment();
    Bundle args = new Bundle();
    // This key must match the one read in onViewCreated.
    args.putString("INTENT_EXTRA_GIVEN_QUERY", query);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);

    if (getArguments() != null) {
        // Read here so that onPagerReset can later search for it.
        initialQuery = getArguments().getString("INTENT_EXTRA_GIVEN_QUERY", null);
    }

      setupLists();
      // onClearClicked loads recent searches first; onHintSelected then treats the header's
      // current text as typed input.
      presenter.onClearClicked();
      presenter.onHintSelected(navigator.getQuery());

  }

    private void setupLists() {
        setupList(recentAdapter,recentSearchesList);
        setupList(suggestAdapter, searchSuggestList);
    }

    /**
     * Parameter names shadow the fields because the method serves both lists. This fragment
     * listens to each, so tapping a recent search or a suggestion submits it through
     * onHintClicked.
     */
    private void setupList(SearchHintsAdapter recentAdapter, RecyclerView recentSearchesList) {
        recentSearchesList.setHasFixedSize(true);
        recentSearchesList.setLayoutManager(new LinearLayoutManager(null));
        recentSearchesList.setAdapter(recentAdapter);
        recentAdapter.setListener(this);
    }

    @Override
  public int getLayoutResId() {
    return R.layout.fragment_product_search;
  }


    @Override
    public void onPagerReset() {
        super.onPagerReset();
       // Replays the last typed text to the header before the subscriptions are made.
       presenter.onSubmitClicked();
        // Typed text goes to onHintSelected and submitted text goes to onQueryChanged.
        subscriptions.a(analyticsTracker.queryTextChanges().b(presenter::onHintSelected),
                analyticsTracker.querySubmissions().b(presenter::onQueryChanged));
        // An empty or null initial query is skipped; otherwise it is put into the header and
        // searched at once.
        if (!StringUtils.isEmpty(initialQuery)) {
            navigator.setHint(initialQuery);
            presenter.onQueryChanged(initialQuery);
        }
    }


    @Override
    public void onPagerReady() {
        navigator.clear();
        subscriptions.a();
        // The presenter's onResume detaches both use cases and hides progress before the
        // superclass runs.
        presenter.onResume();
        super.onPagerReady();
    }

    @Override
    public ToolbarTheme getToolbarTheme() {
        return ToolbarTheme.SEARCH_BAR;
    }

    @Override
    public void onHintClicked(String query) {
        presenter.onQueryChanged(query);
    }

    @Override
    public void showHints(List<String> recentKeywords) {
        titleTextView.setText(R.string.recent_searches);
        recentAdapter.setHints(recentKeywords);
    }

    @Override
    public void showSuggestions(List<String> recentKeywords) {
        searchSuggestList.setVisibility(View.VISIBLE);
        // The divider shows only when there is at least one suggestion.
        dividerSuggestions.setVisibility(recentKeywords.isEmpty() ? View.GONE : View.VISIBLE);
        suggestAdapter.setHints(recentKeywords);
    }

    @Override
    public void showLoading() {
        // Hides the suggestion list and divider; the presenter calls this for short input, no
        // suggestions or a failed fetch.
        searchSuggestList.setVisibility(View.GONE);
        dividerSuggestions.setVisibility(View.GONE);
    }

    @Override
  public void clearHints() {
    titleTextView.setText(R.string.no_recent_searches);
  }

    @Override
    public void showError(String errorMsg){
        // Puts the given text into the search header as its hint.
        navigator.setHint(errorMsg);
    }


  @OnClick (R.id.scanBarcodeButton)
  public void onScanBarcodeButtonClicked() {
        presenter.onPause();
  }

  @Override
  protected MainToolbarSetter getBrowseView() {
    return toolbarConfig;
  }

}
