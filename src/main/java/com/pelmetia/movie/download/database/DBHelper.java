/*
 * Empty public class with no fields, constructors or methods.
 */
package com.pelmetia.movie.download.database;

public class DBHelper {
}
