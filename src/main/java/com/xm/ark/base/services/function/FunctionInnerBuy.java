/*
 * Declares the in-app purchase functions: setting and reading the user id, listing commodities
 * with or without a CommodityType filter, listing order history, placing an order and querying an
 * order's status. No query returns a value. Success goes to a CallBackListener and failure to a
 * CallBackErrorListener. Three nested mutable beans carry the order input (OrderConfig) and
 * outputs (OrderResult, OrderStatus). OrderResult holds an orderId string, the same kind of value
 * queryOrderStatus takes. Each bean defines equals, hashCode and toString over all of its fields,
 * with canEqual guarding equality.
 */
package com.xm.ark.base.services.function;

import android.os.Build;

import androidx.annotation.Keep;

import com.quavafen.callshow.StringDecoder;
import com.xm.ark.base.services.function.common.CallBackErrorListener;
import com.xm.ark.base.services.function.common.CallBackListener;

import org.json.JSONArray;

public interface FunctionInnerBuy {

    /**
     * Its constants are the values expected for commodityType. They are decoded when the
     * annotation type initializes, so they are not compile-time constants and cannot appear in
     * switch case labels or annotation element values.
     */
    @Keep
    @interface CommodityType {
        String TYPE_COMSUMABLE = StringDecoder.decode("");
        String TYPE_NO_COMSUMABLE = StringDecoder.decode(
                "");
        String TYPE_AUTO_RENEWAL = StringDecoder.decode("");
        String TYPE_NO_AUTO_RENEWAL = StringDecoder.decode(
                "");
    }

    /**
     * 设置userID
     *
     * @param userId 用户ID
     */
    @Keep
    void setUserId(String userId);

    /**
     * 获取userID
     *
     * @return userID
     */
    String getUserId();

    /**
     * Takes no commodityType. The commodities arrive as a JSONArray on listener, and errors go to
     * errorListener.
     */
    @Keep
    void queryCommodityList(final CallBackListener<JSONArray> listener,
                            final CallBackErrorListener errorListener);

    /**
     * The annotation declares no retention, so it defaults to class retention and nothing checks
     * at runtime that commodityType is one of the CommodityType values.
     */
    @Keep
    void queryCommodityList(@CommodityType String commodityType,
                            final CallBackListener<JSONArray> listener,
                            final CallBackErrorListener errorListener);

    /**
     * History arrives as a JSONArray on listener.
     */
    void queryOrderHistoryList(final CallBackListener<JSONArray> listener,
                               final CallBackErrorListener errorListener);

    /**
     * On success listener receives an OrderResult, whose orderId can then be passed to
     * queryOrderStatus.
     */
    @Keep
    void orderWithCommodity(final OrderConfig orderConfig
            , final CallBackListener<OrderResult> listener,
                            final CallBackErrorListener errorListener);

    @Keep
    void queryOrderStatus(final String orderId,
                          final CallBackListener<OrderStatus> listener,
                          final CallBackErrorListener errorListener);

    @Keep
    class OrderConfig {
        @Keep
        private String commodityID;
        @Keep
        private int commodityNum;

