package de.prirovik.ihb.bankingapp.framework.activity.state.reference;

import android.os.Bundle;

import de.prirovik.ihb.bankingapp.framework.activity.NavigatorActivity;
import de.prirovik.ihb.bankingapp.framework.activity.fragment.BaseFragment;
import de.prirovik.ihb.bankingapp.framework.activity.navigator.SingleFragmentNavigator;
import de.prirovik.ihb.bankingapp.framework.activity.result.ExternResultCallback;
import de.prirovik.ihb.bankingapp.framework.activity.result.ResultCallback;
import de.prirovik.ihb.bankingapp.framework.activity.result.ResultOrCancelCallback;
import de.prirovik.ihb.bankingapp.framework.activity.state.ActivityInstanceState;
import de.prirovik.ihb.bankingapp.framework.permissions.PermissionRequest;
import de.prirovik.ihb.mobile.app.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.UUID;

/**
 * A {@link ActivityInstanceState} implementation that saves the current state of the activity in a static hash map using
 * a UUID as key, and retrieves the previous state when the Android OS restores the instance.
 */
public class ActivityReferenceInstanceState implements ActivityInstanceState {

    private static final String BUNDLE_KEY = "ACTIVITY_ID";

    /**
     * The map is static, so a saved state outlives the activity instance and is found again by the
     * UUID stored in the bundle; it is lost if the process dies, and then restore finds nothing.
     */
    private static Map<String, ActivityState> HISTORY = new HashMap<>();

    private String localActivityId = null;


    @Override
    public void restoreInstanceState(NavigatorActivity activity, Bundle savedInstanceState) {
        String activityId = savedInstanceState.getString(BUNDLE_KEY);
        // Removing on restore means each saved state can be restored at most once; a missing id or
        // entry leaves the activity with no restored callbacks or fragments.
        ActivityState state = HISTORY.remove(activityId);

        if (state != null) {
            // Get the navigator
            SingleFragmentNavigator navigator = ((SingleFragmentNavigator) activity.getFragmentNavigator());

            // Set activity callbacks
            activity.setResultCallback(state.resultCallback);
            activity.setResultOrCancelCallback(state.resultOrCancelCallback);
            activity.setExternResultCallback(state.externResultCallback);
            activity.setPermissionRequest(state.permissionRequest);

            // Set fragment history (last fragment of the stack will become the current fragment, rest is added as
            // fragment history)
            Stack<BaseFragment> history = state.fragmentHistory;
            if (history != null) {
                // The stack is walked bottom to top, so e.g. three saved fragments A, B, C give
                // history A, B and show C.
                for (int i = 0; i < history.size(); i++) {
                    BaseFragment fragment = history.get(i);

                    // Connect fragment with navigator
                    navigator.connectFragment(fragment);

                    // Only the last element is started; all earlier ones only go back onto the
                    // navigator history, keeping their order.
                    if (i < history.size() - 1) {
                        // Add everything but the last fragment to the history
                        navigator.getHistory().add(fragment);
                    }
                    else {
                        // Show the last fragment
                        navigator.startFragment(
                                fragment,
                                R.anim.show_instant,
                                R.anim.hide_instant, -1, -1
                        );
                    }
                }
            }
        }
    }

    @Override
    public void resumeInstanceState(NavigatorActivity activity) {
        // Reaching resume without a restore means the entry saved by this instance was never used,
        // so it is dropped here to keep the static map from growing.
        if (localActivityId != null) {
            // Remove deprecated activity state
            HISTORY.remove(localActivityId);

            // Reset activity id
            localActivityId = null;
        }
    }

    @Override
    public void saveInstanceState(NavigatorActivity activity, Bundle outState) {
        // Generate activity id
        String activityId = UUID.randomUUID().toString();
        outState.putString(BUNDLE_KEY, activityId);

        // Get the navigator
        SingleFragmentNavigator navigator = ((SingleFragmentNavigator) activity.getFragmentNavigator());

        // Store fragment history in a separate stack instance
        Stack<BaseFragment> history = new Stack<>();
        history.addAll(navigator.getHistory());

        // Store activity state
        HISTORY.put(
                activityId,
                new ActivityState(
                        activity.getResultCallback(),
                        activity.getResultOrCancelCallback(),
                        activity.getExternResultCallback(),
                        activity.getPermissionRequest(),
                        history
                )
        );

        // Remember the id of this particular state instance so it can be discarded in the next resumeInstanceState()
        localActivityId = activityId;
    }

    /**
     * Holds live object references, not serialized data, so it only works within the same process.
     */
    private static class ActivityState {

        final ResultCallback resultCallback;
        final ResultOrCancelCallback resultOrCancelCallback;
        final ExternResultCallback externResultCallback;
        final PermissionRequest permissionRequest;
        final Stack<BaseFragment> fragmentHistory;

        ActivityState(ResultCallback resultCallback, ResultOrCancelCallback resultOrCancelCallback,
                      ExternResultCallback externResultCallback, PermissionRequest permissionRequest,
                      Stack<BaseFragment> fragmentHistory) {
            this.resultCallback = resultCallback;
            this.resultOrCancelCallback = resultOrCancelCallback;
            this.externResultCallback = externResultCallback;
            this.permissionRequest = permissionRequest;
            this.fragmentHistory = fragmentHistory;
        }
    }
}
