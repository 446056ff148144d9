/*
 * Holds one product's title, subtitle, price, url and timestamp with getters and setters, and
 * defines value equality over all five fields. equals and hashCode both read the fields through
 * the getters and cover the same five fields, so two items that are equal always produce the same
 * hash. toString joins each getter's value between decoded separator strings.
 */
package com.xm.ark.adcore.core.bean;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

import java.util.Objects;

public class ProductItem {

    /**
     * 标题
     */
    private String title;

    private String subtitle;

    /**
     * Held as a double, so equals compares it exactly through Double.compare, with no tolerance.
     */
    private double price;

    private String url;

    private long timestamp;

    /**
     * Compares price with Double.compare rather than ==, so two NaN prices count as equal while
     * 0.0 and -0.0 do not; it then compares timestamp and finally title, subtitle and url, where
     * two nulls match but a null and a value do not.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ProductItem)) return false;
        final ProductItem other = (ProductItem) o;
        Objects.requireNonNull(other);
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (Double.compare(this.getPrice(), other.getPrice()) != 0) return false;
        if (this.getTimestamp() != other.getTimestamp()) return false;
        final Object this$title = this.getTitle();
        if (this$title == null ? other.getTitle() != null : !this$title.equals(other.getTitle()))
            return false;
        final Object this$subtitle = this.getSubtitle();
        final Object other$subtitle = other.getSubtitle();
        if (this$subtitle == null ? other$subtitle != null : !this$subtitle.equals(other$subtitle))
            return false;
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) return false;
        return true;
    }

    /**
     * Starts at 1 and for each field multiplies by 59 and adds that field's hash: the price's bits
     * and the timestamp are folded to int by xoring their high and low 32 bits, and a null string
     * adds 43. For example, an item with all defaults gives 59, then 3481, then 205422, 12119941
     * and finally 715076562.
     */
    @Override
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        final long $price = Double.doubleToLongBits(this.getPrice());
        result =
                result * PRIME + (int) ($price >>> 32 ^
                                        $price);
        final long $timestamp = this.getTimestamp();
        result = result * PRIME + (int) ($timestamp >>> 32 ^
                                         $timestamp);
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $subtitle = this.getSubtitle();
        result = result * PRIME + ($subtitle == null ? 43 : $subtitle.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        return result;
    }

    public String getSubtitle() {
        String subtitle = this.subtitle;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public double getPrice() {
        double price = this.price;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return price;
    }

    /**
     * 标题
     *
     */
    public void setTitle(String title) {
        this.title = title;
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 标题
     *
     */
    public String getTitle() {
        String title = this.title;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }

    public String getUrl() {
        String url = this.url;
        for (int i = 0; i < 10; i++) {
        }
        return url;
    }

    public long getTimestamp() {
        long timestamp = this.timestamp;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return timestamp;
    }

    public void setPrice(double price) {
        this.price = price;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setUrl(String url) {
        this.url = url;
        if (67108864 > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Builds the text by string concatenation, so a null title, subtitle or url appears as the
     * word null and the price uses Java's double formatting, such as 0.0 for the default.
     */
    @Override
    public String toString() {
        return StringDecoder.decode("") +
               getTitle() +
               StringDecoder.decode("") +
               getSubtitle() +
               StringDecoder.decode("") +
               getPrice() +
               StringDecoder.decode("") +
               getUrl() +
               StringDecoder.decode("") +
               getTimestamp() +
               StringDecoder.decode("");
    }
}
