package zennobex.com.lmsc.wxapi.pay.alipay;

import java.util.Map;

/**
 * Alipay's pay result, read from the map PayTask.payV2 returns ("9000" is success).
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        // A null map gives a null status instead of throwing. Only resultStatus is read.
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
