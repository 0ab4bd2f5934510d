/*
 * Shows a date picker inside a bottom sheet dialog and hands the outcome to optional callbacks.
 * Each constructor stores its callbacks and initial date, then calls initView, which inflates the
 * content and builds the picker. Picking a date passes the picker's string to SaveCallback and
 * closes the dialog. Dismissing the picker calls CancleCallback, then cancels and dismisses the
 * dialog.
 */
package com.daldaro.imagebigshow

import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bilibili.boxing_impl.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.text.SimpleDateFormat

class BottomDatePickerDialog2 : BottomSheetDialog {

    private var mSaveCallback: SaveCallback? = null
    private var mCancleCallback: CancleCallback? = null
    var rootView: View? = null
    /**
     * Empty means no initial date was given; the value is passed to the picker unchanged.
     */
    private var mCurrentData: String = ""

    var dossierDatePickerView2: DossierDatePickerView3? = null

    constructor(context: Context, callback: SaveCallback) : super(context) {
        mSaveCallback = callback
        initView()
    }

    constructor(context: Context, callback: SaveCallback, currentDate: String) : super(context) {
        mSaveCallback = callback
        // Must be assigned before initView, because the picker reads this date only when it is
        // first created.
        mCurrentData = currentDate
        initView()
    }

    constructor(context: Context, callback: SaveCallback, cancleback: CancleCallback) : super(context) {
        mSaveCallback = callback
        mCancleCallback = cancleback
        initView()
    }

    /**
     * This constructor and the protected one leave both callbacks null, so picking or dismissing
     * only closes the dialog.
     */
    constructor(context: Context, theme: Int) : super(context, theme) {
        initView()
    }

    protected constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener) : super(
            context, cancelable, cancelListener) {
        initView()
    }


    private fun initView() {
        // Inflated without a parent so the picker can be attached before setContentView;
        // showDatePickerView casts this root to LinearLayout, so the layout's root must be one.
        rootView = layoutInflater.inflate(R.layout.view_date_dialog, null)
        showDatePickerView()
        setContentView(rootView!!)
        try {
            // After setContentView the sheet holds rootView in its own container; if the cast
            // fails, the exception is printed and that container keeps its background.
            val parent = rootView!!.parent as ViewGroup
            parent.setBackgroundResource(android.R.color.transparent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissPickerView() {
        if (dossierDatePickerView2 != null) {
            dossierDatePickerView2!!.dismiss()
        }
    }

    /**
     * The first call creates the picker; later calls only re-run its initPicker. The listeners are
     * registered again on every call and replace earlier ones.
     */
    fun showDatePickerView() {
        if (dossierDatePickerView2 == null) {
            val mCurrentDataStr = mCurrentData
            val formatter = SimpleDateFormat("yyyy-MM-dd")
            // Today's date in the same year-month-day pattern used for the stored date.
            val currentDataStr = formatter.format(System.currentTimeMillis())

            dossierDatePickerView2 = DossierDatePickerView3(context, null, 0, "",
                    mCurrentDataStr , currentDataStr,
                    rootView as LinearLayout )

        } else {
            dossierDatePickerView2?.initPicker()
        }
        dossierDatePickerView2!!.setOnPickDismissListener(object:DossierDatePickerView3.OnPickDismissListener {
            override fun onDismis() {
                // The cancel callback runs before the picker and the dialog are closed.
                mCancleCallback?.onCancle()
                dismissPickerView()
                this@BottomDatePickerDialog2.cancel()
                this@BottomDatePickerDialog2.dismiss()
            }
        })
        dossierDatePickerView2!!.setOnSelectedListener(object: DossierDatePickerView3.OnSelectedListener {
            override  fun onSelected(s:String) {
                // The save path never calls the cancel callback.
                mSaveCallback?.onSave(s)
                dismissPickerView()
                this@BottomDatePickerDialog2.dismiss()
            }
        })
    }


    interface SaveCallback {
        fun onSave(date:String)
    }

    interface CancleCallback {
        fun onCancle()
    }
}
