// Stand-in for ZBar's QrManager (camera scanner, not served): startScan "sees" the code whose text is the
// system property qr.text and answers onScanSuccess with it on the main thread; when it is unset nothing
// is scanned and no callback comes.
package cn.bertsir.zbar;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class QrManager {
    private static final QrManager INSTANCE = new QrManager();

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public interface OnScanResultCallback {
        void onScanSuccess(String result);
    }

    /**
     * The config is ignored here; ZBar keeps it for the scan.
     */
    public QrManager init(QrConfig config) {
        return this;
    }

    public void startScan(Activity activity, final OnScanResultCallback callback) {
        final String text = System.getProperty("qr.text");
        if (text == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onScanSuccess(text);
            }
        });
    }
}
