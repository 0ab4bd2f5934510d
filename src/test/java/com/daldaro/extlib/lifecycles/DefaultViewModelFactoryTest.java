/*
 * Checks that DefaultViewModelFactory, built from an activity, returns the same ViewModel instance
 * a ViewModelProvider gives for that class on the same activity.
 */
package com.daldaro.extlib.lifecycles;

import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The default factory of Context.viewModels gives the model kept in the store of the activity it was
 * asked from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DefaultViewModelFactoryTest {
    /**
     * It is public and static with an implicit no-argument constructor, so ViewModelProvider can
     * create it reflectively.
     */
    public static class CountViewModel extends ViewModel {
    }

    @Test
    public void theModelComesFromTheActivitysStore() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        CountViewModel model = new DefaultViewModelFactory(activity).create(CountViewModel.class);

        // assertSame rather than assertEquals: the provider must return the very instance the
        // factory created, so that instance went into the activity's store.
        assertSame(new ViewModelProvider(activity).get(CountViewModel.class), model);
    }
}
