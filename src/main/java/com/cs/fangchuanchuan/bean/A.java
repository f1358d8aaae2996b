/*
 * Declares an empty package-private class with no members.
 */
package com.cs.fangchuanchuan.bean;

class A {
}
