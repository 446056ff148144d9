package com.xm.ark.content.base;

/** The CSJ novel platform's settings that the app hands the content SDK (none are read here). */
public final class CsjNovelConfig {
}
