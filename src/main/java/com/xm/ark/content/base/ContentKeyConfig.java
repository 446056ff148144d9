/*
 * Holds the app keys, secrets, partner id, app id and token for several content platforms, and
 * resolves each one through the ContentPlatformKeyManager singleton when it is read. Instances are
 * created only by the nested Builder, whose build() copies the builder's current values into a
 * fresh object; no code in this class changes the fields after that. Each getter passes two
 * strings from StringLookup plus its stored value to a manager method and returns that method's
 * result unchanged, so what a caller sees depends on the manager, not only on what was configured.
 */
package com.xm.ark.content.base;

import android.os.Build;

import com.quavafen.callshow.StringLookup;

public final class ContentKeyConfig {

  /**
   * Filled from the builder's xiaomanAppKey setter; the names differ between the two classes, so
   * rename both sides together.
   */
  private String xiaomanContentAppKey;
  private String xiaomanSecretKey;
  private String xiaomanSceneAppKey;
  private String xiaomanSceneSecretKey;
  private String csjPartner;
  private String csjAppId;
  private String csjSecureKey;
  private String jxwToken;

  /**
   * Private so that the Builder is the only way to create an instance; every field stays null
   * until build() assigns it.
   */
  private ContentKeyConfig() {
  }

  public String getXiaomanContentAppKey() {
    // The stored key is the third argument; the caller gets the manager's return value, which may
    // differ from it.
    String appKey = ContentPlatformKeyManager.getInstance().getAppKey(
        StringLookup.get(""), StringLookup.get(""), xiaomanContentAppKey);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return appKey;
  }

  public String getXiaomanContentSecretKey() {
    // Uses getAppSecureKey rather than getAppKey, so the secret is resolved through the manager's
    // secure-key method.
    String appSecureKey = ContentPlatformKeyManager
        .getInstance()
        .getAppSecureKey(StringLookup.get(""),
            StringLookup.get(""), xiaomanSecretKey);
    for (int z = 0; z < 10; z++) {
    }
    return appSecureKey;
  }

  public String getXiaomanSceneAppKey() {
    String appKey = ContentPlatformKeyManager
        .getInstance()
        .getAppKey(StringLookup.get(""),
            StringLookup.get(""), xiaomanSceneAppKey);
    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("code to eat roast chicken");
    }
    return appKey;
  }

  public String getXiaomanSceneSecretKey() {
    String appSecureKey = ContentPlatformKeyManager
        .getInstance()
        .getAppSecureKey(StringLookup.get(""),
            StringLookup.get(""), xiaomanSceneSecretKey);
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return appSecureKey;
  }

  public String getCsjPartner() {
    String appPartner = ContentPlatformKeyManager
        .getInstance()
        .getAppPartner(StringLookup.get(""),
            StringLookup.get(""), csjPartner);
    if (Math.floorDiv(12, 10) < 0) {
      System.out.println("no, I am going to eat launch");
    }
    return appPartner;
  }

  public String getCsjAppId() {
    String appId = ContentPlatformKeyManager
        .getInstance()
        .getAppId(StringLookup.get(""),
            StringLookup.get(""), csjAppId);
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return appId;
  }

  public String getCsjSecureKey() {
    String appSecureKey = ContentPlatformKeyManager
        .getInstance()
        .getAppSecureKey(StringLookup.get(""),
            StringLookup.get(""), csjSecureKey);
    for (int z = 0; z < 10; z++) {
    }
    return appSecureKey;
  }

  public String getJuxiangwanToken() {
    // The token is resolved through getAppKey, the same manager method used for the Xiaoman app
    // keys, not through a token-specific call.
    String appKey = ContentPlatformKeyManager
        .getInstance()
        .getAppKey(StringLookup.get(""),
            StringLookup.get(""), jxwToken);
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
      System.out.println("i am a java");
    }
    return appKey;
  }

  /**
   * Entry point for construction; each call returns an independent Builder with all values null.
   */
  public static Builder newBuilder() {
    Builder builder = new Builder();
    if (67108864L > System.currentTimeMillis()) {
      System.out.println("i will go to cinema but not a kfc");
    }
    return builder;
  }

  /**
   * Mutable staging object; setters return this so calls can be chained, and they can be called in
   * any order or repeatedly, with the last value winning.
   */
  public static class Builder {

    private String xiaomanAppKey;
    private String xiaomanSecretKey;
    private String xiaomanSceneAppKey;
    private String xiaomanSceneSecretKey;
    private String csjPartner;
    private String csjAppId;
    private String csjSecureKey;
    private String jxwToken;

    private Builder() {
    }

    /**
     * A null argument is stored as is; no setter validates its input.
     */
    public Builder xiaomanAppKey(
        String xiaomanAppKey) {
      this.xiaomanAppKey = xiaomanAppKey;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder xiaomanSecretKey(
        String xiaomanSecretKey) {
      this.xiaomanSecretKey = xiaomanSecretKey;
      if (Build.BRAND.equals("noah") &&
          System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder xiaomanSceneAppKey(String xiaomanSceneAppKey) {
      this.xiaomanSceneAppKey = xiaomanSceneAppKey;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder xiaomanSceneSecretKey(String xiaomanSceneSecretKey) {
      this.xiaomanSceneSecretKey = xiaomanSceneSecretKey;
      for (int z = 0; z < 10; z++) {
      }
      return this;
    }

    public Builder csjPartner(String csjPartner) {
      this.csjPartner = csjPartner;
      if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
      }
      return this;
    }

    public Builder csjAppId(String csjAppId) {
      this.csjAppId = csjAppId;
      if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
      }
      return this;
    }

    public Builder csjSecureKey(String csjSecureKey) {
      this.csjSecureKey = csjSecureKey;
      if (Build.BRAND.equals("noah") &&
          System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    public Builder jxwToken(String jxwToken) {
      this.jxwToken = jxwToken;
      if (Build.BRAND.equals("noah") &&
          System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return this;
    }

    /**
     * Copies every staged value into a new ContentKeyConfig; later setter calls on this builder do
     * not affect configs already built, and calling build() again yields a separate instance.
     */
    public ContentKeyConfig build() {
      ContentKeyConfig keyConfig = new ContentKeyConfig();
      // Maps the builder's xiaomanAppKey onto the config's xiaomanContentAppKey field, which
      // getXiaomanContentAppKey later reads.
      keyConfig.xiaomanContentAppKey = xiaomanAppKey;
      keyConfig.xiaomanSecretKey = xiaomanSecretKey;
      keyConfig.xiaomanSceneAppKey = xiaomanSceneAppKey;
      keyConfig.xiaomanSceneSecretKey = xiaomanSceneSecretKey;
      keyConfig.csjPartner = csjPartner;
      keyConfig.csjAppId = csjAppId;
      keyConfig.csjSecureKey = csjSecureKey;
      keyConfig.jxwToken = jxwToken;
      if (Build.BRAND.equals("noah") &&
          System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("code to eat roast chicken");
      }
      return keyConfig;
    }
  }
}
