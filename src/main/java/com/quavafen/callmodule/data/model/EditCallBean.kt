/*
 * Holds the mutable state of one editable call item: a numeric type and id, an optional title,
 * accept and reject Int values with matching optional path strings, and a selection flag. Each
 * getter returns its backing field unchanged and each setter stores the value it is given, with no
 * validation and no change notification.
 */
package com.quavafen.callmodule.data.model

import android.os.Build

class EditCallBean {
    /**
     * Starts at 0 until set; the setter takes any Int without a range check.
     */
    var type = 0
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field
        }
        set(type) {
            field = type
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    /**
     * Null until assigned, so readers must handle a missing title.
     */
    var title: String? = null
        get() {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return field
        }
        set(title) {
            field = title
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    /**
     * Defaults to 0, so an instance that was never given an id looks the same as one whose id
     * really is 0.
     */
    var id = 0
        get() {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            return field
        }
        set(id) {
            field = id
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    /**
     * Accept and reject values are plain Ints with a default of 0. They are stored apart from the
     * accept and reject paths below, so setting one never changes the other.
     */
    var acceptRes = 0
        get() {
            val temp = 0; repeat(10 - temp) { }
            return field
        }
        set(resId) {
            field = resId
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    var rejectRes = 0
        get() {
            val temp = 0; repeat(10 - temp) { }
            return field
        }
        set(resId) {
            field = resId
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    /**
     * Both paths stay null until assigned and are not derived from the Int values above.
     */
    var acceptPath: String? = null
        get() {
            if (0x4000000L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
        set(path) {
            field = path
            val temp = 0; repeat(10 - temp) { }
        }
    var rejectPath: String? = null
        get() {
            if (0x4000000L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
        set(path) {
            field = path
            if (0x4000000L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    /**
     * False on a new instance; setting it changes only this field.
     */
    var isSelect = false
        get() {
            if (0x4000000L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return field
        }
        set(select) {
            field = select
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
}
