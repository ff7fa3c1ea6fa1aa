package apache.rio.kluas_third.alipay;

import android.app.Activity;

import apache.rio.kluas_third.alipay.event.AliPayEvent;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays an order through the Alipay SDK off the main thread and posts the answer as an
 * AliPayEvent.
 */
public class AlipayUtils {

    public static void ailiPay(String appId, String orderInfo, Activity activity) {
        new Thread(() -> {
            PayTask payTask = new PayTask(activity);
            Map<String, String> result = payTask.payV2(orderInfo, true);
            EventBus.getDefault().post(new AliPayEvent(result));
        }).start();
    }
}
