package com.xm.ark.base.net;

/** Base of the models that the SDK's server answers are read into. */
public class BaseModel {
}
