package com.example.tripggroup.common.view;

import android.app.DialogFragment;

/**
 * Base of the app's dialog fragments, shown on an activity's FragmentManager.
 */
public abstract class HMApprovalDetailMainDialogAbsDialog extends DialogFragment {
}
