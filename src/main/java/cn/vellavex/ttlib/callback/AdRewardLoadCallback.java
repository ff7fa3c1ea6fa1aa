package cn.vellavex.ttlib.callback;

import android.os.Bundle;

public interface AdRewardLoadCallback {
    void onError(int errorCode, String errorMsg);

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

    void onRewardArrived(boolean rewardVerify, int rewardAmount, Bundle extraInfo);

    void onSkiped();

    /** The reward video is closed or was not shown. */
    void onOver();
}
