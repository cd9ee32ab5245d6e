/*
 * Binds the fragment_umsaetze layout to typed fields: a ListView, a SwipeRefreshLayout, a
 * ServiceViewFlipper, and a nested AmountBinding for the umsaetze_saldo view. inflate creates the
 * tree unattached, optionally adds it to the parent, and passes the root to bind. bind looks up
 * four children in order and throws a NullPointerException naming the first missing id. The third
 * child is not stored as a view but handed to AmountBinding.bind. Only after all four succeed is
 * the root cast to RelativeLayout and the holder built.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.prirovik.ihb.bankingapp.core.view.ServiceViewFlipper;
import de.prirovik.ihb.mobile.app.R;

public final class TransactionsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * The field holds an AmountBinding, not a View, so the amount views are reached through it, for
   * example umsaetzeSaldo.getRoot().
   */
  @NonNull
  public final AmountBinding umsaetzeSaldo;

  @NonNull
  public final ServiceViewFlipper viewFlipper;

  private TransactionsFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ListView listView,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AmountBinding umsaetzeSaldo,
      @NonNull ServiceViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.listView = listView;
    this.swipeRefresh = swipeRefresh;
    this.umsaetzeSaldo = umsaetzeSaldo;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must not be null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_umsaetze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.umsaetze_saldo;
      // This view is looked up only as a plain View, because its type matters only to
      // AmountBinding.bind on the next step.
      View umsaetzeSaldo = ViewBindings.findChildViewById(rootView, id);
      if (umsaetzeSaldo == null) {
        break missingId;
      }
      // The nested bind runs before the view_flipper lookup. Any exception it raises therefore
      // surfaces before a missing view_flipper would be reported.
      AmountBinding binding_umsaetzeSaldo = AmountBinding.bind(umsaetzeSaldo);

      id = R.id.view_flipper;
      ServiceViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes last. A root of another type that holds all four children
      // throws ClassCastException here.
      return new TransactionsFragmentBinding((RelativeLayout) rootView, listView, swipeRefresh,
          binding_umsaetzeSaldo, viewFlipper);
    }
    // id holds the last id tried, so the message names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
