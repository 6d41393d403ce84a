package com.syderia.smartfi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.pelsavik.utility.DebugLog;
import com.syderia.smartfi.activity.BluetoothNewFunctionActivity;
import com.vn.syderia.R;
import com.vn.syderia.view.BaseViewLayout;

/**
 * Hosts one tool screen when the activity runs in fragment mode (ShowViewHandle.addView with
 * useFragment). The screen is built by the caller; this fragment only places it in
 * fragment_content's frContent.
 */
public class FragmentContent extends Fragment {
    BluetoothNewFunctionActivity activity;
    BaseViewLayout subview;

    public FragmentContent() {
    }

    public FragmentContent(BluetoothNewFunctionActivity activity, BaseViewLayout subview) {
        this.activity = activity;
        this.subview = subview;
    }

    /**
     * Back-stack name: the simple class name of the hosted screen.
     */
    public String getClassName() {
        return subview == null ? getClass().getSimpleName() : subview.getClass().getSimpleName();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_content, container, false);
        FrameLayout frContent = root.findViewById(R.id.frContent);
        if (subview != null && frContent != null) {
            // A screen can have only one parent; it is detached from an earlier host first.
            if (subview.getParent() instanceof ViewGroup) {
                ((ViewGroup) subview.getParent()).removeView(subview);
            }
            frContent.addView(subview);
        } else {
            DebugLog.loge("FragmentContent without subview");
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        if (subview != null && subview.getParent() instanceof ViewGroup) {
            ((ViewGroup) subview.getParent()).removeView(subview);
        }
        super.onDestroyView();
    }
}
