/*
 * Shows a wearing guide for rehabilitation devices. It reads the device list from the launching
 * Intent and the signed-in user's side from UserMgr, then marks where each device goes on a body
 * picture. onInitView does all the work in one pass: it styles two instruction lines with bold
 * black spans and picks the left or right picture from the user's side. For each device it then
 * chooses a one-side or two-side layout, claims one of two number labels through the statu slots,
 * and places that label with pixel margins. The margins depend on the user's side, the device's
 * affected-side flag, its body position and its orientation.
 */
package com.daldaro.health.activity

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.daldaro.extlib.config.UserMgr
import com.daldaro.extlib.utils.JaegerStatusBarUtil
import com.daldaro.health.entity.DeviceEntity
import com.daldaro.ptbasicres.base.BaseActivity
import com.taldanor.health.R

class WearThatActivity : BaseActivity() {
    private val TAG = "WearThatActivity"
    /**
     * Filled once from the "devices" extra. It stays null when the extra is missing, and then the
     * device loop is skipped and no number label is placed.
     */
    private var devices: ArrayList<DeviceEntity>? = null
    /**
     * Two label slots for the device loop: index 0 becomes 2 once the first label is taken, index
     * 1 once the second is. Only statu[0] is tested, so every device after the first is given the
     * second label.
     */
    private var statu = intArrayOf(0, 0)
    /**
     * True while the screen is between onResume and onPause, starting true before the first
     * onResume.
     */
    private var isActivityState = true

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onInitView() {
        super.onInitView()
        // The cast does not inspect the list's elements, so an element of another type only fails
        // when a device's fields are read in the loop below.
        devices = intent.getSerializableExtra("devices") as ArrayList<DeviceEntity>?
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        // 将「【对应编号】」设置为加粗黑色
        val spannableString1 = SpannableString("1、请按图中标记的编号位置，佩戴【对应编号】的康复设备，且保持戴在【正面居中】的位置")
        // 设置粗体样式
        spannableString1.setSpan(StyleSpan(Typeface.BOLD), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置黑色字体
        spannableString1.setSpan(ForegroundColorSpan(Color.BLACK), 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 将「【正面居中】」设置为加粗黑色
        // 设置粗体样式
        spannableString1.setSpan(StyleSpan(Typeface.BOLD), 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置黑色字体
        spannableString1.setSpan(ForegroundColorSpan(Color.BLACK), 33, 39, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // Span offsets count UTF-16 chars with exclusive ends. In the first line, 【 sits at index
        // 16 and 】 at 21, so 16..22 covers 【对应编号】 with its brackets; 【 at 33 and 】 at 38 make
        // 33..39 cover 【正面居中】. Editing the sentence means recounting both pairs.
        findViewById<TextView>(R.id.tvDes1).text = spannableString1

        var spannableString2 = SpannableString("2、注意康复设备的开关按钮【需面朝自己】")
        // Here 【 is at index 13 and 】 at 19, the last char, so the end 20 equals the string
        // length. A larger end would make setSpan throw IndexOutOfBoundsException.
        spannableString2.setSpan(StyleSpan(Typeface.BOLD), 13, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        // 设置黑色字体
        spannableString2.setSpan(ForegroundColorSpan(Color.BLACK), 13, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tvDes2).text = spannableString2

        // Reset so the first device in the loop always claims the first label of whichever layout
        // it ends up using.
        statu = intArrayOf(0, 0)
        // The !! makes a missing user or a null side throw NullPointerException here, before any
        // label is placed. Only the value 1 selects the left branches; every other value is
        // handled as the right side.
        val side = UserMgr.getUser()?.side!!
        // 1：左侧
        if (side == 1) {
            findViewById<ImageView>(R.id.imLeft).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imRight).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.imRight).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imLeft).visibility = View.GONE
        }
        // Both one-side labels start hidden. Each is shown only when a device's position matches
        // "大腿", "小腿" or "足", so a device with any other position claims a label that stays hidden.
        findViewById<TextView>(R.id.tvNum1).visibility = View.GONE
        findViewById<TextView>(R.id.tvNum2).visibility = View.GONE

        // The body reads list-wide facts on every pass, namely the user's side and the single or
        // two-side choice, so all devices land in the same layout branch.
        devices?.forEach {
            val affectedS = UserMgr.getUser()?.side!!
            // Single layout when there are fewer than two devices or the first two share a side.
            // The || stops before index 1 is read when the list is short, and line-level
            // short-circuiting keeps the next line from reading it either.
            var isSingle = (devices?.size ?: 0) < 2 || devices!![0].side == devices!![1].side
            // Also single unless both of the first two devices are "侧面". Example: two devices on
            // different sides, both "侧面", give false then false, so the two-side layout. The same
            // pair with the second device oriented otherwise gives true, so one-side. Devices past
            // the second never affect the choice.
            isSingle = isSingle || !(devices!![0].orientation.equals("侧面") && devices!![1].orientation.equals("侧面"))
            //单侧
            if (isSingle) {
                // Set again on every pass, which changes nothing after the first since every
                // device takes this same branch.
                findViewById<FrameLayout>(R.id.oneSideFy).visibility = View.VISIBLE
                findViewById<FrameLayout>(R.id.twoSideFy).visibility = View.GONE

                var currentTextView: TextView;
                // The first device takes tvNum1, and any later device takes tvNum2.
                if (statu[0] != 2){
                    statu[0] = 2
                    currentTextView = findViewById<TextView>(R.id.tvNum1)
                } else {
                    statu[1] = 2
                    currentTextView = findViewById<TextView>(R.id.tvNum2)
                }

                // The four branches below pair up by which leg the picture shows. A left-affected
                // user with a "患侧" device gets the same images and margins as a right-affected
                // user with any other device (people_img_right, thigh at dp170/dp249).
                // Left-affected with a non-"患侧" device matches right-affected with "患侧"
                // (people_img_left, thigh at dp174/dp249). Editing one branch leaves its twin
                // unchanged.
                if (affectedS == 1) {
                    if (it.affectedSide.equals("患侧")) {
                        when (it.position) {
                            "大腿" -> {
                                // This is the params object the label already holds, so setMargins
                                // changes it in place. The left and top margins come from dimen
                                // resources rounded to whole pixels; the right and bottom margins
                                // are 0.
                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                // A "侧面" device swaps in the side-view body picture and hides the
                                // front-view imLeft/imRight shown earlier. A front-view device
                                // keeps that earlier picture and only moves its label.
                                if (it.orientation == "侧面") {
                                    findViewById<ImageView>(R.id.peopleImg).setImageResource(R.drawable.people_img_right)
                                    findViewById<ImageView>(R.id.legSideRight).visibility = View.VISIBLE
                                    findViewById<ImageView>(R.id.legSideLeft).visibility = View.GONE
                                    findViewById<ImageView>(R.id.imRight).visibility = View.GONE
                                    findViewById<ImageView>(R.id.imLeft).visibility = View.GONE

                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp170),resources.getDimensionPixelSize(R.dimen.dp249),0,0)
                                    // The label text is the device's groupIndex, the number the
                                    // first instruction line asks the user to match.
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                } else {
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp143),resources.getDimensionPixelSize(R.dimen.dp253),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }

                            "小腿" -> {
                                // The calf label sits lower than the thigh label: top dp310 for
                                // side view and dp308 for front view, against dp249 and dp253.
                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                if (it.orientation == "侧面") {
                                    findViewById<ImageView>(R.id.peopleImg).setImageResource(R.drawable.people_img_right)
                                    findViewById<ImageView>(R.id.legSideRight).visibility = View.VISIBLE
                                    findViewById<ImageView>(R.id.legSideLeft).visibility = View.GONE
                                    findViewById<ImageView>(R.id.imRight).visibility = View.GONE
                                    findViewById<ImageView>(R.id.imLeft).visibility = View.GONE

                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp160),resources.getDimensionPixelSize(R.dimen.dp310),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                } else {
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp133),resources.getDimensionPixelSize(R.dimen.dp308),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }

                            "足" -> {
                                // Feet have no orientation check and no picture change, so the
                                // label goes to dp120/dp374 whatever the orientation.
                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp120),resources.getDimensionPixelSize(R.dimen.dp374),0,0)
                                currentTextView.text = it.groupIndex
                                currentTextView.visibility = View.VISIBLE
                            }
                        }
                    } else {
                        // Mirror of the branch above. Side-view images switch to the left variant,
                        // and the label x-margins move across the picture: thigh dp174 vs dp170,
                        // calf dp185 vs dp160, foot dp225 vs dp120.
                        when (it.position) {
                            "大腿" -> {
                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                if (it.orientation == "侧面") {
                                    findViewById<ImageView>(R.id.peopleImg).setImageResource(R.drawable.people_img_left)
                                    // Only legSideLeft is made visible here; legSideRight is left
                                    // as it was.
                                    findViewById<ImageView>(R.id.legSideLeft).visibility = View.VISIBLE
                                    findViewById<ImageView>(R.id.imRight).visibility = View.GONE
                                    findViewById<ImageView>(R.id.imLeft).visibility = View.GONE

                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp174),resources.getDimensionPixelSize(R.dimen.dp249),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                } else {
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp199),resources.getDimensionPixelSize(R.dimen.dp253),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }

                            "小腿" -> {
                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                if (it.orientation == "侧面") {
                                    findViewById<ImageView>(R.id.peopleImg).setImageResource(R.drawable.people_img_left)
                                    findViewById<ImageView>(R.id.legSideLeft).visibility = View.VISIBLE
                                    findViewById<ImageView>(R.id.imRight).visibility = View.GONE
                                    findViewById<ImageView>(R.id.imLeft).visibility = View.GONE

                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp185),resources.getDimensionPixelSize(R.dimen.dp310),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                } else {
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp211),resources.getDimensionPixelSize(R.dimen.dp308),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }

                            "足" -> {
                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp225),resources.getDimensionPixelSize(R.dimen.dp374),0,0)
                                currentTextView.text = it.groupIndex
                                currentTextView.visibility = View.VISIBLE
                            }
                        }
                    }

                } else {
                    // 当前为右侧
                    if (it.affectedSide.equals("患侧")) {
                        // Same images and margins as the non-"患侧" branch for a left-affected user.
                        when (it.position) {
                            "大腿" -> {
                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                if (it.orientation == "侧面") {
                                    findViewById<ImageView>(R.id.peopleImg).setImageResource(R.drawable.people_img_left)
                                    findViewById<ImageView>(R.id.legSideLeft).visibility = View.VISIBLE
                                    findViewById<ImageView>(R.id.imRight).visibility = View.GONE
                                    findViewById<ImageView>(R.id.imLeft).visibility = View.GONE

                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp174),resources.getDimensionPixelSize(R.dimen.dp249),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                } else {
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp199),resources.getDimensionPixelSize(R.dimen.dp253),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }

                            "小腿" -> {
                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                if (it.orientation == "侧面") {
                                    findViewById<ImageView>(R.id.peopleImg).setImageResource(R.drawable.people_img_left)
                                    findViewById<ImageView>(R.id.legSideLeft).visibility = View.VISIBLE
                                    findViewById<ImageView>(R.id.imRight).visibility = View.GONE
                                    findViewById<ImageView>(R.id.imLeft).visibility = View.GONE

                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp185),resources.getDimensionPixelSize(R.dimen.dp310),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                } else {
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp211),resources.getDimensionPixelSize(R.dimen.dp308),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }

                            "足" -> {

                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp225),resources.getDimensionPixelSize(R.dimen.dp374),0,0)
                                currentTextView.text = it.groupIndex
                                currentTextView.visibility = View.VISIBLE

                            }
                        }
                    } else {
                        // Same images and margins as the "患侧" branch for a left-affected user.
                        when (it.position) {
                            "大腿" -> {
                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                if (it.orientation == "侧面") {
                                    findViewById<ImageView>(R.id.peopleImg).setImageResource(R.drawable.people_img_right)
                                    findViewById<ImageView>(R.id.legSideRight).visibility = View.VISIBLE
                                    findViewById<ImageView>(R.id.legSideLeft).visibility = View.GONE
                                    findViewById<ImageView>(R.id.imRight).visibility = View.GONE
                                    findViewById<ImageView>(R.id.imLeft).visibility = View.GONE

                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp170),resources.getDimensionPixelSize(R.dimen.dp249),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                } else {
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp143),resources.getDimensionPixelSize(R.dimen.dp253),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }

                            "小腿" -> {
                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                if (it.orientation == "侧面") {
                                    findViewById<ImageView>(R.id.peopleImg).setImageResource(R.drawable.people_img_right)
                                    findViewById<ImageView>(R.id.legSideRight).visibility = View.VISIBLE
                                    findViewById<ImageView>(R.id.legSideLeft).visibility = View.GONE
                                    findViewById<ImageView>(R.id.imRight).visibility = View.GONE
                                    findViewById<ImageView>(R.id.imLeft).visibility = View.GONE

                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp160),resources.getDimensionPixelSize(R.dimen.dp310),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                } else {
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp133),resources.getDimensionPixelSize(R.dimen.dp308),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }

                            "足" -> {

                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp120),resources.getDimensionPixelSize(R.dimen.dp374),0,0)
                                currentTextView.text = it.groupIndex
                                currentTextView.visibility = View.VISIBLE
                            }
                        }
                    }
                }

            } else {
                // 双侧
                findViewById<FrameLayout>(R.id.oneSideFy).visibility = View.GONE
                // The two-side layout uses its own label pair, tvNumOne and tvNumTwo, which the
                // earlier hiding step does not touch, so their visibility starts from the layout.
                findViewById<FrameLayout>(R.id.twoSideFy).visibility = View.VISIBLE

                var currentTextView: TextView;
                // Same slot rule as the one-side layout: the first device takes tvNumOne and any
                // later device takes tvNumTwo.
                if (statu[0] != 2){
                    statu[0] = 2
                    currentTextView = findViewById<TextView>(R.id.tvNumOne)
                } else {
                    statu[1] = 2
                    currentTextView = findViewById<TextView>(R.id.tvNumTwo)
                }

                // Reaching this branch means the first two devices are both "侧面", so for them the
                // orientation checks below pass. The non-"侧面" branches can only be hit by a third
                // or later device.
                if (affectedS == 1) {
                    if (it.affectedSide.equals("患侧")) {
                        // Only the "患侧" branches toggle twoSideLeft and twoSideRight: a
                        // left-affected user gets twoSideRight, a right-affected user gets
                        // twoSideLeft.
                        findViewById<ImageView>(R.id.twoSideLeft).visibility = View.GONE
                        findViewById<ImageView>(R.id.twoSideRight).visibility = View.VISIBLE
                        // This when has no "足" case, so a foot device here claims a label but
                        // never moves or shows it.
                        when (it.position) {
                            "大腿" -> {
                                if (it.orientation == "侧面") {
                                    // The affected-side thigh label for a left-affected user sits
                                    // at dp236/dp245, on the same side as twoSideRight.
                                    val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp236),resources.getDimensionPixelSize(R.dimen.dp245),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }

                            "小腿" -> {
                                // The calf label here sits at dp227/dp325, lower than the calf
                                // labels in the one-side layout.
                                if (it.orientation == "侧面") {
                                    val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp227),resources.getDimensionPixelSize(R.dimen.dp325),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }
                        }
                    } else {
                        // 健侧
                        when (it.position) {
                            "大腿" -> {
                                if (it.orientation == "侧面") {
                                    val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                    // The healthy-side thigh for a left-affected user sits at
                                    // dp108/dp245, the same spot the right-affected "患侧" thigh
                                    // uses.
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp108),resources.getDimensionPixelSize(R.dimen.dp245),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }

                            "小腿" -> {
                                // The side-view calf label sits at dp105/dp310 on the two-side
                                // picture, the mirror of the other side's calf label.
                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                if (it.orientation == "侧面") {
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp105),resources.getDimensionPixelSize(R.dimen.dp310),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                } else {
                                    // Only a third or later device that is not "侧面" can reach this
                                    // case; it reuses the one-side front-view calf margins
                                    // dp211/dp308.
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp211),resources.getDimensionPixelSize(R.dimen.dp308),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }

                            "足" -> {
                                // The foot label reuses the one-side left-variant foot margins
                                // dp225/dp374.
                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp225),resources.getDimensionPixelSize(R.dimen.dp374),0,0)
                                currentTextView.text = it.groupIndex
                                currentTextView.visibility = View.VISIBLE
                            }
                        }
                    }
                } else {
                    // 当前为右侧
                    if (it.affectedSide.equals("患侧")) {
                        // Shows twoSideLeft, the reverse of the left-affected "患侧" branch.
                        findViewById<ImageView>(R.id.twoSideLeft).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.twoSideRight).visibility = View.GONE

                        // This when also has no "足" case, so a foot device here claims a label
                        // that is never placed.
                        when (it.position) {
                            "大腿" -> {
                                if (it.orientation == "侧面") {
                                    val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp108),resources.getDimensionPixelSize(R.dimen.dp245),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }

                            "小腿" -> {
                                if (it.orientation == "侧面") {
                                    // Unlike the thigh case, this also switches peopleImg to
                                    // people_img_right and toggles the legSide and im views, while
                                    // oneSideFy stays GONE from above.
                                    findViewById<ImageView>(R.id.peopleImg).setImageResource(R.drawable.people_img_right)
                                    findViewById<ImageView>(R.id.legSideRight).visibility = View.VISIBLE
                                    findViewById<ImageView>(R.id.legSideLeft).visibility = View.GONE
                                    findViewById<ImageView>(R.id.imRight).visibility = View.GONE
                                    findViewById<ImageView>(R.id.imLeft).visibility = View.GONE

                                    val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                    // The calf label uses dp105/dp310, the same spot as the
                                    // left-affected healthy-side calf.
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp105),resources.getDimensionPixelSize(R.dimen.dp310),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }
                        }
                    } else {
                        // 健侧
                        when (it.position) {
                            "大腿" -> {
                                // The thigh and calf margins here match the left-affected "患侧"
                                // branch (dp236/dp245 and dp227/dp325), but twoSideLeft and
                                // twoSideRight are not toggled in this branch.
                                if (it.orientation == "侧面") {
                                    val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp236),resources.getDimensionPixelSize(R.dimen.dp245),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }

                            "小腿" -> {
                                if (it.orientation == "侧面") {
                                    val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                    layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp227),resources.getDimensionPixelSize(R.dimen.dp325),0,0)
                                    currentTextView.text = it.groupIndex
                                    currentTextView.visibility = View.VISIBLE
                                }

                            }

                            "足" -> {
                                // The foot label uses dp120/dp374, the same as the one-side
                                // right-variant foot.
                                val layoutParams = currentTextView.layoutParams as FrameLayout.LayoutParams
                                layoutParams.setMargins(resources.getDimensionPixelSize(R.dimen.dp120),resources.getDimensionPixelSize(R.dimen.dp374),0,0)
                                currentTextView.text = it.groupIndex
                                currentTextView.visibility = View.VISIBLE
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * An expression body that returns Unit without calling super, so this hook does nothing for
     * this screen.
     */
    override fun setFitsSystemWindowsUI() = Unit

    /**
     * The layout must contain every view ID looked up in onInitView; a missing ID makes
     * findViewById return null and the following member access throw.
     */
    override fun getLayoutResID() = R.layout.activity_wear_that

    /**
     * Alpha 0 makes the status bar fully transparent so content draws under it, and setLightMode
     * then asks for dark status-bar icons over the light content.
     */
    override fun setStatusBarColor() {
        //初始化状态栏，沉浸式
        JaegerStatusBarUtil.setTranslucent(this, 0)
        JaegerStatusBarUtil.setLightMode(this)
    }

    override fun onPause() {
        // Cleared before super.onPause and set before super.onResume, so the flag is already
        // updated when the base class's lifecycle code runs.
        isActivityState = false
        super.onPause()
    }

    override fun onResume() {
        isActivityState = true
        super.onResume()
    }

}
