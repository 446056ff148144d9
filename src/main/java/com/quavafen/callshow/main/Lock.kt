/*
 * Declares an empty class with no members or behaviour.
 */
package com.quavafen.callshow.main

class Lock
