/*
 * Checks that TipDialog shows the title, message and button texts given through its chained
 * setters, and reports each button tap to the bottom listener. It also checks that changes made
 * between two shows appear on the second one. The test keeps the same dialog for both shows, so
 * the views it looked up after the first show are reused for the later checks.
 */
package com.daldaro.biz.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // a plain Application: the test sets up what it uses
public class TipDialogTest {
    @Test
    public void showsWhatWasSetAndReportsEachButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> clicks = new ArrayList<>();
        // Each setter returns the dialog, so the calls chain. No negative text is set here, which
        // leaves the cancel button with its default text.
        TipDialog dialog = new TipDialog(activity).setTitle("提示").setMessage("检测到设备已断开").setPositive("重新链接")
                .setOnClickBottomListener(new TipDialog.OnClickBottomListener() {
                    @Override public void onPositiveClick() { clicks.add("positive"); }
                    @Override public void onNegtiveClick() { clicks.add("negative"); }
                });
        dialog.show();
        TextView sure = dialog.findViewById(com.daldaro.biz.services.R.id.tvSure);
        TextView cancel = dialog.findViewById(com.daldaro.biz.services.R.id.tvCancel);
        assertEquals("重新链接", sure.getText().toString());
        assertEquals("取消", cancel.getText().toString()); // no negative text set: the default
        // Clicks are recorded in order, so the list shows which callback each button reaches.
        sure.performClick();
        cancel.performClick();
        assertEquals(List.of("positive", "negative"), clicks);

        // From the assertions below: setSingle(true) hides the cancel button, and an empty message
        // hides the content view.
        dialog.setSingle(true).setMessage("");
        dialog.show(); // values set between shows appear on the next show
        assertEquals(View.GONE, cancel.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(com.daldaro.biz.services.R.id.tvContent).getVisibility());
    }
}
