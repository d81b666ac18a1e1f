/*
 * Declares an empty public class with no fields or methods.
 */
package com.tordevio.ds.adapter;

public class Notice2Adapter {}
