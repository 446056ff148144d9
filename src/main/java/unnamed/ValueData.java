/*
 * Holds a string value and an integer code, stamped with an expiry time one day after creation.
 */
package unnamed;

class ValueData {
    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // 86400000 ms is 24 × 60 × 60 × 1000, one day, stored as an absolute epoch time.
        expired = System.currentTimeMillis() + 86400000L;
    }

    public String value = null;
    public int code;
    public long expired;

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + this.value + '\'' +
                ", code=" + this.code +
                ", expired=" + this.expired +
                '}';
    }
}
