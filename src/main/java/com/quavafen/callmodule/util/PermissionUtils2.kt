/*
 * Checks whether Android runtime permissions are granted and keeps process-wide lists of
 * permission names, built once from StringDecoder when the object is first used. The getters
 * return the stored list objects themselves, so every caller sees the same instances.
 * hasPermission and hasPermissions read only their arguments and none of this state.
 */
package com.quavafen.callmodule.util

import android.content.Context
import android.os.Build
import androidx.core.content.PermissionChecker
import com.quavafen.callshow.StringDecoder

object PermissionUtils2 {
    /**
     * Declared var so setPendingPermissions can swap in a whole new list; it keeps the caller's
     * list reference rather than copying it.
     */
    private var pendingPermissions: List<String> = mutableListOf(
        StringDecoder.decode(""), 
        StringDecoder.decode("")
    )

    private val permissionGroupA: MutableList<String> = mutableListOf(
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )

    private val permissionGroupB: List<String> = listOf(
        StringDecoder.decode(""), 
        StringDecoder.decode("")
    )

    private val permissionGroupC: List<String> = listOf(
        StringDecoder.decode(""), 
        StringDecoder.decode(""), 
        StringDecoder.decode("")
    )

    private val permissionGroupD: MutableList<String> = mutableListOf(
        StringDecoder.decode("")
    )

    private val permissionGroupE: MutableList<String> = mutableListOf(
        StringDecoder.decode(""), 
        StringDecoder.decode(""), 
        StringDecoder.decode("")
    )

    fun hasPermission(permission: String, context: Context): Boolean {
        // Below API 23 permissions are granted at install time, so the check is skipped; otherwise
        // a result of 0 (PERMISSION_GRANTED) counts as granted.
        val granted: Boolean = Build.VERSION.SDK_INT < 23 || PermissionChecker.checkSelfPermission(context, permission) == 0
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return granted
    }

    /**
     * Returns true only if every permission in the list passes the same test as hasPermission; an
     * empty list returns true.
     */
    fun hasPermissions(list: List<String>, context: Context): Boolean {
        var granted = true
        for (permission in list) {
            // Once granted is false, && short-circuits and checkSelfPermission is no longer called
            // for the remaining entries.
            granted = granted && (Build.VERSION.SDK_INT < 23 || PermissionChecker.checkSelfPermission(context, permission) == 0)
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }

        return granted
    }

    fun setPendingPermissions(list: List<String>) {
        pendingPermissions = list
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    fun getPermissionGroupB(): List<String> {
        val data = permissionGroupB
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return data;
    }

    fun getPermissionGroupC(): List<String> {
        val data = permissionGroupC
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
        return data;
    }

    fun getPermissionGroupD(): List<String> {
        val data = permissionGroupD
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return data;
    }

    fun getPendingPermissions(): List<String> {
        val data = pendingPermissions
        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
        return data;
    }
}
