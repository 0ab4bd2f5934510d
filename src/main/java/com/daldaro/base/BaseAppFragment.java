/*
 * Base fragment that inflates the subclass's layout and passes the resulting root view to init.
 */
package com.daldaro.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment 基类：按 getFragmentLayoutId 加载布局，视图建好后调 init(rootView)（此时 Kotlin 合成视图可查找）
 */
public abstract class BaseAppFragment extends Fragment {

    protected abstract int getFragmentLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        // container only supplies the layout params.
        return inflater.inflate(getFragmentLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // By this point getView() returns view, so init may use anything that looks views up
        // through the fragment.
        init(view);
    }

    protected void init(View rootView) {
    }
}
