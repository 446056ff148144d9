package com.test.rommatch.bean;

/** Base of the server's replies that the module parses. */
public class BaseModel {
}
