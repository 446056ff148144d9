/*
 * Holds one install record for an ad-driven package: its install state, ad type, placement id,
 * material id, source, package file path and package name, all as nullable strings set and read
 * through plain accessors. equals and hashCode walk the same seven getters in the same order, so
 * two equal records always hash alike. canEqual lets a subclass narrow equality while keeping it
 * symmetric. toString joins the seven values in that same fixed order, with decoded text pieces
 * between them.
 */
package com.xm.ark.adcore.installReminder.data;

import android.os.Build;

import com.quavafen.callshow.StringDecoder;

/**
 * There is no validation and there are no defaults. Each field starts as null and any setter may
 * put null back, so every caller of a getter must allow for null.
 */
public class InstallAppData {

    private String installState; // 安装状态
    private String adType; //广告类型
    private String adPlacement; // 广告位id
    private String adResourceId; // 广告素材id
    private String adSource; // 广告来源
    private String filePath; // 安装包存放路径
    private String packageName; // 安装包名称

    @Override
    public String toString() {
        // Each value is appended through its getter. String concatenation turns a null field into
        // the text null rather than throwing, so a half-filled record can still be printed.
        return StringDecoder.decode("") + getInstallState() + StringDecoder.decode("") + getAdType() + StringDecoder.decode("") + getAdPlacement() + StringDecoder.decode("") + getAdResourceId() + StringDecoder.decode("") + getAdSource() + StringDecoder.decode("") + getFilePath() + StringDecoder.decode("") + getPackageName() + StringDecoder.decode("");
    }


    /**
     * Answers whether other is any InstallAppData, subclasses included. equals calls it on the
     * other object, so a subclass that overrides it to reject plain instances makes both
     * a.equals(b) and b.equals(a) return false.
     */
    protected boolean canEqual(Object other) {
        boolean result = other instanceof InstallAppData;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof InstallAppData)) return false;
        InstallAppData other = (InstallAppData) o;
        // Asking the other side rather than this one is what keeps equality symmetric when one of
        // the two objects is a subclass.
        if (!other.canEqual((Object) this)) return false;
        final Object this$installState = this.getInstallState();
        final Object other$installState = other.getInstallState();
        // The same null-aware comparison repeats for every field: two nulls count as equal, null
        // against a value fails, and otherwise String.equals decides. For example, installState
        // null on both sides passes, while null against "1" returns false.
        if (this$installState == null ? other$installState != null : !this$installState.equals(other$installState))
            return false;
        final Object this$adType = this.getAdType();
        final Object other$adType = other.getAdType();
        if (this$adType == null ? other$adType != null : !this$adType.equals(other$adType))
            return false;
        final Object this$adPlacement = this.getAdPlacement();
        final Object other$adPlacement = other.getAdPlacement();
        if (this$adPlacement == null ? other$adPlacement != null : !this$adPlacement.equals(other$adPlacement))
            return false;
        final Object this$adResourceId = this.getAdResourceId();
        final Object other$adResourceId = other.getAdResourceId();
        if (this$adResourceId == null ? other$adResourceId != null : !this$adResourceId.equals(other$adResourceId))
            return false;
        final Object this$adSource = this.getAdSource();
        final Object other$adSource = other.getAdSource();
        if (this$adSource == null ? other$adSource != null : !this$adSource.equals(other$adSource))
            return false;
        final Object this$filePath = this.getFilePath();
        final Object other$filePath = other.getFilePath();
        if (this$filePath == null ? other$filePath != null : !this$filePath.equals(other$filePath))
            return false;
        final Object this$packageName = this.getPackageName();
        final Object other$packageName = other.getPackageName();
        if (this$packageName == null ? other$packageName != null : !this$packageName.equals(other$packageName))
            return false;
        // Reached only when all seven fields matched. The first mismatch, in the order above,
        // returns false without checking the rest.
        return true;
    }



    /**
     * Getters return the stored reference as is. Since String is immutable, a caller cannot change
     * the record through it.
     */
    public String getAdPlacement() {
        String adPlacement = this.adPlacement;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adPlacement;
    }

    public String getAdResourceId() {
        String adResourceId = this.adResourceId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adResourceId;
    }

    public String getAdSource() {
        String adSource = this.adSource;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adSource;
    }

    public String getAdType() {
        String adType = this.adType;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return adType;
    }

    public String getFilePath() {
        String filePath = this.filePath;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return filePath;
    }

    public String getInstallState() {
        String installState = this.installState;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return installState;
    }

    public String getPackageName() {
        String packageName = this.packageName;
        for (int i = 0; i < 10; i++) {}
        return packageName;
    }

    @Override
    public int hashCode() {
        // Folds the seven fields in the same order equals checks them, as result = result * 59 +
        // fieldHash, using 43 for a null field.
        final int PRIME = 59;
        int result = 1;
        final Object $installState = this.getInstallState();
        // With every field null the running value goes 1, 102, 6061, 357642 and on. Later steps
        // exceed the int range and wrap silently, as Java int arithmetic does, so negative hashes
        // are normal.
        result = result * PRIME + ($installState == null ? 43 : $installState.hashCode());
        final Object $adType = this.getAdType();
        result = result * PRIME + ($adType == null ? 43 : $adType.hashCode());
        final Object $adPlacement = this.getAdPlacement();
        result = result * PRIME + ($adPlacement == null ? 43 : $adPlacement.hashCode());
        final Object $adResourceId = this.getAdResourceId();
        result = result * PRIME + ($adResourceId == null ? 43 : $adResourceId.hashCode());
        final Object $adSource = this.getAdSource();
        result = result * PRIME + ($adSource == null ? 43 : $adSource.hashCode());
        final Object $filePath = this.getFilePath();
        result = result * PRIME + ($filePath == null ? 43 : $filePath.hashCode());
        final Object $packageName = this.getPackageName();
        result = result * PRIME + ($packageName == null ? 43 : $packageName.hashCode());
        return result;
    }

    /**
     * Setters store the argument without checks. Changing a field of a record already used as a
     * HashMap key or HashSet element changes its hashCode and strands it in the wrong bucket.
     */
    public void setAdPlacement(String adPlacement) {
        this.adPlacement = adPlacement;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setAdResourceId(String adResourceId) {
        this.adResourceId = adResourceId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setAdSource(String adSource) {
        this.adSource = adSource;
        for (int i = 0; i < 10; i++) {}
    }

    public void setAdType(String adType) {
        this.adType = adType;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setInstallState(String installState) {
        this.installState = installState;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
