/*
 * Renders one row of a DialogCommView from an ItemDialogVM, applying its text, size, colour and
 * boldness. A tap on the row passes the model's flag to the model's listener, if there is one, and
 * then closes the owning dialog.
 */
package com.daldaro.ptbasicres.env;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daldaro.ptbasicres.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ItemCommDialogView extends FrameLayout {
    TextView tv_content;
    RelativeLayout rl_all;
    private ItemDialogVM model;
    private Context context;
    private View view;
    private Dialog dialog;

    public ItemCommDialogView(Context context, Dialog dialog) {
        super(context);
        view = inflate(context, R.layout.comm_item_commdialog, this);
        tv_content = view.findViewById(R.id.tv_content);
        rl_all = view.findViewById(R.id.rl_all);
        this.context = context;
        this.dialog = dialog;
    }

    /**
     * A text colour of 0 keeps the layout's own colour; any other value is treated as a colour
     * resource id and resolved through the context's resources.
     */
    public void bind(ItemDialogVM model) {
        this.model = model;
        tv_content.setText(model.getContent());
        if (this.model.getTextColor() != 0) {
            tv_content.setTextColor(context.getResources().getColor(this.model.getTextColor()));
        }
        tv_content.setTextSize(this.model.getTextSize());
        tv_content.getPaint().setFakeBoldText(this.model.isBold());
        rl_all.setOnClickListener(this::onClick);
    }

    @SensorsDataInstrumented
    public void onClick(View view) {
        if (view.getId() == R.id.rl_all) {
            if (model.getListener() != null) {
                model.getListener().share(model.getFlag());
            }
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

}
