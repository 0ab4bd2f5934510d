// Stand-in for NiceVideoPlayer (a modified fork, not served): only the clarity listener that its controllers implement.
package com.xiao.nicevideoplayer;

public class ChangeClarityDialog {
    public interface OnClarityChangedListener {
        void onClarityChanged(int clarityIndex);

        void onClarityNotChanged();
    }
}
