package com.daldaro.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：按 getFragmentLayoutId 加载布局，再调 init(rootView)
 */
public abstract class BaseAppFragment extends Fragment {

    protected abstract int getFragmentLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(getFragmentLayoutId(), container, false);
        init(rootView);
        return rootView;
    }

    protected void init(View rootView) {
    }
}
