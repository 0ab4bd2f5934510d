package com.daldaro.modulationsdk.view.containers.title;

import static org.junit.Assert.assertNotNull;

import androidx.fragment.app.FragmentActivity;

import com.daldaro.modulationsdk.model.templates.TemplateExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class ContainerIconTitleTest {

    @Test
    public void iconAddressIsLoadedIntoTheIconView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ContainerIconTitle title = new ContainerIconTitle(activity);

        title.update(new TemplateExample(), "https://img.example/icon.png", "Title", null);

        // the image loader keeps its pending request on the view it loads into
        assertNotNull(title.mTitleIcon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }
}
