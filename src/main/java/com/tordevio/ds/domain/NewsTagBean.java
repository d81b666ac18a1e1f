/*
 * Declares a ResultData subtype that adds no fields or methods of its own.
 */
package com.tordevio.ds.domain;

public class NewsTagBean extends ResultData {


}
