/*
 * Callbacks for three bottom-bar clicks; onClickPerfer also receives a boolean.
 */
package com.daldaro.imagebigshow.imagelistener;

public interface OnBottomSocialOperateListener {
    void onClickQuanWen();

    void onClickPerfer(boolean perfer);

    void onClickReply();
}
