// Stand-in for ZBar's QrConfig (scanner screen settings, not served): there is no scanner screen, so the
// settings are accepted and not kept.
package cn.bertsir.zbar;

/**
 * Every Builder setting is dropped in this stub and create returns an empty config, unlike ZBar,
 * whose Builder stores each setting in the QrConfig it creates.
 */
public class QrConfig {

    public static class Builder {

        public Builder setDesText(String text) {
            return this;
        }

        public Builder setShowDes(boolean show) {
            return this;
        }

        public Builder setShowLight(boolean show) {
            return this;
        }

        public Builder setShowTitle(boolean show) {
            return this;
        }

        public Builder setShowAlbum(boolean show) {
            return this;
        }

        public Builder setCornerColor(int color) {
            return this;
        }

        public Builder setLineColor(int color) {
            return this;
        }

        public Builder setLineSpeed(int speed) {
            return this;
        }

        public Builder setScanType(int type) {
            return this;
        }

        public Builder setScanViewType(int type) {
            return this;
        }

        public Builder setCustombarcodeformat(int format) {
            return this;
        }

        public Builder setPlaySound(boolean play) {
            return this;
        }

        public Builder setDingPath(int rawRes) {
            return this;
        }

        public Builder setIsOnlyCenter(boolean onlyCenter) {
            return this;
        }

        public Builder setTitleText(String text) {
            return this;
        }

        public Builder setTitleBackgroudColor(int color) {
            return this;
        }

        public Builder setTitleTextColor(int color) {
            return this;
        }

        public QrConfig create() {
            return new QrConfig();
        }
    }
}