        /**
         * A subclass can override this to refuse equality with a plain OrderConfig, which keeps
         * equals symmetric.
         */
        protected boolean canEqual(Object o) {
            boolean isConfig = o instanceof OrderConfig;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return isConfig;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof OrderConfig)) {
                return false;
            }
            OrderConfig other = (OrderConfig) o;
            // Asks the other object, not this one, so a subclass's canEqual decides when the two
            // types differ.
            if (!other.canEqual(this)) {
                return false;
            }
            // The cheap int is compared first, then commodityID null-safely, so two null ids count
            // as equal.
            if (getCommodityNum() != other.getCommodityNum()) {
                return false;
            }
            String thisCommodityID = getCommodityID();
            String otherCommodityID = other.getCommodityID();
            if (thisCommodityID == null ? otherCommodityID != null : !thisCommodityID.equals(otherCommodityID)) {
                return false;
            }
            return true;
        }

        public String getCommodityID() {
            String commodityID = this.commodityID;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return commodityID;
        }

        public int getCommodityNum() {
            int commodityNum = this.commodityNum;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return commodityNum;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals, so equal configs share a hash. Example: commodityNum
            // 2 and a null id give (2 + 59) * 59 + 43 = 3642.
            int result = getCommodityNum() + 59;
            String commodityID = getCommodityID();
            return result * 59 + (commodityID == null ? 43 : commodityID.hashCode());
        }

        public void setCommodityID(String commodityID) {
            this.commodityID = commodityID;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        @Override
        public String toString() {
            // Interleaves decoded fragments with the field values; a null commodityID prints as
            // null.
            return StringDecoder.decode("")
                    + getCommodityID()
                    + StringDecoder.decode("")
                    + getCommodityNum() + StringDecoder.decode("");
        }
    }

    /**
     * Pairs an int status with a text desc. This type does not define what the status numbers
     * mean.
     */
    @Keep
    class OrderStatus {

        @Keep
        private int status;

        @Keep
        private String desc;

        protected boolean canEqual(Object o) {
            boolean isStatus = o instanceof OrderStatus;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return isStatus;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof OrderStatus)) {
                return false;
            }
            OrderStatus other = (OrderStatus) o;
            // Checked before any field comparison so that subclass rules apply.
            if (!other.canEqual(this)) {
                return false;
            }
            if (getStatus() != other.getStatus()) {
                return false;
            }
            String thisDesc = getDesc();
            String otherDesc = other.getDesc();
            if (thisDesc == null ? otherDesc != null : !thisDesc.equals(otherDesc)) {
                return false;
            }
            return true;
        }

        public String getDesc() {
            String desc = this.desc;
            for (int i = 0; i < 10; i++) {
            }
            return desc;
        }

        public int getStatus() {
            int status = this.status;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return status;
        }

        @Override
        public int hashCode() {
            // Example: status 1 and a null desc give (1 + 59) * 59 + 43 = 3583. Status is compared
            // before desc in equals, and the same fields feed this hash.
            int result = getStatus() + 59;
            String desc = getDesc();
            return result * 59 + (desc == null ? 43 : desc.hashCode());
        }

        public void setDesc(String desc) {
            this.desc = desc;
            for (int i = 0; i < 10; i++) {
            }
        }

        public void setStatus(int status) {
            this.status = status;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
        }

        @Override
        public String toString() {
            // A null desc prints as null between the decoded fragments.
            return StringDecoder.decode("")
                    + getStatus() +
                    StringDecoder.decode("")
                    + getDesc() + StringDecoder.decode(
                    "");
        }
    }

    @Keep
    class OrderResult {

        private String orderId;

        protected boolean canEqual(Object o) {
            boolean isResult = o instanceof OrderResult;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return isResult;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof OrderResult)) {
                return false;
            }
            OrderResult other = (OrderResult) o;
            // Follows the same canEqual rule as the other beans before comparing orderId
            // null-safely.
            if (!other.canEqual(this)) {
                return false;
            }
            String thisOrderId = getOrderId();
            String otherOrderId = other.getOrderId();
            if (thisOrderId == null ? otherOrderId != null : !thisOrderId.equals(otherOrderId)) {
                return false;
            }
            return true;
        }

        public String getOrderId() {
            String orderId = this.orderId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return orderId;
        }

        @Override
        public int hashCode() {
            String orderId = getOrderId();
            // With only one field the seed is 59 plus the id's hash. A null orderId gives 59 + 43
            // = 102.
            return 59 + (orderId == null ? 43 : orderId.hashCode());
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
        }

        @Override
        public String toString() {
            // Wraps orderId between two decoded fragments.
            return StringDecoder.decode("") + getOrderId() + StringDecoder.decode("");
        }
    }
}
